/*
 * Draws an X of two diagonal strokes, each spanning a 6-by-6 square centred on (x,y). The overed
 * shape is identical.
 */
package jp.quadevex.talisman.mds.ui.mark;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

public class XMarkDrawer extends LineMarkDrawer{
    @Override
    public Shape getPlainShape(double x, double y){
	GeneralPath p=new GeneralPath();
	// For example, at (10,10) the strokes run from (7,7) to (13,13) and from (7,13) to (13,7).
	p.moveTo((float)x-3,(float)y-3);
	p.lineTo((float)x+3,(float)y+3);
	p.moveTo((float)x-3,(float)y+3);
	p.lineTo((float)x+3,(float)y-3);
	return p;
    }

    @Override
    public Shape getOveredShape(double x,double y){
	return getPlainShape(x,y);
    }

}

/*
 * Draws a plus-shaped line mark made of two 6-unit strokes crossing at (x,y). The shape is
 * identical in both states.
 */
package jp.quadevex.talisman.mds.ui.mark;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

public class CrossDrawer extends LineMarkDrawer {
    @Override
    public Shape getPlainShape(double x,double y){
	GeneralPath p=new GeneralPath();
	// The moveTo in between starts the horizontal stroke separately, so the two strokes are not
	// joined.
	p.moveTo((float)x,(float)y-3);
	p.lineTo((float)x,(float)y+3);
	p.moveTo((float)x-3,(float)y);
	p.lineTo((float)x+3,(float)y);
	return p;
    }

    @Override
    public Shape getOveredShape(double x,double y){
	return getPlainShape(x,y);
    }

}

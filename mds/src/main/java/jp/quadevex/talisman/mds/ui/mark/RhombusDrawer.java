/*
 * Draws a diamond whose vertices lie 2 units, or 3 when overed, below, right of, above and left of
 * (x,y). The path ends back at its first vertex.
 */
package jp.quadevex.talisman.mds.ui.mark;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

public class RhombusDrawer extends AbstractMarkDrawer {
    public RhombusDrawer(){
	super();
    }
    
    public RhombusDrawer(boolean filled){
	super(filled);
    }
    
    @Override
    public Shape getPlainShape(double x, double y){
	GeneralPath p=new GeneralPath();
	// For example, at (10,10) the plain vertices are (10,12), (12,10), (10,8) and (8,10).
	p.moveTo((float)x,(float)y+2);
	p.lineTo((float)x+2,(float)y);
	p.lineTo((float)x,(float)y-2);
	p.lineTo((float)x-2,(float)y);
	p.lineTo((float)x,(float)y+2);
	return p;
    }

    @Override
    public Shape getOveredShape(double x, double y){
	GeneralPath p=new GeneralPath();
	p.moveTo((float)x,(float)y+3);
	p.lineTo((float)x+3,(float)y);
	p.lineTo((float)x,(float)y-3);
	p.lineTo((float)x-3,(float)y);
	p.lineTo((float)x,(float)y+3);
	return p;
    }
}

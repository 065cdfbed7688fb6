/*
 * Draws an asterisk of four 4-unit strokes through (x,y): two diagonals, one vertical and one
 * horizontal. The shape is the same in both states.
 */
package jp.quadevex.talisman.mds.ui.mark;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

public class StarDrawer extends LineMarkDrawer{
    @Override
    public Shape getPlainShape(double x,double y){
	GeneralPath p=new GeneralPath();
	// Each moveTo begins a separate stroke, so the four segments share only their crossing point
	// at (x,y).
	p.moveTo((float)x-2,(float)y+2);
	p.lineTo((float)x+2,(float)y-2);
	p.moveTo((float)x+2,(float)y+2);
	p.lineTo((float)x-2,(float)y-2);
	p.moveTo((float)x,(float)y+2);
	p.lineTo((float)x,(float)y-2);
	p.moveTo((float)x-2,(float)y);
	p.lineTo((float)x+2,(float)y);
	return p;
    }

    @Override
    public Shape getOveredShape(double x,double y){
	return getPlainShape(x,y);
    }

}

/*
 * Draws a downward-pointing triangle. Its base lies on y-2 and its apex is at (x,y+2), with y
 * growing downward. The overed shape widens every offset from 2 to 3.
 */
package jp.quadevex.talisman.mds.ui.mark;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

public class DownerTriangleDrawer extends AbstractMarkDrawer{

    public DownerTriangleDrawer(){
	super();
    }
    
    public DownerTriangleDrawer(boolean filled){
	super(filled);
    }
 
    @Override
    public Shape getPlainShape(double x, double y){
	GeneralPath p=new GeneralPath();
	p.moveTo((float)x-2,(float)y-2);
	p.lineTo((float)x+2,(float)y-2);
	p.lineTo((float)x,(float)y+2);
	// The last lineTo returns to the first vertex, closing the outline without closePath.
	p.lineTo((float)x-2,(float)y-2);
	return p;
    }

    @Override
    public Shape getOveredShape(double x, double y){
	GeneralPath p=new GeneralPath();
	p.moveTo((float)x-3,(float)y-3);
	p.lineTo((float)x+3,(float)y-3);
	p.lineTo((float)x,(float)y+3);
	p.lineTo((float)x-3,(float)y-3);
	return p;
    }

}

/*
 * Draws a square mark centred on (x,y), with sides of 4 when plain and 6 when overed.
 */
package jp.quadevex.talisman.mds.ui.mark;

import java.awt.Shape;
import java.awt.geom.Rectangle2D;

public class RectangleDrawer extends AbstractMarkDrawer {
    public RectangleDrawer(){
	super();
    }
    
    public RectangleDrawer(boolean filled){
	super(filled);
    }

    @Override
    public Shape getPlainShape(double x,double y){
	// The top-left corner sits half a side from the centre, so at (10,10) the square spans 8 to 12
	// on both axes.
	return new Rectangle2D.Double(x-2,y-2,4,4);
    }
    
    @Override
    public Shape getOveredShape(double x,double y){
	return new Rectangle2D.Double(x-3,y-3,6,6);
    }
}

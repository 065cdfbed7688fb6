/*
 * Draws a circle mark centred on (x,y), 4 units across when plain and 6 when overed. The filled
 * flag is passed to the base class.
 */
package jp.quadevex.talisman.mds.ui.mark;

import java.awt.Shape;
import java.awt.geom.Ellipse2D;

public class CircleDrawer extends AbstractMarkDrawer {
    public CircleDrawer(){
	super();
    }
    
    public CircleDrawer(boolean filled){
	super(filled);
    }

    @Override
    public Shape getPlainShape(double x, double y){
	// Ellipse2D takes the bounding box's top-left corner, so subtracting the radius centres the
	// circle.
	return new Ellipse2D.Double(x-2,y-2,4,4);
    }

    @Override
    public Shape getOveredShape(double x, double y){
	return new Ellipse2D.Double(x-3,y-3,6,6);
    }

}

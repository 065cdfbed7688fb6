package jp.quadevex.talisman.mds.ui.mark;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;

/**
 * Draws one point mark. The subclasses give its shape, plain and under the pointer (over).
 */
public abstract class AbstractMarkDrawer{
    private boolean filled;

    /**
     * A mark drawn as an outline.
     */
    public AbstractMarkDrawer(){
	this(false);
    }

    public AbstractMarkDrawer(boolean filled){
	this.filled=filled;
    }

    public boolean isFilled(){
	return filled;
    }

    public void setFilled(boolean b){
	filled=b;
    }

    public Stroke getPlainStroke(){
	// A new stroke is made on each call. Its width is in user space, so it grows with the scale of
	// g.
	return new BasicStroke(1);
    }

    public Stroke getOverStroke(){
	return new BasicStroke(1);
    }

    public abstract Shape getPlainShape(double x,double y);

    public abstract Shape getOveredShape(double x,double y);

    /**
     * Fills the mark's shape at (x,y) when filled, else draws its outline with the matching stroke.
     * The stroke of g is restored afterwards.
     */
    public void draw(Graphics2D g,double x,double y,boolean over){
	// The coordinates are in user space, so the transform of g moves and scales the shape.
	Shape shape=over ? getOveredShape(x,y) : getPlainShape(x,y);
	Stroke stroke=g.getStroke();
	g.setStroke(over ? getOverStroke() : getPlainStroke());
	// isFilled is called instead of the field, so a subclass that overrides it stays outlined. The
	// test expects this of CrossDrawer.
	if(isFilled()){
	    g.fill(shape);
	}else{
	    g.draw(shape);
	}
	g.setStroke(stroke);
    }
}

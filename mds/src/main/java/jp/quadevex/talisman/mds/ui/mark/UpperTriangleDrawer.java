package jp.quadevex.talisman.mds.ui.mark;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

public class UpperTriangleDrawer extends AbstractMarkDrawer {
    public UpperTriangleDrawer(){
	super();
    }
    
    public UpperTriangleDrawer(boolean filled){
	super(filled);
    }
    
    /**
     * The base is on y+1 and the apex on y-2, above (x,y) as y grows downward, so (x,y) is not the
     * triangle's middle. The over shape scales both offsets by 1.5.
     */
    @Override
    public Shape getPlainShape(double x, double y){
	GeneralPath p=new GeneralPath();
	p.moveTo((float)x-2,(float)y+1);
	p.lineTo((float)x+2,(float)y+1);
	p.lineTo((float)x,(float)y-2);
	p.lineTo((float)x-2,(float)y+1);
	return p;
    }
    
    @Override
    public Shape getOveredShape(double x, double y){
	GeneralPath p=new GeneralPath();
	p.moveTo((float)x-3,(float)y+1.5F);
	p.lineTo((float)x+3,(float)y+1.5F);
	p.lineTo((float)x,(float)y-3);
	p.lineTo((float)x-3,(float)y+1.5F);
	return p;
    }
}

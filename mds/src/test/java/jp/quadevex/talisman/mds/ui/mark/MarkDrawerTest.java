/*
 * Draws one mark at a time into a 100 by 100 transparent image and checks by alpha which pixels
 * got paint: filled against outline, line marks against their over stroke, and which way each
 * triangle points.
 */
package jp.quadevex.talisman.mds.ui.mark;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Each mark is drawn at (5,5) scaled by 10, so its point is the pixel (50,50).
 */
public class MarkDrawerTest{
    private BufferedImage draw(AbstractMarkDrawer drawer,boolean over){
	// An ARGB image starts with alpha 0 everywhere, so any pixel with nonzero alpha was painted by
	// the drawer.
	BufferedImage image=new BufferedImage(100,100,BufferedImage.TYPE_INT_ARGB);
	Graphics2D g=image.createGraphics();
	g.setColor(Color.black);
	g.scale(10,10);
	drawer.draw(g,5,5,over);
	g.dispose();
	return image;
    }

    private boolean painted(BufferedImage image,int x,int y){
	// The unsigned shift leaves just the alpha byte, 0 to 255, whatever the colour bits.
	return (image.getRGB(x,y)>>>24)!=0;
    }

    private int paintedInRow(BufferedImage image,int y){
	int n=0;
	for(int x=0;x<image.getWidth();++x){
	    if(painted(image,x,y)) ++n;
	}
	return n;
    }

    private int paintedCount(BufferedImage image){
	int n=0;
	for(int y=0;y<image.getHeight();++y){
	    n+=paintedInRow(image,y);
	}
	return n;
    }

    @Test
    public void filledMarkFillsItsCentreAndOutlineLeavesItClear(){
	assertTrue(painted(draw(new CircleDrawer(true),false),50,50));
	assertTrue(painted(draw(new RectangleDrawer(true),true),50,50));
	// An outline rectangle leaves its centre clear. The test expects its left side to pass through
	// user x=3, which is pixel 30.
	BufferedImage outline=draw(new RectangleDrawer(),false);
	assertFalse(painted(outline,50,50));
	assertTrue(painted(outline,30,50));
    }

    @Test
    public void lineMarkStaysUnfilledAndDrawsWiderWhenOver(){
	CrossDrawer cross=new CrossDrawer();
	// The cross ignores setFilled(true) and stays an outline.
	cross.setFilled(true);
	assertFalse(cross.isFilled());
	// The over stroke must paint more than twice the pixels of the plain one.
	assertTrue(paintedCount(draw(cross,true))>2*paintedCount(draw(cross,false)));
    }

    /**
     * The apex is the narrow end of the filled triangle: the upper one's is its top row, the
     * downer's its bottom row.
     */
    @Test
    public void upperTriangleApexIsAboveItsPointAndDownersBelow(){
	// Both the plain and the over shapes are checked.
	for(boolean over: new boolean[]{false,true}){
	    BufferedImage upper=draw(new UpperTriangleDrawer(true),over);
	    BufferedImage downer=draw(new DownerTriangleDrawer(true),over);
	    // Upper triangle: its top row has fewer painted pixels than its bottom row.
	    assertTrue(paintedInRow(upper,top(upper))<paintedInRow(upper,bottom(upper)));
	    assertTrue(paintedInRow(downer,top(downer))>paintedInRow(downer,bottom(downer)));
	}
    }

    /**
     * Scans down from row 0 to the first painted row. This needs paint somewhere, or the scan
     * leaves the image and getRGB throws.
     */
    private int top(BufferedImage image){
	int y=0;
	while(paintedInRow(image,y)==0) ++y;
	return y;
    }

    /**
     * Scans up from the last row to the last painted row, with the same need for paint.
     */
    private int bottom(BufferedImage image){
	int y=image.getHeight()-1;
	while(paintedInRow(image,y)==0) --y;
	return y;
    }
}

/*
 * Base for line-only marks. isFilled is final and false, and setFilled ignores its argument, so no
 * subclass can be filled. It supplies strokes of width 1 and 3.
 */
package jp.quadevex.talisman.mds.ui.mark;

import java.awt.BasicStroke;
import java.awt.Stroke;

public abstract class LineMarkDrawer extends AbstractMarkDrawer{
    public final boolean isFilled(){
	return false;
    }

    public void setFilled(boolean b){
	;
    }

    public Stroke getPlainStroke(){
	return new BasicStroke(1);
    }

    public Stroke getOverStroke(){
	return new BasicStroke(3);
    }

}

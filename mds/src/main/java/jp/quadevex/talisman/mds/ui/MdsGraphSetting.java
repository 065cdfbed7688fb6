/*
 * Holds the graph's display options, which are colors and show or selectable flags. Every setter
 * runs fireEvent, even when the value is unchanged, passing a string property name with the old
 * and new values. Each color setter rejects null before any state changes. The constructor applies
 * every default through the setters. A new object has no listeners yet, so those first events
 * reach no one.
 */
package jp.quadevex.talisman.mds.ui;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

public class MdsGraphSetting{
    /**
     * This is the alpha from 0 to 255 that setSelectedAreaColor forces onto the selected area
     * color, leaving it partly see-through.
     */
    private static final int TRANSPARENCY=200;

    /* as default */
    private Color foreground=Color.black;
    private Color background=Color.white;
    private Color gridColor=Color.DARK_GRAY;
    private Color subGridColor=Color.GRAY;
    private Color selectedAreaColor=Color.LIGHT_GRAY;
    private boolean showLabels=true;
    private boolean showGrid=true;
    private boolean showSubGrid=true;
    private boolean selectable=true;
    
    /**
     * This is an ArrayList, so a listener added twice is called twice per event, and each remove
     * call drops one occurrence.
     */
    private List<PropertyChangeListener> listeners=new ArrayList<PropertyChangeListener>();

    
    /**
     * Going through the setters here matters for the selected area color. The stored value becomes
     * LIGHT_GRAY with alpha 200 rather than the opaque LIGHT_GRAY from the field initializer.
     */
    public MdsGraphSetting(){
	super();

	setForeground(Color.black);
	setBackground(Color.white);
	setGridColor(Color.DARK_GRAY);
	setSubGridColor(Color.GRAY);
	setSelectedAreaColor(Color.LIGHT_GRAY);
	setShowLabels(true);
	setShowGrid(true);
	setShowSubGrid(true);
	setSelectable(true);
    }

    public void addPropertyChangeListener(PropertyChangeListener l){
	listeners.add(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l){
	listeners.remove(l);
    }

    /**
     * Listeners run in insertion order on the caller's thread. A listener must not add or remove
     * listeners during this loop, or the for-each iterator throws ConcurrentModificationException.
     */
    protected void fireEvent(PropertyChangeEvent e){
	for (PropertyChangeListener l: listeners){
	    l.propertyChange(e);
	}
    }
    
    public Color getGridColor(){
	return gridColor;
    }

    public Color getSubGridColor(){
	return subGridColor;
    }
    
    public Color getSelectedAreaColor(){
	return selectedAreaColor;
    }

    public Color getBackground(){
	return background;
    }

    public Color getForeground(){
	return foreground;
    }

    public boolean isShowLabels(){
	return showLabels;
    }

    public boolean isShowGrid(){
	return showGrid;
    }

    public boolean isShowSubGrid(){
	return showSubGrid;
    }
    public boolean isSelectable(){
	return selectable;
    }
    
    public void setGridColor(Color color){
	if(color==null) throw new NullPointerException();
	Color c=gridColor;
	gridColor=color;
	// Listeners match on these string literals ("grid_color" and the others below), so renaming
	// one changes what listeners must check for.
	fireEvent(new PropertyChangeEvent(this,"grid_color",c,gridColor));
    }  

    public void setSubGridColor(Color color){
	if(color==null) throw new NullPointerException();
	Color c=subGridColor;
	subGridColor=color;
	fireEvent(new PropertyChangeEvent(this,"subgrid_color",c,subGridColor));
    }
    
    public void setBackground(Color color){
	if(color==null) throw new NullPointerException();
	Color c=background;
	background=color;
	fireEvent(new PropertyChangeEvent(this,"background",c,background));
    }

    public void setForeground(Color color){
	if(color==null) throw new NullPointerException();
	Color c=foreground;
	foreground=color;
	fireEvent(new PropertyChangeEvent(this,"foreground",c,foreground));
    }

    public void setShowLabels(boolean show){
	// The old value is boxed because PropertyChangeEvent takes Objects; the new value is autoboxed
	// the same way.
	Boolean b=showLabels;
	showLabels=show;
	fireEvent(new PropertyChangeEvent(this,"show_labels",b,show));
    }

    
    public void setShowGrid(boolean show){
	Boolean b=showGrid;
	showGrid=show;
	fireEvent(new PropertyChangeEvent(this,"show_grid",b,show));
    }

    public void setShowSubGrid(boolean show){
	Boolean b=showSubGrid;
	showSubGrid=show;
	fireEvent(new PropertyChangeEvent(this,"show_subgrid",b,show));
    }

    public void setSelectable(boolean selectable){
	Boolean b=this.selectable;
	this.selectable=selectable;
	fireEvent(new PropertyChangeEvent(this,"selectable",b,selectable));
    }
    
    public void setSelectedAreaColor(Color color){
	if(color==null) throw new NullPointerException();
	Color c=selectedAreaColor;
	// Only the RGB of the argument is kept, and any alpha it had is replaced. For example,
	// (255,0,0,50) is stored as (255,0,0,200), and the event carries this derived color.
	selectedAreaColor=new Color(color.getRed(),color.getGreen(),color.getBlue(),TRANSPARENCY);
	fireEvent(new PropertyChangeEvent(this,"selected_area_color",c,selectedAreaColor));
    }
}

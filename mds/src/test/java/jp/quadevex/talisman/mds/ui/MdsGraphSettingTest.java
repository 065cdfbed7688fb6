/*
 * Checks that MdsGraphSetting fires property change events to registered listeners only, keeps
 * alpha 200 on the selected area colour, and refuses null colours.
 */
package jp.quadevex.talisman.mds.ui;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MdsGraphSettingTest{
    /**
     * Events are collected in the order they are fired.
     */
    private final List<PropertyChangeEvent> events=new ArrayList<PropertyChangeEvent>();
    private final PropertyChangeListener listener=new PropertyChangeListener(){
	    public void propertyChange(PropertyChangeEvent e){
		events.add(e);
	    }
	};

    @Test
    public void listenerGetsEachChangeUntilRemoved(){
	MdsGraphSetting setting=new MdsGraphSetting();
	setting.addPropertyChangeListener(listener);
	setting.setForeground(Color.red);
	setting.setShowGrid(false);
	// Two setters give two events. Their old values show the defaults: a black foreground and the
	// grid shown.
	assertEquals(2,events.size());
	assertEquals("foreground",events.get(0).getPropertyName());
	assertEquals(Color.black,events.get(0).getOldValue());
	assertEquals(Color.red,events.get(0).getNewValue());
	assertEquals("show_grid",events.get(1).getPropertyName());
	assertEquals(Boolean.TRUE,events.get(1).getOldValue());
	assertEquals(Boolean.FALSE,events.get(1).getNewValue());

	// After removal, setBackground fires nothing to this listener but still stores the colour.
	setting.removePropertyChangeListener(listener);
	setting.setBackground(Color.blue);
	assertEquals(2,events.size());
	assertEquals(Color.blue,setting.getBackground());
    }

    @Test
    public void selectedAreaColorKeepsAlpha200(){
	MdsGraphSetting setting=new MdsGraphSetting();
	setting.setSelectedAreaColor(Color.red);
	// Red is given with alpha 255 and comes back with alpha 200 and its RGB unchanged.
	assertEquals(new Color(255,0,0,200),setting.getSelectedAreaColor());
    }

    @Test(expected=NullPointerException.class)
    public void nullColorIsRefused(){
	new MdsGraphSetting().setGridColor(null);
    }
}

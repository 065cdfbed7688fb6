package jp.quadevex.talisman.mds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Double values keyed by row and column. Rows and columns keep the order in which they were first
 * added.
 */
public class Table<T>{
    /**
     * Only the outer map is linked. Column order is kept by the columns set, so each row can use a
     * plain HashMap.
     */
    private Map<T,Map<T,Double>> rows=new LinkedHashMap<T,Map<T,Double>>();
    private Set<T> columns=new LinkedHashSet<T>();

    public void addValue(T row,T column,Double value){
	Map<T,Double> cells=rows.get(row);
	if(cells==null){
	    cells=new HashMap<T,Double>();
	    rows.put(row,cells);
	}
	// A second value for the same cell replaces the first. A stored null reads back the same as a
	// missing cell, but its column is still listed.
	cells.put(column,value);
	columns.add(column);
    }

    /**
     * Null where nothing was added for the row and column.
     */
    public Double getValue(T row,T column){
	Map<T,Double> cells=rows.get(row);
	return cells==null ? null : cells.get(column);
    }

    public List<T> getRows(){
	// This is a copy, so changes to the returned list do not reach the table.
	return new ArrayList<T>(rows.keySet());
    }

    public List<T> getColumns(){
	return new ArrayList<T>(columns);
    }
}

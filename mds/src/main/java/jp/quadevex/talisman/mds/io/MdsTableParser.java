/*
 * Reads CSV text into a Table of doubles keyed by row and column labels. With a header, which is
 * the default, the first line names the columns and each row's first cell labels the row. Without
 * a header, the zero-based line and column indices become the labels. Blank cells are skipped.
 */
package jp.quadevex.talisman.mds.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import jp.quadevex.talisman.csvio.CsvLine;
import jp.quadevex.talisman.csvio.CsvParser;
import jp.quadevex.talisman.mds.Table;

public class MdsTableParser {
    public CsvParser parser;

    private boolean header=true;

    
    public MdsTableParser(CsvParser p){
	parser=p;
    }
    
    public MdsTableParser(InputStream in){
	this(new InputStreamReader(in));
    }

    public MdsTableParser(Reader in){
	this(new CsvParser(new BufferedReader(in)));
    }

    public boolean hasHeader(){
	return header;
    }

    public void setHeader(boolean h){
	header=h;
    }

    
    /**
     * Each non-blank cell must parse as a double, or new Double throws NumberFormatException. With
     * a header, the input must hold at least one line, because lines[0] is read before the loop.
     */
    public Table<String> parse() throws IOException{
	CsvLine[] lines=parser.getAllLines();
	Table<String> table=new Table<String>();
	String[] names=null;

	int index=0;
	if(hasHeader()){
	    index=1;
	    names=lines[0].getValues();
	}
	for(int i=index;i<lines.length;++i){
	    String[] values=lines[i].getValues();
	    if(hasHeader()){
		// Column 0 holds the row label, so values start at j=1, and each row must be no longer
		// than the header. For example, header ",a,b" and row "r,1," store only r/a = 1.0.
		for(int j=1;j<values.length;++j){
		    if(!values[j].trim().equals(""))
			table.addValue(values[0],names[j],new Double(values[j]));
		}
	    }else{
		for(int j=0;j<values.length;++j){
		    if(!values[j].trim().equals(""))
			table.addValue(String.valueOf(i),String.valueOf(j),new Double(values[j]));
		}
	    }
	}
	return table;
    }
}

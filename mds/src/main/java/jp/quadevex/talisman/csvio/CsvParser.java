package jp.quadevex.talisman.csvio;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads CSV text line by line. Cells are split at commas and every cell is kept, so "x,1," gives
 * three cells. A cell in double quotes may hold commas, and two double quotes inside it stand for
 * one.
 */
public class CsvParser{
    private BufferedReader reader;

    public CsvParser(BufferedReader reader){
	this.reader=reader;
    }

    /**
     * Reads the rest of the input, one CsvLine per line.
     */
    public CsvLine[] getAllLines() throws IOException{
	List<CsvLine> lines=new ArrayList<CsvLine>();
	String line;
	// readLine strips line ends, so a quoted cell cannot span lines. An unclosed quote just runs
	// to the end of its line.
	while((line=reader.readLine())!=null){
	    lines.add(parseLine(line));
	}
	return lines.toArray(new CsvLine[lines.size()]);
    }

    private CsvLine parseLine(String line){
	List<String> values=new ArrayList<String>();
	StringBuilder cell=new StringBuilder();
	boolean quoted=false;
	for(int i=0;i<line.length();++i){
	    char c=line.charAt(i);
	    if(quoted){
		if(c!='"'){
		    cell.append(c);
		}else if(i+1<line.length() && line.charAt(i+1)=='"'){
		    cell.append(c);
		    ++i;
		}else{
		    quoted=false;
		}
	    }else if(c=='"'){
		quoted=true;
	    }else if(c==','){
		values.add(cell.toString());
		cell.setLength(0);
	    }else{
		cell.append(c);
	    }
	}
	// The last cell is always added, so an empty line gives one empty cell.
	values.add(cell.toString());
	return new CsvLine(values.toArray(new String[values.size()]));
    }
}

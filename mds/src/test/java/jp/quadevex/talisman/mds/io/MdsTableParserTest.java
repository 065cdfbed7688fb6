/*
 * Checks MdsTableParser on CSV text held in memory, with and without a header row, including
 * quoting and failure on text that is not a number.
 */
package jp.quadevex.talisman.mds.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;

import jp.quadevex.talisman.mds.Table;

import org.junit.Test;

public class MdsTableParserTest{
    /**
     * The header flag is set before parse is called.
     */
    private Table<String> parse(String text,boolean header) throws IOException{
	MdsTableParser parser=new MdsTableParser(new StringReader(text));
	parser.setHeader(header);
	return parser.parse();
    }

    @Test
    public void headerNamesColumnsAndFirstCellNamesRow() throws IOException{
	// The empty first header cell is the corner, so the columns are a and b. The trailing empty
	// cell of y leaves y/b absent.
	Table<String> table=parse(",a,b\nx,1,2\ny,3,\n",true);
	assertEquals(Arrays.asList("x","y"),table.getRows());
	assertEquals(Arrays.asList("a","b"),table.getColumns());
	assertEquals(Double.valueOf(1.0),table.getValue("x","a"));
	assertEquals(Double.valueOf(2.0),table.getValue("x","b"));
	assertEquals(Double.valueOf(3.0),table.getValue("y","a"));
	assertNull(table.getValue("y","b"));
    }

    @Test
    public void withoutHeaderKeysAreIndicesAndBlankCellsAreSkipped() throws IOException{
	// Without a header, rows and columns are keyed by their zero-based position as text. The blank
	// cell " " gives no entry.
	Table<String> table=parse("1, ,3\n4,5,6\n",false);
	assertEquals(Double.valueOf(1.0),table.getValue("0","0"));
	assertNull(table.getValue("0","1"));
	assertEquals(Double.valueOf(3.0),table.getValue("0","2"));
	assertEquals(Double.valueOf(5.0),table.getValue("1","1"));
    }

    @Test(expected=NumberFormatException.class)
    public void cellThatIsNoNumberFails() throws IOException{
	// The cell "one" cannot be read as a number, so NumberFormatException comes out of parse.
	parse(",a\nx,one\n",true);
    }

    @Test
    public void quotedCellHoldsCommaAndDoubledQuote() throws IOException{
	// "a,b" stays one column name, and the doubled quotes in the row name become single ones: say
	// "x".
	Table<String> table=parse(",\"a,b\"\n\"say \"\"x\"\"\",7\n",true);
	assertEquals(Double.valueOf(7.0),table.getValue("say \"x\"","a,b"));
    }
}

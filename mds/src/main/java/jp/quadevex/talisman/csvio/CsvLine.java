package jp.quadevex.talisman.csvio;

/**
 * One line of a CSV input, split into its cells.
 */
public class CsvLine{
    private String[] values;

    public CsvLine(String[] values){
	this.values=values;
    }

    /**
     * Every cell of the line in order, empty ones included.
     */
    public String[] getValues(){
	// The array is shared with the constructor's caller and is not copied.
	return values;
    }
}

/*
 * Lets code that holds an IArgumentChoiceChoice build, copy, parse and serialize it without
 * knowing its concrete class; DefaultValue in this package implements it. The contract covers DOM
 * output, text output to three kinds of sink, parsing from a DOM node, a stack or several raw
 * sources, and cloning. For example, a holder can write any implementer with
 * makeTextElement(StringBuffer) and get that element's XML text appended.
 */
package jp.quadevex.talisman.xmlcli.builder.relaxer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public interface IArgumentChoiceChoice {

    /*------------------------------------------------------------
     * <!make element>
     *------------------------------------------------------------*/
    public void makeElement( Node parent );

    /*------------------------------------------------------------
     * <!xml format>
     *------------------------------------------------------------*/
    // <!make text document>
    public String makeTextDocument();

    /**
     * Appends the implementer's XML element text to the buffer; DefaultValue writes both tags
     * around its escaped content.
     */
    public void makeTextElement( StringBuffer buffer );

    /**
     * Only the Writer form declares IOException; the PrintWriter form does not, because
     * PrintWriter records errors instead of throwing them.
     */
    public void makeTextElement( Writer  buffer ) throws IOException;

    public void makeTextElement( PrintWriter  buffer );

    // <!make attribute text document>
    public void makeTextAttribute( StringBuffer buffer );

    public void makeTextAttribute( Writer buffer ) throws IOException;

    public void makeTextAttribute( PrintWriter buffer );

    /**
     * Redeclared so that callers see text output as part of the contract; DefaultValue returns its
     * XML text here.
     */
    public String toString();

    /*------------------------------------------------------------
     * <!setup>
     *------------------------------------------------------------*/
    public void setup( Document doc );

    public void setup( Element element );

    /**
     * In DefaultValue, this overload pops the element it reads from the stack.
     */
    public void setup( RStack stack );

    /*------------------------------------------------------------
     * <!clone>
     *------------------------------------------------------------*/
    public Object clone();

    /*------------------------------------------------------------
     * <!setup>
     *------------------------------------------------------------*/
    public void setup( File file )
        throws IOException, SAXException, ParserConfigurationException;

    /**
     * Raw-source overloads parse into a DOM first, so they can throw parsing and I/O exceptions as
     * well as configuration errors.
     */
    public void setup( String uri )
        throws IOException, SAXException, ParserConfigurationException;

    public void setup( URL url )
        throws IOException, SAXException, ParserConfigurationException;

    public void setup( InputStream in )
        throws IOException, SAXException, ParserConfigurationException;

    public void setup( InputSource is )
        throws IOException, SAXException, ParserConfigurationException;

    public void setup( Reader reader )
        throws IOException, SAXException, ParserConfigurationException;

    /*------------------------------------------------------------
     * <!make document>
     *------------------------------------------------------------*/
    public Document makeDocument()
        throws ParserConfigurationException;

}

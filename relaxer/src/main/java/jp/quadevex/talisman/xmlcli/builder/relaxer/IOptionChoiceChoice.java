/*
 * Lets code that holds an IOptionChoiceChoice build, copy, parse and serialize it through one
 * type. It declares the same output, parsing and cloning methods as IArgumentChoiceChoice, and
 * adds accessors for a name value. No class shown here implements it.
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

public interface IOptionChoiceChoice {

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
     * Appends the implementer's XML element text to the given buffer.
     */
    public void makeTextElement( StringBuffer buffer );

    /**
     * Only the Writer form can throw IOException; the PrintWriter form records errors instead of
     * throwing.
     */
    public void makeTextElement( Writer  buffer ) throws IOException;

    public void makeTextElement( PrintWriter  buffer );

    // <!make attribute text document>
    public void makeTextAttribute( StringBuffer buffer );

    public void makeTextAttribute( Writer buffer ) throws IOException;

    public void makeTextAttribute( PrintWriter buffer );

    public String toString();

    /*------------------------------------------------------------
     * <!setup>
     *------------------------------------------------------------*/
    public void setup( Document doc );

    public void setup( Element element );

    /**
     * A setup(RStack) in this package pops the element it reads, moving the caller's stack
     * forward.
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
     * Raw-source overloads parse into a DOM before reading, so they can throw parse, I/O and
     * parser-configuration exceptions.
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

    /*------------------------------------------------------------
     * <!accessor>
     *------------------------------------------------------------*/
    public String getName();
    /**
     * Raw accessors for the name value.
     */
    public void setName( String name );

    /*------------------------------------------------------------
     * <!accessor>
     *------------------------------------------------------------*/
    public String getNameAsString();
    /**
     * String-form counterparts to getName and setName, shaped like DefaultValue's content pair,
     * where the getter applies URelaxer.getString and the setter stores the value as given.
     */
    public void setNameByString( String string );

}

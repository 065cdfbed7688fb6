/*
 * Maps a "default-value" element to a single string taken from its text content, and implements
 * IArgumentChoiceChoice so holders typed by that interface can use it. Reading goes through
 * setup(Element) to init, which takes the text with URelaxer.getElementPropertyAsString. Writing
 * either sets that text on a new DOM element or writes it, passed through URelaxer.getString and
 * escapeCharData, between the open and close tags. The element carries no attributes and no child
 * elements.
 */
package jp.quadevex.talisman.xmlcli.builder.relaxer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/* ================================================================
   <! element="" default-value "" />
   ================================================================ */
public class DefaultValue implements Serializable, Cloneable, IArgumentChoiceChoice{
    /**
     * The element's text content; it stays null after the no-argument constructor until set.
     */
    private String                content_;

    //------------------------------------------------------------
    // constructors
    //------------------------------------------------------------
    public DefaultValue(){
    }

    /**
     * Copy constructor; String is immutable, so sharing the reference acts as a copy.
     */
    public DefaultValue( DefaultValue source ){
        setup( source );
    }

    /**
     * Pops the consumed element from the caller's stack.
     */
    public DefaultValue( RStack stack ){
        setup( stack );
    }

    public DefaultValue( Document doc ){
        setup(doc.getDocumentElement());
    }

    public DefaultValue( Element element ){
        setup(element);
    }

    public DefaultValue( File file )
        throws IOException,
               SAXException,
               ParserConfigurationException{
        setup(file);
    }

    public DefaultValue( String uri )
        throws IOException,
               SAXException,
               ParserConfigurationException{
        setup(uri);
    }

    public DefaultValue( URL url )
        throws IOException,
               SAXException,
               ParserConfigurationException{
        setup(url);
    }

    public DefaultValue( InputStream in )
        throws IOException,
               SAXException,
               ParserConfigurationException{
        setup(in);
    }

    public DefaultValue( InputSource is )
        throws IOException,
               SAXException,
               ParserConfigurationException{
        setup(is);
    }

    public DefaultValue( Reader reader )
        throws IOException,
               SAXException,
               ParserConfigurationException{
        setup(reader);
    }

    /*------------------------------------------------------------
     * <!setup>
     *------------------------------------------------------------*/
    public void setup( DefaultValue source ){
        // Assigning the reference is enough because String cannot be changed after creation.
        content_ = source.content_;
    }

    public void setup( Document doc ){
        setup(doc.getDocumentElement());
    }

    public void setup( Element element ){
        init( element );
    }


    /**
     * Pops rather than peeks, so the caller's stack moves past this element.
     */
    public void setup( RStack stack ){
        init( stack.popElement() );
    }

    /**
     * Replaces any earlier content entirely with the element's text.
     */
    private void init( Element element ){
        content_ = URelaxer.getElementPropertyAsString(element);
    }

    /*------------------------------------------------------------
     * <!clone>
     *------------------------------------------------------------*/
    public Object clone(){
        // Copy through the copy constructor; the clone's content can be reassigned without
        // touching this object.
        return( new DefaultValue( this ));
    }

    /*------------------------------------------------------------
     * <!make element>
     *------------------------------------------------------------*/
    public void makeElement( Node parent ){
        Document doc;

        // A Document parent has no owner document under DOM, so it is used itself.
        if(parent instanceof Document){
            doc = (Document)parent;
        }else{
            doc = parent.getOwnerDocument();
        }
        Element e = doc.createElement("default-value");

        // The content is stored as the new element's text before the element is attached to the
        // parent.
        URelaxer.setElementPropertyByString(e,content_);

        parent.appendChild(e);
    }


    public void setup( File file )
        throws IOException, SAXException, ParserConfigurationException{
        // Parses the file by way of its URL.
        setup(file.toURL());
    }

    public void setup( String uri )
        throws IOException, SAXException, ParserConfigurationException{
        // UJAXP parses the source into a Document, and its root element is then read.
        setup(UJAXP.getDocument(uri, 0));
    }

    public void setup( URL url )
        throws IOException, SAXException, ParserConfigurationException{
        setup(UJAXP.getDocument(url, 0));
    }

    public void setup( InputStream in )
        throws IOException, SAXException, ParserConfigurationException{
        setup(UJAXP.getDocument(in, 0));
    }

    public void setup( InputSource is )
        throws IOException, SAXException, ParserConfigurationException{
        setup(UJAXP.getDocument(is, 0));
    }

    public void setup( Reader reader )
        throws IOException, SAXException, ParserConfigurationException{
        setup(UJAXP.getDocument(reader, 0));
    }

    /*------------------------------------------------------------
     * <!make document>
     *------------------------------------------------------------*/
    public Document makeDocument()
        throws ParserConfigurationException {

        // Creates a new document with this element as its root.
        Document doc = UJAXP.makeDocument();
        makeElement( doc );

        return( doc );
    }

    /*------------------------------------------------------------
     * <!accessor>
     *------------------------------------------------------------*/
    public String getContent(){
        return content_;
    }
    public void setContent( String content ){
        content_ = content;
    }

    /*------------------------------------------------------------
     * <!xml format>
     *------------------------------------------------------------*/
    // <!make text document>
    public String makeTextDocument(){
        // Builds only the element text, with no XML declaration.
        StringBuffer buffer = new StringBuffer();

        makeTextElement( buffer );

        return( new String(buffer) );
    }

    /**
     * Always writes both tags, so a null or empty content still yields an open and close pair
     * around whatever URelaxer.getString returns.
     */
    public void makeTextElement( StringBuffer buffer ){
        buffer.append ("<default-value");

        // not empty
        buffer.append (">");

         // The value goes through URelaxer.getString and then escapeCharData before it is placed
         // between the tags.
         buffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));

        buffer.append ("</default-value>");
    }


     /**
      * Same text as the StringBuffer form; IOException from the writer propagates.
      */
     public void makeTextElement( Writer  buffer ) throws IOException{
        buffer.write ("<default-value");

        // not empty
        buffer.write (">");

         buffer.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));

        buffer.write ("</default-value>");
    }


    /**
     * PrintWriter does not throw on write errors, so no IOException is declared here.
     */
    public void makeTextElement( PrintWriter  buffer ){
        buffer.print ("<default-value");

        // not empty
        buffer.print (">");

         buffer.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));

        buffer.print ("</default-value>");
    }

    // <!make attribute text document>
    public void makeTextAttribute( StringBuffer buffer ){
    }

    /**
     * default-value has no attributes, so the three attribute writers output nothing.
     */
    public void makeTextAttribute( Writer buffer ) throws IOException{
    }

    public void makeTextAttribute( PrintWriter buffer ){
    }

    /*------------------------------------------------------------
     * <!accessor>
     *------------------------------------------------------------*/
     public String getContentAsString(){
        // Unlike getContent, which returns the raw field, this applies URelaxer.getString to it.
        return URelaxer.getString(getContent());
    }
    /**
     * Stores the string as given, with no conversion; this is the same as setContent.
     */
    public void setContentByString( String string ){
        setContent(string);
    }
    
    /**
     * Falls back to Object's default form if building the text throws.
     */
    public String toString(){
        try{
            return( makeTextDocument());
        }catch( Exception e ){
            return( super.toString());
        }
    }

    /*------------------------------------------------------------
     * <!utility>
     *------------------------------------------------------------*/
    static public boolean isMatch( Element element ){
        // check tag name
        if(!URelaxer.isTargetElement( element, "default-value" )) return( false );

        // check type
        RStack target = new RStack(element);

        // must be empty
        if(!target.isEmptyElement()) return( false );

        // Reached only when the tag name matched and the child stack, from which nothing was
        // consumed, reported empty.
        return( true );
    }

    /**
     * Peeks without removing; an empty stack (null top) is no match.
     */
    static public boolean isMatch( RStack stack ){
        Element element = stack.peekElement();
        if( element == null) return( false );
        return( isMatch( element ));
    }

    /**
     * Pops the element only on a match, so on failure the stack is unchanged.
     */
    static public boolean isMatchHungry( RStack stack ){
        Element element = stack.peekElement();
        if( element == null) return( false );
        if( isMatch( element )){
            stack.popElement(); // read
            return( true );
        }
        return( false );
    }

}

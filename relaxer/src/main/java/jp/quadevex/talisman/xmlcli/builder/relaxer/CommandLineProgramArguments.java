/*
 * Maps a "program-arguments" XML element, whose content is one required Arguments child, to an
 * object and back. Every input form is parsed to a DOM and sent through setup(Element) to init,
 * which always builds an Arguments from the element's children. Output goes to a DOM through
 * makeElement or to text through makeTextElement. Unlike definitions, every output path uses
 * arguments_ without a null check, so an Arguments must be set before any of them is called.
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
   <! element="" program-arguments "" />
   ================================================================ */
public class CommandLineProgramArguments implements Serializable, Cloneable{
    /**
     * Set by every parse path, and by copying from a source that has arguments. It stays null
     * after the no-argument constructor until setArguments is called.
     */
    private Arguments             arguments_;

    //------------------------------------------------------------
    // constructors
    //------------------------------------------------------------
    public CommandLineProgramArguments(){
    }

    /**
     * Copy constructor; the Arguments child is cloned, not shared.
     */
    public CommandLineProgramArguments( CommandLineProgramArguments source ){
        setup( source );
    }

    /**
     * Pops the stack's top element, so the caller's stack advances past it.
     */
    public CommandLineProgramArguments( RStack stack ){
        setup( stack );
    }

    public CommandLineProgramArguments( Document doc ){
        setup(doc.getDocumentElement());
    }

    public CommandLineProgramArguments( Element element ){
        setup(element);
    }

    public CommandLineProgramArguments( File file )
        throws IOException,
               SAXException,
               ParserConfigurationException{
        setup(file);
    }

    public CommandLineProgramArguments( String uri )
        throws IOException,
               SAXException,
               ParserConfigurationException{
        setup(uri);
    }

    public CommandLineProgramArguments( URL url )
        throws IOException,
               SAXException,
               ParserConfigurationException{
        setup(url);
    }

    public CommandLineProgramArguments( InputStream in )
        throws IOException,
               SAXException,
               ParserConfigurationException{
        setup(in);
    }

    public CommandLineProgramArguments( InputSource is )
        throws IOException,
               SAXException,
               ParserConfigurationException{
        setup(is);
    }

    public CommandLineProgramArguments( Reader reader )
        throws IOException,
               SAXException,
               ParserConfigurationException{
        setup(reader);
    }

    /*------------------------------------------------------------
     * <!setup>
     *------------------------------------------------------------*/
    public void setup( CommandLineProgramArguments source ){
        // Copies only when the source has arguments, so cloning a default-constructed instance
        // gives another instance with null arguments.
        if(source.arguments_ != null){
            setArguments( (Arguments)(source.getArguments().clone()));
        }
    }

    public void setup( Document doc ){
        setup(doc.getDocumentElement());
    }

    public void setup( Element element ){
        init( element );
    }


    /**
     * Pops rather than peeks; the element after this one becomes the new top.
     */
    public void setup( RStack stack ){
        init( stack.popElement() );
    }

    /**
     * No isMatch test runs first; an Arguments is built from whatever the child stack holds, so a
     * caller that needs to check the shape calls isMatch beforehand.
     */
    private void init( Element element ){
        RStack stack = new RStack(element);
        setArguments( new Arguments(stack) );
    }

    /*------------------------------------------------------------
     * <!clone>
     *------------------------------------------------------------*/
    public Object clone(){
        // Deep copy through the copy constructor.
        return( new CommandLineProgramArguments( this ));
    }

    /*------------------------------------------------------------
     * <!make element>
     *------------------------------------------------------------*/
    public void makeElement( Node parent ){
        Document doc;

        // A Document parent is used as the document directly, because a Document's
        // getOwnerDocument is null under DOM.
        if(parent instanceof Document){
            doc = (Document)parent;
        }else{
            doc = parent.getOwnerDocument();
        }
        Element e = doc.createElement("program-arguments");

        // arguments_ must be non-null here, since it is used without a check.
        arguments_.makeElement(e);

        // Appended after the child is built, so a Document parent gets the complete element as its
        // root.
        parent.appendChild(e);
    }


    public void setup( File file )
        throws IOException, SAXException, ParserConfigurationException{
        // Parses the file through its URL form.
        setup(file.toURL());
    }

    public void setup( String uri )
        throws IOException, SAXException, ParserConfigurationException{
        // UJAXP parses the source into a Document, and setup(Document) then reads its root
        // element.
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

        // Builds a new document whose root is this program-arguments element.
        Document doc = UJAXP.makeDocument();
        makeElement( doc );

        return( doc );
    }

    /*------------------------------------------------------------
     * <!accessor>
     *------------------------------------------------------------*/
    public Arguments getArguments(){
        return arguments_;
    }
    public void setArguments( Arguments arguments ){
        arguments_ = arguments;
    }

    /*------------------------------------------------------------
     * <!xml format>
     *------------------------------------------------------------*/
    // <!make text document>
    public String makeTextDocument(){
        // The result holds only the element text, with no XML declaration.
        StringBuffer buffer = new StringBuffer();

        makeTextElement( buffer );

        return( new String(buffer) );
    }

    /**
     * Writes "<program-arguments>", then the Arguments text, then "</program-arguments>"; the
     * child is required, so nothing is skipped.
     */
    public void makeTextElement( StringBuffer buffer ){
        buffer.append ("<program-arguments");

        // not empty
        buffer.append (">");

        // sub-elements
        arguments_.makeTextElement(buffer);

        buffer.append ("</program-arguments>");
    }


     /**
      * Same output as the StringBuffer form; IOException from the writer propagates to the caller.
      */
     public void makeTextElement( Writer  buffer ) throws IOException{
        buffer.write ("<program-arguments");

        // not empty
        buffer.write (">");

        // sub-elements
        arguments_.makeTextElement(buffer);

        buffer.write ("</program-arguments>");
    }


    /**
     * Does not throw IOException, because PrintWriter keeps write errors internally.
     */
    public void makeTextElement( PrintWriter  buffer ){
        buffer.print ("<program-arguments");

        // not empty
        buffer.print (">");

        // sub-elements
        arguments_.makeTextElement(buffer);

        buffer.print ("</program-arguments>");
    }

    // <!make attribute text document>
    public void makeTextAttribute( StringBuffer buffer ){
    }

    /**
     * program-arguments has no attributes, so the attribute writers emit nothing.
     */
    public void makeTextAttribute( Writer buffer ) throws IOException{
    }

    public void makeTextAttribute( PrintWriter buffer ){
    }
    
    /**
     * With null arguments the text build throws, and the catch returns Object's default form
     * instead.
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
        if(!URelaxer.isTargetElement( element, "program-arguments" )) return( false );

        // check type
        RStack target = new RStack(element);
        boolean $match$ = false;
        // The Arguments child is required: if the top of the stack is not a matching arguments
        // element, the whole element fails to match.
        if(!(Arguments.isMatchHungry(target))){return( false );}
        $match$ = true;

        // must be empty
        if(!target.isEmptyElement()) return( false );

        return( true );
    }

    /**
     * Peeks without popping; a null top means the stack is exhausted and the result is no match.
     */
    static public boolean isMatch( RStack stack ){
        Element element = stack.peekElement();
        if( element == null) return( false );
        return( isMatch( element ));
    }

    /**
     * Pops only on a successful match, so a failed test leaves the stack for the next candidate
     * type.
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

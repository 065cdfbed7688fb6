/*
 * Maps a "definitions" XML element to an object with an optional Arguments child and an optional
 * Options child, and writes it back out. Every input form (file, URI, URL, stream, InputSource,
 * Reader, Document) is parsed into a DOM and passed to setup(Element). That method calls init,
 * which wraps the element's children in an RStack and lets each child type test the top of that
 * stack before building itself from it. Output goes to a DOM through makeElement or to text
 * through the makeTextElement overloads, and each writes arguments before options. The static
 * isMatch methods check an element's shape without building anything.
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
   <! element="" definitions "" />
   ================================================================ */
public class CommandLineDefinitions implements Serializable, Cloneable{
    /**
     * Null when no matching arguments child was read; each use of it in this class checks for null
     * first.
     */
    private Arguments             arguments_;
    /**
     * Follows the same null convention as arguments_, for the options child.
     */
    private Options               options_;

    //------------------------------------------------------------
    // constructors
    //------------------------------------------------------------
    public CommandLineDefinitions(){
    }

    /**
     * Copy constructor; the children are cloned, not shared (see setup(CommandLineDefinitions)).
     */
    public CommandLineDefinitions( CommandLineDefinitions source ){
        setup( source );
    }

    /**
     * Consumes the stack's top element, so the caller's stack moves past this definitions element.
     */
    public CommandLineDefinitions( RStack stack ){
        setup( stack );
    }

    /**
     * Reads only the document's root element.
     */
    public CommandLineDefinitions( Document doc ){
        setup(doc.getDocumentElement());
    }

    public CommandLineDefinitions( Element element ){
        setup(element);
    }

    /**
     * Each parsing constructor hands off to the matching setup overload and passes its parse and
     * I/O exceptions through unchanged.
     */
    public CommandLineDefinitions( File file )
        throws IOException,
               SAXException,
               ParserConfigurationException{
        setup(file);
    }

    public CommandLineDefinitions( String uri )
        throws IOException,
               SAXException,
               ParserConfigurationException{
        setup(uri);
    }

    public CommandLineDefinitions( URL url )
        throws IOException,
               SAXException,
               ParserConfigurationException{
        setup(url);
    }

    public CommandLineDefinitions( InputStream in )
        throws IOException,
               SAXException,
               ParserConfigurationException{
        setup(in);
    }

    public CommandLineDefinitions( InputSource is )
        throws IOException,
               SAXException,
               ParserConfigurationException{
        setup(is);
    }

    public CommandLineDefinitions( Reader reader )
        throws IOException,
               SAXException,
               ParserConfigurationException{
        setup(reader);
    }

    /*------------------------------------------------------------
     * <!setup>
     *------------------------------------------------------------*/
    public void setup( CommandLineDefinitions source ){
        // A present child is deep-copied through its clone, so edits to this copy do not reach the
        // source. A null child in the source leaves this object's field as it was, so reusing a
        // filled object keeps its old child.
        if(source.arguments_ != null){
            setArguments( (Arguments)(source.getArguments().clone()));
        }
        if(source.options_ != null){
            setOptions( (Options)(source.getOptions().clone()));
        }
    }

    public void setup( Document doc ){
        setup(doc.getDocumentElement());
    }

    public void setup( Element element ){
        init( element );
    }


    /**
     * Pops instead of peeking, so after the call the stack's top is whatever followed the consumed
     * element.
     */
    public void setup( RStack stack ){
        init( stack.popElement() );
    }

    /**
     * Fields are assigned only on a match and never cleared here, so a reused object keeps any
     * child that the new element lacks.
     */
    private void init( Element element ){
        // Both checks run on the same child stack, arguments before options, which is the same
        // order in which the writers emit them.
        RStack stack = new RStack(element);
        if(Arguments.isMatch(stack)){
            setArguments( new Arguments(stack) );
        }
        if(Options.isMatch(stack)){
            setOptions( new Options(stack) );
        }
    }

    /*------------------------------------------------------------
     * <!clone>
     *------------------------------------------------------------*/
    public Object clone(){
        // Deep copy through the copy constructor, so the clone's children are independent of this
        // object's.
        return( new CommandLineDefinitions( this ));
    }

    /*------------------------------------------------------------
     * <!make element>
     *------------------------------------------------------------*/
    public void makeElement( Node parent ){
        // A Document has no owner document of its own (getOwnerDocument returns null for it under
        // DOM), so it is used directly; any other node supplies its owner.
        Document doc;

        if(parent instanceof Document){
            doc = (Document)parent;
        }else{
            doc = parent.getOwnerDocument();
        }
        // Children are attached to the new element before that element is attached to the parent.
        Element e = doc.createElement("definitions");

        if(arguments_ != null){
            arguments_.makeElement(e);
        }
        if(options_ != null){
            options_.makeElement(e);
        }

        // Appending to a Document parent makes this element its root, which is how makeDocument
        // builds its result.
        parent.appendChild(e);
    }


    public void setup( File file )
        throws IOException, SAXException, ParserConfigurationException{
        // Reads the file through its URL form and then follows the URL path.
        setup(file.toURL());
    }

    public void setup( String uri )
        throws IOException, SAXException, ParserConfigurationException{
        // Each source is parsed by UJAXP into a Document, whose root element is then read by
        // setup(Document).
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

        // A fresh empty document whose only root element is this definitions element.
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

    public Options getOptions(){
        return options_;
    }
    public void setOptions( Options options ){
        options_ = options;
    }

    /*------------------------------------------------------------
     * <!xml format>
     *------------------------------------------------------------*/
    // <!make text document>
    public String makeTextDocument(){
        // Holds only the element text; no XML declaration is added here.
        StringBuffer buffer = new StringBuffer();

        makeTextElement( buffer );

        return( new String(buffer) );
    }

    /**
     * Open and close tags are always written, so an object with both children null yields
     * "<definitions></definitions>".
     */
    public void makeTextElement( StringBuffer buffer ){
        buffer.append ("<definitions");

        // not empty
        buffer.append (">");

        // sub-elements
        if(arguments_ != null){
            arguments_.makeTextElement(buffer);
        }
        if(options_ != null){
            options_.makeTextElement(buffer);
        }

        buffer.append ("</definitions>");
    }


     /**
      * Produces the same text as the StringBuffer form, but writes it straight to the writer; any
      * IOException from the writer propagates.
      */
     public void makeTextElement( Writer  buffer ) throws IOException{
        buffer.write ("<definitions");

        // not empty
        buffer.write (">");

        // sub-elements
        if(arguments_ != null){
            arguments_.makeTextElement(buffer);
        }
        if(options_ != null){
            options_.makeTextElement(buffer);
        }

        buffer.write ("</definitions>");
    }


    /**
     * Declares no IOException because PrintWriter records write errors internally instead of
     * throwing them.
     */
    public void makeTextElement( PrintWriter  buffer ){
        buffer.print ("<definitions");

        // not empty
        buffer.print (">");

        // sub-elements
        if(arguments_ != null){
            arguments_.makeTextElement(buffer);
        }
        if(options_ != null){
            options_.makeTextElement(buffer);
        }

        buffer.print ("</definitions>");
    }

    // <!make attribute text document>
    public void makeTextAttribute( StringBuffer buffer ){
    }

    /**
     * This element has no attributes, so all three attribute writers output nothing.
     */
    public void makeTextAttribute( Writer buffer ) throws IOException{
    }

    public void makeTextAttribute( PrintWriter buffer ){
    }
    
    /**
     * If building the text throws, toString falls back to Object's default form instead of
     * failing.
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
        if(!URelaxer.isTargetElement( element, "definitions" )) return( false );

        // check type
        RStack target = new RStack(element);
        // Both children are optional. Each one is consumed only if it matches at the top of the
        // stack, and anything left over means no match.
        // both children are optional
        Arguments.isMatchHungry(target);
        Options.isMatchHungry(target);

        // must be empty
        if(!target.isEmptyElement()) return( false );

        return( true );
    }

    /**
     * Checks the top element without removing it; an empty stack (null top) counts as no match.
     */
    static public boolean isMatch( RStack stack ){
        Element element = stack.peekElement();
        if( element == null) return( false );
        return( isMatch( element ));
    }

    /**
     * Same check as isMatch(RStack), but pops the element on success so a caller scanning siblings
     * moves past it. On failure the stack is left untouched.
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

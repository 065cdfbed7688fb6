/*
 * Maps the options element to a mixed list of ShortOption and LongOption children, kept in
 * document order. A DOM element is read through an RStack, and each next child is tried as a
 * ShortOption first, then as a LongOption. Reading stops at the first child that is neither. The
 * list can be copied with every child cloned, added back into a DOM tree, or written as text to a
 * StringBuffer, Writer or PrintWriter. isMatch accepts an options element only when every child
 * matches one of the two forms. isMatchHungry also takes it off the stack.
 */
package jp.quadevex.talisman.xmlcli.builder.relaxer;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/* ================================================================
   <! element="" options "" />
   ================================================================ */
public class Options implements Serializable, Cloneable{
    /**
     * Zero or more short-option and long-option children, in document order.
     */
    private List<IOptionsChoice>  content_ = new ArrayList<IOptionsChoice>();

    //------------------------------------------------------------
    // constructors
    //------------------------------------------------------------
    public Options(){
    }

    /**
     * Copy constructor. Each child is cloned.
     */
    public Options( Options source ){
        // Fills the new list from the source through setup.
        setup( source );
    }

    /**
     * Takes the next element off the stack and reads its option children.
     */
    public Options( RStack stack ){
        setup( stack );
    }

    /*------------------------------------------------------------
     * <!setup>
     *------------------------------------------------------------*/
    public void setup( Options source ){
        // Clearing first makes setup replace any current children instead of appending to them.
        content_.clear();
        for(IOptionsChoice content : source.content_){
            // Each child is copied through its own clone(), cast back to IOptionsChoice.
            addContent( (IOptionsChoice)(content.clone()));
        }
    }

    public void setup( RStack stack ){
        // On an empty stack popElement gives null, and init then fails at new RStack.
        init( stack.popElement() );
    }

    private void init( Element element ){
        RStack stack = new RStack(element);
        // The list is cleared here too, so reading replaces earlier content.
        content_.clear();
        while(true){
            // ShortOption is tried before LongOption for each child. For example, the children
            // short, long, short give three entries in that same order.
            if(ShortOption.isMatch(stack)){
                // The isMatch tests only peek. The constructor pops the child, which moves the
                // loop on to the next one.
                addContent( new ShortOption(stack) );
            }else if(LongOption.isMatch(stack)){
                addContent( new LongOption(stack) );
            }else{
                // The loop stops at the first child that neither form matches. Later children are
                // not read.
                break;
            }
        }
    }

    /*------------------------------------------------------------
     * <!clone>
     *------------------------------------------------------------*/
    public Object clone(){
        // Clones through the copy constructor, which also clones every child.
        return( new Options( this ));
    }

    /*------------------------------------------------------------
     * <!make element>
     *------------------------------------------------------------*/
    public void makeElement( Node parent ){
        Document doc;

        // The parent may be the Document itself or a node inside one.
        if(parent instanceof Document){
            doc = (Document)parent;
        }else{
            doc = parent.getOwnerDocument();
        }
        Element e = doc.createElement("options");

        // Children are added in list order, with short and long options mixed as read.
        for(IOptionsChoice content : content_){
            content.makeElement(e);
        }

        // The element is appended only once all its children are in it.
        parent.appendChild(e);
    }

    /*------------------------------------------------------------
     * <!accessor>
     *------------------------------------------------------------*/
    public IOptionsChoice[] getContent(){
        // Returns a new array, so changing the array does not change the list.
        return content_.toArray(new IOptionsChoice[content_.size()]);
    }
    public void addContent( IOptionsChoice content ){
        // Appends at the end. Either option form may be added, in any order.
        content_.add(content);
    }

    /*------------------------------------------------------------
     * <!xml format>
     *------------------------------------------------------------*/
    // <!make text document>
    public String makeTextDocument(){
        StringBuffer buffer = new StringBuffer();

        makeTextElement( buffer );

        return( new String(buffer) );
    }

    public void makeTextElement( StringBuffer buffer ){
        // With no children the text is <options></options>, never a self-closing tag.
        buffer.append ("<options");

        // not empty
        buffer.append (">");

        // sub-elements
        for(IOptionsChoice content : content_){
            content.makeTextElement(buffer);
        }

        buffer.append ("</options>");
    }


     /**
      * Gives the same text as the StringBuffer form, written to a Writer, and passes on its
      * IOException.
      */
     public void makeTextElement( Writer  buffer ) throws IOException{
        buffer.write ("<options");

        // not empty
        buffer.write (">");

        // sub-elements
        for(IOptionsChoice content : content_){
            content.makeTextElement(buffer);
        }

        buffer.write ("</options>");
    }


    /**
     * Gives the same text, printed to a PrintWriter.
     */
    public void makeTextElement( PrintWriter  buffer ){
        buffer.print ("<options");

        // not empty
        buffer.print (">");

        // sub-elements
        for(IOptionsChoice content : content_){
            content.makeTextElement(buffer);
        }

        buffer.print ("</options>");
    }

    public String toString(){
        try{
            // If building the text throws, Object.toString is used instead.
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
        if(!URelaxer.isTargetElement( element, "options" )) return( false );

        // check type
        RStack target = new RStack(element);
        // each option child is consumed in turn, in either form
        while(ShortOption.isMatchHungry(target) || LongOption.isMatchHungry(target)){
        }

        // must be empty
        if(!target.isEmptyElement()) return( false );

        // Reached only if the loop above consumed every child element. It takes one child per
        // pass, trying ShortOption before LongOption. Any child neither form matches stops the
        // loop, and the result is false.
        return( true );
    }

    static public boolean isMatch( RStack stack ){
        // Peeks without taking, so the stack is unchanged.
        Element element = stack.peekElement();
        if( element == null) return( false );
        return( isMatch( element ));
    }

    static public boolean isMatchHungry( RStack stack ){
        Element element = stack.peekElement();
        if( element == null) return( false );
        if( isMatch( element )){
            // The element is taken only on a match. A false result leaves the stack as it was.
            stack.popElement(); // read
            return( true );
        }
        return( false );
    }

}

/*
 * Maps the arguments element to a list of Argument children, in document order. A DOM element is
 * read through an RStack, and each child is taken as a new Argument while Argument.isMatch accepts
 * the next one. The list can be copied with every child cloned, added back into a DOM tree, or
 * written as text to a StringBuffer, Writer or PrintWriter. isMatch accepts only an arguments
 * element whose children are all argument elements. isMatchHungry also takes the element off the
 * stack.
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
   <! element="" arguments "" />
   ================================================================ */
public class Arguments implements Serializable, Cloneable{
    /**
     * Zero or more argument children, in document order.
     */
    private List<Argument>        argument_ = new ArrayList<Argument>();

    //------------------------------------------------------------
    // constructors
    //------------------------------------------------------------
    public Arguments(){
    }

    /**
     * Copy constructor. Each child is cloned.
     */
    public Arguments( Arguments source ){
        // Fills the new list from the source through setup.
        setup( source );
    }

    /**
     * Takes the next element off the stack and reads its argument children.
     */
    public Arguments( RStack stack ){
        setup( stack );
    }

    /*------------------------------------------------------------
     * <!setup>
     *------------------------------------------------------------*/
    public void setup( Arguments source ){
        // Clearing first makes setup replace any current children instead of appending to them.
        argument_.clear();
        for(Argument argument : source.argument_){
            // Each child is copied through Argument.clone, so the two lists hold different
            // Argument objects.
            addArgument( (Argument)(argument.clone()));
        }
    }

    public void setup( RStack stack ){
        // On an empty stack popElement gives null, and init then fails at new RStack.
        init( stack.popElement() );
    }

    private void init( Element element ){
        RStack stack = new RStack(element);
        // The list is cleared here too, so reading replaces earlier content.
        argument_.clear();
        // isMatch only peeks, and the new Argument pops the element, which moves the loop forward.
        // The loop stops at the first child that is not a matching argument.
        while(Argument.isMatch(stack)){
            addArgument( new Argument(stack) );
        }
    }

    /*------------------------------------------------------------
     * <!clone>
     *------------------------------------------------------------*/
    public Object clone(){
        // Clones through the copy constructor, which also clones every child.
        return( new Arguments( this ));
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
        Element e = doc.createElement("arguments");

        // Children are added in list order, which is their document order when read from XML.
        for(Argument argument : argument_){
            argument.makeElement(e);
        }

        // The element is appended only once all its children are in it.
        parent.appendChild(e);
    }

    /*------------------------------------------------------------
     * <!accessor>
     *------------------------------------------------------------*/
    public Argument[] getArgument(){
        // Returns a new array, so changing the array does not change the list.
        return argument_.toArray(new Argument[argument_.size()]);
    }
    public void addArgument( Argument argument ){
        // Appends at the end. The order is kept in both the DOM output and the text output.
        argument_.add(argument);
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
        // With no children the text is <arguments></arguments>, never a self-closing tag.
        buffer.append ("<arguments");

        // not empty
        buffer.append (">");

        // sub-elements
        for(Argument argument : argument_){
            argument.makeTextElement(buffer);
        }

        buffer.append ("</arguments>");
    }


     /**
      * Gives the same text as the StringBuffer form, written to a Writer, and passes on its
      * IOException.
      */
     public void makeTextElement( Writer  buffer ) throws IOException{
        buffer.write ("<arguments");

        // not empty
        buffer.write (">");

        // sub-elements
        for(Argument argument : argument_){
            argument.makeTextElement(buffer);
        }

        buffer.write ("</arguments>");
    }


    /**
     * Gives the same text, printed to a PrintWriter.
     */
    public void makeTextElement( PrintWriter  buffer ){
        buffer.print ("<arguments");

        // not empty
        buffer.print (">");

        // sub-elements
        for(Argument argument : argument_){
            argument.makeTextElement(buffer);
        }

        buffer.print ("</arguments>");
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
        if(!URelaxer.isTargetElement( element, "arguments" )) return( false );

        // check type
        RStack target = new RStack(element);
        // each argument child is consumed in turn
        while(Argument.isMatchHungry(target)){
        }

        // must be empty
        if(!target.isEmptyElement()) return( false );

        // True only if every child element was consumed as an argument. For example, two argument
        // children followed by any other element gives false.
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

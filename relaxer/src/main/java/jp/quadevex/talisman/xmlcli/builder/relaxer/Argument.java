/*
 * Maps the argument element to an object with at most one child, a DefaultValue. It can be read
 * from a DOM element through an RStack, copied, added back into a DOM tree, or written as text to
 * a StringBuffer, Writer or PrintWriter. isMatch checks the tag name and that nothing but an
 * optional DefaultValue is inside. isMatchHungry also takes the matched element from the stack,
 * which lets a parent consume its children one at a time.
 */
package jp.quadevex.talisman.xmlcli.builder.relaxer;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/* ================================================================
   <! element="" argument "" />
   ================================================================ */
public class Argument implements Serializable, Cloneable{
    /**
     * The optional child, a default-value in these files. Null means it is left out of both the DOM
     * and the text output.
     */
    private IArgumentChoiceChoice content_;

    //------------------------------------------------------------
    // constructors
    //------------------------------------------------------------
    public Argument(){
    }

    /**
     * Copies through setup. The child, if any, is passed through its own clone().
     */
    public Argument( Argument source ){
        setup( source );
    }

    /**
     * Takes the next element off the given stack and reads its children.
     */
    public Argument( RStack stack ){
        setup( stack );
    }

    /*------------------------------------------------------------
     * <!setup>
     *------------------------------------------------------------*/
    public void setup( Argument source ){
        // When the source has no child, content_ is left as it was. On a new object that is null.
        if(source.content_ != null){
            setContent( (IArgumentChoiceChoice)(source.getContent().clone()));
        }
    }

    public void setup( RStack stack ){
        // On an empty stack popElement gives null, and the RStack in init then throws
        // NullPointerException. Callers check isMatch first.
        init( stack.popElement() );
    }

    private void init( Element element ){
        // Only the first child element is tested. If DefaultValue does not match it, content_
        // stays unset.
        RStack stack = new RStack(element);
        if(DefaultValue.isMatch(stack)){
            setContent( new DefaultValue(stack) );
        }
    }

    /*------------------------------------------------------------
     * <!clone>
     *------------------------------------------------------------*/
    public Object clone(){
        // A clone is a copy built by the copy constructor.
        return( new Argument( this ));
    }

    /*------------------------------------------------------------
     * <!make element>
     *------------------------------------------------------------*/
    public void makeElement( Node parent ){
        Document doc;

        // The parent may be the Document itself, so the new element becomes its root, or a node
        // inside one.
        if(parent instanceof Document){
            doc = (Document)parent;
        }else{
            doc = parent.getOwnerDocument();
        }
        Element e = doc.createElement("argument");

        // With no child, the DOM gets an empty argument element.
        if(content_ != null){
            content_.makeElement(e);
        }

        // The element is appended only after its child has been added.
        parent.appendChild(e);
    }

    /*------------------------------------------------------------
     * <!accessor>
     *------------------------------------------------------------*/
    public IArgumentChoiceChoice getContent(){
        return content_;
    }
    public void setContent( IArgumentChoiceChoice content ){
        content_ = content;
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
        // The open and close tags are always written, so an empty one is <argument></argument>.
        buffer.append ("<argument");

        // not empty
        buffer.append (">");

        // sub-elements
        if(content_ != null){
            content_.makeTextElement(buffer);
        }

        buffer.append ("</argument>");
    }


     /**
      * Gives the same text as the StringBuffer form, but written to a Writer, whose IOException is
      * passed on.
      */
     public void makeTextElement( Writer  buffer ) throws IOException{
        buffer.write ("<argument");

        // not empty
        buffer.write (">");

        // sub-elements
        if(content_ != null){
            content_.makeTextElement(buffer);
        }

        buffer.write ("</argument>");
    }


    /**
     * Gives the same text again, printed to a PrintWriter.
     */
    public void makeTextElement( PrintWriter  buffer ){
        buffer.print ("<argument");

        // not empty
        buffer.print (">");

        // sub-elements
        if(content_ != null){
            content_.makeTextElement(buffer);
        }

        buffer.print ("</argument>");
    }

    public String toString(){
        try{
            // If building the text throws, Object.toString is returned instead.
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
        if(!URelaxer.isTargetElement( element, "argument" )) return( false );

        // check type
        RStack target = new RStack(element);
        // the child is optional
        DefaultValue.isMatchHungry(target);

        // must be empty
        if(!target.isEmptyElement()) return( false );

        // Reached only if, after an optional DefaultValue is consumed, no child element is left. A
        // second child, or one DefaultValue rejects, gives false.
        return( true );
    }

    static public boolean isMatch( RStack stack ){
        // Peeks without taking, so isMatch leaves the stack unchanged.
        Element element = stack.peekElement();
        if( element == null) return( false );
        return( isMatch( element ));
    }

    static public boolean isMatchHungry( RStack stack ){
        Element element = stack.peekElement();
        if( element == null) return( false );
        if( isMatch( element )){
            // The element is taken only on a match, so a false result leaves the stack as it was.
            stack.popElement(); // read
            return( true );
        }
        return( false );
    }

}

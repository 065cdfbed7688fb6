package jp.quadevex.talisman.xmlcli.builder.relaxer;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/* ================================================================
   The child elements of one element, read in document order
   ================================================================ */
public class RStack{
    /**
     * Only the child elements are kept: text, comments and white space between them are passed
     * over.
     */
    private List<Element> elements_ = new ArrayList<Element>();
    /**
     * Starts at 0 and only grows. Nothing resets it, so a stack is read once, front to back.
     */
    private int           index_;

    public RStack( Element element ){
        // The children are collected once here, so children added to the element later are not
        // seen.
        for(Node node = element.getFirstChild(); node != null; node = node.getNextSibling()){
            if(node instanceof Element){
                elements_.add((Element)node);
            }
        }
    }

    /**
     * The next child element without taking it, or null when none is left.
     */
    public Element peekElement(){
        if(isEmptyElement()) return( null );
        return( elements_.get(index_) );
    }

    /**
     * Takes the next child element, or gives null when none is left.
     */
    public Element popElement(){
        Element element = peekElement();
        if(element != null){
            // Advancing only on a non-null element keeps index_ at most the list size, so popping
            // past the end keeps giving null.
            index_++;
        }
        return( element );
    }

    public boolean isEmptyElement(){
        return( index_ >= elements_.size() );
    }

}

package jp.quadevex.talisman.xmlcli.builder.relaxer;

import org.w3c.dom.Element;

/* ================================================================
   Element names, text content and escaping for the bindings
   ================================================================ */
public class URelaxer{
    /**
     * True when the element is named name.
     */
    public static boolean isTargetElement( Element element, String name ){
        // Compares the full tag name, including any prefix.
        return( name.equals(element.getTagName()) );
    }

    /**
     * The text content of the element.
     */
    public static String getElementPropertyAsString( Element element ){
        return( element.getTextContent() );
    }

    /**
     * Appends text to the element.
     */
    public static void setElementPropertyByString( Element element, String text ){
        // Appends and does not replace, so two calls leave both texts in the content.
        element.appendChild(element.getOwnerDocument().createTextNode(text));
    }

    /**
     * Appends a child element named childName that holds text.
     */
    public static void setElementPropertyByString( Element element, String childName, String text ){
        Element child = element.getOwnerDocument().createElement(childName);
        setElementPropertyByString(child, text);
        element.appendChild(child);
    }

    /**
     * Escapes '&', '<' and '>' so that the text can stand as character data.
     */
    public static String escapeCharData( String text ){
        // '&' must be replaced first, or the '&' of "&lt;" would turn into "&amp;lt;". For
        // example, "a<b&c" becomes "a&lt;b&amp;c". Quotes are left unchanged.
        return( text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") );
    }

    /**
     * The value as text.
     */
    public static String getString( String value ){
        return( value );
    }

}

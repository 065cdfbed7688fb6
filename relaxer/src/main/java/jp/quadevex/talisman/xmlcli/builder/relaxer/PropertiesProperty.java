/*
 * Models one name/value pair that is read from and written back to a <property> element whose
 * children are a <name> element followed by a <value> element. Input arrives as a DOM element, as
 * a document whose root element is used, as a file, URI, URL, stream, input source or reader
 * parsed through UJAXP, or as the next element on a caller's RStack. init then reads the two child
 * elements, in order, into the name and value strings. Output goes either to a DOM node through
 * makeElement or to text through the three makeTextElement writers. The static isMatch methods
 * only check an element's shape and build nothing, so a caller such as Properties tests with
 * isMatch before it constructs an instance.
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

public class  PropertiesProperty
  implements Serializable, Cloneable {
        /**
   * The name element data.
   */
  private String name_;
  
  /**
   * The value element data.
   */
  private String value_;
  
  /**
   * Both fields start as empty strings rather than null, so the getters and the text writers have
   * a non-null value even before setup runs.
   */
  public PropertiesProperty() {
    name_ = "";
    value_ = "";
  }
  
  public PropertiesProperty(PropertiesProperty source) {
    setup(source);
  }
  
  public PropertiesProperty(RStack stack) {
    setup(stack);
  }
  
  public PropertiesProperty(Document doc) {
    setup(doc.getDocumentElement());
  }
  
  public PropertiesProperty(Element element) {
    setup(element);
  }
  
  public PropertiesProperty(File file)
    throws IOException, SAXException, ParserConfigurationException {
    setup(file);
  }
  
  public PropertiesProperty(String uri)
    throws IOException, SAXException, ParserConfigurationException {
    setup(uri);
  }
  
  public PropertiesProperty(URL url)
    throws IOException, SAXException, ParserConfigurationException {
    setup(url);
  }
  
  public PropertiesProperty(InputStream in)
    throws IOException, SAXException, ParserConfigurationException {
    setup(in);
  }
  
  public PropertiesProperty(InputSource is)
    throws IOException, SAXException, ParserConfigurationException {
    setup(is);
  }
  
  public PropertiesProperty(Reader reader)
    throws IOException, SAXException, ParserConfigurationException {
    setup(reader);
  }
  
  /**
   * Copies only the two references, which clone relies on; Java strings are immutable, so a later
   * setName or setValue on either copy replaces that copy's own field and leaves the other
   * unchanged.
   */
  public void setup(PropertiesProperty source) {
            name_ = source.name_;
            value_ = source.value_;
    }
  public void setup(Document doc) {
    setup(doc.getDocumentElement());
  }
  
  public void setup(Element element) {
    init(element);
  }
  
  /**
   * Pops, rather than peeks, the next element from the caller's stack, so the caller moves past
   * it; Properties.init depends on this, because its loop re-tests PropertiesProperty.isMatch on
   * the same stack after each construction and would never advance otherwise.
   */
  public void setup(RStack stack) {
    init(stack.popElement());
  }
  
  private void init(Element element) {
    // The stack walks the children of the <property> element: the first pop becomes the name and
    // the second the value, so child order matters; element names are not checked here, only in
    // isMatch.
    RStack stack = new RStack(element);
                    name_ = URelaxer.getElementPropertyAsString(stack.popElement());
                    value_ = URelaxer.getElementPropertyAsString(stack.popElement());
            }
  
  public Object clone() {
    return new PropertiesProperty(this);
  }
  
  public void makeElement(Node parent) {
    Document doc;
    
    // A Document's own getOwnerDocument is null in DOM, so when the parent is the document itself
    // it must be used directly to create nodes.
    if ( parent instanceof Document) {
      doc = (Document)parent;
    }
    else {
      doc = parent.getOwnerDocument();
    }
    
    Element element = doc.createElement("property");
    
              // Children are added as name and then value, the order init pops them in, so an
              // element built here reads back into an equal pair.
              URelaxer.setElementPropertyByString(element, "name", name_);
                      URelaxer.setElementPropertyByString(element, "value", value_);
                      parent.appendChild(element);
  }
  public void setup(File file)
    throws IOException, SAXException, ParserConfigurationException {
    // Files are routed through the URL overload, so every external source ends in setup(Document)
    // and then init on the root element.
    setup(file.toURL());
  }
  
  public void setup(String uri)
    throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(uri, 0));
  }
  
  public void setup(URL url)
    throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(url, 0));
  }
  
  public void setup(InputStream in)
    throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(in, 0));
  }
  
  public void setup(InputSource is)
    throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(is, 0));
  }
  
  public void setup(Reader reader)
    throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(reader, 0));
  }
  
  public Document makeDocument()
    throws ParserConfigurationException {
    Document doc = UJAXP.makeDocument();
    
    makeElement(doc);
    
    return doc;
  }
                /**
   * Return the name element data.
   */
  public String getName() {
    return name_;
  }
  
  /**
   * Set the name element data.
   * @param name The name element data.
   */
  public void setName(String name) {
    name_ = name;
  }
  
  /**
   * Return the value element data.
   */
  public String getValue() {
    return value_;
  }
  
  /**
   * Set the value element data.
   * @param value The value element data.
   */
  public void setValue(String value) {
    value_ = value;
  }
  
  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    return new String(buffer);
  }
  
  
  
  public void makeTextElement(StringBuffer buffer) {
    // The start tag is written in two pieces, the same layout Validator uses to insert attributes
    // between them; this type has none, and its makeTextAttribute methods write nothing.
    buffer.append("<property");
                    buffer.append(">");
                    buffer.append("<name>");
                    // Each text goes through URelaxer.getString and then escapeCharData before it
                    // is placed between its tags; the Writer and PrintWriter versions repeat this
                    // same sequence, so a change here must be made in all three.
                    buffer.append(URelaxer.escapeCharData(URelaxer.getString(getName())));
                    buffer.append("</name>");
                    buffer.append("<value>");
                    buffer.append(URelaxer.escapeCharData(URelaxer.getString(getValue())));
                    buffer.append("</value>");
                    buffer.append("</property>");
  }
  
  public void makeTextElement(Writer buffer)
    throws IOException {
    buffer.write("<property");
                    buffer.write(">");
                    buffer.write("<name>");
                    buffer.write(URelaxer.escapeCharData(URelaxer.getString(getName())));
                    buffer.write("</name>");
                    buffer.write("<value>");
                    buffer.write(URelaxer.escapeCharData(URelaxer.getString(getValue())));
                    buffer.write("</value>");
                    buffer.write("</property>");
  }
  
  public void makeTextElement(PrintWriter buffer) {
    buffer.print("<property");
                    buffer.print(">");
                    buffer.print("<name>");
                    buffer.print(URelaxer.escapeCharData(URelaxer.getString(getName())));
                    buffer.print("</name>");
                    buffer.print("<value>");
                    buffer.print(URelaxer.escapeCharData(URelaxer.getString(getValue())));
                    buffer.print("</value>");
                    buffer.print("</property>");
  }
  
  
  public void makeTextAttribute(StringBuffer buffer) {  
  }
  
  public void makeTextAttribute(Writer buffer)
    throws IOException {  }
  public void makeTextAttribute(PrintWriter buffer) {  }
  public String getNameAsString() {
                    return URelaxer.getString(getName());
            }
  
  public String getValueAsString() {
                    return URelaxer.getString(getValue());
            }
  
  public void setNameByString(String string) {
                    setName(string);
            }
  
  public void setValueByString(String string) {
                    setValue(string);
            }
  
  /**
   * Any exception thrown while building the text is caught and the default Object form is returned
   * instead, so printing an instance does not throw.
   */
  public String toString() {
    try {
      return makeTextDocument();
    }
    catch ( Exception e ) {
      return super.toString();
    }
  }
  
  /**
   * True only for a <property> whose children are exactly <name> then <value>: a missing child
   * pops null and fails, the reverse order fails the name test, and
   * <property><name/><value/><extra/></property> fails the final check because a child is still on
   * the stack.
   */
  public static boolean isMatch(Element element) {
    if ( !URelaxer.isTargetElement(element, "property") ) return false;
    RStack target = new RStack(element);
    boolean $match$ = false;
    
    element = target.popElement();
              if ( element == null ) return false;
              if ( !URelaxer.isTargetElement(element, "name") ) return false;
              $match$ = true;
              element = target.popElement();
              if ( element == null ) return false;
              if ( !URelaxer.isTargetElement(element, "value") ) return false;
              $match$ = true;
              if ( !target.isEmptyElement() ) return false;
            
    return true;
  }
  
  /**
   * Only peeks, so the stack is unchanged whatever the result; isMatchHungry or a constructor is
   * what consumes the element.
   */
  public static boolean isMatch(RStack stack) {
    Element element = stack.peekElement();
    if ( element == null ) return false;
    return isMatch(element);
  }
  
  /**
   * The element is consumed only on a match, so after false the caller can still test another form
   * at the same position.
   */
  public static boolean isMatchHungry(RStack stack) {
    Element element = stack.peekElement();
    if ( element == null ) return false;
    if ( isMatch(element) ) {
      stack.popElement();
      return true;
    }
    return false;
  }
  
}

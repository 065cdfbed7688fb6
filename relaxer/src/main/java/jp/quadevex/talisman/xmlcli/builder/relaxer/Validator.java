/*
 * Models a <validator> element made of one choice child, either a ValidatorClassName or a
 * ValidatorType, followed by a properties element that holds a list of PropertiesProperty pairs.
 * Parsing walks the element's children with an RStack: the two choice forms are tested in turn
 * with isMatch, the matching one is built from the stack, which consumes its element, and
 * Properties is then built from the next element. Writing emits the choice before the properties
 * in both the DOM and the text forms, the order that init and isMatch expect. Both parts start
 * null and must be set before any make method is called.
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

public class  Validator
  implements Serializable, Cloneable {
        /**
   * The content element data.
   */
  private IValidatorChoice content_;
  
  /**
   * The properties element data.
   */
  private Properties properties_;
  
  /**
   * Leaves content and properties null; makeElement, makeTextElement and makeTextDocument
   * dereference both, so they throw NullPointerException until setContent and setProperties are
   * called, and toString then returns the default Object form.
   */
  public Validator() {
    
  }
  
  public Validator(Validator source) {
    setup(source);
  }
  
  public Validator(RStack stack) {
    setup(stack);
  }
  
  public Validator(Document doc) {
    setup(doc.getDocumentElement());
  }
  
  public Validator(Element element) {
    setup(element);
  }
  
  public Validator(File file)
    throws IOException, SAXException, ParserConfigurationException {
    setup(file);
  }
  
  public Validator(String uri)
    throws IOException, SAXException, ParserConfigurationException {
    setup(uri);
  }
  
  public Validator(URL url)
    throws IOException, SAXException, ParserConfigurationException {
    setup(url);
  }
  
  public Validator(InputStream in)
    throws IOException, SAXException, ParserConfigurationException {
    setup(in);
  }
  
  public Validator(InputSource is)
    throws IOException, SAXException, ParserConfigurationException {
    setup(is);
  }
  
  public Validator(Reader reader)
    throws IOException, SAXException, ParserConfigurationException {
    setup(reader);
  }
  
  /**
   * Deep-copies each part through its clone; a null part in the source leaves the matching field
   * here as it was instead of clearing it, so the result is an exact copy only on a fresh object,
   * as in the copy constructor used by clone.
   */
  public void setup(Validator source) {
            if ( source.content_ != null ) {
              setContent((IValidatorChoice)(source.getContent().clone()));
            }
            if ( source.properties_ != null ) {
              setProperties((Properties)(source.getProperties().clone()));
            }
    }
  public void setup(Document doc) {
    setup(doc.getDocumentElement());
  }
  
  public void setup(Element element) {
    init(element);
  }
  
  public void setup(RStack stack) {
    init(stack.popElement());
  }
  
  private void init(Element element) {
    RStack stack = new RStack(element);
                    // ValidatorClassName is tried first; isMatch only peeks, and the chosen
                    // constructor pops the element, leaving the stack at the next child.
                    if ( ValidatorClassName.isMatch(stack) ) {
                      setContent(new ValidatorClassName(stack));
                    }
                    else if ( ValidatorType.isMatch(stack) ) {
                      setContent(new ValidatorType(stack));
                    }
                    else {
                      // Thrown when the first child fits neither choice form; no field has been
                      // set by this point, so the object keeps its previous state.
                      throw new IllegalArgumentException();
                    }
                    // The next child after the choice is taken as the properties element;
                    // Properties pops it through setup(RStack) without checking its name, which
                    // only Validator.isMatch does.
                    setProperties(new Properties(stack));
            }
  
  public Object clone() {
    return new Validator(this);
  }
  
  public void makeElement(Node parent) {
    Document doc;
    
    if ( parent instanceof Document) {
      doc = (Document)parent;
    }
    else {
      doc = parent.getOwnerDocument();
    }
    
    Element element = doc.createElement("validator");
    
                // Choice first, then properties, the same order init reads them in, so a built
                // element parses back.
                content_.makeElement(element);
                  properties_.makeElement(element);
                  parent.appendChild(element);
  }
  public void setup(File file)
    throws IOException, SAXException, ParserConfigurationException {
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
   * Return the content element data.
   */
  public IValidatorChoice getContent() {
    return content_;
  }
  
  /**
   * Set the content element data.
   * @param content The content element data.
   */
  public void setContent(IValidatorChoice content) {
    content_ = content;
  }
  
  /**
   * Return the properties element data.
   */
  public Properties getProperties() {
    return properties_;
  }
  
  /**
   * Set the properties element data.
   * @param properties The properties element data.
   */
  public void setProperties(Properties properties) {
    properties_ = properties;
  }
  
  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    return new String(buffer);
  }
  
  
  
  public void makeTextElement(StringBuffer buffer) {
    buffer.append("<validator");
                    // The choice writes its attributes into the validator start tag, so its
                    // makeTextAttribute must run before the closing ">" and its makeTextElement
                    // after it; the other two writers follow the same order.
                    content_.makeTextAttribute(buffer);
                    buffer.append(">");
                    content_.makeTextElement(buffer);
                  properties_.makeTextElement(buffer);
                  buffer.append("</validator>");
  }
  
  public void makeTextElement(Writer buffer)
    throws IOException {
    buffer.write("<validator");
                    content_.makeTextAttribute(buffer);
                    buffer.write(">");
                    content_.makeTextElement(buffer);
                  properties_.makeTextElement(buffer);
                  buffer.write("</validator>");
  }
  
  public void makeTextElement(PrintWriter buffer) {
    buffer.print("<validator");
                    content_.makeTextAttribute(buffer);
                    buffer.print(">");
                    content_.makeTextElement(buffer);
                  properties_.makeTextElement(buffer);
                  buffer.print("</validator>");
  }
  
  
  public void makeTextAttribute(StringBuffer buffer) {  
  }
  
  public void makeTextAttribute(Writer buffer)
    throws IOException {  }
  public void makeTextAttribute(PrintWriter buffer) {  }
  public String toString() {
    try {
      return makeTextDocument();
    }
    catch ( Exception e ) {
      return super.toString();
    }
  }
  
  /**
   * Accepts a choice element, then a properties element, and nothing more; a properties element
   * with no property children still passes, because Properties.isMatch loops zero times and then
   * finds its stack empty.
   */
  public static boolean isMatch(Element element) {
    if ( !URelaxer.isTargetElement(element, "validator") ) return false;
    RStack target = new RStack(element);
    boolean $match$ = false;
    
    if ( ValidatorClassName.isMatchHungry(target) ) {
                $match$ = true;
              }
              else if ( ValidatorType.isMatchHungry(target) ) {
                $match$ = true;
              }
              else {
                return false;
              }
              // Hungry matching pops each matched element, so the properties test and the final
              // emptiness check each see the following child rather than the choice again.
              if ( !Properties.isMatchHungry(target) ) return false;
              $match$ = true;
              if ( !target.isEmptyElement() ) return false;
            
    return true;
  }
  
  public static boolean isMatch(RStack stack) {
    Element element = stack.peekElement();
    if ( element == null ) return false;
    return isMatch(element);
  }
  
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

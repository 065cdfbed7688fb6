package jp.quadevex.talisman.xmlcli.builder.relaxer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Binding for a "properties" element that holds zero or more "property" children, kept in document
 * order in a list of PropertiesProperty.
 */
public class  Properties
  implements Serializable, Cloneable {
  /**
   * Raw list; every entry is expected to be a PropertiesProperty, since the getters and
   * serializers cast each one without checking.
   */
  private List propertiesProperty_ = new ArrayList();
  
  public Properties() {
  }
  
  public Properties(Properties source) {
    setup(source);
  }
  
  public Properties(RStack stack) {
    setup(stack);
  }
  
  public Properties(Document doc) {
    setup(doc.getDocumentElement());
  }
  
  public Properties(Element element) {
    setup(element);
  }
  
  public Properties(File file)
    throws IOException, SAXException, ParserConfigurationException {
    setup(file);
  }
  
  public Properties(String uri)
    throws IOException, SAXException, ParserConfigurationException {
    setup(uri);
  }
  
  public Properties(URL url)
    throws IOException, SAXException, ParserConfigurationException {
    setup(url);
  }
  
  public Properties(InputStream in)
    throws IOException, SAXException, ParserConfigurationException {
    setup(in);
  }
  
  public Properties(InputSource is)
    throws IOException, SAXException, ParserConfigurationException {
    setup(is);
  }
  
  public Properties(Reader reader)
    throws IOException, SAXException, ParserConfigurationException {
    setup(reader);
  }
  
  /**
   * Deep copy: each child is cloned, so edits to this instance never reach the source. The list is
   * cleared first, so calling setup again replaces rather than appends.
   */
  public void setup(Properties source) {
    propertiesProperty_.clear();
      int size = source.propertiesProperty_.size();
      for ( int i = 0 ; i < size ; ++i ) {
        addPropertiesProperty((PropertiesProperty)(source.getPropertiesProperty(i).clone()));
      }
  }
  public void setup(Document doc) {
    setup(doc.getDocumentElement());
  }
  
  public void setup(Element element) {
    init(element);
  }
  
  /**
   * Consumes the next element from the caller's stack, so the caller's stack advances past the
   * "properties" element.
   */
  public void setup(RStack stack) {
    init(stack.popElement());
  }
  
  /**
   * Children are read one at a time while they still match a "property" shape. Reading stops at
   * the first child that does not match, and the rest are dropped without an error.
   */
  private void init(Element element) {
    RStack stack = new RStack(element);
    propertiesProperty_.clear();
      // Each new PropertiesProperty pops one child off the local stack, which is what moves this
      // loop forward.
      while ( PropertiesProperty.isMatch(stack) ) {
        addPropertiesProperty(new PropertiesProperty(stack));
      }
  }
  
  /**
   * Returns a deep copy through the copy constructor rather than Object.clone, so the list is not
   * shared.
   */
  public Object clone() {
    return new Properties(this);
  }
  
  /**
   * Accepts either a Document or a node inside one, so the new element is created by the document
   * that owns the parent.
   */
  public void makeElement(Node parent) {
    Document doc;
    
    if ( parent instanceof Document) {
      doc = (Document)parent;
    }
    else {
      doc = parent.getOwnerDocument();
    }
    
    Element element = doc.createElement("properties");
    
          int size = propertiesProperty_.size();
      for ( int i = 0 ; i < size ; ++i ) {
      PropertiesProperty value = (PropertiesProperty)(propertiesProperty_.get(i));
        value.makeElement(element);
      }
    // Children are filled in before the element is appended to the parent.
    parent.appendChild(element);
  }
  public void setup(File file)
    throws IOException, SAXException, ParserConfigurationException {
    // File.toURL does not escape special characters such as spaces, so paths containing them may
    // form a URL that fails to resolve.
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
   * Return all PropertiesProperty instances as an array.
   * @return the array of PropertiesProperty instances
   */
  public PropertiesProperty[] getPropertiesProperty() {
    // The presized array lets toArray fill it in place and give back the typed array. With an
    // empty list, the result is a zero-length array, never null.
    PropertiesProperty[] tag = new PropertiesProperty[propertiesProperty_.size()];
    return (PropertiesProperty[])propertiesProperty_.toArray(tag);
  }
  
  /**
   * Replace all PropertiesProperty instances with the array <var>propertiesProperty</var>.
   * @param propertiesProperty the array of PropertiesProperty to be set
   */
  public void setPropertiesProperty(PropertiesProperty[] propertiesProperty) {
  	// Clears before adding, so passing the current contents back in empties the list. A null array
  	// throws after the clear, leaving the list empty.
  	propertiesProperty_.clear();
  	for ( int i = 0 ; i < propertiesProperty.length ; ++i ) {
  		addPropertiesProperty(propertiesProperty[i]);
  	}
  }
  /**
   * Replace all PropertiesProperty instances with <var>propertiesProperty</var>.
   * @param propertiesProperty the instance of PropertiesProperty to be set
   */
  public void setPropertiesProperty(PropertiesProperty propertiesProperty) {
    // The list ends up with exactly one entry. A null argument is stored as a null entry.
    propertiesProperty_.clear();
    addPropertiesProperty(propertiesProperty);
  }
  
  /**
   * Add the instance of PropertiesProperty <var>propertiesProperty</var>.
   * @param propertiesProperty the instance of PropertiesProperty to be added
   */
  public void addPropertiesProperty(PropertiesProperty propertiesProperty) {
    propertiesProperty_.add(propertiesProperty);
  }
  
  /**
   * Add the array of PropertiesProperty <var>propertiesProperty</var>.
   * @param propertiesProperty the array of PropertiesProperty to be added
   */
  public void addPropertiesProperty(PropertiesProperty[] propertiesProperty) {
    for ( int i = 0 ; i < propertiesProperty.length ; ++i ) {
      addPropertiesProperty(propertiesProperty[i]);
    }
  }
  
  /**
   * Return the number of PropertiesProperty instances.
   * @return The number of PropertiesProperty instances.
   */
  public int sizePropertiesProperty() {
    return propertiesProperty_.size();
  }
  
  /**
   * Return the instance of PropertiesProperty at the index specified by <var>index</var>.
   * @return the instance of PropertiesProperty at the index specified by <var>index</var>.
   * @param index the element index
   */
  public PropertiesProperty getPropertiesProperty(int index) {
    return (PropertiesProperty)propertiesProperty_.get(index);
  }
  
  /**
   * Insert the instance of PropertiesProperty <var>propertiesProperty</var> at the index specified by <var>index</var>.
   * @param propertiesProperty the instance of PropertiesProperty to be inserted
   * @param index the element index
   */
  public void setPropertiesProperty(int index, PropertiesProperty propertiesProperty) {
    propertiesProperty_.set(index, propertiesProperty);
  }
  
  /**
   * Add the instance of PropertiesProperty <var>propertiesProperty</var> at the index specified by <var>index</var>.
   * @param propertiesProperty the instance of PropertiesProperty to be added
   * @param index the element index
   */
  public void addPropertiesProperty(int index, PropertiesProperty propertiesProperty) {
    propertiesProperty_.add(index, propertiesProperty);
  }
  
  /**
   * Remove the instance of PropertiesProperty from the specified index.
   * @param index The element index.
   */
  public void removePropertiesProperty(int index) {
    propertiesProperty_.remove(index);
  }
  
  /**
   * Remove the instance of PropertiesProperty from the collection.
   */
  public void removePropertiesProperty(PropertiesProperty propertiesProperty) {
    // Removes only the first entry equal to the argument. PropertiesProperty does not override
    // equals, so this removes by identity.
    propertiesProperty_.remove(propertiesProperty);
  }
  
  /**
   * Clear PropertiesProperty associated with this collection.
   */
  public void clearPropertiesProperty() {
    propertiesProperty_.clear();
  }
  
  /**
   * Builds the XML text in memory. The three makeTextElement overloads must emit the same markup.
   */
  public String makeTextDocument() {
    StringBuffer buffer = new StringBuffer();
    makeTextElement(buffer);
    return new String(buffer);
  }
  
  
  
  public void makeTextElement(StringBuffer buffer) {
    // The opening tag is split so attributes could go between the two appends. This element has
    // none, so the markup is always "<properties>".
    buffer.append("<properties");
    
    buffer.append(">");
    
          int size = propertiesProperty_.size();
      for ( int i = 0 ; i < size ; ++i ) {
      PropertiesProperty value = (PropertiesProperty)(propertiesProperty_.get(i));
      value.makeTextElement(buffer);
      }
    buffer.append("</properties>");
  }
  
  public void makeTextElement(Writer buffer)
    throws IOException {
    buffer.write("<properties");
    
    buffer.write(">");
    
          int size = propertiesProperty_.size();
      for ( int i = 0 ; i < size ; ++i ) {
      PropertiesProperty value = (PropertiesProperty)(propertiesProperty_.get(i));
      value.makeTextElement(buffer);
      }
    buffer.write("</properties>");
  }
  
  public void makeTextElement(PrintWriter buffer) {
    buffer.print("<properties");
    
    buffer.print(">");
    
          int size = propertiesProperty_.size();
      for ( int i = 0 ; i < size ; ++i ) {
      PropertiesProperty value = (PropertiesProperty)(propertiesProperty_.get(i));
      value.makeTextElement(buffer);
      }
    buffer.print("</properties>");
  }
  
  
  /**
   * The "properties" element has no attributes, so all three attribute writers emit nothing.
   */
  public void makeTextAttribute(StringBuffer buffer) {  
  }
  
  public void makeTextAttribute(Writer buffer)
    throws IOException {  }
  public void makeTextAttribute(PrintWriter buffer) {  }
  /**
   * Falls back to the default Object text if serialization throws, for example when a child value
   * makes escaping fail.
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
   * Structural check only. It reads through the children without changing them and accepts an
   * element only if every child matches as a "property". Zero children also matches.
   */
  public static boolean isMatch(Element element) {
    if ( !URelaxer.isTargetElement(element, "properties") ) return false;
    RStack target = new RStack(element);
    boolean $match$ = false;
    // Each successful hungry match pops one child. The loop ends at the first child that does not
    // match.
    while ( PropertiesProperty.isMatchHungry(target) ) {
      $match$ = true;
    }
    
    // Any leftover child means something other than a "property" was found, so the element is
    // rejected.
    if ( !target.isEmptyElement() ) return false;
    
    return true;
  }
  
  /**
   * Peeks without popping, so a failed match leaves the caller's stack untouched.
   */
  public static boolean isMatch(RStack stack) {
    Element element = stack.peekElement();
    if ( element == null ) return false;
    return isMatch(element);
  }
  
  /**
   * Pops the element only when it matches. This lets the caller try other alternatives at the same
   * position when it does not.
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

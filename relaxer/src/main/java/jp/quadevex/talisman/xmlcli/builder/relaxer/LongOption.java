/*
 * Binds a long-option XML element to a single string field, content_, and back again. Input can be
 * a DOM element, a document, a stack of elements, or a source that UJAXP parses into a document.
 * Every input path except copying ends in init, which reads the element's text. Output goes two
 * ways: makeElement builds a DOM node under a parent, and the makeTextElement forms write the
 * markup as text directly. The static isMatch checks let a caller test a stack before a
 * constructor or setup pops from it.
 */
package jp.quadevex.talisman.xmlcli.builder.relaxer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Binding of the {@code long-option} element, whose text is held as the content property.
 **/
public class LongOption
implements java.io.Serializable, Cloneable, IOptionsChoice {
	public LongOption() {
	}

	/**
	 * Copies only content_. The String reference is shared, which is enough because String is
	 * immutable.
	 */
	public LongOption(LongOption source) {
		setup(source);
	}

	/**
	 * Consumes the top element of the stack through setup(RStack).
	 */
	public LongOption(RStack stack) {
		setup(stack);
	}

	public LongOption(Document doc) {
		setup(doc.getDocumentElement());
	}

	public LongOption(Element element) {
		setup(element);
	}

	public LongOption(java.io.File file) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(file);
	}

	public LongOption(String uri) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(uri);
	}

	public LongOption(java.net.URL url) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(url);
	}

	public LongOption(java.io.InputStream in) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(in);
	}

	public LongOption(InputSource is) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(is);
	}

	public LongOption(java.io.Reader reader) throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(reader);
	}

	public void setup(LongOption source) {
		content_ = source.content_;
	}

	public void setup(Document doc) {
		setup(doc.getDocumentElement());
	}

	public void setup(Element element) {
		init(element);
	}

	/**
	 * Pops, so the stack loses its top element even if reading the text fails. isMatch(RStack)
	 * only peeks and leaves the stack as it was.
	 */
	public void setup(RStack stack) {
		init(stack.popElement());
	}

	private void init(Element element) {
		// property: content
		try {
			// If the helper throws IllegalArgumentException, the catch leaves content_ as it was:
			// null on a new object, or the earlier value when setup is called again on an existing
			// one.
			content_ = URelaxer.getElementPropertyAsString(element);
		}
		catch (IllegalArgumentException e) {
			// 無視
		}
	}

	/**
	 * Builds a new instance through the copy constructor instead of Object.clone, so the copy
	 * carries the same content_ and nothing more.
	 */
	public Object clone() {
		return new LongOption(this);
	}

	/**
	 * 出力.
	 **/
	public void makeElement(Node parent) {
		Document doc;
		// Under DOM a Document has no owner document (getOwnerDocument returns null), so a
		// Document passed as the parent is used directly.
		if (parent instanceof Document) {
			doc = (Document)parent;
		}
		else {
			doc = parent.getOwnerDocument();
		}

		Element element = doc.createElement("long-option");

		// property: content
		URelaxer.setElementPropertyByString(
			element,
			content_
		);

		// The new element is appended after any children the parent already has.
		parent.appendChild(element);
	}

	public void setup(java.io.File file)
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		// Turns the file into a URL and parses it through setup(URL).
		setup(file.toURL());
	}

	public void setup(String uri)
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup(UJAXP.getDocument(uri, 0));
	}

	public void setup(java.net.URL url)
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup(UJAXP.getDocument(url, 0));
	}

	public void setup(java.io.InputStream in)
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup(UJAXP.getDocument(in, 0));
	}

	public void setup(InputSource is)
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup(UJAXP.getDocument(is, 0));
	}

	public void setup(java.io.Reader reader)
		throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException
	{
		setup(UJAXP.getDocument(reader, 0));
	}

	public Document makeDocument()
		throws javax.xml.parsers.ParserConfigurationException
	{
		// makeElement sees a Document parent here, so the long-option element becomes the new
		// document's root.
		Document doc = UJAXP.makeDocument();
		makeElement(doc);
		return doc;
	}

	public String getContent() {
		return content_;
	}

	public void setContent(String content) {
		content_ = content;
	}

	public String toString() {
		// Any exception while building the text falls back to Object.toString, so no exception
		// escapes from printing.
		try {
			return makeTextDocument();
		}
		catch (Exception e) {
			return super.toString();
		}
	}

	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<long-option");
		buffer.append(">");

		// property: content
		if (content_ != null) {
			// Null content is skipped, so an unset option prints as <long-option></long-option>
			// with nothing between the tags.
			buffer.append(URelaxer.escapeCharData(URelaxer.getString(getContent())));
		}

		buffer.append("</long-option>");
	}

	public void makeTextElement(java.io.Writer buffer) throws java.io.IOException {
		buffer.write("<long-option");
		buffer.write(">");

		// property: content
		if (content_ != null) {
			buffer.write(URelaxer.escapeCharData(URelaxer.getString(getContent())));
		}

		buffer.write("</long-option>");
	}

	public void makeTextElement(java.io.PrintWriter buffer) {
		buffer.print("<long-option");
		buffer.print(">");

		// property: content
		if (content_ != null) {
			buffer.print(URelaxer.escapeCharData(URelaxer.getString(getContent())));
		}

		buffer.print("</long-option>");
	}

	/**
	 * All three forms are empty, so the element is always written without attributes.
	 */
	public void makeTextAttribute(StringBuffer buffer) {
	}

	public void makeTextAttribute(java.io.Writer buffer) throws java.io.IOException {
	}

	public void makeTextAttribute(java.io.PrintWriter buffer) {
	}

	public String getContentAsString() {
		// Passes the field through URelaxer.getString, unlike getContent, which returns the field
		// as it is.
		return URelaxer.getString(getContent());
	}

	public void setContentByString(String string) {
		setContent(string);
	}

	/**
	 * The name is the text content: these read and write the same value as the content forms.
	 **/
	public String getName() {
		return getContent();
	}

	public void setName(String name) {
		setContent(name);
	}

	public String getNameAsString() {
		return getContentAsString();
	}

	public void setNameByString(String string) {
		setContentByString(string);
	}

	/**
	 * マッチ.
	 **/
	public static boolean isMatch(Element element) {
		// Rejects any element that is not a long-option before an RStack is built over it.
		if(!URelaxer.isTargetElement(element, "long-option")) {
			return false;
		}

		RStack rstack = new RStack(element);

		// elements.
		if(!rstack.isEmptyElement()) {
			return false;
		}

		return true;
	}

	/**
	 * マッチ.
	 **/
	public static boolean isMatch(RStack stack) {
		Element element = stack.peekElement();
		if(element == null) {
			return false;
		}
		return isMatch(element);
	}

	/**
	 * マッチ.
	 **/
	public static boolean isMatchHungry(RStack stack) {
		// Peeks first and pops only after a match, so a mismatch or an empty stack leaves the
		// stack unchanged.
		Element element = stack.peekElement();
		if(element == null) {
			return false;
		}
		if(isMatch(element)) {
			stack.popElement();
			return true;
		}
		return false;
	}

	/**
	 * Null until it is set or read from an element; while null, the text output has nothing
	 * between the tags.
	 */
	private String content_;
}

/*
 * Tests the Relaxer bindings by parsing XML into them and comparing the text from makeTextDocument
 * with the expected string. It also feeds parsed elements to each binding's static isMatch check,
 * which requires the child elements in a set order. Elements come from strings through UJAXP with
 * flags 0, and one test reads its input from a file in a JUnit temporary folder.
 */
package jp.quadevex.talisman.xmlcli.builder.relaxer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

public class BindingsTest {
    /**
     * This is the exact text that makeTextDocument is expected to give, with no XML declaration
     * and no white space between elements. The empty argument is written as a start and end tag
     * pair.
     */
    private static final String DEFINITIONS =
        "<definitions><arguments>"
        + "<argument><default-value>in.csv</default-value></argument><argument></argument>"
        + "</arguments><options>"
        + "<short-option>v</short-option><long-option>verbose</long-option>"
        + "</options></definitions>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Element element( String text ) throws Exception {
        // A StringReader supplies characters, so no encoding is involved, and only the root
        // element is returned.
        return UJAXP.getDocument(new StringReader(text), 0).getDocumentElement();
    }

    @Test
    public void definitionsReadFromFileWriteBackTheSameText() throws Exception {
        File file = folder.newFile("definitions.xml");
        // white space and a comment between the elements are passed over
        Files.write(file.toPath(), ("<?xml version=\"1.0\"?>\n<definitions>\n  <arguments>\n"
            + "    <argument><default-value>in.csv</default-value></argument>\n    <argument/>\n"
            + "  </arguments>\n  <!-- options -->\n  <options>\n    <short-option>v</short-option>\n"
            + "    <long-option>verbose</long-option>\n  </options>\n</definitions>\n").getBytes("UTF-8"));

        CommandLineDefinitions definitions = new CommandLineDefinitions(file);
        // The declaration, indentation and comment are all dropped, and the self-closing argument
        // comes back as a tag pair.
        assertEquals(DEFINITIONS, definitions.makeTextDocument());
        assertEquals("verbose", definitions.getOptions().getContent()[1].getName());
        // A second round trip goes through makeDocument into the Document constructor and gives
        // the same text.
        assertEquals(DEFINITIONS, new CommandLineDefinitions(definitions.makeDocument()).makeTextDocument());
    }

    @Test
    public void definitionsWithOptionsBeforeArgumentsIsNoMatch() throws Exception {
        // Arguments must come before options, so the reversed order makes isMatch false.
        assertTrue(CommandLineDefinitions.isMatch(element(DEFINITIONS)));
        assertFalse(CommandLineDefinitions.isMatch(element(
            "<definitions><options></options><arguments></arguments></definitions>")));
    }

    @Test
    public void programArgumentsReadAndWriteBackAndNeedTheirArguments() throws Exception {
        String text = "<program-arguments><arguments><argument><default-value>1</default-value>"
            + "</argument></arguments></program-arguments>";
        assertTrue(CommandLineProgramArguments.isMatch(element(text)));
        assertEquals(text, new CommandLineProgramArguments(new StringReader(text)).makeTextDocument());
        // A program-arguments element with no arguments child does not match.
        assertFalse(CommandLineProgramArguments.isMatch(element("<program-arguments></program-arguments>")));
    }

    @Test
    public void propertiesReadAndWriteBackEscapedText() throws Exception {
        // The entities parse to "1 < 2 && 3" and are written back as &lt; and &amp;&amp;, so the
        // output equals the input.
        String text = "<properties><property><name>a</name><value>1 &lt; 2 &amp;&amp; 3</value></property>"
            + "<property><name>b</name><value>x</value></property></properties>";
        Properties properties = new Properties(new StringReader(text));
        assertEquals("1 < 2 && 3", properties.getPropertiesProperty(0).getValue());
        assertEquals(text, properties.makeTextDocument());
        assertTrue(Properties.isMatch(element(text)));
        // Inside a property, name must come before value, so this order does not match.
        assertFalse(Properties.isMatch(element(
            "<properties><property><value>1</value><name>a</name></property></properties>")));
    }

}

/*
 * Builds DOM documents through the JAXP default factory. Each getDocument overload parses its
 * source with a newly made DocumentBuilder, and makeDocument returns an empty document from one.
 * No parser state is shared between calls, so they can come in any order; the flags argument is
 * never read.
 */
package jp.quadevex.talisman.xmlcli.builder.relaxer;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/* ================================================================
   Reads and makes DOM documents through JAXP
   ================================================================ */
public class UJAXP{
    /**
     * The int argument of each getDocument is a set of flags. Only 0 is used, a plain
     * non-validating parse, and no other flag is defined.
     */
    public static Document getDocument( String uri, int flags )
        throws IOException, SAXException, ParserConfigurationException{
        return( newDocumentBuilder().parse(uri) );
    }

    public static Document getDocument( URL url, int flags )
        throws IOException, SAXException, ParserConfigurationException{
        // The URL is passed on in its string form, so the parser opens and reads the resource
        // itself, just as the uri overload does.
        return( newDocumentBuilder().parse(url.toExternalForm()) );
    }

    public static Document getDocument( InputStream in, int flags )
        throws IOException, SAXException, ParserConfigurationException{
        // No system id goes with the stream, so relative references inside the document have no
        // base to resolve against.
        return( newDocumentBuilder().parse(in) );
    }

    public static Document getDocument( InputSource is, int flags )
        throws IOException, SAXException, ParserConfigurationException{
        return( newDocumentBuilder().parse(is) );
    }

    public static Document getDocument( Reader reader, int flags )
        throws IOException, SAXException, ParserConfigurationException{
        // Wrapping the Reader as a character stream means the reader's decoding is used, and the
        // parser does not detect the encoding from the bytes.
        return( getDocument(new InputSource(reader), flags) );
    }

    /**
     * A new empty document.
     */
    public static Document makeDocument()
        throws ParserConfigurationException{
        return( newDocumentBuilder().newDocument() );
    }

    private static DocumentBuilder newDocumentBuilder()
        throws ParserConfigurationException{
        // A default factory is neither namespace aware nor validating, and a new one is made on
        // every call.
        return( DocumentBuilderFactory.newInstance().newDocumentBuilder() );
    }

}

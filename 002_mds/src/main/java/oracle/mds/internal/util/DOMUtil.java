package oracle.mds.internal.util;

import java.io.IOException;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.xml.parser.v2.DOMParser;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * DOM helpers: parsing XML into an Oracle DOM document and writing a DOM
 * document out as XML.
 */
public final class DOMUtil
{
  private DOMUtil()
  {
  }

  /**
   * Parses XML into an Oracle DOM document (namespace aware, white space
   * kept).
   * @param source the XML to parse
   * @return the DOM document
   * @throws SAXException the XML is not well-formed
   * @throws IOException the XML could not be read
   */
  public static Document parse(InputSource source)
    throws SAXException, IOException
  {
    DOMParser parser = new DOMParser();
    parser.parse(source);
    return parser.getDocument();
  }

  /**
   * Writes a DOM document as XML, UTF-8 encoded, to a stream result.
   * @param doc the document to write
   * @param result where to write it
   * @throws IOException the document could not be written
   */
  public static void writeDocToStream(Document doc, StreamResult result)
    throws IOException
  {
    try
    {
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); // NOI18N
      transformer.transform(new DOMSource(doc), result);
    }
    catch (TransformerException e)
    {
      IOException ioe = new IOException(e.getMessage());
      ioe.initCause(e);
      throw ioe;
    }
  }
}

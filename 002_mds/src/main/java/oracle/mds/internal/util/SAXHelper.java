package oracle.mds.internal.util;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * SAX helpers: namespace aware parsing and attribute lookup.
 */
public final class SAXHelper
{
  private SAXHelper()
  {
  }

  /**
   * Parses XML with a namespace aware parser, reporting to the handlers.
   * @param source the XML to parse
   * @param contentHandler receives the content events
   * @param errorHandler receives the errors, may be null
   * @throws SAXException the XML is not well-formed, or a handler failed
   * @throws IOException the XML could not be read
   */
  public static void parse(InputSource source, ContentHandler contentHandler,
                           ErrorHandler errorHandler)
    throws SAXException, IOException
  {
    SAXParserFactory factory = SAXParserFactory.newInstance();
    factory.setNamespaceAware(true);
    XMLReader reader;
    try
    {
      reader = factory.newSAXParser().getXMLReader();
    }
    catch (ParserConfigurationException e)
    {
      throw new SAXException(e);
    }
    reader.setContentHandler(contentHandler);
    if (errorHandler != null)
    {
      reader.setErrorHandler(errorHandler);
    }
    reader.parse(source);
  }

  /**
   * Returns the value of an attribute in no namespace.
   * @param localName the local name of the attribute
   * @param attributes the attributes of an element
   * @return the value, or null if the element has no such attribute
   */
  public static String getXMLAttrValue(String localName, Attributes attributes)
  {
    String value = attributes.getValue("", localName);
    if (value == null)
    {
      value = attributes.getValue(localName);
    }
    return value;
  }

  /**
   * Returns the value of an attribute in a namespace.
   * @param localName the local name of the attribute
   * @param namespace the namespace URI of the attribute
   * @param attributes the attributes of an element
   * @return the value, or null if the element has no such attribute
   */
  public static String getXMLAttrValue(String localName, String namespace,
                                       Attributes attributes)
  {
    return attributes.getValue(namespace, localName);
  }
}

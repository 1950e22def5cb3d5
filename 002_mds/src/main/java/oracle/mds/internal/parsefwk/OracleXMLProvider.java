package oracle.mds.internal.parsefwk;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Supplies the namespace-aware SAX reader a {@link TreeBuilder} parses
 * with.
 */
public class OracleXMLProvider
{
  public OracleXMLProvider()
  {
  }

  /**
   * @return a new namespace-aware XML reader
   */
  public XMLReader getXMLReader()
  {
    try
    {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(true);
      return factory.newSAXParser().getXMLReader();
    }
    catch (ParserConfigurationException e)
    {
      throw new IllegalStateException(e);
    }
    catch (SAXException e)
    {
      throw new IllegalStateException(e);
    }
  }
}

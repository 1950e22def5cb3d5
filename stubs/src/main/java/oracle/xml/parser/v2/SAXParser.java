// Stand-in for Oracle's oracle.xml.parser.v2.SAXParser (Oracle XDK): the Xerces SAX parser,
// plus Oracle's parser attributes.
package oracle.xml.parser.v2;

/**
 * SAX parser (an XMLReader).
 */
public class SAXParser extends org.apache.xerces.parsers.SAXParser
{
  public SAXParser()
  {
    super();
  }

  /**
   * Sets an Oracle parser attribute. The one the project sets,
   * "oracle.xml.parser.XMLParser.Standalone", changes nothing in the parse
   * here, so attributes are accepted and ignored.
   */
  public void setAttribute(String name, Object value)
  {
  }
}

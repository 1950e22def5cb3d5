// Stand-in for Oracle's oracle.xml.parser.v2.XMLParseException (Oracle XDK): an error of
// the XML parser with its position, as a SAX parse exception.
package oracle.xml.parser.v2;

import org.xml.sax.SAXParseException;

/**
 * Error reported by the XML parser, with the place where it was found.
 */
public class XMLParseException extends SAXParseException
{
  public XMLParseException(String mesg, String pubId, String sysId, int line,
                           int col)
  {
    super(mesg, pubId, sysId, line, col);
  }

  public XMLParseException(SAXParseException e)
  {
    super(e.getMessage(), e.getPublicId(), e.getSystemId(), e.getLineNumber(),
          e.getColumnNumber(), e.getException());
  }
}

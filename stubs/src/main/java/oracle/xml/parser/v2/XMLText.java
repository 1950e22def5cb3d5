// Stand-in for Oracle's oracle.xml.parser.v2.XMLText (Oracle XDK): a Xerces DOM text node that
// is an XMLNode.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.TextImpl;

/**
 * A text node of an XMLDocument.
 */
public class XMLText extends TextImpl implements XMLNode
{
  protected XMLText(XMLDocument doc, String data)
  {
    super(doc, data);
  }

  public String getText()
  {
    return getData();
  }
}

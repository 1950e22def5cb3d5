// Stand-in for Oracle's oracle.xml.parser.v2.XMLCDATA (Oracle XDK): a Xerces DOM CDATA section node that
// is an XMLNode.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.CDATASectionImpl;

/**
 * A CDATA section node of an XMLDocument.
 */
public class XMLCDATA extends CDATASectionImpl implements XMLNode
{
  protected XMLCDATA(XMLDocument doc, String data)
  {
    super(doc, data);
  }

  public String getText()
  {
    return getData();
  }
}

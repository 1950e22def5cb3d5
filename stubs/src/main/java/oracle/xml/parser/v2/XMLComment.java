// Stand-in for Oracle's oracle.xml.parser.v2.XMLComment (Oracle XDK): a Xerces DOM comment node that
// is an XMLNode.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.CommentImpl;

/**
 * A comment node of an XMLDocument.
 */
public class XMLComment extends CommentImpl implements XMLNode
{
  protected XMLComment(XMLDocument doc, String data)
  {
    super(doc, data);
  }

  public String getText()
  {
    return getData();
  }
}

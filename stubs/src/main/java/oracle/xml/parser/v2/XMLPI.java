// Stand-in for Oracle's oracle.xml.parser.v2.XMLPI (Oracle XDK): a Xerces DOM processing
// instruction that is an XMLNode.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.ProcessingInstructionImpl;

/**
 * A processing instruction of an XMLDocument.
 */
public class XMLPI extends ProcessingInstructionImpl implements XMLNode
{
  protected XMLPI(XMLDocument doc, String target, String data)
  {
    super(doc, target, data);
  }

  public String getText()
  {
    return getData();
  }
}

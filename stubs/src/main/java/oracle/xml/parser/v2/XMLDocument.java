// Stand-in for Oracle's oracle.xml.parser.v2.XMLDocument (Oracle XDK), built on the Xerces
// DOM: the document makes XMLElement, XMLText, XMLComment, XMLCDATA and XMLPI nodes.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.DocumentImpl;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

/**
 * A DOM document whose nodes are the Oracle node classes.
 */
public class XMLDocument extends DocumentImpl implements XMLNode
{
  public XMLDocument()
  {
    super();
  }

  public Element createElement(String tagName) throws DOMException
  {
    return new XMLElement(this, null, tagName);
  }

  public Element createElementNS(String namespaceURI, String qualifiedName)
    throws DOMException
  {
    return new XMLElement(this, namespaceURI, qualifiedName);
  }

  public Element createElementNS(String namespaceURI, String qualifiedName,
                                 String localpart) throws DOMException
  {
    return new XMLElement(this, namespaceURI, qualifiedName, localpart);
  }

  public Text createTextNode(String data)
  {
    return new XMLText(this, data);
  }

  public Comment createComment(String data)
  {
    return new XMLComment(this, data);
  }

  public CDATASection createCDATASection(String data) throws DOMException
  {
    return new XMLCDATA(this, data);
  }

  public ProcessingInstruction createProcessingInstruction(String target,
                                                           String data)
    throws DOMException
  {
    return new XMLPI(this, target, data);
  }

  public String getText()
  {
    Element root = getDocumentElement();
    return (root == null) ? "" : root.getTextContent();
  }
}

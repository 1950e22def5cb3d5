// Stand-in for Oracle's oracle.xml.parser.v2.XMLElement (Oracle XDK): a Xerces DOM element
// with the extra members the project calls.
package oracle.xml.parser.v2;

import java.util.ArrayList;
import java.util.List;

import org.apache.xerces.dom.ElementNSImpl;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An element of an XMLDocument.
 */
public class XMLElement extends ElementNSImpl implements XMLNode
{
  protected XMLElement(XMLDocument doc, String namespaceURI, String qualifiedName)
  {
    super(doc, namespaceURI, qualifiedName);
  }

  protected XMLElement(XMLDocument doc, String namespaceURI, String qualifiedName,
                       String localName)
  {
    super(doc, namespaceURI, qualifiedName, localName);
  }

  /**
   * The qualified name (prefix:localName) of this element.
   */
  public String getQName()
  {
    return getNodeName();
  }

  /**
   * The document this element belongs to.
   */
  public XMLDocument getDocument()
  {
    return (XMLDocument) getOwnerDocument();
  }

  /**
   * The child elements (immediate children only) with the given tag name;
   * "*" matches all.
   */
  public NodeList getChildrenByTagName(String name)
  {
    final List children = new ArrayList();
    for (Node n = getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() == ELEMENT_NODE &&
          ("*".equals(name) || n.getNodeName().equals(name)))
        children.add(n);
    }
    return new NodeList()
    {
      public Node item(int index)
      {
        return (index >= 0 && index < children.size()) ?
          (Node) children.get(index) : null;
      }

      public int getLength()
      {
        return children.size();
      }
    };
  }

  public String getText()
  {
    return getTextContent();
  }
}

// Stand-in for Oracle's oracle.xml.parser.schema.XMLSchemaNode (Oracle XDK): the components of
// one target namespace of a built schema; backed by a Xerces XSModel.
package oracle.xml.parser.schema;

import java.util.ArrayList;
import java.util.List;

import org.apache.xerces.xs.XSAttributeDeclaration;
import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModel;
import org.apache.xerces.xs.XSNamedMap;
import org.apache.xerces.xs.XSNamespaceItem;
import org.apache.xerces.xs.XSNamespaceItemList;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSTypeDefinition;

import org.w3c.dom.Element;

/**
 * The global components of one target namespace.
 */
public class XMLSchemaNode
{
  XMLSchemaNode(XMLSchema schema, String targetNS)
  {
    _schema = schema;
    _targetNS = targetNS;
  }

  /** The target namespace, or null. */
  public String getTargetNS()
  {
    return _targetNS;
  }

  /** The global element declarations (XSDElement). */
  public XSDNode[] getElementSet()
  {
    XSNamedMap map = _components(XSConstants.ELEMENT_DECLARATION);
    XSDNode[] result = new XSDNode[map.getLength()];
    for (int i = 0; i < result.length; i++)
      result[i] = _schema.element((XSElementDeclaration)map.item(i));
    return result;
  }

  /** The global attribute declarations. */
  public XSDAttribute[] getAttributeDeclarations()
  {
    XSNamedMap map = _components(XSConstants.ATTRIBUTE_DECLARATION);
    XSDAttribute[] result = new XSDAttribute[map.getLength()];
    for (int i = 0; i < result.length; i++)
      result[i] = _schema.attribute((XSAttributeDeclaration)map.item(i));
    return result;
  }

  /** The global element declaration with this name, or null. */
  public XSDElement getElement(String name)
  {
    XSElementDeclaration decl =
      _schema.getXSModel().getElementDeclaration(name, _targetNS);
    return (decl == null) ? null : _schema.element(decl);
  }

  /** The global attribute declaration with this name, or null. */
  public XSDAttribute getAttribute(String name)
  {
    XSAttributeDeclaration decl =
      _schema.getXSModel().getAttributeDeclaration(name, _targetNS);
    return (decl == null) ? null : _schema.attribute(decl);
  }

  /** The named type definition with this name, or null. */
  public XSDNode getType(String name)
  {
    XSTypeDefinition def =
      _schema.getXSModel().getTypeDefinition(name, _targetNS);
    return (def == null) ? null : _schema.type(def);
  }

  /** The annotations of the schema documents of this namespace. */
  public Element[] getAnnotations()
  {
    List result = new ArrayList();
    XSNamespaceItemList items = _schema.getXSModel().getNamespaceItems();
    for (int i = 0; i < items.getLength(); i++)
    {
      XSNamespaceItem item = items.item(i);
      String ns = item.getSchemaNamespace();
      if ((ns == null) ? _targetNS == null : ns.equals(_targetNS))
      {
        XSObjectList annotations = item.getAnnotations();
        Element[] elements = _schema.annotations(annotations);
        for (int j = 0; j < elements.length; j++)
          result.add(elements[j]);
      }
    }
    return (Element[])result.toArray(new Element[result.size()]);
  }

  private XSNamedMap _components(short kind)
  {
    XSModel model = _schema.getXSModel();
    return model.getComponentsByNamespace(kind, _targetNS);
  }

  private final XMLSchema _schema;
  private final String _targetNS;
}

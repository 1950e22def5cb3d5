// Stand-in for Oracle's oracle.xml.jaxb.JaxbNode (Oracle XDK JAXB runtime): the base of the
// generated JAXB 1.0 beans, a view over an XMLElement. The generated populateNodeArray
// files each child element into a slot (single elements) or a list (repeated elements);
// the getters turn the slots into beans.
package oracle.xml.jaxb;

import java.util.ArrayList;
import java.util.List;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

/**
 * Base class of the JAXB beans: a bean reads and writes the attributes and
 * children of its element.
 */
public class JaxbNode
{
  public JaxbNode()
  {
  }

  /**
   * A new bean with a new element <code>tag</code> in <code>doc</code>.
   */
  public JaxbNode(String tag, String nsUri, XMLDocument doc)
  {
    _doc = doc;
    if (doc != null)
      _element = (XMLElement) doc.createElementNS(_ns(nsUri), tag);
  }

  /**
   * A bean over an existing element.
   */
  public JaxbNode(XMLElement elem)
  {
    _element = elem;
    _doc = elem.getDocument();
    populateNodeArray(elem);
  }

  public XMLDocument getOwnerDocument()
  {
    return _doc;
  }

  /**
   * Makes the bean of a child node; overridden by beans with repeated children.
   */
  public Object createJaxbNode(XMLNode node)
  {
    return null;
  }

  /**
   * Files the children of <code>node</code> into the slots; overridden by the
   * beans, which call this at the end.
   */
  public void populateNodeArray(XMLNode node)
  {
  }

  /**
   * The names of the children this bean holds, one per slot.
   */
  protected Object[] getSchemaObject()
  {
    return new Object[0];
  }

  public String getJaxbAttr(String name, String nsUri)
  {
    if (_element == null || !_element.hasAttributeNS(_ns(nsUri), name))
      return null;
    return _element.getAttributeNS(_ns(nsUri), name);
  }

  public void setJaxbAttr(String name, String nsUri, String value)
  {
    if (value == null)
    {
      if (_element.hasAttributeNS(_ns(nsUri), name))
        _element.removeAttributeNS(_ns(nsUri), name);
    }
    else
      _element.setAttributeNS(_ns(nsUri), name, value);
  }

  /**
   * Records the text value read from the element of a simple-content bean.
   */
  public void setJaxbValue(String value)
  {
    _value = value;
  }

  public String getJaxbStringValue()
  {
    if (_value == null && _element != null)
      return _element.getTextContent();
    return _value;
  }

  public void setJaxbStringValue(String value)
  {
    _value = value;
    if (_element != null)
      _element.setTextContent(value);
  }

  public Object createSimpleType(String cls, String text)
  {
    if (text == null || "java.lang.Object".equals(cls) ||
        "java.lang.String".equals(cls))
      return text;
    try
    {
      return Class.forName(cls).getConstructor(new Class[] { String.class })
        .newInstance(new Object[] { text });
    }
    catch (Exception e)
    {
      return text;
    }
  }

  /**
   * Files a single child element into slot <code>index</code>.
   */
  public void setNodeArrayValue(int index, XMLNode node)
  {
    _set(index, node);
  }

  /**
   * Adds the bean of a repeated child element to the list in slot
   * <code>index</code>.
   */
  public void setNodeVectorValue(String name, String nsUri, JaxbNode owner,
                                 int index, XMLNode node)
  {
    Object bean = owner.createJaxbNode(node);
    if (bean != null)
      getList(name, nsUri, owner, index).add(bean);
  }

  /**
   * The list of the repeated children in slot <code>index</code>.
   */
  public List getList(String name, String nsUri, JaxbNode owner, int index)
  {
    Object list = _get(index);
    if (!(list instanceof List))
    {
      list = new ArrayList();
      _set(index, list);
    }
    return (List) list;
  }

  /**
   * The bean of the single child in slot <code>index</code>, made with the
   * class of <code>proto</code>; null when there is no such child.
   */
  public Object getElement(String name, String nsUri, JaxbNode proto, int index)
  {
    Object value = _get(index);
    if (value instanceof XMLElement)
    {
      try
      {
        value = proto.getClass().getConstructor(new Class[] { XMLElement.class })
          .newInstance(new Object[] { value });
      }
      catch (Exception e)
      {
        throw new IllegalStateException(e.toString());
      }
      _set(index, value);
    }
    return value;
  }

  /**
   * Sets the single child in slot <code>index</code>: the element of
   * <code>value</code> becomes the child <code>name</code> of this element.
   */
  public void setElement(String name, String nsUri, JaxbNode value, int index)
  {
    Node old = _node(_get(index));
    if (value != null)
    {
      XMLElement elem = value._element;
      if (elem.getOwnerDocument() != _doc)
        elem = (XMLElement) _doc.importNode(elem, true);
      value._element = (XMLElement) _doc.renameNode(elem, _ns(nsUri), name);
      value._doc = _doc;
      if (old != null && old.getParentNode() == _element)
        _element.replaceChild(value._element, old);
      else
        _element.insertBefore(value._element, _nextSibling(index));
    }
    else if (old != null && old.getParentNode() == _element)
      _element.removeChild(old);
    _set(index, value);
  }

  /**
   * The element this bean stands for.
   */
  XMLElement getXMLElement()
  {
    return _element;
  }

  private Node _nextSibling(int index)
  {
    if (_values != null)
    {
      for (int i = index + 1; i < _values.length; i++)
      {
        Node n = _node(_values[i]);
        if (n != null && n.getParentNode() == _element)
          return n;
      }
    }
    return null;
  }

  private static Node _node(Object value)
  {
    if (value instanceof JaxbNode)
      return ((JaxbNode) value)._element;
    return (value instanceof Node) ? (Node) value : null;
  }

  private Object _get(int index)
  {
    return (_values != null && index < _values.length) ? _values[index] : null;
  }

  private void _set(int index, Object value)
  {
    if (_values == null || index >= _values.length)
    {
      Object[] values =
        new Object[Math.max(index + 1, getSchemaObject().length)];
      if (_values != null)
        System.arraycopy(_values, 0, values, 0, _values.length);
      _values = values;
    }
    _values[index] = value;
  }

  private static String _ns(String nsUri)
  {
    return (nsUri == null || nsUri.length() == 0) ? null : nsUri;
  }

  private XMLElement _element;
  private XMLDocument _doc;
  private Object[] _values;
  private String _value;
}

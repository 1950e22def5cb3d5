package oracle.bali.xml.dom.ref;

import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

class AttrNodeRef extends NodeRef
{
  /**
   * A detached attribute has no owner element, so getNodeRef gives a null parent ref here.
   */
  AttrNodeRef(Attr attr)
  {
    this(NodeRefFactory.getNodeRef(attr.getOwnerElement()), 
         attr.getNamespaceURI(),
         DomUtils.getLocalName(attr));
  }

  /**
   * Creates a reference to the specified attribute.
   * @param parentRef A NodeRef referencing the parent node of the attribute.
   *                  Note it can not be an AttrNodeRef.
   * @param namespace The namespace of the attribute, or null if there is none.
   * @param localName The name of the attribute.
   */
  AttrNodeRef(NodeRef parentRef, String namespace, String localName)
  {
    // The parent must be a node path, not another attribute ref, so resolving an attribute never
    // depends on another attribute.
    if (parentRef instanceof AttrNodeRef)
      throw new IllegalArgumentException("Parent node ref for an attr can not "+
                                         "refer to another attr!");
    _parentRef = parentRef;
    _namespace = namespace;
    _localName = localName;
  }
  
  public Node getCorrespondingNode(Document doc)
  {
    // The parent ref must resolve to an Element in doc. Per DOM, a missing attribute gives null.
    Element parentNode = (Element) _parentRef.getCorrespondingNode(doc);
    return parentNode.getAttributeNodeNS(_namespace, _localName);
  }

  public void putCorrespondingNode(Document doc, Node newNode)
  {
    Element parentNode = (Element) _parentRef.getCorrespondingNode(doc);
    // The attribute is stored under newNode's own namespace and name, not the ones held by this
    // ref.
    parentNode.setAttributeNodeNS((Attr)newNode);
  }
  
  public NodeRef getChildNodeRef(Node child)
  {
    throw new UnsupportedOperationException("AttrNode refs can not have children");
  }

  /**
   * Returns the Java expression which evalutates to this node.
   */
  public String getJavaExpression(String docExpression)
  {
    // ( (Element)NodeRefexpr ).getAttributeNodeNS(NS, local)
    StringBuffer BUF = new StringBuffer();
    // For example, with parent expression E, a null namespace and local name "id", this builds
    // ((Element) E).getAttributeNodeNS(null, "id").
    BUF.append("((Element) ");
    BUF.append(_parentRef.getJavaExpression(docExpression));
    BUF.append(").getAttributeNodeNS(");

    if (_namespace == null)
    {
      BUF.append("null");
    }
    else
    {
      BUF.append("\"");
      BUF.append(_namespace);
      BUF.append("\"");
    }

    BUF.append(", \"");
    BUF.append(_localName);
    BUF.append("\")");
    
    return BUF.toString();
  }

  public String toString()
  {
    String ns = _namespace == null ? "" : _namespace + ":";

    return ns + _localName + "@" + _parentRef;
  }
  
  public final boolean equals(Object o)
  {
    if ( o == this )
      return true;
    else if(!(o instanceof AttrNodeRef))
      return false;      
    
    AttrNodeRef grAttr = (AttrNodeRef)o;

    if (!_parentRef.equals(grAttr._parentRef))
      return false;

    // Namespaces match when both are null or equal, and the same rule applies to local names.
    return _eq(_namespace, grAttr._namespace) && _eq(_localName, grAttr._localName);
  }

  private boolean _eq(String s1, String s2)  
  {
    if (s1 == null)
      return s2 == null;
    else
      return s1.equals(s2);
  }

  // NB: If we give this a ref to its parent, someone could conceivably
  // break this by changing the ownerElement that this Attr refers to via
  // DOM L3 "adoptNode".  Adding the cost of checking at every document
  // node sounds pretty expensive, so we store a parent node ref in every
  // AttrNodeRef and ensure at construction time that the parent reference
  // isn't an AttrNodeRef, avoiding trouble.
  private final NodeRef  _parentRef;
  private final String    _namespace;
  private final String    _localName;  
}

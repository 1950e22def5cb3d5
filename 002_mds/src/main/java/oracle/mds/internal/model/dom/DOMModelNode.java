package oracle.mds.internal.model.dom;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.bali.xml.metadata.XmlKey;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.model.ImmutableModelAttribute;
import oracle.mds.internal.model.ModelNode;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

  /**
 *  DOMModelNode is the implementation for a ModelNode of a DOM element and
 *  implements ModelNode.
 *
 *
 */
public class DOMModelNode implements ModelNode
{

 /**
  * ModelDOMNode Constructor.
  *
  * @param anElement DOM Element node
  */
  public DOMModelNode(Element anElement)
  {
    // Equality and hashing follow the wrapped element, so two wrappers of one element are equal.
    mElement = anElement;
  }



  /**
  * Adds a child node to this node. When a new document is loaded to the existing document,
  * the document has to call this method for each node of the new document.
  *
  * @param n child node.
  */
  public void addNode(MDSContext context, ModelNode n)
  {
    // Only element children are accepted. A child that is already in a tree is moved by
    // appendChild. A child from another Document is rejected by the DOM.
    Element element = ((DOMModelNode)n).getContent();
    mElement.appendChild(element);
  }


  /**
  * Adds a text node to this node. When a new document is loaded to the existing document,
  * the document has to call this method for each text node of the new document.
  *
  * @param text text child to be added to this node
  * @param isCData defines if the text node is a regular or CDATA-section text node.
  */
  public void addText(String text, boolean isCData)
  {
    // The text node is created by this element's owner Document, so that appendChild accepts it.
    Document doc = mElement.getOwnerDocument();
    Text aChild = null;

    if (isCData)
    {
      aChild = doc.createCDATASection(text);
    }
    else
    {
      aChild = doc.createTextNode(text);
    }
    mElement.appendChild(aChild);
  }


  /**
   * Decides whether some other object is "equal to" this one.
   *
   * @param object contains the other object to compare
   * @return true if this object is the same as the obj argument; false otherwise.
   */
   public boolean equals(Object object)
  {
    if (object == this)
    {
      return true;
    }

    if (object == null)
    {
      return false;
    }

    // Requires the exact same class, so subclasses never compare equal to this class.
    if (getClass() != object.getClass())
    {
      return false;
    }
    else
    {
      DOMModelNode otherDOMModelNode = (DOMModelNode)object;
      if (mElement.equals(otherDOMModelNode.getContent()))
      {
        return true;
      }
    }

    return false;
  }


 /**
  * Get the value of an attribute.
  *
  * @param namespace String
  * @param localName String
  *
  * @return Object
  */
  public Object getAttribute(MDSContext context, String namespace, String localName)
  {
    // The DOM result is returned unchanged. An absent attribute is reported as the DOM reports it,
    // not mapped to null.
    return mElement.getAttributeNS(namespace, localName);
  }


  /**
   * Returns all attributes of this node.
   *
   * @return an iterator over all attributes of this node.
   */
  public Iterator  getAttributeNodes()
  {
    // The iterator walks a list copied from the live NamedNodeMap. Later attribute changes do not
    // affect it, and removing through it does not touch the element.
    ArrayList attributes = new ArrayList();

    NamedNodeMap namedNodeMap = mElement.getAttributes();

    for (int i=0; i<namedNodeMap.getLength(); i++)
    {
       Attr attribute = (Attr)namedNodeMap.item(i);
       ImmutableModelAttribute modelAttribute = new DOMModelAttribute(attribute);
       attributes.add(modelAttribute);
     }

    return attributes.iterator();
  }

  /**
  * Returns the DOM element wrapped by this node.
  *
  * @return the DOM element.
  */
   public Element getContent()
  {
    return mElement;
  }


  /**
   * Return data of the node.
   * @return data of the node.
   */
   public String getData()
  {
    // An element has no character data of its own.
    throw new UnsupportedOperationException();
  }


 /**
  * Returns the local name.
  *
  * @return local name.
  */
  public String getName()
  {
    // Elements created without a namespace have a null local name, so the tag name is used.
    String name = mElement.getLocalName();
    if (name == null)
    {
      name = mElement.getTagName();
    }

    return name;
  }

  /**
  * Returns the namespace.
  *
  * @return namespace.
  */
  public String getNamespace()
  {
    return mElement.getNamespaceURI();
  }

  /**
 * Get the nodes type.
 *
 * @return short
 */
  public short getNodeType()
  {
    return Node.ELEMENT_NODE;
  }

  /**
   * Returns the prefix.
   *
   * @return the prefix.
   */
  public String getPrefix()
  {
    return mElement.getPrefix();
  }


  /**
   * Returns the QName, i.e. Name.
   *
   * @return the QName, i.e. Name.
   */
  public String getQName()
  {
    return mElement.getTagName();
  }


  /**
   * Returns a hash code that is consistent with the DOM element hash code.
   *
   * @return the hash code for that object.
   */
   public int hashCode()
  {
    // Matches equals, which also compares the wrapped element.
    return mElement.hashCode();
  }


 /**
   * Sets an attribute.
   *
   * @param namespace String
   * @param attribute String
   * @param value String
   */
  public void setAttribute(MDSContext context, String namespace, String attribute, Object value)
  {
    // Any value is stored as its toString(). A null value is passed through to the DOM unchanged.
    String valueAsString = null;
    if (value != null)
    {
      valueAsString = value.toString();
    }

    // The attribute argument is a qualified name, such as "p:local". A null namespace means no
    // namespace.
    mElement.setAttributeNS(namespace, attribute, valueAsString);
  }


  public void removeAttribute(MDSContext context, String namespace, String localName)
  {
    mElement.removeAttributeNS(namespace, localName);
  }

  /**
   * DOM models produce no XmlKey.
   */
  public XmlKey getXmlKey()
  {
    throw new UnsupportedOperationException();
  }

//
// --------------------- Instance variables ---------------
//

  /**
   * Element.
   */
  private Element  mElement;


} //end of DOMModelNode

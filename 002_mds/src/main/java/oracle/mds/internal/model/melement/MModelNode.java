package oracle.mds.internal.model.melement;

import java.util.Iterator;

import oracle.bali.xml.metadata.XmlKey;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.melement.MElementImpl;
import oracle.mds.internal.melement.MTextImpl;
import oracle.mds.internal.model.ModelNode;
import oracle.mds.melement.MElement;
import oracle.mds.melement.MNode;

import org.w3c.dom.Node;

/**
 * Wraps a single MNode as a ModelNode. The element operations cast the wrapped node to
 * MElementImpl or MElement, so calling them on a text node throws ClassCastException.
 */
public class MModelNode
           implements ModelNode
{
  public MModelNode(
    MNode node)
  {
    mNode = node;
  }

  /**
   * Adds a child node.
   *
   * @param context The session context.
   * @param mdsNode The node to add.
   */
  public void addNode(
    MDSContext context,
    ModelNode  mdsNode)
  {
    // The argument must also be an MModelNode. Its wrapped content is attached, not the wrapper
    // itself.
    MElementImpl melement = (MElementImpl)mNode; 
    
    melement.addNode(((MModelNode)mdsNode).getContent());     
  }

  public boolean equals (Object object)
  {
    if (object == this)
    {
      return true;
    }

    if (object == null)
    {
      return false;
    }

    // An exact class match is required, so a subclass instance never equals an MModelNode, even
    // with the same content.
    if (getClass() != object.getClass())
    {
      return false;
    }

    // Equality is delegated to the wrapped node. This matches hashCode, which also uses the
    // wrapped node.
    MModelNode rhs =
      (MModelNode)object;

    // TODO: Does MElement.equals() compare hierarchy? E.g. namespace?
    if (mNode.equals(rhs.getContent()))
    {
      return true;
    }

    return false;
  }

  /**
   *  Returns the content of this node.
   *  @return The actual content of this node.
   */
  public oracle.mds.melement.MNode getContent()
  {
    return mNode;
  }

  public String getData()
  {
      // Only text and CDATA nodes carry data. For every other node type the result is null.
      short nodeType = mNode.getNodeType();

      String content = null;
      
      if (nodeType == Node.TEXT_NODE || nodeType == Node.CDATA_SECTION_NODE)
      {
          MTextImpl mTextImpl = (MTextImpl)mNode;
          content = mTextImpl.getData();
      }
      
      return content;
  }

  /**
   *  Returns the hash code value for this object.
   *
   *  @return The hash code value for this object.
   *
   */
  public int hashCode()
  {
    // Must stay consistent with equals, which compares the wrapped nodes.
    return mNode.hashCode();
  }

  /**
   * Adds a child text node.
   * @param text The text fragment.
   * @param cdata Whether the text is a CDATA section.
   */
  public void addText(String text, boolean cdata)
  {
    ((MElementImpl)mNode).addText(text, cdata);
  }

  public void setAttribute(
      MDSContext context, 
      String namespace, 
      String name, 
      Object value)
    {
      ((MElementImpl)mNode).setAttribute(namespace, name, value);
    }

  public void removeAttribute(
    MDSContext context, 
    String namespace, 
    String name)
  {
    ((MElementImpl)mNode).removeAttribute(namespace, name);
  }

  /**
   * Returns the value for an attribute with the specified
   * namespace URI and name.
   * @param namespace The namespace URI of the attribute.
   * @param name The name of the attribute.
   * @return The attribute value if it exists; null otherwise.
   */
  public Object getAttribute(
    MDSContext context, 
    String namespace, 
    String name)
  {
    return ((MElementImpl)mNode).getAttribute(namespace, name);
  }

  /**
   *  Returns an iterator of attributes for this node.
   *
   *  @return object iterator of attributes for this node.
   */
  public Iterator getAttributeNodes()
  {
    Iterator attributeList = null;
    // Elements return their attribute list and text nodes delegate to MTextImpl. Every other node
    // type throws UnsupportedOperationException instead of returning null.
    if (mNode.getNodeType() == Node.ELEMENT_NODE)
    {
      attributeList = ((MElementImpl)mNode).getAttributeList(false);
    }
    else if (mNode.getNodeType() == Node.TEXT_NODE)
    {
      return ((MTextImpl)mNode).getAttributeNodes();
    }
    else if (mNode.getNodeType() != Node.ELEMENT_NODE &&
             mNode.getNodeType() != Node.TEXT_NODE)
    {
      throw new UnsupportedOperationException();
    }
    
    return attributeList;
  }

  
  /**
   *  Returns the local name of this node.
   *
   *  @return The local name of this node.
   */
  public String getName()
  {
    return ((MElement)mNode).getLocalName();
  }

  /**
   *  Returns the namespace URI of this node.
   *
   *  @return The namespace URI of this node.
   */
  public String getNamespace()
  {
    return ((MElement)mNode).getNamespaceURI();
  }

  /**
   * Returns the node type.
   * @return The node type.
   */
  public short getNodeType()
  {
    return mNode.getNodeType();
  }

  /**
   * Returns the prefix of the node.
   * @return The prefix of the node.
   */
  public String getPrefix()
  {
    return ((MElement)mNode).getPrefix();
  }

  /**
   * Returns the fully qualified name of this node.
   * @return The fully qualified name of this node.
   */
  public String getQName()
  {
    return ((MElement)mNode).getQName();
  }

  public XmlKey getXmlKey()
  {
    return ((MElementImpl)mNode).getXmlKey();
  }

  private oracle.mds.melement.MNode mNode;
    
}

package oracle.bali.xml.dom.ref;

import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Attr;
import org.w3c.dom.Node;

public class NodeRefFactory
{
  /**
   * Returns an instance of NodeRef for the specified node.
   * @param node The node to find a reference to. Can be null.
   * @return A NodeRef to the node. If node is null passed in, then
   *         null is returned.
   * @throws IllegalArgumentException If the node is not in a document
   *                                  hierarchy.
   */
  public static NodeRef getNodeRef(Node node)
  {
    // Null in, null out.
    if (node == null)
    {
      return null;
    }
    
    // Attributes are tested first because they are not children and have no child index. The
    // document always maps to the shared DocumentRef.
    if (node.getNodeType() == Node.ATTRIBUTE_NODE)
    {
      return new AttrNodeRef((Attr) node);      
    }
    else if (node.getNodeType() == Node.DOCUMENT_NODE)
    {
      return DocumentRef.INSTANCE;
    }
    else if (!DomUtils.isInDocumentHierarchy(node))
    {
      throw new IllegalArgumentException("node " + node + " not in hierarchy!");
    }
    else
    {
      return new RegularNodeRef(node);
    }
  }

  /**
   * Returns a node ref whose parent is the NodeRef parentRef
   * and which references the given node by its index in the
   * parent node referred to by parentRef. Attribute nodes are
   * referenced by namespace and local name instead.
   * @param parentRef The parent NodeRef.
   * @param node The node to reference; its index is calculated
   *        by DomUtils.getChildIndex().
   * @return A NodeRef which can record the tree path to get from the parent
   *         to a child at a particular index.
   * @throws NullPointerException     If node is null.
   */
  public static NodeRef getNodeRef(NodeRef parentRef, Node node)
  {
    // A null node throws NullPointerException. The index is taken from the node's current place,
    // and nothing checks that parentRef actually refers to its parent.
    if (node.getNodeType() == Node.ATTRIBUTE_NODE)
    {
      return getAttrRef(parentRef, (Attr) node);
    }
    else
    {
      // parentRef must be a NonAttrNodeRef, otherwise the RegularNodeRef constructor throws
      // ClassCastException.
      return new RegularNodeRef(parentRef, DomUtils.getChildIndex(node));      
    }
  }

  /** Convenience method for getAttrRef(NodeRef, Attr) */
  public static NodeRef getAttrRef(Node parentNode, Attr attr)
  {
    return getAttrRef(getNodeRef(parentNode), attr);
  }
  
  /** Convenience method to get a NodeRef for an Attr. */
  public static NodeRef getAttrRef(NodeRef parentRef, Attr attr)
  {
    return getAttrRef(parentRef, attr.getNamespaceURI(), DomUtils.getLocalName(attr));
  }
  
  /**
   * Convenience method to create an AttrNodeRef
   * @param parentRef The NodeRef corresponding to the node which contains
   *                  the specified attribute.
   * @param namespace The namespace of the attribute, or null if there is none.
   * @param localName The name of the attribute. Note it must be an unprefixed
   *                  name.
   */
  public static NodeRef getAttrRef(NodeRef parentRef, String namespace, 
                                   String localName)
  {
    return new AttrNodeRef(parentRef, namespace, localName);
  }

  private NodeRefFactory()
  {  
  }
}

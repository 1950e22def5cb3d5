package oracle.bali.xml.dom.traversal;

import org.w3c.dom.Node;

/**
 * Implementation of TreeTraversal that directly uses the child-related 
 * Node methods.
 */
public class DocumentTreeTraversal extends TreeTraversal
{

  /**
   * Singleton Node traversal strategy instance for actual DOM
   * implementations.
   */
  public final static DocumentTreeTraversal INSTANCE = 
    new DocumentTreeTraversal();

  /**
   * Implemented according to the rules of the Node hierarchy.
   * @see org.w3c.dom.Node
   */
  public Node getParentNode(Node node)
  {
    return node.getParentNode();
  }

  /**
   * Implemented according to the rules of the Node hierarchy.
   * @see org.w3c.dom.Node
   */
  public Node getFirstChild(Node node)
  {
    return node.getFirstChild();
  }

  /**
   * Implemented according to the rules of the Node hierarchy.
   * @see org.w3c.dom.Node
   */
  public Node getLastChild(Node node)
  {
    return node.getLastChild();
  }

  /**
   * Implemented according to the rules of the Node hierarchy.
   * @see org.w3c.dom.Node
   */
  public Node getNextSibling(Node node)
  {
    return node.getNextSibling();
  }

  /**
   * Implemented according to the rules of the Node hierarchy.
   * @see org.w3c.dom.Node
   */
  public Node getPreviousSibling(Node node)
  {
    return node.getPreviousSibling();
  }

  /**
   * Indexes the child NodeList directly instead of walking siblings; an index outside 0 to
   * length-1 yields null, as NodeList.item specifies.
   */
  public Node getChild(Node node, int index)
  {
    return node.getChildNodes().item(index);
  }

  /**
   * Reads the NodeList length rather than counting siblings one by one as the inherited default
   * does.
   */
  public int getChildCount(Node node)
  {
    return node.getChildNodes().getLength();
  }

  /**
   * Protected so subclasses can extend this strategy while other callers share INSTANCE.
   */
  protected DocumentTreeTraversal()
  {
  }
}

package oracle.bali.xml.dom.traversal;

import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;

/**
 * TreeWalker providing methods for iterating and traversing a tree which
 * is linked via direct instances of Node.
 * <p>
 * The DomTreeWalker cursor-related methods are implemented by an
 * internal delegation to NodeFilterTreeTraversal, which contains the
 * raw generalized implementation.
 * @see NodeFilterTreeTraversal
 */
public class DomTreeWalker extends TreeTraversalTreeWalker
{
  /**
   * Create a DomTreeWalker for the given <code>root</code>.  Cursor-related
   * methods are implemented according to the DOM filtering specification.
   * @param rootNode the root to be viewed by this TreeWalker
   * @param whatToShow a bit-set as defined by the DOM filtering
   *  specification
   * @param filter a NodeFilter object, or null if no filter is provided
   *  (in which case all nodes will be accepted)
   */
  public DomTreeWalker(Node rootNode, int whatToShow, NodeFilter filter)
  {
    // Only the root is required; a null filter is allowed and means every node passing whatToShow
    // is accepted.
    if ( rootNode == null )
      throw new IllegalArgumentException("No root filter node provided");
    _rootNode = rootNode;
    // The two-argument constructor leaves the underlying traversal null, so the plain DOM tree
    // from DocumentTreeTraversal is the one filtered.
    _strategy = 
      new NodeFilterTreeTraversal(whatToShow, filter);
  }

  public Node getRoot()
  {
    return _rootNode;
  }

  public int getWhatToShow()
  {
    return _strategy.getWhatToShow();
  }

  public NodeFilter getFilter()
  {
    return _strategy.getNodeFilter();
  }

  protected TreeTraversal getTreeTraversal()
  {
    return _strategy;
  }

//
// Private Fields
//

  private Node _rootNode;
  private NodeFilterTreeTraversal _strategy;
}

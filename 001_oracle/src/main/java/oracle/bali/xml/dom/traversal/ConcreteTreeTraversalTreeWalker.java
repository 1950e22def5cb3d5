package oracle.bali.xml.dom.traversal;

import org.w3c.dom.Node;

/**
 * Concrete TreeWalker which can wrap an arbitrary TreeTraversal
 * strategy.  TreeWalker providing methods for iterating and traversing a
 * tree which is linked via direct instances of Node, where the
 * individual behavior traversing the tree is provided by a
 * TreeTraversal instance.
 * @see TreeTraversal
 * @see TreeTraversalTreeWalker
 * @see DomTreeWalker
 */
public class ConcreteTreeTraversalTreeWalker extends TreeTraversalTreeWalker
{
  /**
   * Create a ConcreteTreeTraversalTreeWalker for the given TreeTraversal
   * and with the supplied <code>root</code> for the traversal. 
   * Cursor-related methods are implemented by the supplied traversal strategy.
   * @param traversal the tree traversal strategy to use for this walker
   * @param root the root of the tree to be viewed by this TreeWalker
   */
  public ConcreteTreeTraversalTreeWalker(TreeTraversal traversal, Node root)
  {
    // Both values are kept as given for the walker's lifetime; a null root or traversal is not
    // rejected here.
    _root = root;
    _traversal = traversal;
  }

  public Node getRoot()
  {
    return _root;
  }
  
  /**
   * Every cursor move of this walker goes through this strategy, and the same instance is always
   * returned because the field is final.
   */
  protected TreeTraversal getTreeTraversal()
  {
    return _traversal;
  }

//
// Private Fields
//

  private final Node _root;
  private final TreeTraversal _traversal;
}

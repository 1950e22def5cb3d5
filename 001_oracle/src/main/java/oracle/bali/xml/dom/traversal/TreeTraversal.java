package oracle.bali.xml.dom.traversal;

import org.w3c.dom.Node;

/**
 * Abstract class describing the traversal behavior needed to move around
 * a Node tree, inspired by (but drastically reduced from) the
 * <link href="http://www.w3.org/TR/DOM-Level-2-Traversal-Range/">
 * Filtered Tree Walker model described by the DOM Level 2 specification</link>.
 * <p>
 * Instances of TreeTraversal are expected to traverse a document tree,
 * but TreeTraversal implementations are not required to employ the same
 * traversal strategy provided by the
 * Node.get[First|Last]Child / get[Next|Previous]Sibling methods.
 * Note that the default "getChild" and "getChildCount" methods iterate
 * using getFirstChild and getNextSibling.  To improve performance,
 * subclasses may implement their own getChild and getChildCount.
 * @see FilteredTreeTraversal
 */
public abstract class TreeTraversal 
{

  /** 
   * Method to get the parent Node of a given input.
   */
  public abstract Node getParentNode(Node node);

  /** 
   * Method to get the first child Node of a given input.
   */
  public abstract Node getFirstChild(Node node);

  /** 
   * Method to get the last child Node of a given input.
   */
  public abstract Node getLastChild(Node node);

  /** 
   * Method to get the next-sibling Node of a given input.
   */
  public abstract Node getNextSibling(Node node);

  /** 
   * Method to get the previous-sibling Node of a given input.
   */
  public abstract Node getPreviousSibling(Node node);

  /** 
   * Method to get the previous- or next-sibling Node of a given input
   * depending on the value of <code>previous</code>.  Equivalent to
   * calling the <code>getPreviousSibling</code> or <code>getNextSibling</code>
   * methods.
   * @param node the node to find a sibling of
   * @param previous true if a previous-sibling is required, false if next
   * @return the previous or next sibling of the <code>node</code>,
   *  or null if there is no such sibling
   * @see #getNextSibling(Node)
   * @see #getPreviousSibling(Node)
   */
  public final Node getSibling(Node node, boolean previous)
  {
    return previous ? getPreviousSibling(node) : getNextSibling(node);
  }

  /** 
   * Method to get an indexed child Node of a given input Node.  If no such Node 
   * exists, this method returns null. 
   * The default implementation is to iterate through the sibling nodes, so 
   * subclasses are encouraged to override this with a more efficient 
   * method. 
   * @param node the input Node
   * @param index the input index
   * @return the indexed child Node of a given Node
   */ 
  public Node getChild(Node node, int index)
  {
    Node curr = getFirstChild(node);
    // Takes index steps from the first child. A negative index returns the first child, and an
    // index at or past the child count returns null.
    for ( ; index > 0; index-- )
    {
      if ( curr == null )
        return null;
      curr = getNextSibling(curr);
    }
    return curr;
  }

  /** 
   * Method to get the number children belonging to a given input node.
   * The default implementation is to iterate through the sibling nodes,
   * so subclasses are encouraged to override this with a more efficient 
   * method.
   * @param node the input Node
   * @return the number of children Node of a given Node
   */ 
  public int getChildCount(Node node)
  {
    // Null is rejected here, while getChild passes null straight to getFirstChild.
    if ( node == null )
      throw new IllegalArgumentException("No parent Node specified");
    int count = 0;
    // Costs one getNextSibling call per child.
    for ( Node curr = getFirstChild(node); curr != null; 
          curr = getNextSibling(curr) )
    {
      count++;
    }
    return count;
  }

  /** 
   * Returns a node which would be retrieved by the traversal method
   * for the previous node in document order, i.e.
   * {@link org.w3c.dom.traversal.TreeWalker#previousNode} for DOM trees.
   * @param node the input Node
   * @see org.w3c.dom.traversal.TreeWalker#previousNode
   * @see #getNextNode(Node)
   */
  public Node getPreviousNode(Node node)
  {
    // The previous node in document order is the deepest last descendant of the previous sibling,
    // or the parent if there is none. Example: A holds B(C, D) then E; the previous node of E is
    // D.
    Node previous = getPreviousSibling(node);
    if ( previous != null )
    {
      Node curr = previous;
      do {
        previous = curr;
        curr = getLastChild(previous);
      } while ( curr != null );
    }
    else
      previous = getParentNode(node);

    return previous;
  }
  
  /** 
   * Returns a node which would be retrieved by the traversal method
   * for the next node in document order, i.e.
   * {@link org.w3c.dom.traversal.TreeWalker#nextNode} for DOM trees.
   * @param node the input Node
   * @see org.w3c.dom.traversal.TreeWalker#nextNode
   * @see #getPreviousNode(Node)
   */
  public Node getNextNode(Node node)
  {
    // The next node is the first child if there is one. Otherwise it is the next sibling of this
    // node or of its nearest ancestor that has one, so from D in A(B(C, D), E) it is E.
    Node next = getFirstChild(node);
    if ( next == null )
    {
      next = getNextSibling(node);
      // The climb has no root bound; it stops only when getParentNode returns null, and null means
      // the end of the tree.
      for ( Node curr = node; next == null && curr != null;  )
      {
        curr = getParentNode(curr);
        if ( curr != null )
          next = getNextSibling(curr);
      }
    }
    return next;
  }

  /** 
   * Returns a node which would be retrieved by the traversal method
   * for the previous or next node in document order based on the
   * value of <code>previous</code>.
   * @param node the input Node
   * @param previous true if previous node in document order is required,
   *  false if next node is required.
   * @see #getSibling(Node,boolean)
   */
  public final Node getNode(Node node, boolean previous)
  {
    return previous ? getPreviousNode(node) : getNextNode(node);
  }

  protected TreeTraversal()
  {
  }
}

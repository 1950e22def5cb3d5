package oracle.bali.xml.dom.traversal;

import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;

/**
 * Abstract implementation of a TreeTraversal that filters the tree
 * of nodes provided by the traversal returned from
 * <code>getBeforeTraversal</code>.
 * Subclasses need only implement method <code>acceptNode</code>
 * to describe the filter, and may override <code>getBeforeTraversal</code>
 * to supply the tree to be filtered.
 * <p>
 * The method <code>acceptNode</code> must adhere to the behavior expected
 * by the TreeWalker specification.  In particular, the return value
 * must be NodeFilter.FILTER_ACCEPT, NodeFilter.FILTER_SKIP, or
 * NodeFilter.FILTER_REJECT.
 * @see TreeTraversal
 */
public abstract class FilteredTreeTraversal extends TreeTraversal
{
  /**
   * Navigate upwards until the first ancestor node that is accepted by the
   * filter, or null if no such ancestor exists.
   */
  public Node getParentNode(Node node)
  {
    // The starting node itself is never tested. Skipped and rejected ancestors are both climbed
    // past, and null is returned once the top is passed without an accepted ancestor.
    TreeTraversal beforeTraversal = getBeforeTraversal();
    Node curr = node;
    Node parent = null;
    while ( curr != null )
    {
      parent = beforeTraversal.getParentNode(curr);
      if ( parent != null )
      {
        if ( NodeFilter.FILTER_ACCEPT == acceptNode(parent) )
          break;
      }

      curr = parent;
    }
    return parent;
  }

  /**
   * Extract the first child of the given node, according to the 
   * rules of the DOM specification regarding TreeWalker.firstChild,
   * or null if no such child exists.
   */
  public Node getFirstChild(Node node)
  {
    // Null input gives null, so a caller may pass the result of an earlier lookup without checking
    // it.
    if ( node == null )
      return null;
    Node first = null;
    TreeTraversal beforeTraversal = getBeforeTraversal();
    Node uncheckedChild = beforeTraversal.getFirstChild(node);
    if ( uncheckedChild != null )
    {
      Node currUncheckedChild = uncheckedChild;
      do
      {
        // REJECT drops the child and its whole subtree, while SKIP hides only the child, so its
        // own children are searched in its place.
        short filterState = acceptNode(currUncheckedChild);
        if ( filterState == NodeFilter.FILTER_ACCEPT )
          // this child is the first child according to the view filter
          return currUncheckedChild;
        if ( filterState == NodeFilter.FILTER_SKIP )
        {
          // this child is skipped, but its own children may be visible
          first = getFirstChild(currUncheckedChild);
          if ( first != null )
            return first;
        }

        // look for the next child
        currUncheckedChild = 
          beforeTraversal.getNextSibling(currUncheckedChild);
      } while ( currUncheckedChild != null );
    }
    return null;
  }

  /**
   * Extract the last child of the given node, according to the 
   * rules of the DOM specification regarding TreeWalker.lastChild,
   * or null if no such child exists.
   */
  public Node getLastChild(Node node)
  {
    if ( node == null )
      return null;
    Node last = null;
    TreeTraversal beforeTraversal = getBeforeTraversal();
    Node uncheckedChild = beforeTraversal.getLastChild(node);
    if ( uncheckedChild != null )
    {
      Node currUncheckedChild = uncheckedChild;
      do
      {
        short filterState = acceptNode(currUncheckedChild);
        if ( filterState == NodeFilter.FILTER_ACCEPT )
          // this child is the last child according to the view filter
          return currUncheckedChild;
        if ( filterState == NodeFilter.FILTER_SKIP )
        {
          // this child is skipped, but its own children may be visible
          last = getLastChild(currUncheckedChild);
          if ( last != null )
            return last;
        }

        // look for the previous child
        currUncheckedChild = 
          beforeTraversal.getPreviousSibling(currUncheckedChild);
      } while ( currUncheckedChild != null );
    }
    return null;
  }

  /**
   * Extract the next sibling of the given node, according to the 
   * rules of the DOM specification regarding TreeWalker.nextSibling,
   * or null if no such sibling exists.
   */
  public Node getNextSibling(Node node)
  {
    TreeTraversal beforeTraversal = getBeforeTraversal();
    Node next = beforeTraversal.getNextSibling(node);
    if ( next != null )
      next = _nextSibling(next);
    // With no visible sibling left, climb through a skipped parent, because in the filtered view
    // that parent's later siblings are this node's siblings. An accepted or rejected parent ends
    // the search.
    if (next == null)
    {
      // Example: skipped A holds x and y, and B follows A. The next sibling of y is null in the
      // raw tree, A is SKIP, so the result is getNextSibling(A), which is B.
      Node parent = beforeTraversal.getParentNode(node);
      if ( parent != null &&
           NodeFilter.FILTER_SKIP == acceptNode(parent) )
        next = getNextSibling(parent);
    }
    return next;
  }
  
  /**
   * Extract the previous sibling of the given node, according to the 
   * rules of the DOM specification regarding TreeWalker.previousSibling,
   * or null if no such sibling exists.
   */
  public Node getPreviousSibling(Node node)
  {
    TreeTraversal beforeTraversal = getBeforeTraversal();
    Node prev = beforeTraversal.getPreviousSibling(node);
    if ( prev != null )
      prev = _previousSibling(prev);
    // Mirror of getNextSibling: a skipped parent's earlier siblings become this node's previous
    // siblings.
    if ( prev == null )
    {
      Node parent = beforeTraversal.getParentNode(node);
      if ( parent != null &&
           NodeFilter.FILTER_SKIP == acceptNode(parent) )
        prev = getPreviousSibling(parent);
    }
    return prev;
  }

  /**
   * All subclasses must provide this method to specify whether a node
   * is accepted by the filter.
   * @see org.w3c.dom.traversal.NodeFilter#acceptNode
   */
  protected abstract short acceptNode(Node node);

  /**
   * Return the TreeTraversal which leads to the tree that is to be
   * filtered.  The default implementation returns
   * DocumentTreeTraversal.INSTANCE.
   * @see DocumentTreeTraversal
   */
  protected TreeTraversal getBeforeTraversal()
  {
    return DocumentTreeTraversal.INSTANCE;
  }

  /**
   * Null input yields null, which also covers a skipped node that has no visible children.
   */
  private Node _previousSibling(Node sibling)
  {
    if ( sibling == null )
      return null;

    Node prev;
    Node currSibling = sibling;
    TreeTraversal beforeTraversal = getBeforeTraversal();
    do
    {
      short filterState = acceptNode(currSibling);
      if ( filterState == NodeFilter.FILTER_ACCEPT )
        // we found a previous sibling
        return currSibling;
      if ( filterState == NodeFilter.FILTER_SKIP )
      {
        // this node was skipped - look among its children, last first
        prev = _previousSibling(getLastChild(currSibling));
        if ( prev != null )
          return prev;
      }

      // look for the previous sibling
      currSibling = beforeTraversal.getPreviousSibling(currSibling);
    } while ( currSibling != null );

    return null;
  }

  private Node _nextSibling(Node sibling)
  {
    if (sibling == null)
      return null;

    Node next;
    Node currSibling = sibling;
    TreeTraversal beforeTraversal = getBeforeTraversal();
    do
    {
      short filterState = acceptNode(currSibling);
      if ( filterState == NodeFilter.FILTER_ACCEPT )
        // we found a next sibling
        return currSibling;
      if ( filterState == NodeFilter.FILTER_SKIP )
      {
        // this node was skipped - look among its children, first first
        next = _nextSibling(getFirstChild(currSibling));
        if ( next != null )
          return next;
      }

      // look for the next sibling
      currSibling = beforeTraversal.getNextSibling(currSibling);
    } while ( currSibling != null );

    return null;
  }
}

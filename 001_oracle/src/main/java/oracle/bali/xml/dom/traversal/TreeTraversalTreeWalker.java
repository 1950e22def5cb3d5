package oracle.bali.xml.dom.traversal;

import org.w3c.dom.DOMException;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.TreeWalker;

/**
 * Abstract TreeWalker whose cursor moves through the tree as seen by a
 * TreeTraversal strategy, never leaving the subtree of its root.
 * Subclasses supply the root and the traversal.
 * @see TreeTraversal
 */
public abstract class TreeTraversalTreeWalker implements TreeWalker
{
  public abstract Node getRoot();

  /**
   * Returns the traversal strategy used to move the cursor.
   */
  protected abstract TreeTraversal getTreeTraversal();

  public int getWhatToShow()
  {
    return NodeFilter.SHOW_ALL;
  }

  public NodeFilter getFilter()
  {
    return null;
  }

  public boolean getExpandEntityReferences()
  {
    return false;
  }

  public Node getCurrentNode()
  {
    return (_currentNode != null) ? _currentNode : getRoot();
  }

  public void setCurrentNode(Node currentNode)
  {
    if (currentNode == null)
    {
      throw new DOMException(DOMException.NOT_SUPPORTED_ERR,
                             "The current node can not be null");
    }
    _currentNode = currentNode;
  }

  public Node parentNode()
  {
    Node current = getCurrentNode();
    if (current == getRoot())
    {
      return null;
    }
    return _moveTo(getTreeTraversal().getParentNode(current));
  }

  public Node firstChild()
  {
    return _moveTo(getTreeTraversal().getFirstChild(getCurrentNode()));
  }

  public Node lastChild()
  {
    return _moveTo(getTreeTraversal().getLastChild(getCurrentNode()));
  }

  public Node previousSibling()
  {
    Node current = getCurrentNode();
    if (current == getRoot())
    {
      return null;
    }
    return _moveTo(getTreeTraversal().getPreviousSibling(current));
  }

  public Node nextSibling()
  {
    Node current = getCurrentNode();
    if (current == getRoot())
    {
      return null;
    }
    return _moveTo(getTreeTraversal().getNextSibling(current));
  }

  public Node previousNode()
  {
    Node current = getCurrentNode();
    if (current == getRoot())
    {
      return null;
    }
    TreeTraversal traversal = getTreeTraversal();
    Node previous = traversal.getPreviousSibling(current);
    if (previous != null)
    {
      // the last node in document order below the previous sibling
      for (Node last = traversal.getLastChild(previous); last != null;
           last = traversal.getLastChild(previous))
      {
        previous = last;
      }
    }
    else
    {
      previous = traversal.getParentNode(current);
    }
    return _moveTo(previous);
  }

  public Node nextNode()
  {
    Node current = getCurrentNode();
    TreeTraversal traversal = getTreeTraversal();
    Node next = traversal.getFirstChild(current);
    Node root = getRoot();
    for (Node curr = current; (next == null) && (curr != null) && (curr != root);
         curr = traversal.getParentNode(curr))
    {
      next = traversal.getNextSibling(curr);
    }
    return _moveTo(next);
  }

  // moves the cursor if the node exists; returns the node
  private Node _moveTo(Node node)
  {
    if (node != null)
    {
      _currentNode = node;
    }
    return node;
  }

  private Node _currentNode;
}

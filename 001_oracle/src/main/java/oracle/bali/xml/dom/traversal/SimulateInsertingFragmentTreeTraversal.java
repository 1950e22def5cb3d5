package oracle.bali.xml.dom.traversal;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A TreeTraversal that simulates the result of inserting a list of
 * nodes at a given DomPosition, without actually inserting them.
 * <p>
 * Only the normal Node-traversal methods are simulated; nodes outside
 * the simulated children and the real tree are navigated through their
 * own DOM methods.
 * @see org.w3c.dom.Node
 */
public final class SimulateInsertingFragmentTreeTraversal extends TreeTraversal
{

  /**
   * Create a TreeTraversal which simulates the insertion of a DocumentFragment
   * into a given simulatedParent.  The DocumentFragment's child nodes
   * are not disturbed in any way.
   * 
   * @param simulatedParent the parent which will be used for traversal
   *  
   * @param fragment a fragment whose child nodes appear to be inserted
   *  inside simulatedParent
   */
  public SimulateInsertingFragmentTreeTraversal(Element simulatedParent, 
                                                DocumentFragment fragment)
  {
    // The fragment's children are listed once here and copied again by the other constructor, so
    // later changes to the fragment are not reflected.
    this(DomPositionFactory.inside(simulatedParent), 
         DomUtils.nodeListToList(fragment.getChildNodes()));
  }

  /**
   * Create a TreeTraversal which simulates the insertion of
   * otherChildren at the given simulatedPosition.  The list is
   * copied, so the caller's list is not altered.
   * 
   * @param simulatedPosition the position which will be used for traversal
   *  
   * @param otherChildren the nodes which will appear to be inserted
   *  at simulatedPosition
   *  
   * @throws IllegalArgumentException if simulatedPosition or otherChildren is null.
   */
  public SimulateInsertingFragmentTreeTraversal(DomPosition simulatedPosition,
                                                List otherChildren)
  {
    if ( simulatedPosition == null || otherChildren == null )
      throw new IllegalArgumentException("null argument");
    _position = simulatedPosition;
    // Copied so changes to the caller's list do not alter the simulated children. Fake nodes are
    // later found with contains and indexOf, so equals decides membership.
    _fakeChildren = new ArrayList(otherChildren);
  }

  public Node getFirstChild(Node parent)
  {
    return ( _isPositionContainer(parent) && _fakeStartAtFirstChild() ) ?
            _firstFakeChild() : parent.getFirstChild();
  }

  public Node getLastChild(Node parent)
  {
    if ( _isPositionContainer(parent) && _fakeEndAtLastChild() )
    {
      Node last = _lastFakeChild();
      if ( last != null )
        return last;
    }

    return parent.getLastChild();
  }

  public Node getParentNode(Node child)
  {
    // Any listed node reports the position's container as its parent, whatever its real parent is.
    return _fakeChildren.contains(child) ? _container()
                                         : child.getParentNode();
  }
  
  public Node getNextSibling(Node next)
  {
    // A node found in the fake list is treated as fake even if it also sits in the real tree.
    int i = _fakeChildren.indexOf(next);
    if ( i == -1 )
    {
      Node nextSibling = next.getNextSibling();
      // The real next sibling is used unless the fakes are inserted directly after this node.
      if ( _isRealChildOfContainer(next) && _fakeStartAfter(next) )
        // adding things after 'next'; report the first of the added
        // children
        nextSibling = _firstFakeChild();

      return nextSibling;
    }
    else
    {
      // given one of the 'fake' nodes
      if ( i == _fakeChildren.size()-1)
      {
        // given a fake last child; return position next sibling
        if ( _position.isAfter() )
          return _position.getTargetNode().getNextSibling();
        else if ( _position.isBefore() )
          return _position.getTargetNode();
        else
          // new nodes inserted inside, so they are the last children
          return null;
      }
      else
        // otherwise return the fake-next child
        return _fakeChild(i + 1);
    }
  }
  
  public String toString()
  {
    return new StringBuffer().
      append("[").
      append(super.toString()).
      append(" pos=").
      append(_position).
      append(" fakeChildren=").
      append(_fakeChildren).
      append("]").toString();
  }

  public Node getPreviousSibling(Node previous)
  {
    int i = _fakeChildren.indexOf(previous);
    if ( i == -1 )
    {
      if ( _isRealChildOfContainer(previous) && 
           _fakeEndBefore(previous) )
        // adding things before 'previous'
        return _lastFakeChild();

      return previous.getPreviousSibling();
    }
    else
    {
      // given one of the 'fake' nodes
      if ( i == 0 )
      {
        // given "first fake child", but want its position sibling
        if ( _position.isBefore() )
          return _position.getTargetNode().getPreviousSibling();
        else if ( _position.isAfter() )
          return _position.getTargetNode();
        else
          return _position.getTargetNode().getLastChild();
      }
      else
        // otherwise return the previous-fake child
        return _fakeChild(i - 1);
    }
  }

//
// Private interface
//

  private boolean _fakeStartAfter(Node previous)
  {
    // the fake children directly follow 'previous'
    Node container = _container();
    // The fakes directly follow 'previous' in three cases: an inside position where 'previous' is
    // the last real child, a position before the node after 'previous', or a position after
    // 'previous' itself.
    Node lastChild = container.getLastChild();
    return (lastChild == previous && _position.isInside()) ||
              (_position.isBefore() && 
               _position.getTargetNode() == previous.getNextSibling()) ||
              (_position.isAfter() && _position.getTargetNode() == previous);
  }

  private boolean _fakeEndBefore(Node next)
  {
    // There is no inside case: nodes inserted inside come last, so no real node follows them.
    return ( _position.isBefore() && // insert it before the next child
             _position.getTargetNode() == next ) ||
           ( _position.isAfter() && // insert it just after the previous child
             _position.getTargetNode() == next.getPreviousSibling() );
  }

  private boolean _fakeStartAtFirstChild()
  {
    // the fake children come first when the container is empty or
    // they are inserted before the first child
    Node container = _container();
    Node firstChild = container.getFirstChild();
    // An empty container makes the fakes its first children whatever the position kind.
    return firstChild == null || 
           ( _position.isBefore() && // insert it before the next child
             _position.getTargetNode() == firstChild );
  }

  private boolean _fakeEndAtLastChild()
  {
    // the fake children come last when inserted inside, when the
    // container is empty, or when inserted after the last child
    Node container = _container();
    Node lastChild = container.getLastChild();
    // An inside position makes the fakes last even when the container already has children.
    return _position.isInside() || lastChild == null ||
           ( _position.isAfter() && // insert it just after the previous child
             _position.getTargetNode() == lastChild );
  }

  // returns a given fake child, or null if no such child exists.
  private Node _fakeChild(int i)
  {
    // The bounds check makes the first and last lookups return null for an empty list.
    return ( i < 0 || i >= _fakeChildren.size() ) ? null 
                                                  : (Node) _fakeChildren.get(i);
  }

  private Node _lastFakeChild()
  {
    return _fakeChild(_fakeChildren.size()-1);
  }

  private Node _firstFakeChild()
  {
    return _fakeChild(0);
  }

  private Node _container()
  {
    return _position.getContainerNode();
  }

  private boolean _isPositionContainer(Node node)
  {
    return _container() == node;
  }

  private boolean _isRealChildOfContainer(Node node)
  {
    return node.getParentNode() == _container();
  }

  private final DomPosition _position;
  private final List        _fakeChildren;
}

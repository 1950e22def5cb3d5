package oracle.bali.xml.dom.position;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Node;

/**
 * A utility class used to represent a range between two DOM positions.
 */
public final class DomRange
{
  /**
   * Creates a range from the two given positions.
   * 
   * @param pos1 One position within the range.
   * @param pos2 The other position.
   * @param traversal The traversal object for the document.
   * @returns The range between the two positions.
   */
  public static DomRange create(DomPosition pos1, 
                                DomPosition pos2,
                                TreeTraversal traversal)
  {
    if (pos1 == null)
      throw new IllegalArgumentException("null start position");

    if (pos2 == null)
      throw new IllegalArgumentException("null end position");

    if (traversal == null)
      throw new IllegalArgumentException("null traversal");

    // figure out which is the start position
    DomPosition startPos; 
    DomPosition endPos;
    // Ties keep the argument order, so every range built here has its start at or before its end
    // in traversal order.
    int compare = pos1.compare(traversal, pos2);
    if (compare <= 0)
    {
      startPos = pos1;
      endPos   = pos2;
    }
    else
    {
      startPos = pos2;
      endPos   = pos1;
    }
    
    return new DomRange(startPos, endPos);
  }

  /** Returns the start of the range */
  public DomPosition getStart()
  {
    return(_startPos);
  }

  /** Returns the end of the range */
  public DomPosition getEnd()
  {
    return(_endPos);
  }
  
  /** Returns whether this range is an empty range (i.e. it's just a caret) */
  public boolean isEmptyRange()
  {
    return(getStart().equals(getEnd()));
  }

  /** Returns whether or not this range is inside an attribute value */
  public boolean isInsideAttributeValue()
  {
    // Both ends must agree on being inside an attribute value, so only the start is consulted.
    boolean isInside = getStart().hasAttributeQName();
    // sanity check
    assert(getEnd().hasAttributeQName() == isInside);
    return(isInside);
  }
  
  /**
   * Returns -1 if the position specified lies before this range, 0 if it
   * lies within it and 1 if it lies after it.
   */
  public int compareTo(TreeTraversal traversal, 
                       DomPosition pos,
                       boolean endpointsInclusive)
  {
    if (pos == null)
      throw new IllegalArgumentException("null position");

    if (traversal == null)
      throw new IllegalArgumentException("null traversal");

    // With endpointsInclusive false, a position equal to the start gives -1 and one equal to the
    // end gives 1. With true, both give 0.
    int startCompare = pos.compare(traversal, _startPos);
    if(startCompare < 0 || (!endpointsInclusive && startCompare==0))
      return(-1); // before range

    int endCompare = pos.compare(traversal, _endPos);
    if(endCompare < 0 || (endpointsInclusive && endCompare==0))
      return(0); // inside range
      
    return(1); // after range
  }
  
  /**
   * Returns a range that includes the node specified by the given caret.
   */
  public DomRange getExtendedRange(TreeTraversal traversal, DomPosition pos)
  {
    // see where the new position is
    int startComparison = pos.compare(traversal, _startPos);
    // A position before the start or after the end moves that endpoint. One equal to an endpoint
    // returns this range unchanged. One strictly inside throws.
    if(startComparison < 0)
      return new DomRange(pos, _endPos); // before range
    
    if(startComparison == 0)
      return this; // surrounds range
    
    int endComparison = pos.compare(traversal, _endPos);
    if(endComparison < 0)
      throw new IllegalArgumentException("position " + pos + 
                                         " is inside this already! "+
                                         "this=" + this);
    if(endComparison == 0)
      return(this); // surrounds range
      
    return new DomRange(_startPos, pos); // after range
  }
  
  /**
   * Returns a new range with the same end position, but with the new newStart
   * position as the newStart.
   */
  public DomRange getRangeWithNewStart(TreeTraversal traversal, 
                                       DomPosition newStart)
  {
    if (newStart == null)
      throw new IllegalStateException("null newStart");

    // Returns the same instance when nothing changes. A new start equal to the end is allowed and
    // yields an empty range.
    if(getStart().equals(newStart))
    {
      // same old start position, so just return us
      return(this);
    }
    
    // sanity check: make sure the newstart is before the end
    if (newStart.compare(traversal, getEnd()) > 0)
      throw new IllegalStateException("new start is after end");
      
    return(new DomRange(newStart, getEnd()));
  }

  /**
   * Returns a new range with the same start position, but with the new newEnd
   * position as the newEnd.
   */
  public DomRange getRangeWithNewEnd(TreeTraversal traversal, 
                                     DomPosition newEnd)
  {
    if (newEnd == null)
      throw new IllegalStateException("null newEnd");

    // Returns the same instance when nothing changes. A new end equal to the start is allowed and
    // yields an empty range.
    if(getEnd().equals(newEnd))
    {
      // same old end position, so just return us
      return(this);
    }
    
    // sanity check: make sure the newEnd is after the start
    if (newEnd.compare(traversal, getStart()) < 0)
      throw new IllegalStateException("new end is before start");
      
    return(new DomRange(getStart(), newEnd));
  }
  
  /**
   * Returns a list of all the nodes within the range.
   */
  public List getNodesInRange(TreeTraversal traversal)
  {
    DomPosition start = getStart();
    DomPosition end = getEnd();
    
    // get start and end -as- nodes; for "before" and "after" positions, the
    // node is the parent
    Node startNode = start.getTargetNode();
    Node endNode   = end.getTargetNode();
    
    // if we have a caret, there's either 0 or 1 nodes
    if(start.equals(end) && start.isAfter())
      return(Collections.singletonList(startNode));
    
    LinkedList nodes = new LinkedList();
    Node node = startNode;
    // The do-while tests the start node before the first advance. The walk stops on endNode
    // without testing it, because the second loop handles it.
    do
    {
      if (isInRange(traversal, node))
        nodes.add(node);
      node = traversal.getNextNode(node);

      // "node" is now the next node we should traverse
    } while (node != null && node != endNode);

    // did we break out because we hit the end?
    if (node == endNode)
    {
      // yup. start by grabbing all direct descendants of end
      if (!end.isBefore())
      {
        do
        {
          if (isInRange(traversal, node))
            nodes.add(node);
          node = traversal.getNextNode(node);
        } while (node != null && DomUtils.isNodeOrDescendant(traversal, 
                                                             node, 
                                                             endNode));
      }
    }

    return(nodes);
  }

  /**
   * Given a range, returns a list of nodes that are collectively contained in
   * the range, but that a) do not have text positions, and b) only partially
   * contain the nodes inside them that are in the range.  So for example, given
   *
   *   <div><p>Blah</p><span>asdf</span></div>
   *
   * with ! denoting allegedly positions in range:
   *
   *   <div><p>B!lah!</p><span>!as!df</span></div>
   *
   * returns the list, p, span.
   *
   * Basically, trim all ranges to the first element boundary.
   */
  public Collection getNodesEntirelyInRange(TreeTraversal traversal)
  {
    DomPosition start = getStart();
    DomPosition end = getEnd();
    
    // first validate that they are not text positions
    if (start.hasTextOffset() || end.hasTextOffset())
      throw new IllegalArgumentException("range start or end has text offset");

    // fix up "inside" start/end positions to refer to their
    // first/last children...
    if (start.isInside())
    {
      Node firstChild = traversal.getFirstChild(start.getTargetNode());
      if (firstChild != null)
        start = DomPositionFactory.before(firstChild);
      else
        start = start.getAfterPosition();
    }
    // An "inside" end becomes "after" its last child. For an empty target it becomes "before" the
    // target, which the later step moves back from.
    if (end.isInside())
    {
      Node endNode = end.getTargetNode();
      Node lastChild = traversal.getLastChild(endNode);
      if (lastChild != null)
        end = DomPositionFactory.after(lastChild);
      else
        end = DomPositionFactory.before(endNode);
    }
    // An "after" start becomes "before" the next sibling, climbing ancestors while the node is a
    // last child. When nothing follows, start becomes null and the result is empty.
    if (start.isAfter())
    {
      Node startNode = start.getTargetNode();
      Node sibling = traversal.getSibling(startNode, false);
      Node ancestor = startNode;
      while (sibling == null &&
             (ancestor = traversal.getParentNode(ancestor)) != null)
        sibling = traversal.getSibling(ancestor, false);
      if (sibling == null)
        start = null;
      else
        start = DomPositionFactory.before(sibling);
    }
    // A "before" end becomes "after" the preceding node in traversal order. When nothing precedes
    // it, end becomes null and the result is empty.
    if (end.isBefore())
    {
      Node endNode = end.getTargetNode();
      Node sibling = traversal.getPreviousNode(endNode);
      if (sibling == null)
        end = null;
      else
        end = DomPositionFactory.after(sibling);
    }

    // is the start position before the end position?
    if (start != null && end != null  && start.compare(traversal, end) < 0)
    {
      Node startNode = start.getTargetNode();
      Node endNode = end.getTargetNode();
      
      if (startNode == endNode)
        return Collections.singletonList(startNode);
      
      // Now we've defined the position we've been trying to find: the first
      // element in the sibling list before the start position and the first
      // element after the end position.  We now want to find out all of the
      // nodes contained in that range

      Set ret = new LinkedHashSet();

      // Each side's ancestors act as the stop set for the other side's upward walk, so both walks
      // halt at the shared ancestors.
      Set startAncestors = DomUtils.getAncestorSet(traversal, startNode);
      Set endAncestors = DomUtils.getAncestorSet(traversal, endNode);

      // add start/end nodes if they are not ancestors of the other side,
      // because they wouldn't have been caught in the sibling-adding logic
      // below...

      if (!endAncestors.contains(startNode))
        ret.add(startNode);
      if (!startAncestors.contains(endNode))
        ret.add(endNode);

      // The start side collects following siblings and the end side collects preceding siblings.
      _addSiblingsUpward(ret, traversal, startNode, endAncestors, false);
      _addSiblingsUpward(ret, traversal, endNode, startAncestors, true);

      return ret;
    }
    
    // The shared immutable empty list is returned, so callers must not add to it.
    return Collections.EMPTY_LIST;
  }

  /**
   * Starting with the given node, take all previous/next siblings and all
   * previous/next siblings of all parents, up until you've walked up to a
   * node that's contained in stopAtNodes.  Walking along a sibling list also
   * stops at the first sibling contained in stopAtNodes.
   *
   * NOTE: I guarantee nothing about the nodes not being parents of each
   *       other and all that -- this is only safe to call on the start and end
   *       of a range where the respective parents of the start/end are not
   *       parents of the other, otherwise you can traverse past them.
   */
  private void _addSiblingsUpward(Collection out,
                                  TreeTraversal traversal,
                                  Node node, 
                                  Set stopAtNodes,
                                  boolean previous)
  {
    // Ends at the first node in stopAtNodes, or at the root where getParentNode gives null. Within
    // one level, siblings are taken until one in stopAtNodes is met.
    while (node != null && !stopAtNodes.contains(node))
    {
      Node sibling = traversal.getSibling(node, previous);
      while (sibling != null && !stopAtNodes.contains(sibling))
      {
        out.add(sibling);
        sibling = traversal.getSibling(sibling, previous);
      }
      node = traversal.getParentNode(node);
    }
  }
  
  public boolean isInRange(TreeTraversal traversal, Node n)
  {
    // A range inside an attribute value contains only the node that owns the attribute.
    if (isInsideAttributeValue())
    {
      // Attributes aren't treated as nodes, so if the node is the same as
      // the start node, then we're inside it, otherwise we're not
      return getStart().getTargetNode() == n;
    }
    else
    {
      // Nodes of another document are never in range.
      if (DomUtils.getOwnerDocument(n) != 
          DomUtils.getOwnerDocument(getStart().getTargetNode()))
      {
        return false;
      }
      else if (n.getNodeType() == Node.DOCUMENT_NODE)
      {
        // document node can either be a beginning or a end of a range
        return 
          n == getStart().getTargetNode() || n == getEnd().getTargetNode();
      }
      else
      {
        // n is in range when before(n) is not after the end and after(n) is after the start. For
        // example, a range starting at after(n) excludes n.
        DomPosition afterNode = DomPositionFactory.after(n);
        DomPosition beforeNode = afterNode.getBeforePosition();
        if (beforeNode.compare(traversal, getEnd()) > 0)
          return false;

        // If start == afterNode, then we're not really in the range since our
        // range starts right *after* the node, so we end excluding the
        // target node from the node list
        if (afterNode.compare(traversal, getStart()) <= 0)
          return false;
        
        return true;
      }
    }
  }

  public boolean equals(Object o)
  {
    if(o == this)
      return(true);
    
    if(o instanceof DomRange)
    {
      DomRange other = (DomRange)o;
      return(getStart().equals(other.getStart()) && 
             getEnd().equals(other.getEnd()));
    }
    
    return( false );
  }
  
  public int hashCode()
  {
    // Equal ranges have equal endpoints and so equal hashes.
    return( _startPos.hashCode() ^ _endPos.hashCode() );
  }
  
  /**
   * Debugging version of the instance
   */
  public String toString()
  {
    return "DomRange["+getStart() + " - " +getEnd()+"]";
  }

  /**
   * Callers must pass start at or before end. create() orders them, and the getRangeWith* methods
   * check it.
   */
  private DomRange(DomPosition startPos, DomPosition endPos)
  {
    _startPos = startPos;
    _endPos   = endPos;
  }

  private final DomPosition _startPos;
  private final DomPosition _endPos;
}

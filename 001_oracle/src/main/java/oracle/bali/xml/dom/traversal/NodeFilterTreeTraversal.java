package oracle.bali.xml.dom.traversal;

import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;

/**
 * TreeTraversal strategy that encapsulates standard traversal.NodeFilter
 * behavior.  This filtering traversal will filter on any nodes that
 * would be extracted by the normal-traversal TreeTraversal strategy.
 */
public class NodeFilterTreeTraversal extends FilteredTreeTraversal
{
  /**
   * Create a filtered TreeTraversal strategy using the DOM filtering
   * specification; filter specifiers as defined in traversal.NodeFilter
   * are considered in general, as well as NodeFilter instances, if given.
   * The TreeTraversal strategy which underlies all these is 
   * DocumentTreeTraversal.
   * @see NodeFilter
   * @see DocumentTreeTraversal
   */
  public NodeFilterTreeTraversal(int whatToShow, NodeFilter filter)
  {
    this(null, whatToShow, filter);
  }

  /**
   * Create a filtered TreeTraversal strategy using the DOM filtering
   * specification; filter specifiers as defined in traversal.NodeFilter
   * are considered in general, as well as NodeFilter instances, if given.
   * The TreeTraversal strategy which underlies all these is 
   * the given <code>traversal</code>, or DocumentTreeTraversal if null.
   * @see NodeFilter
   * @see DocumentTreeTraversal
   */
  public NodeFilterTreeTraversal(TreeTraversal traversal, int whatToShow, 
                                 NodeFilter filter)
  {
    _traversal = traversal;
    _whatToShow = whatToShow;
    _filter = filter;
  }

  /**
   * Return the integer which describes which node types
   * may be viewed by the NodeFilter application.  It should be interpreted
   * as a bit-patterned <code>whatToShow</code> flag, where bits
   * set correspond to Node types that the TreeWalker must be interested in.
   * Bits not set indicate types to be skipped prior to calling the filter. 
   * 
   * @see org.w3c.dom.traversal.NodeFilter
   */
  public int getWhatToShow()
  {
    return _whatToShow;
  }

  /**
   * Return the NodeFilter to be applied to any Nodes that match the
   * whatToShow flags.
   * 
   * @see org.w3c.dom.traversal.NodeFilter
   */
  public NodeFilter getNodeFilter()
  {
    return _filter;
  }

  protected short acceptNode(Node node)
  {
    int wts = getWhatToShow();
    // SHOW_ALL has every bit set, so the type test can be skipped for it.
    if ( wts != NodeFilter.SHOW_ALL )
    {
      short nodeType = node.getNodeType();
      // Node type n maps to bit n-1, as the SHOW_ constants do: ELEMENT_NODE (1) gives 0x1 and
      // TEXT_NODE (3) gives 0x4.
      int nodeTypeShift = 1 << (nodeType - 1);
      if ( 0 == (wts & nodeTypeShift) )
        return NodeFilter.FILTER_SKIP;
    }

    NodeFilter filter = getNodeFilter();
    // With no NodeFilter, any node passing whatToShow is accepted.
    if ( filter != null )
      return filter.acceptNode(node);
    else
      return NodeFilter.FILTER_ACCEPT;
  }

  protected TreeTraversal getBeforeTraversal()
  {
    // Decided on each call: a null traversal falls back to the default
    // DocumentTreeTraversal.INSTANCE.
    return _traversal != null ? _traversal : super.getBeforeTraversal();
  }

  private final int _whatToShow;
  private final NodeFilter _filter;
  private final TreeTraversal _traversal;
}

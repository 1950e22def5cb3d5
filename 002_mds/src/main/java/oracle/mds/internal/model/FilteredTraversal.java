/*
 * Wraps another Traversal and shows only the nodes the filter accepts, in both directions. The
 * has-methods peek by stepping the inner traversal and stepping back on a match. The get-methods
 * advance the inner traversal until they reach a match. The wrapper and the inner traversal
 * therefore share one cursor.
 */
package oracle.mds.internal.model;

public class FilteredTraversal implements Traversal {

  public FilteredTraversal(Traversal innerTraversal, ModelNodeFilter nodeFilter) {

    if (nodeFilter == null || innerTraversal == null)
      throw new IllegalArgumentException();

    mInnerTraversal = innerTraversal;
    mNodeFilter = nodeFilter;
  }

  /**
   * Rejected nodes are consumed rather than restored. After false the inner cursor sits at the
   * end; after true it sits just before the accepted node.
   */
  public boolean hasNext() {

    if (mInnerTraversal.hasNext()) {

      ImmutableModelNode node = mInnerTraversal.getNextNode();

      if (mNodeFilter.acceptModelNode(node)) {
        mInnerTraversal.getPreviousNode();
        return true;
      }
      else
        return hasNext();
    }
    else
      return false;
  }

  public boolean hasPrevious() {

    if (mInnerTraversal.hasPrevious()) {

      ImmutableModelNode node = mInnerTraversal.getPreviousNode();

      if (mNodeFilter.acceptModelNode(node)) {
        mInnerTraversal.getNextNode();
        return true;
      }
      else
        return hasPrevious();
    }
    else
      return false;
  }

  public ImmutableModelNode getNextNode() {

    while (mInnerTraversal.hasNext()) {

      ImmutableModelNode node = mInnerTraversal.getNextNode();

      if (mNodeFilter.acceptModelNode(node))
        return node;
      else
        ;// just fall-through. Keep looping.
    }

    return null;
  }

  public ImmutableModelNode getPreviousNode() {

    while (mInnerTraversal.hasPrevious()) {

      ImmutableModelNode node = mInnerTraversal.getPreviousNode();

      if (mNodeFilter.acceptModelNode(node))
        return node;
      else
        ;// just fall-through. Keep looping.
    }

    return null;
  }

  private Traversal mInnerTraversal;
  private ModelNodeFilter mNodeFilter;
}

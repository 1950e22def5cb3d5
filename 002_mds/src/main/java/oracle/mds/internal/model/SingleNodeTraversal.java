/*
 * Traversal over exactly one node, with a position that is 0 before the node and 1 after it.
 */
package oracle.mds.internal.model;

public class SingleNodeTraversal implements Traversal {

  public SingleNodeTraversal(ImmutableModelDocument modelDoc, ImmutableModelNode singleNode) {

    mDocument = modelDoc;
    mSingleNode = singleNode;
    mCurrentPos = 0;
  }

  /**
   * getNextNode and getPreviousNode must alternate. Each returns the node and flips the position,
   * and a second call in the same direction returns null.
   */
  public boolean hasNext() {
    return (mCurrentPos == 0);
  }

  public boolean hasPrevious() {
    return (mCurrentPos == 1);
  }

  public ImmutableModelNode getNextNode() {
    if (hasNext()) {
      ImmutableModelNode temp = mSingleNode;
      ++mCurrentPos;
      return temp;
    }
    else
      return null;
  }

  public ImmutableModelNode getPreviousNode() {
    if (hasPrevious()) {
      ImmutableModelNode temp = mSingleNode;
      --mCurrentPos;
      return temp;
    }
    else
      return null;
  }

  private ImmutableModelDocument mDocument;
  private ImmutableModelNode mSingleNode;
  private int mCurrentPos;
}

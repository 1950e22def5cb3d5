/*
 * Walks a list of child nodes with a cursor that can move forward and back, wrapping each node it
 * returns in an MModelNode. The public constructor takes an element's children; the package
 * constructor takes a node list directly. If that list is null or empty, the length is recorded as
 * -1, so hasNext and hasPrevious both return false. mCurrentIndex is the position of the next node
 * to return: getNextNode reads and then advances, while getPreviousNode steps back and then reads.
 */
package oracle.mds.internal.melement;

import oracle.mds.internal.model.ImmutableModelNode;
import oracle.mds.internal.model.Traversal;
import oracle.mds.internal.model.melement.MModelNode;
import oracle.mds.melement.MElement;
import oracle.mds.melement.MNode;
import oracle.mds.melement.MNodeList;

/**
 * Traverses the children of an element of an mdoc.
 */
public class ChildMElementTraversal implements Traversal {
  private MDocument mDoc;
  private MNodeList mChildList;
  private int mCurrentIndex;
  private int mChildListLength;
  private static final int INITIAL_LOCATION_INDEX = 0;
  private static final int NULL_LIST_LENGTH = -1;

  public ChildMElementTraversal(MDocument doc, MElement root) {
    this(doc, root.getChildren());
  }

  /**
   * Looks the name up in the whole document first, and returns a node only if that element is one
   * of this list's children; otherwise it returns null.
   */
  public ImmutableModelNode findNode(String name) {
    MElement child = mDoc.getElement(name);

    if (child == null) {
      return null;
    } else {
      for (int i = 0; i < mChildListLength; i++) {
        if (child.equals((MElement)mChildList.item(i))) {
          return new MModelNode(child);
        }
      }
    }

    return null;

  }

  public boolean hasNext() {
    return (mCurrentIndex < mChildListLength && mChildListLength != NULL_LIST_LENGTH);
  }

  public boolean hasPrevious() {
    return (mChildListLength > 0 &&
            mCurrentIndex != INITIAL_LOCATION_INDEX && mCurrentIndex != INITIAL_LOCATION_INDEX);
  }

  /**
   * Callers must check hasNext first, because the index is used here without a bounds check.
   */
  public ImmutableModelNode getNextNode() {
    MNode nextChild = mChildList.item(mCurrentIndex);
    MModelNode mnode = new MModelNode(nextChild);
    mCurrentIndex++;
    return mnode;
  }

  public ImmutableModelNode getPreviousNode() {
    mCurrentIndex--;
    MNode previousChild = mChildList.item(mCurrentIndex);
    return new MModelNode(previousChild);
  }

  ChildMElementTraversal(MDocument doc, MNodeList mChildList) {
    this.mChildList = mChildList;
    this.mDoc = doc;

    if (this.mChildList == null || this.mChildList.length() <= 0) {
      mChildListLength = NULL_LIST_LENGTH;
    } else {
      mCurrentIndex = INITIAL_LOCATION_INDEX;
      mChildListLength = this.mChildList.length();
    }
  }
}

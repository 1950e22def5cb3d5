package oracle.mds.internal.model.event;

import oracle.mds.internal.model.ImmutableModelDocument;
import oracle.mds.internal.model.ImmutableModelNode;
import oracle.mds.internal.model.ModelFactory;

import org.w3c.dom.Node;

/**
 * <p>
 * Event describing a node being deleted.  For non-element nodes the event 
 * stores a snapshot of the node so that it can be evaluated later even if 
 * the node is removed from the document.
 * </p>
 */
public class DeleteEvent extends ChangeElementEvent
{
  /*************************************************************************/
  /*                             Constructors                              */
  /*************************************************************************/
  
  /**
   * <p>Constructor which takes the node being deleted.</p>
   * 
   * @throws IllegalArgumentException Thrown if the document or factory 
   * argument is null.
   */
  public DeleteEvent(
    ImmutableModelNode       node,
    ImmutableModelDocument   mDocRootedAtParentOfSource,
    ModelFactory             factory
  ) throws IllegalArgumentException
  {
    // Only nodes that are not elements are snapshotted.
    super(node, mDocRootedAtParentOfSource, factory, node.getNodeType() != Node.ELEMENT_NODE);
    // Every new delete event starts as cancellable. Callers may clear this later through
    // setCanCancelOut.
    setCanCancelOut(true);
  }
  
  /*************************************************************************/
  /*                               Accessors                               */
  /*************************************************************************/

  /**
   * Returns true if this event can be cancelled out by another event.
   */
  public boolean canCancelOut()
  {
    // Reflects the latest setCanCancelOut call, which is true unless a caller changed it.
    return mCanCancelOut;
  }
  
  /*************************************************************************/
  /* Overridden Methods                                                    */
  /*************************************************************************/
  
  /**
   * Returns EventType.DELETE_EVENT.
   */
  public EventType getType()
  {
    return EventType.DELETE_EVENT; 
  }

  public void setCanCancelOut(boolean cancelOut)
  {
    mCanCancelOut = cancelOut;
  }
  
  /**
   * Returns a string representation of this object.
   */
  public String toString()
  {
    StringBuffer buf = new StringBuffer();

    buf.append("delete event:");
    // Only the node reference is printed; parent and sibling references are left out.
    buf.append("\r\n    node=" + getNodeReference());

    return buf.toString();
  }

  /*************************************************************************/
  /*                             Instance Data                             */
  /*************************************************************************/

  /**
   * Indicates that the event may be cancelled out.
   */
  private boolean mCanCancelOut;
}

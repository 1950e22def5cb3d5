package oracle.mds.internal.model.event;

import oracle.mds.internal.model.ImmutableModelDocument;
import oracle.mds.internal.model.ImmutableModelNode;
import oracle.mds.internal.model.ModelFactory;

/**
 * <p>
 * MoveEvent describes the movement of a node that already exists in a single document.  
 * This event type is used if the node is moved only within a single document, i.e. it is 
 * not being imported from another document.
 * </p>
 */
public class MoveEvent extends ChangeElementEvent
{
  /*************************************************************************/
  /* Constructors                                                          */
  /*************************************************************************/
  
  /**
   * Constructs a move event.
   * 
   * @throws IllegalArgumentException Thrown if any argument is null.
   */
  public MoveEvent(
    ImmutableModelNode         node,
    ImmutableModelDocument     mDocRootedAtParentOfSource,
    ModelFactory factory
  ) throws IllegalArgumentException
  {
    // No snapshot is taken; only the node, parent and sibling references are recorded.
    super(node, mDocRootedAtParentOfSource, factory);
  }
  
  /*************************************************************************/
  /* Overridden Methods                                                    */
  /*************************************************************************/
  
  /**
   * Returns EventType.MOVE_EVENT.
   */
  public EventType getType()
  {
    return EventType.MOVE_EVENT; 
  }

  /**
   * Returns a string representation of the object.
   */
  public String toString()
  {
    String str = "move event:";
    
    str += "\r\n    node=" + this.getNodeReference();
    str += "\r\n    parent=" + this.getParentReference();
    str += "\r\n    previousNode=" + this.getPreviousSiblingReference();
    // Previous and next may print as null when the node was at either end of its siblings.
    str += "\r\n    nextNode=" + getNextSiblingReference();

    return str;
  }
}

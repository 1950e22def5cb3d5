package oracle.mds.internal.model.event;

import java.util.Iterator;

import oracle.mds.internal.model.ImmutableModelAttribute;
import oracle.mds.internal.model.ImmutableModelDocument;
import oracle.mds.internal.model.ImmutableModelNode;
import oracle.mds.internal.model.ModelFactory;

/**
 * <p>
 * InsertEvent describes the insertion of a node into a document.  It contains 
 * references to the parent and optionally next siblings so that the inserted
 * node may be found after the insert has committed.  The inserted node may be 
 * an element (the most common case) or a text node.
 * </p>
 */
public class InsertEvent extends ChangeElementEvent
{
  /*************************************************************************/
  /* Constructors                                                          */
  /*************************************************************************/
  
  /**
   * Constructs an insert event.
   * 
   * @throws IllegalArgumentException Thrown if any argument is null.
   */
  public InsertEvent(
    ImmutableModelNode         node,
    ImmutableModelDocument     mDocRootedAtParentOfSource,
    ModelFactory factory
  ) throws IllegalArgumentException
  {
    // Always snapshots, so toString can list the inserted node's attributes.
    super(node, mDocRootedAtParentOfSource, factory, true);
    setCanCancelOut(true);
  }
  
  public InsertEvent(
    ChangeElementEvent e
  ) throws IllegalArgumentException
  {
    // A snapshot always exists afterwards: it is either taken from e's snapshot or from e's
    // source.
    super(e, true);
    // Cancellable again regardless of e, since only the type of e is required here and no flag is
    // copied.
    setCanCancelOut(true);
  }

  /*************************************************************************/
  /* Instance Methods                                                      */
  /*************************************************************************/
  
  /**
   * Returns true if this event can be cancelled out by another event.
   */
  public boolean canCancelOut()
  {
    return mCanCancelOut;
  }
  
  /*************************************************************************/
  /* Overridden Methods                                                    */
  /*************************************************************************/
  
  /**
   * <p>Returns EventType.INSERT_EVENT
   */
  public EventType getType()
  {
    return EventType.INSERT_EVENT; 
  }
  
  /**
   * Returns a string representation of the object.
   */
  public String toString()
  {
    String str = "insert event:";
    
    str += "\r\n    node=" + getNodeReference();
    str += "\r\n    parent=" + getParentReference();
    str += "\r\n    previousNode=" + getPreviousSiblingReference();
    str += "\r\n    nextNode=" + getNextSiblingReference();
    
    // Never null, because both constructors request a snapshot.
    ImmutableModelNode snode = getSnapshotNode();

    str += "\r\n    Attributes:";

    // Attributes come from the snapshot, so they show their values as captured, not as they are
    // now.
    for(Iterator itr = snode.getAttributeNodes(); itr.hasNext();)
    {
      ImmutableModelAttribute attr = (ImmutableModelAttribute)itr.next();
      str += 
        "\r\n        namespace=" + attr.getNamespace() + 
        " name=" + attr.getLocalName() + 
        " value=" + attr.getValue();
    }
    
    return str;
  }
      
  /*************************************************************************/
  /* Helper Methods                                                        */
  /*************************************************************************/

  public void setCanCancelOut(boolean cancelOut)
  {
    mCanCancelOut = cancelOut;
  }
  
  /*************************************************************************/
  /* Instance Data                                                         */
  /*************************************************************************/

  /**
   * Indicates that the event may be cancelled out.
   */
  private boolean mCanCancelOut;
}

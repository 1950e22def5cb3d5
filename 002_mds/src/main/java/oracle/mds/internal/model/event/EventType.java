package oracle.mds.internal.model.event;

/**
 * <p>
 * A type-safe enum of event types dispatched by the infrastructure.
 * </p>
 */
public final class EventType
{
  /*************************************************************************/
  /*                             Constructors                              */
  /*************************************************************************/
  
  /**
   * Constructor.
   */
  private EventType(String desc)
  {
    // The constructor is private, so the seven constants below are the only instances. That lets
    // types be compared with ==. With no equals or hashCode override, map lookups also match by
    // identity.
    mDesc = desc;
  }
  
  /*************************************************************************/
  /*                   Overridden java.lang.Object Methods                  */
  /*************************************************************************/
  
  /**
   * Returns a String describing this event type.
   */
  public String toString()
  {
    // The dispatcher passes this description as the message argument of
    // EventTypeNotSupportedException.
    return mDesc;
  }
  
  /*************************************************************************/
  /* Static Data Members Representing Event Types                          */
  /*************************************************************************/
  
  /**
   * Represents the modify attribute event type.
   */
  public static final EventType MODIFY_ATTRIBUTE_EVENT = new EventType("ModifyAttribute");
  
  /**
   * Represents the remove attribute element event type.
   */
  public static final EventType REMOVE_ATTRIBUTE_EVENT = new EventType("RemoveAttribute");
 
  /**
   * Represents the Insert event type.
   */
  public static final EventType INSERT_EVENT = new EventType("Insert");
  
  /**
   * Represents the Delete event type.
   */
  public static final EventType DELETE_EVENT = new EventType("Delete");

  /**
   * Represents the Replace event type, i.e. when a node is replaced with 
   * another.  This event type is used for the ReplaceEvent.
   */
  public static final EventType REPLACE_EVENT = new EventType("Replace");

  /**
   * Represents the Move event type, i.e. when a node is moved.  
   * This event type is used for the MoveEvent.
   */
  public static final EventType MOVE_EVENT = new EventType("Move");
  
  /**
   * Represents the modify text node event type, used when the contents of a
   * text node are modified.
   */
  public static final EventType MODIFY_TEXTNODE_EVENT = new EventType("ModifyTextNode");


  /*************************************************************************/
  /* Instance Data                                                         */
  /*************************************************************************/

  /**
   * The description of the EventType.
   */
  private String mDesc;
}

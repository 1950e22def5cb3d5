package oracle.mds.internal.model.event;

import oracle.mds.exception.MDSException;

/**
 * <p>
 * Exception thrown in the case where an EventType is not supported.
 * </p>
 */
public class EventTypeNotSupportedException extends
  MDSException
{
  /*************************************************************************/
  /* Constructors                                                          */
  /*************************************************************************/
  
  /**
   * Constructs an EventTypeNotSupportedException with the given key and
   * argument.
   */
  public EventTypeNotSupportedException(
    String key, 
    String arg
  )
  {
    // The dispatcher uses this form, with the event type's description as the single argument.
    super(null, key, arg, null, null);
  }
  
  /**
   * Constructs an EventTypeNotSupportedException with the given key and
   * arguments.
   */
  public EventTypeNotSupportedException(
    String key, 
    Object[] args
  )
  {
    // Used when the message needs more than one argument.
    super(null, key, args);
  }
}

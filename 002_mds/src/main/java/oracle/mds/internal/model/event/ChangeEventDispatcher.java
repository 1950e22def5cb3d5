package oracle.mds.internal.model.event;

import java.util.Collection;

/**
 * <p>
 * Interface used to describe a dispatcher of ChangeEvents to a set of
 * listeners.
 * </p>
 */
public interface ChangeEventDispatcher 
{
  /**
   * <p>
   * Adds a ChangeEvent listener.
   * </p>
   * 
   * @param type The type of event the listener wishes to receive.
   * @param l A listener for ChangeEvents.
   * @throws EventTypeNotSupportedException If the event type is unsupported.
   * @throws NullPointerException If either <code>type</code> or 
   * <code>l</code> are null.
   */
  void addChangeEventListener(
    EventType          type, 
    ChangeEventListener  l
  ) throws EventTypeNotSupportedException;
  
  /**
   * <p>
   * Removes a change event listener that was previously added by a call to 
   * <code>addChangeEventListener()</code>.
   * </p>
   * 
   * @param type The type of event the listener wishes to receive.
   * @param l A listener for ChangeEvents.
   * @throws NullPointerException If either the type or listener are null.
   */
  void removeChangeEventListener(
    EventType          type,
    ChangeEventListener  l
  );

  /**
   * <p>
   * Returns a collection of EventTypes that are supported by this dispatcher.
   * </p>
   * 
   * @return A collection of EventTypes that are supported by this dispatcher.
   * This will never be null but may be empty.
   */
  Collection getSupportedChangeEventTypes();    
}

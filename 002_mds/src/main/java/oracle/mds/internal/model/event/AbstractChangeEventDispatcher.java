package oracle.mds.internal.model.event;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.mds.exception.MDSExceptionList;

/**
 * <p>
 * This class keeps track of 0 or more listeners for ChangeEvents and provides a 
 * means for dispatching the event.
 * </p>
 */
public abstract class AbstractChangeEventDispatcher implements 
  ChangeEventDispatcher
{  
  /**
   * Constructor.
   */
  public AbstractChangeEventDispatcher()
  {
    // mListeners maps an EventType to a collection of ChangeEventListeners
    mListeners = new HashMap(6, 1);
  }

  /**
   * Maps each EventType to a HashSet of its listeners. A type gets an entry only when its first
   * listener is added, and entries are never removed, even once their set is empty. The HashMap(6,
   * 1) in the constructor rounds up to 8 buckets with a resize threshold of 8 × 1 = 8, so all
   * seven event types fit without a resize.
   */
  private Map mListeners;

  /**
   * Adds a ChangeEvent listener.
   * @param type The type of event the listener wishes to receive.
   * @param l The ChangeEventListener.
   * @throws EventTypeNotSupportedException If the event type is unsupported.
   */
  public void addChangeEventListener(
    EventType         type, 
    ChangeEventListener l
  ) throws EventTypeNotSupportedException
  {
    // Unsupported types throw before anything is stored, so a rejected add leaves the dispatcher
    // unchanged.
    if(getSupportedChangeEventTypes().contains(type))
    {
      Collection listeners = getEventListeners(type);
      if(listeners == null)
      {
        // The set is created on the first add for a type. Being a HashSet, adding the same
        // listener twice keeps one entry, so it is notified once per event.
        listeners = new HashSet(1, 1);
        mListeners.put(type, listeners);
      }
      listeners.add(l);
    }
    else
    {
      throw(
        new EventTypeNotSupportedException("EVENT_TYPE_NOT_SUPPORTED", type.toString())
      );
    }
  }
  
  /**
   * <p>
   * Removes a change event listener that was previously added by a call to 
   * <code>addChangeEventListener()</code>.
   * </p>
   * @param type The type of event the listener is listening for.
   * @param l The ChangeEventListener.
   * @throws NullPointerException If either the type or listener are null.
   */
  public void removeChangeEventListener(
    EventType         type,
    ChangeEventListener l
  )
  {
    // Removing a listener that was never added, or removing for a type with no set, does nothing.
    if((type != null) && (l != null))
    {
      // Remove the listener
      Collection listeners = getEventListeners(type);
      if(listeners != null)
      {
        listeners.remove(l);
      }
    }
    else
    {
      throw new NullPointerException();
    }
  }
  
  /**
   * Dispatches the event to all registered listeners.
   * 
   * @throws MDSExceptionList if an exception is caught when notifying any of
   * the listeners.
   */
  protected void dispatchEvent(ChangeEvent e)
    throws MDSExceptionList
  {
    // A null event is ignored without notifying anyone.
    if(e == null)
    {
      return;
    }
    
    // Get the set of listeners for the given event type.
    Collection listeners = getEventListeners(e.getType());
    if(listeners == null)
    {
      // There are no listeners so just return.
      return;
    }
    
    // Notify each listener.
    ChangeEventListener listener = null;
    // Iterates over a copy, so a listener that adds or removes listeners inside handleChangeEvent
    // does not disturb this loop. Such changes apply from the next dispatch. Notification order is
    // HashSet order, not registration order.
    Iterator      itr      = new ArrayList(listeners).iterator();
    List          errors   = null;
    while(itr.hasNext())
    {
      listener = (ChangeEventListener)itr.next();
      // Each listener is guarded on its own, so one failure does not stop the rest. Only Exception
      // is caught; an Error ends the dispatch at once.
      try
      {
        listener.handleChangeEvent(e);
      }
      catch(Exception ex)
      {
        if(errors == null)
        {
          // The list is allocated only on the first failure, so a dispatch with no errors
          // allocates nothing.
          errors = new ArrayList(1);
        }
        errors.add(ex);
      }
    }
    
    // Throw an exception if there were any exceptions thrown while handling 
    // the change events.
    if(errors != null)
    {
      // Thrown only after every listener has been called. It holds the failures in the order those
      // listeners ran.
      throw new MDSExceptionList(errors);
    }
  }

  /*************************************************************************/
  /* Helper Methods                                                        */
  /*************************************************************************/
  
  /**
   * Returns the listeners registered for the given event type, or null if
   * there are none.
   */
  private Collection getEventListeners(EventType eventType)
  {
      // Null means no listener was ever added for the type. A type whose listeners were all
      // removed returns an empty set instead.
      Object listeners = mListeners.get(eventType);
      if (listeners != null) {
        return (Collection)listeners;
      }
    
    return null;
  }
  
}

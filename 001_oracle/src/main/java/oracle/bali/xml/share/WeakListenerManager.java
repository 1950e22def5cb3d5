package oracle.bali.xml.share;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Manages a list of weakly referenced listeners and fires events to them.
 * Subclasses provide the way to dispatch a single event to a single listener
 * through {@link #notifyListenerImpl(Object, Object, Object)}.  Call
 * {@link #addListener(Object)} to add a listener, {@link #removeListener(Object)}
 * to remove it, and {@link #notifyListeners(Object)} to notify the listeners.
 * <p>
 * Listeners are only weakly referenced, so a listener that is no longer
 * reachable elsewhere is dropped automatically.  Listeners are compared
 * by identity.  Exceptions thrown by a listener are logged and do not stop
 * the notification of the remaining listeners.
 */
public abstract class WeakListenerManager
{
  /**
   * @param sourceDesc description of the source of the events, used in
   *                   log messages
   */
  public WeakListenerManager(String sourceDesc)
  {
    _sourceDesc = sourceDesc;
  }

  /**
   * Adds a listener.  If the listener is already attached, a warning is
   * logged and nothing else happens.
   * @param listener the listener to add
   * @see #removeListener(Object)
   */
  public final void addListener(Object listener)
  {
    // This is read before taking the lock, and the hook runs after the lock is released, only on
    // the empty to non-empty transition.
    boolean wasEmpty = !areListenersAttached();

    synchronized(_listenerRefs)
    {
      // Lookup is by identity (==), not equals, so two equal but distinct listeners are both kept.
      Iterator toAddItor = _findListener(listener);

      if (toAddItor != null)
      {
        _sLOGGER.warning("Tried to add listener that was already attached: listener=" +
          listener + "source=" + _sourceDesc);
      }
      else
      {
        // register the reference with the queue so that it can be removed
        // once the listener has been garbage collected
        WeakReference ref = new WeakReference(listener, _queue);

        if (_sLOGGER.isLoggable(Level.FINE))
        {
          _sLOGGER.log(Level.FINE, "Adding listener {0} via ref {1}", new Object[] {listener, ref});
        }

        // The reference is registered with _queue, so it is polled and removed once the listener
        // is collected.
        _listenerRefs.add(ref);
      }
    }

    if (wasEmpty)
    {
      areListenersAttachedChanged();
    }
  }

  /**
   * Removes a listener.  If the listener is not attached, a warning is
   * logged, but no exception is thrown.
   * @param listener the listener to remove
   * @see #addListener(Object)
   */
  public final void removeListener(Object listener)
  {
    synchronized(_listenerRefs)
    {
      Iterator toRemoveItor = _findListener(listener);

      if (toRemoveItor == null)
      {
        _sLOGGER.warning("Tried to remove listener that was not attached: listener=" +
          listener + "source=" + _sourceDesc);
      }
      else
      {
        if (_sLOGGER.isLoggable(Level.FINE))
        {
          _sLOGGER.log(Level.FINE, "Removing listener {0}; refs set before={1}",
            new Object[] {listener, _listenerRefs});
        }

        // The iterator from _findListener is still valid, because the list has not changed since
        // the lookup under the same lock.
        toRemoveItor.remove();

        if (_sLOGGER.isLoggable(Level.FINE))
        {
          _sLOGGER.log(Level.FINE, "Removed listener {0}; refs set after={1}",
            new Object[] {listener, _listenerRefs});
        }
      }

      // also clean up garbage collected listeners

      _removeDeadListenerReferences();
    }

    // This fires whenever the list ends up empty, including when nothing was actually removed.
    if (!areListenersAttached())
    {
      areListenersAttachedChanged();
    }
  }

  /**
   * Delivers the event to a single listener.
   * @param listener the listener that you need to fire the event to
   * @param event the event object that we're firing
   * @param hint may be null
   * @see #notifyListeners(Object, Object)
   */
  protected abstract void notifyListenerImpl(Object listener, Object event, Object hint);

  /**
   * @return true if are any listeners currently attached
   */
  public final boolean areListenersAttached()
  {
    synchronized(_listenerRefs)
    {
      return !_listenerRefs.isEmpty();
    }
  }

  /**
   * Called when the status of whether any listeners are attached changes.
   * Note that it may also be called extra times when the status doesn't
   * actually change (e.g., when a non-existent listener is removed)
   */
  protected void areListenersAttachedChanged()
  {
    // the default implementation does nothing: a hook only
  }

  /**
   * Fires a notification of the event through
   * {@link #notifyListenerImpl(Object, Object, Object)} with no hint.
   * A SEVERE message is logged for each exception thrown by a listener.
   * @param event the event to fire
   * @see #notifyListenerImpl(Object, Object, Object)
   */
  public final void notifyListeners(Object event)
  {
    notifyListeners(event, null);
  }

  /**
   * Fires a notification of the event through
   * {@link #notifyListenerImpl(Object, Object, Object)} with
   * the hint given by the caller.
   * A SEVERE message is logged for each exception thrown by a listener.
   *
   * @param event the event to fire
   * @param deliveryHint  may be null
   * @see #notifyListenerImpl(Object, Object, Object)
   */
  public final void notifyListeners(Object event, Object deliveryHint)
  {
    // before doing anything check if we even have someone listening to
    // save time

    if (areListenersAttached())
    {
      // iterate over a copy of the references, so that listeners are
      // notified outside of the lock and may add or remove listeners
      Reference[] refsCopy;

      // Dead references are purged first, so the hook can fire when the last listener has been
      // collected.
      synchronized (_listenerRefs)
      {
        // first clean up the garbage collected listeners weak refs

        _removeDeadListenerReferences();

        // if they were all cleaned, don't deliver the event.

        if (!areListenersAttached())
        {
          // Unlike addListener and removeListener, here the hook runs while holding the lock.
          areListenersAttachedChanged();
          refsCopy = null; // so we don't fire
        }
        else
        {
          // make a reference copy

          refsCopy = (Reference[])_listenerRefs.toArray(
            new Reference[_listenerRefs.size()]);
        }
      }

      if (refsCopy != null && refsCopy.length > 0)
      {
        for (int i = 0; i < refsCopy.length; i++)
        {
          // A listener can be collected after the copy is taken, so cleared references are
          // skipped.
          Object listener = refsCopy[i].get();

          if (listener != null)
          {
            try
            {
              notifyListenerImpl(listener, event, deliveryHint);
            }
            catch (ThreadDeath td)
            {
              // ThreadDeath is rethrown so that stopping a thread is not swallowed by the catch
              // below.
              throw td;
            }
            catch (Throwable t)
            {
              // Any other throwable is logged, and the remaining listeners are still notified.
              _sLOGGER.log(Level.SEVERE,
                "Unexpected exception notifying listener " +
                listener + "; source=" + _sourceDesc, t);
            }
          }
        }
      }
    }
  }

  /**
   * Removes all weak references corresponding to dead listeners to avoid
   * leaking memory.  See {@link ReferenceQueue jdocs} for details.
   */
  private void _removeDeadListenerReferences()
  {
    Reference ref;
    int removedCount = 0;

    while ((ref = _queue.poll()) != null)
    {
      boolean ok = _listenerRefs.remove(ref);

      if (!ok)
      {
        _sLOGGER.log(Level.SEVERE, "Dead reference not found in the set! {0}", ref);
      }

      removedCount++;
    }

    if (_sLOGGER.isLoggable(Level.FINE))
    {
      _sLOGGER.log(Level.FINE, "Cleaned up {0} dead listener references; attached={1}",
        new Object[] {new Integer(removedCount), _listenerRefs});
    }
  }

  /**
   * Callers must hold the _listenerRefs lock. The returned iterator is positioned on the match, so
   * remove() drops that entry.
   */
  private Iterator _findListener(Object listener)
  {
    Iterator itor = _listenerRefs.iterator();

    while (itor.hasNext())
    {
      Reference ref = (Reference)itor.next();

      if (listener == ref.get())
      {
        return itor;
      }
    }

    return null;
  }

  /**
   * Every access synchronizes on this list, which also serves as the lock.
   */
  private final List _listenerRefs = new ArrayList();
  private final ReferenceQueue _queue = new ReferenceQueue();
  private final String _sourceDesc;

  private static final Logger _sLOGGER = Logger.getLogger(WeakListenerManager.class.getName());
}

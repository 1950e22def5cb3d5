/*
 * Defines the state strategy an MOContent delegates to for listener setup and for building its
 * bean, DOM and MDocument views and last-modified time. Subclasses such as MOTxnState are shared
 * singletons, and a content can swap in another state and then attach that state's listeners.
 */
package oracle.mds.core;

import java.util.Collection;

import javax.xml.bind.Element;

import oracle.mds.exception.MDSException;
import oracle.mds.internal.melement.MDocument;
import oracle.mds.internal.model.event.ChangeEventDispatcher;
import oracle.mds.internal.model.event.ChangeEventListener;
import oracle.mds.internal.model.event.EventType;

import org.w3c.dom.Document;

abstract class MOState
{
  abstract protected void         attachListeners(MOContent content);
  abstract protected void         detachListeners(MOContent content);
  abstract protected Element      getBean(MOContent content);
  abstract protected MDocument    getMDocument(MOContent content);
  abstract protected Document     getDocument(MOContent content);
  abstract protected long         lastModified(MOContent content);
  
  /**
   * Each flag is a distinct single bit (2, 4, 8, 16), so several can be combined in one int and
   * tested separately.
   */
  static final int TXN_UPDATE_STATE           = 1 << 1;
  static final int TXN_CREATE_STATE           = 1 << 2;
  static final int TXN_DETACHED_INVISIBLE_STATE = 1 << 3;
  static final int TXN_LISTENER_REGISTERED    = 1 << 4;

  protected final void attachImmutableNotifier(ChangeEventDispatcher evtMgr) throws MDSException
  {
    ChangeEventListener changeLsnr = ImmutableContentChangeNotifier.sharedInstance();
    // One shared listener instance is registered for every event type the dispatcher reports.
    for (EventType evType : (Collection<EventType>) evtMgr.getSupportedChangeEventTypes())
    {
      evtMgr.addChangeEventListener(evType, changeLsnr);
    }
  }
}

package oracle.mds.core;

import oracle.mds.exception.MDSException;
import oracle.mds.internal.model.event.ChangeEvent;
import oracle.mds.internal.model.event.ChangeEventListener;

/**
 * Immutable content is typically read-only content and hence will never 
 * notify any listener of its content change.
 * 
 * @mds.internal
 */
final class ImmutableContentChangeNotifier 
  implements ChangeEventListener 
{

  /**
   * The class is stateless, so one shared instance serves all immutable content.
   */
  private static final ChangeEventListener SHARED_NOTIFIER = 
                                  new ImmutableContentChangeNotifier();

  public static final ChangeEventListener sharedInstance()
  {
    return SHARED_NOTIFIER;
  }

  public void handleChangeEvent(ChangeEvent event) 
    throws MDSException
  {
    // Immutable content never changes, so receiving any event is an error.
    throw new UnsupportedOperationException();
  }

  /**
   * Default constructor
   */
  private ImmutableContentChangeNotifier()
  {
  }
}

package oracle.mds.internal.model.event;

import oracle.mds.exception.MDSException;

/**
 * Receives the change events a {@link ChangeEventDispatcher} sends out.
 */
public interface ChangeEventListener
{
  /**
   * Handles a change of the model document.
   * @param event the change
   * @throws MDSException if the change can not be handled
   */
  public void handleChangeEvent(ChangeEvent event)
    throws MDSException;
}

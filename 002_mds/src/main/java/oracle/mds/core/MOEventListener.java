package oracle.mds.core;

/**
 * Told when an updateable metadata object content that was detached from
 * its changes (e.g. after cancelling them) is used again, so the owner can
 * track it again.
 */
interface MOEventListener
{
  /**
   * The content is in use again.
   * @param content the reattached content
   */
  void reattachMOEvent(UpdateableMOContent content);
}

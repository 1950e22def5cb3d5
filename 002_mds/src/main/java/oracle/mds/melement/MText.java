package oracle.mds.melement;

/**
 * A text or CDATA node of the MElement content.
 */
public abstract class MText
  implements MNode
{
  /**
   * @return the text of this node
   */
  public abstract String getData();
}

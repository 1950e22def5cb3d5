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

  /**
   * @return org.w3c.dom.Node.TEXT_NODE or CDATA_SECTION_NODE
   */
  public abstract short getNodeType();
}

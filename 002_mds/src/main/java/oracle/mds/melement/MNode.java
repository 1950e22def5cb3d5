package oracle.mds.melement;

/**
 * A node of the MElement content of a metadata object: an element
 * ({@link MElement}) or a text node ({@link MText}).
 */
public interface MNode
{
  /**
   * @return the node type, one of org.w3c.dom.Node.ELEMENT_NODE,
   *         TEXT_NODE or CDATA_SECTION_NODE.
   */
  public short getNodeType();
}

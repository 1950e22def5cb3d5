package oracle.mds.melement;

/**
 * An ordered list of {@link MNode}s, such as the children of an element.
 */
public interface MNodeList
{
  /**
   * @param index position of the node in the list
   * @return the node at the given position
   */
  public MNode item(int index);

  /**
   * @return the number of nodes in the list
   */
  public int length();
}

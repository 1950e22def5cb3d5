package oracle.mds.melement;

/**
 * An ordered, modifiable list of {@link MElement}s.
 */
public interface MElementList
{
  /**
   * Appends an element to the list.
   */
  public void add(MElement element);

  /**
   * @return the element at the given position
   */
  public MElement element(int index);

  /**
   * @return the number of elements in the list
   */
  public int length();

  /**
   * Removes the element at the given position.
   * @return the removed element
   */
  public MElement remove(int index);

  /**
   * @return the position of the element in the list, or -1
   */
  public int elementIndex(MElement element);
}

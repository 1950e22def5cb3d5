package oracle.mds.internal.melement;

import java.util.ArrayList;

import oracle.mds.melement.MElement;
import oracle.mds.melement.MElementList;

/**
 * Common base implementation of M layer element lists,
 * based on ArrayList.
 */
public class MElementListBase implements MElementList, Cloneable
{
  /**
   * Null is dropped silently here; the package-level add(int, ...) and set do not check for it.
   */
  public final void add(MElement element)
  {
    if (element != null)
      mChildren.add(element);
  }

  /**
   * Gets an element at given index.
   */
  public MElement element(int index)
  {
    // Throws IndexOutOfBoundsException outside 0 to length() - 1.
    return (MElement)mChildren.get(index);
  }

  /**
   * @return the number of elements
   */
  public int length()
  {
    return mChildren.size();
  }

  public final MElement remove(int index)
  {
    return (MElement) mChildren.remove(index);
  }

  public final int elementIndex(MElement element)
  {
    return mChildren.indexOf(element);
  }

  /** 
   * Clone list 
   * 
   * @return clone
   * @throws CloneNotSupportedException
   */
   
  protected Object clone() throws CloneNotSupportedException 
  {
    // super.clone would share the ArrayList. Copying it lets the clone add and remove on its own,
    // while the elements themselves stay shared.
    Object result = null;

    result = super.clone();
    // copy the child list
    ((MElementListBase)result).mChildren = (ArrayList) mChildren.clone();

    return result;
  }

  /**
   * index may equal length() to append.
   */
  final void add(int index, MElement element)
  {
    mChildren.add(index, element);
  }

  final void clear()
  {
    mChildren.clear();
  }

  MElement set(int index, MElement element)
  {
    return (MElement) mChildren.set(index, element);
  }

  private ArrayList mChildren = new ArrayList(5);
}

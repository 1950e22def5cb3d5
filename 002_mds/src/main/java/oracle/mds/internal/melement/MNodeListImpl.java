/*
 * Holds an ordered list of MNode children in an ArrayList. Reads by position are public, while
 * insert, remove, replace and clear are package-private. add(MNode) drops null, but add(int,
 * MNode) and set do no null check. clone(MDocument) makes a deep copy: element children are cloned
 * against the given document and registered there under their local ref, and other children are
 * shallow-cloned as MTextImpl.
 */
package oracle.mds.internal.melement;

import java.util.ArrayList;

import oracle.mds.melement.MElement;
import oracle.mds.melement.MNode;
import oracle.mds.melement.MNodeList;

import org.w3c.dom.Node;

//<code>MNodeListImpl</code> is an implementation of the <code>MNodeList</code>
//interface in order to construct a list of <code>MNode</code>s.  This
//is essentially a wrapper around a Collection.
//
//@see oracle.mds.melement.MNodeList

class MNodeListImpl implements MNodeList, Cloneable
{
  public MNodeListImpl()
  {
    // Starts with room for 5 children, and the list grows past that when needed.
    this(5);
  }

  public MNodeListImpl(int size)
  {
    // size is only the starting capacity, not the length; a negative value makes ArrayList throw
    // IllegalArgumentException.
    mChildren = new ArrayList(size);
  }

  public final void add(MNode node)
  {
    // Null nodes are skipped, so length() counts only the non-null nodes added here.
    if (node != null)
    {
      mChildren.add(node);
    }
  }

  public MNode item(int position)
  {
    // Throws IndexOutOfBoundsException unless 0 <= position < length().
    MNode result = (MNode)  mChildren.get(position);
    return result;
  }

  public int length()
  {
    return  mChildren.size();
  }

  final MNode remove(int position)
  {
    // Later children shift down by one, so indexes taken before this call no longer match.
    MNode child = (MNode)  mChildren.remove(position);
    return child;
  }

  public final int nodeIndex(MNode node)
  {
    // Matches with equals and gives the first index found, or -1 if the node is absent.
    return mChildren.indexOf(node);
  }

  final void add(int position, MNode node)
  {
    // position may equal length() to append, and later children shift up by one.
    mChildren.add(position, node);
  }

  final void clear()
  {
    mChildren.clear();
  }

  /**
   * Clone this node list
   *
   * @return a clone of this node list
   */
  MNodeListImpl clone(MDocument bdoc)
  {
    MNodeListImpl clonedImpl = null;

    try
    {
      // Shallow copy, so it shares mChildren until that field is replaced below.
      clonedImpl = (MNodeListImpl)super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      //ignore
    }

    // Works on a copy of the list so entries can be replaced without touching this list's
    // children.
    ArrayList v = (ArrayList)mChildren.clone();

    for (int i = 0, n = v.size(); i < n; ++i)
    {
      MNode child = (MNode)v.get(i);

      // element node
      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        MElementImpl elementChild = (MElementImpl)child;
        // The element is cloned against bdoc, the document the copy belongs to.
        MElement clonedElementChild = elementChild.clone(bdoc);

        // A DuplicateRefException from registering is swallowed, so the clone is still put in the
        // list.
        try
        {
          String ref = clonedElementChild.getLocalRef();

          if (ref != null)
          {
            // Registers the clone under its local ref so it can be found by that ref in bdoc.
            bdoc.putElement(ref, clonedElementChild, true);
          }
        }
        catch (DuplicateRefException ex)
        {
        }

        v.set(i, clonedElementChild);
      }
      else
      {
        try
        {
          // Any child that is not an element is cast to MTextImpl, whose shallow clone shares the
          // same text value object.
          v.set(i, (MNode)((MTextImpl)child).clone());
        }
        catch (CloneNotSupportedException ex)
        {
          //ignore
        }
      }
    }

    // Gives the copy its own list so the two lists no longer share child nodes.
    clonedImpl.mChildren = v;

    return clonedImpl;
  }

  MNode set(int position, MNode newNode)
  {
    // Returns the node that was at position before.
    return (MNode)mChildren.set(position, newNode);
  }

  private ArrayList mChildren;
}

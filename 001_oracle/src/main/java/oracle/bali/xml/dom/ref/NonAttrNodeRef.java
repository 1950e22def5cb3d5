package oracle.bali.xml.dom.ref;

import java.util.Arrays;

/**
 * NodeRef implementation for anything except Attribute values.
 *
 * Actual node refs are either regular (store the path of the parent plus
 * the index within the parent of the node that the ref refers to), 
 * or attribute (those store the path of the parent plus the namespace
 * (can be null) and local name of the attr).
 */
abstract public class NonAttrNodeRef extends NodeRef
{
  abstract public int[] getNodePath();
  
  public final boolean equals(Object o)
  {
    if ( o == this )
      return true;
    else if(!(o instanceof NonAttrNodeRef))
      return false;
    
    // Refs are equal when their paths match element by element. The document's empty path differs
    // from every regular ref's path.
    final int[] nodePath = getNodePath();
    final int[] oNodePath = ((NonAttrNodeRef)o).getNodePath();
    
    return Arrays.equals(nodePath, oNodePath);
  }
}

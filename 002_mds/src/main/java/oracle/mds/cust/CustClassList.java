package oracle.mds.cust;

import java.util.Arrays;

/**
 * CustClassList represents the list of customization classes used to
 * customize a MetadataObject that has a given MDS name and type.
 * An item of a custclass list is represented by the {@code oracle.mds.cust.CustomizationClass}
 * abstract class.
 * This CustClassList is the return value of the
 * CustConfig.findMapping method
 * @mds
 * 
 */
public class CustClassList
{
  /**
   * Constructor
   * @param custClassList CustClassList array.
   */
  public CustClassList(CustomizationClass[] custClassList)
  {
    // The array is kept as given, not copied, so later changes to it by the caller show up in
    // item, size, equals and hashCode.
    mCustClassList = custClassList;
  }

  /**
   * Returns an equality comparison between the specified object and this one.
   * The result is true if and only if the argument is not null
   * and is an CustClassList object with the same list of customization
   * classes as this object. 
   * @param o The object to which to compare the current object.
   * @return True if this object is the same as the argument; otherwise false.
   */
  public boolean equals(Object o) {
  if ( o == this )
     {
       return true;
     }
     
     if ( o == null )
     {
       return false;
     }
     
     if ( getClass() != o.getClass() )
     {
       return false; // we don't do extensions
     }
     
     CustClassList custClassList = (CustClassList)o;
     
     // The same array reference, including both null, counts as equal; otherwise the contents are
     // compared element by element in order with each element's equals.
     if ( mCustClassList != custClassList.mCustClassList )
     {
       if ( mCustClassList == null
         || ! Arrays.equals( mCustClassList, custClassList.mCustClassList ) )
       {
         return false;
       }
     }
     
     return true;
  }
  
  /**
   * Returns a hash code for this object.
   * @return An int hash code value for this object.
   */
  public int hashCode()
  {
    // A null list hashes to the fixed 31, matching equals, where two null lists are equal.
    int result = mCustClassList == null ? 31 : Arrays.hashCode(mCustClassList);
    return result;
  }  
  
  
  /**
   * Returns the customization class with the given 0-based index.
   * @param index The 0-based position of the customization class to be retrieved.
   * @return The customization class at the specified position in this list.
   */
  public CustomizationClass item(int index)
  {
    // The index must lie in 0 to size()-1, else ArrayIndexOutOfBoundsException; with a null array,
    // item and size throw NullPointerException.
    return(mCustClassList[index]);
  }

  /**
   * Returns the size of the list.
   * @return The size of the list.
   */
  public int size()
  {
    return(mCustClassList.length);
  }

  // PRIVATE INSTANCE FIELDS
  private CustomizationClass[]  mCustClassList;

}

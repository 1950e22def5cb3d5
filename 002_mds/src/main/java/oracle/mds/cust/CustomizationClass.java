package oracle.mds.cust;

import oracle.mds.core.MDSReference;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.RestrictedSession;

//  PUBLIC ABSTRACT CLASS
/**
 * CustomizationClass Object. An object of a subclass, implementing
 * the abstract methods, will be returned by Customization Functions.
 * An instance of {@code oracle.mds.cust.CacheHint} must be defined by the class.
 * 
 * <p>
 * Customization Class name should follow a specific syntax
 * {@code <package>.<classname>}
 * <pre>
 * Example:
 * If the customization class is MyCustomizationClass and its package is com.mycompany
 * The name of the customization should be com.mycompany.MyCustomizationClass
 * </pre>
 * 
 * @mds.internal
 */
public abstract class CustomizationClass {
  //  PUBLIC CONSTRUCTOR
  public CustomizationClass()
  {
  }

  //  PUBLIC IMPLEMENTED METHODS
  /**
   * Returns the name of this customization class.
   * @period.note.begin
   * This should be the fully qualified name of the custom class. 
   * @period.note.end 
   * @return The name of the customization class.
   */
  public abstract String getName();

  /**
   * Returns the cache hint of this customization class.
   * Cache hint represents the different layers in the caching 
   * hierarchy and helps the Caching System to cache the Customized
   * Metadata Objects in one of the 4 caches.
   * <pre>
   * The order of hierarchy is as follows:
   * ALL_USERS > MULTI_USER > USER > REQUEST
   * </pre>
   *   
   * @return Cache hint of this customization class. 
   * @see oracle.mds.cust.CacheHint
   */
  public abstract CacheHint getCacheHint();

  /**
   * Returns an array of string values representing the data that will be used
   * to customize a specific MetadataObject.
   * @param session The RestrictedSession object in which this customization takes place.
   * @param mo The MetadataObject being customized.
   * @return The array of string values representing the data that will be used 
   * to customize the MetadataObject.
   */
  public abstract String[] getValue(RestrictedSession session, MetadataObject mo);

  /**
   * Returns the reference of the base document to be customized.
   * By default this is the MDS reference of the MetadataObject's name.
   * @param session The RestrictedSession object in which this customization takes place.
   * @param mo The MetadataObject being customized.
   * @return The reference of the base document.
   */
  public MDSReference getBaseRef(RestrictedSession session, MetadataObject mo) {
	    // By default the base document is the metadata object's own name reference; subclasses
	    // override this only when the base lies elsewhere.
	    return mo.getReference().getMOName().getMDSReference();
	  }

  //  PUBLIC OVERRIDDEN METHODS

  /**
   * Returns an equality comparison between the specified object and this one.
   * The result is true if and only if the argument is not null
   * and is a customization object with the same name and cache hint.
   *
   * @param o The object to which to compare the current object.
   *
   * @return True if this object is the same as the argument; otherwise false.
   */
  public boolean equals(Object o)
  {
    if ( o == this )
    {
      return true;
    }

    if ( o == null )
    {
      return false;
    }

    // An exact class match is required, so two different subclasses with the same name and hint
    // are not equal, and equality stays symmetric.
    if ( getClass() != o.getClass() )
    {
      return false; // we don't do extensions
    }

    CustomizationClass p = (CustomizationClass)o;

    // The reference check lets two null names, or the same string instance, pass; otherwise the
    // names must match by equals.
    if ( getName() != p.getName() )
    {
      if ( getName() == null || ! getName().equals( p.getName() ) )
      {
        return false;
      }
    }

    // Cache hints are compared by reference, which holds because CacheHint only ever has its four
    // constant instances.
    if(this.getCacheHint() == p.getCacheHint())  
    {
    	return true;
    }
    return false;
  }

  /**
   * Returns a hash code for this object.
   *
   * @return An int hash code value for this object.
   */
  public int hashCode()
  {
    // A null name and a null hint each count as 31; the name and hint hashes are XORed, so the
    // result agrees with equals, which uses both.
    int result = getName() == null ? 31 : getName().hashCode();

    result = result ^ (getCacheHint() == null ? 31 : getCacheHint().hashCode());
    return result;
  }

}

package oracle.mds.core;

import oracle.mds.internal.util.StringUtil;

/**
 * A Composite LocalReference is a local reference that contains an Id
 * and an LocationPath. Both parts of the local reference must be present.
 *
 */
public final class CompositeLocalReference
  extends LocalReference
{
  /**
   * Create a CompositeLocalReference with an Id and a LocationPath.
   * Both the Id and the LocationPath portion of a CompositeLocalReference
   * have to be non-empty strings.
   * @param pId
   * @param pLocationPath
   * @return CompositeLocalReference
   * @throws InvalidReferenceException
   */
  public static CompositeLocalReference create(final String pId,
                                               final String pLocationPath)
    throws InvalidReferenceException, InvalidReferenceTypeException
  {
    //Make sure neither parameter is empty/null
    if(StringUtil.isEmptyOrNull(pId) || StringUtil.isEmptyOrNull(pLocationPath))
    {
      // Empty or null strings are rejected before Id.create or LocationPath.create parse anything.
      throw new InvalidReferenceException(null, "ID_OR_LOCATIONPATH_EMPTY");
    }
    Id lId = null;
    if(pId != null)
    {
      lId = Id.create(pId);
    }
    LocationPath lLocationPath = null;
    if(pLocationPath != null)
    {
      lLocationPath = LocationPath.create(pLocationPath);
    }
    return new CompositeLocalReference(lId, lLocationPath);
  }

  public static CompositeLocalReference create(final Id pId,
                                               final LocationPath pLocationPath)
    throws InvalidReferenceException
  {
    return new CompositeLocalReference(pId, pLocationPath);
  }
  
  /**
   * Requires the exact class and equal Id and LocationPath parts.
   */
  @Override public boolean equals(Object pObject)
  {
    boolean lEquals = false;
    if(pObject == null)
    {
      return false;
    }
    else if(pObject.getClass() != CompositeLocalReference.class)
    {
      return false;
    }

    CompositeLocalReference lCLR = (CompositeLocalReference)pObject;
    if(getId().equals(lCLR.getId()) && 
       getLocationPath().equals(lCLR.getLocationPath()))
    {
      lEquals = true;
    }
    return lEquals;
  }

  @Override public String getLocalReferenceValue()
  {
    return mLocalReferenceValue;
  }

  @Override public LocalReferenceType getLocalReferenceType()
  {
    return COMPOSITE_LOCAL_REFERENCE;
  }
  /**
   * Returns the Id portion of a CompositeLocalReference.
   * @return the Id
   */
  public Id getId()
  {
    return mId;
  }
  /**
   * Returns the LocationPath portion of a CompositeLocalReference.
   * @return the LocationPath
   */
  public LocationPath getLocationPath()
  {
    return mLocationPath;
  }
  /**
   * Hashes the concatenated value that the constructor builds from both parts.
   */
  @Override public int hashCode()
  {
    return getLocalReferenceValue().hashCode();
  }

  /**
   * Whether this is an attribute, element or text node comes from the location path alone.
   */
  @Override public boolean isAttribute()
  {
    return getLocationPath().isAttribute();
  }

  @Override public boolean isElement()
  {
    return getLocationPath().isElement();
  }

  @Override public boolean isTextNode()
  {
    return getLocationPath().isTextNode();
  }

  /**
   * Both parts are required here too, so the Id/LocationPath factory rejects nulls as well.
   */
  private CompositeLocalReference(final Id pId,
                                  final LocationPath pLocationPath)
    throws InvalidReferenceException
  {
    if(pId == null || pLocationPath == null)
    {
      throw new InvalidReferenceException(null, "ID_OR_LOCATIONPATH_EMPTY");
    }
    mId = pId;
    mLocationPath = pLocationPath;
    // The value is the Id text followed directly by the path's value, with no separator in
    // between.
    mLocalReferenceValue = mId.getId();
    mLocalReferenceValue = mLocalReferenceValue + mLocationPath.getLocalReferenceValue();
  }

  private String mLocalReferenceValue;
  private Id mId;
  private LocationPath mLocationPath;
}

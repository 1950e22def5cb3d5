package oracle.mds.core;

/**
 * An MOName instance is a document name that identifies a metadata object.
 */
public class MOName extends DocumentName
{
  /**
   * Constructor.
   * @param pPackageName string representation of the path that includes package name.
   * @param pFinderName absolute finder name.
   * @throws InvalidReferenceException if the name is not valid.
   * @throws InvalidReferenceTypeException if the name is not a metadata object name.
   */
  MOName(String pPackageName, String pFinderName) throws InvalidReferenceException,
                                                         InvalidReferenceTypeException
  {
    // Names that are not metadata object names are rejected with InvalidReferenceTypeException.
    super(pPackageName, pFinderName);

    if (isMetadataObjectName())
    {
      // The reference is created once per name and never replaced.
      mMDSReference = MDSReference.create(this, null);
    } 
    else
    {
      throw new InvalidReferenceTypeException(getAbsoluteName(), "SPECIAL_DOC_UNEXPECTED",
                                              getAbsoluteName(), null, null);
    }
  }

  /**
   * Returns an MDSReference object associated with this MOName.
   * @return the MDSReference created for this MOName
   */
  public MDSReference getMDSReference()
  {
    return mMDSReference;
  }

  private MDSReference        mMDSReference;
}

package oracle.mds.core;

/**
 * An MOReference instance acts as a wrapper for the MOName that identifies a metadata object.
 */
public class MOReference
{

  /**
   * Create an MO reference based on a previously created
   * document name.
   * @param moName the name of the metadata object.
   */
  MOReference(final MOName moName)
  {
    mMOName = moName;
  }

  /**
   * Compare this MOReference to another object for equality.
   * @return Two MOReference objects are considered to be equal if the underlying MOName objects are the same.
   */
  public boolean equals(final Object pObj)
  {
    if (pObj == this)
      return true;

    if (pObj == null)
      return false;

    // Only the exact same class compares equal, so a subclass instance is never equal to a plain
    // MOReference.
    if (getClass() != pObj.getClass())
      return false;

    final MOReference pMOMOReference = (MOReference)pObj;

    // Identity is checked first, then MOName.equals.
    if (getMOName() == pMOMOReference.getMOName() ||
        getMOName().equals(pMOMOReference.getMOName()))
      return true;
    return false;
  }

  /**
   * Returns associated MOName.
   */
  public MOName getMOName()
  {
    return mMOName;
  }

  /**
   * Returns the absolute name of the associated MOName.
   * @return the absolute name as string.
   */
  public String getName()
  {
    return mMOName.getAbsoluteName();
  }

  /**
   * Returns the hash code for this object.
   * @return The hash code for this object.
   */
  public int hashCode()
  {
    // Consistent with equals, since both depend only on the MOName.
    return getMOName().hashCode();
  }

  private MOName mMOName;
}

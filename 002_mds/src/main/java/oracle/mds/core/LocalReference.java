package oracle.mds.core;

import oracle.mds.internal.util.NamingUtil;
import oracle.mds.internal.util.StringUtil;

/**
 * A base class for defining a local reference that can be used for referring to a local part within a metadata
 * document within MDS. The following classes extend LocalReference to support the different types of local
 * references:
 *
 * <ol>
 *      <li> Id - a reference without a path separator
 *      <li> LocationPath - a reference starting with a path separator
 *      <li> CompositeLocalReference - a combination of an id and a location path that further refines
 *           the location below the element with that id.
 * </ol>
 * <p>
 * Instances are created through the factory method {@link #createLocalReference(String)}, which picks the
 * matching implementation for the passed reference string.
 * </p>
 *
 * @see LocationPath
 * @see Id
 * @see CompositeLocalReference
 */
public abstract class LocalReference
{

  /**
   * Type descriptors returned by getLocalReferenceType(). The class has a private constructor, so
   * these three are the only instances and can be compared with ==.
   */
  public final static LocalReferenceType   ID = new LocalReferenceType("Id");
  public final static LocalReferenceType   LOCATION_PATH = new LocalReferenceType("LocationPath");
  public final static LocalReferenceType   COMPOSITE_LOCAL_REFERENCE = new LocalReferenceType("ComposteLocalReference");

  /**
   * Private codes returned by getLocalReferenceClassType and switched on below. They only need to
   * be distinct from each other.
   */
  private static final int                 ID_TYPE = 1;
  private static final int                 LOCATION_PATH_TYPE = 2;
  private static final int                 COMPOSITE_REF_TYPE = 4;

  /**
   * Factory method for creating the various implementation classes of the local reference.
   * Localreference object string shall not be null/empty.
   *
   * @param   referenceString reference string
   * @return  LocalReference instance
   * @throws  InvalidReferenceException If an invalid reference is passed. Note that reference cannot be null
   * @throws  InvalidReferenceTypeException If a reference is not valid type
   */
  public static LocalReference createLocalReference(String referenceString) throws
                                                             InvalidReferenceException,
                                                            InvalidReferenceTypeException
  {
    // Reject null and empty first: getLocalReferenceClassType calls indexOf on the string and
    // would fail on null.
    if (StringUtil.isEmptyOrNull(referenceString))
    {
      throw new InvalidReferenceException(referenceString,"EMPTY_REFERENCE");
    }

    // Only the position of the first separator decides the kind: "a" is an Id, "/text()" is a
    // location path, and "a/text()" is composite.
    switch (getLocalReferenceClassType(referenceString))
    {
      case ID_TYPE :
      {
        return Id.create(referenceString);
      }
      case LOCATION_PATH_TYPE :
      {
        return LocationPath.create(referenceString);
      }
      case COMPOSITE_REF_TYPE :
      {
        // tokens[0] is the id part and tokens[1] the location path part, the same order
        // isValidReference checks.
        String[] tokens = NamingUtil.splitCompositeLocalRef(referenceString);
        return CompositeLocalReference.create(tokens[0],tokens[1]);
      }
      default :
      {
        // Not reached, since getLocalReferenceClassType returns only the three codes above.
        throw new InvalidReferenceException(referenceString, "INVALID_REFERENCE", referenceString, null, null);
      }
    }
  }

  /**
   * Checker api to check the validity of the local reference being used.
   *
   * @param   referenceString the reference string being used.
   * @return true if the reference string is valid
   */
  public static boolean isValidReference(String referenceString)
  {
    // Unlike createLocalReference, null or empty input gives false here instead of an exception.
    if (StringUtil.isEmptyOrNull(referenceString))
    {
      return false;
    }

    switch (getLocalReferenceClassType(referenceString))
    {
      case ID_TYPE :
      {
        return Id.isValidReference(referenceString);
      }
      case LOCATION_PATH_TYPE :
      {
        return LocationPath.isValidReference(referenceString);
      }
      case COMPOSITE_REF_TYPE :
      {
        try
        {
          String[] tokens = NamingUtil.splitCompositeLocalRef(referenceString);
          return (Id.isValidReference(tokens[0]) &&
                  LocationPath.isValidReference(tokens[1]));
        }
        catch (ReferenceException e)
        {
          return false;
        }
      }
      default :
      {
        // Not reached, since getLocalReferenceClassType returns only the three codes above.
        throw new IllegalArgumentException("Argument not valid.");
      }
    }
  }

  /**
   * Determines the kind of local reference from the position of the first path separator.
   */
  private static int getLocalReferenceClassType(String localrefString)
  {
    // Is an Id - the local reference has no location path.
    int separatorIndex = localrefString.indexOf(oracle.mds.internal.MDSConstants.PATH_SEPARATOR_CHAR);

    // No separator at all means a plain Id.
    if (separatorIndex == -1) // local reference does not contain a forward slash
    {
      return ID_TYPE ;
    }
    if (separatorIndex == 0) // if the path separator index is 0
    {
      return LOCATION_PATH_TYPE ;
    }

    // We have a composite reference if the location path index > 0
    return COMPOSITE_REF_TYPE ;
  }

  /**
   * Abstract method that is implemented by the subclasses, all of which must return the reference
   * URI representation.
   *
   * @return The reference string #locref
   */
  public abstract String getLocalReferenceValue();

  /**
   * Convenience method to indicate if the local reference points to an element.
   *
   * @return boolean value indicating if the local reference points to element.
   */
  public abstract boolean isElement();

  /**
   * Convenience method to indicate if the local reference points to an attribute.
   *
   * @return boolean value indicating if the local reference points to an attribute.
   */
  public abstract boolean isAttribute();

  /**
   * Convenience method to indicate if the local reference points to a text node.
   *
   * @return boolean value indicating if the local reference points to an text node.
   */
  public abstract boolean isTextNode();

  /**
   * Returns the entire string representation of the LocalReference
   *
   * @return returns the string value #locref
   */
  public String toString()
  {
    // The string form is exactly the reference value, so callers may rely on toString() for
    // building references.
    return getLocalReferenceValue();
  }

  /**
   * Identifies the types of LocalReference in the system.
   */
  public final static class LocalReferenceType
  {
    /**
     * Private constructor: only the constants declared in LocalReference exist.
     */
    private  LocalReferenceType(String desc)
    {
      mDesc = desc;
    }

    public String toString()
    {
      return mDesc;
    }

    private String mDesc;
  }

  public abstract LocalReferenceType getLocalReferenceType();

}

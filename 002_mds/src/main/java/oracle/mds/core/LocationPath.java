package oracle.mds.core;

import java.util.StringTokenizer;

import oracle.mds.internal.util.StringUtil;

/**
 * <p>
 * Represents an xpath-like location path reference relative to the element that is referenced.
 * </p>
 * <p>
 * A location path points to a text node and has the form <code>/text()</code> or
 * <code>/text()[n]</code> with an index n starting at 1.
 * </p>
 * <p>
 * See also {@link LocalReference}, {@link CompositeLocalReference},
 * {@link Id}
 * </p>
 */
public final class LocationPath extends LocalReference
{
  private String mLocationPathValue;

  public static final String TEXT = "text()";
  public static final String OPENING_SQR_BRACKET = "[";
  public static final String CLOSING_SQR_BRACKET = "]";

  /**
   * Private Constructor
   *
   *
   * @param locationPath A String representing a pseudo xpath-like construct
   * @throws InvalidReferenceException if the reference is invalid
   * @throws InvalidReferenceTypeException if the reference is not a valid type.
   */
  private LocationPath(String locationPath)
          throws InvalidReferenceException, InvalidReferenceTypeException
  {
    // Validate before assigning, so every instance holds a path accepted by validateLocationPath.
    validateLocationPath(locationPath);

    mLocationPathValue = locationPath;
  }

  /**
   * Factory method
   *
   * @param locationPath A String representing a pseudo xpath-like construct
   * @return LocationPath instance used for refining to a child level metadata objects
   * @throws InvalidReferenceException if the reference is invalid
   * @throws InvalidReferenceTypeException if the reference is not a valid type.
   */
  public static LocationPath create(String locationPath)
          throws InvalidReferenceException, InvalidReferenceTypeException
  {
    return new LocationPath(locationPath);
  }

  /**
   * Checks if the location path provided is a valid location path.
   *
   * @param locationPath the location path string to check
   * @return boolean indicating if the location path is valid.
   */
  public static boolean isValidReference(String locationPath)
  {
    try
    {
      validateLocationPath(locationPath);
    }
    catch (ReferenceException e)
    {
      return false;
    }
    return true;
  }

  /**
   * Validates the location path, throwing an exception if it is not of an accepted form.
   */
  private static void validateLocationPath(String localReferenceString)
          throws InvalidReferenceException, InvalidReferenceTypeException
  {
    //
    // Accepted reference string formats:
    //
    // /text()
    // /text()[n]   with n >= 1
    //
    if (StringUtil.isEmptyOrNull(localReferenceString))
    {
      throw new InvalidReferenceException(localReferenceString,"EMPTY_REFERENCE");
    }

    // Trimming changes only this local copy. The constructor stores the string as passed, so
    // equals() compares the untrimmed text.
    localReferenceString = localReferenceString.trim();

    // Delimiters are returned as tokens. "/text()[2]" yields "/", "text()", "[", "2", "]", and
    // spaces come back as " " tokens that are skipped below.
    StringTokenizer localrefTokenizer =
      new StringTokenizer(localReferenceString, "/ []", true);

    // lastToken + 1 is the position of the current non-space token: 0 "/", 1 "text()", 2 "[", 3
    // index, 4 "]".
    int lastToken = -1;

    // valid becomes true only after "text()" (position 1) or "]" (position 4), so input may end
    // only at one of those two points.
    boolean valid = false;
    while (localrefTokenizer.hasMoreTokens())
    {
      String tokenValue = localrefTokenizer.nextToken();

      if (tokenValue.equals(" "))
        continue;

      // Any "/" after the first token is rejected, e.g. "/text()/text()".
      if (lastToken > -1 && tokenValue.equals("/"))
        throw new InvalidReferenceTypeException(localReferenceString,"INVALID_LOCATION_PATH",localReferenceString, null, null);

      switch (lastToken + 1)
      {
      case 0 :
        if (!tokenValue.equals("/"))
          throw new InvalidReferenceTypeException(localReferenceString,"LOCATION_PATH_SHOULD_START_WITH_PATH_SEPR",localReferenceString, null, null);
        break;
      case 1 :
        if (!tokenValue.equals(TEXT))  // text()
          throw new InvalidReferenceException(localReferenceString,"INVALID_LOCATION_PATH",localReferenceString, null, null);
        valid = true;
        break;
      case 2 :
        if (!tokenValue.equals(OPENING_SQR_BRACKET))  // [
          throw new InvalidReferenceException(localReferenceString,"INVALID_LOCATION_PATH",localReferenceString, null, null);
        valid = false;
        break;
      case 3 :
        try
        {
          // Should be a number starting at 1
          int num = Integer.parseInt(tokenValue);


          // "0" and negative numbers such as "-1" are rejected. Values too large for an int fail
          // parseInt and are reported as INVALID_LOCATION_PATH.
          if (num <= 0)
          {
            throw new InvalidReferenceException(localReferenceString,"NODE_INDEX_STARTS_AT_ONE",localReferenceString, null, null);
          }
        }
        catch (NumberFormatException e)
        {
          throw new InvalidReferenceException(localReferenceString,"INVALID_LOCATION_PATH",localReferenceString, null, null);
        }
        valid = false;
        break;
      case 4 :
        if (!tokenValue.equals(CLOSING_SQR_BRACKET))  // ]
          throw new InvalidReferenceException(localReferenceString,"INVALID_LOCATION_PATH",localReferenceString, null, null);
        valid = true;
        break;
      // A sixth or later token, e.g. "/text()[1]x", keeps valid false for the rest of the loop.
      default :
        valid = false;
        break;
      }

      ++lastToken;
    }

    // Also catches input that ends early: "/" alone, "/text()[" or "/text()[2", and a string with
    // no tokens after trimming.
    if (!valid)
    {
        throw new InvalidReferenceException(localReferenceString,"INVALID_LOCATION_PATH",localReferenceString, null, null);
    }
  }

  /**
   * Overriding the equals method to run through the checks on comparing the two objects.
   * <ol>
   * <li> The passed object (obj) is checked to make sure that it is a the same class as <code>this</code>
   * instance.</li>
   * <li> The equality of the two objects is then checked by comparing the two
   * mLocationPathValue attributes.</li>
   * </ol>
   *
   *
   */
  @Override
  public boolean equals(Object obj)
  {
    if (obj == null)
    {
      return false;
    }

    /*
     * Two location paths cannot be equal if they don't belong to the same class.
     */
    if (obj.getClass() != LocationPath.class)
    {
      return false;
    }

    LocationPath locationPath = (LocationPath) obj;

    // Compare all immutable fields
    return mLocationPathValue.equals(locationPath.mLocationPathValue) ;
  }

  /**
   * @see oracle.mds.core.LocalReference#getLocalReferenceValue
   */
  public String getLocalReferenceValue()
  {
    return mLocationPathValue;
  }

  /**
   * @see LocalReference#getLocalReferenceValue()
   */
  @Override
  public int hashCode()
  {
    // Uses the same field as equals(), which keeps hashCode consistent with it.
    return this.getLocalReferenceValue().hashCode();
  }

  @Override
  /**
   * @see LocalReference#isAttribute
   */
  public boolean isAttribute()
  {
    return false;
  }

  /**
   * @see LocalReference#isElement
   */
  @Override
  public boolean isElement()
  {
    return false;
  }

  /**
   * @see LocalReference#isTextNode
   */
  @Override
  public boolean isTextNode()
  {
    // A location path always addresses a text node.
    return true;
  }

  @Override
  public LocalReferenceType getLocalReferenceType()
  {
    return LOCATION_PATH;
  }

}

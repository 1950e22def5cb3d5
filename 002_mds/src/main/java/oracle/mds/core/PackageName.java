package oracle.mds.core;

import oracle.mds.internal.util.StringUtil;

/**
 * PackageName Metadata Services core class.
 * A PackageName represents a package and provides methods to access package contents.
 * Package contents can be documents which are represented by DocumentName objects 
 * and the sub packages, which are represented by PackageName objects
 * A package name consists of 2 parts. The package qualifier which is fixed to be "packages:" and the 
 * actual package name. This defines the namespace.
 */
public final class PackageName 
  extends ResourceName
{
  /**
   * Private, so instances come only from the createPackageName factories.
   */
  private PackageName(String packageName, String subPackageName) 
    throws InvalidReferenceException, InvalidReferenceTypeException
  {
    super(packageName, subPackageName);
  }

  /**
   * Compares this object with specified object for equality.
   * @param obj the object to be compared to.
   * @return boolean true if they are equal, otherwise false.
   */
  public boolean equals(Object obj)
  {
    if (obj == this)
    {
      return true;
    }
    if (obj == null)
    {
      return false;
    }
    if(getClass() != obj.getClass())
    {
      return false;
    }
    PackageName pn = (PackageName) obj;
    // The reference check is a shortcut; equality is by absolute name alone.
    if( getAbsoluteName()==pn.getAbsoluteName() || 
        getAbsoluteName().equals(pn.getAbsoluteName()))
    {
      return true;
    } else return false;
  }

  /**
   * Returns hash code for this object.
   * @return int a hash code for this object.
   */
  public int hashCode()
  {
    // Uses the absolute name only, matching equals.
    return getAbsoluteName().hashCode();
  }
  /**
   * Returns a package name corresponding to the package
   * represented by <code>absoluteName</code>. No restrictions
   * on the length and allowed characters of <code>absoluteName</code>.
   * 
   * @param absoluteName Absolute Name of the package
   * @return PackageName package name that represents the package represented by 
   * <code>absoluteName</code>
   * 
   * @throws InvalidReferenceException if <code>absoluteName</code> is an illegal package qualifier
   * @throws InvalidReferenceTypeException if <code>absoluteName</code> has a ".xml" suffix
   */
  public static PackageName createPackageName(String absoluteName)
    throws InvalidReferenceException, InvalidReferenceTypeException
  {
    // A trailing separator is stripped first, so names with and without one parse the same way.
    String[] packageParsedNames = splitAbsRef(StringUtil.stripTrailingPackageSeparator(absoluteName), false);
    return new PackageName(packageParsedNames[0], packageParsedNames[1]);
  }
  
  /**
   * Returns a package name corresponding to the package
   * name represented by <code>scopePackage</code> and <code>subPackageName</code>. 
   * Ensures all restrictions are applied on the package name
   * 
   * @param scopePackage Package for which the subpackage is required
   * @param subPackageName Name of the subpackage required
   * @return Package name that represents the package represented by scopePackage and subPackageName.
   * @throws InvalidReferenceException if the resulting name is an illegal package qualifier
   * @throws InvalidReferenceTypeException if the resulting name has a ".xml" suffix 
   */
  public static PackageName createPackageName(PackageName scopePackage,String subPackageName)
    throws InvalidReferenceException, InvalidReferenceTypeException 
  {
    // The scope package's absolute name becomes the parent part.
    return new PackageName(scopePackage.getAbsoluteName(), subPackageName);
  }


  /**
   * Returns true if a package name corresponding to 
   * <code>absoluteName</code> is a valid package name, 
   * otherwise false.
   * same as the following:
   * <pre class="code">
   * // check if package name exists
   * PackageName pn;
   * boolean b = false;
   * try 
   * {
   *   pn = PackageName.creatPackageName(absoluteName);
   *   b = true;
   * } 
   * catch (ReferenceException re) 
   * {
   * }
   * </pre>
   * 
   * @param absoluteName the entiere package name
   * @return boolean true if name is valid, else false.
   */
  public static boolean isValidAbsolutePackageName(String absoluteName)
  {
    // The root is accepted without parsing, matching the root case in validateNameParts.
    if ("/".equals(absoluteName)) return true;
    
    // Any ReferenceException yields false; other exceptions still propagate.
    boolean b = false;
    try 
    {
      String[] packageParsedNames = splitAbsRef(absoluteName, false);
      validateResourceName(packageParsedNames[0],
                           packageParsedNames[1],
                           true,
                           false);

      validateName(packageParsedNames[0], packageParsedNames[1]);
      b = true;
      
    } 
    catch (ReferenceException re) 
    {
      b = false;
    }
    return b;    
  }
  
  /**
   * Returns true if a package name corresponding to 
   * <code>parentPackageName</code> and <code>localPackageName</code> is a
   * valid package name, otherwise false.
   * 
   * @param parentPackageName
   * @param localPackageName
   * @return boolean true if name is valid, else false.
   */
  public static boolean isValidName(String parentPackageName,String localPackageName)
  {
    // A null or empty local name is false without further checks.
    if (StringUtil.isEmptyOrNull(localPackageName)) return false;
    
    boolean b = false;
    try 
    {
      ResourceName.validateName(parentPackageName, localPackageName, false);
      validateName(parentPackageName, localPackageName);
      b = true;                                            
    } 
    catch (ReferenceException re) 
    {
      b = false;
    }
    return b;
  }

  void validateNameParts(String parentPackageName,
                         String localPackageName,
                         boolean isAbsolute) 
    throws InvalidReferenceException, InvalidReferenceTypeException
  {
    // Allow for URL root element 
    if (isAbsolute && "/".equals(parentPackageName) && StringUtil.isEmptyOrNull(localPackageName)) return ;
    validateResourceName(parentPackageName,
                         localPackageName,
                         isAbsolute,
                         false);
    validateName(parentPackageName, localPackageName);
  }
  
  /**
   * Joins parent and local name with exactly one "/" and validates the result. For example, "/a" +
   * "b" and "/a/" + "b" both give "/a/b". A null or empty local name throws.
   */
  private static void validateName(String parentPackageName,
                                   String localPackageName)
    throws InvalidReferenceException, InvalidReferenceTypeException
  {
    if (!StringUtil.isEmptyOrNull(localPackageName))
    {
      String tmpAbsoluteName = parentPackageName;
      // Avoids a double slash when the parent is "/" or already ends with one.
      if (!tmpAbsoluteName.endsWith("/"))
      {
        tmpAbsoluteName += "/";
      }
      tmpAbsoluteName += localPackageName;
      
      validatePackageName(tmpAbsoluteName);
    }
    else
    {
      throw new InvalidReferenceException(
        localPackageName,
        "EMPTY_LOCALNAME_UNDER_PARENT",
        parentPackageName, null, null);
    } 
    
  }
}

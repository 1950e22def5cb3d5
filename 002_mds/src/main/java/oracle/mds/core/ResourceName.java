package oracle.mds.core;

import java.util.StringTokenizer;

import oracle.mds.internal.util.NamingUtil;
import oracle.mds.internal.util.StringUtil;

/**
 * Base class for resource naming that provides the basic, 
 * common functionality for name validation. Subclasses of 
 * this class are responsible for extending the base functionality.
 * 
 */
public abstract class ResourceName {
  
  // Characters accepted in package names.
  static final char[] ACCEPTED_CHARS_IN_PKG_NAME = new char[] {'-'};
  // Characters accepted in local names.
  private static final char[] ACCEPTED_CHARS_IN_LOC_NAME = new char[] {
    oracle.mds.internal.MDSConstants.DOCUMENT_SEPARATOR_CHAR,
    '-'};  
  
  // Bit mask values used in identifying resource type. 
  static final int MO_RES = 0x01;  
  /**
   * Each type is a single bit, so one name can carry several. For example, a customization
   * translation is SPECIAL_RES | TRANSLATION_RES | CUST_TRANSLATION_RES = 0x1A.
   */
  static final int SPECIAL_RES = 0x02;  
  static final int CUSTOMIZATION_RES = 0x04;  
  static final int TRANSLATION_RES = 0x08;
  static final int CUST_TRANSLATION_RES = 0x10; 
  static final int METAMETADATA_RES = 0x20; 
  
  /**
   * Stores the absolute name
   */
  private String mAbsoluteName;
  
  /**
   * Stores the local name
   */
  private String mLocalName;
  
  /**
   * Stores the package name
   */
  private String mPackageName;
  
  /**
   * Stores the resource type
   */
  private int mResourceType;
  
  /**
   * Creator. 
   */
  ResourceName(String packageName, String localName) 
    throws InvalidReferenceException, InvalidReferenceTypeException {
    // Runs the subclass override from the base constructor. At this point the subclass's own field
    // initializers have not run yet.
    validateNameParts(packageName, localName, true);
    
    mPackageName = StringUtil.stripTrailingPackageSeparator(packageName);
    mLocalName = localName;
    
    // With no local name, the name refers to the package itself, and its absolute name is the
    // stripped package name.
    if (StringUtil.isEmptyOrNull(localName)) {
      mAbsoluteName = mPackageName;
    }
    else {
      mAbsoluteName = NamingUtil.getAbsoluteName(packageName, localName);
    }
    
    // Must follow the assignment of mAbsoluteName, because the type is derived from it.
    mResourceType = getResourceType(getAbsoluteName());
  }  
  
  /**
   * Get the resource's absolute reference - package name 
   * and resource's name (package + '/' + resource name). 
   *
   * @return absolute name 
   */
  public String getAbsoluteName() {
    return mAbsoluteName;
  }
  
  /**
   * Gets the package name (path) of this resource.
   *
   * @return the package name
   * 
   */
  public String getPackageName() {
    return mPackageName;
  }
    
  /**
   * Get the local name (no path) of this resource.
   *
   * @return local name of resource
   * 
    */
  public String getLocalName() {
    return mLocalName;
  }
  
  /**
   * Returns true if this name represents a customization name and false
   * otherwise. 
   * 
   * @return true if this name represents a customization name and false
   * otherwise.
   */
  public boolean isCustomizationName() {    
    // Each mask is one bit, so comparing with the mask is the same as testing for non-zero.
    return (getResourceType() & CUSTOMIZATION_RES) == CUSTOMIZATION_RES;
  }  
  
  /**
   * Returns true if this name represents a customization translation 
   * name and false otherwise. 
   * 
   * @return true if this name represents a customization translation 
   * name and false otherwise. 
   */  
  public boolean isCustTranslationName() {    
    return (getResourceType() & CUST_TRANSLATION_RES) == CUST_TRANSLATION_RES;
  }  
  
  /**
   * Returns true if this name represents an mdx name and false
   * otherwise. 
   * 
   * @return true if this name represents an mdx name and false
   * otherwise.
   */
  public boolean isMDXName() {
    return (getResourceType() & METAMETADATA_RES) == METAMETADATA_RES; 
  }  
  
  /**
   * Returns true if this name represents a "special" resource type and 
   * false otherwise. 
   * 
   * @return true if this name represents a "special" resource type and 
   * false otherwise. 
   */
  public boolean isSpecialName() {
    return (getResourceType() & SPECIAL_RES) == SPECIAL_RES;
  }
  
  /**
   * Returns true if this name represents a translation name and false
   * otherwise. 
   * 
   * @return true if this name represents a translation name and false
   * otherwise.
   */
  public boolean isTranslationName() {
    return (getResourceType() & TRANSLATION_RES) == TRANSLATION_RES;
  }

/**
   * Defines the algorithm for validating the specified reference name.
   */
  abstract void validateNameParts(String packageName, String localName, 
                                  boolean isAbsolute) 
    throws InvalidReferenceException, InvalidReferenceTypeException;
  
  /**
   * Returns the resource's resource type:
   * MO_RES:  resource belongs to a base/component MO
   * SPECIAL_RES:  resource belongs to an MDS special MO
   * CUSTOMIZATION_RES: resource is a customization
   * TRANSLATION_RES:  resource is a translation
   * 
   * @return resource type
   */
  int getResourceType() {
    return mResourceType;
  }
  
  /**
   * Splits an absolute reference, "&lt;packageName&gt;/&lt;localName&gt;" into 
   * package name and local name portions.
   * 
   * @param absoluteReference the absolute reference
   * @param requireLocalName true if a local name must be specified 
   * in the absolute reference.
   * @return String[] where element[0] is the complete package name and
   * element[1] contains the local name.
   *
   * @throws InvalidReferenceException 
   * @throws InvalidReferenceTypeException
   */
  static String[] splitAbsRef(String absoluteReference, 
                              boolean requireLocalName)
    throws InvalidReferenceException, InvalidReferenceTypeException {

    int totalLen;
    String packageName = null;
    String localName = null;

    // Check params
    if (StringUtil.isEmptyOrNull(absoluteReference)) {
      // Null and "" are both rejected here, before any index arithmetic.
      throw new InvalidReferenceException(absoluteReference, "EMPTY_REFERENCE");
    } 

    totalLen = absoluteReference.length();
    
    int indx = absoluteReference.lastIndexOf(
      oracle.mds.internal.MDSConstants.PATH_SEPARATOR_CHAR);
    
    // A trailing separator is rejected only when a local name is required. Otherwise "/a/b/"
    // splits into "/a/b" and "". This check runs before the '#' check.
    if (requireLocalName && indx == (totalLen - 1)) {
      throw new InvalidReferenceException(absoluteReference, 
                                          "LOCAL_NAME_MISSING", 
                                          absoluteReference, null, null);
    }
    
    // Local reference names are not accepted here.
  if (absoluteReference.indexOf("#") != -1) {
    throw new InvalidReferenceTypeException(absoluteReference, 
                                            "LOCALREF_UNEXPECTED", 
                                            absoluteReference, null, null);
      }

    // For example, "file.xml" gives {null, "file.xml"}.
    if (indx == -1){ 
      // indx == -1 : package name null and local reference name is non-null
      localName = absoluteReference;
    }
    // Keep the trailing "/" for the root package and for packages ending in '.'
    else {
      int prevIndx = indx - 1;
      // "/x.xml" gives "/" and "x.xml", and "../x.xml" gives "../" and "x.xml". In both cases the
      // separator stays part of the package. "/a/b.xml" gives "/a" and "b.xml".
      if (indx == 0 || (prevIndx >= 0 && absoluteReference.charAt(prevIndx) == '.')) {
        packageName = absoluteReference.substring(0, indx + 1);
      }
      else {
        packageName = absoluteReference.substring(0, indx);
      }
      localName = absoluteReference.substring(indx + 1);
    }

    return new String[] {packageName, localName};
  }
  
  /**
   * Checks the package portion of a reference for validity.
   *
   * @param packageName 
	 * 
   * @throws InvalidReferenceException
   */  
  static void validatePackageName(String packageName)
    throws InvalidReferenceException {
        
    String packagePortion = null;
    
    // Perform basic validation up front for non-relative references.
    if (StringUtil.isEmptyOrNull(packageName)) {
      throw new InvalidReferenceException(packageName, "EMPTY_REFERENCE");
    }
    
    // Called for its side effect: validates the relative reference
    // portion of the passed-in package name.    
    NamingUtil.getGoBackSteps(packageName); 
    // Remove the relative reference portion (if any) to obtain the package
    // portion.
    packagePortion = NamingUtil.getPathPortionFromRelativePath(packageName);
    
    // Normalize to a leading and trailing '/' so the same validation
    // logic applies either way.
    String path = packagePortion;
    // For example, "a/b" becomes "/a/b/". The leading '/' makes the tokens below alternate between
    // separator and name.
    if (!path.startsWith("/")) {
      path = "/" + path;
    }
    if (!path.endsWith("/")) {
      path = path + "/";
    }

    // The match is case-insensitive, and the surrounding slashes keep it from matching "mdssysx".
    // Only the first occurrence splits the path.
    int mdssysAt = path.toLowerCase().indexOf("/mdssys/");
    
    String frontPkgName = null;
    String backPkgName = null;
    boolean hasMDSSys = false;
    
    if (mdssysAt == -1) {
      frontPkgName = path;
    }
    else {
      // For "/a/mdssys/cust/", the front is "/a/" and the back is "/cust/". The "mdssys" segment
      // itself goes through neither loop.
      frontPkgName = path.substring(0, mdssysAt + 1);
      backPkgName = path.substring(mdssysAt + "/mdssys/".length() - 1);
      hasMDSSys = true;
    }
    
    // Tokenize the names and validate each path element.
    StringTokenizer st = new StringTokenizer(frontPkgName, "/", true);
    boolean nextIsSeparator = true;
    while(st.hasMoreTokens()) {
      if (nextIsSeparator) {
        // With "//", the second '/' is taken as a name and passed to NamingUtil.validate.
        st.nextToken();  // just skip it
        nextIsSeparator = false;
        continue;
      }
      String p = st.nextToken();
      // Errors report the whole packageName, not the failing segment. Segments before mdssys are
      // checked with true, and those after it with false.
      NamingUtil.validate(p, packageName, true, ACCEPTED_CHARS_IN_PKG_NAME);
      nextIsSeparator = true;
    }
    if (backPkgName != null) {
      st = new StringTokenizer(backPkgName, "/", true);
      nextIsSeparator = true;
      while(st.hasMoreTokens()) {
        if (nextIsSeparator) {
          st.nextToken();  // just skip it
          nextIsSeparator = false;
          continue;
        }
        String p = st.nextToken();
        NamingUtil.validate(p, packageName, false, ACCEPTED_CHARS_IN_PKG_NAME);
        nextIsSeparator = true;
      }     
    }
    
    // Do the following only if we have an MDS system path
    if (!hasMDSSys) return;
    
    /* Check that /mdssys/cust and /mdssys/trans are of the correct nesting */
    int indxCustPath;
    /* check for /mdssys/trans or /mdssys/cust paths */
    int indxTransPath = path.indexOf("/mdssys/trans/");
    // Unlike the mdssys detection above, these searches are case-sensitive. "/mdssys/cust/" may
    // precede "/mdssys/trans/", but not follow it.
    if(indxTransPath != -1) {
      indxCustPath = path.indexOf("/mdssys/cust/");
      if((indxCustPath != -1) && (indxCustPath > indxTransPath)) {
        throw new InvalidReferenceException(packageName, "CUST_TRANS_RES_PATH_ERROR", 
                                            packageName, null, null);
      }
    }
  }
  
  /**
   * Checks the local name portion of a reference for validity.
   *
   * @param packageName the package name portion of the absolute reference
   * @param localName the local name portion of the absolute reference
   * @param isAbsolute true if the name provided is an absolute reference;
   * false otherwise.
   * 
   * @throws InvalidReferenceException
   * @throws InvalidReferenceTypeException
   */
  static void validateName(String packageName, String localName, 
                           boolean isAbsolute)
    throws InvalidReferenceException, InvalidReferenceTypeException {
    
    // The error key depends on whether a package was given, so "a/" and "" report different
    // errors.
    if (StringUtil.isEmptyOrNull(localName)) {
      if (StringUtil.isEmptyOrNull(packageName)) {
        throw new InvalidReferenceException(localName, "EMPTY_REFERENCE");
      }
      throw new InvalidReferenceException(localName, "EMPTY_LOCALNAME_UNDER_PARENT", 
                                          packageName, null, null);
    }

    // Local reference names are not accepted here.
  if (localName.indexOf("#") != -1) {
    throw new InvalidReferenceTypeException(localName, "LOCALREF_UNEXPECTED", 
                                            localName, null, null);
      }
    
    // The local name also serves as the reported reference. The document separator and '-' are
    // accepted on top of the default characters.
    NamingUtil.validate(localName, localName, isAbsolute, 
                            ACCEPTED_CHARS_IN_LOC_NAME);
  }
  
  /**
   * Encapsulates the general resource name validation logic.
   *
   * @param packageName the package name portion of the absolute reference
   * @param localName the local name portion of the absolute reference
   * @param mustBeRelative indicates whether the reference should be expressed
   * using a relative package path 
   * @param isAbsolute true if the name provided is an absolute reference;
   * false otherwise.
   *
   * @throws InvalidReferenceException
   * @throws InvalidReferenceTypeException
   */
  static void validateResourceName(String packageName, String localName, 
                               boolean mustBeRelative, boolean isAbsolute)
    throws InvalidReferenceException, InvalidReferenceTypeException {    
      
    boolean isPkgEmpty = StringUtil.isEmptyOrNull(packageName);

    // Check for invalid type of reference. 
    if (mustBeRelative) {
      // When mustBeRelative is true, a non-empty local name needs a package that starts with the
      // path separator. If both parts are empty, this check passes and validateName throws
      // EMPTY_REFERENCE.
      if (isPkgEmpty && !StringUtil.isEmptyOrNull(localName)) {
        throw new InvalidReferenceTypeException(packageName, "RELATIVEREF_UNEXPECTED", 
                                                packageName, null, null);
      }
      if (!isPkgEmpty && packageName.charAt(0) != 
            oracle.mds.internal.MDSConstants.PATH_SEPARATOR_CHAR) {
        throw new InvalidReferenceTypeException(packageName, "RELATIVEREF_UNEXPECTED", 
                                                packageName, null, null);
      }
    }    

    // An empty package skips the package checks entirely.
    if (!isPkgEmpty)
    {
      validatePackageName(packageName);
    }

    validateName(packageName, localName, isAbsolute);
  }
  
  /**
   * Returns the resource type:
   * MO_RES:  resource belongs to a base/component MO
   * SPECIAL_RES:  resource belongs to an MDS special MO
   * CUSTOMIZATION_RES: resource is a customization
   * TRANSLATION_RES:  resource is a translation
   * 
   * @param absoluteReference resource's absolute reference 
   * @return resource type
   */
  static int getResourceType(String absoluteReference) {
    int type = 0;
    
    // Normalize the name to facilitate string comparison
    // below (by adding '/' at the end, if necessary)
    String key = "/";
    String lookStr = absoluteReference;

    // For example, "/a/mdssys/cust" becomes "/a/mdssys/cust/" so that the "/mdssys/cust/" test can
    // match. Lowercasing makes every test below case-insensitive.
    if (!absoluteReference.endsWith(key)) {
      lookStr += key;
    } 
    
    lookStr = lookStr.toLowerCase();

    if (lookStr.indexOf("/mdssys/") != -1) {
      type |= SPECIAL_RES;
      // if /mdssys/cust/ comes before /mdssys/trans/
      // then this resource is actually a customization translation
      // document and not simply a translation document.
      int indxTransPath = lookStr.indexOf("/mdssys/trans/");
      
      if (indxTransPath != -1){
        type |= TRANSLATION_RES;
      }
      
      /* get indices of trans and cust path */
      int indxCustPath = lookStr.indexOf("/mdssys/cust/");    
      // "/a/mdssys/cust/s/mdssys/trans/x" gives 0x1A, and isCustomizationName() is false for it.
      // "/a/mdssys/trans/x" gives 0x0A, and "/a/mdssys/cust/x" gives 0x06. If trans comes before
      // cust, the cust part adds no bit.
      if(indxCustPath != -1){
        if((type & TRANSLATION_RES) == TRANSLATION_RES){
          if(indxTransPath > indxCustPath){
            type |= CUST_TRANSLATION_RES;
          }
        }
        else
        { type |= CUSTOMIZATION_RES; }
      }
      else
      {
        // Check for MDS specific resources: /mdssys/mdx/
         indxCustPath = lookStr.indexOf("/mdssys/mdx/");
         // The mdx path is checked only when there is no "/mdssys/cust/".
         if (indxCustPath != -1)
         {
           type |= METAMETADATA_RES;
         }        
      }
    }
    else {
      // MO_RES is never combined with the special bits.
      type |= MO_RES;
    }

    return type;
  }  
  
}

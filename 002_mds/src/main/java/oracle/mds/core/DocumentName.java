package oracle.mds.core;

import oracle.mds.internal.MDSConstants;
import oracle.mds.internal.util.NamingUtil;
import oracle.mds.internal.util.StringUtil;

/**
 * Holds the name and path of a document in the MDS Repository. The document
 * could be a translated or customized document. <p>
 *
 * A document is uniquely identified by its  
 * <b>Absolute Document Name</b>, e.g. <b><i>/SAMPLES/HelloWorld.jsff</i></b> <p>
 *
 * Consists of a package name and a local name. Package name includes the
 * path of the document within the MDS Repository.
 */
public class DocumentName extends ResourceName 
{    
  /**
   * Constructs a reference from an absolute name of a document.
   * 
   * @param packageName  The name of the package that identifies the
   *   location where this document is stored in the MDS Repository.
   * @param localName  The name of the document that needs to be translated
   *    or customized.
   *
   * @throws oracle.mds.core.InvalidReferenceException  if the parameter
   *   has an invalid format or has an invalid character like a path
   *   separator.
   * @throws oracle.mds.core.InvalidReferenceTypeException  If a invalid 
   *   document is provided for a type of resource
   */
  DocumentName(String packageName, String localName) 
    throws InvalidReferenceException, 
           InvalidReferenceTypeException
  {
    // Construction is package-private, so callers go through create(), which decides between this
    // class and MOName.
    super(packageName, localName);
  }
  
  
  /**
   * Splits the absolute name into a package part and a local part, then uses the two-argument
   * create so the same subclass choice applies.
   */
  public static DocumentName create(
    String name
  ) throws InvalidReferenceException, InvalidReferenceTypeException
  {
    String[] pathAndName = splitAbsRef(name, true);
    return create(pathAndName[0], pathAndName[1]);
  }
  
  /**
   * Returns an instance of DocumentName that can be used to
   * identify a document in the MDS Repository.
   * 
   * @param packageName  The name of the package that identifies the
   *   location where this document is stored in the MDS Repository.
   * @param localName  The name of the document that needs to be translated
   *    or customized.
   *
   * @throws oracle.mds.core.InvalidReferenceException  if the parameter
   *   has an invalid format or has an invalid character like a path
   *   separator.
   * @throws oracle.mds.core.InvalidReferenceTypeException  If a invalid 
   *   document is provided for a type of resource
   */
  public static DocumentName create(
    String packageName, 
    String localName
  ) throws InvalidReferenceException,
           InvalidReferenceTypeException
  {
    // The result is a plain DocumentName or an MOName, which is assignable here and so a
    // DocumentName subtype.
    DocumentName docName = null;
    if (StringUtil.isEmptyOrNull(packageName)) 
    {
      // an empty package name is left to the constructor's validation
      docName = new DocumentName(packageName, localName);
    }
    else
    {
      // determine type of the document based on the embedded /mdssys/ keyword.
      // if the path contains /mdssys/ then the document is a generic document,
      // otherwise it is a metadata object.
      String path = 
          (packageName.charAt(packageName.length() -1) == MDSConstants.PATH_SEPARATOR_CHAR)?
          packageName : packageName + MDSConstants.PATH_SEPARATOR_CHAR;
      // The check ignores case, so "/MDSSYS/" matches too. Appending the separator lets a package
      // that ends in the mdssys segment match as well as one that only passes through it.
      if (path.toLowerCase().indexOf("/mdssys/") != -1)
      {
        // Packages under mdssys hold generic documents rather than metadata objects.
        docName = new DocumentName(packageName, localName);
      }
      else
      {
        docName = new MOName(packageName, localName);
      }
    }
    return docName;
  }
  
  
  
  /**
   * Validates if the input string can be used to create a valid DocumentName object.
   * The input string needs to be an absolute name of a document and should be valid.
   * The return value only indicates whether the input string is a valid DocumentName.
   * That is, if the input string is not a valid DocumentName, this method will return false.
   * If the input is valid, it will return true. 
   * <p>
   * Returns true if the input is a valid MDS Absolute 
   *   Document Name
   *
   * @param absRef  Absolute Document Name
   */
  public static boolean isValidAbsoluteDocName(String absRef) 
  {
    // Passes forceBuild as true, so the SPECIAL_RES and extension rules below apply as well as the
    // base checks. Any ReferenceException means false; other exceptions still propagate.
    try {
      String[] pathAndName = splitAbsRef(absRef, true);
      validateDocument(pathAndName[0],
                       pathAndName[1], true);
    } 
    catch (ReferenceException e) 
    {
      return false;
    }
    
    return true;
  }


  /**
   * Checks if the given string is valid name part for this Document Name. <p>
   *
   * Returns true for valid value
   *
   * @param  name String to validate
   */
  public static boolean isValidName(String name) 
  {
    try 
    {
      // Checks only the local-name part; no package is supplied.
      validateName(null, name, true);
    } 
    catch (ReferenceException re) 
    {
      return false;
    }
    return true;
  }
 
  
  /**
   * Checks if the package name is valid document name. <p>
   *
   * Returns true for valid value.
   *
   * @param  packageName  Package Name
   */
  public static boolean isValidPackageName(String packageName) 
  {
    try 
    {
      // The inherited single-argument check comes first, then the private check that rejects a
      // SPECIAL_RES type.
      validatePackageName(packageName);
      // no need to validate localName. Hence, pass null.
      DocumentName.validatePackageName(packageName, null);
    } 
    catch (ReferenceException e) 
    {
      return false;
    }
    return true;
  }


  /**
   * Check if the package name and document variant, are valid document 
   * resource identifier. <p>
   *
   * Returns true for valid value.
   *
   * @param  absRef  Absolute Document Name
   */
  public static boolean isValidDocumentName(String absRef) 
  {
    try 
    {
      String[] pathAndName = splitAbsRef(absRef, true);
      // Passes forceBuild as false, so only the base resource-name checks run. A name can pass
      // here and still fail isValidAbsoluteDocName.
      validateDocument(pathAndName[0], 
                               pathAndName[1], 
                               false);
    }            
    catch (ReferenceException re) 
    {
      return false;
    }
    return true;
  }


  // validates the parameters provided
  void validateNameParts(
    String packageName, 
    String localName, 
    boolean forceBuild
  ) throws InvalidReferenceException,
           InvalidReferenceTypeException
  {
    // Hook for the shared validation path; document rules are kept in validateDocument.
    validateDocument(packageName, localName, forceBuild);
  }  


  /**
   * A private helper method validates the package name and document name. 
   *   
   * @param packageName
   * @param localName
   * @param forceBuild true if exceptions need to be built
   */
  private static void validateDocument(String packageName, 
                                       String localName, 
                                       boolean forceBuild)
      throws InvalidReferenceException, InvalidReferenceTypeException
  {
    // validate the package name and document name    
    ResourceName.validateResourceName(packageName, localName, forceBuild, true);

    // The stricter rules run only when exceptions must be built.
    if (forceBuild)    
    {
      // Rejects the SPECIAL_RES type before any extension check.
      validatePackageName(packageName, localName);
      
      String fqn = NamingUtil.getAbsoluteName(packageName, localName);
      // The type is a bit mask. Each bit that is present adds its own extension rule
      // independently. endsWith is case-sensitive, so "a.XML" fails the ".xml" rule.
      int type = getResourceType(packageName);

      // ensure that the extension for
      // - translation agent documents end with "xlf"
      // - customization documents end with "xml"

      if (((type & TRANSLATION_RES) == TRANSLATION_RES) ||
          ((type & CUST_TRANSLATION_RES) == CUST_TRANSLATION_RES)) 
      {
        if (!localName.endsWith(".xlf")) 
          throw new InvalidReferenceException
            (fqn, "TRANS_DOC_SHOULD_HAVE_XLF_EXTN", fqn, null, null);
      }
      if ((type & CUSTOMIZATION_RES) == CUSTOMIZATION_RES) 
      {
        if (!localName.endsWith(".xml")) 
          throw new InvalidReferenceException
            (fqn, "CUST_DOC_SHOULD_HAVE_XML_EXTN", fqn, null, null);
      }
      // ensure that extension for MDX documents end in "rdf"
      if ((type & METAMETADATA_RES) == METAMETADATA_RES) 
      {
        if (!localName.endsWith(".rdf")) 
          throw new InvalidReferenceException
            (fqn, "MDX_DOC_SHOULD_HAVE_RDF_EXTN", fqn, null, null);
      }
    }
  }


  /** 
   * Rejects a package name whose resource type is SPECIAL_RES alone.
   */
  private static void validatePackageName(String packageName, String localName) 
    throws InvalidReferenceException
  {
    int type = getResourceType(packageName);
    // Uses equality rather than a mask test, so SPECIAL_RES combined with other bits is accepted.
    if (type == SPECIAL_RES)
    {
      String fqn = NamingUtil.getAbsoluteName(packageName, localName);
      throw new InvalidReferenceException(
        fqn, "INVALID_REFERENCE", fqn, null, null);
    }
  }


  /**
   * Returns true of the object if it is the same as this object.
   * Returns false if the object is either not same or invalid.
   *
   * @param  obj  Document Name
   *
   * @see java.lang.Object#hashCode()
   */
  public boolean equals(Object obj) 
  {
    //        1. The object is a reference to itself.
    if (obj == this) 
      return true;
    //    2. The object is null.
    if (obj == null) 
      return false;
    //    3. The object is of a wrong type.
    if (obj.getClass() != this.getClass()) 
      return false;
    
    //    4. The building for both References are same
    DocumentName inRef = (DocumentName) obj;

    // Equality is by absolute name. The getClass check above makes a DocumentName and an MOName
    // with the same absolute name unequal.
    if ((this.getAbsoluteName() == inRef.getAbsoluteName())
       || (this.getAbsoluteName()).equals(inRef.getAbsoluteName()))
    {
      return true;
    }
    return false;
  }


  /**
   * Returns the package name with the Document variant combined.
   */
  public String getAbsoluteDocName() 
  {
    return getAbsoluteName();
  }


  /** 
   * Returns the extension of the local document name, if local document
   * name does not have an extension then <code>null</code> is returned.
   */
  public String getExtension() 
  {
    String   extension = null;
    String   docName   = getLocalName();
    
    // Get the extension
    int index = docName.lastIndexOf('.');
    // Examples: "a.jsff" gives "jsff", "a.b.xml" gives "xml", "a." and "a" give null, and ".xml"
    // gives "xml".
    int start = index + 1;
    
    if (index != -1 && start < docName.length()) 
      extension = docName.substring(start);

    return extension;
  }


  /**
   * Returns the local document name.
   */
  public String getLocalDocName() 
  {
    return getLocalName();
  }


  /**
   * Computes hashCode for the object.
   *
   * @see java.lang.Object#hashCode()
   */
  public int hashCode() 
  {
    String abs = getAbsoluteName();
    // Hashes the same absolute name that equals compares, which keeps the two consistent.
    return abs.hashCode();
  }


  /**
   * Checks if the document name corresponds to a customized 
   * document. <p>
   */
  public boolean isCustomizationDocName() 
  {
    return isCustomizationName();
  }


  /**
   * Checks if the document name corresponds the translated variant
   * of a translated customized document, that is, a customized 
   * document in a language directory.
   */
  public boolean isCustTranslationDocName() 
  {
    return isCustTranslationName();
  }


  /**
   * Checks if the document name corresponds to MDX document. <p>
   */
  public boolean isMDXDocName() 
  {
    return isMDXName();
  }


  /** 
   * Checks if the document name corresponds to a metadata object.
   */
  public boolean isMetadataObjectName() 
  {
    // Mask test, so other type bits may also be set.
    return ((getResourceType() & MO_RES) == MO_RES);
  }
  
  
  /** 
   * Checks if the document name corresponds to seeded document. <p>
   */
  public boolean isTranslationDocName() 
  {
    return isTranslationName();
  }
  
  
  /** 
   * Returns the absolute path of the document.
   */
  public String toString() 
  {
    return getAbsoluteName();
  }
}

package oracle.mds.internal.util;

import java.util.Locale;
import java.util.StringTokenizer;

import oracle.mds.core.DocumentName;
import oracle.mds.core.InvalidReferenceException;
import oracle.mds.core.LocationPath;
import oracle.mds.core.MOName;
import oracle.mds.core.ReferenceException;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.MDSConstants;

/**
 * This Utility class provides naming utility API across the MDS module.
 */
public final class NamingUtil
{
  /**
   * Private constructor.
   */
  private NamingUtil()
  {

  }


  /**
   * Creates a MOName object from reference.
   * @exception ReferenceException is thrown when an invalid object name is provided.
   */
  public static MOName createMOName(String reference)
    throws ReferenceException
  {
    // create() may return other kinds of DocumentName. Only MO names are accepted; anything else
    // raises INVALID_REFERENCE.
    DocumentName docName = DocumentName.create(reference);
    if (docName instanceof MOName)
    {
      return (MOName)docName;
    }
    else
    {
      // Invalid object name.
      throw new InvalidReferenceException(
        reference, "INVALID_REFERENCE", reference, null, null);
    }
  }


  /**
   * Generate customization document's local name, using the ".xml" extension.
   * @param mo The MOName.
   * @return Returns the local name for customization document.
   */
  public static String generateCustDocLocalName(MOName mo)
  {
    if (mo == null)
    {
      return null;
    }

    return getSplDocLocalName(mo, ".xml");
  }


  /**
   * Generates the wrapped name for MDX Document name.
   * The document is placed under "mdssys/mdx" in the package of the MO name
   * and gets the ".rdf" extension.
   * @throws MDSRuntimeException if the document name could not be created.
   */
  public static DocumentName generateMDXDocName(MOName mo)
  {
    if (mo == null)
    {
      return null;
    }

    String packageName = mo.getPackageName();

    // The root package "/" already ends with a separator. Any other package gets one, so "/a/b"
    // becomes "/a/b/mdssys/mdx" and "/" becomes "/mdssys/mdx".
    if (!packageName.equals("/"))
    {
      // Append the local package name with a '/'
      packageName = packageName + "/";
    }

    // Append the MDX part
    packageName = packageName + "mdssys/mdx";
    String splDocName = getSplDocLocalName(mo, ".rdf");
    splDocName = packageName + "/" + splDocName;

    DocumentName mdxDocName = null;
    try
    {
      // The checked ReferenceException is rethrown as the unchecked MDSRuntimeException, so
      // callers need no throws clause.
      mdxDocName = DocumentName.create(splDocName);
    }
    catch (ReferenceException re)
    {
      // It will never happen because a valid names is crafted out of
      // mo name.
      throw new MDSRuntimeException(re);
    }
    return mdxDocName;
  }


  /**
   * Generate the special document's local name using the extension provided,
   * e.g. getSplDocLocalName(mo, ".rdf") or getSplDocLocalName(mo, ".xml").
   */
  public static String getSplDocLocalName(DocumentName dn, String extension)
  {
    if (dn == null)
    {
      return null;
    }

    boolean appendEntireName = false;
    // Metadata object names keep their whole local name. Other names keep only the part before the
    // last document separator, and the extension is added after that.
    if (dn.isMetadataObjectName())
    {
      // For MO names append the entire name
      appendEntireName = true;
    }

    String localName = dn.getLocalName();
    return getSplDocLocalName(localName, extension, appendEntireName);
  }


  /**
   * Generates the wrapped name for translatable Document name.
   * The document is placed under "mdssys/trans/&lt;locale&gt;" in the package of
   * the document name and gets the ".xlf" extension.
   * @throws MDSRuntimeException if the document name could not be created.
   */
  public static DocumentName generateTransDocName(DocumentName dn, Locale locale)
  {
    if (dn == null)
    {
      return null;
    }

    // Only MO and customization names are accepted. Anything else raises IllegalArgumentException
    // with no message.
    if (!dn.isMetadataObjectName() && !dn.isCustomizationName())
    {
      throw new IllegalArgumentException();
    }

    String docName = getSplDocLocalName(dn, ".xlf");
    String packageName = dn.getPackageName();

    // Remove the trailing "/" if any
    if (packageName.length() != 0 &&
            packageName.lastIndexOf("/") ==
                    packageName.length() -1)
    {
      // Only one trailing "/" is removed. The root "/" becomes empty, so the result starts with
      // "/mdssys/trans/".
      packageName = packageName.substring(0, packageName.length() -1);
    }

    // Appending the "mdssys/trans"
    packageName =
            packageName + "/mdssys/trans/";

    // Append the locale, with '_' replaced by '-'.
    packageName = packageName + locale.toString().replace('_','-');

    // Append the document name now.
    packageName = packageName + "/" + docName;

    // For example, package "/a/b", locale en_US and an MO local name "page.xml" give
    // "/a/b/mdssys/trans/en-US/page.xml.xlf".
    DocumentName transDocName = null;

    try
    {
      transDocName = DocumentName.create(packageName);
    }
    catch (ReferenceException refEx)
    {
      // this should never happen
      MDSRuntimeException mre = new MDSRuntimeException(refEx);
      throw mre;
    }

    return transDocName;
  }

  /**
   * Return the absolute name by concatenating the dirName and localName.
   */
  public static String getAbsoluteName(String dirName, String localName)
  {
    String absoluteName = null;

    // isEmptyOrNull trims, so blank strings count as empty. The other argument is then returned
    // unchanged, which may itself be null or blank.
    if (StringUtil.isEmptyOrNull(dirName))
    {
      absoluteName = localName;
    }
    else if (StringUtil.isEmptyOrNull(localName))
    {
      absoluteName = dirName;
    }
    else
    {
      // The extra 1 leaves room for a separator that may be inserted.
      StringBuffer sb = new StringBuffer(dirName.length() + localName.length() + 1);
      sb.append(dirName);
      // A separator is added only if dirName does not already end with one. A leading separator on
      // localName is kept, so "a" and "/b" give "a//b".
      if (dirName.charAt(dirName.length() -1) != MDSConstants.PATH_SEPARATOR_CHAR)
      {
        sb.append(MDSConstants.PATH_SEPARATOR_CHAR);
      }
      sb.append(localName);
      absoluteName = sb.toString();
    }

    return absoluteName;
  }


  /**
   * Returns the local name after appending the extension.
   * For example: 'b.xcss' will be converted to 'b.xcss.rdf' when the entire
   * name is kept.
   * @param docExtension which can be ".rdf", ".xml", ".xlf", etc.
   * @param entireName whether the entire local name is kept; otherwise only
   * the part before the last document separator is kept.
   */
  private static String getSplDocLocalName(String localName, String docExtension,
                                           boolean entireName)
  {
    if (localName == null)
    {
      return null;
    }

    StringBuffer buf = new StringBuffer(localName.length());
    if (entireName)
    {
      buf.append(localName);
    }
    else
    {
      // Without the entire name, "b.xcss" keeps only "b". A name that contains no separator
      // contributes nothing, so only the extension is returned.
      int documentSeparatorIndex = localName.lastIndexOf(MDSConstants.DOCUMENT_SEPARATOR);
      if (documentSeparatorIndex != -1)
      {
        // Keep the name without its extension.
        buf.append(localName.substring(0, documentSeparatorIndex));
      }
    }

    // A null extension leaves the name without one. An extension that does not start with the
    // document separator has it prepended.
    if (docExtension != null)
    {
      if (docExtension.startsWith(MDSConstants.DOCUMENT_SEPARATOR))
      {
        buf.append(docExtension);
      }
      else
      {
        // For extension not starting with the document separator, prepend it.
        buf.append(MDSConstants.DOCUMENT_SEPARATOR);
        buf.append(docExtension);
      }
    }

    return buf.toString();
  }


  /**
   * This is a helper method to get the number of steps to walk back.
   * @param relativePath relative path which means the path could start with "./" or without.
   * For '../', '../' could only occur at the beginning of the relativePath or the prefix is "./"
   * and "../" is at the beginning. For example, "../../../path" is valid but
   * "./path1/../path2/../path3" is invalid.
   * @return the number of steps to return back
   */
  public static int getGoBackSteps(String relativePath)
    throws InvalidReferenceException
  {
    // e.g : relativePath = "../../../references/jdr"
    int goBackSteps = 0;
    // Returns 0 for null or when there is no "../".
    if (relativePath != null)
    {
      if (relativePath.startsWith("./"))
      {
        // Only one leading "./" is removed. The exception messages below show the path after this
        // removal.
        relativePath = relativePath.substring("./".length());
      }

      int index = relativePath.indexOf("../");
      // The double dot shall not exists after anything other than a /
      // or at the first part of the string.
      // So in anycase it should return <=0
      if (index > 0)
      {
        // A "../" anywhere but at the start is rejected, e.g. "a/../b".
        throw new InvalidReferenceException(
          relativePath, "INVALID_REFERENCE", relativePath, null, null);
      }

      int prevIndex = -1;
      int dotDotSlashLen = "../".length();

      while (index >= 0)
      {
        goBackSteps++;
        prevIndex = index;
        // Each further "../" must start exactly three characters after the previous one. "../../a"
        // gives 2, while "../a/../b" throws because the second one is at index 5, not 3.
        index = relativePath.indexOf("../", index + dotDotSlashLen);

        // The following condition will be true when a "../" does not
        // directly follow the previous one, e.g.
        // (relativePath = "./../../a") -- (index = 3, prevIndex = 0) for the first part:
        //    length of the double dot slash matches with the index difference,
        //    hence it is correct.
        if (index != -1 && prevIndex + dotDotSlashLen != index)
        {
          throw new InvalidReferenceException(
            relativePath, "INVALID_REFERENCE", relativePath, null, null);
        }
      }
    }
    return goBackSteps;
  }


  /**
   * The function returns the relative path from a relative (or natural) path.
   * This is used for resolving a relative reference to an absolute reference.
   * e.g.,
   *   input natural path : ./abc/def --> relative path : abc/def.
   *                      ../abc/def --> relative path : abc/def.
   */
  public static String getPathPortionFromRelativePath(String path)
  {
    if (path == null) return null;
    // Everything up to and including the last "../" is dropped without checking where it occurs,
    // e.g. "../../abc/def" gives "abc/def" and "x/../y" gives "y".
    int index = path.lastIndexOf("../");
    if (index >= 0)
    {
      return path.substring(index + "../".length());
    }
    int index1 = path.indexOf("./");
    // Only a leading "./" is stripped. "a/./b" is returned unchanged.
    if (index1 == 0)
    {
      return path.substring("./".length());
    }
    return path;
  }

  /**
   * Function to extract the blockIndex form the given locationPath.
   */
  public static int getTextBlockIndex(LocationPath locPath)
  {
    // Stays 1 when the reference has no bracketed index.
    int index = 1;
    // The block index is the integer inside the [] following the first step
    // of the local reference value, e.g. "/name[2]".
    String localReference = locPath.getLocalReferenceValue();
    // The delimiters are returned as tokens, so "/name[2]" yields "/", "name", "[", "2". The
    // fourth non-space token is always parsed, so another shape, such as "name[2]", raises
    // NumberFormatException.
    StringTokenizer strToken = new StringTokenizer(localReference, "/ []", true);

    int tokenTypeIndex = 0;
    boolean finished = false;
    while (strToken.hasMoreTokens() && !finished)
    {
      String token = strToken.nextToken();
      if (token.equals(" "))
      {
        // We ignore spaces otherwise the tokenTypeIndex number won't
        // match our switch cases
        continue;
      }
      switch (tokenTypeIndex)
      {
        case 0: // ( "/" )
        case 1: // ( name )
        case 2: // ( "[" )
          break;

        case 3:  // integer containing blockIndex.
          index = Integer.parseInt(token);
          finished = true;
          break;

        default:
          break;
      }
      tokenTypeIndex++;
    }

    return index;
  }

  /**
   * Splits the specified relative reference into the document part and the location path part.
   * Considers the relative reference portion
   *
   * @param relativeRef The reference which contains the document and location path.
   * @return This returns the array of size 2:[0] containing document name of the
   *         reference and [1] containing the location path.
   * @throws InvalidReferenceException if the referenc is null or it does not
   *         contain 'location path' with it.
   */
  public static String[] splitCompositeLocalRef(String relativeRef)
          throws InvalidReferenceException
  {
    // Whitespace-only references are rejected as well.
    if (StringUtil.isEmptyOrNull(relativeRef))
    {
      throw new InvalidReferenceException(relativeRef, "EMPTY_REFERENCE");
    }

    String docFragRef = null;
    String locPathRef = null;

    // Search for the location path by forward slash
    int index = relativeRef.indexOf(MDSConstants.PATH_SEPARATOR_CHAR);
    if (index == -1)
    {
      // Only document name is present.
      throw new InvalidReferenceException(null, "ID_OR_LOCATIONPATH_EMPTY");
    }
    // A leading separator means there is no document part before the location path.
    if (index == 0)
    {
      // This is not a document + locationPath case as the Uri starts with
      // path separator.
      // This too should not exist in a composite reference.
      throw new InvalidReferenceException(null, "ID_OR_LOCATIONPATH_EMPTY");
    }

    // Check for document and location path
    // Get the Document name and the fragment of the relative reference
    docFragRef = relativeRef.substring(0, index);
    // The split happens at the first separator, and the location path keeps it: "doc/a/b" gives
    // {"doc", "/a/b"}.
    locPathRef = relativeRef.substring(index);
    return new String[] {docFragRef, locPathRef};
  }

  /**
   * Validates the string value to make sure ti is a valid Java identifier.
   */
  public static void validate(String value, String reference,
                          boolean isAlphabet, char[] specialChars)
          throws InvalidReferenceException
  {
    // When isAlphabet is true, value must be non-empty, or charAt(0) throws
    // StringIndexOutOfBoundsException. The first character is then never checked against
    // specialChars.
    int index = 0;
    if (isAlphabet)
    {
      index++;
      if (!Character.isJavaIdentifierStart(value.charAt(0)))
      {
        throw new InvalidReferenceException(reference, "SPECIFIC_INVALID_CHARACTER", reference,
                                            Character.toString(value.charAt(0)), null);
      }
    }

    for (int i = index; i < value.length(); i++)
    {
      boolean isSpecialChar = false;
      char c = value.charAt(i);

      // Special characters are never allowed at index 0. When isAlphabet is false, the first
      // character must still be a Java identifier part.
      if (specialChars != null && i != 0)
      {
        for (int j = 0; j < specialChars.length; j++)
        {
          if (c == specialChars[j])
          {
            isSpecialChar = true;
            break;
          }
        }
      }

      if (isSpecialChar || Character.isJavaIdentifierPart(c))
      {
        // Do nothing if it's a special char or a valid java identifier part.
      }
      else
      {
        // Throw InvalidReference exception for an invalid character.
        throw new InvalidReferenceException(reference, "SPECIFIC_INVALID_CHARACTER", reference,
                                            Character.toString(c), null);
      }
    }
  }
}

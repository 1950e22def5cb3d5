/*
 * Builds and takes apart translation-unit IDs, which join a document name, a component id and a
 * property name with '.', '..' and '...', and converts between '.' and the JRAD package separator
 * from XLIFFConstants. It also checks property values and language codes, parses numeric attribute
 * values and sets size limits on a trans-unit element. All members are static, and the private
 * constructor blocks instances.
 */
package oracle.mds.internal.tools;

import oracle.xml.parser.v2.XMLElement;

public final class MDSTransUtils
{

  public static final String LANGUAGE_SEPARATOR = "-"; //NOI18N

  public static boolean isPropValNumber(String propertyValue)
  {
    // True when no character is a letter, so "12.5", "-" and the empty string all count as
    // numbers.
    char[] charArray = propertyValue.toCharArray();
    boolean valFound = false;
    for (int i = 0; i < charArray.length; i++)
    {
      if (Character.isLetter(charArray[i]))
      {
        valFound = true;
      }
    }
    if (!valFound)
    {
      return true;
    }
    else
    {
      return false;
    }
  }


  public static boolean isPropValEmpty(String propertyValue)
  {
    if (propertyValue == null || propertyValue.equals(""))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  public static boolean isValidLanguage(String language)
  {
    // Needs exactly five characters with '-' at index 2 and no digits anywhere, e.g. "en-US"
    // passes and "e1-US" fails; the scan stops at the first digit.
    if (language.length() != 5 || !(language.indexOf(LANGUAGE_SEPARATOR) == 2))
    {
      return false;
    }
    char[] charArray = language.toCharArray();
    boolean valFound = false;
    for (int i =0 ; i < charArray.length; i++)
    {
      if (Character.isDigit(charArray[i]))
      {
        valFound = true;
        break;
      }
    }
    if (!valFound)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Processes the componentPath into a componentID. If the first .. in
   * componentPath is the same as the .. after the document, the component ID is
   * filtered from the componentPath. Otherwise, null is returned.
   * 
   * @param compId The componentPath to be processed.
   * @param document The document associated with the componentPath.
   * @return The resulting componentID
   */
  public static String getComponentId(String compId, String document)
  {
    String compPath = compId;
    String componentId = null;

    // A ':' anywhere overrides the first '..' as the document separator; if the first '..' is the
    // start of '...', there is no component part and null is returned.
    int separator = compPath.indexOf("..");
    int jradVal = compPath.indexOf(":");
    if (jradVal != -1)
    {
      separator = jradVal;
    }
    
    int propSeparator = compPath.indexOf("...");

    if (separator != -1 && separator != propSeparator)
    {
      // length of the number of nmtokens plus periods between them
      int docSize = nmtokenEncode(document).length();

      // find the end of the componentPath
      int propIndex = compPath.indexOf("...");
      int endIndex = (propIndex == -1) ? compPath.length() : propIndex;

      if (jradVal == -1)
      {
        // Assumes compPath begins with the encoded document name, e.g. document "Doc" and compPath
        // "Doc..comp1...label" give separator 3, '...' at 10 and an id of substring(5, 10) =
        // "comp1".
        componentId = compPath.substring(docSize + "..".length(), endIndex);
      }
      else
      {
        // In the ':' form the id starts right at the document length, and its first '..' collapses
        // to a single '.'.
        componentId = compPath.substring(docSize, endIndex);
        
        int sep =  componentId.indexOf("..");
        if (sep != -1)
        {
          componentId = componentId.substring(0,sep) + "." + componentId.substring(sep + "..".length());
        }
      }
    }
    
    return componentId;
    
  }

  public static String getDocumentNameFromTuID(String tuID)
  {
    String documentName = null;
    int sepIndex = tuID.indexOf("..");
    if (sepIndex == -1)
    {
      return null;
    }
    else
    {
      documentName = tuID.substring(0, sepIndex);
      //replace '.' with the JRAD package separator in document name
      return replace(documentName, ".", XLIFFConstants.JRAD_PACKAGE_SEPARATOR_STR);
    }
  }

  public static String getJRADDocID(String docID)
  {
    String doc = docID;
    int sepIndex = doc.indexOf("..");

    // ':' takes precedence over '..'; with neither, the whole id is converted.
    int jradID = doc.indexOf(":");
    
    if (jradID != -1)
    {
      doc = docID.substring(0,jradID);
    }
    else if (sepIndex != -1)
    {
      doc = docID.substring(0,sepIndex);
    }

    String jradDocID = replace(doc, ".", XLIFFConstants.JRAD_PACKAGE_SEPARATOR_STR);
    return jradDocID;
  }

  public static String getPropertyNameFromTuID(String tuID)
  {
    int propIndex = tuID.indexOf("...");
    if (propIndex == -1)
    {
      return null;
    }
    else
    {
      // E.g. "Doc..comp...label" gives "label"; only the first '...' is used.
      String propertyName = tuID.substring(propIndex + "...".length());
      return propertyName;
    }
  }

  public static String getPackageNameFromTuID(String tuID)
  {
    String pkgName = null;
    int sepIndex = tuID.indexOf("..");
    if (sepIndex == -1)
    {
      return null;
    }
    String docName = tuID.substring(0, sepIndex);
    // The package is the document part before its last '.', e.g. "a.b.Doc..comp" gives "a.b"
    // before separator conversion; without a '.' there is no package and null is returned.
    int dotIndex = docName.lastIndexOf(".");
    if (dotIndex == -1)
    {
      return null;
    }
    else
    {
      pkgName = docName.substring(0, dotIndex);
      if (pkgName.equals(""))
      {
        //empty package is represented as "."
        pkgName = ".";
      }
      //replace '.' with the JRAD package separator in package name
      return replace(pkgName, ".", XLIFFConstants.JRAD_PACKAGE_SEPARATOR_STR);
    }
  }

  public static String getTransunitIDFromCompID(String compID, String docID)
  {
    String transID = docID;
    if (compID != null && !compID.equals(""))
    {
      transID += "." + compID;
    }
    return transID;
  }

  public static String getTransunitID(String relPath, String docID)
  {
    String transID = docID;
    if (!relPath.equals(".") && !relPath.equals(""))
    { //NOI18N
      transID += "." + relPath; //NOI18N
    }
    return transID;
  }

  public static String nmtokenEncode(String propName)
  {
    String filteredPropName = null;
    int sepIndex = propName.indexOf(".");
    if (sepIndex != -1)
    {
      // Only the first '.' is doubled, e.g. "pkg.Doc" becomes "pkg..Doc", before JRAD separators
      // turn into '.'.
      filteredPropName = propName.substring(0,sepIndex) + ".." + propName.substring(sepIndex+1);
    }
    else
    {
      filteredPropName = propName;
    }
    
    //replace the JRAD package separator with '.' in the property name
    return replace(filteredPropName, XLIFFConstants.JRAD_PACKAGE_SEPARATOR_STR, ".");

  }

  public static void setMaxAttrsForTransUnit(XMLElement transUnitEl, int bytes,
                                             int chars)
  {
    transUnitEl.setAttribute("maxbytes", String.valueOf(bytes));
    transUnitEl.setAttribute("maxwidth", String.valueOf(chars));
    transUnitEl.setAttribute("size-unit", "char");
  }

  public static String replace(String input, String repStr, String replWith)
  {
    int index = input.indexOf(repStr);
    int repLen = replWith.length();
    String output = input;
    while (index != -1)
    {
      output = output.substring(0, index) + replWith + output.substring(index + repStr.length());
      // Searching resumes after the inserted text, so a replacement that contains repStr is not
      // rescanned, e.g. replace("a.b", ".", "..") gives "a..b" and stops.
      index = output.indexOf(repStr, index + repLen);
    }
    return output;
  } 
  
  public static int getAttrIntValue(String attrValue)
  {
    if (attrValue == null)
    {
      return -1;
    }

    int pos = attrValue.indexOf('%');
    if (pos != -1)
    {
      // E.g. "80%" parses as 80; null or an unparseable value gives -1, which cannot be told apart
      // from a literal "-1".
      attrValue = attrValue.substring(0, pos);//Strip the % off the value
    }

    try
    {
      return Integer.parseInt(attrValue);
    }
    catch (Exception ex)
    {
      return -1;
    }

  }

  private MDSTransUtils()
  {
  }

}

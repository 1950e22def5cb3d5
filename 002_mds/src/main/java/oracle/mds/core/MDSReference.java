package oracle.mds.core;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import oracle.mds.internal.util.NamingUtil;
import oracle.mds.internal.util.StringUtil;

/**
 * The MDSReference represents a reference to an MDS Metadata Object or Document.
 * <p>
 * In addition MDS References are also used to associate local-references within a document.
 * The reference consists of the name of the document being referenced, optionally followed by
 * a # and a local reference that identifies the entity being addressed within the document.
 * </p>
 * <p>
 * See also {@link LocalReference}
 * </p>
 */
public final class MDSReference
{

  /**
   * Constructs a MDSReference with the specified name and a
   * local reference within it.
   *
   * @param moName name of the referenced object
   * @param localRef local reference relative to the object named by moName
   * @throws  InvalidReferenceTypeException If moName is null.
   */
  private MDSReference(MOName moName, LocalReference localRef) throws InvalidReferenceTypeException
  {
    if (moName == null)
    {
      throw new InvalidReferenceTypeException(null,"DOC_REF_EMPTY");
    }
    mMOName = moName;
    mLocalRef = localRef;
    // A new object never has this field set, so the string is always built here. create(String)
    // then overwrites it with the input as given.
    if (mAbsoluteReference == null)
    {
      if (mLocalRef == null)
      {
        mAbsoluteReference = mMOName.getAbsoluteName();
      }
      else
      {
        mAbsoluteReference = new StringBuffer().append(mMOName.getAbsoluteName()).append("#").
                          append(mLocalRef.getLocalReferenceValue()).toString();
      }
    }
  }

  /**
   * Creates a reference from a string containing
   * an absolute URI of a metadata object and an optional local reference
   * separated by a "#".
   *
   * @param  reference absolute object name
   * @return MDSReference the object identified by the specified String representation.
   * @throws InvalidReferenceException When the reference passed to this method is null, empty or invalid
   * @throws InvalidReferenceTypeException, another subtype of {@link ReferenceException}
   *         is thrown if the reference points to a system document.
   */
  public static MDSReference create(String reference)
                          throws InvalidReferenceException,
                              InvalidReferenceTypeException
  {
    // The reference cannot be null
    validateReference(reference);

    String [] referenceTokens = splitReference(reference);

    String docRef = referenceTokens[0];
    String localRef = referenceTokens[1];

    // docRef is null when the reference starts with "#".
    MOName localMOName = (MOName)DocumentName.create(docRef);
    LocalReference mdsLocalReference = null;
    if (localRef != null)
    {
      // validateReference rejects a trailing "#", so a "#" in the input always gives a non-null
      // local part here.
      mdsLocalReference = LocalReference.createLocalReference(localRef);
    }

    // This may throw an exception if the name is null
    MDSReference newRef = MDSReference.create(localMOName, mdsLocalReference);
    // Keep the reference string as it was given.
    newRef.mAbsoluteReference = reference;
    return newRef;
  }

  /**
   * Constructs an MDSReference that is defined relative to the passed relativeTo reference.
   *
   * @param  relativeTo - the mds reference from which the reference is to be created
   * @param  reference - the absolute or relative reference string that is to be created.
   * @return MDSReference if the string is valid, returns a valid mds reference.
   * @throws  InvalidReferenceException If the reference is empty or invalid
   * @throws  InvalidReferenceTypeException
   *            One of the passed parameters is invalid. This may either be
   *            because the go-back number exceeds the package hierarchy,
   *            or the relative reference is invalid.
   */
  public static MDSReference create(MDSReference relativeTo, String reference)
                          throws InvalidReferenceException,
                              InvalidReferenceTypeException
  {
  //1) If Input is &quot;/acc/my&quot;  - Returned absolute String as it is
  //2) If the input is &quot;/acc/my.abc#abc.xpath('*[2]/@name')&quot; - Returned absolute String as is
  //3) If the input is '#abc.xpath('*&#x5b;3&#x5d;')'  - Appended to the mAbsoluteReference.
  //4) If the input is '../xyz/opi#abc.xpath('*&#x5b;3&#x5d;')'  - Appended to the appropriate package
  //   Documents name.

    if (StringUtil.isEmptyOrNull(reference))
    {
      throw new InvalidReferenceException(reference,"EMPTY_REFERENCE");
    }

    // A leading "/" marks an absolute reference, and relativeTo is not used.
    if (reference.startsWith("/"))
    {
      return create(reference);
    }

    // Resolve "#..." or "../..." against relativeTo, then parse the result like any absolute
    // reference.
    String absoluteReference = getAbsRefFromRefStringRelToObj(relativeTo, reference);

    return create(absoluteReference);
  }

  private static String getAbsRefFromRefStringRelToObj(MDSReference relativeTo,
                                                       String refString)
                          throws InvalidReferenceException,
                              InvalidReferenceTypeException
  {
    if ((relativeTo == null) || StringUtil.isEmptyOrNull(refString))
    {
      throw new InvalidReferenceException(null,"EMPTY_REFERENCE");
    }

    String relObjRef = relativeTo.getAbsoluteReference();

    // The fragment is appended to relativeTo's full absolute reference: "/a/b.xml" with "#id1"
    // gives "/a/b.xml#id1".
    if (refString.startsWith("#"))
    {
      // Simply append hash ref
      return new StringBuffer().append(relObjRef).append(refString).toString();
    }

    // Find out how many times the ../. nomenclature is used.
    int goBackSteps = NamingUtil.getGoBackSteps(refString);

    String dnPackageName  = relativeTo.getMOName().getPackageName();
    String dnSimpleName = NamingUtil.getPathPortionFromRelativePath(refString);

    // With package "/a/b" and "c.xml" the result is "/a/b/c.xml".
    if (goBackSteps == 0)
    {
      // We are already at the right level
      return new StringBuffer().append(dnPackageName).append("/").append(dnSimpleName).toString();
    }

    // It may be that the ../ usage has been used. Tokenizes based on the hierarchy
    StringTokenizer stk = new StringTokenizer(dnPackageName, "/", false);
    List  pathElements = new ArrayList();
    while (stk.hasMoreTokens())
    {
      pathElements.add(stk.nextToken());
    }

    //listElements
    int pathElementsLength = pathElements.size();
    // Going back exactly as many levels as there are package segments is allowed and yields
    // "/name" at the root.
    if (pathElementsLength < goBackSteps)
    {
      //Given String contains more ../ for derived refString .
      //Example-1 '/a/b' refString = ../../a
      throw new InvalidReferenceTypeException(relativeTo.getAbsoluteReference(), "INVALID_REFERENCE", relativeTo.getAbsoluteReference(), null, null);
    }
    // The capacity is only a sizing hint.
    StringBuffer absoluteReference = new StringBuffer(dnPackageName.length() + refString.length());
    // Keep the leading segments. Package "/a/b/c" with two steps and "x.xml" keeps "a" and gives
    // "/a/x.xml".
    int lastIndex = pathElementsLength - goBackSteps;
    for (int i=0;i<lastIndex;i++)
    {
      absoluteReference.append("/").append((String) pathElements.get(i));
    }
    absoluteReference.append("/").append(dnSimpleName);
    return absoluteReference.toString();
  }

  /**
   * Factory method to create an MDSReference.
   *
   * @param  moName The MO Name. Cannot be null.
   * @param  localRef The local Reference. Optional.
   * @return MDSReference New MDSReference instance for the specified pieces
   * @throws  InvalidReferenceTypeException If moName is null.
   */
  public static MDSReference create(MOName moName, LocalReference localRef)
                          throws InvalidReferenceTypeException
  {
    // localRef may be null, meaning the whole document.
    return new MDSReference(moName, localRef);
  }

  /**
   * Checks if the passed reference is valid
   *
   * @param reference to be checked
   * @return reference is valid
   */
  public static boolean isValidAbsoluteReference(String reference)
  {
    return isValidReference(reference, true);
  }

  /**
   * Checks if the passed document reference string is valid
   *
   * @param reference to be checked
   * @return true if valid
   */
  public static boolean isValidReference(String reference)
  {
    return isValidReference(reference, false);
  }

  private static boolean isValidReference(String reference, boolean isAbsoluteName)
  {
    try
    {
      MDSReference.validateReference(reference);

      String [] components = splitReference(reference);

      String docRef = components[0];
      String localRef = components[1];

      // Scenario: only the document name specified
      if (localRef == null)
      {
        // Without "#", only the document name is checked, in absolute or relative form.
        return  (isAbsoluteName ?
                DocumentName.isValidAbsoluteDocName(docRef) : DocumentName.isValidDocumentName(docRef));
      }

      // Scenario: # ...only local reference present -> Not an absolute but relative
      if (docRef == null)
      {
        if (isAbsoluteName)
        {
          return false; // If docRef is null, it is not absolute
        }

        return (LocalReference.isValidReference(localRef));
      }

      // Scenario: Document name was specified and a localRef identifier was present
      if (!isAbsoluteName)
      {
        return (DocumentName.isValidDocumentName(docRef) && LocalReference.isValidReference(localRef));
      }
      else
      {
        return (DocumentName.isValidAbsoluteDocName(docRef) && LocalReference.isValidReference(localRef));
      }
    }
    catch (ReferenceException riae)
    {
      // An exception during validation means that it is an invalid MDSReference
      return false;
    }
  }

  /**
   * A MDSReference is really a concatenation of two strings separated by a #.
   * The first portion specifies the document portion within MDS. The second portion
   * represents the local portion.
   *
   * @param referenceValue The reference string
   * @return String array. The first element is the document part of the string, or null if the
   * string starts with a #. The second element is the local part, or null if there is none.
   * @throws InvalidReferenceException If the input string is null or empty.
   */
  private static String[] splitReference(String referenceValue) throws InvalidReferenceException
  {
    // The string shall never be null.
    if (StringUtil.isEmptyOrNull(referenceValue))
    {
      throw new InvalidReferenceException(referenceValue,"EMPTY_REFERENCE");
    }

    String pathComponent = null;
    String localRefComponent = null;

    // find the first occurrence of a hash
     int pathSeparatorIndex = referenceValue.indexOf("#");

    if (pathSeparatorIndex != -1) // if hash was found
    {
      if (pathSeparatorIndex != 0)
      {
        // The index is not at the beginning
        pathComponent = referenceValue.substring(0, pathSeparatorIndex);
      }

      // now find the value of the local reference string
      if ((pathSeparatorIndex + 1) < referenceValue.length())
      {
          localRefComponent = referenceValue.substring(pathSeparatorIndex + 1);
      }
    }
    else // the non occurrence of the hash implies that the entire path represents
    // the path component. In this case the localRef component is null.
    {
      pathComponent = referenceValue;
      localRefComponent = null;
    }

    return new String [] { pathComponent, localRefComponent } ;
  }

  /**
   * Simple validate call that makes sure that the document reference is not null and
   * that it does not reference some internal mdssys system document.
   *
   * @param reference The passed reference string.
   * @throws InvalidReferenceException Thrown if the reference is null, empty or ends with a #
   * @throws InvalidReferenceTypeException A system document was referenced.
   */
  private static void validateReference(String reference)
                          throws InvalidReferenceException,
                              InvalidReferenceTypeException
  {
    if (StringUtil.isEmptyOrNull(reference))
    {
      throw new InvalidReferenceException(reference,"EMPTY_REFERENCE");
    }

    // The passed document name should not end with a # character
    if (reference.endsWith("#"))
    {
      throw new InvalidReferenceException(reference,"INVALID_REFERENCE",reference, null, null);
    }

    // The reference may never have an mdssys in the document name since it
    // represents a system document
    if (reference.toLowerCase().indexOf("/mdssys/") != -1)
    {
      throw new InvalidReferenceTypeException(reference,"SPECIAL_DOC_UNEXPECTED",reference, null, null);
    }
  }

  /**
   * Two references are equal if their MO names and local references are equal.
   */
  public boolean equals(Object other)
  {
    boolean retVal = true;

    //0. Check internal ref
    if (other == this)
    {
      return true;
    }

    // 1. Null check
    if (other == null)
    {
      return false;
    }

    // 2. check for same class types
    if (getClass() != other.getClass())
    {
      return false;
    }

    MDSReference otherRef = (MDSReference) other;
    // Compare all immutable fields
    if ((getMOName() != otherRef.getMOName()) &&
        ((getMOName() == null) || !getMOName().equals(otherRef.getMOName())))
    {
      return false;
    }

    // The local references are equal when both are null or when equals() of the concrete
    // LocalReference holds.
    if ((getLocalReference() == otherRef.getLocalReference()) ||
        ((getLocalReference() != null) && getLocalReference().equals(otherRef.getLocalReference())))
    {
      retVal = true;
    }
    else
    {
      retVal = false;
    }
    return retVal;
  }

  /**
   * Getter method used to retrieve the absolute reference that this MDS Reference represents.
   *
   * @return String URI of the reference
   */
  public String getAbsoluteReference()
  {
    return mAbsoluteReference;
  }

  /**
   * Getter method used to retrieve the MO Name portion refereced by the MDSReference
   *
   * @return MOName The MO Name.
   */
  public MOName getMOName()
  {
    return mMOName;
  }

  /**
   * Getter method used to retrieve the LocalReference portion within the MDSReference.
   * This is null if the MDS Reference has no local reference.
   *
   * @return LocalReference
   */
  public LocalReference getLocalReference()
  {
    return mLocalRef;
  }

  /**
   * Returns the relative reference to the other, in the form  	../../folder/file.xml#local_ref_string.
   * @param other a MDSReference instance. Cannot be null.
   * @return String representation of the relative reference.
   */
  public String getRelativeReference(MDSReference other)
  {
    String absoluteName = this.getMOName().getAbsoluteName();
    String otherabsoluteName = other.getMOName().getAbsoluteName();

    StringTokenizer absoluteNameTokens = new StringTokenizer(absoluteName, "/", false);
    StringTokenizer otherTokens = new StringTokenizer(otherabsoluteName, "/", false);

     // Start with the number of directory segments in other and subtract one for each leading
     // segment the two names share.
     int goBackCount = otherTokens.countTokens() - 1;
    String path = "";

    // Example: this "/a/b/x.xml", other "/a/c/y.xml". "a" matches, leaving 1, then "b" differs,
    // giving "../b/x.xml".
    while (absoluteNameTokens.hasMoreTokens() && otherTokens.hasMoreTokens())
    {
      String relativeReference = absoluteNameTokens.nextToken();
      String otherReference = otherTokens.nextToken();
      if(relativeReference.equals(otherReference))
      {
        goBackCount--;
      }
      else
      {        
        // nextToken() has already consumed the differing segment, so it is kept here and written
        // before the remaining segments.
        path=relativeReference;
        break;
      }
    }
    
    int localRefCnt =  this.getLocalReference() == null ? 0 : this.getLocalReference().getLocalReferenceValue().length();
    // The capacity is only a sizing hint for the buffer.
    int relRefCnt = (goBackCount * ("../".length())) + absoluteName.length() + localRefCnt;
    StringBuffer relativeRef = new StringBuffer(relRefCnt);

    for (int i=0;i<goBackCount;i++)
    {
      relativeRef.append("../");
    }

    relativeRef.append(path);
    
    while (absoluteNameTokens.hasMoreTokens())
    {
      relativeRef.append("/").append(absoluteNameTokens.nextToken());
    }

    if (this.getLocalReference() != null)
    {
      relativeRef.append("#").append(this.getLocalReference().getLocalReferenceValue());
    }

    return relativeRef.toString();
  }

  /**
   * Returns the hash code of the absolute reference.
   */
  public int hashCode()
  {
    // Derived from the absolute reference string, which create(String) keeps exactly as it was
    // given.
    return this.getAbsoluteReference().hashCode();
  }

  /**
   * Returns true if the given reference points to an attribute
   * @see oracle.mds.core.LocalReference#isAttribute()
   *
   * @return - boolean true if the given reference fragment identifier is an attribute otherwise false
   */
  public boolean isAttribute()
  {
    return mLocalRef == null ? false : mLocalRef.isAttribute();
  }

  /**
   * Returns true if the given reference is a non text element
   * @see oracle.mds.core.LocalReference#isElement()
   *
   * @return - boolean true if the given reference is a non text element otherwise false.
   */
  public boolean isElement()
  {
    // A reference without a local part addresses the whole document, which counts as an element.
    return mLocalRef == null ? true : mLocalRef.isElement();
  }

  /**
   * Returns true if the given reference points to a text node
   * @see oracle.mds.core.LocalReference#isTextNode()
   *
   * @return - boolean true if the given reference is an element with a text node otherwise false.
   */
  public boolean isTextNode() {
    return mLocalRef == null ? false : mLocalRef.isTextNode(); 
  }
  
   /**
   * Returns a string representation of this MDSReference object,
   * which is its absolute reference.
   *
   * @return String representation of this MDSReference object.
   */
  public String toString()
  {
    return getAbsoluteReference();
  }

  private String        mAbsoluteReference;
  private MOName        mMOName;
  private LocalReference       mLocalRef;

  }

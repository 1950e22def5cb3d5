package oracle.mds.core;

import java.util.StringTokenizer;

import oracle.mds.internal.MDSConstants;
import oracle.mds.internal.util.StringUtil;
import oracle.xml.util.XMLUtil;

/**
 * Represents the ID of a subelement of a Metadata object.
 * <p>
 * The ID is defined by the dtd associated with this Metadata object's type.
 *
 * <p>
 *
 * @see       oracle.mds.core.LocalReference
 */
public final class Id extends LocalReference 
{
  /**
   * Characters not allowed in an id
   */
  private static final char[] INVALID_CHARS = 
    { MDSConstants.PATH_SEPARATOR_CHAR,
      ':' } ;

  // Represents structure separator in Id
  private static final String CHILD_ID_SEPARATOR = Character.toString('.');

  // Stores the fully qualified id
  private String mId;

  // id of Topmost ancestor
  private Id mTopLevelAncestorId;
  // id of secondlevel ancestor
  private Id mInheritedChildId;

  /**
   * Constructs a reference to an ID of the subelement of a Metadata object.
   * ID specified should not be an absolute ID like ~Sample:0.4
   *
   *
   * @throws oracle.mds.core.InvalidReferenceException  if the ID is invalid
   */
  private Id(String id) throws InvalidReferenceException
  {
    // First validate whether it is a non-empty string
    validateId(id);
    
    // Stored only after validation, so mId is always non-empty and free of ':' and separators.
    mId = id;
    
    // Make inherithed child
    String secondLevelSubString = null;
    // Splits at the first '.': "ID_2.A.B" gives inherited child "A.B" and top-level ancestor
    // "ID_2". create() recurses, so "A.B" in turn builds "B".
    int secondlevel = mId.indexOf('.');
    if(secondlevel != -1)
    {
      secondLevelSubString = mId.substring(secondlevel+1);
    }
    
    if(secondLevelSubString != null)
    {
      mInheritedChildId = create(secondLevelSubString);
    }

    // build top level name
    int topLevelIndex = mId.indexOf('.');
    // Without a '.', the id is its own top-level ancestor and has no inherited child.
    if(topLevelIndex == -1)
    {
      // this is self
      mTopLevelAncestorId = this;
    }
    else
    {
      // this need to be instantiated
      mTopLevelAncestorId = create(mId.substring(0, topLevelIndex));
    }
    
  
  }
  
  /**
   * Create an Id object. 
   * The input id will be converted to the 
   * corresponding java string type.
   *
   * @param   id  The ID of the subelement of a Metadata object
   *
   *
   * @return   Id object
   *
   * @throws oracle.mds.core.InvalidReferenceException  id is invalid.
   *
   */
  public static Id create(String id) throws InvalidReferenceException
  {
    return new Id(id);
  }

  /**
   * Checks if the given string is a valid id.
   *
   * @param  name  An id of a subelement of a Metadata object
   * 
   * @return true of the id is valid
   */
  public static boolean isValidReference(String name) 
  {
    try 
    {
      validateId(name);
    } 
    catch (InvalidReferenceException re) 
    {
      return false;
    }
    return true;
  }

  /**
   * Check if the given string is valid id.
   *
   *
   *
   * @param  name  An id of a subelement of a Metadata object
   *
   * @throws oracle.mds.core.InvalidReferenceException  id is invalid.
   */
  private static void validateId(String name) throws InvalidReferenceException
  {    
    // id should not be an absolute ID like ~Sample:0.ID_2.B
    if (StringUtil.isEmptyOrNull(name)) 
    {
      // Null or empty input is rejected before any character checks.
      throw new InvalidReferenceException(name, "EMPTY_REFERENCE");
    }

    // Rejecting ':' also rejects absolute forms such as "~Sample:0.4".
    for (int i = 0; i < INVALID_CHARS.length; i++) 
    {
      if (name.indexOf(INVALID_CHARS[i]) != -1) 
        throw new InvalidReferenceException
          (name, "SPECIFIC_INVALID_CHARACTER", name, 
           Character.toString(INVALID_CHARS[i]), null);
    }
    
    // The tokenizer returns the '.' delimiters as tokens, so valid input alternates name and '.'.
    // "A.B" gives A . B (3 tokens). "A." ends on '.' at index 2 of 2. ".A" and "A..B" put '.'
    // where a name is expected.
    boolean misplacedSeparator = false;
    // Now check for delimiters in pattern like LocalName.LocalName.LocalName
    StringTokenizer st = new StringTokenizer(name, CHILD_ID_SEPARATOR, true);
    // get the count for validation with last token
    int count = st.countTokens();
    // Make sure that every time next value is LocalName
    int index = 1;         
    boolean isLocalName = true;
    while(st.hasMoreTokens())
    {
      String str = st.nextToken();
      if(isLocalName)
      {
        if(str.equals(CHILD_ID_SEPARATOR))
        {
          // a separator where a name is expected
          misplacedSeparator = true;
          break;          
        }
        else
        {
          try 
          {
            // Each segment must be a valid XML name. Any failure is wrapped with the whole id as
            // its parameter.
            XMLUtil.validateName(str);
          } 
          catch (Exception e) 
          {
            throw new InvalidReferenceException(str, e, 
              "GENERIC_INVALID_CHARACTER", new Object[]{name});
          }
        }
      }
      else
      {
        if(!(str.equals(CHILD_ID_SEPARATOR)) ||                    // Must be LocalName
            (index == count))                     // last token should not be delimiter
        {
          misplacedSeparator = true;
          break;
        }
      }
      isLocalName = !isLocalName;
      index++;
    }
    if(misplacedSeparator == true)
    {
                    
       // Reports the separator itself as the offending character.
       throw new InvalidReferenceException
         (name, "SPECIFIC_INVALID_CHARACTER", name, 
          Character.toString(CHILD_ID_SEPARATOR.charAt(0)), null);
    }    
  }

  /***************************************************************************
   * Overridden methods                                                      *
   ***************************************************************************/
  /**
   * Returns true if the specified object is the same as this id.
   *
   *
   * @see       java.lang.Object#hashCode()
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
    Id inId = (Id) obj;

    // Equality and hashCode both use the full id string.
    if ((this.mId == inId.mId)
        || (mId.equals(inId.mId)))
    {
      return true;
    }
    return false;
  }

  /**
   * Returns the id of the subelement, for example "ID_2.A".
   *
   *
   */
  public String getId() 
  {
    return mId;
  }


  /**
   * Returns the id corresponding to inherithed child,
   * This returns null if top level id is not inherithed.
   *
   *
   */
  public Id getInheritedChildId() 
  {
    return mInheritedChildId;
  }

  /**
   * Returns the fully qualified id of the subelement, for example "ID_2.A".
   */
  public String getLocalReferenceValue() 
  {
    return getId();
  }

  /**
   * Returns the type of the Id.
   *
   */
  public LocalReferenceType getLocalReferenceType() 
  {
    return ID;
  }


  /**
   * Returns the id corresponding to top level ancestor,
   * for example, top level ancestor id for a id path like ID_2.A.B
   * will be ID_2.
   * For id A it will itself.
   *
   *
   */
  public Id getTopLevelAncestorId() 
  {
    return mTopLevelAncestorId;
  }
  
  /** 
   * Computes hashCode for the object.
   * 
   * @see java.lang.Object#hashCode() 
   */
  public int hashCode()
  {
    return getLocalReferenceValue().hashCode();
  }
  

  /**
   * Returns false.
   *
   *
   * @see       oracle.mds.core.LocalReference#isAttribute()
   */
  public boolean isAttribute() 
  {
    return false;
  }

  /**
   * Returns true.
   *
   *
   * @see       oracle.mds.core.LocalReference#isElement()
   */
  public boolean isElement() 
  {
    return true;
  }


  /**
   * Returns true if id is for inherited element with same type ,
   * for example ~Sample/ID_2.ID_1 will have this true.
   *
   */
  public boolean isReferenceToInheritedChild() 
  {
    boolean isInherited = false;
    // True exactly when mInheritedChildId is non-null.
    int inherited = mId.indexOf('.');
    if(inherited != -1)
    {
      isInherited = true;
    }
    return isInherited;
  }

  /**
   * Returns false.
   *
   *
   * @see       oracle.mds.core.LocalReference#isTextNode()
   */
  public boolean isTextNode() 
  {
    return false;
  }

}

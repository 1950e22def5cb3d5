package oracle.mds.query;

import oracle.mds.exception.MDSRuntimeException;

/**
 * The <code>AttributeCondition</code> class represents a condition for a search 
 * to have an attribute with a given value. Specify search conditions with method 
 * <code>create(MDSInstance, Condition)</code> in the
 * {@link oracle.mds.query.Query} class and method <code>setCondition</code> in 
 * the {@link oracle.mds.query.Query} class.
 *                                                     
 */

public class AttributeCondition extends Condition {

  /**
   * A null namespace here is replaced by the query's default namespace, if one is set, when the
   * query is listed.
   */
  private String mNamespace = null;                                 // namespace
  private String mAttributeName = null;                             // attribute
  /**
   * Stays null for the string-array constructors, which take no comparator argument.
   */
  private String mComparator = null;                                // comparator   
  /**
   * Each constructor sets either the number value or the string values and leaves the other null,
   * so readers pick the comparison type by the non-null field.
   */
  private Number mAttributeNumberValue = null;                      // value
  /**
   * A single string value is also kept here, wrapped in a one-element array, so both string forms
   * are read through getAttributeStringValues.
   */
  private String[] mAttributeStringValues = null;                   // array of values

  /**
   * Creates an <code>AttributeCondition</code> object with the specified 
   * attribute, comparator, and numeric value. No namespace is specified.
   * 
   * @param pAttributeName Name of attribute to compare.
   * @param pComparator Comparator type:<UL>
   *                    <LI><CODE>oracle.mds.core.MDSConstants.LESS</CODE></LI>
   *                    <LI><CODE>oracle.mds.core.MDSConstants.LESS_EQUAL</CODE></LI>
   *                    <LI><CODE>oracle.mds.core.MDSConstants.EQUAL</CODE></LI>
   *                    <LI><CODE>oracle.mds.core.MDSConstants.GREATER_EQUAL</CODE></LI>
   *                    <LI><CODE>oracle.mds.core.MDSConstants.GREATER</CODE></LI>
   *                    </UL>
   * @param pAttributeNumberValue Value of the numeric attribute.
   * @throws MDSRuntimeException MDSRuntimeException with message 
   * <code>QAPI_INVALID_PARAMETER</code> if the values for the 
   * schema <code>AttributeCondition</code> values is <code>null</code>.  
   */
  public  AttributeCondition(String pAttributeName, 
                             String pComparator, 
                             Number pAttributeNumberValue)
  {
    // The null namespace goes to the four-argument numeric constructor, where a null name,
    // comparator or number throws QAPI_INVALID_PARAMETER.
    this(pAttributeName, null, pComparator, pAttributeNumberValue);
    
  }                 

  /**
   * Creates an <code>AttributeCondition</code> object with the specified 
   * attribute, namespace, comparator, and numeric value. 
   * 
   * @param pAttributeName Name of attribute to compare.
   * @param pNamespace Namespace of attribute to compare.
   * @param pComparator Comparator type:<UL>
   *                    <LI><CODE>oracle.mds.core.MDSConstants.LESS</CODE></LI>
   *                    <LI><CODE>oracle.mds.core.MDSConstants.LESS_EQUAL</CODE></LI>
   *                    <LI><CODE>oracle.mds.core.MDSConstants.EQUAL</CODE></LI>
   *                    <LI><CODE>oracle.mds.core.MDSConstants.GREATER_EQUAL</CODE></LI>
   *                    <LI><CODE>oracle.mds.core.MDSConstants.GREATER</CODE></LI>
   *                    </UL>
   * @param pAttributeNumberValue Value of the numeric attribute.
   * @throws MDSRuntimeException MDSRuntimeException with message 
   * <code>QAPI_INVALID_PARAMETER</code> if the values for the 
   * schema <code>AttributeCondition</code> values is <code>null</code>.          
   */
  public  AttributeCondition(String pAttributeName, 
                             String pNamespace, 
                             String pComparator, 
                             Number pAttributeNumberValue)
  {
    // The namespace may be null; only the name, comparator and value are required.
    if (pAttributeName == null || pComparator == null 
        || pAttributeNumberValue == null)
    {
      throw new MDSRuntimeException("QAPI_INVALID_PARAMETER", null);
    }

    // Initialize NTS
    mAttributeName = pAttributeName;
    mComparator = pComparator;
    mAttributeNumberValue = pAttributeNumberValue;
    mNamespace = pNamespace;
    
    // Set this object to the Condition class.
    super.setCondition(this);
  }

  /**
   * Creates an <code>AttributeCondition</code> object with the specified 
   * attribute, comparator, and string value. No namespace is specified.
   * 
   * @param pAttributeName Name of attribute to compare.
   * @param pComparator Comparator type:<UL>
   *                    <LI><CODE>oracle.mds.core.MDSConstants.LESS</CODE></LI>
   *                    <LI><CODE>oracle.mds.core.MDSConstants.LESS_EQUAL</CODE></LI>
   *                    <LI><CODE>oracle.mds.core.MDSConstants.EQUAL</CODE></LI>
   *                    <LI><CODE>oracle.mds.core.MDSConstants.GREATER_EQUAL</CODE></LI>
   *                    <LI><CODE>oracle.mds.core.MDSConstants.GREATER</CODE></LI>
   *                    </UL>
   * @param pAttributeStringValue Value of the string attribute.
   * @throws MDSRuntimeException MDSRuntimeException with message 
   * <code>QAPI_INVALID_PARAMETER</code> if the values for the 
   * schema <code>AttributeCondition</code> values is <code>null</code>.          
   */
  public  AttributeCondition(String pAttributeName, 
                             String pComparator, 
                             String pAttributeStringValue)
  {
    this(pAttributeName, null, pComparator, pAttributeStringValue);
    
  }                 

  /**
   * Creates an <code>AttributeCondition</code> object with the specified 
   * attribute, namespace, comparator, and string value. 
   * 
   * @param pAttributeName Name of attribute to compare.
   * @param pNamespace Namespace of attribute to compare.
   * @param pComparator Comparator type:<UL>
   *                    <LI><CODE>oracle.mds.core.MDSConstants.LESS</CODE></LI>
   *                    <LI><CODE>oracle.mds.core.MDSConstants.LESS_EQUAL</CODE></LI>
   *                    <LI><CODE>oracle.mds.core.MDSConstants.EQUAL</CODE></LI>
   *                    <LI><CODE>oracle.mds.core.MDSConstants.GREATER_EQUAL</CODE></LI>
   *                    <LI><CODE>oracle.mds.core.MDSConstants.GREATER</CODE></LI>
   *                    </UL>
   * @param pAttributeStringValue Value of the string attribute.
   * @throws MDSRuntimeException MDSRuntimeException with message 
   * <code>QAPI_INVALID_PARAMETER</code> if the values for the 
   * schema <code>AttributeCondition</code> values is <code>null</code>.  
   */
  public  AttributeCondition(String pAttributeName, 
                             String pNamespace, 
                             String pComparator, 
                             String pAttributeStringValue)
  {
    if (pAttributeName == null || pComparator == null 
        || pAttributeStringValue == null)
    {
      throw new MDSRuntimeException("QAPI_INVALID_PARAMETER", null);
    }

    // Initialize NTS
    mAttributeName = pAttributeName;
    mComparator = pComparator;
    // A fresh one-element array, so a single string and an array of strings look the same to
    // readers of this condition.
    mAttributeStringValues = new String[] {pAttributeStringValue};
    mNamespace = pNamespace;

    // Set this object to the Condition class.
    super.setCondition(this);
  }

  /**
   * Creates an <code>AttributeCondition</code> object with the specified 
   * <code>oracle.mds.core.MDSConstants.IN</code> comparator, attribute, 
   * and array of string values. No namespace is specified.
   * 
   * @param pAttributeName Name of attribute to compare.
   * @param pAttributeStringValues Array of string values to compare.
   * @throws MDSRuntimeException MDSRuntimeException with message 
   * <code>QAPI_INVALID_PARAMETER</code> if the values for the 
   * schema <code>AttributeCondition</code> values is <code>null</code>. 
   */
  public  AttributeCondition(String pAttributeName, 
                             String[] pAttributeStringValues)
  {
    // Goes to the array constructor below with a null namespace; the comparator field is never set
    // on this path.
    this(pAttributeName, null, pAttributeStringValues);

  }


  /**
   * Creates an <code>AttributeCondition</code> object with the specified 
   * <code>oracle.mds.core.MDSConstants.IN</code> comparator, attribute, 
   * namespace, and array of string values.
   * 
   * @param pAttributeName Name of attribute to compare.
   * @param pNamespace Namespace of attribute to compare.
   * @param pAttributeStringValues Array of string values to compare.
   * @throws MDSRuntimeException MDSRuntimeException with message 
   * <code>QAPI_INVALID_PARAMETER</code> if the values for the 
   * schema <code>AttributeCondition</code> values is <code>null</code>.
   */
  public  AttributeCondition(String pAttributeName, 
                             String pNamespace, 
                             String[] pAttributeStringValues)
  {
    // Only the name and the array reference are checked, so an empty array or null elements are
    // accepted.
    if (pAttributeName == null || pAttributeStringValues == null)
    {
      throw new MDSRuntimeException("QAPI_INVALID_PARAMETER", null);
    }

    // Initialize NTS
    mAttributeName = pAttributeName;
    // The caller's array is stored as given, not copied, so later changes to it change this
    // condition; getAttributeStringValues returns the same array.
    mAttributeStringValues = pAttributeStringValues;
    mNamespace = pNamespace;

    // Set this object to the Condition class.
    super.setCondition(this);
  }

  /**
   * Gets attribute name.
   *
   * @return Returns attribute name.
   */
  public String getAttributeName()
  {
    return this.mAttributeName;
  }

  /**
   * Gets attribute namespace.
   *
   * @return Returns attribute namespace.
   */
  public String getNamespace()
  {
    return this.mNamespace;
  }

  /**
   * Gets attribute comparator.
   *
   * @return Returns attribute comparator.
   */
  public String getComparator()
  {
    return this.mComparator;
  }

  /**
   * Gets attribute numeric value.
   *
   * @return Returns attribute numeric value.
   */
  public Number getAttributeNumberValue()
  {
    return this.mAttributeNumberValue;
  }

  /**
   * Gets attribute string array.
   *
   * @return Returns attribute string array.
   */
  public String[] getAttributeStringValues()
  {
    return this.mAttributeStringValues;
  }             
  
  /**
   * Package-private so Query can fill a null namespace with its default namespace. The change
   * stays on this object, so a condition reused in another query keeps it.
   */
  void setNamespace(String namespace) 
  {
    this.mNamespace = namespace;
  }
}

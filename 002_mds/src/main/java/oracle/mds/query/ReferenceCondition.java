package oracle.mds.query;

import oracle.mds.core.MDSReference;
import oracle.mds.exception.MDSRuntimeException;

 /** 
  * <code>ReferenceCondition</code> is a schema search condition used 
  * with method <code>create(MDSInstance, Condition)</code> in the
  * {@link oracle.mds.query.Query} class and method <code>setCondition</code> 
  * in the {@link oracle.mds.query.Query} class.
  *
  * <P> The <code>ReferenceCondition</code> condition specifies references 
  * that must match the specified element attribute value in the schema 
  * definition.
  */
public class ReferenceCondition extends Condition 
{
  // element namespace (can be null)
  private String mElementNS = null;                         
  // element name (can be null)
  private String mElementName = null;                        
  // attribute namespace (can be null)
  private String mAttributeNS = null;                       
  // attribute name
  private String mAttributeName = null;                      
  // reference
  private MDSReference mMDSRef = null;                         

  
  /**
   * <BR> Creates a reference condition object with the specified MDS
   * reference object. A meaningful reference must be created and the 
   * element attribute containing the reference is not specified. This
   * is the least useful method.
   * 
   * @param pRef Search MDS reference.
   * @throws MDSRuntimeException MDSRuntimeException with message 
   * <code>QAPI_INVALID_PARAMETER</code> if the specified MDS reference
   * search value is <code>null</code>.
   * 
   */
  public ReferenceCondition(MDSReference pRef)
  {
    // Only the reference is required; names and namespaces may be null in every form.
    if (pRef == null)
    {
      throw new MDSRuntimeException("QAPI_INVALID_PARAMETER", null);
    }
  
    mMDSRef = pRef;
  }

  /**
   * Creates a reference condition object with specified attribute name
   * containing specified MDS reference. No namespaces are specified for 
   * attribute or element.
   * 
   * @param pAttrName Attribute name to compare.
   * @param pRef Search MDS reference.
   * @throws MDSRuntimeException MDSRuntimeException with message 
   * <code>QAPI_INVALID_PARAMETER</code> if the specified MDS reference
   * search value is <code>null</code>.  
   */
  public ReferenceCondition(String pAttrName, MDSReference pRef)
  {
    // Each constructor chains to the one with one parameter fewer. The null reference check always
    // runs first, and the extra fields are set after it.
    this(pRef);

    mAttributeName = pAttrName;
  }

  /**
   * Creates a reference condition object with specified attribute name
   * and namespace containing the specified MDS reference. No element namespace
   * is specified.
   * 
   * @param pAttrName Attribute name to compare.
   * @param pAttrNS Attribute namespace.
   * @param pRef Search MDS reference.
   * @throws MDSRuntimeException MDSRuntimeException with message 
   * <code>QAPI_INVALID_PARAMETER</code> if the specified MDS reference
   * search value is <code>null</code>.  
   */
  public ReferenceCondition(String pAttrName, String pAttrNS, MDSReference pRef)
  {
    this(pAttrName, pRef);

    mAttributeNS = pAttrNS;

  }

  /**
   * Creates a reference condition object with specified attribute name and
   * namespace in an element name and namespace containing the specified MDS
   * reference. 
   * 
   * @param pAttrName Attribute name to compare.
   * @param pAttrNS Attribute namespace.
   * @param pElemName Element name.
   * @param pElemNS Element namespace.
   * @param pRef Search MDS reference.
   * @throws MDSRuntimeException MDSRuntimeException with message 
   * <code>QAPI_INVALID_PARAMETER</code> if the specified MDS reference
   * search value is <code>null</code>.    
   */
  public ReferenceCondition(String pAttrName, String pAttrNS, 
                            String pElemName, String pElemNS, MDSReference pRef)
  {
    this(pAttrName, pAttrNS, pRef);

    // A null element or attribute namespace is later filled with the query's default namespace, if
    // one is set.
    mElementName = pElemName;

    mElementNS = pElemNS;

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
  public String getAttributeNS()
  {
    return this.mAttributeNS;
  }

  /**
   * Gets element name.
   *
   * @return Returns element name.
   */
  public String getElementName()
  {
    return this.mElementName;
  }

  /**
   * Gets element namespace.
   *
   * @return Returns element namespace.
   */
  public String getElementNS()
  {
    return this.mElementNS;
  }

  /**
   * Gets reference.
   *
   * @return Returns reference.
   */
  public MDSReference getReference()
  {
    return this.mMDSRef;
  }

  /**
   * Query calls these setters only when the current value is null; the change stays on this
   * object.
   */
  void setAttributeNS(String pAttr_ns) 
  {
    this.mAttributeNS = pAttr_ns;
  }

  void setElementNS(String pElemNs) 
  {
    this.mElementNS = pElemNs;
  }
}

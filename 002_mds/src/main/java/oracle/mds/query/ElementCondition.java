package oracle.mds.query;

import oracle.mds.exception.MDSRuntimeException;

 /** 
  * <code>ElementCondition</code> is a schema search condition used with 
  * method <code>create(MDSInstance, Condition)</code> in the
  * {@link oracle.mds.query.Query} class and method <code>setCondition</code> 
  * in the {@link oracle.mds.query.Query} class. 
  *
  * <P> The <code>ElementCondition</code> condition specifies that all listed 
  * elements (specified by element tag and namespace) must exist in the schema
  * definition.
  *    
  * <P> For example, the following search condition specifies that the 
  * definition attribute must exist.<br> &nbsp; &nbsp;  
  * <code>ElementCondition elemCond = new ElementCondition("definition"); 
  * </code>
  * 
  * @see oracle.mds.query.Condition
  */
public class ElementCondition extends Condition {


    /**
     * A null namespace is replaced by the query's default namespace, if one is set, when the query
     * is listed.
     */
    private String mNamespace = null;       // namespace
    private String mElementName;        // attribute            
    
  /**
   * Creates an <code>ElementCondition</code> object with the specified element
   * and no namespace. If the condition is a search condition, only schemas 
   * where the element is defined are in the results list.
   * 
   * @param pElementName Name of the searched element.
   * @throws MDSRuntimeException MDSRuntimeException with message 
   * <code>QAPI_INVALID_PARAMETER</code> if the specified attribute of the 
   * schema <code>ElementCondition</code> is <code>null</code>.
   */  
  public ElementCondition(String pElementName)
  {
    this(pElementName, null);
  }
   
  /**
   * Creates an <code>ElementCondition</code> object with the specified element
   * and namespace. If the condition is a search condition, only schemas 
   * where the element with the namespace are in the results list.
   * 
   * @param pElementName Name of the searched element.
   * @param pNamespace Namespace of the searched element.
   * @throws MDSRuntimeException MDSRuntimeException with message 
   * <code>QAPI_INVALID_PARAMETER</code> if the specified attribute of the 
   * schema <code>ElementCondition</code> is <code>null</code>.
   */
  public ElementCondition(String pElementName, String pNamespace)
  {
    // Only the element name is required; a null namespace is accepted.
    if (pElementName == null)
    {
      throw new MDSRuntimeException("QAPI_INVALID_PARAMETER", null);
    }  
    this.mElementName = pElementName;
    this.mNamespace = pNamespace;

    // Makes this node its own first condition; its queue, built by Condition(), holds only itself.
    super.setCondition(this);
  } 

  /**
   * Gets element name.
   *
   * @return Returns element name.
   */
  public String getElementName()
  {
    return mElementName;
  }

  /**
   * Gets element namespace.
   *
   * @return Returns element namespace.
   */
  public String getNamespace()
  {
    return this.mNamespace;
  }

  /**
   * Package-private so Query can apply its default namespace, including for
   * TopLevelElementCondition, which inherits this. The change stays on this object.
   */
  void setNamespace(String namespace) 
  {
    this.mNamespace = namespace;
  }
}

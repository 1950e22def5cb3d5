package oracle.mds.query;

/**
 * The <code>QueryAttribute</code> class represents a retrieved search result
 * attribute. The class is used with the <code>addRetrievedAttribute</code> 
 * method in the {@link oracle.mds.query.Query} class.
 *                                                     
 * @see oracle.mds.query.Query
 */

public class QueryAttribute
{  
  private String  mQueryAttribute;                  // Retrieved attribute 
  /**
   * May be null; Query fills a null namespace with its default namespace when the query is listed.
   */
  private String  mQueryAttributeNS;                // Retrieved att namespace

  /**
   * Creates a <code>QueryAttribute</code> object with the specified retrieved 
   * attribute name and namespace. A pattern can be specified for retrieved 
   * attributes. For example, "x"  returns localName, and "%" returns all 
   * attributes.
   * 
   * @param pQueryAttribute Retrieved attribute name specification string.
   * @param pQueryAttributeNS Retrieved attribute namespace specification
   *                          string.
   */
  public QueryAttribute(String pQueryAttribute, String pQueryAttributeNS)
  {
    this.mQueryAttribute = pQueryAttribute;
    this.mQueryAttributeNS = pQueryAttributeNS;
  }

  public String getQueryAttribute()
  {
    return this.mQueryAttribute;
  }

  public String getQueryAttributeNS()
  {
    return this.mQueryAttributeNS;
  }


  /**
   * Package-private so Query can apply its default namespace; the change stays on this object.
   */
  void setQueryAttributeNS(String value) 
  {
    this.mQueryAttributeNS = value;
  }
}

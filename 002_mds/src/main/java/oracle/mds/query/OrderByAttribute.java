package oracle.mds.query;

/**
 * The <code>OrderByAttribute</code> class represents an attribute for ordering
 * search results. The class is used with method <code>addOrdering</code> in 
 * the {@link oracle.mds.query.Query} class.
 *
 * @see oracle.mds.query.Query
 */

public class OrderByAttribute
{  
  private String  mOrderByAttribute;                            // att to order by
  private String  mOrderByAttributeNS;                        // attribute namespace
  /**
   * The initializer is always overwritten by the constructor.
   */
  private boolean mOrderByAscending = true;                     // ascending

  /**
   * Creates an <code>OrderByAttribute</code> with the specified attribute to 
   * order by, attribute namespace, and ascending flag.
   *
   * @param pOrderByAttribute order by attribute specification string
   * @param pOrderByAttributeNS order by attribute namespace specification string
   * @param pOrderByAscending order by attribute ascending flag
   */
  public OrderByAttribute(String pOrderByAttribute, 
                          String pOrderByAttributeNS, 
                          boolean pOrderByAscending)
  {
    this.mOrderByAttribute = pOrderByAttribute;
    // May be null; Query fills a null namespace with its default namespace when the query is
    // listed.
    this.mOrderByAttributeNS = pOrderByAttributeNS;
    this.mOrderByAscending = pOrderByAscending;
  }

  public boolean isAscending()
  {
    return this.mOrderByAscending;
  }
  
  public String getOrderByAttribute()
  {
    return this.mOrderByAttribute;
  }

  public String getOrderByAttributeNS()
  {
    return this.mOrderByAttributeNS;
  }
 
  /**
   * Package-private so Query can apply its default namespace; the change stays on this object.
   */
  void setOrderByAttributeNS(String namespace) {
    mOrderByAttributeNS = namespace;
  }

}

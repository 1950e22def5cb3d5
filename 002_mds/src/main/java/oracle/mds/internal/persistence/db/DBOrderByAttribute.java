/*
 * Order-by attribute for the database store with an added namespace ID that stays -1, the
 * not-found value of getNamespaceID, until set.
 */
package oracle.mds.internal.persistence.db;

import oracle.mds.query.OrderByAttribute;

public class DBOrderByAttribute extends OrderByAttribute
{
  private int mOrderByAttributeNSID = -1;
  public DBOrderByAttribute( String orderByAttribute, String orderByAttributeNS, boolean ascending)
  {
    super(orderByAttribute, orderByAttributeNS, ascending);
  }

  public int getOrderByAttributeNSID()
  {
    return mOrderByAttributeNSID;
  }

  public void setOrderByAttributeNSID( int value )
  {
    mOrderByAttributeNSID = value;
  }
}

/*
 * Query attribute for the database store with an added namespace ID that stays -1, the not-found
 * value of getNamespaceID, until set.
 */
package oracle.mds.internal.persistence.db;

import oracle.mds.query.QueryAttribute;

public class DBQueryAttribute extends QueryAttribute
{
  private int mQueryAttributeNSID = -1;
  public DBQueryAttribute( String queryAttribute, String queryAttributeNS )
  {
    super( queryAttribute, queryAttributeNS );
  }

  public int getQueryAttributeNSID()
  {
    return mQueryAttributeNSID;
  }

  public void setQueryAttributeNSID( int value )
  {
    mQueryAttributeNSID = value;
  }
}

/*
 * Pairs an attribute name and namespace, kept by QueryAttribute, with its retrieved string value;
 * SearchResultImpl searches lists of these by name.
 */
package oracle.mds.internal.query;

import oracle.mds.query.QueryAttribute;

public class QueryAttributeValue extends QueryAttribute
{
  //Query Attribute Value
  private String mQueryAttributeValue;

  public QueryAttributeValue(String queryAttribute, String queryAttributeNS,
                             String value)
  {
    super(queryAttribute, queryAttributeNS);

    mQueryAttributeValue = value;
  }

  public String getQueryAttributeValue()
  {
    return mQueryAttributeValue;
  }
}

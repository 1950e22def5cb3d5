package oracle.mds.core;

import oracle.mds.cust.CacheHint;
import oracle.mds.cust.CustomizationClass;

/**
 * Customization class of the tests: its layer value is the session
 * property "layer".
 */
public class LayerCC extends CustomizationClass
{
  public String getName()
  {
    return "layer";
  }

  public CacheHint getCacheHint()
  {
    return CacheHint.ALL_USERS;
  }

  public String[] getValue(RestrictedSession session, MetadataObject mo)
  {
    Object value = session.getProperty("layer");
    return (value == null) ? null : new String[] { (String) value };
  }
}

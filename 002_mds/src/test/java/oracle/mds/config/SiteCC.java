/*
 * Customization class that the test config maps to the page documents: it names itself "site",
 * gives no cache hint and returns the single layer value "s1" for every object.
 */
package oracle.mds.config;

import oracle.mds.core.MetadataObject;
import oracle.mds.core.RestrictedSession;
import oracle.mds.cust.CacheHint;
import oracle.mds.cust.CustomizationClass;

/**
 * Customization class named by the test configuration.
 */
public class SiteCC extends CustomizationClass
{
  public String getName()
  {
    return "site";
  }

  public CacheHint getCacheHint()
  {
    return null;
  }

  public String[] getValue(RestrictedSession session, MetadataObject mo)
  {
    return new String[] { "s1" };
  }
}

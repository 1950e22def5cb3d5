package oracle.mds.core;

import oracle.mds.cust.CacheHint;
import oracle.mds.cust.CustomizationClass;

/**
 * Customization class of the tests: its layer value is the session
 * property "layer"; layers are cached per user.
 */
public class LayerCC extends CustomizationClass
{
  public String getName()
  {
    return "layer";
  }

  public CacheHint getCacheHint()
  {
    return CacheHint.USER;
  }

  public String[] getValue(RestrictedSession session, MetadataObject mo)
  {
    Object value = session.getProperty("layer");
    // Without a "layer" session property this returns null. The tests' sessions without a layer
    // therefore read the base document.
    return (value == null) ? null : new String[] { (String) value };
  }
}

/*
 * Shared singleton MetadataProvider whose every query returns an empty immutable map, an empty
 * list or null. ProxyMetadataProvider puts it in place of a null base.
 */
package oracle.bali.xml.metadata;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class NullMetadataProvider
  implements MetadataProvider
{
  public static MetadataProvider getInstance()
  {
    return _sInstance;
  }

  public Map getMetadata(Object key)
  {
    return Collections.EMPTY_MAP;
  }

  public Object getMetadataItem(Object key, Object qname)
  {
    return null;
  }

  public Object getFunction(String namespace, String name)
  {
    return null;
  }

  public Collection getPseudoXmlKeys(Object parentKey)
  {
    return Collections.EMPTY_LIST;
  }

  private NullMetadataProvider()
  {
  }

  private static final MetadataProvider _sInstance = new NullMetadataProvider();
}

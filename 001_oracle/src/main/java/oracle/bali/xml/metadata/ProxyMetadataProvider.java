/*
 * Forwards every MetadataProvider call unchanged to a replaceable base provider. Because
 * setBaseProvider swaps null for the NullMetadataProvider instance, the base is never null and the
 * forwarding methods need no null checks; with no base, every query returns empty or null.
 */
package oracle.bali.xml.metadata;

import java.util.Collection;
import java.util.Map;

public class ProxyMetadataProvider implements MetadataProvider
{
  public ProxyMetadataProvider()
  {
    this(null);
  }
  
  public ProxyMetadataProvider(MetadataProvider baseProvider)
  {
    super();
    setBaseProvider(baseProvider);
  }

  public Map getMetadata(Object key)
  {
    return getBaseProvider().getMetadata(key);
  }
  
  public Object getMetadataItem(Object key, Object qname)
  {
    return getBaseProvider().getMetadataItem(key, qname);
  }
  
  public Object getFunction(String namespace, String functionName)
  {
    return getBaseProvider().getFunction(namespace, functionName);
  }
  
  public Collection getPseudoXmlKeys(Object xPath)
  {
    return getBaseProvider().getPseudoXmlKeys(xPath);
  }
  
  public final MetadataProvider getBaseProvider()
  {
    return _baseProvider;
  }
  
  /**
   * Rejects the proxy itself as base, since forwarding to itself would recurse without end.
   */
  public final void setBaseProvider(MetadataProvider baseProvider)
  {
    if (baseProvider == this)
    {
      throw new IllegalArgumentException("can't be base of itself! " + this);
    }

    if (baseProvider == null)
    {
      _baseProvider = NullMetadataProvider.getInstance();
    }
    else
    {
      _baseProvider = baseProvider;
    }
  }

  private MetadataProvider _baseProvider;
}

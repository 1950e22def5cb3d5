/*
 * Answers metadata lookups from one layer first and falls back to an optional base evaluator when
 * the layer yields null. Subclasses supply layer values through getLayerMetadataInfo, which also
 * picks a caching type. Results marked KEY, and layer misses, are remembered in a two-level map
 * keyed by master key and then item key. Pseudo XML keys are the base keys followed by the
 * layer's, with duplicates dropped. The cache ignores the context node, so a cached answer is
 * reused for any node.
 */
package oracle.bali.xml.metadata;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.logging.Logger;

import org.w3c.dom.Node;

public abstract class LayeredMetadataEvaluator extends AbstractMetadataEvaluator
{

  public LayeredMetadataEvaluator(MetadataEvaluator base)
  {
    _base = base;
    _keyCache = new HashMap();
  }

  /**
   * With a base, a LinkedHashSet keeps base keys first, then the new layer keys, in encounter
   * order and without duplicates; without a base the layer's collection is returned as is, not
   * copied.
   */
  public final Collection getPseudoXmlKeys(Object masterKey)
  {
    Collection keys = Collections.EMPTY_SET;

    if (_base != null)
    {
      keys = new LinkedHashSet();
      keys.addAll(_base.getPseudoXmlKeys(masterKey));
      keys.addAll(getLayerPseudoXmlKeys(masterKey));
    }
    else
    {
      keys  = getLayerPseudoXmlKeys(masterKey);
    }

    return keys;
  }


  /**
   * The layer always wins: the base evaluator is asked only when the layer gives null, and with no
   * base that null is returned.
   */
  protected Object getMetadataItemImpl(Object masterKey, Object key, Node xmlContextNode)
  {
    Object value = _getLayerMetadataItem(masterKey, key, xmlContextNode);

    if (value == null && _base != null)
    {
      value = _base.getMetadataItem(masterKey, key, xmlContextNode);
    }

    return value;
  }


  protected abstract MetadataInfo getLayerMetadataInfo(Object masterKey, Object key, Node context);



  protected Collection getLayerPseudoXmlKeys(Object masterKey)
  {
    return Collections.EMPTY_SET;
  }

  /**
   * Only KEY is stored; NONE and any other type fall through the switch and leave nothing cached,
   * so that item is recomputed on every lookup. The inner map for a master key is created on first
   * use.
   */
  protected void cacheValue(Object objectToCache , int cachingType , Object masterKey, Object key, Node context)
  {
    switch (cachingType)
    {
      case KEY:
      {
        Map cacheMap = (Map)_keyCache.get(masterKey);
        if (cacheMap == null)
        {
          cacheMap = new HashMap();
          _keyCache.put(masterKey, cacheMap);
        }

        cacheMap.put(key, objectToCache);
      }
    }
  }

  /**
   * Returns null both when nothing is cached and when the stored value is null, so callers cannot
   * tell the two apart; a stored null therefore leads to a fresh layer lookup.
   */
  protected Object getCachedValue(Object masterKey, Object key, Node context)
  {
    Object cachedValue = null;

    Map cacheMap = (Map)_keyCache.get(masterKey);
    if (cacheMap != null)
    {
      cachedValue = cacheMap.get(key);
      if (cachedValue != null)
      {
        return cachedValue;
      }
    }

    return null;
  }

  protected Logger getLogger()
  {
    return _LOGGER;
  }

  private Object _getLayerMetadataItem(Object masterKey, Object key, Node context)
  {
    Object value = getCachedValue(masterKey, key, context);
    // a cached marker for "no value in this layer"
    if (value == _NULL_OBJECT)
      return null;
    if (value == null)
    {
      // On a cache miss the layer is asked. A null MetadataInfo is remembered as the marker under
      // KEY, so the layer is not asked again for this pair, while a found value is cached only as
      // its own cache type allows.
      MetadataInfo info = getLayerMetadataInfo(masterKey, key, context);

      if (info != null)
      {
        cacheValue(info.value, info.cacheType, masterKey, key, context);
        value = info.value;
      }
      else
      {
        cacheValue(_NULL_OBJECT, KEY, masterKey, key, context);
      }
    }
    return value;
  }

  /**
   * Pairs a layer value with how it may be cached, NONE or KEY; the constructor arguments replace
   * the field defaults.
   */
  protected class MetadataInfo
  {
    public MetadataInfo(Object value, int cacheType)
    {
      this.value     = value;
      this.cacheType = cacheType;
    }

    public Object value = null;
    public int cacheType = NONE;
  }

  /**
   * Compared by identity, so no real metadata value can be mistaken for it.
   */
  private static final Object _NULL_OBJECT = new Object();

  private static final Logger _LOGGER =
    Logger.getLogger("oracle.bali.xml.metadata");

  public static final int NONE = 0;
  public static final int KEY = 1;

  private MetadataEvaluator _base;
  private Map _keyCache;
}

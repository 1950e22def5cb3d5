/*
 * Combines a subclass layer with an optional base MetadataProvider. Whole-map queries merge base
 * entries first and layer entries second, so the layer overrides equal keys. Single items and
 * functions come from the layer, falling back to the base only on null. Exceptions from the base
 * map query or from the layer hooks are printed and treated as no result, so a failing layer still
 * lets base data through.
 */
package oracle.bali.xml.metadata;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.logging.Logger;

public abstract class LayeredMetadataProvider
  implements MetadataProvider
{

  public LayeredMetadataProvider()
  {
    this(null);
  }


  public LayeredMetadataProvider(MetadataProvider base)
  {
    super();
    _base = base;
  }

  /**
   * If either part throws, including putAll on a null base map, its stack trace is printed and
   * only the other part's entries are returned; the result is always a new mutable map.
   */
  public final Map getMetadata(Object key)
  {
    Map combinedMetadata = new HashMap();

    try
    {
      if (_base != null)
      {
        Map baseMetadata = _base.getMetadata(key);
        combinedMetadata.putAll(baseMetadata);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      Map layerMetadata = getLayerMetadata(key);
      if (layerMetadata != null)
      {
        combinedMetadata.putAll(layerMetadata);
      }
    }
    catch (Exception e)
    {
     e.printStackTrace();
    }
      return combinedMetadata;
  }

  public final Object getMetadataItem(Object key, Object qname)
  {
    Object value = null;
    try
    {
      value = getLayerMetadataItem(key, qname);
    }
    catch (Exception e)
    {
     e.printStackTrace();
    }

    // Only the layer call is guarded; an exception from the base lookup reaches the caller.
    if (value == null && _base != null)
    {
      value =  _base.getMetadataItem(key, qname);
    }

    return value;
  }

  public Object getFunction(String namespace, String name)
  {
    Object metadataFunction = null;
    try
    {
      metadataFunction = getLayerFunction(namespace, name);
    }
    catch (Exception e)
    {
     e.printStackTrace();
    }

    if (metadataFunction == null && _base != null)
    {
      metadataFunction = _base.getFunction(namespace, name);
    }

    return metadataFunction;
  }


  /**
   * Unlike the evaluator, duplicates are kept: the two collections are concatenated, base first.
   * When one side is empty the other is returned unwrapped, and only a real concatenation is made
   * unmodifiable. Neither the base nor getLayerPseudoXmlKeys may return null, since isEmpty is
   * called on both.
   */
  public Collection getPseudoXmlKeys(Object parentKey)
  {
    Collection baseCollection = Collections.EMPTY_LIST;
    if (_base != null)
    {
      baseCollection = _base.getPseudoXmlKeys(parentKey);
    }

    Collection layerCollection = getLayerPseudoXmlKeys(parentKey);

    if (baseCollection.isEmpty())
      return layerCollection;
    if (layerCollection.isEmpty())
      return baseCollection;

    Collection concatCollection = new LinkedList();
    concatCollection.addAll(baseCollection);
    concatCollection.addAll(layerCollection);
    return Collections.unmodifiableCollection(concatCollection);
  }


  public Logger getLogger()
  {
    return _logger;
  }

  protected abstract Map getLayerMetadata(Object key);


  protected abstract Object getLayerMetadataItem(Object key, Object qname);

  protected abstract Object getLayerFunction(String namespace, String name);

  protected abstract Collection getLayerPseudoXmlKeys(Object masterKey);

  private Logger _logger = Logger.getLogger("oracle.bali.xml.metadata.MetadataProvider");

  private MetadataProvider _base = null;
}

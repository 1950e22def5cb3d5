/*
 * Keeps one metadata layer in memory as a map from XmlKey to a map of item values, filled through
 * setters and read back through the layer hooks. The convenience setters each build an
 * ImmutableXmlKey for a namespace, an element or an attribute, by qualified name or by path,
 * intern it and pass it to setLayerMetadata or setLayerMetadataItem. This layer returns no
 * functions and no pseudo XML keys of its own.
 */
package oracle.bali.xml.metadata;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;

public class SimpleXmlMetadataProvider extends XmlMetadataProvider
{
  public SimpleXmlMetadataProvider()
  {
    this(null);
  }

  public SimpleXmlMetadataProvider(MetadataProvider base)
  {
    super(base);
    _metaDataMap = new HashMap();
  }

  /**
   * Only immutable keys are accepted because they serve as hash map keys, whose hash must not
   * change while stored. The given map replaces any earlier map for the key and is stored itself,
   * so later changes to it, by the caller or by setLayerMetadataItem, show through.
   */
  public void setLayerMetadata(XmlKey key, Map metadata)
  {
    if (! key.isImmutable())
      throw new IllegalArgumentException(key + " is not immutable");
    
    _metaDataMap.put(key, metadata);
  }

  /**
   * Adds one item to the key's map, creating a map of initial capacity 11 on first use; a later
   * item with an equal name replaces the earlier value.
   */
  public void setLayerMetadataItem(XmlKey key, QualifiedName itemKey, Object value)
  {
    if (! key.isImmutable())
      throw new IllegalArgumentException(key + " is not immutable");
    
    Map metadata = (Map)_metaDataMap.get(key);
    if (metadata == null)
    {
      metadata = new HashMap(11);
      _metaDataMap.put(key, metadata);
    }
    metadata.put(itemKey, value);
  }

  /**
   * Replaces the whole map for the namespace, not single items; the same holds for the other map
   * setters below.
   */
  public final void setNamespaceMetadata(String namespace, Map metadata)
  {
    XmlKey key = ImmutableXmlKey.createNamespaceKey(namespace);
    setLayerMetadata(key.intern(), metadata);
  } 

  public final void setElementMetadata(String namespace, String elementName, Map metadata)
  {
    XmlKey key = ImmutableXmlKey.createElementKey(QualifiedName.getQualifiedName(namespace, elementName));
    setLayerMetadata(key.intern(), metadata);
  } 

  public final void setElementMetadata(List elementQNamePath, Map metadata)
  {
    XmlKey key = ImmutableXmlKey.createElementKey(elementQNamePath);
    setLayerMetadata(key.intern(), metadata);
  } 

  public final void setAttributeMetadata(String namespace, String attributeName, Map metadata)
  {
    XmlKey key = ImmutableXmlKey.createAttributeKey(QualifiedName.getQualifiedName(namespace, attributeName));
    setLayerMetadata(key.intern(), metadata);
  } 

  public final void setAttributeMetadata(String triggerNs, String triggerName, String attributeName, Map metadata)
  {
    XmlKey key = ImmutableXmlKey.createAttributeKey(QualifiedName.getQualifiedName(triggerNs, triggerName), attributeName);
    setLayerMetadata(key.intern(), metadata);
  } 

  public final void setAttributeMetadata(List triggerQNamePath, String triggerAttributeName, Map metadata)
  {
    XmlKey key = ImmutableXmlKey.createAttributeKey(triggerQNamePath, triggerAttributeName);
    setLayerMetadata(key.intern(), metadata);
  } 

  public final void setNamespaceMetadataItem(String namespace, QualifiedName name, Object metadataValue)
  {
    XmlKey key = ImmutableXmlKey.createNamespaceKey(namespace);
    setLayerMetadataItem(key.intern(), name, metadataValue);
  } 

  /**
   * This setter and the two-string attribute item setter pass both strings straight to the key
   * factory, whereas the matching map setters build a QualifiedName first.
   */
  public final void setElementMetadataItem(String captureNs, String elementName, QualifiedName name, Object metadataValue)
  {
    XmlKey key = ImmutableXmlKey.createElementKey(captureNs, elementName);
    setLayerMetadataItem(key.intern(), name, metadataValue);
  } 

  public final void setElementMetadataItem(List elementQNamePath, QualifiedName name, Object metadataValue)
  {
    XmlKey key = ImmutableXmlKey.createElementKey(elementQNamePath);
    setLayerMetadataItem(key.intern(), name, metadataValue);
  } 

  public final void setAttributeMetadataItem(String captureNs, String captureName, QualifiedName name, Object metadataValue)
  {
    XmlKey key = ImmutableXmlKey.createAttributeKey(captureNs, captureName);
    setLayerMetadataItem(key.intern(), name, metadataValue);
  } 

  public final void setAttributeMetadataItem(String triggerNs, String triggerName, String triggerAttributeName, QualifiedName name, Object metadataValue)
  {
    XmlKey key = ImmutableXmlKey.createAttributeKey(QualifiedName.getQualifiedName(triggerNs, triggerName), triggerAttributeName);
    setLayerMetadataItem(key.intern(), name, metadataValue);
  } 

  public final void setAttributeMetadataItem(List triggerQNamePath, String triggerAttributeName, QualifiedName name, Object metadataValue)
  {
    XmlKey key = ImmutableXmlKey.createAttributeKey(triggerQNamePath, triggerAttributeName);
    setLayerMetadataItem(key.intern(), name, metadataValue);
  } 

  /**
   * Returns null for a key with no metadata; the returned map is the stored one, not a copy, so
   * changes to it alter this layer.
   */
  protected Map getLayerMetadata(Object key)
  {
    return (Map)_metaDataMap.get(key);
  }

  /**
   * A missing key and a missing item both give null.
   */
  protected Object getLayerMetadataItem(Object key, Object qname)
  {
    Object metaDataItem = null;
    Map metadata = getLayerMetadata(key);
    if (metadata != null)
    {
      metaDataItem = metadata.get(qname);
    }
    return metaDataItem;
  }

  protected Object getLayerFunction(String namespace, String name)
  {
    return null;
  }
  
  protected Collection getLayerPseudoXmlKeys(Object key)
  {
    return Collections.EMPTY_LIST;
  }
  
  private HashMap _metaDataMap = null;
}

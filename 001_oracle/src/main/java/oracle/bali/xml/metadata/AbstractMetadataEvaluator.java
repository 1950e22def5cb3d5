package oracle.bali.xml.metadata;

import org.w3c.dom.Node;

/**
 * Base class of metadata evaluators.  Mutable XmlKeys are replaced by their
 * immutable form before the lookup, so that they can be cached.
 */
public abstract class AbstractMetadataEvaluator implements MetadataEvaluator
{
  /**
   * Returns the metadata item for the key, or null.
   * @param masterKey      the key (usually an XmlKey)
   * @param key            the metadata item name (usually a QualifiedName)
   * @param xmlContextNode the node the key stands for (may be null)
   */
  public Object getMetadataItem(Object masterKey, Object key,
                                Node xmlContextNode)
  {
    if (masterKey instanceof XmlKey)
      masterKey = XmlKey.getImmutableKey((XmlKey)masterKey);

    return getMetadataItemImpl(masterKey, key, xmlContextNode);
  }

  /**
   * Implementation hook of {@link #getMetadataItem}.
   */
  protected abstract Object getMetadataItemImpl(Object masterKey, Object key,
                                                Node xmlContextNode);
}

/*
 * Contract for reading all metadata of a key, one item of a key by qualified item name, and a
 * function by namespace and name, plus pseudo XML keys.
 */
package oracle.bali.xml.metadata;

import java.util.Map;

public interface MetadataProvider
  extends PseudoXmlKeyProvider
{
  public Map getMetadata(Object key);

  public Object getMetadataItem(Object key, Object qualifiedItemName);


  public Object getFunction(String namespace, String name);
}

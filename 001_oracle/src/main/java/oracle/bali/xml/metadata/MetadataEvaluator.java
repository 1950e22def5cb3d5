/*
 * Contract for looking up a metadata item by master key and item key with an XML context node, and
 * for listing the pseudo XML keys under a master key.
 */
package oracle.bali.xml.metadata;

import java.util.Collection;

import org.w3c.dom.Node;

public interface MetadataEvaluator
  extends PseudoXmlKeyProvider
{
  public Object getMetadataItem(Object masterKey, Object key, Node xmlContextNode);

  public Collection getPseudoXmlKeys(Object masterKey);

}

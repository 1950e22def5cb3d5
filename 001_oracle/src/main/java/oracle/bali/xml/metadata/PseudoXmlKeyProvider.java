package oracle.bali.xml.metadata;

import java.util.Collection;

/**
 * Supplies the pseudo XML keys ("fake" child keys, such as identified
 * variants of an element) of a key.
 */
public interface PseudoXmlKeyProvider
{
  /**
   * Returns the pseudo XML keys for the master key (never null).
   */
  public Collection getPseudoXmlKeys(Object masterKey);
}

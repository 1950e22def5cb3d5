package oracle.bali.xml.grammar;

import java.util.Collection;

/**
 * A grammar: the global definitions of one target namespace.
 */
public interface Grammar extends GrammarComponent
{
  /** Returns the target namespace, or null for no namespace. */
  public String getTargetNamespace();

  /** Returns the global element definition with this local name, or null. */
  public ElementDef getElementDefByName(String name);

  /** Returns the global attribute definition with this local name, or null. */
  public AttributeDef getAttributeDefByName(String name);

  /** Returns the global element definitions (ElementDef). */
  public Collection getElementDefs();
}

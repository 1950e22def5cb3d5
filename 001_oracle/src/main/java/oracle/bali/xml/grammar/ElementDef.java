package oracle.bali.xml.grammar;

import java.util.Collection;

/**
 * The definition of an element.
 */
public interface ElementDef extends Particle
{
  /** Returns the qualified name of the element. */
  public QualifiedName getQualifiedName();

  /** Returns the local name of the element. */
  public String getName();

  /** Returns the namespace of the element, or null. */
  public String getTargetNamespace();

  /** Returns the type of the element. */
  public Type getType();

  /** Returns the default value, or null. */
  public String getDefaultValue();

  /** Returns the fixed value, or null. */
  public String getFixedValue();

  /** Returns true if this definition refers to a global element definition. */
  public boolean isReference();

  /**
   * Returns the definition of a child element allowed by this element's
   * content model, or null.
   */
  public ElementDef getElementDefByName(String namespace, String name);

  /** Returns the definitions of the child elements (ElementDef). */
  public Collection getElementDefs();

  /** Returns the definitions of the attributes (AttributeDef). */
  public Collection getAttributeDefs();

  /** Returns the definition of an attribute of this element, or null. */
  public AttributeDef getAttributeDefByName(String namespace, String name);

  /** Returns the definition of an attribute of this element, or null. */
  public AttributeDef getAttributeDefByName(QualifiedName name);
}

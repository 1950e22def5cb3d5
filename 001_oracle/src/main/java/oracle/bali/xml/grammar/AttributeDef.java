package oracle.bali.xml.grammar;

/**
 * The definition of an attribute.
 */
public interface AttributeDef extends GrammarComponent
{
  /** Returns the qualified name of the attribute. */
  public QualifiedName getQualifiedName();

  /** Returns the local name of the attribute. */
  public String getName();

  /** Returns the namespace of the attribute, or null. */
  public String getTargetNamespace();

  /** Returns the type of the attribute. */
  public SimpleType getType();

  /** Returns the default value, or null. */
  public String getDefaultValue();

  /** Returns the fixed value, or null. */
  public String getFixedValue();

  /** Returns true if the attribute is required. */
  public boolean isRequired();
}

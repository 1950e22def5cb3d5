package oracle.bali.xml.grammar;

/**
 * A complex type.
 */
public interface ComplexType extends Type
{
  /** Variety: element-only content. */
  public static final int VARIETY_ELEMENT_ONLY = 3;
  /** Variety: mixed content. */
  public static final int VARIETY_MIXED = 4;
  /** Variety: simple (text-only) content. */
  public static final int VARIETY_SIMPLE = 5;
  /** Variety: empty content. */
  public static final int VARIETY_EMPTY = 6;

  public static final int DERIVATION_EXTENSION = 0;
  public static final int DERIVATION_RESTRICTION = 1;
  public static final int DERIVATION_NONE = 2;

  /** Returns the content group, or null. */
  public ContentGroup getContentGroup();

  /** Returns the attribute wildcard, or null. */
  public Wildcard getAttributeWildcard();

  /** Returns the type this type is derived from, or null. */
  public Type getBaseType();

  /** Returns how this type is derived from its base type. */
  public int getDerivationMethod();
}

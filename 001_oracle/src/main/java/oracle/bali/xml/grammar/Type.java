package oracle.bali.xml.grammar;

/**
 * A simple or complex type.  The variety tells them apart: 0, 1 and 2
 * are the simple varieties (see SimpleType), 3 to 6 the complex ones
 * (see ComplexType).
 */
public interface Type extends GrammarComponent
{
  /** Returns the variety of the type. */
  public int getVariety();

  /** Returns the name of the type, or null for an anonymous type. */
  public String getName();

  /** Returns the target namespace of the type, or null. */
  public String getTargetNamespace();
}

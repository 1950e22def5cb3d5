package oracle.bali.xml.grammar.util;

import oracle.bali.xml.grammar.SimpleType;

/**
 * Creates new values of a simple type.
 */
public interface SimpleTypeValueProvider
{
  /** Returns a new value for the simple type. */
  public String createNewValue(SimpleType simpleType);
}

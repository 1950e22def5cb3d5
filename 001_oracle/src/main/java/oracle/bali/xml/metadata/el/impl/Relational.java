/*
 * Predicates that place a comparison operand in the double, long, boolean or string group by its
 * runtime type; null falls in none of the groups.
 */
package oracle.bali.xml.metadata.el.impl;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * The rules that choose the type both operands of a comparison are
 * converted to.
 */
final class Relational
{
  /**
   * BigDecimal is grouped with Double and Float here.
   */
  public static boolean shouldCoercetoDouble(Object o)
  {
    return o instanceof Double || o instanceof Float ||
           o instanceof BigDecimal;
  }

  public static boolean shouldCoercetoLong(Object o)
  {
    // Character and BigInteger are grouped with the integral wrappers.
    return o instanceof Long || o instanceof Integer || o instanceof Short ||
           o instanceof Byte || o instanceof Character ||
           o instanceof BigInteger;
  }

  public static boolean shouldCoercetoBoolean(Object o)
  {
    return o instanceof Boolean;
  }

  public static boolean shouldCoercetoString(Object o)
  {
    return o instanceof String;
  }

  private Relational()
  {
  }
}

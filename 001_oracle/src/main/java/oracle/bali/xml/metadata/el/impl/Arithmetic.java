package oracle.bali.xml.metadata.el.impl;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * The rules that choose the number type of an arithmetic operation.
 */
final class Arithmetic
{
  public static boolean isBigDecimal(Object o)
  {
    return o instanceof BigDecimal;
  }

  public static boolean isBigInteger(Object o)
  {
    return o instanceof BigInteger;
  }

  /**
   * True for Float and Double, and for Strings that look like a floating
   * point number (contain '.', 'e' or 'E').
   */
  public static boolean shouldCoercetoDouble(Object o)
  {
    if (o instanceof Double || o instanceof Float)
      return true;

    if (o instanceof String)
    {
      String s = (String)o;
      return s.indexOf('.') >= 0 || s.indexOf('e') >= 0 || s.indexOf('E') >= 0;
    }

    return false;
  }

  private Arithmetic()
  {
  }
}

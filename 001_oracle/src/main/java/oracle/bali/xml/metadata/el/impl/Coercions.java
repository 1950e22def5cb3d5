/*
 * Converts expression values to boolean, long, double, BigDecimal, BigInteger, String or a
 * requested Java type. The coerce method does the dispatching: it maps primitive targets to their
 * wrappers, returns String targets and already matching values early, then sends the value to the
 * matching to* method and wraps the result through PrimitiveTypes. For a plain Number target,
 * Arithmetic.shouldCoercetoDouble picks Double or Long. Values that cannot be converted raise
 * ELException, which keeps any parse failure as its cause.
 */
package oracle.bali.xml.metadata.el.impl;

import java.math.BigDecimal;
import java.math.BigInteger;

import oracle.bali.xml.metadata.el.ELException;

/**
 * The conversions of expression values: null and "" are 0, false or "",
 * Strings are parsed, Characters count as numbers.
 */
final class Coercions
{
  /**
   * Only null, "", Boolean and String are accepted; a String is true only for "true" in any case,
   * so "yes" or "1" gives false rather than an error, while any Number throws.
   */
  public static boolean toBoolean(Object o) throws ELException
  {
    if (o == null || "".equals(o))
      return false;
    if (o instanceof Boolean)
      return ((Boolean)o).booleanValue();
    if (o instanceof String)
      return Boolean.valueOf((String)o).booleanValue();

    throw new ELException("Cannot convert " + o + " of " + o.getClass() +
                          " to boolean");
  }

  public static double toDouble(Object o) throws ELException
  {
    if (o == null || "".equals(o))
      return 0;
    if (o instanceof Number)
      return ((Number)o).doubleValue();
    // A Character gives its code value, so 'A' becomes 65.0.
    if (o instanceof Character)
      return ((Character)o).charValue();
    if (o instanceof String)
    {
      try
      {
        // Trimming lets " 3.5 " parse as 3.5.
        return Double.parseDouble(((String)o).trim());
      }
      catch (NumberFormatException e)
      {
        throw new ELException("Cannot convert \"" + o + "\" to a number", e);
      }
    }

    throw new ELException("Cannot convert " + o + " of " + o.getClass() +
                          " to a number");
  }

  public static long toLong(Object o) throws ELException
  {
    if (o == null || "".equals(o))
      return 0;
    // longValue drops any fraction, so a Double 2.9 gives 2.
    if (o instanceof Number)
      return ((Number)o).longValue();
    if (o instanceof Character)
      return ((Character)o).charValue();
    if (o instanceof String)
    {
      String s = ((String)o).trim();
      try
      {
        return Long.parseLong(s);
      }
      catch (NumberFormatException e)
      {
        return (long)toDouble(s);
      }
    }

    throw new ELException("Cannot convert " + o + " of " + o.getClass() +
                          " to a number");
  }

  public static BigDecimal toBigDecimal(Object o) throws ELException
  {
    if (o instanceof BigDecimal)
      return (BigDecimal)o;
    if (o instanceof BigInteger)
      return new BigDecimal((BigInteger)o);
    // Integral types go through toLong, so their values are exact.
    if (o instanceof Long || o instanceof Integer || o instanceof Short ||
        o instanceof Byte || o instanceof Character)
      return BigDecimal.valueOf(toLong(o));
    if (o instanceof String && !"".equals(o))
    {
      try
      {
        // Parsing the text directly keeps decimal digits exact, so "0.1" stays 0.1.
        return new BigDecimal(((String)o).trim());
      }
      catch (NumberFormatException e)
      {
        throw new ELException("Cannot convert \"" + o + "\" to a number", e);
      }
    }

    // Everything else, including null, "" (both give 0), Double and Float, passes through a
    // double; new BigDecimal(double) keeps the exact binary value, so 0.1d does not become exactly
    // 0.1.
    return new BigDecimal(toDouble(o));
  }

  public static BigInteger toBigInteger(Object o) throws ELException
  {
    if (o instanceof BigInteger)
      return (BigInteger)o;
    // The fraction is dropped toward zero, so 2.7 gives 2.
    if (o instanceof BigDecimal)
      return ((BigDecimal)o).toBigInteger();
    // Strings go through BigDecimal so that "2.7" and "1e3" are accepted as well.
    if (o instanceof String && !"".equals(o))
      return toBigDecimal(o).toBigInteger();

    return BigInteger.valueOf(toLong(o));
  }

  public static String toString(Object o)
  {
    return (o == null) ? "" : o.toString();
  }

  /**
   * Converts literal text to the given type.
   */
  public static Object toObject(String value, Class type) throws ELException
  {
    return coerce(value, type);
  }

  /**
   * Converts a value to the given type: Strings, Booleans, Characters and
   * the number types are converted, other types must match already.  A null
   * or Object type leaves the value as it is.
   */
  public static Object coerce(Object value, Class type) throws ELException
  {
    // A null or Object target hands the value back unchanged, null included.
    if (type == null || type == Object.class)
      return value;
    // Boxing lets int and Integer share the checks below.
    if (type.isPrimitive())
      type = _boxed(type);
    // This check comes before isInstance so that a null value gives "" rather than null.
    if (type == String.class)
      return toString(value);
    if (value != null && type.isInstance(value))
      return value;
    if (type == Boolean.class)
      return PrimitiveTypes.getBoolean(toBoolean(value));
    if (type == Character.class)
    {
      // A Number is narrowed through short, so 65 gives 'A'.
      if (value instanceof Number)
        return Character.valueOf((char)((Number)value).shortValue());
      String s = toString(value);
      // Other values use the first character of their string form; null and "" give character 0.
      return Character.valueOf(s.length() > 0 ? s.charAt(0) : (char)0);
    }
    if (type == Long.class)
      return PrimitiveTypes.getLong(toLong(value));
    // These narrowing casts wrap around, so 300 coerced to Byte gives 44.
    if (type == Integer.class)
      return Integer.valueOf((int)toLong(value));
    if (type == Short.class)
      return Short.valueOf((short)toLong(value));
    if (type == Byte.class)
      return Byte.valueOf((byte)toLong(value));
    if (type == Double.class)
      return PrimitiveTypes.getDouble(toDouble(value));
    if (type == Float.class)
      return Float.valueOf((float)toDouble(value));
    if (type == BigDecimal.class)
      return toBigDecimal(value);
    if (type == BigInteger.class)
      return toBigInteger(value);
    if (type == Number.class)
    {
      // A Number target gives Double for Double, Float or text containing '.', 'e' or 'E', and
      // Long otherwise, so "3" gives 3L and "3.0" gives 3.0.
      if (Arithmetic.shouldCoercetoDouble(value))
        return PrimitiveTypes.getDouble(toDouble(value));
      return PrimitiveTypes.getLong(toLong(value));
    }
    // For any other target type, null and "" become null.
    if (value == null || "".equals(value))
      return null;

    throw new ELException("Cannot convert " + value + " of " +
                          value.getClass() + " to " + type);
  }

  /**
   * Returns Object.class for void, after which coerce hands the value back unchanged.
   */
  private static Class _boxed(Class primitive)
  {
    if (primitive == boolean.class) return Boolean.class;
    if (primitive == char.class)    return Character.class;
    if (primitive == byte.class)    return Byte.class;
    if (primitive == short.class)   return Short.class;
    if (primitive == int.class)     return Integer.class;
    if (primitive == long.class)    return Long.class;
    if (primitive == float.class)   return Float.class;
    if (primitive == double.class)  return Double.class;
    return Object.class;
  }

  private Coercions()
  {
  }
}

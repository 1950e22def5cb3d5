/*
 * getBoolean returns one of the two Boolean constants, so no new objects are made; getLong and
 * getDouble delegate to valueOf.
 */
package oracle.bali.xml.metadata.el.impl;

/**
 * Shared wrapper objects for primitive results.
 */
final class PrimitiveTypes
{
  public static Boolean getBoolean(boolean value)
  {
    return value ? Boolean.TRUE : Boolean.FALSE;
  }

  public static Long getLong(long value)
  {
    return Long.valueOf(value);
  }

  public static Double getDouble(double value)
  {
    return Double.valueOf(value);
  }

  private PrimitiveTypes()
  {
  }
}

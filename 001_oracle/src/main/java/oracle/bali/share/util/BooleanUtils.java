package oracle.bali.share.util;

/**
 * Static helpers for Boolean values.
 */
public final class BooleanUtils
{
  /**
   * Returns the shared Boolean for the given value.
   */
  public static Boolean getBoolean(boolean value)
  {
    return value ? Boolean.TRUE : Boolean.FALSE;
  }

  private BooleanUtils()
  {
  }
}

/*
 * Checks DatatypeConversion, which turns a lexical value of a named XML Schema built-in type into
 * a Java value. Text that does not parse for its type, or whose type has no other mapping, comes
 * back as the same string, and getClass names the Java class for a type.
 */
package oracle.mds.internal.util;

import java.math.BigDecimal;
import java.math.BigInteger;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DatatypeConversionTest
{
  /** Built-in types map to their Java values; bad lexical forms stay text. */
  @Test
  public void builtinValues()
  {
    // BigDecimal.equals compares scale too, so this passes only if "1.50" keeps both decimals.
    assertEquals(new BigDecimal("1.50"),
                 DatatypeConversion.getSimpleTypeValue("decimal", "1.50"));
    assertEquals(new BigInteger("12"),
                 DatatypeConversion.getSimpleTypeValue("positiveInteger", "+12"));
    assertEquals(Double.valueOf(Double.POSITIVE_INFINITY),
                 DatatypeConversion.getSimpleTypeValue("double", "INF"));
    assertEquals(Boolean.TRUE, DatatypeConversion.getSimpleTypeValue("boolean", "1"));
    Calendar date = (Calendar) DatatypeConversion.getSimpleTypeValue("date", "2020-02-03");
    assertEquals(2020, date.get(Calendar.YEAR));
    // The extra spaces around and between the IDREFS items give two items, and no empty ones.
    assertEquals(Arrays.asList("a", "b"),
                 DatatypeConversion.getSimpleTypeValue("IDREFS", " a  b "));
    assertEquals("abc", DatatypeConversion.getSimpleTypeValue("int", "abc"));
    assertEquals("x", DatatypeConversion.getSimpleTypeValue("anyURI", "x"));
    assertEquals(Integer.class, DatatypeConversion.getClass("int"));
    assertEquals(String.class, DatatypeConversion.getClass("token"));
  }
}

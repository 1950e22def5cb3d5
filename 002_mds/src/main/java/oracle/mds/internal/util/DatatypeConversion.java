package oracle.mds.internal.util;

import java.math.BigDecimal;
import java.math.BigInteger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import oracle.bali.xml.grammar.SimpleType;

/**
 * Converts the lexical form of an XML Schema simple type value into the
 * Java object for it (e.g. an Integer for "int", an ArrayList for a list
 * type).
 */
public final class DatatypeConversion
{
  /**
   * Converts a value of a simple type.
   * @param type the simple type of the value
   * @param value the lexical form
   * @return the Java value: an ArrayList for a list type, the lexical form
   *         where no conversion applies; never null for a non-null value
   */
  public static Object getSimpleTypeValue(SimpleType type, String value)
  {
    // A null value stays null whatever the type.
    if (value == null)
      return null;
    if (type == null)
      return value;

    int variety = type.getVariety();
    if (variety == SimpleType.VARIETY_LIST)
    {
      SimpleType itemType = type.getListItemType();
      // Trimming first keeps a leading blank from giving an empty first item; an empty or
      // all-blank value still splits to one empty item, which the length check drops, so it gives
      // an empty list. For example, " 1  2" with item type int gives [1, 2].
      String[] items = value.trim().split("\\s+");
      ArrayList list = new ArrayList(items.length);
      for (int i = 0; i < items.length; i++)
      {
        if (items[i].length() > 0)
          list.add(getSimpleTypeValue(itemType, items[i]));
      }
      return list;
    }
    // A union value is kept as text, since the member type it belongs to is not worked out here.
    if (variety == SimpleType.VARIETY_UNION)
      return value;

    // Derived types convert after their built-in base, so a restriction of "int" gives an Integer.
    SimpleType builtin = type.getBuiltInBaseType();
    String name = (builtin == null) ? null : builtin.getName();
    if (name == null || name.length() == 0)
      return value;
    return getSimpleTypeValue(name, value);
  }

  /**
   * Converts a value of a built-in XML Schema type.
   * @param builtinName the local name of the built-in type, e.g. "int"
   * @param value the lexical form
   * @return the Java value; the lexical form for an unknown type or a value
   *         that does not convert
   */
  public static Object getSimpleTypeValue(String builtinName, String value)
  {
    if (value == null)
      return null;
    String v = value.trim();
    // The conversions below use the trimmed text, but any fallback returns the untrimmed value.
    try
    {
      switch (kind(builtinName))
      {
        case BOOLEAN:
          // Only "true" and "1" give TRUE; any other text, such as "yes", gives FALSE rather than
          // falling back to text.
          return Boolean.valueOf("true".equals(v) || "1".equals(v));
        case BYTE:
          return Byte.valueOf(v);
        case SHORT:
          return Short.valueOf(v);
        case INT:
          return Integer.valueOf(v);
        case LONG:
          return Long.valueOf(v);
        case INTEGER:
          // A leading "+" is stripped, so "+12" gives 12.
          return new BigInteger(v.startsWith("+") ? v.substring(1) : v);
        case DECIMAL:
          return new BigDecimal(v);
        case FLOAT:
          // XML Schema spells infinity "INF", while Float.valueOf expects "Infinity"; "NaN" is the
          // same in both.
          return Float.valueOf(v.equals("INF") ? "Infinity" :
                               v.equals("-INF") ? "-Infinity" : v);
        case DOUBLE:
          return Double.valueOf(v.equals("INF") ? "Infinity" :
                                v.equals("-INF") ? "-Infinity" : v);
        case CALENDAR:
          return getDatatypeFactory().newXMLGregorianCalendar(v)
                   .toGregorianCalendar();
        case LIST:
          List list = new ArrayList();
          String[] items = v.split("\\s+");
          for (int i = 0; i < items.length; i++)
          {
            if (items[i].length() > 0)
              list.add(items[i]);
          }
          return list;
        default:
          return value;
      }
    }
    catch (IllegalArgumentException e)
    {
      // not a valid lexical form of the type: keep the text
      return value;
    }
  }

  /**
   * @param builtinName the local name of a built-in XML Schema type
   * @return the class of the values {@link #getSimpleTypeValue(String,
   *         String)} returns for it
   */
  public static Class getClass(String builtinName)
  {
    // This is the class of a successful conversion; a value that fails to convert is returned as a
    // String instead.
    switch (kind(builtinName))
    {
      case BOOLEAN:
        return Boolean.class;
      case BYTE:
        return Byte.class;
      case SHORT:
        return Short.class;
      case INT:
        return Integer.class;
      case LONG:
        return Long.class;
      case INTEGER:
        return BigInteger.class;
      case DECIMAL:
        return BigDecimal.class;
      case FLOAT:
        return Float.class;
      case DOUBLE:
        return Double.class;
      case CALENDAR:
        return Calendar.class;
      case LIST:
        return ArrayList.class;
      default:
        return String.class;
    }
  }

  private static int kind(String builtinName)
  {
    // A null or unknown name maps to STRING, which means no conversion.
    Integer kind = (builtinName == null) ? null :
                   (Integer)sKinds.get(builtinName);
    return (kind == null) ? STRING : kind.intValue();
  }

  /**
   * The factory is created once, on first use, and is then shared. Its IllegalStateException is
   * not an IllegalArgumentException, so getSimpleTypeValue lets it through.
   */
  private static synchronized DatatypeFactory getDatatypeFactory()
  {
    if (sDatatypeFactory == null)
    {
      try
      {
        sDatatypeFactory = DatatypeFactory.newInstance();
      }
      catch (DatatypeConfigurationException e)
      {
        throw new IllegalStateException(e);
      }
    }
    return sDatatypeFactory;
  }

  private static void put(int kind, String[] names)
  {
    for (int i = 0; i < names.length; i++)
      sKinds.put(names[i], Integer.valueOf(kind));
  }

  private DatatypeConversion()
  {
  }

  private static final int STRING   = 0;
  private static final int BOOLEAN  = 1;
  private static final int BYTE     = 2;
  private static final int SHORT    = 3;
  private static final int INT      = 4;
  private static final int LONG     = 5;
  private static final int INTEGER  = 6;
  private static final int DECIMAL  = 7;
  private static final int FLOAT    = 8;
  private static final int DOUBLE   = 9;
  private static final int CALENDAR = 10;
  private static final int LIST     = 11;

  private static final Map sKinds = new HashMap();
  private static DatatypeFactory sDatatypeFactory;

  static
  {
    put(BOOLEAN, new String[] { "boolean" });
    put(BYTE, new String[] { "byte" });
    // Each unsigned type maps to the next wider Java type so its whole range fits; for example,
    // unsignedByte goes up to 255, which overflows a Byte.
    put(SHORT, new String[] { "short", "unsignedByte" });
    put(INT, new String[] { "int", "unsignedShort" });
    put(LONG, new String[] { "long", "unsignedInt" });
    put(INTEGER, new String[] { "integer", "nonNegativeInteger",
                                "nonPositiveInteger", "positiveInteger",
                                "negativeInteger", "unsignedLong" });
    put(DECIMAL, new String[] { "decimal" });
    put(FLOAT, new String[] { "float" });
    put(DOUBLE, new String[] { "double" });
    put(CALENDAR, new String[] { "dateTime", "date", "time", "gYear",
                                 "gYearMonth", "gMonth", "gMonthDay",
                                 "gDay" });
    put(LIST, new String[] { "NMTOKENS", "IDREFS", "ENTITIES" });
  }
}

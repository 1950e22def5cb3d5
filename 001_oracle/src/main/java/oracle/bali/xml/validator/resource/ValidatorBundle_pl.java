/*
 * Provides the Polish message patterns for the validator as a ListResourceBundle that getBundle
 * loads for a Polish locale through the _pl suffix. The static contents table maps each key to a
 * pattern whose {0} and {1} slots receive the caller's arguments. The public constants name the
 * same keys so callers can refer to them. Lookup, caching and parent fallback all come from the
 * ResourceBundle base classes.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * Adds no behaviour of its own beyond the table; message lookup and key enumeration are inherited
 * from ListResourceBundle.
 */
public class ValidatorBundle_pl
  extends ListResourceBundle
{
  /**
   * Left empty, but it must exist as a public no-argument constructor so that getBundle can create
   * the instance reflectively.
   */
  public ValidatorBundle_pl()
  { 
  }

  /**
   * Returns the same static array on every call. The base class turns it into a key map the first
   * time a key is requested.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Rows are {key, pattern}, with distinct keys. ERROR_ELEMENT_MISSING filled with "title" and
   * "book" yields "Nie ma wymaganego elementu podrzędnego title w elemencie book".
   * ERROR_UNIQUE_IN_FILE wraps {0} in double quotes, which MessageFormat prints literally. The
   * patterns contain no single quotes, which MessageFormat would consume as escape marks.
   */
  static final Object[][] contents = {
    {"ERROR_TOO_FEW", "Element {0} musi wyst\u0119powa\u0107 w elemencie nadrz\u0119dnym co najmniej {1} razy"},
    {"ERROR_ELEMENT_SIMPLE_TYPE_ANON", "Warto\u015b\u0107 elementu {0} nie jest oczekiwanego typu"},
    {"ERROR_ELEMENT_UNKNOWN", "Element {0} nie jest zdefiniowany w nadrz\u0119dnym elemencie {1}"},
    {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON", "Warto\u015b\u0107 atrybutu {0} nie jest oczekiwanego typu"},
    {"WARNING_GRAMMAR_UNAVAILABLE", "Nie ma \u017cadnej gramatyki dost\u0119pnej dla przestrzeni nazw {0}, nie mo\u017cna zweryfikowa\u0107 zawarto\u015bci elementu {1}"},
    {"ERROR_ATTRIBUTE_FIXED", "Atrybut {0} musi mie\u0107 ustalon\u0105 warto\u015b\u0107: {1}"},
    {"ERROR_UNIQUE_IN_FILE", "Zduplikowany identyfikator \"{0}\", warto\u015b\u0107 musi by\u0107 unikatowa w obr\u0119bie dokumentu"},
    {"WARNING_ATTRIBUTE_TYPE_NULL", "Atrybut {0} elementu {1} jest zdefiniowany w gramatyce, lecz jego typ ma warto\u015b\u0107 Null"},
    {"WARNING_ELEMENT_TYPE_NULL", "Element {0} jest zdefiniowany w gramatyce, lecz jego typ ma warto\u015b\u0107 Null"},
    {"ERROR_ELEMENT_FIXED", "Element {0} musi mie\u0107 ustalon\u0105 warto\u015b\u0107: {1}"},
    {"ERROR_SEQUENCE", "Element {0} jest spoza sekwencji w elemencie nadrz\u0119dnym {1}"},
    {"ERROR_ATTRIBUTE_MISSING", "Nie ma wymaganego atrybutu {0} w elemencie {1}"},
    {"ERROR_ELEMENT_RESTRICTED", "Element {0} nie jest dozwolony w nadrz\u0119dnym elemencie {1}"},
    {"ERROR_TOO_MANY", "Element {0} jest dozwolony w elemencie nadrz\u0119dnym co najwy\u017cej {1} razy"},
    {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE", "Nie ma \u017cadnej gramatyki dost\u0119pnej dla nieobecnej przestrzeni nazw, nie mo\u017cna zweryfikowa\u0107 zawarto\u015bci elementu {1}"},
    {"ERROR_ELEMENT_UNEXPECTED", "Nie oczekiwano elementu {0}"},
    {"WARNING_ATTRIBUTE_UNKNOWN", "Atrybut {0} nie jest zdefiniowany dla elementu {1}"},
    {"ERROR_CHARACTER_DATA_NOT_ALLOWED", "Dane znakowe nie s\u0105 dozwolone w elemencie {0}"},
    {"ERROR_ATTRIBUTE_SIMPLE_TYPE", "Warto\u015b\u0107 atrybutu {0} nie jest typu {1}"},
    {"ERROR_ATTRIBUTE_UNKNOWN", "Atrybut {0} nie jest zdefiniowany dla elementu {1}"},
    {"ERROR_UNBOUND_IDREF", "{0} nie jest poprawnym odwo\u0142aniem do identyfikatora zdefiniowanego w dokumencie"},
    {"ERROR_ELEMENT_SIMPLE_TYPE", "Warto\u015b\u0107 elementu {0} nie jest typu {1}"},
    {"ERROR_ELEMENT_MISSING_UNSPECIFIED", "Nie ma wymaganego elementu podrz\u0119dnego w elemencie {0}"},
    {"ERROR_ELEMENT_MISSING", "Nie ma wymaganego elementu podrz\u0119dnego {0} w elemencie {1}"},
  };

  /**
   * Each constant's value is identical to its name and to one key in contents. Lookups succeed
   * only while those strings match exactly, including case.
   */
  public static final String ERROR_TOO_FEW = "ERROR_TOO_FEW";

  public static final String ERROR_ELEMENT_SIMPLE_TYPE_ANON = "ERROR_ELEMENT_SIMPLE_TYPE_ANON";

  public static final String ERROR_ELEMENT_UNKNOWN = "ERROR_ELEMENT_UNKNOWN";

  public static final String ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON = "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON";

  public static final String WARNING_GRAMMAR_UNAVAILABLE = "WARNING_GRAMMAR_UNAVAILABLE";

  public static final String ERROR_ATTRIBUTE_FIXED = "ERROR_ATTRIBUTE_FIXED";

  public static final String ERROR_UNIQUE_IN_FILE = "ERROR_UNIQUE_IN_FILE";

  public static final String WARNING_ATTRIBUTE_TYPE_NULL = "WARNING_ATTRIBUTE_TYPE_NULL";

  public static final String WARNING_ELEMENT_TYPE_NULL = "WARNING_ELEMENT_TYPE_NULL";

  public static final String ERROR_ELEMENT_FIXED = "ERROR_ELEMENT_FIXED";

  public static final String ERROR_SEQUENCE = "ERROR_SEQUENCE";

  public static final String ERROR_ATTRIBUTE_MISSING = "ERROR_ATTRIBUTE_MISSING";

  public static final String ERROR_ELEMENT_RESTRICTED = "ERROR_ELEMENT_RESTRICTED";

  public static final String ERROR_TOO_MANY = "ERROR_TOO_MANY";

  /**
   * The Polish pattern for this key fills only slot {1}, so callers pass the element name in the
   * second argument position.
   */
  public static final String WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE = "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE";

  public static final String ERROR_ELEMENT_UNEXPECTED = "ERROR_ELEMENT_UNEXPECTED";

  public static final String WARNING_ATTRIBUTE_UNKNOWN = "WARNING_ATTRIBUTE_UNKNOWN";

  public static final String ERROR_CHARACTER_DATA_NOT_ALLOWED = "ERROR_CHARACTER_DATA_NOT_ALLOWED";

  public static final String ERROR_ATTRIBUTE_SIMPLE_TYPE = "ERROR_ATTRIBUTE_SIMPLE_TYPE";

  public static final String ERROR_ATTRIBUTE_UNKNOWN = "ERROR_ATTRIBUTE_UNKNOWN";

  public static final String ERROR_UNBOUND_IDREF = "ERROR_UNBOUND_IDREF";

  public static final String ERROR_ELEMENT_SIMPLE_TYPE = "ERROR_ELEMENT_SIMPLE_TYPE";

  public static final String ERROR_ELEMENT_MISSING_UNSPECIFIED = "ERROR_ELEMENT_MISSING_UNSPECIFIED";

  /**
   * This is the last of the key constants; any new message needs both a row in contents and a
   * constant here spelled the same way.
   */
  public static final String ERROR_ELEMENT_MISSING = "ERROR_ELEMENT_MISSING";

}

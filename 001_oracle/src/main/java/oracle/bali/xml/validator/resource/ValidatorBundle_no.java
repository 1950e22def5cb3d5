/*
 * Holds the Norwegian versions of the validator messages as a ListResourceBundle, found by
 * getBundle through the _no suffix for a Norwegian locale. The static contents table pairs each
 * message key with a pattern whose {n} slots take the caller's arguments. The constants below
 * spell the same keys for callers. No state changes after class loading.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * Inherits getObject, getString and getKeys from ListResourceBundle; the only input this subclass
 * supplies is the table returned by getContents.
 */
public class ValidatorBundle_no
  extends ListResourceBundle
{
  /**
   * Must remain public and without parameters, because getBundle instantiates the class by
   * reflection.
   */
  public ValidatorBundle_no()
  { 
  }

  /**
   * Hands back the static array directly. ListResourceBundle copies its rows into a map on the
   * first lookup and answers later lookups from that map.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  static final Object[][] contents = {
    {"ERROR_TOO_FEW", "Elementet {0} m\u00e5 forekomme i overordnet minst {1} ganger"},
    {"ERROR_ELEMENT_SIMPLE_TYPE_ANON", "Verdien p\u00e5 elementet {0} er ikke forventet type"},
    {"ERROR_ELEMENT_UNKNOWN", "Elementet {0} er ikke definert i den overordnede {1}"},
    {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON", "Verdien av attributtet {0} er ikke forventet type"},
    {"WARNING_GRAMMAR_UNAVAILABLE", "Ingen grammatikk er tilgjengelig for navneomr\u00e5det {0}, innholdet i elementet {1} kan ikke valideres"},
    {"ERROR_ATTRIBUTE_FIXED", "Attributtet {0} m\u00e5 ha en fast verdi: {1}"},
    {"ERROR_UNIQUE_IN_FILE", "Duplisert ID-en {0}, verdi m\u00e5 v\u00e6re unik innenfor dokumentet"},
    {"WARNING_ATTRIBUTE_TYPE_NULL", "Attributtet {0} p\u00e5 elementet {1} er definert i grammatikk, men har typen null"},
    {"WARNING_ELEMENT_TYPE_NULL", "Elementet {0} er definert i grammatikk, men har typen null"},
    {"ERROR_ELEMENT_FIXED", "Elementet {0} m\u00e5 ha en fast verdi: {1}"},
    {"ERROR_SEQUENCE", "Elementet {0} er ute av sekvens i overordnet {1}"},
    {"ERROR_ATTRIBUTE_MISSING", "Det n\u00f8dvendige attributtet {0} mangler i elementet {1}"},
    {"ERROR_ELEMENT_RESTRICTED", "Elementet {0} er ikke tillatt i overordnet {1}"},
    {"ERROR_TOO_MANY", "Elementet {0} er ikke tillatt i overordnet mer enn {1} ganger"},
    {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE", "Ingen grammatikk er tilgjengelig for det frav\u00e6rende navneomr\u00e5det, innholdet i elementet {1} kan ikke valideres"},
    {"ERROR_ELEMENT_UNEXPECTED", "Elementet {0} var ikke forventet"},
    {"WARNING_ATTRIBUTE_UNKNOWN", "Attributtet {0} er ikke definert p\u00e5 elementet {1}"},
    {"ERROR_CHARACTER_DATA_NOT_ALLOWED", "Tegndata er ikke tillatt i elementet {0}"},
    {"ERROR_ATTRIBUTE_SIMPLE_TYPE", "Verdien p\u00e5 attributtet {0} er ikke av typen {1}"},
    {"ERROR_ATTRIBUTE_UNKNOWN", "Attributtet {0} er ikke definert p\u00e5 elementet {1}"},
    {"ERROR_UNBOUND_IDREF", "{0} er ikke en gyldig referanse til en ID som er definert i dokumentet"},
    {"ERROR_ELEMENT_SIMPLE_TYPE", "Verdien p\u00e5 elementet {0} er ikke av typen {1}"},
    {"ERROR_ELEMENT_MISSING_UNSPECIFIED", "Den n\u00f8dvendige underordnede mangler i elementet {0}"},
    {"ERROR_ELEMENT_MISSING", "Den n\u00f8dvendige underordnede {0} mangler i elementet {1}"},
  };

  /**
   * Every constant equals the literal key of one row above. Renaming a key in one place but not
   * the other makes getString fail with MissingResourceException for that message.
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
   * As in the other bundles, this pattern refers only to {1}; the first argument does not appear
   * in the text.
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

  public static final String ERROR_ELEMENT_MISSING = "ERROR_ELEMENT_MISSING";

}

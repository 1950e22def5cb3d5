/*
 * Holds the Hungarian patterns for the validator's error and warning messages in a
 * ListResourceBundle. The superclass asks getContents for the table once and then serves each
 * pattern by its key. Callers fill the numbered placeholders in each pattern with element,
 * attribute or namespace names and counts, and the order of those arguments stays the same in
 * every language even where the Hungarian sentence puts them in another place. String constants
 * after the table repeat each key name.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * Found by getBundle through the _hu suffix for Hungarian locales; a key without a row here falls
 * back to the parent bundle.
 */
public class ValidatorBundle_hu extends ListResourceBundle {
  /**
   * ListResourceBundle calls this, not the validator. A null key or value fails the load with a
   * NullPointerException, and a repeated key keeps only its later row.
   */
  public Object[][] getContents() {
    // No copy is made; the static table itself is returned.
    return contents;
  }
    
  /**
   * Rows are {ValidatorBundle key, pattern}. Placeholders are matched by number, not by position:
   * WARNING_ATTRIBUTE_TYPE_NULL writes {1} before {0}, so arguments {"id", "item"} give "A(z) item
   * elemen található id attribútum ...", with the element before the attribute. These patterns
   * need no doubled apostrophes, since none contains one. WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE
   * shows only {1}.
   */
  static final Object[][] contents = {

    { ValidatorBundle.ERROR_TOO_FEW, "A(z) {0} elem minimális előfordulási száma a szülőben {1}" }, 
    { ValidatorBundle.ERROR_ELEMENT_SIMPLE_TYPE_ANON, "A(z) {0} elem értéke nem a várt típusú" }, 
    { ValidatorBundle.ERROR_ELEMENT_UNKNOWN, "A(z) {0} elem nem definiált a(z) {1} szülőben" }, 
    { ValidatorBundle.ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON, "A(z) {0} attribútum értéke nem a várt típussal rendelkezik" }, 
    { ValidatorBundle.WARNING_GRAMMAR_UNAVAILABLE, "A(z) {0} névterülethez nincs elérhető nyelvi struktúra, a(z) {1} elem tartalmát nem lehet érvényesíteni" }, 
    { ValidatorBundle.ERROR_ATTRIBUTE_FIXED, "A(z) {0} attribútumnak pontos értékkel kell rendelkeznie: {1}" }, 
    { ValidatorBundle.ERROR_UNIQUE_IN_FILE, "Többszörös azonosító: \"{0}\", a dokumentumon belül az értéknek egyedinek kell lennie" }, 
    { ValidatorBundle.WARNING_ATTRIBUTE_TYPE_NULL, "A(z) {1} elemen található {0} attribútum definiálva van a nyelvi struktúrában, de null típussal rendelkezik" }, 
    { ValidatorBundle.WARNING_ELEMENT_TYPE_NULL, "A(z) {0} elem definiálva van a nyelvi struktúrában, de null típusú" }, 
    { ValidatorBundle.ERROR_ELEMENT_FIXED, "A(z) {0} elemnek pontos értékkel kell rendelkeznie: {1}" }, 
    { ValidatorBundle.ERROR_SEQUENCE, "A(z) {0} elem nem megfelelő sorrendben van a(z) {1} szülőben" }, 
    { ValidatorBundle.ERROR_ATTRIBUTE_MISSING, "A szükséges {0} attribútum hiányzik a(z) {1} elemből" }, 
    { ValidatorBundle.ERROR_ELEMENT_RESTRICTED, "A(z) {0} elem nem engedélyezett a(z) {1} szülőben" }, 
    { ValidatorBundle.ERROR_TOO_MANY, "A(z) {0} elem maximális előfordulási száma a szülőben {1}" }, 
    { ValidatorBundle.WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE, "A hiányzó névterülethez nem áll rendelkezésre nyelvi struktúra, a(z) {1}  elem tartalmát nem lehet érvényesíteni" }, 
    { ValidatorBundle.ERROR_ELEMENT_UNEXPECTED, "Váratlan elem: {0}" }, 
    { ValidatorBundle.WARNING_ATTRIBUTE_UNKNOWN, "A(z) {0} attribútum nincs definiálva a(z) {1} elemre vonatkozóan" }, 
    { ValidatorBundle.ERROR_CHARACTER_DATA_NOT_ALLOWED, "A karakteradatok nem engedélyezettek a(z) {0} elemben" }, 
    { ValidatorBundle.ERROR_ATTRIBUTE_SIMPLE_TYPE, "A(z) {0} attribútum értéke nem {1} típusú" }, 
    { ValidatorBundle.ERROR_ATTRIBUTE_UNKNOWN, "A(z) {0} attribútum nincs definiálva a(z) {1} elemre vonatkozóan" },
    { ValidatorBundle.ERROR_UNBOUND_IDREF, "{0} nem érvényes hivatkozás a dokumentumban definiált azonosítóra" },
    { ValidatorBundle.ERROR_ELEMENT_SIMPLE_TYPE, "A(z) {0} elem értéke nem {1} típusú" },
    { ValidatorBundle.ERROR_ELEMENT_MISSING_UNSPECIFIED, "A kötelező gyermek hiányzik a(z) {0} elemből" },
    { ValidatorBundle.ERROR_ELEMENT_MISSING, "A kötelező {0} gyermek hiányzik a(z) {1} elemből" }
  };

  /**
   * Constants holding the key names; the table is keyed by ValidatorBundle's fields instead, so a
   * lookup that uses one of these values hits a row only if the strings are equal.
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
   * Adding a constant here creates no Hungarian message; the text has to be added as a new row in
   * contents.
   */
  public static final String ERROR_ELEMENT_MISSING = "ERROR_ELEMENT_MISSING";
}

/*
 * Supplies Slovak texts for validator messages as a table of key and pattern pairs, which
 * ListResourceBundle turns into a key lookup. Each key is also repeated as a String constant, so
 * callers can name a message without typing the literal. ResourceBundle.getBundle picks this class
 * for a locale whose language is sk because of the _sk name suffix. In the remarks above each
 * pair, #1 describes slot {0} and #2 describes slot {1}.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * Slovak resource bundle for the XML validator.
 */
public class ValidatorBundle_sk extends ListResourceBundle
{
 /**
  * Returns the static table itself, not a copy. ListResourceBundle reads it into its own key map
  * on the first lookup, so every row must be a two-element pair with a String key and a non-null
  * value, or loading fails with an exception.
  */
 public Object[][] getContents() { return contents; }

//
// This is where the information is held.
//
 static final Object [][] contents =
              {
//#1: Element
//#2: Required Minimum Number of Occurrences
                {"ERROR_TOO_FEW","Prvok {0} sa musí v nadradenom objekte vyskytova\u0165 najmenej {1}-krát"},

//#1: Element
                {"ERROR_ELEMENT_SIMPLE_TYPE_ANON","Hodnota prvku {0} nemá očakávaný typ"},

//#1: Element
//#2: Parent
                {"ERROR_ELEMENT_UNKNOWN","Prvok {0} nie je definovaný v nadradenom objekte {1}"},

//#1: Attribute
                {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON","Hodnota atribútu {0} nemá očakávaný typ"},

//#1: Namespace
//#2: Element
                {"WARNING_GRAMMAR_UNAVAILABLE","K dispozícii nie je žiadna gramatika pre priestor názvov {0}, obsah prvku {1} nemožno overi\u0165"},

//#1: Attribute
//#2: Fixed Value
                {"ERROR_ATTRIBUTE_FIXED","Atribút {0} musí ma\u0165 pevnú hodnotu: {1}"},

//#1: Duplicate ID
                {"ERROR_UNIQUE_IN_FILE","Duplicitné ID \"{0}\", hodnota musí by\u0165 v rámci dokumentu jedinečná"},

//#1: Attribute
//#2: Element
                {"WARNING_ATTRIBUTE_TYPE_NULL","Atribút {0} pre prvok {1} je definovaný v gramatike, ale má typ null"},

//#1: Element
                {"WARNING_ELEMENT_TYPE_NULL","Prvok {0} je definovaný v gramatike, ale má typ null"},

//#1: Element
//#2: Fixed Value
                {"ERROR_ELEMENT_FIXED","Prvok {0} musí ma\u0165 pevnú hodnotu: {1}"},

//#1: Element
//#2: Parent
                {"ERROR_SEQUENCE","Prvok {0} sa v nadradenom objekte {1} nachádza mimo sekvencie"},

//#1: Attribute
//#2: Element
                {"ERROR_ATTRIBUTE_MISSING","Požadovaný atribút {0} chýba v prvku {1}"},

//#1: Element
//#2: Parent
                {"ERROR_ELEMENT_RESTRICTED","Prvok {0} nie je povolený v nadradenom objekte {1}"},

//#1: Element
//#2: Maximum Allowed Number of Occurrences
                {"ERROR_TOO_MANY","Prvok {0} nie je v nadradenom objekte povolený viac než {1}-krát"},

//#2: Element
                {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE","K dispozícii nie je žiadna gramatika pre chýbajúci priestor názvov, obsah prvku {1} nemožno overi\u0165"},

//#1: Element
                {"ERROR_ELEMENT_UNEXPECTED","Prvok {0} sa neočakáva"},

//#1: Attribute
//#2: Element
                {"WARNING_ATTRIBUTE_UNKNOWN","Atribút {0} nie je definovaný pre prvok {1}"},

//#1: Element
                {"ERROR_CHARACTER_DATA_NOT_ALLOWED","Znakové dáta nie sú v prvku {0} povolené"},

//#1: Attribute
//#2: Attribute Datatype
                {"ERROR_ATTRIBUTE_SIMPLE_TYPE","Hodnota atribútu {0} nemá typ {1}"},

//#1: Attribute
//#2: Element
                {"ERROR_ATTRIBUTE_UNKNOWN","Atribút {0} nie je definovaný pre prvok {1}"},

//#1: IDREF
                {"ERROR_UNBOUND_IDREF","{0} nie je platnou referenciou na ID definované v dokumente"},

//#1: Element
//#2: Element Datatype
                {"ERROR_ELEMENT_SIMPLE_TYPE","Hodnota prvku {0} nemá typ {1}"},

//#1: Element
                {"ERROR_ELEMENT_MISSING_UNSPECIFIED","Požadovaná podradená polo\u017eka chýba v prvku {0}"},

//#1: Subordinate Element
//#2: Element
                {"ERROR_ELEMENT_MISSING","Požadovaná podradená polo\u017eka {0} chýba v prvku {1}"},
              };

  /**
   * Each value here is exactly the key of one row in contents. If a value changes without the
   * matching row key, getString misses this table and falls back to any parent bundle getBundle
   * linked, throwing MissingResourceException if none holds the key. ERROR_TOO_FEW reads the
   * element from {0} and the minimum from {1}, so the arguments item and 2 give "Prvok item sa
   * musí v nadradenom objekte vyskytovať najmenej 2-krát".
   */
  public static final String ERROR_TOO_FEW = "ERROR_TOO_FEW";
  public static final String ERROR_ELEMENT_SIMPLE_TYPE_ANON = "ERROR_ELEMENT_SIMPLE_TYPE_ANON";
  public static final String ERROR_ELEMENT_UNKNOWN = "ERROR_ELEMENT_UNKNOWN";
  public static final String ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON = "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON";
  public static final String WARNING_GRAMMAR_UNAVAILABLE = "WARNING_GRAMMAR_UNAVAILABLE";
  public static final String ERROR_ATTRIBUTE_FIXED = "ERROR_ATTRIBUTE_FIXED";
  /**
   * The duplicate ID appears inside double quotes, written as backslash-escaped quotes in the Java
   * literal. If these patterns are formatted with java.text.MessageFormat, any apostrophe added to
   * a translation must be doubled, because a single one starts quoted text in which slots are not
   * filled.
   */
  public static final String ERROR_UNIQUE_IN_FILE = "ERROR_UNIQUE_IN_FILE";
  public static final String WARNING_ATTRIBUTE_TYPE_NULL = "WARNING_ATTRIBUTE_TYPE_NULL";
  public static final String WARNING_ELEMENT_TYPE_NULL = "WARNING_ELEMENT_TYPE_NULL";
  public static final String ERROR_ELEMENT_FIXED = "ERROR_ELEMENT_FIXED";
  public static final String ERROR_SEQUENCE = "ERROR_SEQUENCE";
  public static final String ERROR_ATTRIBUTE_MISSING = "ERROR_ATTRIBUTE_MISSING";
  public static final String ERROR_ELEMENT_RESTRICTED = "ERROR_ELEMENT_RESTRICTED";
  public static final String ERROR_TOO_MANY = "ERROR_TOO_MANY";
  /**
   * This pattern uses only {1} for the element and never reads {0}. A caller must therefore still
   * pass two arguments, with the element second. Passing only the element would leave {1}
   * unfilled, and MessageFormat prints such a slot literally.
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
   * The Slovak patterns mix raw accented letters with backslash-u escapes. The compiler decodes
   * the escapes whatever the file encoding, but the raw letters come out right only when the
   * source is compiled with the encoding it was saved in.
   */
  public static final String ERROR_ELEMENT_MISSING = "ERROR_ELEMENT_MISSING";
}

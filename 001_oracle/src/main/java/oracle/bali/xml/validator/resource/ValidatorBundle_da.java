/*
 * Supplies the Danish text for the XML validator's error and warning messages as a
 * java.util.ListResourceBundle, which ResourceBundle selects for the "da" locale by the class-name
 * suffix. getContents hands the static key/text table to ListResourceBundle, which builds its
 * lookup from it. The string constants repeat the table's keys so callers can ask for a message by
 * constant instead of by a typed literal. Each text keeps numbered placeholders such as {0} and
 * {1}, which the caller fills in.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * A key that is not in this table is looked up in the parent bundle that ResourceBundle attaches,
 * if there is one.
 */
public class ValidatorBundle_da extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates the class by reflection, so this public no-argument
   * constructor must stay.
   */
  public ValidatorBundle_da()
  {
  }



  /**
   * Returns the shared static table itself, not a new array; ListResourceBundle reads the
   * key/value pairs from it when it builds its lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents= {
                                       {"ERROR_TOO_FEW",
                                        "Elementet {0} skal forekomme i overordnet mindst {1} gange"},
                                       {"ERROR_ELEMENT_SIMPLE_TYPE_ANON",
                                        "V\u00E6rdi for elementet {0} er ikke af den forventede type"},
                                       {"ERROR_ELEMENT_UNKNOWN",
                                        "Elementet {0} er ikke defineret i overordnet {1}"},
                                       {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON",
                                        "V\u00E6rdi af attributten {0} er ikke af den forventede type"},
                                       {"WARNING_GRAMMAR_UNAVAILABLE",
                                        "Der er ingen grammatik tilg\u00E6ngelig for navneomr\u00E5det {0}, indhold af elementet {1} kan ikke valideres"},
                                       {"ERROR_ATTRIBUTE_FIXED",
                                        "Attributten {0} skal en fast v\u00E6rdi: {1}"},
                                       {"ERROR_UNIQUE_IN_FILE",
                                        "Dubleret ID \"{0}\", v\u00e6rdi skal v\u00e6re entydig i dokumentet"},
                                       {"WARNING_ATTRIBUTE_TYPE_NULL",
                                        "Attributten {0} for elementet {1} er defineret i grammatik, men har NULL-type"},
                                       {"WARNING_ELEMENT_TYPE_NULL",
                                        "Elementet {0} er defineret i grammatik, men har NULL-type"},
                                       {"ERROR_ELEMENT_FIXED",
                                        "Elementet {0} skal have en fast v\u00E6rdi: {1}"},
                                       {"ERROR_SEQUENCE",
                                        "Elementet {0} uden for sekvens i overordnet {1}"},
                                       {"ERROR_ATTRIBUTE_MISSING",
                                        "Den p\u00E5kr\u00E6vede attribut {0} mangler i elementet {1}"},
                                       {"ERROR_ELEMENT_RESTRICTED",
                                        "Elementet {0} er ikke tilladt i overordnet {1}"},
                                       {"ERROR_TOO_MANY",
                                        "Elementet {0} er ikke tilladt i overordnet mere end {1} gange"},
                                       {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE",
                                        "Der er ingen grammatik tilg\u00E6ngelig for det frav\u00E6rende navneomr\u00E5de, indhold af elementet {1} kan ikke valideres"},
                                       {"ERROR_ELEMENT_UNEXPECTED",
                                        "Elementet {0} var ikke forventet"},
                                       {"WARNING_ATTRIBUTE_UNKNOWN",
                                        "Attributten {0} er ikke defineret for elementet {1}"},
                                       {"ERROR_CHARACTER_DATA_NOT_ALLOWED",
                                        "Tegndata er ikke tilladt i elementet {0}"},
                                       {"ERROR_ATTRIBUTE_SIMPLE_TYPE",
                                        "V\u00E6rdi af attributten {0} er ikke af typen {1}"},
                                       {"ERROR_ATTRIBUTE_UNKNOWN",
                                        "Attributten {0} er ikke defineret for elementet {1}"},
                                       {"ERROR_UNBOUND_IDREF",
                                        "{0} er ikke en gyldig reference til et ID, der er defineret i dokumentet"},
                                       {"ERROR_ELEMENT_SIMPLE_TYPE",
                                        "V\u00E6rdi for elementet {0} er ikke af typen {1}"},
                                       {"ERROR_ELEMENT_MISSING_UNSPECIFIED",
                                        "Det p\u00E5kr\u00E6vede underordnede element mangler i elementet {0}"},
                                       {"ERROR_ELEMENT_MISSING",
                                        "Det p\u00E5kr\u00E6vede underordnede element {0} mangler i elementet {1}"}
                                     };

  /**
   * Each of the 24 constants has its own name as its value and names a row in contents, so
   * renaming one means changing the matching key in the table too.
   */
  public static final String ERROR_TOO_FEW =
    "ERROR_TOO_FEW";
  public static final String ERROR_ELEMENT_SIMPLE_TYPE_ANON =
    "ERROR_ELEMENT_SIMPLE_TYPE_ANON";
  public static final String ERROR_ELEMENT_UNKNOWN =
    "ERROR_ELEMENT_UNKNOWN";
  public static final String ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON =
    "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON";
  /**
   * The text takes the namespace as {0} and the element whose content cannot be checked as {1}.
   */
  public static final String WARNING_GRAMMAR_UNAVAILABLE =
    "WARNING_GRAMMAR_UNAVAILABLE";
  public static final String ERROR_ATTRIBUTE_FIXED =
    "ERROR_ATTRIBUTE_FIXED";
  public static final String ERROR_UNIQUE_IN_FILE =
    "ERROR_UNIQUE_IN_FILE";
  public static final String WARNING_ATTRIBUTE_TYPE_NULL =
    "WARNING_ATTRIBUTE_TYPE_NULL";
  public static final String WARNING_ELEMENT_TYPE_NULL =
    "WARNING_ELEMENT_TYPE_NULL";
  public static final String ERROR_ELEMENT_FIXED =
    "ERROR_ELEMENT_FIXED";
  public static final String ERROR_SEQUENCE =
    "ERROR_SEQUENCE";
  /**
   * The attribute name comes first as {0} and the owning element second as {1}.
   */
  public static final String ERROR_ATTRIBUTE_MISSING =
    "ERROR_ATTRIBUTE_MISSING";
  public static final String ERROR_ELEMENT_RESTRICTED =
    "ERROR_ELEMENT_RESTRICTED";
  public static final String ERROR_TOO_MANY =
    "ERROR_TOO_MANY";
  /**
   * This text uses only {1} for the element, so the element must be the second argument even
   * though there is no namespace to pass as the first.
   */
  public static final String WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE =
    "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE";
  public static final String ERROR_ELEMENT_UNEXPECTED =
    "ERROR_ELEMENT_UNEXPECTED";
  /**
   * The text is word for word the same as ERROR_ATTRIBUTE_UNKNOWN, so only the key tells a warning
   * from an error.
   */
  public static final String WARNING_ATTRIBUTE_UNKNOWN =
    "WARNING_ATTRIBUTE_UNKNOWN";
  public static final String ERROR_CHARACTER_DATA_NOT_ALLOWED =
     "ERROR_CHARACTER_DATA_NOT_ALLOWED";
  public static final String ERROR_ATTRIBUTE_SIMPLE_TYPE =
    "ERROR_ATTRIBUTE_SIMPLE_TYPE";
  public static final String ERROR_ATTRIBUTE_UNKNOWN =
    "ERROR_ATTRIBUTE_UNKNOWN";
  public static final String ERROR_UNBOUND_IDREF =
    "ERROR_UNBOUND_IDREF";
  public static final String ERROR_ELEMENT_SIMPLE_TYPE =
    "ERROR_ELEMENT_SIMPLE_TYPE";
  /**
   * Takes just the parent element as {0}, for when no particular child can be named.
   */
  public static final String ERROR_ELEMENT_MISSING_UNSPECIFIED =
    "ERROR_ELEMENT_MISSING_UNSPECIFIED";
  /**
   * Unlike the unspecified form above, the missing child is {0} and the parent element moves to
   * {1}.
   */
  public static final String ERROR_ELEMENT_MISSING =
    "ERROR_ELEMENT_MISSING";
} //end ValidatorBundle_da

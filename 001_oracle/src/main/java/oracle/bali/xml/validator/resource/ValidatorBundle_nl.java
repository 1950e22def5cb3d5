/*
 * Supplies the Dutch texts for the validator's error and warning messages through the standard
 * ListResourceBundle contract. ResourceBundle.getBundle selects this class by its _nl name suffix
 * when a Dutch locale is requested, then calls getContents to build its lookup table. Keys not
 * found here are looked up in the parent bundle instead. The String constants repeat the keys so
 * callers can name a message without writing the literal.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

public class ValidatorBundle_nl
  extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates bundle classes reflectively through a public no-argument
   * constructor, so this one must stay public and parameterless; it needs no setup because all
   * data is static.
   */
  public ValidatorBundle_nl()
  { 
  }

  /**
   * Returns the shared static table itself, not a copy. ListResourceBundle reads it once, on first
   * lookup, into its own key map, so later edits to the array do not reach a bundle that is
   * already loaded, and a null key or value makes that load throw.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Each row is a {key, pattern} pair, and keys must be distinct. {0} and {1} are positional slots
   * for the caller's arguments: ERROR_TOO_FEW filled with "item" and 2 reads "Element item moet
   * ten minste 2 keer voorkomen in bovenliggend item." The double quotes in ERROR_UNIQUE_IN_FILE
   * are plain characters in MessageFormat syntax, where only single quotes act as escapes.
   */
  static final Object[][] contents = {
    {"ERROR_TOO_FEW", "Element {0} moet ten minste {1} keer voorkomen in bovenliggend item."},
    {"ERROR_ELEMENT_SIMPLE_TYPE_ANON", "De waarde van element {0} is niet van het verwachte type."},
    {"ERROR_ELEMENT_UNKNOWN", "Element {0} is niet gedefinieerd in bovenliggend item {1}."},
    {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON", "De waarde van attribuut {0} is niet van het verwachte type."},
    {"WARNING_GRAMMAR_UNAVAILABLE", "Er is geen grammatica beschikbaar voor naamruimte {0}. De inhoud van element {1} kan niet worden gevalideerd."},
    {"ERROR_ATTRIBUTE_FIXED", "Attribuut {0} moet een vaste waarde hebben: {1}"},
    {"ERROR_UNIQUE_IN_FILE", "Dubbele ID \"{0}\". De waarde moet uniek zijn in het document."},
    {"WARNING_ATTRIBUTE_TYPE_NULL", "Attribuut {0} voor element {1} is gedefinieerd in de grammatica maar heeft NULL-type."},
    {"WARNING_ELEMENT_TYPE_NULL", "Element {0} is gedefinieerd in de grammatica maar heeft NULL-type."},
    {"ERROR_ELEMENT_FIXED", "Element {0} moet een vaste waarde hebben: {1}"},
    {"ERROR_SEQUENCE", "Element {0} niet in goede volgorde in bovenliggend item {1}."},
    {"ERROR_ATTRIBUTE_MISSING", "Vereist attribuut {0} ontbreekt in element {1}."},
    {"ERROR_ELEMENT_RESTRICTED", "Element {0} is niet toegestaan in bovenliggend item {1}."},
    {"ERROR_TOO_MANY", "Element {0} is niet meer dan {1} keer toegestaan in bovenliggend item."},
    {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE", "Er is geen grammatica beschikbaar voor de afwezige naamruimte. De inhoud van element {1} kan niet worden gevalideerd."},
    {"ERROR_ELEMENT_UNEXPECTED", "Element {0} is niet verwacht."},
    {"WARNING_ATTRIBUTE_UNKNOWN", "Attribuut {0} is niet gedefinieerd voor element {1}."},
    {"ERROR_CHARACTER_DATA_NOT_ALLOWED", "Tekengegevens zijn niet toegestaan in element {0}."},
    {"ERROR_ATTRIBUTE_SIMPLE_TYPE", "De waarde van attribuut {0} is niet van type {1}."},
    {"ERROR_ATTRIBUTE_UNKNOWN", "Attribuut {0} is niet gedefinieerd voor element {1}."},
    {"ERROR_UNBOUND_IDREF", "{0} is geen geldige verwijzing naar een ID die in het document is gedefinieerd."},
    {"ERROR_ELEMENT_SIMPLE_TYPE", "De waarde van element {0} is niet van type {1}."},
    {"ERROR_ELEMENT_MISSING_UNSPECIFIED", "Verplicht onderliggend item ontbreekt in element {0}."},
    {"ERROR_ELEMENT_MISSING", "Verplicht onderliggend item {0} ontbreekt in element {1}."},
  };

  /**
   * Each constant's value equals its own name and the key of one row in contents. If the two drift
   * apart, a lookup through the constant throws MissingResourceException unless a parent bundle
   * still holds the key.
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
   * This Dutch pattern uses only placeholder {1}, so the element name has to be passed as the
   * second argument.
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

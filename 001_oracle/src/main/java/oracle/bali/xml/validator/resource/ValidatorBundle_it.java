/*
 * Supplies the Italian validator messages as a ListResourceBundle. The base class calls
 * getContents to build its key-to-message table, and a lookup by one of the public key constants
 * returns the matching pattern. Each pattern has numbered placeholders such as {0} and {1}, which
 * the caller fills in order with element names, attribute names, counts or type names.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

// ---------------------------------------------------------------------
/**
 * Validator bundle for Italian locale.
 */
public class ValidatorBundle_it extends ListResourceBundle
{
        // ------------------------------------------ PUBLIC CONSTANTS
  public static final String ERROR_TOO_FEW = "ERROR_TOO_FEW";
  /**
   * Each key's value equals its constant name, so a caller may pass either the constant or the
   * literal string. The row with the same key in contents supplies the text. A key with no row
   * here falls back to the parent bundle, if any, or ends in a MissingResourceException.
   */
  public static final String ERROR_ELEMENT_SIMPLE_TYPE_ANON = "ERROR_ELEMENT_SIMPLE_TYPE_ANON";
  public static final String ERROR_ELEMENT_UNKNOWN = "ERROR_ELEMENT_UNKNOWN";
  public static final String ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON = "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON";
  public static final String WARNING_GRAMMAR_UNAVAILABLE = "WARNING_GRAMMAR_UNAVAILABLE";
  public static final String ERROR_ATTRIBUTE_FIXED = "ERROR_ATTRIBUTE_FIXED";
  public static final String ERROR_UNIQUE_IN_FILE = "ERROR_UNIQUE_IN_FILE";
  public static final String WARNING_ATTRIBUTE_TYPE_NULL = "WARNING_ATTRIBUTE_TYPE_NULL";
  public static final String WARNING_ELEMENT_TYPE_NULL = "WARNING_ELEMENT_TYPE_NULL";
  /**
   * The fixed-value keys take two arguments: {0} is the element or attribute name and {1} is the
   * value it must have. For example, name "lang" and value "it" fill the two slots in that order.
   */
  public static final String ERROR_ELEMENT_FIXED = "ERROR_ELEMENT_FIXED";
  public static final String ERROR_SEQUENCE = "ERROR_SEQUENCE";
  public static final String ERROR_ATTRIBUTE_MISSING = "ERROR_ATTRIBUTE_MISSING";
  public static final String ERROR_ELEMENT_RESTRICTED = "ERROR_ELEMENT_RESTRICTED";
  public static final String ERROR_TOO_MANY = "ERROR_TOO_MANY";
  /**
   * This Italian text refers only to {1}, so the element name must be passed as the second
   * argument, and whatever sits in {0} does not appear in the message.
   */
  public static final String WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE = "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE";
  public static final String ERROR_ELEMENT_UNEXPECTED = "ERROR_ELEMENT_UNEXPECTED";
  public static final String WARNING_ATTRIBUTE_UNKNOWN = "WARNING_ATTRIBUTE_UNKNOWN";
  public static final String ERROR_CHARACTER_DATA_NOT_ALLOWED = "ERROR_CHARACTER_DATA_NOT_ALLOWED";
  public static final String ERROR_ATTRIBUTE_SIMPLE_TYPE = "ERROR_ATTRIBUTE_SIMPLE_TYPE";
  /**
   * ERROR_ATTRIBUTE_UNKNOWN and WARNING_ATTRIBUTE_UNKNOWN map to identical text here, so the
   * message alone does not tell a reader whether the case was raised as an error or as a warning.
   */
  public static final String ERROR_ATTRIBUTE_UNKNOWN = "ERROR_ATTRIBUTE_UNKNOWN";
  public static final String ERROR_UNBOUND_IDREF = "ERROR_UNBOUND_IDREF";
  public static final String ERROR_ELEMENT_SIMPLE_TYPE = "ERROR_ELEMENT_SIMPLE_TYPE";
  public static final String ERROR_ELEMENT_MISSING_UNSPECIFIED = "ERROR_ELEMENT_MISSING_UNSPECIFIED";
  public static final String ERROR_ELEMENT_MISSING = "ERROR_ELEMENT_MISSING";

        // ----------------------------------------- OVERRIDDEN METHODS

  public Object [][] getContents()
  {
    // Returns the shared static table. ListResourceBundle reads it to build its lookup, where each
    // row is a key/message pair and a null key or value would throw NullPointerException.
    return (contents);
  }

        // -------------------------------------------- CLASS VARIABLES

  static final Object [] [] contents =
  {
    { ERROR_TOO_FEW, "L'elemento {0} deve essere presente nel padre almeno {1} volte" },
    { ERROR_ELEMENT_SIMPLE_TYPE_ANON, "Valore dell'elemento {0} non del tipo previsto" },
    { ERROR_ELEMENT_UNKNOWN, "Elemento {0} non definito nel padre {1}" },
    { ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON, "Valore dell'attributo {0} non del tipo previsto" },
    { WARNING_GRAMMAR_UNAVAILABLE, "Nessuna grammatica disponibile per lo spazio di nomi {0}. Impossibile convalidare il contenuto dell'elemento {1}." },
    { ERROR_ATTRIBUTE_FIXED, "L'attributo {0} deve avere un valore fisso: {1}" },
    { ERROR_UNIQUE_IN_FILE, "ID duplicato \"{0}\". Il valore deve essere univoco all'interno del documento." },
    { WARNING_ATTRIBUTE_TYPE_NULL, "Attributo {0} nell'elemento {1} definito nella grammatica ma con tipo nullo" },
    { WARNING_ELEMENT_TYPE_NULL, "Elemento {0} definito nella grammatica ma con tipo nullo" },
    { ERROR_ELEMENT_FIXED, "L'elemento {0} deve avere un valore fisso: {1}" },
    { ERROR_SEQUENCE, "Elemento {0} fuori sequenza nel padre {1}" },
    { ERROR_ATTRIBUTE_MISSING, "Attributo obbligatorio {0} mancante nell'elemento {1}" },
    { ERROR_ELEMENT_RESTRICTED, "Elemento {0} non consentito nel padre {1}" },
    { ERROR_TOO_MANY, "L'elemento {0} non è consentito nel padre più di {1} volte" },
    { WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE, "Nessuna grammatica disponibile per lo spazio di nomi assente. Impossibile convalidare il contenuto dell'elemento {1}." },
    { ERROR_ELEMENT_UNEXPECTED, "Elemento {0} non previsto" },
    { WARNING_ATTRIBUTE_UNKNOWN, "Attributo {0} non definito nell'elemento {1}" },
    { ERROR_CHARACTER_DATA_NOT_ALLOWED, "Dati carattere non consentiti nell'elemento {0}" },
    { ERROR_ATTRIBUTE_SIMPLE_TYPE, "Valore dell'attributo {0} non di tipo {1}" },
    { ERROR_ATTRIBUTE_UNKNOWN, "Attributo {0} non definito nell'elemento {1}" },
    { ERROR_UNBOUND_IDREF, "{0} non è un riferimento valido a un ID definito nel documento" },
    { ERROR_ELEMENT_SIMPLE_TYPE, "Valore dell'elemento {0} non di tipo {1}" },
    { ERROR_ELEMENT_MISSING_UNSPECIFIED, "Figlio obbligatorio mancante nell'elemento {0}" },
    { ERROR_ELEMENT_MISSING, "Figlio obbligatorio {0} mancante nell'elemento {1}" },
  };
}

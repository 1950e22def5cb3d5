/*
 * Supplies the German wording for the same validator messages, and ResourceBundle picks it for the
 * "de" locale by the class-name suffix. ListResourceBundle gets its pairs from the static array
 * through getContents. Its keys and constants match the Danish bundle entry for entry, so the same
 * key finds the matching message in either language. Placeholder numbering is the same as well, so
 * callers pass the same arguments whatever the locale.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * Lookups that miss in this table fall through to whatever parent bundle ResourceBundle has
 * linked.
 */
public class ValidatorBundle_de extends ListResourceBundle
{
  /**
   * Kept public and without arguments because ResourceBundle.getBundle creates the bundle by
   * reflection.
   */
  public ValidatorBundle_de()
  {
  }



  /**
   * Passes ListResourceBundle the same static array on every call; the lookup table is built from
   * these pairs.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents= {
                                     {"ERROR_TOO_FEW",
                                      "Element {0} muss im \u00fcbergeordneten Element mindestens {1} mal auftreten"},
                                     {"ERROR_ELEMENT_SIMPLE_TYPE_ANON",
                                      "Wert des Elements {0} nicht vom erwarteten Typ"},
                                     {"ERROR_ELEMENT_UNKNOWN",
                                      "Element {0} in \u00fcbergeordnetem Element {1} nicht definiert"},
                                     {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON",
                                      "Wert des Attributs {0} nicht vom erwarteten Typ"},
                                     {"WARNING_GRAMMAR_UNAVAILABLE",
                                      "Keine Grammatik f\u00fcr Namensraum {0} verf\u00fcgbar, Inhalt des Elements {1} kann nicht validiert werden"},
                                     {"ERROR_ATTRIBUTE_FIXED",
                                      "Attribut {0} muss einen festen Wert haben: {1}"},
                                     {"ERROR_UNIQUE_IN_FILE",
                                      "Doppelte ID \"{0}\", Wert muss innerhalb des Dokuments eindeutig sein"},
                                     {"WARNING_ATTRIBUTE_TYPE_NULL",
                                      "Attribut {0} auf Element {1} in Grammatik definiert, hat jedoch einen Nulltyp"},
                                     {"WARNING_ELEMENT_TYPE_NULL",
                                      "Element {0} in Grammatik definiert, hat jedoch einen Nulltyp"},
                                     {"ERROR_ELEMENT_FIXED",
                                      "Element {0} muss einen festen Wert haben: {1}"},
                                     {"ERROR_SEQUENCE",
                                      "Element {0} in \u00fcbergeordnetem Objekt {1} nicht folgerichtig"},
                                     {"ERROR_ATTRIBUTE_MISSING",
                                      "Obligatorisches Attribut {0} fehlt in Element {1}"},
                                     {"ERROR_ELEMENT_RESTRICTED",
                                      "Element {0} in \u00fcbergeordnetem Element {1} nicht zul\u00E4ssig"},
                                     {"ERROR_TOO_MANY",
                                      "Element {0} in \u00fcbergeordnetem Element nicht mehr als {1} mal zul\u00E4ssig"},
                                     {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE",
                                      "Keine Grammatik f\u00fcr fehlenden Namensraum verf\u00fcgbar, Inhalt des Elements {1} kann nicht validiert werden"},
                                     {"ERROR_ELEMENT_UNEXPECTED",
                                      "Element {0} nicht erwartet."},
                                     {"WARNING_ATTRIBUTE_UNKNOWN",
                                      "Attribut {0} nicht auf Element {1} definiert"},
                                     {"ERROR_CHARACTER_DATA_NOT_ALLOWED",
                                      "Zeichendaten in Element {0} nicht zul\u00E4ssig"},
                                     {"ERROR_ATTRIBUTE_SIMPLE_TYPE",
                                      "Wert des Attributs {0} nicht vom Typ {1}"},
                                     {"ERROR_ATTRIBUTE_UNKNOWN",
                                      "Attribut {0} nicht auf Element {1} definiert"},
                                     {"ERROR_UNBOUND_IDREF",
                                      "{0} ist keine g\u00fcltige Referenz auf eine ID, die in dem Dokument definiert ist"},
                                     {"ERROR_ELEMENT_SIMPLE_TYPE",
                                      "Wert des Elements {0} nicht vom Typ {1}"},
                                     {"ERROR_ELEMENT_MISSING_UNSPECIFIED",
                                      "Erforderliches untergeordnetes Objekt fehlt bei Element {0}"},
                                     {"ERROR_ELEMENT_MISSING",
                                      "Erforderliches untergeordnetes Objekt {0} fehlt bei Element {1}"}
                                   };

  /**
   * These constants equal their own names and act as the lookup keys into contents, so a key added
   * to the table needs a matching constant here and in the other locale bundles.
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
   * The namespace fills {0} and the unvalidated element fills {1}.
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
  /**
   * {0} is the out-of-order element and {1} is its parent.
   */
  public static final String ERROR_SEQUENCE =
    "ERROR_SEQUENCE";
  public static final String ERROR_ATTRIBUTE_MISSING =
    "ERROR_ATTRIBUTE_MISSING";
  public static final String ERROR_ELEMENT_RESTRICTED =
    "ERROR_ELEMENT_RESTRICTED";
  public static final String ERROR_TOO_MANY =
    "ERROR_TOO_MANY";
  /**
   * Only {1} appears in this text, so the element still has to be passed second.
   */
  public static final String WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE =
    "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE";
  public static final String ERROR_ELEMENT_UNEXPECTED =
    "ERROR_ELEMENT_UNEXPECTED";
  public static final String WARNING_ATTRIBUTE_UNKNOWN =
    "WARNING_ATTRIBUTE_UNKNOWN";
  /**
   * Takes one argument, the element that holds the character data.
   */
  public static final String ERROR_CHARACTER_DATA_NOT_ALLOWED =
    "ERROR_CHARACTER_DATA_NOT_ALLOWED";
  public static final String ERROR_ATTRIBUTE_SIMPLE_TYPE =
    "ERROR_ATTRIBUTE_SIMPLE_TYPE";
  public static final String ERROR_ATTRIBUTE_UNKNOWN =
    "ERROR_ATTRIBUTE_UNKNOWN";
  /**
   * {0} is the reference value that matches no ID in the document.
   */
  public static final String ERROR_UNBOUND_IDREF =
    "ERROR_UNBOUND_IDREF";
  public static final String ERROR_ELEMENT_SIMPLE_TYPE =
    "ERROR_ELEMENT_SIMPLE_TYPE";
  /**
   * Names only the parent element as {0}, without a specific missing child.
   */
  public static final String ERROR_ELEMENT_MISSING_UNSPECIFIED =
    "ERROR_ELEMENT_MISSING_UNSPECIFIED";
  /**
   * The argument order differs from the unspecified form: the missing child is {0} and the parent
   * element is {1}.
   */
  public static final String ERROR_ELEMENT_MISSING =
    "ERROR_ELEMENT_MISSING";
} //end ValidatorBundle_de

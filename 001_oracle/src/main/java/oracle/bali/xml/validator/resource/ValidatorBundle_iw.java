/*
 * Supplies the Hebrew validator messages through the same ListResourceBundle mechanism.
 * getContents hands the base class a table of key/message rows, and each public key constant
 * selects one right-to-left message pattern whose {0} and {1} placeholders the caller fills with
 * names, counts or type names.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

// ---------------------------------------------------------------------
/**
 * Validator bundle for Hebrew locale.
 */
public class ValidatorBundle_iw extends ListResourceBundle
{
        // ------------------------------------------ PUBLIC CONSTANTS
  public static final String ERROR_TOO_FEW = "ERROR_TOO_FEW";
  /**
   * Every key here has the same name and value as its counterpart in the Italian bundle, so code
   * written against one key constant resolves in either locale. If a row is dropped from contents,
   * that key falls back to the parent bundle, if any.
   */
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
  /**
   * ERROR_TOO_MANY and ERROR_TOO_FEW expect {0} as the element name and {1} as the count bound.
   * For example, element "item" with bound 3 puts "item" in the {0} slot and 3 in the {1} slot.
   */
  public static final String ERROR_TOO_MANY = "ERROR_TOO_MANY";
  /**
   * As in the Italian text, this message uses only {1}, so the element name goes in the second
   * argument slot.
   */
  public static final String WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE = "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE";
  public static final String ERROR_ELEMENT_UNEXPECTED = "ERROR_ELEMENT_UNEXPECTED";
  public static final String WARNING_ATTRIBUTE_UNKNOWN = "WARNING_ATTRIBUTE_UNKNOWN";
  public static final String ERROR_CHARACTER_DATA_NOT_ALLOWED = "ERROR_CHARACTER_DATA_NOT_ALLOWED";
  public static final String ERROR_ATTRIBUTE_SIMPLE_TYPE = "ERROR_ATTRIBUTE_SIMPLE_TYPE";
  public static final String ERROR_ATTRIBUTE_UNKNOWN = "ERROR_ATTRIBUTE_UNKNOWN";
  /**
   * ERROR_UNBOUND_IDREF and ERROR_UNIQUE_IN_FILE each take one argument, the reference or ID value
   * placed at {0}.
   */
  public static final String ERROR_UNBOUND_IDREF = "ERROR_UNBOUND_IDREF";
  public static final String ERROR_ELEMENT_SIMPLE_TYPE = "ERROR_ELEMENT_SIMPLE_TYPE";
  /**
   * ERROR_ELEMENT_MISSING_UNSPECIFIED takes only the parent element at {0}. ERROR_ELEMENT_MISSING
   * instead puts the missing child at {0} and moves the parent to {1}.
   */
  public static final String ERROR_ELEMENT_MISSING_UNSPECIFIED = "ERROR_ELEMENT_MISSING_UNSPECIFIED";
  public static final String ERROR_ELEMENT_MISSING = "ERROR_ELEMENT_MISSING";

        // ----------------------------------------- OVERRIDDEN METHODS

  public Object [][] getContents()
  {
    // Hands back the static contents array itself. ListResourceBundle builds its lookup from these
    // rows, so each row must hold a String key and a non-null message.
    return (contents);
  }

        // -------------------------------------------- CLASS VARIABLES

  static final Object [] [] contents =
  {
    { ERROR_TOO_FEW, "האלמנט {0} חייב להופיע באב לפחות {1} פעמים" },
    { ERROR_ELEMENT_SIMPLE_TYPE_ANON, "ערך האלמנט {0} אינו מהסוג הצפוי" },
    { ERROR_ELEMENT_UNKNOWN, "האלמנט {0} לא הוגדר באב {1}" },
    { ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON, "ערך התכונה {0} אינו מהסוג הצפוי" },
    { WARNING_GRAMMAR_UNAVAILABLE, "אין דקדוק זמין עבור namespace {0}, ועל כן אי אפשר לאמת את תוכן האלמנט {1} " },
    { ERROR_ATTRIBUTE_FIXED, "התכונה {0} חייבת להיות עם הערך הקבוע: {1}" },
    { ERROR_UNIQUE_IN_FILE, "זיהוי כפול \"{0}\". זיהוי חייב להיות ייחודי במסמך" },
    { WARNING_ATTRIBUTE_TYPE_NULL, "התכונה {0} באלמנט {1} הוגדרה בדקדוק אך הסוג שלה ריק" },
    { WARNING_ELEMENT_TYPE_NULL, "האלמנט {0} הוגדר בדקדוק אך הסוג שלו ריק" },
    { ERROR_ELEMENT_FIXED, "האלמנט {0} חייב להיות עם הערך הקבוע: {1}" },
    { ERROR_SEQUENCE, "האלמנט {0} אינו ברצף באב {1}" },
    { ERROR_ATTRIBUTE_MISSING, "התכונה הדרושה {0} חסרה באלמנט {1}." },
    { ERROR_ELEMENT_RESTRICTED, "האלמנט {0} אסור באב {1}" },
    { ERROR_TOO_MANY, "לאלמנט {0} אסור להופיע באב יותר מ-{1} פעמים" },
    { WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE, "אין דקדוק זמין עבור ה-namespace הנעדר, ועל כן אי אפשר לאמת את תוכן האלמנט {1} " },
    { ERROR_ELEMENT_UNEXPECTED, "האלמנט {0} אינו צפוי" },
    { WARNING_ATTRIBUTE_UNKNOWN, "התכונה {0} לא הוגדרה באלמנט {1}" },
    { ERROR_CHARACTER_DATA_NOT_ALLOWED, "אסורים נתוני תווים באלמנט {0}" },
    { ERROR_ATTRIBUTE_SIMPLE_TYPE, "ערך התכונה {0} אינו מסוג {1}" },
    { ERROR_ATTRIBUTE_UNKNOWN, "התכונה {0} לא הוגדרה באלמנט {1}" },
    { ERROR_UNBOUND_IDREF, "{0} אינה הפניה תקפה לזיהוי שהוגדר במסמך" },
    { ERROR_ELEMENT_SIMPLE_TYPE, "ערך האלמנט {0} אינו מסוג {1}" },
    { ERROR_ELEMENT_MISSING_UNSPECIFIED, "בן נדרש חסר באלמנט {0}" },
    { ERROR_ELEMENT_MISSING, "בן נדרש {0} חסר באלמנט {1}." },
  };
}

/*
 * Supplies Hebrew text for the same schema error and simple-type validation keys as a
 * ListResourceBundle, which ResourceBundle.getBundle matches by the _iw suffix on the class name.
 * getContents returns the static contents table, and ListResourceBundle turns that table into a
 * lookup map the first time a key is requested. The String constants name each of the 23 keys for
 * callers, and any key not found here falls back to the parent bundle.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

public class ErrorBundle_iw extends ListResourceBundle {

  /**
   * A public no-argument constructor is needed because getBundle instantiates bundle classes
   * reflectively.
   */
  public ErrorBundle_iw() {
  }

  //Returns the contents of the ResourceBundle as a table of [Key, value] pairs. 
  //@return The contents of the table 
  
  public Object [][] getContents() {
    // Returns the shared static array rather than a copy, and ListResourceBundle reads it only
    // once per bundle instance.
    return contents;
  }
  /**
   * Rows are {key, text} with non-null entries, and a repeated key keeps only its last text. The
   * ERROR_LOG pattern follows MessageFormat syntax whatever the reading direction of the
   * surrounding Hebrew. The arguments (label, 7, 40, message) place 7 after the word for line and
   * 40 after the word for column. Labels ending in a colon or hyphen carry no placeholder, so the
   * caller supplies the value that follows them.
   */
  static final Object [][] contents = {

      {"SIMPLETYPE_TYPE_BASE", "סוג בסיס:"},
      {"SIMPLETYPE_FACET_MAXINCLUSIVE", "קטן מ או שווה ל-"},
      {"ERROR_LOG","{0}: שורה {1,number}, עמודה {2,number}: {3}"},                 
      {"SIMPLETYPE_FACET_LENGTH", "אורך:"},
  
      {"SIMPLETYPE_FACET_FRACTION_DIGITS", "מספר הספרות העשרוניות שווה או קטן מ-"},
      {"SIMPLETYPE_FACET_MAXEXCLUSIVE", "קטן מ-"},
      {"SIMPLETYPE_FACET_TOTAL_DIGITS", "מספר הספרות שווה או קטן מ-"},
      {"SIMPLETYPE_VALIDATION_NAME", "הערך חייב להיות שם XML תקף. התו הראשון חייב להיות אות, קו תחתי או נקודה ופסיק.\n אחריו מותר להשתמש בכל מספר של אותיות, מספרים והתווים: נקודה, מקף, קו תחתי ונקודה ופסיק.\n "},
      {"SIMPLETYPE_FACET_MINLENGTH", "אורך מינימלי:"},
      {"SIMPLETYPE_TYPE_PRIMITIVE", "סוג פרימיטיבי:"},
      {"SIMPLETYPE_FACET_MININCLUSIVE", "גדול מ או שווה ל-"},
      {"SIMPLETYPE_VALIDATION_UNION_TYPES", "הערך חייב להיות מאחד הסוגים הבאים:"},
      {"SIMPLETYPE_FACET_MINEXCLUSIVE", "גדול מ-"},
      {"SIMPLETYPE_VALIDATION_TYPE", "הערך חייב להיות מהסוג הבא:"},
      {"ERROR_LOG_ERROR", "שגיאה"},      
      {"SIMPLETYPE_FACET_ENUMERATION", "מתאים לאחד מהבאים:"},
      {"ERROR_LOG_WARNING", "אזהרה"},        
      {"SIMPLETYPE_FACET_MAXLENGTH", "אורך מרבי:"},
      {"SIMPLETYPE_FACET_PATTERN", "מתאים לתבנית:"},
      {"SIMPLETYPE_VALIDATION_FACETS", "עם האילוצים הבאים:"},
      {"SIMPLETYPE_TYPE_NAME", "שם הסוג:"},        
      {"ERROR_LOG_FATAL_ERROR", "שגיאה מכרעת"},        
      {"SIMPLETYPE_TYPE_ANONYMOUS",  "אנונימי"},
      
       };  
 
      /**
       * Each constant's value equals its key in contents. Changing one without the other makes
       * getString with that constant throw MissingResourceException.
       */
      public static final String SIMPLETYPE_TYPE_BASE = "SIMPLETYPE_TYPE_BASE";
      public static final String SIMPLETYPE_FACET_MAXINCLUSIVE = "SIMPLETYPE_FACET_MAXINCLUSIVE";
      /**
       * This is the only entry that needs format arguments. The numbers are formatted with the
       * locale's number format rather than printed as raw digits.
       */
      public static final String ERROR_LOG = "ERROR_LOG";
   
      public static final String SIMPLETYPE_FACET_LENGTH = "SIMPLETYPE_FACET_LENGTH";
      public static final String SIMPLETYPE_FACET_FRACTION_DIGITS = "SIMPLETYPE_FACET_FRACTION_DIGITS";
      public static final String SIMPLETYPE_FACET_MAXEXCLUSIVE = "SIMPLETYPE_FACET_MAXEXCLUSIVE";
      public static final String SIMPLETYPE_FACET_TOTAL_DIGITS = "SIMPLETYPE_FACET_TOTAL_DIGITS";
      /**
       * The text for this key holds line breaks as \n escapes and ends with a newline and a space.
       */
      public static final String SIMPLETYPE_VALIDATION_NAME = "SIMPLETYPE_VALIDATION_NAME";
      public static final String SIMPLETYPE_FACET_MINLENGTH = "SIMPLETYPE_FACET_MINLENGTH";
      public static final String SIMPLETYPE_TYPE_PRIMITIVE = "SIMPLETYPE_TYPE_PRIMITIVE";
   
      public static final String SIMPLETYPE_FACET_MININCLUSIVE = "SIMPLETYPE_FACET_MININCLUSIVE";
      public static final String SIMPLETYPE_VALIDATION_UNION_TYPES = "SIMPLETYPE_VALIDATION_UNION_TYPES";
      public static final String SIMPLETYPE_FACET_MINEXCLUSIVE = "SIMPLETYPE_FACET_MINEXCLUSIVE";
      public static final String SIMPLETYPE_VALIDATION_TYPE = "SIMPLETYPE_VALIDATION_TYPE";
      /**
       * Holds a plain severity label, as do the warning and fatal-error keys below, so no
       * formatting is applied.
       */
      public static final String ERROR_LOG_ERROR = "ERROR_LOG_ERROR";   
      public static final String SIMPLETYPE_FACET_ENUMERATION = "SIMPLETYPE_FACET_ENUMERATION";
      public static final String ERROR_LOG_WARNING = "ERROR_LOG_WARNING";   
      public static final String SIMPLETYPE_FACET_MAXLENGTH = "SIMPLETYPE_FACET_MAXLENGTH";
      public static final String SIMPLETYPE_FACET_PATTERN = "SIMPLETYPE_FACET_PATTERN";
      public static final String SIMPLETYPE_VALIDATION_FACETS = "SIMPLETYPE_VALIDATION_FACETS";
      public static final String SIMPLETYPE_TYPE_NAME = "SIMPLETYPE_TYPE_NAME";   
      public static final String ERROR_LOG_FATAL_ERROR = "ERROR_LOG_FATAL_ERROR";
      public static final String SIMPLETYPE_TYPE_ANONYMOUS = "SIMPLETYPE_TYPE_ANONYMOUS";
 

}

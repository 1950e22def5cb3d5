/*
 * Supplies Italian text for schema error reports and simple-type validation messages as a
 * java.util.ListResourceBundle, which ResourceBundle.getBundle selects for Italian locales through
 * the _it suffix on the class name. The static contents table pairs each key with its text, and
 * getContents hands that table to ListResourceBundle, which indexes it on the first lookup. The
 * public String constants repeat the same 23 key names so that callers can look entries up without
 * writing literals. Any key missing here is resolved through the parent bundle chain that
 * getBundle links in.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

public class ErrorBundle_it extends ListResourceBundle {

  /**
   * ResourceBundle.getBundle creates the bundle by reflection, which needs this public no-argument
   * constructor; if it is removed or made less visible, loading this class fails.
   */
  public ErrorBundle_it() {
  }

  //Returns the contents of the ResourceBundle as a table of [Key, value] pairs. 
  //@return The contents of the table 
  
  public Object [][] getContents() {
    // The same static array is returned on every call. ListResourceBundle copies it once into its
    // own lookup table, so later edits to the array do not change lookups on a bundle that is
    // already loaded.
    return contents;
  }
  /**
   * Each row is {key, text}, and no key or text may be null because ListResourceBundle rejects
   * null entries. If a key appears twice, only its later text is kept. ERROR_LOG is a
   * MessageFormat pattern: with the arguments (label, 12, 5, message) it produces "label: riga 12,
   * colonna 5: message". The facet labels have no placeholders, so any value shown after them is
   * appended by the caller.
   */
  static final Object [][] contents = {

      {"SIMPLETYPE_TYPE_BASE", "Tipo di base:"},
      {"SIMPLETYPE_FACET_MAXINCLUSIVE", "minore o uguale a:"},
      {"ERROR_LOG", "{0}: riga {1,number}, colonna {2,number}: {3}"},                 
      {"SIMPLETYPE_FACET_LENGTH", "lunghezza:"},
      {"SIMPLETYPE_FACET_FRACTION_DIGITS", "numero di cifre decimali minore o uguale a::"},
      {"SIMPLETYPE_FACET_MAXEXCLUSIVE", "minore di:"},
      {"SIMPLETYPE_FACET_TOTAL_DIGITS", "numero di cifre minore o uguale a:"},
      {"SIMPLETYPE_VALIDATION_NAME", "Il valore deve essere un nome XML valido. Il primo carattere deve essere una lettera, un carattere di sottolineatura o un punto e virgola.\n Pu\u00f2 seguire un numero qualsiasi di lettere, cifre o i caratteri punto, lineetta, carattere di sottolineatura e punto e virgola.\n "},
      {"SIMPLETYPE_FACET_MINLENGTH", "lunghezza minima:"},
      {"SIMPLETYPE_TYPE_PRIMITIVE", "Tipo predefinito:"},
      {"SIMPLETYPE_FACET_MININCLUSIVE", "maggiore o uguale a:"},
      {"SIMPLETYPE_VALIDATION_UNION_TYPES", "Il valore deve essere di uno dei tipi seguenti:"},
      {"SIMPLETYPE_FACET_MINEXCLUSIVE", "maggiore di:"},
      {"SIMPLETYPE_VALIDATION_TYPE", "Il valore deve essere del tipo seguente:"},
      {"ERROR_LOG_ERROR", "Errore"},      
      {"SIMPLETYPE_FACET_ENUMERATION", "corrispondente a uno dei seguenti elementi:"},
      {"ERROR_LOG_WARNING", "Avvertenza"},        
      {"SIMPLETYPE_FACET_MAXLENGTH", "lunghezza massima:"},
      {"SIMPLETYPE_FACET_PATTERN", "corrispondente al pattern:"},
      {"SIMPLETYPE_VALIDATION_FACETS", "Con i seguenti vincoli:"},
      {"SIMPLETYPE_TYPE_NAME", "Nome tipo:"},        
      {"ERROR_LOG_FATAL_ERROR", "Errore irreversibile"},        
      {"SIMPLETYPE_TYPE_ANONYMOUS",  "anonimo"},
       };  
 
      /**
       * The value of each constant is exactly its key string in contents. A rename must change
       * both, or a lookup through the constant throws MissingResourceException.
       */
      public static final String SIMPLETYPE_TYPE_BASE = "SIMPLETYPE_TYPE_BASE";
      public static final String SIMPLETYPE_FACET_MAXINCLUSIVE = "SIMPLETYPE_FACET_MAXINCLUSIVE";
      /**
       * This key is the only one whose text needs format arguments; {1,number} and {2,number} use
       * the locale's grouping, so a line number of 1234 prints as 1.234.
       */
      public static final String ERROR_LOG = "ERROR_LOG";
      public static final String SIMPLETYPE_FACET_LENGTH = "SIMPLETYPE_FACET_LENGTH";
      public static final String SIMPLETYPE_FACET_FRACTION_DIGITS = "SIMPLETYPE_FACET_FRACTION_DIGITS";
      public static final String SIMPLETYPE_FACET_MAXEXCLUSIVE = "SIMPLETYPE_FACET_MAXEXCLUSIVE";
      public static final String SIMPLETYPE_FACET_TOTAL_DIGITS = "SIMPLETYPE_FACET_TOTAL_DIGITS";
      /**
       * The text for this key spans several lines through embedded \n breaks and ends with a
       * newline and a space, so callers receive multi-line text.
       */
      public static final String SIMPLETYPE_VALIDATION_NAME = "SIMPLETYPE_VALIDATION_NAME";
      public static final String SIMPLETYPE_FACET_MINLENGTH = "SIMPLETYPE_FACET_MINLENGTH";
      public static final String SIMPLETYPE_TYPE_PRIMITIVE = "SIMPLETYPE_TYPE_PRIMITIVE";
      public static final String SIMPLETYPE_FACET_MININCLUSIVE = "SIMPLETYPE_FACET_MININCLUSIVE";
      public static final String SIMPLETYPE_VALIDATION_UNION_TYPES = "SIMPLETYPE_VALIDATION_UNION_TYPES";
      public static final String SIMPLETYPE_FACET_MINEXCLUSIVE = "SIMPLETYPE_FACET_MINEXCLUSIVE";
      public static final String SIMPLETYPE_VALIDATION_TYPE = "SIMPLETYPE_VALIDATION_TYPE";
      /**
       * Holds a short severity label, as do ERROR_LOG_WARNING and ERROR_LOG_FATAL_ERROR, with no
       * placeholders.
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

/*
 * Supplies Thai-locale text for schema validation messages, simple-type panel labels and error-log
 * lines as a fixed table of key/value pairs. ListResourceBundle calls getContents, reads the
 * static contents array on the first lookup and indexes it by the ErrorBundle key in the first
 * column of each row. ResourceBundle picks this class when a lookup for the ErrorBundle base name
 * resolves to a Thai locale. Keys missing from this table fall through to the parent bundle in the
 * lookup chain. The public String constants at the end repeat the key names, but the table itself
 * is keyed through ErrorBundle's fields.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle loads this class by name, so the _th suffix and this package are what tie it to
 * Thai lookups for the ErrorBundle base name. Renaming or moving it detaches it from those
 * lookups. The implicit public no-argument constructor is what the loader instantiates.
 */
public class ErrorBundle_th extends ListResourceBundle
{

  /**
   * Returns the static table itself, not a copy. ListResourceBundle reads it once and copies its
   * pairs into its own lookup map, so editing array elements after the first lookup does not
   * change what getString returns.
   */
  @Override
public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Each row must be a non-null String key followed by a non-null value, or building the lookup
   * map fails with NullPointerException. If two rows share a key, the later row wins, and row
   * order matters for nothing else. The ERROR_LOG value is a MessageFormat pattern with four
   * arguments: {0} and {3} are inserted as given, while {1,number} and {2,number} use the
   * formatter's number format. Arguments ("X", 12, 5, "msg") therefore yield "X: … 12, … 5: msg".
   * The SIMPLETYPE_VALIDATION_NAME value has embedded newline-plus-space sequences, so it spans
   * lines and ends with one.
   */
  static final Object[][] contents =
    {
        //xml validation before components strings
        {ErrorBundle.SIMPLETYPE_VALIDATION_TYPE, "\u0e04\u0e48\u0e32\u0e15\u0e49\u0e2d\u0e07\u0e40\u0e1b\u0e47\u0e19\u0e1b\u0e23\u0e30\u0e40\u0e20\u0e17\u0e15\u0e48\u0e2d\u0e44\u0e1b\u0e19\u0e35\u0e49:"},
        {ErrorBundle.SIMPLETYPE_VALIDATION_UNION_TYPES, "\u0e04\u0e48\u0e32\u0e15\u0e49\u0e2d\u0e07\u0e40\u0e1b\u0e47\u0e19\u0e1b\u0e23\u0e30\u0e40\u0e20\u0e17\u0e14\u0e31\u0e07\u0e15\u0e48\u0e2d\u0e44\u0e1b\u0e19\u0e35\u0e49:"},
        {ErrorBundle.SIMPLETYPE_VALIDATION_FACETS, "\u0e42\u0e14\u0e22\u0e21\u0e35\u0e02\u0e49\u0e2d\u0e08\u0e33\u0e01\u0e31\u0e14\u0e15\u0e48\u0e2d\u0e44\u0e1b\u0e19\u0e35\u0e49:"},
        {ErrorBundle.SIMPLETYPE_VALIDATION_NAME, "\u0e04\u0e48\u0e32\u0e15\u0e49\u0e2d\u0e07\u0e40\u0e1b\u0e47\u0e19\u0e0a\u0e37\u0e48\u0e2d XML \u0e17\u0e35\u0e48\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07 \u0e2d\u0e31\u0e01\u0e02\u0e23\u0e30\u0e41\u0e23\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e40\u0e1b\u0e47\u0e19\u0e15\u0e31\u0e27\u0e2d\u0e31\u0e01\u0e29\u0e23 \u0e40\u0e04\u0e23\u0e37\u0e48\u0e2d\u0e07\u0e2b\u0e21\u0e32\u0e22\u0e02\u0e35\u0e14\u0e25\u0e48\u0e32\u0e07 \u0e2b\u0e23\u0e37\u0e2d\u0e40\u0e04\u0e23\u0e37\u0e48\u0e2d\u0e07\u0e2b\u0e21\u0e32\u0e22\u0e40\u0e0b\u0e21\u0e34\u0e42\u0e04\u0e25\u0e2d\u0e19\n \u0e15\u0e32\u0e21\u0e14\u0e49\u0e27\u0e22\u0e15\u0e31\u0e27\u0e2d\u0e31\u0e01\u0e29\u0e23 \u0e15\u0e31\u0e27\u0e40\u0e25\u0e02 \u0e2b\u0e23\u0e37\u0e2d\u0e40\u0e04\u0e23\u0e37\u0e48\u0e2d\u0e07\u0e2b\u0e21\u0e32\u0e22\u0e08\u0e38\u0e14 \u0e02\u0e35\u0e14\u0e01\u0e25\u0e32\u0e07 \u0e02\u0e35\u0e14\u0e25\u0e48\u0e32\u0e07 \u0e41\u0e25\u0e30\u0e40\u0e0b\u0e21\u0e34\u0e42\u0e04\u0e25\u0e2d\u0e19\u0e01\u0e35\u0e48\u0e15\u0e31\u0e27\u0e01\u0e47\u0e44\u0e14\u0e49\n "},

        //simpletype panels strings
        {ErrorBundle.SIMPLETYPE_TYPE_NAME, "\u0e0a\u0e37\u0e48\u0e2d\u0e1b\u0e23\u0e30\u0e40\u0e20\u0e17:"},
        {ErrorBundle.SIMPLETYPE_TYPE_ANONYMOUS, "\u0e44\u0e21\u0e48\u0e23\u0e30\u0e1a\u0e38\u0e0a\u0e37\u0e48\u0e2d"},
        {ErrorBundle.SIMPLETYPE_TYPE_BASE, "\u0e1b\u0e23\u0e30\u0e40\u0e20\u0e17\u0e2b\u0e25\u0e31\u0e01:"},
        {ErrorBundle.SIMPLETYPE_TYPE_PRIMITIVE, "\u0e1b\u0e23\u0e30\u0e40\u0e20\u0e17\u0e40\u0e1a\u0e37\u0e49\u0e2d\u0e07\u0e15\u0e49\u0e19:"},
        {ErrorBundle.SIMPLETYPE_FACET_ENUMERATION, "\u0e15\u0e23\u0e07\u0e01\u0e31\u0e1a\u0e04\u0e48\u0e32\u0e43\u0e14\u0e04\u0e48\u0e32\u0e2b\u0e19\u0e36\u0e48\u0e07\u0e14\u0e31\u0e07\u0e19\u0e35\u0e49:"},
        {ErrorBundle.SIMPLETYPE_FACET_PATTERN, "\u0e15\u0e23\u0e07\u0e01\u0e31\u0e1a\u0e23\u0e39\u0e1b\u0e41\u0e1a\u0e1a:"},
        {ErrorBundle.SIMPLETYPE_FACET_LENGTH, "\u0e04\u0e27\u0e32\u0e21\u0e22\u0e32\u0e27:"},
        {ErrorBundle.SIMPLETYPE_FACET_MINLENGTH, "\u0e04\u0e27\u0e32\u0e21\u0e22\u0e32\u0e27\u0e15\u0e48\u0e33\u0e2a\u0e38\u0e14:"},
        {ErrorBundle.SIMPLETYPE_FACET_MAXLENGTH, "\u0e04\u0e27\u0e32\u0e21\u0e22\u0e32\u0e27\u0e2a\u0e39\u0e07\u0e2a\u0e38\u0e14:"},
        {ErrorBundle.SIMPLETYPE_FACET_FRACTION_DIGITS, "\u0e08\u0e33\u0e19\u0e27\u0e19\u0e08\u0e38\u0e14\u0e17\u0e28\u0e19\u0e34\u0e22\u0e21\u0e19\u0e49\u0e2d\u0e22\u0e01\u0e27\u0e48\u0e32\u0e2b\u0e23\u0e37\u0e2d\u0e40\u0e17\u0e48\u0e32\u0e01\u0e31\u0e1a:"},
        {ErrorBundle.SIMPLETYPE_FACET_TOTAL_DIGITS, "\u0e08\u0e33\u0e19\u0e27\u0e19\u0e15\u0e31\u0e27\u0e40\u0e25\u0e02\u0e19\u0e49\u0e2d\u0e22\u0e01\u0e27\u0e48\u0e32\u0e2b\u0e23\u0e37\u0e2d\u0e40\u0e17\u0e48\u0e32\u0e01\u0e31\u0e1a:"},
        {ErrorBundle.SIMPLETYPE_FACET_MAXEXCLUSIVE, "\u0e19\u0e49\u0e2d\u0e22\u0e01\u0e27\u0e48\u0e32:"},
        {ErrorBundle.SIMPLETYPE_FACET_MAXINCLUSIVE, "\u0e19\u0e49\u0e2d\u0e22\u0e01\u0e27\u0e48\u0e32\u0e2b\u0e23\u0e37\u0e2d\u0e40\u0e17\u0e48\u0e32\u0e01\u0e31\u0e1a:"},
        {ErrorBundle.SIMPLETYPE_FACET_MINEXCLUSIVE, "\u0e21\u0e32\u0e01\u0e01\u0e27\u0e48\u0e32:"},
        {ErrorBundle.SIMPLETYPE_FACET_MININCLUSIVE, "\u0e21\u0e32\u0e01\u0e01\u0e27\u0e48\u0e32\u0e2b\u0e23\u0e37\u0e2d\u0e40\u0e17\u0e48\u0e32\u0e01\u0e31\u0e1a:"},

        //error log strings
        {ErrorBundle.ERROR_LOG_WARNING, "\u0e04\u0e33\u0e40\u0e15\u0e37\u0e2d\u0e19"},
        {ErrorBundle.ERROR_LOG,"{0}: \u0e1a\u0e23\u0e23\u0e17\u0e31\u0e14 {1,number}, \u0e04\u0e2d\u0e25\u0e31\u0e21\u0e19\u0e4c {2,number}: {3}"},
        {ErrorBundle.ERROR_LOG_ERROR, "\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14"},
        {ErrorBundle.ERROR_LOG_FATAL_ERROR, "\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e23\u0e49\u0e32\u0e22\u0e41\u0e23\u0e07"}
};
    
 //xml validation before components strings
  public static final String SIMPLETYPE_VALIDATION_TYPE = "SIMPLETYPE_VALIDATION_TYPE";
  /**
   * Holds the same text as its own name. The contents rows use ErrorBundle's fields as keys, so
   * changing this constant alters no lookup made through this bundle.
   */
  public static final String SIMPLETYPE_VALIDATION_UNION_TYPES = "SIMPLETYPE_VALIDATION_UNION_TYPES";
  public static final String SIMPLETYPE_VALIDATION_FACETS = "SIMPLETYPE_VALIDATION_FACETS";
  public static final String SIMPLETYPE_VALIDATION_NAME = "SIMPLETYPE_VALIDATION_NAME";
  
  //simpletype panels strings
  public static final String SIMPLETYPE_TYPE_NAME = "SIMPLETYPE_TYPE_NAME";
  /**
   * Like every constant in this block, its value is only its own name; the matching row in
   * contents is keyed by the ErrorBundle field of the same name.
   */
  public static final String SIMPLETYPE_TYPE_ANONYMOUS = "SIMPLETYPE_TYPE_ANONYMOUS";
  public static final String SIMPLETYPE_TYPE_BASE = "SIMPLETYPE_TYPE_BASE";
  public static final String SIMPLETYPE_TYPE_PRIMITIVE = "SIMPLETYPE_TYPE_PRIMITIVE";
  /**
   * The facet keys from here to SIMPLETYPE_FACET_MININCLUSIVE each match one label row in the
   * panels section of contents, with a trailing colon on each value.
   */
  public static final String SIMPLETYPE_FACET_ENUMERATION = "SIMPLETYPE_FACET_ENUMERATION";
  public static final String SIMPLETYPE_FACET_PATTERN = "SIMPLETYPE_FACET_PATTERN";
  public static final String SIMPLETYPE_FACET_LENGTH = "SIMPLETYPE_FACET_LENGTH";
  public static final String SIMPLETYPE_FACET_MINLENGTH = "SIMPLETYPE_FACET_MINLENGTH";
  public static final String SIMPLETYPE_FACET_MAXLENGTH = "SIMPLETYPE_FACET_MAXLENGTH";
  /**
   * The two digit-count facets follow the length facets; each has exactly one row in contents.
   */
  public static final String SIMPLETYPE_FACET_FRACTION_DIGITS = "SIMPLETYPE_FACET_FRACTION_DIGITS";
  public static final String SIMPLETYPE_FACET_TOTAL_DIGITS = "SIMPLETYPE_FACET_TOTAL_DIGITS";
  /**
   * The four bound keys form exclusive and inclusive pairs for the maximum and minimum, and each
   * pair has matching rows in contents.
   */
  public static final String SIMPLETYPE_FACET_MAXEXCLUSIVE = "SIMPLETYPE_FACET_MAXEXCLUSIVE";
  public static final String SIMPLETYPE_FACET_MAXINCLUSIVE = "SIMPLETYPE_FACET_MAXINCLUSIVE";
  public static final String SIMPLETYPE_FACET_MINEXCLUSIVE = "SIMPLETYPE_FACET_MINEXCLUSIVE";
  public static final String SIMPLETYPE_FACET_MININCLUSIVE = "SIMPLETYPE_FACET_MININCLUSIVE";

	//error log strings  
  public static final String ERROR_LOG = "ERROR_LOG";
  /**
   * ERROR_LOG names the four-argument pattern row. This key and the next two name plain labels
   * whose rows carry no placeholders.
   */
  public static final String ERROR_LOG_WARNING = "ERROR_LOG_WARNING";
  public static final String ERROR_LOG_ERROR = "ERROR_LOG_ERROR";
  public static final String ERROR_LOG_FATAL_ERROR = "ERROR_LOG_FATAL_ERROR";
}

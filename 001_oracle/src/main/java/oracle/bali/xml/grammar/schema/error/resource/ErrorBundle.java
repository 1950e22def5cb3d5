/*
 * Supplies the default text for schema error and simple-type messages as a key-to-string table,
 * served through the standard ListResourceBundle lookup. Public constants repeat each key so
 * callers can name entries without spelling out the strings.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

public class ErrorBundle extends ListResourceBundle {
	/**
	 * Overrides ListResourceBundle
	 */
	public Object[][] getContents () {
		// Returns the shared static table itself; the ListResourceBundle superclass reads it to
		// build its key lookup.
		return contents;
	}
	
	/**
	 * Each row is a key and its text, and row order does not matter because lookup is by key.
	 * ERROR_LOG is a MessageFormat pattern with four arguments: severity label, line, column and
	 * message. Its {1,number} and {2,number} slots format as numbers, so callers must pass numeric
	 * values there. The three ERROR_LOG_* rows supply the severity labels that XmlErrorLog places
	 * in slot 0. Locale-specific bundles under the same base name can override any of this text.
	 */
	static final Object[][] contents = {
		// LOCALIZE THIS
        {"SIMPLETYPE_TYPE_BASE", "Base Type:" },
        {"SIMPLETYPE_FACET_MAXINCLUSIVE", "less than or equal to:" },
        {"ERROR_LOG", "{0}: Line {1,number}, Column {2,number}: {3}" },
        {"SIMPLETYPE_FACET_LENGTH", "length:" },
        {"SIMPLETYPE_FACET_FRACTION_DIGITS", "number of decimal digits less than or equal to:" },
        {"SIMPLETYPE_FACET_MAXEXCLUSIVE", "less than:" },
        {"SIMPLETYPE_FACET_TOTAL_DIGITS", "number of digits less than or equal to:" },
        {"SIMPLETYPE_VALIDATION_NAME", "The value must be a valid XML Name.  The first character must be a letter, an underscore, or a semicolon.\n Any number of letters, digits, or the characters period, dash, underscore, and semicolon may follow.\n "},
        {"SIMPLETYPE_FACET_MINLENGTH", "minimum length:" },
        {"SIMPLETYPE_TYPE_PRIMITIVE", "Primitive Type:" },
        {"SIMPLETYPE_FACET_MININCLUSIVE", "greater than or equal to:" },
        {"SIMPLETYPE_VALIDATION_UNION_TYPES", "The value must be one of the following types:" },
        {"SIMPLETYPE_FACET_MINEXCLUSIVE", "greater than:" },
        {"SIMPLETYPE_VALIDATION_TYPE", "The value must be of the following type:" },
        {"ERROR_LOG_ERROR", "Error" },
        {"SIMPLETYPE_FACET_ENUMERATION", "matching one of the following:" },
        {"ERROR_LOG_WARNING", "Warning" },
        {"SIMPLETYPE_FACET_MAXLENGTH", "maximum length:" },
        {"SIMPLETYPE_FACET_PATTERN", "matching the pattern:" },
        {"SIMPLETYPE_VALIDATION_FACETS", "With the following constraints:" },
        {"SIMPLETYPE_TYPE_NAME", "Type Name:" },
        {"ERROR_LOG_FATAL_ERROR", "Fatal Error" },
        {"SIMPLETYPE_TYPE_ANONYMOUS", "anonymous" }
	};
	
	/**
	 * Each constant's value equals its row key; changing either one alone makes lookups by that
	 * constant miss, which ResourceBundle.getString reports with MissingResourceException.
	 */
	public static final String SIMPLETYPE_TYPE_BASE = "SIMPLETYPE_TYPE_BASE";
	public static final String SIMPLETYPE_FACET_MAXINCLUSIVE = "SIMPLETYPE_FACET_MAXINCLUSIVE";
	/**
	 * XmlErrorLog keeps its own private copies of this key and the three ERROR_LOG_* keys rather
	 * than reading these constants, so renaming a key means changing both classes.
	 */
	public static final String ERROR_LOG = "ERROR_LOG";
	public static final String SIMPLETYPE_FACET_LENGTH =  "SIMPLETYPE_FACET_LENGTH";
	public static final String SIMPLETYPE_FACET_FRACTION_DIGITS = "SIMPLETYPE_FACET_FRACTION_DIGITS";
	public static final String SIMPLETYPE_FACET_MAXEXCLUSIVE = "SIMPLETYPE_FACET_MAXEXCLUSIVE";
	public static final String SIMPLETYPE_FACET_TOTAL_DIGITS = "SIMPLETYPE_FACET_TOTAL_DIGITS";
	public static final String SIMPLETYPE_VALIDATION_NAME = "SIMPLETYPE_VALIDATION_NAME";
	public static final String SIMPLETYPE_FACET_MINLENGTH = "SIMPLETYPE_FACET_MINLENGTH";
	public static final String SIMPLETYPE_TYPE_PRIMITIVE = "SIMPLETYPE_TYPE_PRIMITIVE";
	public static final String SIMPLETYPE_FACET_MININCLUSIVE = "SIMPLETYPE_FACET_MININCLUSIVE";
	public static final String SIMPLETYPE_VALIDATION_UNION_TYPES = "SIMPLETYPE_VALIDATION_UNION_TYPES";
	public static final String SIMPLETYPE_FACET_MINEXCLUSIVE = "SIMPLETYPE_FACET_MINEXCLUSIVE";
	public static final String SIMPLETYPE_VALIDATION_TYPE = "SIMPLETYPE_VALIDATION_TYPE";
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

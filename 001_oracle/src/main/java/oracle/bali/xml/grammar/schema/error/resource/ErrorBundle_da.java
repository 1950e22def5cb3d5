/*
 * Holds the Danish texts for the same schema validation messages and error-log lines, as a
 * ListResourceBundle that ResourceBundle.getBundle picks through the _da suffix. getContents
 * exposes the static contents table, whose rows pair a key constant with its translated text. The
 * key constants below repeat the values used in the other locale bundles, so the same key resolves
 * in each of them. Most texts are labels ending in a colon, so a caller can append the value being
 * described.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle with descriptive schema error messages
 *
 */
public class ErrorBundle_da extends ListResourceBundle
{
    /**
     * Gives ListResourceBundle the pairs it indexes by key; lookups for keys not listed fall
     * through to any parent bundle and otherwise throw MissingResourceException.
     */
    public Object[][] getContents()
    {
        // No copy is made: the one static array backs every instance.
        return contents;
    }

    /**
     * Two-element rows, key first and text second; the keys are inlined compile-time constants, so
     * naming fields declared later in the class still yields their values here.
     */
    static final Object[][] contents =
    {
       {ErrorBundle_da.SIMPLETYPE_VALIDATION_TYPE, "V\u00e6rdien skal v\u00e6re af f\u00f8lgende type:"},
       {ErrorBundle_da.SIMPLETYPE_VALIDATION_FACETS, "Med f\u00f8lgende begr\u00e6nsninger:"},
       {ErrorBundle_da.SIMPLETYPE_VALIDATION_UNION_TYPES, "V\u00e6rdien skal v\u00e6re en af f\u00f8lgende typer:"},
                                              
       {ErrorBundle_da.SIMPLETYPE_VALIDATION_NAME, "V\u00e6rdien skal v\u00e6re et gyldigt XML-navn. Det f\u00f8rste tegn skal v\u00e6re et bogstav, en underscore eller et semikolon.\n Det kan efterf\u00f8lges af et hvilket som helst antal bogstaver eller cifre eller tegnene punktum, streg, underscore eller semikolon.\n "},  
       {ErrorBundle_da.SIMPLETYPE_TYPE_ANONYMOUS, "anonym"},                
       {ErrorBundle_da.SIMPLETYPE_TYPE_BASE, "Basistype:"},
       {ErrorBundle_da.SIMPLETYPE_TYPE_NAME, "Typenavn:"},
       {ErrorBundle_da.SIMPLETYPE_TYPE_PRIMITIVE, "Primitiv type:"},
                  
       {ErrorBundle_da.SIMPLETYPE_FACET_ENUMERATION, "matcher en af f\u00f8lgende:"},
       {ErrorBundle_da.SIMPLETYPE_FACET_PATTERN, "matcher m\u00f8nsteret:"},
       
       {ErrorBundle_da.SIMPLETYPE_FACET_LENGTH, "l\u00e6ngde:"},
       {ErrorBundle_da.SIMPLETYPE_FACET_MINLENGTH, "minimuml\u00e6ngde:"},
       {ErrorBundle_da.SIMPLETYPE_FACET_MAXLENGTH, "maksimuml\u00e6ngde:"},
       
       {ErrorBundle_da.SIMPLETYPE_FACET_TOTAL_DIGITS, "antal cifre mindre end eller lig med:"},
       {ErrorBundle_da.SIMPLETYPE_FACET_FRACTION_DIGITS, "antal decimaltal mindre end eller lig med:"},
                  
       {ErrorBundle_da.SIMPLETYPE_FACET_MININCLUSIVE, "st\u00f8rre end eller lig med:"}, {ErrorBundle_da.SIMPLETYPE_FACET_MINEXCLUSIVE, "st\u00f8rre end:"},
       {ErrorBundle_da.SIMPLETYPE_FACET_MAXEXCLUSIVE, "mindre end:"}, {ErrorBundle_da.SIMPLETYPE_FACET_MAXINCLUSIVE, "mindre end eller lig med:"},
                                     
       {ErrorBundle_da.ERROR_LOG, "{0}: Linje {1,number}, kolonne {2,number}: {3}"},
       {ErrorBundle_da.ERROR_LOG_WARNING, "Advarsel"},
       {ErrorBundle_da.ERROR_LOG_ERROR, "Fejl"},
       {ErrorBundle_da.ERROR_LOG_FATAL_ERROR, "Fatal fejl"}
    };

    /**
     * Key constants hold their own names as values.
     */
    public static final String SIMPLETYPE_TYPE_ANONYMOUS = "SIMPLETYPE_TYPE_ANONYMOUS";

    public static final String SIMPLETYPE_TYPE_BASE = "SIMPLETYPE_TYPE_BASE";

    public static final String SIMPLETYPE_TYPE_NAME = "SIMPLETYPE_TYPE_NAME";

    public static final String SIMPLETYPE_TYPE_PRIMITIVE = "SIMPLETYPE_TYPE_PRIMITIVE";

    public static final String SIMPLETYPE_VALIDATION_FACETS = "SIMPLETYPE_VALIDATION_FACETS";

    public static final String SIMPLETYPE_VALIDATION_TYPE = "SIMPLETYPE_VALIDATION_TYPE";

    /**
     * Keys the XML name rule text, which carries embedded newline characters and ends with a
     * newline and a space, so it spans several lines when printed.
     */
    public static final String SIMPLETYPE_VALIDATION_NAME = "SIMPLETYPE_VALIDATION_NAME";

    public static final String SIMPLETYPE_VALIDATION_UNION_TYPES = "SIMPLETYPE_VALIDATION_UNION_TYPES";

    /**
     * The four range keys pair inclusive and exclusive bounds, each with its own comparison
     * wording.
     */
    public static final String SIMPLETYPE_FACET_MAXINCLUSIVE = "SIMPLETYPE_FACET_MAXINCLUSIVE";

    public static final String SIMPLETYPE_FACET_MAXEXCLUSIVE = "SIMPLETYPE_FACET_MAXEXCLUSIVE";

    public static final String SIMPLETYPE_FACET_MINLENGTH = "SIMPLETYPE_FACET_MINLENGTH";

    public static final String SIMPLETYPE_FACET_MAXLENGTH = "SIMPLETYPE_FACET_MAXLENGTH";

    public static final String SIMPLETYPE_FACET_ENUMERATION = "SIMPLETYPE_FACET_ENUMERATION";

    public static final String SIMPLETYPE_FACET_PATTERN = "SIMPLETYPE_FACET_PATTERN";

    public static final String SIMPLETYPE_FACET_MININCLUSIVE = "SIMPLETYPE_FACET_MININCLUSIVE";

    public static final String SIMPLETYPE_FACET_MINEXCLUSIVE = "SIMPLETYPE_FACET_MINEXCLUSIVE";

    public static final String SIMPLETYPE_FACET_LENGTH = "SIMPLETYPE_FACET_LENGTH";

    /**
     * Keys the label for the limit on all digits, distinct from the fraction-digit limit that
     * follows.
     */
    public static final String SIMPLETYPE_FACET_TOTAL_DIGITS = "SIMPLETYPE_FACET_TOTAL_DIGITS";

    public static final String SIMPLETYPE_FACET_FRACTION_DIGITS = "SIMPLETYPE_FACET_FRACTION_DIGITS";
 
    /**
     * Keys a MessageFormat pattern taking four arguments: {0} first, then {1} and {2} formatted as
     * numbers after the line and column words, then {3} after the final colon. For arguments
     * (label, 7, 15, text) the output carries label, 7, 15 and text in that order.
     */
    public static final String ERROR_LOG = "ERROR_LOG";         
    /**
     * Keys the three single-word or two-word labels, plain text with no placeholders.
     */
    public static final String ERROR_LOG_FATAL_ERROR = "ERROR_LOG_FATAL_ERROR";
    public static final String ERROR_LOG_ERROR = "ERROR_LOG_ERROR";
    public static final String ERROR_LOG_WARNING = "ERROR_LOG_WARNING";

}

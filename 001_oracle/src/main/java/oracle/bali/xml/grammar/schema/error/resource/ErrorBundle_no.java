/*
 * Holds the Norwegian texts of the schema validation messages as a ListResourceBundle. A static
 * table pairs each message key with its translation and getContents exposes it to ResourceBundle
 * lookups, while matching public String constants give callers the keys as fields. Entries cover
 * facet and type labels, the XML name rule, severity words and an error-line pattern.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this bundle by base name plus the Norwegian locale suffix and
 * creates it with the implicit public no-argument constructor, so the class name and that
 * constructor are fixed.
 */
public class ErrorBundle_no extends ListResourceBundle
{
    /**
     * Returns a two-dimensional Object array that contains 
     * the contents of the bundle.
     */
    public Object[][] getContents()
    {
        // The static array itself is returned; ListResourceBundle indexes it into a key map,
        // failing with NullPointerException on a null key or value, and falls back to the parent
        // bundle for keys not listed.
        return contents;
    }

    /**
     * Array that contains the Norwegian translations of the
     * validation error messages.  Each entry consists of
     * the following:
     * 
     *      Key             The message's key.
     * 
     *      Translation     The message's translation.
     */
    static final Object[][] contents = 
    {
        { "SIMPLETYPE_TYPE_BASE",              "Basistype:" },
        { "SIMPLETYPE_FACET_MAXINCLUSIVE",     "mindre enn eller lik:" },
        { "ERROR_LOG",                         "{0}: Linje {1,number}, kolonne {2,number}: {3}" },
        { "SIMPLETYPE_FACET_LENGTH",           "lengde:" },
        { "SIMPLETYPE_FACET_FRACTION_DIGITS",  "antall desimalsifre mindre enn eller lik:" },
        { "SIMPLETYPE_FACET_MAXEXCLUSIVE",     "mindre enn:" },
        { "SIMPLETYPE_FACET_TOTAL_DIGITS",     "antall sifre mindre enn eller lik:" },
        { "SIMPLETYPE_VALIDATION_NAME",        "Verdien må være et gyldig XML-navn. Det første tegnet må være en bokstav, en understrek eller et semikolon.\n Et antall bokstaver, sifre eller tegnene punktum, tankestrek, understrek og semikolon kan følge etter.\n " },
        { "SIMPLETYPE_FACET_MINLENGTH",        "minimumslengde:" },
        { "SIMPLETYPE_TYPE_PRIMITIVE",         "Primitiv type:" },
        { "SIMPLETYPE_FACET_MININCLUSIVE",     "større enn eller lik:" },
        { "SIMPLETYPE_VALIDATION_UNION_TYPES", "Verdien må være én av følgende typer:" },
        { "SIMPLETYPE_FACET_MINEXCLUSIVE",     "større enn:" },
        { "SIMPLETYPE_VALIDATION_TYPE",        "Verdien må være av følgende type:" },
        { "ERROR_LOG_ERROR",                   "Feil" }, 
        { "SIMPLETYPE_FACET_ENUMERATION",      "samsvarende med én av følgende:" },
        { "ERROR_LOG_WARNING",                 "Advarsel" },
        { "SIMPLETYPE_FACET_MAXLENGTH",        "maksimumslengde:" },
        { "SIMPLETYPE_FACET_PATTERN",          "samsvarende med mønsteret:" },
        { "SIMPLETYPE_VALIDATION_FACETS",      "Med følgende restriksjoner:" },
        { "SIMPLETYPE_TYPE_NAME",              "Typenavn:" },
        { "ERROR_LOG_FATAL_ERROR",             "Uopprettelig feil" },
        { "SIMPLETYPE_TYPE_ANONYMOUS",         "anonym" },
    };

    /**
     * Each value is identical to its constant's name and to one table key; a key changed in only
     * one of the two no longer resolves, and these inlined compile-time constants require
     * recompiling callers after a change.
     */
    public static final String SIMPLETYPE_TYPE_BASE =
        "SIMPLETYPE_TYPE_BASE";

    public static final String SIMPLETYPE_FACET_MAXINCLUSIVE = 
        "SIMPLETYPE_FACET_MAXINCLUSIVE";

    /**
     * In this four-argument MessageFormat pattern, {1,number} and {2,number} format the line and
     * column numerically, so 1234 may print with a grouping separator, and {0} and {3} are
     * inserted as text.
     */
    public static final String ERROR_LOG = 
        "ERROR_LOG";

    public static final String SIMPLETYPE_FACET_LENGTH = 
        "SIMPLETYPE_FACET_LENGTH";

    public static final String  SIMPLETYPE_FACET_FRACTION_DIGITS = 
        "SIMPLETYPE_FACET_FRACTION_DIGITS";

    public static final String SIMPLETYPE_FACET_MAXEXCLUSIVE = 
        "SIMPLETYPE_FACET_MAXEXCLUSIVE";

    public static final String  SIMPLETYPE_FACET_TOTAL_DIGITS = 
        "SIMPLETYPE_FACET_TOTAL_DIGITS";

    /**
     * The name rule translation carries embedded newlines and ends with a newline and a space, so
     * it shows over several lines.
     */
    public static final String SIMPLETYPE_VALIDATION_NAME = 
        "SIMPLETYPE_VALIDATION_NAME";

    public static final String  SIMPLETYPE_FACET_MINLENGTH = 
        "SIMPLETYPE_FACET_MINLENGTH";

    public static final String SIMPLETYPE_TYPE_PRIMITIVE = 
        "SIMPLETYPE_TYPE_PRIMITIVE";

    public static final String SIMPLETYPE_FACET_MININCLUSIVE =
        "SIMPLETYPE_FACET_MININCLUSIVE";

    public static final String  SIMPLETYPE_VALIDATION_UNION_TYPES = 
        "SIMPLETYPE_VALIDATION_UNION_TYPES";

    public static final String  SIMPLETYPE_FACET_MINEXCLUSIVE = 
        "SIMPLETYPE_FACET_MINEXCLUSIVE";

    public static final String  SIMPLETYPE_VALIDATION_TYPE = 
        "SIMPLETYPE_VALIDATION_TYPE";

    public static final String  ERROR_LOG_ERROR = 
        "ERROR_LOG_ERROR";

    public static final String SIMPLETYPE_FACET_ENUMERATION =
        "SIMPLETYPE_FACET_ENUMERATION";

    public static final String  ERROR_LOG_WARNING = 
        "ERROR_LOG_WARNING";

    public static final String  SIMPLETYPE_FACET_MAXLENGTH = 
        "SIMPLETYPE_FACET_MAXLENGTH";

    public static final String  SIMPLETYPE_FACET_PATTERN = 
        "SIMPLETYPE_FACET_PATTERN";

    public static final String  SIMPLETYPE_VALIDATION_FACETS = 
        "SIMPLETYPE_VALIDATION_FACETS";

    public static final String SIMPLETYPE_TYPE_NAME = 
        "SIMPLETYPE_TYPE_NAME";

    /**
     * The fatal level reads Uopprettelig feil, beside Feil for errors and Advarsel for warnings.
     */
    public static final String  ERROR_LOG_FATAL_ERROR = 
        "ERROR_LOG_FATAL_ERROR";

    public static final String  SIMPLETYPE_TYPE_ANONYMOUS =
        "SIMPLETYPE_TYPE_ANONYMOUS";
}

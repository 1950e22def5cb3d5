/*
 * Supplies the Polish texts for schema error reporting as a java.util.ListResourceBundle.
 * ResourceBundle.getBundle picks this class for a Polish locale by its _pl suffix, calls
 * getContents once to build its key lookup, and then answers getString calls from that lookup. The
 * texts are labels for simple-type details, facet constraints and error-log severities, plus one
 * line template. The String constants at the end name the same keys, so callers need not write the
 * key strings by hand.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * A key missing here is looked up in any parent bundle that getBundle attaches, and getString
 * raises MissingResourceException if no bundle in the chain holds it.
 */
public class ErrorBundle_pl extends ListResourceBundle {

    /**
     * Returns the static table itself, not a copy, so every call hands back the same 23 rows.
     * ListResourceBundle loads them into a hash lookup, where a null key or value raises
     * NullPointerException and a repeated key keeps only its last value.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row pairs a key with its Polish text, and row order does not affect lookup. ERROR_LOG
     * is a MessageFormat pattern: the arguments ("Błąd", 12, 5, "tekst") give "Błąd: Linia 12,
     * Kolumna 5: tekst". Slots 1 and 2 use number format, so those arguments must be numbers. The
     * SIMPLETYPE_VALIDATION_NAME text is joined from two literals and contains newlines, so it
     * prints as several lines.
     */
    static final Object[][] contents = {
	{ "SIMPLETYPE_TYPE_BASE",                   "Typ podstawowy:" },
	{ "SIMPLETYPE_FACET_MAXINCLUSIVE",          "mniejsze niż lub równe:" },
	{ "ERROR_LOG",                              "{0}: Linia {1,number}, Kolumna {2,number}: {3}" },
	{ "SIMPLETYPE_FACET_LENGTH",                "długość:" },
	{ "SIMPLETYPE_FACET_FRACTION_DIGITS",       "liczba miejsc dziesiętnych mniejsza niż lub równa:" },
	{ "SIMPLETYPE_FACET_MAXEXCLUSIVE",          "mniejsze niż:" },
	{ "SIMPLETYPE_FACET_TOTAL_DIGITS",          "Liczba cyfr mniejsza niż lub równa:" },
	{ "SIMPLETYPE_VALIDATION_NAME", "Wartość musi być poprawną nazwą XML. Pierwszym znakiem musi być litera, znak podkreślenia lub średnik.\n"
                              + "Następnie może występować dowolna liczba liter, cyfr, kropek, dywizów, średników i znaków podkreślenia.\n " },
	{ "SIMPLETYPE_FACET_MINLENGTH",             "minimalna długość:" },
	{ "SIMPLETYPE_TYPE_PRIMITIVE",              "Typ pierwotny:" },
	{ "SIMPLETYPE_FACET_MININCLUSIVE",          "większe niż lub równe:" },
	{ "SIMPLETYPE_VALIDATION_UNION_TYPES",      "Wartość musi być jednego z następujących typów:" },
	{ "SIMPLETYPE_FACET_MINEXCLUSIVE",          "większe niż:" },
	{ "SIMPLETYPE_VALIDATION_TYPE",             "Wartość musi być następującego typu:" },
	{ "ERROR_LOG_ERROR",                        "Błąd" },
	{ "SIMPLETYPE_FACET_ENUMERATION",           "zgodne z jednym z następujących:" },
	{ "ERROR_LOG_WARNING",                      "Ostrzeżenie" },
	{ "SIMPLETYPE_FACET_MAXLENGTH",             "maksymalna długość:" },
	{ "SIMPLETYPE_FACET_PATTERN",               "zgodne z wzorcem:" },
	{ "SIMPLETYPE_VALIDATION_FACETS",           "Z następującymi więzami:" },
	{ "SIMPLETYPE_TYPE_NAME",                   "Nazwa typu:" },
	{ "ERROR_LOG_FATAL_ERROR",                  "Błąd krytyczny" },
	{ "SIMPLETYPE_TYPE_ANONYMOUS",              "anonimowe" },
    };
    /**
     * The value of each constant equals its name and matches one key in contents, 23 constants for
     * 23 rows. Renaming a key in the table without changing its constant makes lookups through the
     * constant miss.
     */
    public static final String SIMPLETYPE_TYPE_BASE = "SIMPLETYPE_TYPE_BASE";
    public static final String SIMPLETYPE_FACET_MAXINCLUSIVE = "SIMPLETYPE_FACET_MAXINCLUSIVE";
    public static final String ERROR_LOG = "ERROR_LOG";
    public static final String SIMPLETYPE_FACET_LENGTH = "SIMPLETYPE_FACET_LENGTH";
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

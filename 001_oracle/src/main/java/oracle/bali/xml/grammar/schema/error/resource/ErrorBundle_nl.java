/*
 * Provides the Dutch texts of the schema validation messages as a ListResourceBundle. Lookups
 * through ResourceBundle call getContents to obtain a static table of key and translation pairs,
 * and the public String constants below repeat those keys so callers can refer to them by field.
 * The table covers facet wording, type labels, an XML name rule, severity words and a positioned
 * error-line pattern.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * Its name, the base name plus the Dutch locale suffix, is what ResourceBundle.getBundle searches
 * for, and the implicit public no-argument constructor is what it instantiates, so neither may
 * change.
 */
public class ErrorBundle_nl extends ListResourceBundle
{
    /**
     * Returns a two-dimensional Object array that contains 
     * the contents of the bundle.
     */
    public Object[][] getContents()
    {
        // Hands back the same static array on each call; ListResourceBundle turns it into a key
        // map when first needed, throwing NullPointerException for a null key or value, and
        // resolves keys missing here through the parent bundle.
        return contents;
    }

    /**
     * Array that contains the Dutch translations of the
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
        { "SIMPLETYPE_FACET_MAXINCLUSIVE",     "kleiner dan of gelijk aan:" },
        { "ERROR_LOG",                         "{0}: Regel {1,number}, kolom {2,number}: {3}" },
        { "SIMPLETYPE_FACET_LENGTH",           "lengte:" },
        { "SIMPLETYPE_FACET_FRACTION_DIGITS",  "aantal decimale cijfers kleiner dan of gelijk aan:" },
        { "SIMPLETYPE_FACET_MAXEXCLUSIVE",     "kleiner dan:" },
        { "SIMPLETYPE_FACET_TOTAL_DIGITS",     "aantal cijfers kleiner dan of gelijk aan:" },
        { "SIMPLETYPE_VALIDATION_NAME",        "De waarde moet een geldige XML-naam zijn. Het eerste teken moet een letter, een onderstrepingsteken (_) of een puntkomma zijn.\nDit eerste teken kan worden gevolgd door een willekeurig aantal letters, cijfers, of tekens uit de volgende groep: punt, streepje (-), onderstrepingsteken, puntkomma.\n " },
        { "SIMPLETYPE_FACET_MINLENGTH",        "minimumlengte:" },
        { "SIMPLETYPE_TYPE_PRIMITIVE",         "Primitief type:" },
        { "SIMPLETYPE_FACET_MININCLUSIVE",     "groter dan of gelijk aan:" },
        { "SIMPLETYPE_VALIDATION_UNION_TYPES", "De waarde moet een van de volgende typen hebben:" },
        { "SIMPLETYPE_FACET_MINEXCLUSIVE",     "groter dan:" },
        { "SIMPLETYPE_VALIDATION_TYPE",        "De waarde moet het volgende type hebben:" },
        { "ERROR_LOG_ERROR",                   "Fout" }, 
        { "SIMPLETYPE_FACET_ENUMERATION",      "voldoet aan een van de volgende:" },
        { "ERROR_LOG_WARNING",                 "Waarschuwing" },
        { "SIMPLETYPE_FACET_MAXLENGTH",        "maximumlengte:" },
        { "SIMPLETYPE_FACET_PATTERN",          "voldoet aan het patroon:" },
        { "SIMPLETYPE_VALIDATION_FACETS",      "Met de volgende beperkingen:" },
        { "SIMPLETYPE_TYPE_NAME",              "Typenaam:" },
        { "ERROR_LOG_FATAL_ERROR",             "Fatale fout" },
        { "SIMPLETYPE_TYPE_ANONYMOUS",         "anoniem" },
    };

    /**
     * Every constant below holds its own name, matching a key in the table; a key renamed in one
     * place but not the other stops resolving. As compile-time constants their values are inlined
     * into calling classes.
     */
    public static final String SIMPLETYPE_TYPE_BASE =
        "SIMPLETYPE_TYPE_BASE";

    public static final String SIMPLETYPE_FACET_MAXINCLUSIVE = 
        "SIMPLETYPE_FACET_MAXINCLUSIVE";

    /**
     * ERROR_LOG follows MessageFormat syntax with four arguments: {1,number} and {2,number} render
     * the line and column as locale-formatted numbers, so 1234 can show a grouping separator,
     * while {0} and {3} appear as text.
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
     * The name rule text contains newline characters and ends with a newline followed by a space,
     * so it displays over several lines.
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

    /**
     * The three ERROR_LOG_ severity keys map to the Dutch words Fout, Waarschuwing and Fatale
     * fout.
     */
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

    public static final String  ERROR_LOG_FATAL_ERROR = 
        "ERROR_LOG_FATAL_ERROR";

    public static final String  SIMPLETYPE_TYPE_ANONYMOUS =
        "SIMPLETYPE_TYPE_ANONYMOUS";
}

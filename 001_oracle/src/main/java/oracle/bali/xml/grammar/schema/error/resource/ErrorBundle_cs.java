/*
 * Supplies Czech text for schema simple-type validation messages and error-log lines as a
 * ListResourceBundle, which ResourceBundle.getBundle selects by the _cs suffix of the class name.
 * getContents hands back the static contents table of key and text pairs, and the string constants
 * declared after it are the keys that index that table. Every key value equals the one used by the
 * Danish and German bundles, so one key finds its text in any of these locales.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle with descriptive schema error messages
 *
 */


public class ErrorBundle_cs extends ListResourceBundle
{

    /**
     * ListResourceBundle builds its key lookup from the pairs returned here; a key absent from
     * them goes to the parent bundle if getBundle set one, and otherwise getString throws
     * MissingResourceException.
     */
    public Object[][] getContents()
    {
        // The shared static array itself is returned, so every instance of this bundle reads the
        // same rows.
        return contents;
    }

    /**
     * Each row is a key followed by its text. Rows can name constants declared further down
     * because those are compile-time constant Strings, which the compiler inlines, so no row holds
     * a null key during class initialization.
     */
    static final Object[][] contents =
    {
        {ErrorBundle_cs.SIMPLETYPE_VALIDATION_TYPE, "Hodnota mus\u00ed b\u00fdt n\u00e1sleduj\u00edc\u00edho typu:"},
        {ErrorBundle_cs.SIMPLETYPE_VALIDATION_FACETS, "S n\u00e1sleduj\u00edc\u00edmi omezen\u00edmi:"},
        {ErrorBundle_cs.SIMPLETYPE_VALIDATION_UNION_TYPES, "Hodnota mus\u00ed b\u00fdt jednoho z n\u00e1sleduj\u00edc\u00edch typ\u016f:"},

        {ErrorBundle_cs.SIMPLETYPE_VALIDATION_NAME, "Hodnota mus\u00ed b\u00fdt platn\u00fd n\u00e1zev XML. Prvn\u00ed znak mus\u00ed b\u00fdt p\u00edsmeno, podtr\u017e\u00edtko nebo st\u0159edn\u00edk.\n M\u016f\u017ee n\u00e1sledovat libovoln\u00fd po\u010det p\u00edsmen, \u010d\u00edslic nebo te\u010dek, poml\u010dek, podtr\u017e\u00edtek a st\u0159edn\u00edk\u016f.\n "}, 
        {ErrorBundle_cs.SIMPLETYPE_TYPE_ANONYMOUS, "anonymn\u00ed"},                
        {ErrorBundle_cs.SIMPLETYPE_TYPE_BASE, "Z\u00e1kladn\u00ed typ:"},
        {ErrorBundle_cs.SIMPLETYPE_TYPE_NAME, "N\u00e1zev typu:"},
        {ErrorBundle_cs.SIMPLETYPE_TYPE_PRIMITIVE, "Primitivn\u00ed typ:"},


        {ErrorBundle_cs.SIMPLETYPE_FACET_ENUMERATION, "odpov\u00edd\u00e1 jednomu z n\u00e1sleduj\u00edc\u00edch:"},
        {ErrorBundle_cs.SIMPLETYPE_FACET_PATTERN, "odpov\u00edd\u00e1 vzoru:"},

        {ErrorBundle_cs.SIMPLETYPE_FACET_LENGTH, "d\u00e9lka:"},
        {ErrorBundle_cs.SIMPLETYPE_FACET_MINLENGTH, "minim\u00e1ln\u00ed d\u00e9lka:"},
        {ErrorBundle_cs.SIMPLETYPE_FACET_MAXLENGTH, "maxim\u00e1ln\u00ed d\u00e9lka:"},

        {ErrorBundle_cs.SIMPLETYPE_FACET_TOTAL_DIGITS, "po\u010det \u010d\u00edslic men\u0161\u00ed nebo roven:"},
        {ErrorBundle_cs.SIMPLETYPE_FACET_FRACTION_DIGITS, "po\u010det desetinn\u00fdch m\u00edst men\u0161\u00ed nebo roven:"},

        {ErrorBundle_cs.SIMPLETYPE_FACET_MININCLUSIVE, "v\u011bt\u0161\u00ed ne\u017e nebo rovno:"}, {ErrorBundle_cs.SIMPLETYPE_FACET_MINEXCLUSIVE, "v\u011bt\u0161\u00ed ne\u017e:"},
        {ErrorBundle_cs.SIMPLETYPE_FACET_MAXEXCLUSIVE, "men\u0161\u00ed ne\u017e:"}, {ErrorBundle_cs.SIMPLETYPE_FACET_MAXINCLUSIVE, "men\u0161\u00ed ne\u017e nebo rovno:"},
        
        {ErrorBundle_cs.ERROR_LOG, "{0}: \u0158\u00e1dek {1,number}, Sloupec {2,number}: {3}"},
        {ErrorBundle_cs.ERROR_LOG_WARNING, "Varov\u00e1n\u00ed"},
        {ErrorBundle_cs.ERROR_LOG_ERROR, "Chyba"},
        {ErrorBundle_cs.ERROR_LOG_FATAL_ERROR, "Kritick\u00e1 chyba"}
    };

    /**
     * Each key constant holds its own name as its value.
     */
    public static final String SIMPLETYPE_TYPE_ANONYMOUS = "SIMPLETYPE_TYPE_ANONYMOUS";
    public static final String SIMPLETYPE_TYPE_BASE = "SIMPLETYPE_TYPE_BASE";
    public static final String SIMPLETYPE_TYPE_NAME = "SIMPLETYPE_TYPE_NAME";
    public static final String SIMPLETYPE_TYPE_PRIMITIVE = "SIMPLETYPE_TYPE_PRIMITIVE";
    public static final String SIMPLETYPE_VALIDATION_FACETS = "SIMPLETYPE_VALIDATION_FACETS";
    public static final String SIMPLETYPE_VALIDATION_TYPE = "SIMPLETYPE_VALIDATION_TYPE";
    public static final String SIMPLETYPE_VALIDATION_NAME = "SIMPLETYPE_VALIDATION_NAME";

    /**
     * Keys the lead-in text for a value checked against a union of member types.
     */
    public static final String SIMPLETYPE_VALIDATION_UNION_TYPES = "SIMPLETYPE_VALIDATION_UNION_TYPES";

    public static final String SIMPLETYPE_FACET_MAXINCLUSIVE = "SIMPLETYPE_FACET_MAXINCLUSIVE";
    public static final String SIMPLETYPE_FACET_MAXEXCLUSIVE = "SIMPLETYPE_FACET_MAXEXCLUSIVE";
    public static final String SIMPLETYPE_FACET_MINLENGTH = "SIMPLETYPE_FACET_MINLENGTH";
    public static final String SIMPLETYPE_FACET_MAXLENGTH = "SIMPLETYPE_FACET_MAXLENGTH";
    public static final String SIMPLETYPE_FACET_ENUMERATION = "SIMPLETYPE_FACET_ENUMERATION";
    public static final String SIMPLETYPE_FACET_PATTERN = "SIMPLETYPE_FACET_PATTERN";
    public static final String SIMPLETYPE_FACET_MININCLUSIVE = "SIMPLETYPE_FACET_MININCLUSIVE";
    public static final String SIMPLETYPE_FACET_MINEXCLUSIVE = "SIMPLETYPE_FACET_MINEXCLUSIVE";
    public static final String SIMPLETYPE_FACET_LENGTH = "SIMPLETYPE_FACET_LENGTH";
    public static final String SIMPLETYPE_FACET_TOTAL_DIGITS = "SIMPLETYPE_FACET_TOTAL_DIGITS";
    public static final String SIMPLETYPE_FACET_FRACTION_DIGITS = "SIMPLETYPE_FACET_FRACTION_DIGITS";

    /**
     * Keys the only MessageFormat pattern in the table, with four arguments: {0} before the first
     * colon, {1} and {2} formatted as numbers after the line and column labels, and {3} last. With
     * (label, 12, 3, text) the result is label, then 12 and 3 in their slots, then text; numbers
     * follow the formatter's locale, so 1234 may gain a grouping separator.
     */
    public static final String ERROR_LOG = "ERROR_LOG";
    /**
     * These three keys map to plain labels with no placeholders, so they need no MessageFormat
     * pass.
     */
    public static final String ERROR_LOG_FATAL_ERROR = "ERROR_LOG_FATAL_ERROR";
    public static final String ERROR_LOG_ERROR = "ERROR_LOG_ERROR";
    public static final String ERROR_LOG_WARNING = "ERROR_LOG_WARNING";

}

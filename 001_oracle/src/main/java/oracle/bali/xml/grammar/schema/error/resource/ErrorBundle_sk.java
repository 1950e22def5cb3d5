/*
 * Holds the Slovak texts for simple-type descriptions and error-log lines in a
 * java.util.ListResourceBundle, which ResourceBundle.getBundle matches to locales with language
 * sk. On first lookup, ListResourceBundle reads getContents once and stores every row in a map, so
 * the order of rows is irrelevant and a duplicated key keeps only its later text. A key absent
 * from this table is resolved through the parent bundle, and getString throws
 * MissingResourceException when no bundle in the chain defines it.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

public class ErrorBundle_sk extends ListResourceBundle {
    /**
     * Every call hands back the same static table, not a copy. Any row whose key or value is null
     * causes a NullPointerException when ListResourceBundle loads the rows into its map.
     */
    public Object[][] getContents() {
      return contents;
    }

    /**
     * Rows are key/text pairs of Strings. The SIMPLETYPE_VALIDATION_NAME text is two literals that
     * the compiler concatenates into one String, and each of its lines ends with a newline and a
     * space.
     */
    static final Object[][] contents = {
        { "SIMPLETYPE_TYPE_BASE",
          "Základný typ:" },
        { "SIMPLETYPE_FACET_MAXINCLUSIVE",
          "menšie alebo rovné:" },
        { "ERROR_LOG",
          "{0}: Riadok {1,number}, stĺpec {2,number}: {3}" },
        { "SIMPLETYPE_FACET_LENGTH",
          "dĺžka:" },
        { "SIMPLETYPE_FACET_FRACTION_DIGITS",
          "počet desatinných číslic menší alebo rovný:" },
        { "SIMPLETYPE_FACET_MAXEXCLUSIVE",
          "menšie než:" },
        { "SIMPLETYPE_FACET_TOTAL_DIGITS",
          "počet číslic menší alebo rovný:" },
        { "SIMPLETYPE_VALIDATION_NAME",
          "Hodnota musí byť platný názov XML.  Prvý znak musí byť písmeno, znak podčiarknutia alebo bodkočiarka.\n " +
          "Za týmto znakom môže nasledovať ľubovoľný počet písmen, číslic alebo znakov, ako sú bodka, pomlčka, znak podčiarknutia a bodkočiarka.\n " },
        { "SIMPLETYPE_FACET_MINLENGTH",
          "minimálna dĺžka:" },
        { "SIMPLETYPE_TYPE_PRIMITIVE",
          "Primitívny typ:" },
        { "SIMPLETYPE_FACET_MININCLUSIVE",
          "väčšie alebo rovné:" },
        { "SIMPLETYPE_VALIDATION_UNION_TYPES",
          "Hodnota musí byť jedného z nasledovných typov:" },
        { "SIMPLETYPE_FACET_MINEXCLUSIVE",
          "väčšie než:" },
        { "SIMPLETYPE_VALIDATION_TYPE",
          "Hodnota musí byť nasledovného typu:" },
        { "ERROR_LOG_ERROR",
          "Chyba" },
        { "SIMPLETYPE_FACET_ENUMERATION",
          "zodpovedajúce jednému z nasledovných:" },
        { "ERROR_LOG_WARNING",
          "Upozornenie" },
        { "SIMPLETYPE_FACET_MAXLENGTH",
          "maximálna dĺžka:" },
        { "SIMPLETYPE_FACET_PATTERN",
          "zodpovedajúce vzoru:" },
        { "SIMPLETYPE_VALIDATION_FACETS",
          "S nasledovnými obmedzeniami:" },
        { "SIMPLETYPE_TYPE_NAME",
          "Názov typu:" },
        { "ERROR_LOG_FATAL_ERROR",
          "Závažná chyba" },
        { "SIMPLETYPE_TYPE_ANONYMOUS",
          "Anonymné" }
    };

    /**
     * The value of each constant is its own name and matches one key in the table above, so
     * callers can use it with getString. A mismatch between a value and its key sends the lookup
     * to the parent bundle.
     */
    public static final String SIMPLETYPE_TYPE_BASE                = "SIMPLETYPE_TYPE_BASE";
    public static final String SIMPLETYPE_FACET_MAXINCLUSIVE       = "SIMPLETYPE_FACET_MAXINCLUSIVE";
    /**
     * The ERROR_LOG text follows java.text.MessageFormat: {0} and {3} are inserted as text, while
     * {1,number} and {2,number} are number-formatted. For example, ("Chyba", 3, 40, "x") produces
     * "Chyba: Riadok 3, stĺpec 40: x".
     */
    public static final String ERROR_LOG                           = "ERROR_LOG";
    public static final String SIMPLETYPE_FACET_LENGTH             = "SIMPLETYPE_FACET_LENGTH";
    public static final String SIMPLETYPE_FACET_FRACTION_DIGITS    = "SIMPLETYPE_FACET_FRACTION_DIGITS";
    public static final String SIMPLETYPE_FACET_MAXEXCLUSIVE       = "SIMPLETYPE_FACET_MAXEXCLUSIVE";
    public static final String SIMPLETYPE_FACET_TOTAL_DIGITS       = "SIMPLETYPE_FACET_TOTAL_DIGITS";
    public static final String SIMPLETYPE_VALIDATION_NAME          = "SIMPLETYPE_VALIDATION_NAME";
    public static final String SIMPLETYPE_FACET_MINLENGTH          = "SIMPLETYPE_FACET_MINLENGTH";
    public static final String SIMPLETYPE_TYPE_PRIMITIVE           = "SIMPLETYPE_TYPE_PRIMITIVE";
    public static final String SIMPLETYPE_FACET_MININCLUSIVE       = "SIMPLETYPE_FACET_MININCLUSIVE";
    public static final String SIMPLETYPE_VALIDATION_UNION_TYPES   = "SIMPLETYPE_VALIDATION_UNION_TYPES";
    public static final String SIMPLETYPE_FACET_MINEXCLUSIVE       = "SIMPLETYPE_FACET_MINEXCLUSIVE";
    public static final String SIMPLETYPE_VALIDATION_TYPE          = "SIMPLETYPE_VALIDATION_TYPE";
    public static final String ERROR_LOG_ERROR                     = "ERROR_LOG_ERROR";
    public static final String SIMPLETYPE_FACET_ENUMERATION        = "SIMPLETYPE_FACET_ENUMERATION";
    public static final String ERROR_LOG_WARNING                   = "ERROR_LOG_WARNING";
    public static final String SIMPLETYPE_FACET_MAXLENGTH          = "SIMPLETYPE_FACET_MAXLENGTH";
    public static final String SIMPLETYPE_FACET_PATTERN            = "SIMPLETYPE_FACET_PATTERN";
    public static final String SIMPLETYPE_VALIDATION_FACETS        = "SIMPLETYPE_VALIDATION_FACETS";
    public static final String SIMPLETYPE_TYPE_NAME                = "SIMPLETYPE_TYPE_NAME";
    public static final String ERROR_LOG_FATAL_ERROR               = "ERROR_LOG_FATAL_ERROR";
    public static final String SIMPLETYPE_TYPE_ANONYMOUS           = "SIMPLETYPE_TYPE_ANONYMOUS";
}

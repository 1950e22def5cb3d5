/*
 * Provides the Swedish texts for simple-type descriptions and error-log lines through a
 * java.util.ListResourceBundle, chosen by ResourceBundle.getBundle for locales whose language is
 * sv. ListResourceBundle calls getContents on first use and loads each row into a map keyed by the
 * first element. Because of that, row order has no effect and the last of two equal keys wins.
 * Lookups for keys not listed here continue in the parent bundle, and getString raises
 * MissingResourceException if none holds the key.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

public class ErrorBundle_sv extends ListResourceBundle {
    /**
     * Gives back the static contents array directly, with no copy. ListResourceBundle rejects a
     * null key or null text in any row with NullPointerException when it fills its map.
     */
    public Object[][] getContents() {
      return contents;
    }

    /**
     * Each entry pairs a String key with its Swedish String. The SIMPLETYPE_VALIDATION_NAME entry
     * is built at compile time from two joined literals, each line ending in a newline plus a
     * space.
     */
    static final Object[][] contents = {
        { "SIMPLETYPE_TYPE_BASE",
          "Bastyp:" },
        { "SIMPLETYPE_FACET_MAXINCLUSIVE",
          "mindre än eller lika med:" },
        { "ERROR_LOG",
          "{0}: Rad {1,number}, Kolumn {2,number}: {3}" },
        { "SIMPLETYPE_FACET_LENGTH",
          "längd:" },
        { "SIMPLETYPE_FACET_FRACTION_DIGITS",
          "antalet decimaler är mindre än eller lika med:" },
        { "SIMPLETYPE_FACET_MAXEXCLUSIVE",
          "mindre än:" },
        { "SIMPLETYPE_FACET_TOTAL_DIGITS",
          "antalet siffror är mindre än eller lika med:" },
        { "SIMPLETYPE_VALIDATION_NAME",
          "Värdet måste vara ett giltigt XML-namn. Det första tecknet måste vara en bokstav, ett understreck eller ett semikolon.\n " +
          "Du kan därefter ange valfritt antal bokstäver och siffror eller punkt, bindestreck, understreck och semikolon.\n " },
        { "SIMPLETYPE_FACET_MINLENGTH",
          "minsta längd:" },
        { "SIMPLETYPE_TYPE_PRIMITIVE",
          "Primitiv typ:" },
        { "SIMPLETYPE_FACET_MININCLUSIVE",
          "större än eller lika med:" },
        { "SIMPLETYPE_VALIDATION_UNION_TYPES",
          "Värdet måste vara en av följande typer:" },
        { "SIMPLETYPE_FACET_MINEXCLUSIVE",
          "större än:" },
        { "SIMPLETYPE_VALIDATION_TYPE",
          "Värdet måste vara av följande typ:" },
        { "ERROR_LOG_ERROR",
          "Fel" },
        { "SIMPLETYPE_FACET_ENUMERATION",
          "matchar en av följande:" },
        { "ERROR_LOG_WARNING",
          "Varning" },
        { "SIMPLETYPE_FACET_MAXLENGTH",
          "maxlängd:" },
        { "SIMPLETYPE_FACET_PATTERN",
          "matchar mönstret:" },
        { "SIMPLETYPE_VALIDATION_FACETS",
          "Med följande begränsningar:" },
        { "SIMPLETYPE_TYPE_NAME",
          "Typnamn:" },
        { "ERROR_LOG_FATAL_ERROR",
          "Allvarligt fel" },
        { "SIMPLETYPE_TYPE_ANONYMOUS",
          "anonym" }
    };

    /**
     * Each constant holds its own name as its value, equal to a key in the table above, so callers
     * can use it as the getString argument. A value that no longer equals its row key makes the
     * lookup fall back to the parent bundle.
     */
    public static final String SIMPLETYPE_TYPE_BASE                = "SIMPLETYPE_TYPE_BASE";
    public static final String SIMPLETYPE_FACET_MAXINCLUSIVE       = "SIMPLETYPE_FACET_MAXINCLUSIVE";
    /**
     * The ERROR_LOG text is a java.text.MessageFormat pattern: {0} and {3} are placed as text, and
     * {1,number} and {2,number} are formatted as numbers. For example, ("Fel", 5, 18, "x") becomes
     * "Fel: Rad 5, Kolumn 18: x".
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

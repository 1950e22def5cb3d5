/*
 * Gives German texts for schema validation messages and the error-log line, packaged as a
 * ListResourceBundle that ResourceBundle.getBundle uses for German locales through the _de suffix.
 * The static contents table pairs key constants with their texts, and getContents returns that
 * table for ListResourceBundle to index. The key constants after the table carry the same values
 * as in the Czech and Danish bundles, so code holding one key reads the matching text in whichever
 * of these locales is chosen.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * Unlike the Czech and Danish bundles, this class carries no doc comment, though it fills the same
 * role with the same keys.
 */
public class ErrorBundle_de extends ListResourceBundle
  {

    /**
     * ListResourceBundle indexes the returned rows by key; a key missing from them is looked up in
     * any parent bundle, else MissingResourceException is thrown.
     */
    public Object[][] getContents()
    {
      // Returns the static array directly, so all instances share one table.
      return contents;
    }

    /**
     * Rows are key then text. Some texts are split across source lines only for layout; each stays
     * one string literal.
     */
    static final Object[][] contents =
      {
        {ErrorBundle_de.SIMPLETYPE_VALIDATION_TYPE, "Der Wert muss folgenden Typ aufweisen:"},
        {ErrorBundle_de.SIMPLETYPE_VALIDATION_FACETS, "Mit den folgenden Constraints:"},
        {ErrorBundle_de.SIMPLETYPE_VALIDATION_UNION_TYPES, "Der Wert muss einen der folgenden Typen aufweisen:"},

        {ErrorBundle_de.SIMPLETYPE_VALIDATION_NAME,

         "Der Wert muss ein g\u00FCltiger XML-Name sein. Das erste Zeichen muss ein Buchstabe, ein Unterstreichungszeichen oder ein Semikolon sein. \n Beliebige Anzahl von Buchstaben, Ziffern oder Punkt, Bindestrich, Unterstreichungszeichen und Semikolon k\u00F6nnen folgen.\n "},

        {ErrorBundle_de.SIMPLETYPE_TYPE_ANONYMOUS, "anonym"},
        {ErrorBundle_de.SIMPLETYPE_TYPE_BASE, "Basis-Typ:"},
        {ErrorBundle_de.SIMPLETYPE_TYPE_NAME, "Typ-Name:"},
        {ErrorBundle_de.SIMPLETYPE_TYPE_PRIMITIVE, "Primitive-Typ"},

        {ErrorBundle_de.SIMPLETYPE_FACET_ENUMERATION, "Vergleich mit einem der Folgenden:"},
        {ErrorBundle_de.SIMPLETYPE_FACET_PATTERN, "Muster wird verglichen:"},

        {ErrorBundle_de.SIMPLETYPE_FACET_LENGTH, "L\u00E4nge:"},
        {ErrorBundle_de.SIMPLETYPE_FACET_MINLENGTH, "Minimale L\u00E4nge:"},
        {ErrorBundle_de.SIMPLETYPE_FACET_MAXLENGTH, "Maximale L\u00E4nge:"},

        {ErrorBundle_de.SIMPLETYPE_FACET_TOTAL_DIGITS,
         "Anzahl von Ziffern kleiner als oder gleich:"},
        {ErrorBundle_de.SIMPLETYPE_FACET_FRACTION_DIGITS,
         "Anzahl von Dezimalziffern kleiner als oder gleich:"},

        {ErrorBundle_de.SIMPLETYPE_FACET_MININCLUSIVE, "gr\u00F6\u00DFer als oder gleich:"},
        {ErrorBundle_de.SIMPLETYPE_FACET_MINEXCLUSIVE, "gr\u00F6\u00DFer als:"},
        {ErrorBundle_de.SIMPLETYPE_FACET_MAXEXCLUSIVE, "kleiner als:"},
        {ErrorBundle_de.SIMPLETYPE_FACET_MAXINCLUSIVE, "kleiner als oder gleich:"},
        {ErrorBundle_de.ERROR_LOG, "{0}: Zeile {1,number}, Spalte {2,number}: {3}"},
        {ErrorBundle_de.ERROR_LOG_WARNING, "Warnung"},
        {ErrorBundle_de.ERROR_LOG_ERROR, "Fehler"},
        {ErrorBundle_de.ERROR_LOG_FATAL_ERROR, "Abbruchfehler"}
      };

    /**
     * Each key constant is assigned its own name as its value.
     */
    public static final String SIMPLETYPE_TYPE_ANONYMOUS =
        "SIMPLETYPE_TYPE_ANONYMOUS";
    public static final String SIMPLETYPE_TYPE_BASE =
        "SIMPLETYPE_TYPE_BASE";
    public static final String SIMPLETYPE_TYPE_NAME =
        "SIMPLETYPE_TYPE_NAME";
    public static final String SIMPLETYPE_TYPE_PRIMITIVE =
        "SIMPLETYPE_TYPE_PRIMITIVE";
    public static final String SIMPLETYPE_VALIDATION_FACETS =
        "SIMPLETYPE_VALIDATION_FACETS";
    public static final String SIMPLETYPE_VALIDATION_TYPE =
        "SIMPLETYPE_VALIDATION_TYPE";
    /**
     * Keys the XML name rule message, which contains newline characters, one of them after a
     * space, and ends with a newline and a space.
     */
    public static final String SIMPLETYPE_VALIDATION_NAME =
        "SIMPLETYPE_VALIDATION_NAME";

    public static final String SIMPLETYPE_VALIDATION_UNION_TYPES =
        "SIMPLETYPE_VALIDATION_UNION_TYPES";

    public static final String SIMPLETYPE_FACET_MAXINCLUSIVE =
        "SIMPLETYPE_FACET_MAXINCLUSIVE";
    public static final String SIMPLETYPE_FACET_MAXEXCLUSIVE =
        "SIMPLETYPE_FACET_MAXEXCLUSIVE";
    public static final String SIMPLETYPE_FACET_MINLENGTH =
        "SIMPLETYPE_FACET_MINLENGTH";
    public static final String SIMPLETYPE_FACET_MAXLENGTH =
        "SIMPLETYPE_FACET_MAXLENGTH";
    public static final String SIMPLETYPE_FACET_ENUMERATION =
        "SIMPLETYPE_FACET_ENUMERATION";
    public static final String SIMPLETYPE_FACET_PATTERN =
        "SIMPLETYPE_FACET_PATTERN";
    public static final String SIMPLETYPE_FACET_MININCLUSIVE =
        "SIMPLETYPE_FACET_MININCLUSIVE";
    public static final String SIMPLETYPE_FACET_MINEXCLUSIVE =
        "SIMPLETYPE_FACET_MINEXCLUSIVE";
    public static final String SIMPLETYPE_FACET_LENGTH =
        "SIMPLETYPE_FACET_LENGTH";
    public static final String SIMPLETYPE_FACET_TOTAL_DIGITS =
        "SIMPLETYPE_FACET_TOTAL_DIGITS";
    public static final String SIMPLETYPE_FACET_FRACTION_DIGITS =
        "SIMPLETYPE_FACET_FRACTION_DIGITS";

    /**
     * Keys a MessageFormat pattern: with arguments ("Fehler", 12, 3, "msg") it yields "Fehler:
     * Zeile 12, Spalte 3: msg", the two middle arguments formatted as numbers in the formatter's
     * locale.
     */
    public static final String ERROR_LOG = "ERROR_LOG";
    /**
     * This key and the two after it map to plain labels without placeholders.
     */
    public static final String ERROR_LOG_FATAL_ERROR =
        "ERROR_LOG_FATAL_ERROR";
    public static final String ERROR_LOG_ERROR = "ERROR_LOG_ERROR";
    public static final String ERROR_LOG_WARNING = "ERROR_LOG_WARNING";
  }

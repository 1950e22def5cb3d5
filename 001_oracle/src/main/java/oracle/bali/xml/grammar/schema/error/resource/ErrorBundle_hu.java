/*
 * Supplies Hungarian texts for XML schema simple-type validation messages and error-log lines via
 * Java's ResourceBundle. getBundle resolves locale "hu" to this class by its suffix.
 * ListResourceBundle builds its lookup map from the table that getContents returns. Callers then
 * read texts with the key constants declared after the table, which makes this class one of
 * several parallel language tables sharing the same keys.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * Defines 23 entries, with a public constant for each key.
 */
public class ErrorBundle_hu extends ListResourceBundle {

    /**
     * The bundle loader instantiates this class reflectively, which needs this public no-argument
     * constructor.
     */
    public ErrorBundle_hu() {
    }

    /**
     * Returns the shared static array itself. ListResourceBundle reads it once to fill its map,
     * and rejects a null key or value with NullPointerException.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Pairs of {key, Hungarian text}. In ERROR_LOG the numeric arguments come before their nouns,
     * so 12 and 5 give "12. sor, 5. oszlop". Reordering the words only requires editing this
     * pattern, because arguments are chosen by index.
     */
    static final Object contents[][] = {
        {"SIMPLETYPE_TYPE_BASE", "Alaptípus:"}, {"SIMPLETYPE_FACET_MAXINCLUSIVE", "kisebb vagy egyenlő, mint:"}, {"ERROR_LOG", "{0}: {1,number}. sor, {2,number}. oszlop: {3}"}, {"SIMPLETYPE_FACET_LENGTH", "hossz:"}, {"SIMPLETYPE_FACET_FRACTION_DIGITS", "a tizedes számjegyek száma kevesebb vagy egyenlő, mint:"}, {"SIMPLETYPE_FACET_MAXEXCLUSIVE", "kisebb, mint:"}, {"SIMPLETYPE_FACET_TOTAL_DIGITS", "a számjegyek száma kevesebb vagy egyenlő, mint:"}, {"SIMPLETYPE_VALIDATION_NAME", "Az értéknek érvényes XML-névnek kell lennie. Az első karakternek betűnek, aláhúzásnak vagy pontosvesszőnek kell lennie.\n Bármennyi betű, szám vagy pont, törtvonal és pontosvessző karakterek követhetik.\n "}, {"SIMPLETYPE_FACET_MINLENGTH", "minimális hosszúság:"}, {"SIMPLETYPE_TYPE_PRIMITIVE", "Egyszerű típus:"}, {"SIMPLETYPE_FACET_MININCLUSIVE", "nagyobb vagy egyenlő, mint:"}, {"SIMPLETYPE_VALIDATION_UNION_TYPES", "Az érték típusa az alábbiak egyike lehet:"}, {"SIMPLETYPE_FACET_MINEXCLUSIVE", "nagyobb, mint:"}, {"SIMPLETYPE_VALIDATION_TYPE", "Az érték típusa a következő legyen:"}, {"ERROR_LOG_ERROR", "Hiba"}, {"SIMPLETYPE_FACET_ENUMERATION", "illeszkedik a következők egyikéhez:"}, {"ERROR_LOG_WARNING", "Figyelmeztetés"}, {"SIMPLETYPE_FACET_MAXLENGTH", "maximális hosszúság:"}, {"SIMPLETYPE_FACET_PATTERN", "illeszkedik a következő mintához:"}, {"SIMPLETYPE_VALIDATION_FACETS", "A következő megszorításokkal:"}, {"SIMPLETYPE_TYPE_NAME", "Típus neve:"}, {"ERROR_LOG_FATAL_ERROR", "Végzetes hiba"}, {"SIMPLETYPE_TYPE_ANONYMOUS", "névtelen"}
    };
    /**
     * Constant values must stay equal to the table keys, since getString matches keys by exact
     * string. An unmatched key reaches the parent bundle or ends in MissingResourceException.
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

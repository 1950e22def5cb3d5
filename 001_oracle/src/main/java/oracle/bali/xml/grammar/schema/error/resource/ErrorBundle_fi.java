/*
 * Supplies Finnish texts for XML schema simple-type validation messages and error-log lines
 * through the standard Java resource bundle lookup. ResourceBundle.getBundle finds this class by
 * its "_fi" suffix and creates it with the no-argument constructor. ListResourceBundle then calls
 * getContents once per instance to build its key-to-text map. Callers fetch each text with
 * getString, passing one of the String constants declared at the end of the class.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * Holds 23 key-text pairs, and there is one public constant for each key.
 */
public class ErrorBundle_fi extends ListResourceBundle {

    /**
     * Must stay public and take no arguments, because the bundle loader creates the class
     * reflectively.
     */
    public ErrorBundle_fi() {
    }

    /**
     * Returns the shared static table itself, not a copy. ListResourceBundle reads it when it
     * builds its lookup map, and it throws a NullPointerException if any key or value in the table
     * is null.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a pair of {key, Finnish text}. The ERROR_LOG row is a MessageFormat pattern: for
     * the arguments X, 12, 5 and Y it yields "X: Rivi 12, Sarake 5: Y". The
     * SIMPLETYPE_VALIDATION_NAME row contains line breaks, so it prints over several lines.
     */
    static final Object contents[][] = {
        {"SIMPLETYPE_TYPE_BASE", "Perustyyppi:"}, {"SIMPLETYPE_FACET_MAXINCLUSIVE", "pienempi tai yhtäsuuri kuin:"}, {"ERROR_LOG", "{0}: Rivi {1,number}, Sarake {2,number}: {3}"}, {"SIMPLETYPE_FACET_LENGTH", "pituus:"}, {"SIMPLETYPE_FACET_FRACTION_DIGITS", "desimaalilukujen määrä on pienempi tai yhtäsuuri kuin:"}, {"SIMPLETYPE_FACET_MAXEXCLUSIVE", "pienempi kuin:"}, {"SIMPLETYPE_FACET_TOTAL_DIGITS", "numeroiden määrä on pienempi tai yhtäsuuri kuin:"}, {"SIMPLETYPE_VALIDATION_NAME", "Arvon on oltava sallittu XML-nimi. Ensimmäisen merkin on oltava kirjain, alaviiva tai puolipiste.\n Ensimmäisen merkin jäljessä voi olla rajoittamaton määrä kirjaimia, numeroita, pisteitä, väliviivoja, alaviivoja tai puolipisteitä.\n "}, {"SIMPLETYPE_FACET_MINLENGTH", "vähimmäispituus:"}, {"SIMPLETYPE_TYPE_PRIMITIVE", "Kantatyyppi:"}, {"SIMPLETYPE_FACET_MININCLUSIVE", "suurempi tai yhtäsuuri kuin:"}, {"SIMPLETYPE_VALIDATION_UNION_TYPES", "Arvon tyypin on oltava jokin seuraavista:"}, {"SIMPLETYPE_FACET_MINEXCLUSIVE", "suurempi kuin:"}, {"SIMPLETYPE_VALIDATION_TYPE", "Arvon tyypin on oltava seuraava:"}, {"ERROR_LOG_ERROR", "Virhe"}, {"SIMPLETYPE_FACET_ENUMERATION", "vastaa jotain seuraavista:"}, {"ERROR_LOG_WARNING", "Varoitus"}, {"SIMPLETYPE_FACET_MAXLENGTH", "enimmäispituus:"}, {"SIMPLETYPE_FACET_PATTERN", "vastaa mallia:"}, {"SIMPLETYPE_VALIDATION_FACETS", "Seuraavin rajoittein:"}, {"SIMPLETYPE_TYPE_NAME", "Tyypin nimi:"}, {"ERROR_LOG_FATAL_ERROR", "Vakava virhe"}, {"SIMPLETYPE_TYPE_ANONYMOUS", "anonyymi"}
    };
    /**
     * Each constant's value equals its own name and matches a key in the table above. A mismatch
     * makes getString fail with MissingResourceException unless a parent bundle has that key.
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

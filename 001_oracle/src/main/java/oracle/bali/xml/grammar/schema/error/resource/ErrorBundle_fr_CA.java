/*
 * Supplies Canadian French texts for XML schema simple-type validation messages and error-log
 * lines through ResourceBundle. When a caller asks for locale fr_CA, getBundle loads this class by
 * its "_fr_CA" suffix. It chains the "_fr" bundle behind this one as the parent, for keys not
 * found here. Every key of the French table is also defined in this class with identical text, so
 * for these keys the parent is never consulted.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * Holds 23 key-text entries, matching the key constants declared below one for one.
 */
public class ErrorBundle_fr_CA extends ListResourceBundle {

    /**
     * Kept public with no parameters so that ResourceBundle can instantiate it reflectively.
     */
    public ErrorBundle_fr_CA() {
    }

    /**
     * Hands the static table to ListResourceBundle without copying it. The map built from the
     * table is cached per bundle instance, and null entries cause NullPointerException.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each inner array holds a key and its text. ERROR_LOG takes four MessageFormat arguments, two
     * of them numeric: for X, 12, 5, Y it formats to "X : ligne 12, colonne 5 : Y".
     * SIMPLETYPE_VALIDATION_NAME embeds two line breaks and ends with a space.
     */
    static final Object contents[][] = {
        {"SIMPLETYPE_TYPE_BASE", "Type de base :"}, {"SIMPLETYPE_FACET_MAXINCLUSIVE", "inférieur ou égal à :"}, {"ERROR_LOG", "{0} : ligne {1,number}, colonne {2,number} : {3}"}, {"SIMPLETYPE_FACET_LENGTH", "longueur :"}, {"SIMPLETYPE_FACET_FRACTION_DIGITS", "nombre de décimales inférieur ou égal à :"}, {"SIMPLETYPE_FACET_MAXEXCLUSIVE", "inférieur à :"}, {"SIMPLETYPE_FACET_TOTAL_DIGITS", "nombre de chiffres inférieur ou égal à :"}, {"SIMPLETYPE_VALIDATION_NAME", "La valeur doit être un nom XML valide. Le premier caractère doit être une lettre, un trait de soulignement ou un point-virgule.\n Ce caractère peut être suivi d'un nombre quelconque de lettres, de chiffres ou de signes point (.), trait de soulignement (_), trait d'union (-) et point-virgule (;).\n "}, {"SIMPLETYPE_FACET_MINLENGTH", "longueur minimale :"}, {"SIMPLETYPE_TYPE_PRIMITIVE", "Type primitif :"}, {"SIMPLETYPE_FACET_MININCLUSIVE", "supérieur ou égal à :"}, {"SIMPLETYPE_VALIDATION_UNION_TYPES", "La valeur doit être de l'un des types suivants :"}, {"SIMPLETYPE_FACET_MINEXCLUSIVE", "supérieur à :"}, {"SIMPLETYPE_VALIDATION_TYPE", "La valeur doit être du type suivant :"}, {"ERROR_LOG_ERROR", "Erreur"}, {"SIMPLETYPE_FACET_ENUMERATION", "correspondant à l'un des éléments suivants :"}, {"ERROR_LOG_WARNING", "Avertissement"}, {"SIMPLETYPE_FACET_MAXLENGTH", "longueur maximale :"}, {"SIMPLETYPE_FACET_PATTERN", "correspondant au modèle :"}, {"SIMPLETYPE_VALIDATION_FACETS", "Avec les contraintes suivantes :"}, {"SIMPLETYPE_TYPE_NAME", "Nom du type :"}, {"ERROR_LOG_FATAL_ERROR", "Erreur grave"}, {"SIMPLETYPE_TYPE_ANONYMOUS", "anonyme"}
    };
    /**
     * The constants name the table's keys exactly. Adding a text means adding both a row above and
     * a constant here, in every language variant, or lookups for that locale fall back to a parent
     * bundle or fail.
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

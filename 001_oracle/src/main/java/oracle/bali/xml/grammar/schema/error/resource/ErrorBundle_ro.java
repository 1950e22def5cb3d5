/*
 * Carries the Romanian texts for schema error messages in a ListResourceBundle. getBundle loads it
 * for a Romanian locale by its _ro suffix and reads getContents once into a lookup that getString
 * queries afterwards. The entries cover simple-type labels, facet constraint phrases, severity
 * words and a line template. The constants after the table give each key a compile-time name that
 * matches its string exactly.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * Keys not found in this table are looked up in any parent bundle getBundle attaches, and
 * getString fails with MissingResourceException if none holds them.
 */
public class ErrorBundle_ro extends ListResourceBundle {

    /**
     * Hands back the static table directly, the same array on every call. ListResourceBundle
     * throws NullPointerException when any row has a null key or value, and when a key appears
     * twice the later value wins.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Key and Romanian text per row, looked up by key rather than position. ERROR_LOG formats with
     * MessageFormat: ("Eroare", 10, 2, "text") gives "Eroare: Linie 10, Coloană 2: text". The
     * arguments in number-typed slots 1 and 2 must be numeric. SIMPLETYPE_VALIDATION_NAME is
     * joined from three literals and includes newlines.
     */
    static final Object[][] contents = {
	{ "SIMPLETYPE_TYPE_BASE",                   "Tip de bază:" },
	{ "SIMPLETYPE_FACET_MAXINCLUSIVE",          "mai mic sau egal cu:" },
	{ "ERROR_LOG",                              "{0}: Linie {1,number}, Coloană {2,number}: {3}" },
	{ "SIMPLETYPE_FACET_LENGTH",                "lungime:" },
	{ "SIMPLETYPE_FACET_FRACTION_DIGITS",       "număr de zecimale mai mic sau egal cu:" },
	{ "SIMPLETYPE_FACET_MAXEXCLUSIVE",          "mai mic decât:" },
	{ "SIMPLETYPE_FACET_TOTAL_DIGITS",          "număr de cifre mai mic sau egal cu:" },
	{ "SIMPLETYPE_VALIDATION_NAME",             "Valoarea trebuie să fie un nume XML valid. Primul "
                    + "caracter trebuie să fie o literă, un caracter de subliniere sau punct şi virgulă.\n"
                    + "Pot urma oricâte litere, cifre sau caracterele punct, cratimă, caracter de subliniere şi punct şi virgulă.\n " },
	{ "SIMPLETYPE_FACET_MINLENGTH",             "lungime minimă:" },
	{ "SIMPLETYPE_TYPE_PRIMITIVE",              "Tip primitiv:" },
	{ "SIMPLETYPE_FACET_MININCLUSIVE",          "mai mare sau egal cu:" },
	{ "SIMPLETYPE_VALIDATION_UNION_TYPES",      "Valoarea trebuie să corespundă unuia dintre următoarele tipuri:" },
	{ "SIMPLETYPE_FACET_MINEXCLUSIVE",          "mai mare decât:" },
	{ "SIMPLETYPE_VALIDATION_TYPE",             "Valoarea trebuie să fie de următorul tip:" },
	{ "ERROR_LOG_ERROR",                        "Eroare" },
	{ "SIMPLETYPE_FACET_ENUMERATION",           "corespunde cu unul dintre următoarele:" },
	{ "ERROR_LOG_WARNING",                      "Avertisment" },
	{ "SIMPLETYPE_FACET_MAXLENGTH",             "lungime maximă:" },
	{ "SIMPLETYPE_FACET_PATTERN",               "corespunde cu modelul:" },
	{ "SIMPLETYPE_VALIDATION_FACETS",           "Cu următoarele restricţii:" },
	{ "SIMPLETYPE_TYPE_NAME",                   "Nume tip:" },
	{ "ERROR_LOG_FATAL_ERROR",                  "Eroare fatală" },
  	{ "SIMPLETYPE_TYPE_ANONYMOUS",              "anonim" },
    };

    /**
     * The value of each constant is its own name, equal to one key in contents. There are 23
     * constants for 23 rows, and a key renamed in the table without its constant would make
     * lookups through the constant miss.
     */
    public static final String SIMPLETYPE_TYPE_BASE = "SIMPLETYPE_TYPE_BASE";
    public static final String SIMPLETYPE_FACET_MAXINCLUSIVE = "SIMPLETYPE_FACET_MAXINCLUSIVE";
    /**
     * Names the four-argument line template.
     */
    public static final String ERROR_LOG = "ERROR_LOG";
    public static final String SIMPLETYPE_FACET_LENGTH = "SIMPLETYPE_FACET_LENGTH";
    public static final String SIMPLETYPE_FACET_FRACTION_DIGITS = "SIMPLETYPE_FACET_FRACTION_DIGITS";
    public static final String SIMPLETYPE_FACET_MAXEXCLUSIVE = "SIMPLETYPE_FACET_MAXEXCLUSIVE";
    public static final String SIMPLETYPE_FACET_TOTAL_DIGITS = "SIMPLETYPE_FACET_TOTAL_DIGITS";
    /**
     * Names the multi-line explanation assembled from three literals in the table.
     */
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
    /**
     * The last constant, pairing with the last row of contents.
     */
    public static final String SIMPLETYPE_TYPE_ANONYMOUS = "SIMPLETYPE_TYPE_ANONYMOUS";
}

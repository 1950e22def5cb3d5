/*
 * Provides the Brazilian Portuguese wording of the schema error texts as a ListResourceBundle.
 * getBundle selects it for the pt_BR locale and places the pt bundle after it in the parent chain,
 * so this table is searched first and pt supplies any key missing here. All 23 keys are present,
 * so lookups through this bundle are answered from this table. The String constants repeat the
 * keys for use in code.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden; lookup, key enumeration and parent fallback come from
 * ListResourceBundle and ResourceBundle.
 */
public class ErrorBundle_pt_BR extends ListResourceBundle {

    /**
     * Returns the shared static array without copying it. ListResourceBundle reads it once into a
     * hash lookup, which rejects null keys or values with NullPointerException, and a repeated key
     * leaves the last value in place.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Pairs each key with its Brazilian text; the order of rows does not matter. ERROR_LOG is a
     * MessageFormat pattern: ("Advertência", 7, 1, "x") yields "Advertência: Linha 7, Coluna 1:
     * x". The number-typed slots 1 and 2 require numeric arguments. The SIMPLETYPE_VALIDATION_NAME
     * value joins two literals and carries newlines, so it prints as multiple lines.
     */
    static final Object[][] contents = {
	{ "SIMPLETYPE_TYPE_BASE",                   "Tipo Básico:" },
	{ "SIMPLETYPE_FACET_MAXINCLUSIVE",          "menor ou igual a:" },
	{ "ERROR_LOG",                              "{0}: Linha {1,number}, Coluna {2,number}: {3}" },
	{ "SIMPLETYPE_FACET_LENGTH",                "tamanho:" },
	{ "SIMPLETYPE_FACET_FRACTION_DIGITS",       "número de dígitos decimais menor ou igual a:" },
	{ "SIMPLETYPE_FACET_MAXEXCLUSIVE",          "menor que:" },
	{ "SIMPLETYPE_FACET_TOTAL_DIGITS",          "número de dígitos menor ou igual a:" },
	{ "SIMPLETYPE_VALIDATION_NAME", "O valor deve ser um Nome XML válido. O primeiro caractere deve ser uma letra, um sublinhado ou um ponto-e-vírgula. \n"
                              + " Em seguida, deve vir qualquer número de letras, dígitos ou ponto de caracteres, traço, sublinhado e ponto-e-vírgula.\n " },
	{ "SIMPLETYPE_FACET_MINLENGTH",             "tamanho mínimo:" },
	{ "SIMPLETYPE_TYPE_PRIMITIVE",              "Tipo Primitivo:" },
	{ "SIMPLETYPE_FACET_MININCLUSIVE",          "maior ou igual a:" },
	{ "SIMPLETYPE_VALIDATION_UNION_TYPES",      "O valor deve ser um dos seguintes tipos:" },
	{ "SIMPLETYPE_FACET_MINEXCLUSIVE",          "maior que:" },
	{ "SIMPLETYPE_VALIDATION_TYPE",             "O valor deve ser do seguinte tipo:" },
	{ "ERROR_LOG_ERROR",                        "Erro" },
	{ "SIMPLETYPE_FACET_ENUMERATION",           "correspondente a um dos seguintes tipos:" },
	{ "ERROR_LOG_WARNING",                      "Advertência" },
	{ "SIMPLETYPE_FACET_MAXLENGTH",             "tamanho máximo:" },
	{ "SIMPLETYPE_FACET_PATTERN",               "correspondente ao padrão:" },
	{ "SIMPLETYPE_VALIDATION_FACETS",           "Com as seguintes restrições:" },
	{ "SIMPLETYPE_TYPE_NAME",                   "Nome do Tipo:" },
	{ "ERROR_LOG_FATAL_ERROR",                  "Erro Fatal" },
  	{ "SIMPLETYPE_TYPE_ANONYMOUS",              "anônimo" },
    };

    /**
     * Each constant's value is identical to its name and to a key in contents, one constant per
     * row for all 23 rows, so code can write SIMPLETYPE_TYPE_BASE instead of the quoted key.
     */
    public static final String SIMPLETYPE_TYPE_BASE = "SIMPLETYPE_TYPE_BASE";
    public static final String SIMPLETYPE_FACET_MAXINCLUSIVE = "SIMPLETYPE_FACET_MAXINCLUSIVE";
    /**
     * Names the line template whose slots 1 and 2 expect numbers.
     */
    public static final String ERROR_LOG = "ERROR_LOG";
    public static final String SIMPLETYPE_FACET_LENGTH = "SIMPLETYPE_FACET_LENGTH";
    public static final String SIMPLETYPE_FACET_FRACTION_DIGITS = "SIMPLETYPE_FACET_FRACTION_DIGITS";
    public static final String SIMPLETYPE_FACET_MAXEXCLUSIVE = "SIMPLETYPE_FACET_MAXEXCLUSIVE";
    public static final String SIMPLETYPE_FACET_TOTAL_DIGITS = "SIMPLETYPE_FACET_TOTAL_DIGITS";
    /**
     * Names the multi-line explanation of valid XML names.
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
     * This is the final key, matching the last row of contents.
     */
    public static final String SIMPLETYPE_TYPE_ANONYMOUS = "SIMPLETYPE_TYPE_ANONYMOUS";
}

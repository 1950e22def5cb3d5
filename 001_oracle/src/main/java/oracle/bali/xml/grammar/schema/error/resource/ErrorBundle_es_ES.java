package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

public class ErrorBundle_es_ES extends ListResourceBundle
{
  /**
   * Rows mirror ErrorBundle_es exactly. An edit to one table that is not copied to the other makes
   * Spain-Spanish and generic Spanish text differ.
   */
  static final Object[][] contents = {
    { "SIMPLETYPE_TYPE_BASE", "Tipo Base:" },
    { "SIMPLETYPE_FACET_MAXINCLUSIVE", "menor o igual que:" },
    { "ERROR_LOG", "{0}: L\u00EDnea {1,number}, Columna {2,number}: {3}" },
    { "SIMPLETYPE_FACET_LENGTH", "longitud:" },
    { "SIMPLETYPE_FACET_FRACTION_DIGITS", "n\u00FAmero de d\u00EDgitos decimales menor o igual que:" },
    { "SIMPLETYPE_FACET_MAXEXCLUSIVE", "menor que:" },
    { "SIMPLETYPE_FACET_TOTAL_DIGITS", "n\u00FAmero de d\u00EDgitos menor o igual que:" },
    { "SIMPLETYPE_VALIDATION_NAME", "El valor debe ser un nombre XML v\u00E1lido. El primer car\u00E1cter debe ser una letra, un subrayado o un punto y coma.\n Puede estar seguido de cualquier cantidad de letras, d\u00EDgitos o caracteres como punto, gui\u00F3n, subrayado y punto y coma.\n " },
    { "SIMPLETYPE_FACET_MINLENGTH", "longitud m\u00EDnima:" },
    { "SIMPLETYPE_TYPE_PRIMITIVE", "Tipo Primitivo:" },
    { "SIMPLETYPE_FACET_MININCLUSIVE", "mayor o igual que:" },
    { "SIMPLETYPE_VALIDATION_UNION_TYPES", "El valor debe ser uno de los siguientes tipos:" },
    { "SIMPLETYPE_FACET_MINEXCLUSIVE", "mayor que:" },
    { "SIMPLETYPE_VALIDATION_TYPE", "El valor debe ser del siguiente tipo:" },
    { "ERROR_LOG_ERROR", "Error" },
    { "SIMPLETYPE_FACET_ENUMERATION", "que coincida con uno de los siguientes:" },
    { "ERROR_LOG_WARNING", "Advertencia" },
    { "SIMPLETYPE_FACET_MAXLENGTH", "longitud m\u00E1xima:" },
    { "SIMPLETYPE_FACET_PATTERN", "que coincida con el patr\u00F3n:" },
    { "SIMPLETYPE_VALIDATION_FACETS", "Con las siguientes restricciones:" },
    { "SIMPLETYPE_TYPE_NAME", "Nombre de Tipo:" },
    { "ERROR_LOG_FATAL_ERROR", "Error Fatal" },
    { "SIMPLETYPE_TYPE_ANONYMOUS", "an\u00F3nimo" }
  };
  /**
   * Returns the static table directly; the base class turns it into its key lookup map.
   */
  public Object[][] getContents() { return contents; }

  /**
   * Repeats the keys as inlined constants. Changing a key means updating the table row, this
   * constant and every caller built against it.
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

/*
 * Supplies the Russian texts for schema simple-type descriptions and error-log lines as a
 * java.util.ListResourceBundle, which ResourceBundle.getBundle picks for locales whose language is
 * ru. ListResourceBundle calls getContents on first lookup and copies each key/value row into its
 * own map, so row order does not matter and a repeated key keeps its last value. Keys missing here
 * go to the parent bundle, and if no bundle in the chain has a key, getString throws
 * MissingResourceException.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

public class ErrorBundle_ru extends ListResourceBundle {
    /**
     * Returns the shared static array itself, not a copy. A null key or value in any row makes
     * ListResourceBundle throw NullPointerException while it builds its lookup map.
     */
    public Object[][] getContents() {
      return contents;
    }

    /**
     * Each row is a two-element array holding the key and then the localized String. The compiler
     * joins the two literals of the SIMPLETYPE_VALIDATION_NAME text into one value, and both lines
     * of that value end in a newline followed by a space.
     */
    static final Object[][] contents = {
        { "SIMPLETYPE_TYPE_BASE",
          "Базовый тип:" },
        { "SIMPLETYPE_FACET_MAXINCLUSIVE",
          "меньше или равно:" },
        { "ERROR_LOG",
          "{0}: Строка {1,number}, столбец {2,number}: {3}" },
        { "SIMPLETYPE_FACET_LENGTH",
          "длина:" },
        { "SIMPLETYPE_FACET_FRACTION_DIGITS",
          "число десятичных цифр меньше или равно:" },
        { "SIMPLETYPE_FACET_MAXEXCLUSIVE",
          "меньше:" },
        { "SIMPLETYPE_FACET_TOTAL_DIGITS",
          "число цифр меньше или равно:" },
        { "SIMPLETYPE_VALIDATION_NAME",
          "Значение должно быть допустимым именем XML.  " +
          "Первый символ должен быть буквой, символом нижнего подчеркивания или точкой с запятой.\n " +
          "Затем может следовать произвольное число букв, цифр и символов 'точка', 'тире', 'подчеркивание' и 'точка с запятой'.\n " },
        { "SIMPLETYPE_FACET_MINLENGTH",
          "минимальная длина:" },
        { "SIMPLETYPE_TYPE_PRIMITIVE",
          "Примитивный тип:" },
        { "SIMPLETYPE_FACET_MININCLUSIVE",
          "больше или равно:" },
        { "SIMPLETYPE_VALIDATION_UNION_TYPES",
          "Значение должно иметь один из следующих типов:" },
        { "SIMPLETYPE_FACET_MINEXCLUSIVE",
          "больше:" },
        { "SIMPLETYPE_VALIDATION_TYPE",
          "Значение должно иметь следующий тип:" },
        { "ERROR_LOG_ERROR",
          "Ошибка" },
        { "SIMPLETYPE_FACET_ENUMERATION",
          "соответствие одному из следующих условий:" },
        { "ERROR_LOG_WARNING",
          "Предупреждение" },
        { "SIMPLETYPE_FACET_MAXLENGTH",
          "максимальная длина:" },
        { "SIMPLETYPE_FACET_PATTERN",
          "соответствие шаблону:" },
        { "SIMPLETYPE_VALIDATION_FACETS",
          "Со следующими ограничениями:" },
        { "SIMPLETYPE_TYPE_NAME",
          "Имя типа:" },
        { "ERROR_LOG_FATAL_ERROR",
          "Неустранимая ошибка" },
        { "SIMPLETYPE_TYPE_ANONYMOUS",
          "Анонимный" }
    };

    /**
     * Each constant's value is exactly its own name and equals one row key above, so callers can
     * pass these constants to getString. If a value and its row key drift apart, the lookup falls
     * through to the parent bundle.
     */
    public static final String SIMPLETYPE_TYPE_BASE                = "SIMPLETYPE_TYPE_BASE";
    public static final String SIMPLETYPE_FACET_MAXINCLUSIVE       = "SIMPLETYPE_FACET_MAXINCLUSIVE";
    /**
     * The ERROR_LOG text uses java.text.MessageFormat syntax: {0} and {3} insert arguments as
     * text, and {1,number} and {2,number} format them as numbers. For example, arguments
     * ("Ошибка", 12, 7, "x") give "Ошибка: Строка 12, столбец 7: x".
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

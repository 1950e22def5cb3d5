/*
 * Supplies Korean texts for schema validation messages through ListResourceBundle: a static
 * key-to-translation table that ResourceBundle lookups read via getContents, and public String
 * constants whose values equal the table's keys. Entries cover facet and type labels, a rule for
 * valid XML names, three severity words and the pattern for a logged error line.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle locates this class by base name plus the locale suffix and builds it
 * through the implicit public no-argument constructor, so both the class name and that constructor
 * must stay.
 */
public class ErrorBundle_ko extends ListResourceBundle
{
    /**
     * Returns a two-dimensional Object array that contains 
     * the contents of the bundle.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array, not a copy; ListResourceBundle reads it to build its
        // lookup, rejecting a null key or value with NullPointerException, and keys absent here
        // are resolved through the parent bundle.
        return contents;
    }

    /**
     * Array that contains the Korean translations of the
     * validation error messages.  Each entry consists of
     * the following:
     * 
     *      Key             The message's key.
     * 
     *      Translation     The message's translation.
     */
    static final Object[][] contents = 
    {
        { "SIMPLETYPE_TYPE_BASE",              "기본 유형:" },
        { "SIMPLETYPE_FACET_MAXINCLUSIVE",     "이하:" },
        { "ERROR_LOG",                         "{0}: 행 {1,number}, 열 {2,number}: {3}" },
        { "SIMPLETYPE_FACET_LENGTH",           "길이:" },
        { "SIMPLETYPE_FACET_FRACTION_DIGITS",  "이하인 십진수 숫자 개수:" },
        { "SIMPLETYPE_FACET_MAXEXCLUSIVE",     "미만:" },
        { "SIMPLETYPE_FACET_TOTAL_DIGITS",     "이하인 숫자 개수:" },
        { "SIMPLETYPE_VALIDATION_NAME",        "값은 적합한 XML 이름이어야 합니다. 첫 글자는 문자, 밑줄 또는 세미콜론이어야 합니다.\n 그 다음에는 원하는 수의 문자, 숫자 또는 마침표, 대시, 밑줄 및 세미콜론이 올 수 있습니다.\n " },
        { "SIMPLETYPE_FACET_MINLENGTH",        "최소 길이:" },
        { "SIMPLETYPE_TYPE_PRIMITIVE",         "원시 유형:" },
        { "SIMPLETYPE_FACET_MININCLUSIVE",     "이상:" },
        { "SIMPLETYPE_VALIDATION_UNION_TYPES", "값은 다음 유형 중 하나여야 합니다." },
        { "SIMPLETYPE_FACET_MINEXCLUSIVE",     "초과:" },
        { "SIMPLETYPE_VALIDATION_TYPE",        "값은 다음 유형이어야 합니다." },
        { "ERROR_LOG_ERROR",                   "오류" }, 
        { "SIMPLETYPE_FACET_ENUMERATION",      "다음 중 하나 일치:" },
        { "ERROR_LOG_WARNING",                 "경고" },
        { "SIMPLETYPE_FACET_MAXLENGTH",        "최대 길이:" },
        { "SIMPLETYPE_FACET_PATTERN",          "패턴 일치:" },
        { "SIMPLETYPE_VALIDATION_FACETS",      "다음 제약 조건 포함:" },
        { "SIMPLETYPE_TYPE_NAME",              "유형 이름:" },
        { "ERROR_LOG_FATAL_ERROR",             "치명적 오류" },
        { "SIMPLETYPE_TYPE_ANONYMOUS",         "익명" },
    };

    /**
     * Each constant's value equals its name and a table key, so renaming a key means editing both
     * places; being compile-time constants, they are inlined into callers, which need recompiling
     * after a change.
     */
    public static final String SIMPLETYPE_TYPE_BASE =
        "SIMPLETYPE_TYPE_BASE";

    public static final String SIMPLETYPE_FACET_MAXINCLUSIVE = 
        "SIMPLETYPE_FACET_MAXINCLUSIVE";

    /**
     * ERROR_LOG is a MessageFormat pattern of four arguments: {1,number} and {2,number} print the
     * row and column as numbers, so 1234 may gain a grouping separator, while {0} and {3} are
     * inserted as plain text.
     */
    public static final String ERROR_LOG = 
        "ERROR_LOG";

    public static final String SIMPLETYPE_FACET_LENGTH = 
        "SIMPLETYPE_FACET_LENGTH";

    public static final String  SIMPLETYPE_FACET_FRACTION_DIGITS = 
        "SIMPLETYPE_FACET_FRACTION_DIGITS";

    public static final String SIMPLETYPE_FACET_MAXEXCLUSIVE = 
        "SIMPLETYPE_FACET_MAXEXCLUSIVE";

    public static final String  SIMPLETYPE_FACET_TOTAL_DIGITS = 
        "SIMPLETYPE_FACET_TOTAL_DIGITS";

    /**
     * This message holds embedded line breaks and ends with a newline and a space, so it spans
     * several lines wherever it is shown.
     */
    public static final String SIMPLETYPE_VALIDATION_NAME = 
        "SIMPLETYPE_VALIDATION_NAME";

    public static final String  SIMPLETYPE_FACET_MINLENGTH = 
        "SIMPLETYPE_FACET_MINLENGTH";

    public static final String SIMPLETYPE_TYPE_PRIMITIVE = 
        "SIMPLETYPE_TYPE_PRIMITIVE";

    public static final String SIMPLETYPE_FACET_MININCLUSIVE =
        "SIMPLETYPE_FACET_MININCLUSIVE";

    public static final String  SIMPLETYPE_VALIDATION_UNION_TYPES = 
        "SIMPLETYPE_VALIDATION_UNION_TYPES";

    public static final String  SIMPLETYPE_FACET_MINEXCLUSIVE = 
        "SIMPLETYPE_FACET_MINEXCLUSIVE";

    public static final String  SIMPLETYPE_VALIDATION_TYPE = 
        "SIMPLETYPE_VALIDATION_TYPE";

    public static final String  ERROR_LOG_ERROR = 
        "ERROR_LOG_ERROR";

    public static final String SIMPLETYPE_FACET_ENUMERATION =
        "SIMPLETYPE_FACET_ENUMERATION";

    public static final String  ERROR_LOG_WARNING = 
        "ERROR_LOG_WARNING";

    public static final String  SIMPLETYPE_FACET_MAXLENGTH = 
        "SIMPLETYPE_FACET_MAXLENGTH";

    public static final String  SIMPLETYPE_FACET_PATTERN = 
        "SIMPLETYPE_FACET_PATTERN";

    public static final String  SIMPLETYPE_VALIDATION_FACETS = 
        "SIMPLETYPE_VALIDATION_FACETS";

    public static final String SIMPLETYPE_TYPE_NAME = 
        "SIMPLETYPE_TYPE_NAME";

    public static final String  ERROR_LOG_FATAL_ERROR = 
        "ERROR_LOG_FATAL_ERROR";

    public static final String  SIMPLETYPE_TYPE_ANONYMOUS =
        "SIMPLETYPE_TYPE_ANONYMOUS";
}

/*
 * Supplies Korean message patterns for XML validation errors and warnings through the standard
 * ListResourceBundle mechanism. It uses the same keys and placeholder numbering as the Japanese
 * bundle, so one set of caller arguments fills either language. getContents passes the static
 * contents array to the base class, which resolves lookups from it. The public string constants
 * repeat every key so callers can name a message by constant rather than by literal text.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * Korean resources for XML validator.
 */
      public class ValidatorBundle_ko extends ListResourceBundle
      {
        /**
         * Invoked by ListResourceBundle to build its key table the first time the bundle is used.
         * The shared static array is returned directly rather than copied.
         */
        public Object[][] getContents()
        {
          return contents;
        }

        /**
         * Rows are {key, pattern} pairs, and the placeholders are numbered by argument position.
         * ERROR_TOO_FEW with arguments ("item", 3) reads "item 요소는 상위에서 적어도 3회 나타나야 합니다."
         * WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE uses only {1}, so the element name must still be
         * the second argument. Any key absent from this array is looked up in the parent bundle,
         * and MissingResourceException is thrown if no bundle defines it.
         */
        static final Object[][] contents =
        {
         {"ERROR_TOO_FEW",
          "{0} 요소는 상위에서 적어도 {1}회 나타나야 합니다."},
        {"ERROR_ELEMENT_SIMPLE_TYPE_ANON",
        "{0} 요소의 값은 예상한 유형이 아닙니다."},
        {"ERROR_ELEMENT_UNKNOWN",
         "{0} 요소가 {1} 상위에서 정의되지 않았습니다."},
        {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON",
         "{0} 속성값은 예상한 유형이 아닙니다."},
        {"WARNING_GRAMMAR_UNAVAILABLE",
         "{0} 네임스페이스에 사용 가능한 문법이 없습니다. {1} 요소의 내용을 검증할 수 없습니다."},
        {"ERROR_ATTRIBUTE_FIXED",
         "{0} 속성에는 고정 값이 있어야 함: {1}"},
        {"ERROR_UNIQUE_IN_FILE",
         "중복 ID \"{0}\" 값은 문서 내에서 고유해야 합니다."},
        {"WARNING_ATTRIBUTE_TYPE_NULL",
        "{1} 요소의 {0} 속성은 문법에서 정의되었지만 널 유형을 가지고 있습니다."},
        {"WARNING_ELEMENT_TYPE_NULL",
        "{0} 요소는 문법에서 정의되었지만 널 유형을 가지고 있습니다."},
        {"ERROR_ELEMENT_FIXED",
        "{0} 요소에는 고정 값이 있어야 함: {1}"},
        {"ERROR_SEQUENCE",
         "상위 {1}에서 {0} 요소의 순서가 잘못되었습니다."},
        {"ERROR_ATTRIBUTE_MISSING",
              "필수 속성 {0}이(가) {1} 요소에서 누락되었습니다."},
        {"ERROR_ELEMENT_RESTRICTED",
         "{0} 요소는 상위 {1}에서 허용되지 않습니다."},
        {"ERROR_TOO_MANY",
         "{0} 요소가 상위에서 {1}회 이상 허용되지 않았습니다."},
        {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE",
         "없는 네임스페이스에 사용 가능한 문법이 없습니다. {1} 요소의 내용을 검증할 수 없습니다."},
        {"ERROR_ELEMENT_UNEXPECTED",
        "{0} 요소는 필요하지 않습니다."},
        {"WARNING_ATTRIBUTE_UNKNOWN",
         "{0} 속성은 {1} 요소에서 정의되지 않았습니다."},
        {"ERROR_CHARACTER_DATA_NOT_ALLOWED",
         "문자 데이터는 {0} 요소에서 허용되지 않습니다."},
        {"ERROR_ATTRIBUTE_SIMPLE_TYPE",
        "{0} 속성값은 {1} 유형이 아닙니다."},
        {"ERROR_ATTRIBUTE_UNKNOWN",
         "{0} 속성은 {1} 요소에서 정의되지 않았습니다."},
        {"ERROR_UNBOUND_IDREF",
         "{0}은(는) 문서에서 정의된 ID에 대해 적합한 참조가 아닙니다."},
        {"ERROR_ELEMENT_SIMPLE_TYPE",
        "{0} 요소의 값은 {1} 유형이 아닙니다."},
        {"ERROR_ELEMENT_MISSING_UNSPECIFIED",
         "필수 하위가 {0} 요소에서 누락되었습니다."},
        {"ERROR_ELEMENT_MISSING",
        "필수 하위 {0}이(가) {1} 요소에서 누락되었습니다."}
        };

        /**
         * Every constant's value is identical to its name and to a key in contents. A key changed
         * in only one of the two places stops resolving for that message.
         */
        public static final String ERROR_TOO_FEW = "ERROR_TOO_FEW";
public static final String ERROR_ELEMENT_SIMPLE_TYPE_ANON = "ERROR_ELEMENT_SIMPLE_TYPE_ANON";
public static final String ERROR_ELEMENT_UNKNOWN = "ERROR_ELEMENT_UNKNOWN";
public static final String ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON = "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON";
public static final String WARNING_GRAMMAR_UNAVAILABLE = "WARNING_GRAMMAR_UNAVAILABLE";
public static final String ERROR_ATTRIBUTE_FIXED = "ERROR_ATTRIBUTE_FIXED";
public static final String ERROR_UNIQUE_IN_FILE = "ERROR_UNIQUE_IN_FILE";
public static final String WARNING_ATTRIBUTE_TYPE_NULL = "WARNING_ATTRIBUTE_TYPE_NULL";
public static final String WARNING_ELEMENT_TYPE_NULL = "WARNING_ELEMENT_TYPE_NULL";
public static final String ERROR_ELEMENT_FIXED = "ERROR_ELEMENT_FIXED";
public static final String ERROR_SEQUENCE = "ERROR_SEQUENCE";
public static final String ERROR_ATTRIBUTE_MISSING = "ERROR_ATTRIBUTE_MISSING";
public static final String ERROR_ELEMENT_RESTRICTED = "ERROR_ELEMENT_RESTRICTED";
public static final String ERROR_TOO_MANY = "ERROR_TOO_MANY";
public static final String WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE = "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE";
public static final String ERROR_ELEMENT_UNEXPECTED = "ERROR_ELEMENT_UNEXPECTED";
public static final String WARNING_ATTRIBUTE_UNKNOWN = "WARNING_ATTRIBUTE_UNKNOWN";
public static final String ERROR_CHARACTER_DATA_NOT_ALLOWED = "ERROR_CHARACTER_DATA_NOT_ALLOWED";
public static final String ERROR_ATTRIBUTE_SIMPLE_TYPE = "ERROR_ATTRIBUTE_SIMPLE_TYPE";
public static final String ERROR_ATTRIBUTE_UNKNOWN = "ERROR_ATTRIBUTE_UNKNOWN";
public static final String ERROR_UNBOUND_IDREF = "ERROR_UNBOUND_IDREF";
public static final String ERROR_ELEMENT_SIMPLE_TYPE = "ERROR_ELEMENT_SIMPLE_TYPE";
public static final String ERROR_ELEMENT_MISSING_UNSPECIFIED = "ERROR_ELEMENT_MISSING_UNSPECIFIED";
public static final String ERROR_ELEMENT_MISSING = "ERROR_ELEMENT_MISSING";
}

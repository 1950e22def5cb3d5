/*
 * Supplies Japanese message patterns for XML validation errors and warnings through the standard
 * ListResourceBundle mechanism. The static contents array pairs each key with a pattern whose {0}
 * and {1} placeholders receive values such as element, attribute or namespace names. getContents
 * hands that array to the base class, which builds its key lookup from it. The public string
 * constants repeat each key so callers can refer to a message by constant instead of by literal.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * Japanese resources for XML validator.
 */
      public class ValidatorBundle_ja extends ListResourceBundle
      {
        /**
         * ListResourceBundle calls this when the bundle is first queried and indexes every
         * key/value row of the returned array; the static array itself is returned, not a copy.
         */
        public Object[][] getContents()
        {
          return contents;
        }

        /**
         * Each row is {key, pattern}. A key missing here makes ResourceBundle fall back to the
         * parent bundle and, if none has it, throw MissingResourceException. Placeholder numbers
         * follow the caller's argument order, not the word order: in ERROR_ATTRIBUTE_MISSING, {1}
         * (the element) appears before {0} (the attribute). Arguments ("id", "item") therefore
         * produce a message saying element item lacks the required attribute id.
         */
        static final Object[][] contents =
        {
         {"ERROR_TOO_FEW",
          "要素{0}は、親で少なくとも{1}回発生する必要があります"},
        {"ERROR_ELEMENT_SIMPLE_TYPE_ANON",
        "要素{0}の値は予測された型ではありません"},
        {"ERROR_ELEMENT_UNKNOWN",
         "要素{0}は親{1}に定義されていません"},
        {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON",
         "属性{0}の値は予測された型ではありません"},
        {"WARNING_GRAMMAR_UNAVAILABLE",
         "ネームスペース{0}には使用できる構文がないため、要素{1}の内容を検証できません"},
        {"ERROR_ATTRIBUTE_FIXED",
         "属性{0}には固定値が必要です: {1}"},
        {"ERROR_UNIQUE_IN_FILE",
         "重複ID\"{0}\"、値はドキュメント内で一意である必要があります。"},
        {"WARNING_ATTRIBUTE_TYPE_NULL",
        "要素{1}の属性{0}が構文で定義されていますが、NULL型があります"},
        {"WARNING_ELEMENT_TYPE_NULL",
        "要素{0}が構文で定義されていますが、NULL型があります"},
        {"ERROR_ELEMENT_FIXED",
        "要素{0}には固定値が必要です: {1}"},
        {"ERROR_SEQUENCE",
         "要素{0}は、親{1}で順序外です"},
        {"ERROR_ATTRIBUTE_MISSING",
              "要素{1}には必須属性{0}がありません"},
        {"ERROR_ELEMENT_RESTRICTED",
         "要素{0}は親{1}で使用できません"},
        {"ERROR_TOO_MANY",
         "要素{0}は、親で{1}回より多く使用できません"},
        {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE",
         "存在しないネームスペースには使用できる構文がないため、要素{1}の内容を検証できません"},
        {"ERROR_ELEMENT_UNEXPECTED",
        "予測しない要素{0}です"},
        {"WARNING_ATTRIBUTE_UNKNOWN",
         "属性{0}は要素{1}に定義されていません"},
        {"ERROR_CHARACTER_DATA_NOT_ALLOWED",
         "文字データは要素{0}では使用できません"},
        {"ERROR_ATTRIBUTE_SIMPLE_TYPE",
        "属性{0}の値は{1}型ではありません"},
        {"ERROR_ATTRIBUTE_UNKNOWN",
         "属性{0}は要素{1}に定義されていません"},
        {"ERROR_UNBOUND_IDREF",
         "{0}はドキュメントで定義されたIDに有効な参照ではありません。"},
        {"ERROR_ELEMENT_SIMPLE_TYPE",
        "要素{0}の値は{1}型ではありません"},
        {"ERROR_ELEMENT_MISSING_UNSPECIFIED",
         "要素{0}には必須の子がありません"},
        {"ERROR_ELEMENT_MISSING",
        "要素{1}には必須の子{0}がありません"}
        };

        /**
         * Each constant's value equals its own name and a key in contents. Renaming a key in only
         * one place breaks lookups for that message.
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

/*
 * Supplies Arabic message templates for XML validation errors and warnings through the standard
 * ResourceBundle lookup. getContents hands back the contents table of key and template pairs. The
 * String constants name the same keys, so callers can ask for a message without spelling the key
 * by hand. Each template holds {0} and {1} positional placeholders, which a formatter fills with
 * element, attribute, namespace or type names.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * The _ar suffix is what lets ResourceBundle.getBundle pick this class for an Arabic locale. Any
 * key not found here is looked up along the bundle's parent chain.
 */
public class ValidatorBundle_ar extends ListResourceBundle
{
    /**
     * Returns the shared static table itself, not a copy, so anything that writes into the
     * returned array changes what later lookups see.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * Each row is a key followed by its template, and a null key or value makes the bundle fail
     * when it first builds its lookup map. WARNING_ATTRIBUTE_UNKNOWN and ERROR_ATTRIBUTE_UNKNOWN
     * carry identical text, so the key a caller picks, not the wording, decides whether the same
     * situation reads as a warning or an error.
     */
    static final Object[][] contents =
    { { "ERROR_TOO_FEW", "يجب أن يحدث العنصر {0} في العنصر الرئيسي {1} مرة (مرات) على الأقل" },
      { "ERROR_ELEMENT_SIMPLE_TYPE_ANON", "قيمة العنصر {0} ليست من النوع المتوقع" },
      { "ERROR_ELEMENT_UNKNOWN", "لم يتم تعريف العنصر {0} في العنصر الرئيسي {1}" },
      { "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON", "قيمة السمة {0} ليست من النوع المتوقع" },
      { "WARNING_GRAMMAR_UNAVAILABLE",  "لا يوجد تدقيق نحوي متاح لـ  namespace {0}، لا يمكن تدقيق محتويات العنصر {1}" },
      { "ERROR_ATTRIBUTE_FIXED", "يجب أن تحتوي السمة {0} على قيمة ثابتة: {1}" },
      { "ERROR_UNIQUE_IN_FILE", "معرف مكرر \"{0}\"، يجب أن تكون القيمة فريدة داخل المستند" },
      { "WARNING_ATTRIBUTE_TYPE_NULL", "تم تعريف السمة {0} في العنصر {1} في التدقيق النحوي نحوي ولكنها تشتمل على نوع خالٍ" },
      { "WARNING_ELEMENT_TYPE_NULL", "تم تعريف العنصر {0} في التدقيق النحوي ولكنه نه يشتمل على نوع خالٍ" },
      { "ERROR_ELEMENT_FIXED", "يجب أن يحتوي العنصر {0} على قيمة ثابتة: {1}" },
      { "ERROR_SEQUENCE", "العنصر {0} يقع خارج تسلسل العنصر الرئيسي {1}" },
      { "ERROR_ATTRIBUTE_MISSING", "السمة المطلوبة {0} مفقودة من العنصر {1}" },
      { "ERROR_ELEMENT_RESTRICTED", "العنصر {0} غير مسموح به في العنصر الرئيسي {1}" },
      { "ERROR_TOO_MANY", "العنصر {0} غير مسموح به في العنصر الرئيسي لمدة تتجاوز {1} مرة (مرات)" },
      { "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE", "لا يوجد تدقيق نحوي متاح لمساحة الاسم namespace غير الظاهرة، لا يمكن تدقيق محتويات العنصر {1}" },
      { "ERROR_ELEMENT_UNEXPECTED", "العنصر {0} غير متوقع" },
      { "WARNING_ATTRIBUTE_UNKNOWN", "لم يتم تعريف السمة {0} في العنصر {1}" },
      { "ERROR_CHARACTER_DATA_NOT_ALLOWED", "غير مسموح ببيانات الأحرف في العنصر {0}" },
      { "ERROR_ATTRIBUTE_SIMPLE_TYPE", "قيمة السمة {0} ليست من النوع {1}" },
      { "ERROR_ATTRIBUTE_UNKNOWN", "لم يتم تعريف السمة {0} في العنصر {1}" },
      { "ERROR_UNBOUND_IDREF", "لا يعتبر {0} مرجعًا صالحًا لمعرف تم تعريفه في المستند" },
      { "ERROR_ELEMENT_SIMPLE_TYPE", "قيمة العنصر {0} ليست من النوع {1}" },
      { "ERROR_ELEMENT_MISSING_UNSPECIFIED", "العنصر الفرعي المطلوب مفقود من العنصر {0}" },
      { "ERROR_ELEMENT_MISSING", "العنصر الفرعي المطلوب {0} مفقود من العنصر {1}" }
    };

    /**
     * Each constant's value equals its own name and matches exactly one row key in contents, 24 in
     * all. If a key in the table is renamed without its constant, getString throws
     * MissingResourceException for that constant unless a parent bundle still holds the old key.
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
    /**
     * This template uses only {1}, so the caller must still put the element name in the second
     * argument. For example, arguments (null, "root") produce a message that names only root.
     */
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

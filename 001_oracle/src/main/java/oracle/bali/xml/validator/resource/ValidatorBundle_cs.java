/*
 * Supplies Czech message templates for XML validation problems via ListResourceBundle. getContents
 * exposes the contents table of key and template pairs, and the public constants repeat those keys
 * as compile-time names. A caller picks a key, gets its template for the Czech locale, and fills
 * the {0} and {1} slots positionally with the names involved in the problem.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class from its _cs suffix when the requested locale is
 * Czech. Keys absent here resolve through the parent bundle chain instead.
 */
public class ValidatorBundle_cs extends ListResourceBundle
{
    /**
     * Hands out the static array directly, so callers must treat it as read-only or every later
     * lookup sees their edits.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * Rows pair a key with its Czech template, and no key or value may be null, or loading the
     * bundle fails. Both attribute-unknown keys map to the same sentence, so severity comes only
     * from which key the validator chooses.
     */
    static final Object[][] contents =
    { { "ERROR_TOO_FEW", "Prvek {0} se musí v nadřízeném objektu objevovat alespoň ve {1} výskytech" },
      { "ERROR_ELEMENT_SIMPLE_TYPE_ANON", "Hodnota prvku {0} není očekávaného typu" },
      { "ERROR_ELEMENT_UNKNOWN", "Prvek {0} není definován v nadřízeném objektu {1}" },
      { "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON", "Hodnota atributu {0} není očekávaného typu" },
      { "WARNING_GRAMMAR_UNAVAILABLE", "Není k dispozici žádná gramatika pro prostor názvů {0}, nelze ověřit platnost obsahu prvku {1}" },
      { "ERROR_ATTRIBUTE_FIXED", "Atribut {0} musí mít pevnou hodnotu: {1}" },
      { "ERROR_UNIQUE_IN_FILE", "Duplicitní id \"{0}\", hodnota musí být v dokumentu jedinečná" },
      { "WARNING_ATTRIBUTE_TYPE_NULL", "Atribut {0} prvku {1} je definován v gramatice, má však typ null" },
      { "WARNING_ELEMENT_TYPE_NULL", "Prvek {0} je definován v gramatice, má však typ null" },
      { "ERROR_ELEMENT_FIXED", "Prvek {0} musí mít pevnou hodnotu: {1}" },
      { "ERROR_SEQUENCE", "Prvek {0} je mimo sekvenci v nadřízeném objektu {1}" },
      { "ERROR_ATTRIBUTE_MISSING", "Chybí požadovaný atribut {0} v prvku {1}" },
      { "ERROR_ELEMENT_RESTRICTED", "Prvek {0} není povolen v nadřízeném objektu {1}" },
      { "ERROR_TOO_MANY", "Prvek {0} není v nadřízeném objektu povolen ve více než {1} výskytech" },
      { "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE", "Není k dispozici žádná gramatika pro chybějící prostor názvů, nelze ověřit platnost obsahu prvku {1}" },
      { "ERROR_ELEMENT_UNEXPECTED", "Prvek {0} nebyl očekáván" },
      { "WARNING_ATTRIBUTE_UNKNOWN", "Atribute {0} nebyl definován pro prvek {1}" },
      { "ERROR_CHARACTER_DATA_NOT_ALLOWED", "Znaková data nejsou povolena v prvku {0}" },
      { "ERROR_ATTRIBUTE_SIMPLE_TYPE", "Hodnota atributu {0} není typu {1}" },
      { "ERROR_ATTRIBUTE_UNKNOWN", "Atribute {0} nebyl definován pro prvek {1}" },
      { "ERROR_UNBOUND_IDREF", "{0} není platný odkaz na id definované v dokumentu" },
      { "ERROR_ELEMENT_SIMPLE_TYPE", "Hodnota prvku {0} není typu {1}" },
      { "ERROR_ELEMENT_MISSING_UNSPECIFIED", "Chybí požadovaný podřízený objekt v prvku {0}" },
      { "ERROR_ELEMENT_MISSING", "Chybí požadovaný podřízený objekt {0} v prvku {1}" }
    };

    /**
     * The 24 constants each hold a string equal to their own name, one per row key above. Keeping
     * the two in step matters, because a constant with no matching row makes getString throw
     * MissingResourceException when no parent supplies the key.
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
    /**
     * Worked example: with arguments ("item", 3), this template becomes "Prvek item není v
     * nadřízeném objektu povolen ve více než 3 výskytech", so the second argument must be the
     * count limit, not a parent name.
     */
    public static final String ERROR_TOO_MANY = "ERROR_TOO_MANY";
    /**
     * The matching template never reads {0}, only {1}, so the element name still has to travel as
     * the second argument. For example, (null, "root") names root alone.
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

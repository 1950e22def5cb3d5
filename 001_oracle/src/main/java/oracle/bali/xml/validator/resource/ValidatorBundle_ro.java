/*
 * Supplies Romanian texts for the validator's error and warning messages as a ListResourceBundle
 * that getBundle selects for ro locales. Lookups answer getString from the pairs in getContents.
 * Keys missing here go to a parent bundle, if any, and otherwise raise MissingResourceException.
 * Texts carry MessageFormat-style {0} and {1} slots, and the String constants mirror the keys.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * No constructor is declared, so the implicit public no-argument one serves getBundle's reflective
 * creation; adding a constructor with parameters would require keeping a no-argument one as well.
 */
public class
  ValidatorBundle_ro extends ListResourceBundle
{
  /**
   * Returns the shared static array, not a copy; each pair must hold a non-null String key and a
   * non-null value, or building the lookup map fails.
   */
  public Object[][]
    getContents()
  {
    return contents;
  }

  /**
   * Example: ERROR_TOO_MANY with "x" and 2 gives "Elementul x nu este permis în părinte de mai
   * mult de 2 ori". WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE uses only {1}, so the element must be
   * the second argument.
   */
  static final Object[][] contents = {
    new Object[]{"ERROR_TOO_FEW", "Elementul {0} trebuie să apară în părinte de cel puţin {1} ori"},
    new Object[]{"ERROR_ELEMENT_SIMPLE_TYPE_ANON", "Valoarea elementului {0} nu este de tipul aşteptat"},
    new Object[]{"ERROR_ELEMENT_UNKNOWN", "Elementul {0} nu este definit în părintele {1}"},
    new Object[]{"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON", "Valoarea atributului {0} nu este de tipul aşteptat"},
    new Object[]{"WARNING_GRAMMAR_UNAVAILABLE", "Nu este disponibilă nici o gramatică pt. spaţiul de nume {0}, conţinutul elementului {1} nu poate fi validat"},
    new Object[]{"ERROR_ATTRIBUTE_FIXED", "Atributul {0} trebuie să aibă o valoare fixă: {1}"},
    new Object[]{"ERROR_UNIQUE_IN_FILE", "ID duplicat, \"{0}\", valoarea trebuie să fie unică în cadrul documentului"},
    new Object[]{"WARNING_ATTRIBUTE_TYPE_NULL", "Atributul {0} pt. elementul {1} este definit în gramatică, dar este de tip nul"},
    new Object[]{"WARNING_ELEMENT_TYPE_NULL", "Elementul {0} este definit în gramatică, dar are tipul nul"},
    new Object[]{"ERROR_ELEMENT_FIXED", "Elementul {0} trebuie să aibă o valoare fixă: {1}"},
    new Object[]{"ERROR_SEQUENCE", "Elementul {0} este în afara secvenţei în părintele {1}"},
    new Object[]{"ERROR_ATTRIBUTE_MISSING", "Atributul obligatoriu {0} lipseşte din elementul {1}"},
    new Object[]{"ERROR_ELEMENT_RESTRICTED", "Elementul {0} nu este permis în părintele {1}"},
    new Object[]{"ERROR_TOO_MANY", "Elementul {0} nu este permis în părinte de mai mult de {1} ori"},
    new Object[]{"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE", "Nu este disponibilă nici o gramatică pt. spaţiul de nume absent, conţinutul elementului {1} nu poate fi validat"},
    new Object[]{"ERROR_ELEMENT_UNEXPECTED", "Elementul {0} nu este aşteptat"},
    new Object[]{"WARNING_ATTRIBUTE_UNKNOWN", "Atributul {0} nu este definit pt. elementul {1}"},
    new Object[]{"ERROR_CHARACTER_DATA_NOT_ALLOWED", "Datele pt. caractere nu sunt permise în elementul {0}"},
    new Object[]{"ERROR_ATTRIBUTE_SIMPLE_TYPE", "Valoarea atributului {0} nu este de tip {1}"},
    new Object[]{"ERROR_ATTRIBUTE_UNKNOWN", "Atributul {0} nu este definit pt. elementul {1}"},
    new Object[]{"ERROR_UNBOUND_IDREF", "{0} nu este o referinţă validă la un ID definit în document"},
    new Object[]{"ERROR_ELEMENT_SIMPLE_TYPE", "Valoarea elementului {0} nu este de tip {1}"},
    new Object[]{"ERROR_ELEMENT_MISSING_UNSPECIFIED", "Fiul obligatoriu lipseşte din elementul {0}"},
    new Object[]{"ERROR_ELEMENT_MISSING", "Fiul obligatoriu {0} lipseşte din elementul {1}"}
  };

  /**
   * Each constant's value equals its own name and one key in contents, letting callers look texts
   * up without string literals; a key and its constant must be renamed together.
   */
  static public final String ERROR_TOO_FEW                           = "ERROR_TOO_FEW";
  static public final String ERROR_ELEMENT_SIMPLE_TYPE_ANON          = "ERROR_ELEMENT_SIMPLE_TYPE_ANON";
  static public final String ERROR_ELEMENT_UNKNOWN                   = "ERROR_ELEMENT_UNKNOWN";
  static public final String ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON        = "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON";
  /**
   * {0} is the namespace and {1} is the element whose content cannot be checked.
   */
  static public final String WARNING_GRAMMAR_UNAVAILABLE             = "WARNING_GRAMMAR_UNAVAILABLE";
  static public final String ERROR_ATTRIBUTE_FIXED                   = "ERROR_ATTRIBUTE_FIXED";
  static public final String ERROR_UNIQUE_IN_FILE                    = "ERROR_UNIQUE_IN_FILE";
  static public final String WARNING_ATTRIBUTE_TYPE_NULL             = "WARNING_ATTRIBUTE_TYPE_NULL";
  static public final String WARNING_ELEMENT_TYPE_NULL               = "WARNING_ELEMENT_TYPE_NULL";
  static public final String ERROR_ELEMENT_FIXED                     = "ERROR_ELEMENT_FIXED";
  static public final String ERROR_SEQUENCE                          = "ERROR_SEQUENCE";
  static public final String ERROR_ATTRIBUTE_MISSING                 = "ERROR_ATTRIBUTE_MISSING";
  static public final String ERROR_ELEMENT_RESTRICTED                = "ERROR_ELEMENT_RESTRICTED";
  static public final String ERROR_TOO_MANY                          = "ERROR_TOO_MANY";
  static public final String WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE   = "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE";
  static public final String ERROR_ELEMENT_UNEXPECTED                = "ERROR_ELEMENT_UNEXPECTED";
  /**
   * This has the same Romanian text as ERROR_ATTRIBUTE_UNKNOWN, so the displayed message does not
   * tell which of the two keys was used.
   */
  static public final String WARNING_ATTRIBUTE_UNKNOWN               = "WARNING_ATTRIBUTE_UNKNOWN";
  static public final String ERROR_CHARACTER_DATA_NOT_ALLOWED        = "ERROR_CHARACTER_DATA_NOT_ALLOWED";
  static public final String ERROR_ATTRIBUTE_SIMPLE_TYPE             = "ERROR_ATTRIBUTE_SIMPLE_TYPE";
  static public final String ERROR_ATTRIBUTE_UNKNOWN                 = "ERROR_ATTRIBUTE_UNKNOWN";
  static public final String ERROR_UNBOUND_IDREF                     = "ERROR_UNBOUND_IDREF";
  static public final String ERROR_ELEMENT_SIMPLE_TYPE               = "ERROR_ELEMENT_SIMPLE_TYPE";
  /**
   * Needs only the parent element as {0}; ERROR_ELEMENT_MISSING adds the missing child as {0} and
   * moves the parent to {1}.
   */
  static public final String ERROR_ELEMENT_MISSING_UNSPECIFIED       = "ERROR_ELEMENT_MISSING_UNSPECIFIED";
  static public final String ERROR_ELEMENT_MISSING                   = "ERROR_ELEMENT_MISSING";
}

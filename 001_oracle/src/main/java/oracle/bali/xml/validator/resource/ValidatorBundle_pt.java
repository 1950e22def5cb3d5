/*
 * Supplies Portuguese texts for the validator's error and warning messages through the JDK
 * ResourceBundle mechanism. ResourceBundle.getBundle picks this class by its _pt suffix and
 * answers getString from the pairs in getContents. A key missing here is looked up in the parent
 * bundle, if one exists, and otherwise raises MissingResourceException. Each text carries {0} and
 * {1} slots in MessageFormat syntax for names, types or counts that the caller supplies, and the
 * public String constants repeat the keys.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * Lookup, caching and locale fallback are all inherited from ListResourceBundle, so this class
 * only supplies data; it serves pt locales such as pt_PT and becomes the parent of the pt_BR
 * bundle in the lookup chain.
 */
public class
  ValidatorBundle_pt extends ListResourceBundle
{
  /**
   * getBundle creates the bundle by reflection, which needs a public no-argument constructor;
   * adding parameters or narrowing its access would make loading for this locale fail.
   */
  public
    ValidatorBundle_pt()
  {
    super();
  }

  public Object[][]
    getContents()
  {
    // Hands back the shared static array itself, not a copy; every pair must be a non-null String
    // key followed by a non-null value, or ListResourceBundle fails when it builds its map.
    return contents;
  }

  /**
   * With MessageFormat, ERROR_TOO_FEW formatted with "item" and 2 gives "É necessário que o
   * elemento item ocorra no pai pelo menos 2 vezes"; no text has an apostrophe, which
   * MessageFormat would treat as quoting if one were added.
   */
  static final Object[][] contents = {
    new Object[]{"ERROR_TOO_FEW", "É necessário que o elemento {0} ocorra no pai pelo menos {1} vezes"},
    new Object[]{"ERROR_ELEMENT_SIMPLE_TYPE_ANON", "O valor do elemento {0} não é do tipo esperado"},
    new Object[]{"ERROR_ELEMENT_UNKNOWN", "O elemento {0} não está definido no pai {1}"},
    new Object[]{"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON", "O valor do atributo {0} não é do tipo esperado"},
    new Object[]{"WARNING_GRAMMAR_UNAVAILABLE", "A gramática não está disponível para o namespace {0}; não é possível validar o conteúdo do elemento {1}"},
    new Object[]{"ERROR_ATTRIBUTE_FIXED", "É necessário que o atributo {0} tenha um valor fixo: {1}"},
    new Object[]{"ERROR_UNIQUE_IN_FILE", "ID \"{0}\" em duplicado; é necessário que o valor seja exclusivo no documento"},
    new Object[]{"WARNING_ATTRIBUTE_TYPE_NULL", "O atributo {0} no elemento {1} está definido na gramática, mas tem um tipo nulo"},
    new Object[]{"WARNING_ELEMENT_TYPE_NULL", "O elemento {0} está definido na gramática, mas tem um tipo nulo"},
    new Object[]{"ERROR_ELEMENT_FIXED", "É necessário que o elemento {0} tenha um valor fixo: {1}"},
    new Object[]{"ERROR_SEQUENCE", "O elemento {0} está fora de sequência no pai {1}"},
    new Object[]{"ERROR_ATTRIBUTE_MISSING", "Falta o atributo obrigatório {0} no elemento {1}"},
    new Object[]{"ERROR_ELEMENT_RESTRICTED", "O elemento {0} não é permitido no pai {1}"},
    new Object[]{"ERROR_TOO_MANY", "O elemento {0} não é permitido no pai mais de {1} vezes"},
    new Object[]{"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE", "A gramática não está disponível para o namespace ausente; não é possível validar o conteúdo do elemento {1}"},
    new Object[]{"ERROR_ELEMENT_UNEXPECTED", "O elemento {0} não era esperado"},
    new Object[]{"WARNING_ATTRIBUTE_UNKNOWN", "O atributo {0} não está definido no elemento {1}"},
    new Object[]{"ERROR_CHARACTER_DATA_NOT_ALLOWED", "Os dados do tipo carácter não são permitidos no elemento {0}"},
    new Object[]{"ERROR_ATTRIBUTE_SIMPLE_TYPE", "O valor do atributo {0} não é do tipo {1}"},
    new Object[]{"ERROR_ATTRIBUTE_UNKNOWN", "O atributo {0} não está definido no elemento {1}"},
    new Object[]{"ERROR_UNBOUND_IDREF", "{0} não é uma referência válida a uma ID definida no documento"},
    new Object[]{"ERROR_ELEMENT_SIMPLE_TYPE", "O valor do elemento {0} não é do tipo {1}"},
    new Object[]{"ERROR_ELEMENT_MISSING_UNSPECIFIED", "Falta o filho obrigatório no elemento {0}"},
    new Object[]{"ERROR_ELEMENT_MISSING", "Falta o filho obrigatório {0} no elemento {1}"}
  };

  /**
   * Each constant's value equals its own name and one key in contents; renaming a key in the table
   * but not here sends lookups through the constant to the parent bundle or to
   * MissingResourceException.
   */
  static public final String ERROR_TOO_FEW                           = "ERROR_TOO_FEW";

  static public final String ERROR_ELEMENT_SIMPLE_TYPE_ANON          = "ERROR_ELEMENT_SIMPLE_TYPE_ANON";

  static public final String ERROR_ELEMENT_UNKNOWN                   = "ERROR_ELEMENT_UNKNOWN";

  static public final String ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON        = "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON";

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

  /**
   * The text uses only {1}, so the element name must still arrive as the second argument; whatever
   * is passed first is not shown.
   */
  static public final String WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE   = "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE";

  static public final String ERROR_ELEMENT_UNEXPECTED                = "ERROR_ELEMENT_UNEXPECTED";

  static public final String WARNING_ATTRIBUTE_UNKNOWN               = "WARNING_ATTRIBUTE_UNKNOWN";

  static public final String ERROR_CHARACTER_DATA_NOT_ALLOWED        = "ERROR_CHARACTER_DATA_NOT_ALLOWED";

  static public final String ERROR_ATTRIBUTE_SIMPLE_TYPE             = "ERROR_ATTRIBUTE_SIMPLE_TYPE";

  static public final String ERROR_ATTRIBUTE_UNKNOWN                 = "ERROR_ATTRIBUTE_UNKNOWN";

  static public final String ERROR_UNBOUND_IDREF                     = "ERROR_UNBOUND_IDREF";

  static public final String ERROR_ELEMENT_SIMPLE_TYPE               = "ERROR_ELEMENT_SIMPLE_TYPE";

  /**
   * Takes just the parent element as {0}, whereas ERROR_ELEMENT_MISSING puts the missing child in
   * {0} and the parent in {1}.
   */
  static public final String ERROR_ELEMENT_MISSING_UNSPECIFIED       = "ERROR_ELEMENT_MISSING_UNSPECIFIED";

  static public final String ERROR_ELEMENT_MISSING                   = "ERROR_ELEMENT_MISSING";

}

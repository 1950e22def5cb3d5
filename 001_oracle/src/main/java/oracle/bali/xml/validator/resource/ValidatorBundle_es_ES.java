/*
 * Holds the Spanish-for-Spain texts of the XML validator's messages as a ListResourceBundle, keyed
 * exactly like the plain Spanish bundle. A ResourceBundle.getBundle request for locale es_ES
 * resolves this class before ValidatorBundle_es, which becomes its parent if present. Because
 * every key is defined here as well, these lookups are answered here without falling back to the
 * parent. The String constants name the keys for callers and must match the first element of a row
 * in contents.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/** Spanish, Spain resource bundle for XML Validator. */
public class ValidatorBundle_es_ES extends ListResourceBundle
{
  /** Returns the contents of this bundle.
   ** @return the contents of this bundle as a two-dimensional array.
   **         The first dimension of the array iterates over the
   **         collection of constants. The second dimension of the
   **         array iterates over an individual constant's name/object
   **         pairs.
   **/
  public Object[][] getContents()
  {
    // Returns the static array directly. ListResourceBundle calls this lazily on the first
    // getString or getObject and keeps its own key table afterwards.
    return contents;
  }



  /**
   * Rows pair a message key with its text, 24 in all and identical to the es bundle, so an edit
   * made in only one of the two makes es and es_ES users see different wording. Placeholders
   * follow java.text.MessageFormat numbering. For example, ERROR_ELEMENT_MISSING with "hijo" and
   * "padre" yields "Falta el secundario necesario hijo en el elemento padre". A null key or text
   * fails the first lookup with NullPointerException.
   */
  static final Object[][] contents =
  {
    {"ERROR_TOO_FEW", 
     "El elemento {0} se debe producir en el principal al menos {1} veces" },
    {"ERROR_ELEMENT_SIMPLE_TYPE_ANON",
     "El valor del elemento {0} no es del tipo esperado" },
    {"ERROR_ELEMENT_UNKNOWN", 
     "Elemento {0} no definido en el principal {1}" },
    {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON",
     "El valor del atributo {0} no es del tipo esperado" },
    {"WARNING_GRAMMAR_UNAVAILABLE", 
     "No hay gramática disponible para el espacio de nombres {0}, no se puede validar el contenido del elemento {1}" },
    {"ERROR_ATTRIBUTE_FIXED", 
     "El atributo {0} debe tener un valor fijo: {1}" },
    {"ERROR_UNIQUE_IN_FILE",
     "El valor de identificador duplicado \"{0}\" debe ser único en el documento" },
    {"WARNING_ATTRIBUTE_TYPE_NULL",
     "El atributo {0} del elemento {1} está definido en la gramática pero tiene un tipo nulo" },
    {"WARNING_ELEMENT_TYPE_NULL", 
     "El elemento {0} está definido en la gramática pero tiene un tipo nulo"  },
    {"ERROR_ELEMENT_FIXED", 
     "El elemento {0} debe tener un valor fijo: {1}"  },
    {"ERROR_SEQUENCE", 
     "Elemento {0} fuera de la secuencia en el principal {1}" },
    {"ERROR_ATTRIBUTE_MISSING",
     "Falta el atributo necesario {0} en el elemento {1}"  },
    {"ERROR_ELEMENT_RESTRICTED",
     "Elemento {0} no permitido en el principal {1}" },
    {"ERROR_TOO_MANY",
     "Elemento {0} no permitido en el principal más de {1} veces" },
    {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE",
     "No hay gramática disponible para el espacio de nombres ausente, no se puede validar el contenido del elemento {1}" },
    {"ERROR_ELEMENT_UNEXPECTED",  
     "No se esperaba el elemento {0}." },
    {"WARNING_ATTRIBUTE_UNKNOWN",
     "Atributo {0} no definido en el elemento {1}" },
    {"ERROR_CHARACTER_DATA_NOT_ALLOWED",
     "Datos de caracteres no permitidos en el elemento {0}" },
    {"ERROR_ATTRIBUTE_SIMPLE_TYPE",
     "El valor del atributo {0} no es del tipo {1}" },
    {"ERROR_ATTRIBUTE_UNKNOWN",
     "Atributo {0} no definido en el elemento {1}" },
    {"ERROR_UNBOUND_IDREF",
     "{0} no es una referencia válida a un identificador definido en el documento" },
    {"ERROR_ELEMENT_SIMPLE_TYPE",
     "El valor del elemento {0} no es del tipo {1}" },
    {"ERROR_ELEMENT_MISSING_UNSPECIFIED",
     "Falta el secundario necesario en el elemento {0}" },
    {"ERROR_ELEMENT_MISSING",
     "Falta el secundario necesario {0} en el elemento {1}" }
  };



  /**
   * Constants whose values equal their names and the row keys above. Being compile-time constants,
   * they are inlined into callers, so renaming a value requires recompiling every class that uses
   * it.
   */
  public static final String ERROR_TOO_FEW                       = "ERROR_TOO_FEW";
  public static final String ERROR_ELEMENT_SIMPLE_TYPE_ANON      = "ERROR_ELEMENT_SIMPLE_TYPE_ANON";
  public static final String ERROR_ELEMENT_UNKNOWN               = "ERROR_ELEMENT_UNKNOWN";
  public static final String ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON    = "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON";
  public static final String WARNING_GRAMMAR_UNAVAILABLE         = "WARNING_GRAMMAR_UNAVAILABLE";
  public static final String ERROR_ATTRIBUTE_FIXED               = "ERROR_ATTRIBUTE_FIXED";
  public static final String ERROR_UNIQUE_IN_FILE                = "ERROR_UNIQUE_IN_FILE";
  public static final String WARNING_ATTRIBUTE_TYPE_NULL         = "WARNING_ATTRIBUTE_TYPE_NULL";
  public static final String WARNING_ELEMENT_TYPE_NULL           = "WARNING_ELEMENT_TYPE_NULL";
  public static final String ERROR_ELEMENT_FIXED                 = "ERROR_ELEMENT_FIXED";
  public static final String ERROR_SEQUENCE                      = "ERROR_SEQUENCE";
  public static final String ERROR_ATTRIBUTE_MISSING             = "ERROR_ATTRIBUTE_MISSING";
  public static final String ERROR_ELEMENT_RESTRICTED            = "ERROR_ELEMENT_RESTRICTED";
  public static final String ERROR_TOO_MANY                      = "ERROR_TOO_MANY";
  /**
   * The corresponding text refers only to {1}, so the element name has to arrive as the second
   * format argument even though no {0} is shown.
   */
  public static final String WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE
                                                                 = "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE";
  public static final String ERROR_ELEMENT_UNEXPECTED            = "ERROR_ELEMENT_UNEXPECTED";
  public static final String WARNING_ATTRIBUTE_UNKNOWN           = "WARNING_ATTRIBUTE_UNKNOWN";
  public static final String ERROR_CHARACTER_DATA_NOT_ALLOWED    = "ERROR_CHARACTER_DATA_NOT_ALLOWED";
  public static final String ERROR_ATTRIBUTE_SIMPLE_TYPE         = "ERROR_ATTRIBUTE_SIMPLE_TYPE";
  /**
   * Shares its Spanish text with WARNING_ATTRIBUTE_UNKNOWN; only the key distinguishes the warning
   * from the error.
   */
  public static final String ERROR_ATTRIBUTE_UNKNOWN             = "ERROR_ATTRIBUTE_UNKNOWN";
  public static final String ERROR_UNBOUND_IDREF                 = "ERROR_UNBOUND_IDREF";
  public static final String ERROR_ELEMENT_SIMPLE_TYPE           = "ERROR_ELEMENT_SIMPLE_TYPE";
  public static final String ERROR_ELEMENT_MISSING_UNSPECIFIED   = "ERROR_ELEMENT_MISSING_UNSPECIFIED";
  public static final String ERROR_ELEMENT_MISSING               = "ERROR_ELEMENT_MISSING";

}

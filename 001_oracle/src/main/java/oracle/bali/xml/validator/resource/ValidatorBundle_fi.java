/*
 * Provides Finnish texts for the XML validator's error and warning messages through
 * ListResourceBundle. ResourceBundle.getBundle selects this class for Finnish locales and calls
 * getContents lazily, once, to fill its lookup table. Message keys are the same 24 as in the
 * Spanish bundles, so callers use one set of key constants for every language. Each public
 * constant equals its key, and a key absent from contents makes getString throw
 * MissingResourceException.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/** Finnish resource bundle for XML Validator. */
public class ValidatorBundle_fi extends ListResourceBundle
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
    // Returns the static array itself. ListResourceBundle copies its rows into a lookup table on
    // first use, so this is not called per lookup.
    return contents;
  }



  /**
   * Each row pairs a key with its Finnish text, using java.text.MessageFormat-style numbered
   * placeholders. Arguments are matched by number, not by where they sit in the sentence.
   * WARNING_ATTRIBUTE_TYPE_NULL places {1} before {0}, yet callers still pass the attribute first
   * and the element second. ERROR_TOO_MANY with "item" and 3 gives "Elementti item sallitaan
   * päätasossa vain 3 kerran". A null key or text fails the first lookup with
   * NullPointerException.
   */
  static final Object[][] contents =
  {
    {"ERROR_TOO_FEW",
     "Elementin {0} on esiinnyttävä päätasossa ainakin {1} kertaa" },
    {"ERROR_ELEMENT_SIMPLE_TYPE_ANON",
     "Elementin {0} arvon tyyppi on odottamaton" },
    {"ERROR_ELEMENT_UNKNOWN", 
     "Elementtiä {0} ei ole määritetty päätasossa {1}" },
    {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON", 
     "Määritteen {0} arvon tyyppi on odottamaton" },
    {"WARNING_GRAMMAR_UNAVAILABLE", 
     "Nimialueelle {0} ei ole käytettävissä kielioppia. Elementin {1} sisältöä ei voi tarkistaa"  },
    {"ERROR_ATTRIBUTE_FIXED", 
     "Määritteen {0} arvon on oltava kiinteä: {1}"  },
    {"ERROR_UNIQUE_IN_FILE", 
     "Tunnus \"{0}\" on jo olemassa. Arvon on oltava yksilöivä asiakirjan sisällä"  },
    {"WARNING_ATTRIBUTE_TYPE_NULL", 
     "Elementin {1} määrite {0} on määritetty kieliopissa, mutta sen tyyppi on tyhjä"  },
    {"WARNING_ELEMENT_TYPE_NULL", 
     "Elementti {0} on määritetty kieliopissa, mutta sen tyyppi on tyhjä"  },
    {"ERROR_ELEMENT_FIXED", 
     "Elementin {0} arvon on oltava kiinteä: {1}" },
    {"ERROR_SEQUENCE", 
     "Elementti {0} on sarjan ulkopuolella päätasossa {1}"  },
    {"ERROR_ATTRIBUTE_MISSING",     
     "Pakollinen määrite {0} puuttuu elementistä {1}" },
    {"ERROR_ELEMENT_RESTRICTED", 
     "Elementti {0} ei ole sallittu päätasossa {1}"  },
    {"ERROR_TOO_MANY",
     "Elementti {0} sallitaan päätasossa vain {1} kerran"  },
    {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE",
     "Poissaolevalla nimialueelle ei ole käytettävissä kielioppia. Elementin {1} sisältöä ei voi tarkistaa." },
    {"ERROR_ELEMENT_UNEXPECTED", 
     "Odottamaton elementti {0}" },
    {"WARNING_ATTRIBUTE_UNKNOWN",
     "Määritettä {0} ei ole määritetty elementissä {1}" },
    {"ERROR_CHARACTER_DATA_NOT_ALLOWED",  
     "Merkkitiedot eivät ole sallittuja elementissä {0}" },
    {"ERROR_ATTRIBUTE_SIMPLE_TYPE",  
     "Määritteen {0} arvon tyyppi ei ole {1}" },
    {"ERROR_ATTRIBUTE_UNKNOWN",  
     "Määritettä {0} ei ole määritetty elementissä {1}" },
    {"ERROR_UNBOUND_IDREF",  
     "{0} ei ole sallittu viittaus asiakirjassa määritettyyn tunnukseen" },
    {"ERROR_ELEMENT_SIMPLE_TYPE",  
     "Elementin {0} arvon tyyppi ei ole {1}" },
    {"ERROR_ELEMENT_MISSING_UNSPECIFIED",
     "Pakollinen alitaso puuttuu elementistä {0}" },
    {"ERROR_ELEMENT_MISSING",
     "Pakollinen alitaso {0} puuttuu elementistä {1}" }
  };



  /**
   * Each constant's value is its own name and matches a row key. Compile-time constants are
   * inlined into callers, so a changed value reaches them only after recompiling.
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
   * Its text names only {1}, so the element name must be passed in the second position; no first
   * argument is shown in the message.
   */
  public static final String WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE
                                                                 = "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE";
  public static final String ERROR_ELEMENT_UNEXPECTED            = "ERROR_ELEMENT_UNEXPECTED";
  public static final String WARNING_ATTRIBUTE_UNKNOWN           = "WARNING_ATTRIBUTE_UNKNOWN";
  public static final String ERROR_CHARACTER_DATA_NOT_ALLOWED    = "ERROR_CHARACTER_DATA_NOT_ALLOWED";
  public static final String ERROR_ATTRIBUTE_SIMPLE_TYPE         = "ERROR_ATTRIBUTE_SIMPLE_TYPE";
  /**
   * Shares the Finnish text of WARNING_ATTRIBUTE_UNKNOWN; the two differ only in key.
   */
  public static final String ERROR_ATTRIBUTE_UNKNOWN             = "ERROR_ATTRIBUTE_UNKNOWN";
  public static final String ERROR_UNBOUND_IDREF                 = "ERROR_UNBOUND_IDREF";
  public static final String ERROR_ELEMENT_SIMPLE_TYPE           = "ERROR_ELEMENT_SIMPLE_TYPE";
  public static final String ERROR_ELEMENT_MISSING_UNSPECIFIED   = "ERROR_ELEMENT_MISSING_UNSPECIFIED";
  public static final String ERROR_ELEMENT_MISSING               = "ERROR_ELEMENT_MISSING";

}

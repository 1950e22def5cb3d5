/*
 * Supplies French text for the XML validator's messages as a ListResourceBundle. getContents hands
 * the static contents table to the superclass, which turns each key and pattern pair into a lookup
 * entry the first time a message is requested. Each pattern carries numbered placeholders such as
 * {0} and {1} that the caller fills in, with element, attribute or namespace names and counts. A
 * run of String constants after the table repeats the key names.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _fr suffix for French locales; a key with no
 * row here is looked up in the parent bundle of the locale chain.
 */
public class ValidatorBundle_fr extends ListResourceBundle {
  /**
   * Called by ListResourceBundle, not by validator code, when it builds its key map; a null key or
   * value in the returned array makes that load fail with a NullPointerException, and a key listed
   * twice would keep only its later row.
   */
  public Object[][] getContents() {
    // The static array is returned as is, with no copy made here.
    return contents;
  }
    
  /**
   * Each row is {key, pattern}, keyed by the ValidatorBundle constants rather than the ones
   * declared below. If a pattern goes through java.text.MessageFormat, the doubled apostrophe
   * prints as one, so ERROR_TOO_FEW with arguments {"a", 2} gives "L'élément a doit figurer dans
   * le parent au moins 2 fois". In WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE only {1} appears, so the
   * first argument does not show in that text.
   */
  static final Object[][] contents = {

    { ValidatorBundle.ERROR_TOO_FEW, "L''élément {0} doit figurer dans le parent au moins {1} fois" }, 
    { ValidatorBundle.ERROR_ELEMENT_SIMPLE_TYPE_ANON, "La valeur de l''élément {0} n''est pas du type attendu" }, 
    { ValidatorBundle.ERROR_ELEMENT_UNKNOWN, "Elément {0} non défini dans le parent {1}" }, 
    { ValidatorBundle.ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON, "La valeur de l''attribut {0} n''est pas du type attendu" }, 
    { ValidatorBundle.WARNING_GRAMMAR_UNAVAILABLE, "Aucune grammaire disponible pour l''espace de noms {0}. Le contenu de l''élément {1} ne peut pas être validé" }, 
    { ValidatorBundle.ERROR_ATTRIBUTE_FIXED, "L''attribut {0} doit avoir une valeur fixe : {1}" }, 
    { ValidatorBundle.ERROR_UNIQUE_IN_FILE, "ID \"{0}\" en double. Cet ID doit être unique dans le document" }, 
    { ValidatorBundle.WARNING_ATTRIBUTE_TYPE_NULL, "L''attribut {0} de l''élément {1} est défini dans la grammaire, mais a un type NULL" }, 
    { ValidatorBundle.WARNING_ELEMENT_TYPE_NULL, "L''élément {0} est défini dans la grammaire, mais a un type NULL" }, 
    { ValidatorBundle.ERROR_ELEMENT_FIXED, "L''élément {0} doit avoir une valeur fixe : {1}" }, 
    { ValidatorBundle.ERROR_SEQUENCE, "Elément {0} hors séquence dans le parent {1}" }, 
    { ValidatorBundle.ERROR_ATTRIBUTE_MISSING, "Attribut obligatoire {0} manquant dans l''élément {1}" }, 
    { ValidatorBundle.ERROR_ELEMENT_RESTRICTED, "Elément {0} non autorisé dans le parent {1}" }, 
    { ValidatorBundle.ERROR_TOO_MANY, "Elément {0} non autorisé dans le parent plus de {1} fois" }, 
    { ValidatorBundle.WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE, "Aucune grammaire disponible pour l''espace de noms absent. Le contenu de l''élément {1} ne peut pas être validé" }, 
    { ValidatorBundle.ERROR_ELEMENT_UNEXPECTED, "Elément {0} inattendu" }, 
    { ValidatorBundle.WARNING_ATTRIBUTE_UNKNOWN, "Attribut {0} non défini sur l''élément {1}" }, 
    { ValidatorBundle.ERROR_CHARACTER_DATA_NOT_ALLOWED, "Données caractère non autorisées dans l''élément {0}" }, 
    { ValidatorBundle.ERROR_ATTRIBUTE_SIMPLE_TYPE, "La valeur de l''attribut {0} n''est pas de type {1}" }, 
    { ValidatorBundle.ERROR_ATTRIBUTE_UNKNOWN, "Attribut {0} non défini sur l''élément {1}" },
    { ValidatorBundle.ERROR_UNBOUND_IDREF, "{0} n''est pas une référence valide à un ID défini dans le document" },
    { ValidatorBundle.ERROR_ELEMENT_SIMPLE_TYPE, "La valeur de l''élément {0} n''est pas de type {1}" },
    { ValidatorBundle.ERROR_ELEMENT_MISSING_UNSPECIFIED, "Enfant obligatoire manquant dans l''élément {0}" },
    { ValidatorBundle.ERROR_ELEMENT_MISSING, "Enfant obligatoire {0} manquant dans l''élément {1}" }
  };

  /**
   * Key names repeated as constants on this class; a lookup made with one of them finds a row only
   * if its string equals the matching ValidatorBundle key used in the table.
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
  /**
   * Declaring a constant here adds no message; a new message needs its own row in contents, keyed
   * the same way as the others.
   */
  public static final String ERROR_ELEMENT_MISSING = "ERROR_ELEMENT_MISSING";
}

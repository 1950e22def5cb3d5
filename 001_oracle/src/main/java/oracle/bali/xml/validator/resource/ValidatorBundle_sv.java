/*
 * Gives the validator its Swedish message texts: contents pairs each message key with a pattern,
 * and ListResourceBundle builds its key lookup from that table. The String constants repeat every
 * key, so code can refer to a message without spelling the literal. getBundle loads this class for
 * a locale whose language is sv, matching the _sv suffix. Every non-ASCII letter is written as a
 * backslash-u escape, so the compiled text does not depend on the encoding the source is read
 * with.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * Swedish resource bundle for the XML validator.
 */
public class ValidatorBundle_sv extends ListResourceBundle
{
 /**
  * Returns the shared static array rather than a copy. The base class calls this method when it
  * first needs a key and keeps the pairs, so rows added to contents must keep the form of a key
  * and a pattern, with neither entry null.
  */
 public Object[][] getContents() { return contents; }

//
// This is where the information is held.
//
 static final Object [][] contents =
              {
//#1: Element
//#2: Required Minimum Number of Occurrences
                {"ERROR_TOO_FEW","Element {0} m\u00E5ste finnas i \u00F6verordnad minst {1} g\u00E5nger"},

//#1: Element
                {"ERROR_ELEMENT_SIMPLE_TYPE_ANON","V\u00E4rdet f\u00F6r element {0} \u00E4r inte av f\u00F6rv\u00E4ntad typ"},

//#1: Element
//#2: Parent
                {"ERROR_ELEMENT_UNKNOWN","Element {0} \u00E4r inte definierat i \u00F6verordnad {1}"},

//#1: Attribute
                {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON","V\u00E4rdet f\u00F6r attribut {0} \u00E4r inte av f\u00F6rv\u00E4ntad typ"},

//#1: Namespace
//#2: Element
                {"WARNING_GRAMMAR_UNAVAILABLE","Ingen grammatik tillg\u00E4nglig f\u00F6r namnutrymme {0}, inneh\u00E5llet i element {1} kan inte valideras."},

//#1: Attribute
//#2: Fixed Value
                {"ERROR_ATTRIBUTE_FIXED","Attribut {0} m\u00E5ste ha fast v\u00E4rde: {1}"},

//#1: Duplicate ID
                {"ERROR_UNIQUE_IN_FILE","Dubblett-id \"{0}\", v\u00E4rdet m\u00E5ste vara unikt i dokumentet"},

//#1: Attribute
//#2: Element
                {"WARNING_ATTRIBUTE_TYPE_NULL","Attribut {0} i element {1} \u00E4r definierad i grammatiken men \u00E4r av null-typ"},

//#1: Element
                {"WARNING_ELEMENT_TYPE_NULL","Element {0} \u00E4r definierat i grammatiken men \u00E4r av null-typ"},

//#1: Element
//#2: Fixed Value
                {"ERROR_ELEMENT_FIXED","Element {0} m\u00E5ste ha fast v\u00E4rde: {1}"},

//#1: Element
//#2: Parent
                {"ERROR_SEQUENCE","Element {0} utanf\u00F6r giltig sekvens i \u00F6verordnad {1}"},

//#1: Attribute
//#2: Element
                {"ERROR_ATTRIBUTE_MISSING","Obligatoriskt attribut {0} saknas fr\u00E5n element {1}"},

//#1: Element
//#2: Parent
                {"ERROR_ELEMENT_RESTRICTED","Element {0} \u00E4r inte till\u00E5tet i \u00F6verordnad {1}"},

//#1: Element
//#2: Maximum Allowed Number of Occurrences
                {"ERROR_TOO_MANY","Element {0} \u00E4r inte till\u00E5tet i \u00F6verordnad mer \u00E4n {1} g\u00E5nger"},

//#2: Element
                {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE","Ingen grammatik tillg\u00E4nglig f\u00F6r det saknade namnutrymmet, inneh\u00E5llet i element {1} kan inte valideras."},

//#1: Element
                {"ERROR_ELEMENT_UNEXPECTED","Element {0} \u00E4r inte f\u00F6rv\u00E4ntat"},

//#1: Attribute
//#2: Element
                {"WARNING_ATTRIBUTE_UNKNOWN","Attribut {0} \u00E4r inte definierat i element {1}"},

//#1: Element
                {"ERROR_CHARACTER_DATA_NOT_ALLOWED","Teckendata \u00E4r inte till\u00E5tna i element {0}"},

//#1: Attribute
//#2: Attribute Datatype
                {"ERROR_ATTRIBUTE_SIMPLE_TYPE","V\u00E4rdet f\u00F6r attribut {0} \u00E4r inte av typ {1}"},

//#1: Attribute
//#2: Element
                {"ERROR_ATTRIBUTE_UNKNOWN","Attribut {0} \u00E4r inte definierat i element {1}"},

//#1: IDREF
                {"ERROR_UNBOUND_IDREF","{0} \u00E4r inte en giltig referens till ett id som \u00E4r definierat i dokumentet"},

//#1: Element
//#2: Element Datatype
                {"ERROR_ELEMENT_SIMPLE_TYPE","V\u00E4rdet f\u00F6r element {0} \u00E4r inte av typ {1}"},

//#1: Element
                {"ERROR_ELEMENT_MISSING_UNSPECIFIED","Obligatoriskt underordnat objekt saknas i element {0}"},

//#1: Subordinate Element
//#2: Element
                {"ERROR_ELEMENT_MISSING","Obligatoriskt underordnat objekt {0} saknas i element {1}"},
              };

  /**
   * Values equal the row keys exactly. If the two drift apart, lookups by the constant miss this
   * table and resolve only through a parent bundle, or throw MissingResourceException. In
   * ERROR_TOO_FEW the element fills {0} and the count fills {1}, so the arguments item and 3
   * produce "Element item måste finnas i överordnad minst 3 gånger".
   */
  public static final String ERROR_TOO_FEW = "ERROR_TOO_FEW";
  public static final String ERROR_ELEMENT_SIMPLE_TYPE_ANON = "ERROR_ELEMENT_SIMPLE_TYPE_ANON";
  public static final String ERROR_ELEMENT_UNKNOWN = "ERROR_ELEMENT_UNKNOWN";
  public static final String ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON = "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON";
  public static final String WARNING_GRAMMAR_UNAVAILABLE = "WARNING_GRAMMAR_UNAVAILABLE";
  public static final String ERROR_ATTRIBUTE_FIXED = "ERROR_ATTRIBUTE_FIXED";
  /**
   * The duplicate ID is shown inside double quotes, escaped with backslashes in the literal. If
   * these patterns go through java.text.MessageFormat, an apostrophe in a translation must be
   * written twice, since a single one opens a quoted section in which {0} is not replaced.
   */
  public static final String ERROR_UNIQUE_IN_FILE = "ERROR_UNIQUE_IN_FILE";
  public static final String WARNING_ATTRIBUTE_TYPE_NULL = "WARNING_ATTRIBUTE_TYPE_NULL";
  public static final String WARNING_ELEMENT_TYPE_NULL = "WARNING_ELEMENT_TYPE_NULL";
  public static final String ERROR_ELEMENT_FIXED = "ERROR_ELEMENT_FIXED";
  public static final String ERROR_SEQUENCE = "ERROR_SEQUENCE";
  public static final String ERROR_ATTRIBUTE_MISSING = "ERROR_ATTRIBUTE_MISSING";
  public static final String ERROR_ELEMENT_RESTRICTED = "ERROR_ELEMENT_RESTRICTED";
  public static final String ERROR_TOO_MANY = "ERROR_TOO_MANY";
  /**
   * Only slot {1} appears, and it holds the element. The argument array must therefore have at
   * least two entries with the element at index 1, and this pattern ignores the first entry.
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
  /**
   * ERROR_ELEMENT_MISSING takes the missing child in {0} and the element lacking it in {1},
   * whereas ERROR_ELEMENT_MISSING_UNSPECIFIED has only the element, in {0}. For example, the
   * arguments title and book give "Obligatoriskt underordnat objekt title saknas i element book".
   */
  public static final String ERROR_ELEMENT_MISSING = "ERROR_ELEMENT_MISSING";
}

/*
 * Holds the validator's message patterns as a ListResourceBundle. Each key constant's value equals
 * its own name, and contents pairs each key with a pattern whose {0} and {1} placeholders receive
 * the arguments of the report.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

public class ValidatorBundle extends ListResourceBundle {
  /**
   * Returns the shared array itself, not a copy; ListResourceBundle reads it to build its lookup.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * {1} is the least number of occurrences allowed.
   */
  public static final String ERROR_TOO_FEW = "ERROR_TOO_FEW";
  public static final String ERROR_ELEMENT_SIMPLE_TYPE_ANON = "ERROR_ELEMENT_SIMPLE_TYPE_ANON";
  public static final String ERROR_ELEMENT_UNKNOWN = "ERROR_ELEMENT_UNKNOWN";
  public static final String ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON = "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON";
  public static final String WARNING_GRAMMAR_UNAVAILABLE = "WARNING_GRAMMAR_UNAVAILABLE";
  public static final String ERROR_ATTRIBUTE_FIXED = "ERROR_ATTRIBUTE_FIXED";
  /**
   * {0} is the repeated ID value, which the message shows in quotes.
   */
  public static final String ERROR_UNIQUE_IN_FILE = "ERROR_UNIQUE_IN_FILE";
  public static final String WARNING_ATTRIBUTE_TYPE_NULL = "WARNING_ATTRIBUTE_TYPE_NULL";
  public static final String WARNING_ELEMENT_TYPE_NULL = "WARNING_ELEMENT_TYPE_NULL";
  public static final String ERROR_ELEMENT_FIXED = "ERROR_ELEMENT_FIXED";
  public static final String ERROR_SEQUENCE = "ERROR_SEQUENCE";
  /**
   * {0} is the attribute and {1} the element that lacks it.
   */
  public static final String ERROR_ATTRIBUTE_MISSING = "ERROR_ATTRIBUTE_MISSING";
  public static final String ERROR_ELEMENT_RESTRICTED = "ERROR_ELEMENT_RESTRICTED";
  /**
   * {1} is the greatest number of occurrences allowed.
   */
  public static final String ERROR_TOO_MANY = "ERROR_TOO_MANY";
  /**
   * The pattern uses only {1}, the same position the element name has in
   * WARNING_GRAMMAR_UNAVAILABLE, so both keys can take the same arguments.
   */
  public static final String WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE = "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE";
  public static final String ERROR_ELEMENT_UNEXPECTED = "ERROR_ELEMENT_UNEXPECTED";
  /**
   * Has the same text as ERROR_ATTRIBUTE_UNKNOWN; the two keys differ only in name.
   */
  public static final String WARNING_ATTRIBUTE_UNKNOWN = "WARNING_ATTRIBUTE_UNKNOWN";
  public static final String ERROR_CHARACTER_DATA_NOT_ALLOWED = "ERROR_CHARACTER_DATA_NOT_ALLOWED";
  public static final String ERROR_ATTRIBUTE_SIMPLE_TYPE = "ERROR_ATTRIBUTE_SIMPLE_TYPE";
  public static final String ERROR_ATTRIBUTE_UNKNOWN = "ERROR_ATTRIBUTE_UNKNOWN";
  /**
   * {0} is the value that refers to an ID, not the attribute name.
   */
  public static final String ERROR_UNBOUND_IDREF = "ERROR_UNBOUND_IDREF";
  public static final String ERROR_ELEMENT_SIMPLE_TYPE = "ERROR_ELEMENT_SIMPLE_TYPE";
  /**
   * The form of ERROR_ELEMENT_MISSING for when no child name is known; it takes only the parent
   * element.
   */
  public static final String ERROR_ELEMENT_MISSING_UNSPECIFIED = "ERROR_ELEMENT_MISSING_UNSPECIFIED";
  public static final String ERROR_ELEMENT_MISSING = "ERROR_ELEMENT_MISSING";

  /**
   * Each row is a key followed by its pattern. {0} names the element, attribute or value at fault,
   * and {1}, where present, gives context such as the parent or owning element, a count, a fixed
   * value or a type name. No pattern contains an apostrophe; if the patterns are formatted with
   * MessageFormat, a new apostrophe must be written as two.
   */
  static final Object[][] contents = {

    { ERROR_TOO_FEW, "Element {0} must occur in the parent at least {1} times" },
    { ERROR_ELEMENT_SIMPLE_TYPE_ANON, "The value of element {0} is not of the expected type" },
    { ERROR_ELEMENT_UNKNOWN, "Element {0} not defined in parent {1}" },
    { ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON, "The value of attribute {0} is not of the expected type" },
    { WARNING_GRAMMAR_UNAVAILABLE, "No grammar available for namespace {0}. The content of element {1} cannot be validated" },
    { ERROR_ATTRIBUTE_FIXED, "Attribute {0} must have the fixed value: {1}" },
    { ERROR_UNIQUE_IN_FILE, "Duplicate ID \"{0}\". This ID must be unique in the document" },
    { WARNING_ATTRIBUTE_TYPE_NULL, "Attribute {0} of element {1} is defined in the grammar but has a null type" },
    { WARNING_ELEMENT_TYPE_NULL, "Element {0} is defined in the grammar but has a null type" },
    { ERROR_ELEMENT_FIXED, "Element {0} must have the fixed value: {1}" },
    { ERROR_SEQUENCE, "Element {0} out of sequence in parent {1}" },
    { ERROR_ATTRIBUTE_MISSING, "Missing required attribute {0} on element {1}" },
    { ERROR_ELEMENT_RESTRICTED, "Element {0} not allowed in parent {1}" },
    { ERROR_TOO_MANY, "Element {0} not allowed in the parent more than {1} times" },
    { WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE, "No grammar available for the absent namespace. The content of element {1} cannot be validated" },
    { ERROR_ELEMENT_UNEXPECTED, "Unexpected element {0}" },
    { WARNING_ATTRIBUTE_UNKNOWN, "Attribute {0} not defined on element {1}" },
    { ERROR_CHARACTER_DATA_NOT_ALLOWED, "Character data not allowed in element {0}" },
    { ERROR_ATTRIBUTE_SIMPLE_TYPE, "The value of attribute {0} is not of type {1}" },
    { ERROR_ATTRIBUTE_UNKNOWN, "Attribute {0} not defined on element {1}" },
    { ERROR_UNBOUND_IDREF, "{0} is not a valid reference to an ID defined in the document" },
    { ERROR_ELEMENT_SIMPLE_TYPE, "The value of element {0} is not of type {1}" },
    { ERROR_ELEMENT_MISSING_UNSPECIFIED, "Missing required child in element {0}" },
    { ERROR_ELEMENT_MISSING, "Missing required child {0} in element {1}" }
  };
}

/*
 * Lets callers read each item of one fixed metadata namespace through a named static method
 * instead of building the qualified name themselves. Every method takes the same path: it asks the
 * given MetadataEvaluator for the item named by the shared namespace URI and a fixed local name,
 * and passes the caller's context and DOM node through unchanged. The untyped getters return the
 * raw Object; the others cast it to their declared type. The class keeps no fields, so calls share
 * no state and need no particular order. A null from the evaluator comes back as null from every
 * method, with nothing printed.
 */
package oracle.bali.xml.metadata;

import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Node;

/**
 * Static methods for getting metadata values, one method for every metadata item in the
 * <code>http://xmlns.oracle.com/bali/xml/metadata</code> namespace.  Typed getters print a
 * diagnostic and return null when the evaluated value has an unexpected type.
 */

public class XmlMetadataMethods {

  /**
   * Reads the shortDisplayName item as a String. The evaluator's result is cast, not converted, so
   * only an actual String, or null, comes through intact.
   */
  public static java.lang.String getShortDisplayName(MetadataEvaluator metadataEvaluator,
                                                     java.lang.Object context, Node node)
  {
    // The evaluator call sits outside the try block, so any exception it throws reaches the
    // caller; only the cast below is guarded.
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "shortDisplayName"),
                                        node);
    java.lang.String result;
    try {
      // Casting null to String succeeds, so an absent item returns null without printing anything,
      // and the caller cannot tell it apart from a mistyped one.
      result = (java.lang.String)value;
    } catch (Exception eee) {
      // Concatenation calls toString on context and node, and prints "null" for a null argument.
      // The item name in this message is a literal, so it must be edited along with the local name
      // above if that name changes.
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:shortDisplayName");
      System.err.println("Value from evaluator is " + value);
      // The trace goes to standard error and the exception is swallowed, so the caller sees only
      // the null result.
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * Returns a tri-state Boolean: TRUE, FALSE, or null when the item is absent or not a Boolean. A
   * caller that unboxes the result into a primitive boolean gets a NullPointerException in the
   * null case.
   */
  public static java.lang.Boolean isTextTreatedAsVirtualAttribute(MetadataEvaluator metadataEvaluator,
                                                                  java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "textTreatedAsVirtualAttribute"),
                                        node);
    java.lang.Boolean result;
    try {
      // Example: if the evaluator returns the String "true", this cast throws ClassCastException,
      // the catch prints a diagnostic, and the method returns null rather than TRUE.
      result = (java.lang.Boolean)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:textTreatedAsVirtualAttribute");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * Typed as String rather than Boolean, so this item carries text. A Boolean value from the
   * evaluator fails the cast and yields null with a diagnostic.
   */
  public static java.lang.String getDeprecated(MetadataEvaluator metadataEvaluator,
                                               java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "deprecated"),
                                        node);
    java.lang.String result;
    try {
      result = (java.lang.String)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:deprecated");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      // Assigning null here keeps result definitely assigned on both paths, so the single return
      // below compiles.
      result = null;
    }
    return result;
  }

  /**
   * Untyped getter: the value is returned as the evaluator gave it, with no cast and so no
   * diagnostic branch. Checking its type is left to the caller, and a failing cast there is not
   * caught by this class.
   */
  public static java.lang.Object getInsertionComparator(MetadataEvaluator metadataEvaluator,
                                                        java.lang.Object context,
                                                        Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "insertionComparator"),
                                        node);
    // A null from the evaluator passes straight through when it has no value for this item.
    return value;
  }

  /**
   * Same untyped path as the comparator getter. Only the local name string differs, so a typo
   * there silently asks for a different item.
   */
  public static java.lang.Object getTranslationsProvider(MetadataEvaluator metadataEvaluator,
                                                         java.lang.Object context,
                                                         Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "translationsProvider"),
                                        node);
    return value;
  }

  /**
   * Boolean getter. Null means either no value or a value of the wrong type, so callers that need
   * a default must supply it themselves.
   */
  public static java.lang.Boolean isWarnIfNotSpecified(MetadataEvaluator metadataEvaluator,
                                                       java.lang.Object context,
                                                       Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "warnIfNotSpecified"),
                                        node);
    java.lang.Boolean result;
    try {
      // Boolean is final, so only an exact Boolean or null gets past this cast.
      result = (java.lang.Boolean)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:warnIfNotSpecified");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * Returns the raw creationWizard value untouched; nothing is printed whatever type it has.
   */
  public static java.lang.Object getCreationWizard(MetadataEvaluator metadataEvaluator,
                                                   java.lang.Object context,
                                                   Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "creationWizard"),
                                        node);
    return value;
  }

  /**
   * The cast is to the raw List type, so it checks only that the object implements java.util.List.
   * Element types are not inspected, and a mismatch may surface later as a ClassCastException in
   * the caller.
   */
  public static java.util.List getTechnologyKeys(MetadataEvaluator metadataEvaluator,
                                                 java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "technologyKeys"),
                                        node);
    java.util.List result;
    try {
      // Example: a String array from the evaluator fails here, since arrays do not implement List,
      // and the method returns null after printing the diagnostic.
      result = (java.util.List)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:technologyKeys");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * Follows the same pattern as the short and long display name getters. The three differ only in
   * the local name passed to the evaluator and in the item name printed on failure.
   */
  public static java.lang.String getMediumDisplayName(MetadataEvaluator metadataEvaluator,
                                                      java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "mediumDisplayName"),
                                        node);
    java.lang.String result;
    try {
      result = (java.lang.String)value;
    } catch (Exception eee) {
      // The printed item name is a literal; keep it in step with the local name in the lookup
      // above, or the diagnostic will name the wrong item.
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:mediumDisplayName");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * An empty string passes the cast unchanged, so only null marks an absent or mistyped
   * preferredPrefix value.
   */
  public static java.lang.String getPreferredPrefix(MetadataEvaluator metadataEvaluator,
                                                    java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "preferredPrefix"),
                                        node);
    java.lang.String result;
    try {
      result = (java.lang.String)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:preferredPrefix");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * The Boolean result may be null; treat null separately from FALSE when choosing behaviour.
   */
  public static java.lang.Boolean isSupportsDatabinding(MetadataEvaluator metadataEvaluator,
                                                        java.lang.Object context,
                                                        Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "supportsDatabinding"),
                                        node);
    java.lang.Boolean result;
    try {
      result = (java.lang.Boolean)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:supportsDatabinding");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * Example trace: if the evaluator returns Boolean.TRUE, the cast succeeds, the catch is skipped,
   * and TRUE is returned. If it returns the Integer 1, the cast throws, two lines and a stack
   * trace go to standard error, and null is returned.
   */
  public static java.lang.Boolean isExpert(MetadataEvaluator metadataEvaluator,
                                           java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "expert"),
                                        node);
    java.lang.Boolean result;
    try {
      result = (java.lang.Boolean)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:expert");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * No fallback to the medium or short display name happens here, so a null result must be handled
   * by the caller.
   */
  public static java.lang.String getLongDisplayName(MetadataEvaluator metadataEvaluator,
                                                    java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "longDisplayName"),
                                        node);
    java.lang.String result;
    try {
      result = (java.lang.String)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:longDisplayName");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * An absent preferred item gives null here, not FALSE.
   */
  public static java.lang.Boolean isPreferred(MetadataEvaluator metadataEvaluator,
                                              java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "preferred"),
                                        node);
    java.lang.Boolean result;
    try {
      result = (java.lang.Boolean)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:preferred");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * The node is forwarded to the evaluator, so any variation between nodes is decided there, not
   * in this method.
   */
  public static java.lang.Boolean isAttributePropertiesIndependent(MetadataEvaluator metadataEvaluator,
                                                                   java.lang.Object context,
                                                                   Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "attributePropertiesIndependent"),
                                        node);
    java.lang.Boolean result;
    try {
      result = (java.lang.Boolean)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:attributePropertiesIndependent");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * The group value is returned exactly as given, with no trimming or case change.
   */
  public static java.lang.String getGroup(MetadataEvaluator metadataEvaluator,
                                          java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "group"),
                                        node);
    java.lang.String result;
    try {
      result = (java.lang.String)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:group");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * The cast does not convert: an Integer 5 from the evaluator fails and yields null, not "5". A
   * numeric initial value therefore has to reach this method already as a String.
   */
  public static java.lang.String getInitialValue(MetadataEvaluator metadataEvaluator,
                                                 java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "initialValue"),
                                        node);
    java.lang.String result;
    try {
      result = (java.lang.String)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:initialValue");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * Untyped pass-through for databindingHandler; the caller decides what type to expect.
   */
  public static java.lang.Object getDatabindingHandler(MetadataEvaluator metadataEvaluator,
                                                       java.lang.Object context,
                                                       Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "databindingHandler"),
                                        node);
    return value;
  }

  /**
   * Untyped pass-through for attributeSetter. Nothing here catches exceptions, so any failure
   * inside the evaluator reaches the caller.
   */
  public static java.lang.Object getAttributeSetter(MetadataEvaluator metadataEvaluator,
                                                    java.lang.Object context,
                                                    Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "attributeSetter"),
                                        node);
    return value;
  }

  /**
   * Typed as String, so any non-String value, such as an editor instance, fails the cast and
   * yields null.
   */
  public static java.lang.String getPropertyEditor(MetadataEvaluator metadataEvaluator,
                                                   java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "propertyEditor"),
                                        node);
    java.lang.String result;
    try {
      result = (java.lang.String)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:propertyEditor");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * Untyped pass-through for validator. The validatorCallback getter reads a separate item by the
   * same path.
   */
  public static java.lang.Object getValidator(MetadataEvaluator metadataEvaluator,
                                              java.lang.Object context,
                                              Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "validator"),
                                        node);
    return value;
  }

  /**
   * Null covers both a missing hidden value and a non-Boolean one.
   */
  public static java.lang.Boolean isHidden(MetadataEvaluator metadataEvaluator,
                                           java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "hidden"),
                                        node);
    java.lang.Boolean result;
    try {
      // This cast is the only statement inside the try, so the catch handles only the
      // ClassCastException it can raise.
      result = (java.lang.Boolean)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:hidden");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      // After the diagnostic the method still returns normally; no exception leaves it.
      result = null;
    }
    return result;
  }

  /**
   * A StringBuilder or other CharSequence is not a String, so it fails this cast and yields null.
   */
  public static java.lang.String getDisplayValue(MetadataEvaluator metadataEvaluator,
                                                 java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "displayValue"),
                                        node);
    java.lang.String result;
    try {
      result = (java.lang.String)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:displayValue");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * Untyped pass-through for customizer; no type check or diagnostic.
   */
  public static java.lang.Object getCustomizer(MetadataEvaluator metadataEvaluator,
                                               java.lang.Object context,
                                               Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "customizer"),
                                        node);
    return value;
  }

  /**
   * The Integer cast is exact: a Long 3L, a Short, or the String "3" from the evaluator all fail
   * and yield null. A caller that unboxes that null into an int gets a NullPointerException.
   */
  public static java.lang.Integer getDisplayOrder(MetadataEvaluator metadataEvaluator,
                                                  java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "displayOrder"),
                                        node);
    java.lang.Integer result;
    try {
      // Integer is final too, so no wider numeric type can be accepted here without changing the
      // declared return type.
      result = (java.lang.Integer)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:displayOrder");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * Returns a String, so a Boolean value for favoriteProperty fails the cast and produces null
   * with a diagnostic.
   */
  public static java.lang.String getFavoriteProperty(MetadataEvaluator metadataEvaluator,
                                                     java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "favoriteProperty"),
                                        node);
    java.lang.String result;
    try {
      result = (java.lang.String)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:favoriteProperty");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * The null result is distinct from FALSE and needs a default supplied by the caller.
   */
  public static java.lang.Boolean isWritable(MetadataEvaluator metadataEvaluator,
                                             java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "writable"),
                                        node);
    java.lang.Boolean result;
    try {
      result = (java.lang.Boolean)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:writable");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * Any ResourceBundle subclass, such as a PropertyResourceBundle or ListResourceBundle, passes
   * the cast. A bundle base name given as a String fails it and yields null, since nothing here
   * loads a bundle by name.
   */
  public static java.util.ResourceBundle getDefaultBundle(MetadataEvaluator metadataEvaluator,
                                                          java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "defaultBundle"),
                                        node);
    java.util.ResourceBundle result;
    try {
      result = (java.util.ResourceBundle)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:defaultBundle");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * The helpTopic value is returned as given; no lookup or validation of the topic happens here.
   */
  public static java.lang.String getHelpTopic(MetadataEvaluator metadataEvaluator,
                                              java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "helpTopic"),
                                        node);
    java.lang.String result;
    try {
      result = (java.lang.String)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:helpTopic");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * Untyped pass-through for contextualActionProvider.
   */
  public static java.lang.Object getContextualActionProvider(MetadataEvaluator metadataEvaluator,
                                                             java.lang.Object context,
                                                             Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "contextualActionProvider"),
                                        node);
    return value;
  }

  /**
   * Tri-state like the other Boolean getters: TRUE, FALSE, or null for absent or mistyped.
   */
  public static java.lang.Boolean isTranslatable(MetadataEvaluator metadataEvaluator,
                                                 java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "translatable"),
                                        node);
    java.lang.Boolean result;
    try {
      // A Boolean.FALSE from the evaluator passes this cast and is returned as FALSE, not null.
      result = (java.lang.Boolean)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:translatable");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * Untyped pass-through for attributeValueProvider; the caller must cast the result itself.
   */
  public static java.lang.Object getAttributeValueProvider(MetadataEvaluator metadataEvaluator,
                                                           java.lang.Object context,
                                                           Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "attributeValueProvider"),
                                        node);
    return value;
  }

  /**
   * Untyped pass-through for validatorCallback, a separate item from validator.
   */
  public static java.lang.Object getValidatorCallback(MetadataEvaluator metadataEvaluator,
                                                      java.lang.Object context,
                                                      Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "validatorCallback"),
                                        node);
    return value;
  }

  /**
   * The local name passed to the lookup is the method name minus its leading "is", with the first
   * letter lowercased; the other Boolean getters follow the same naming.
   */
  public static java.lang.Boolean isPreferNamespaceDeclarations(MetadataEvaluator metadataEvaluator,
                                                                java.lang.Object context,
                                                                Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "preferNamespaceDeclarations"),
                                        node);
    java.lang.Boolean result;
    try {
      result = (java.lang.Boolean)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:preferNamespaceDeclarations");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * A null result means the virtualAttributeDataSource item is absent or not a String; the two
   * cases are not told apart.
   */
  public static java.lang.String getVirtualAttributeDataSource(MetadataEvaluator metadataEvaluator,
                                                               java.lang.Object context,
                                                               Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "virtualAttributeDataSource"),
                                        node);
    java.lang.String result;
    try {
      result = (java.lang.String)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:virtualAttributeDataSource");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * Raw List cast, as in the technologyKeys getter. An empty list passes unchanged, so empty and
   * null mean different things to the caller.
   */
  public static java.util.List getPreferredChildren(MetadataEvaluator metadataEvaluator,
                                                    java.lang.Object context,
                                                    Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "preferredChildren"),
                                        node);
    java.util.List result;
    try {
      // A List of any implementation, mutable or not, is returned as the same instance the
      // evaluator produced.
      result = (java.util.List)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:preferredChildren");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * The shortDescription value is returned as given.
   */
  public static java.lang.String getShortDescription(MetadataEvaluator metadataEvaluator,
                                                     java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "shortDescription"),
                                        node);
    java.lang.String result;
    try {
      result = (java.lang.String)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:shortDescription");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * The cast is to the raw Class type. A class name given as a String fails it and yields null,
   * since no class is loaded by name here.
   */
  public static java.lang.Class getJavaType(MetadataEvaluator metadataEvaluator,
                                            java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "javaType"),
                                        node);
    java.lang.Class result;
    try {
      // Any Class object passes, including those for primitives or arrays; no further check is
      // made on what it represents.
      result = (java.lang.Class)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:javaType");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * As with initialValue, a non-String value is not converted but replaced by null after the
   * diagnostic.
   */
  public static java.lang.String getDefaultValue(MetadataEvaluator metadataEvaluator,
                                                 java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "defaultValue"),
                                        node);
    java.lang.String result;
    try {
      result = (java.lang.String)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:defaultValue");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * An icon object passed instead of a String fails the cast and yields null.
   */
  public static java.lang.String getSmallIcon(MetadataEvaluator metadataEvaluator,
                                              java.lang.Object context, Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "smallIcon"),
                                        node);
    java.lang.String result;
    try {
      result = (java.lang.String)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:smallIcon");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * This is a separate item from textTreatedAsVirtualAttribute, even though both names concern
   * text, so each has its own lookup and its own diagnostic literal.
   */
  public static java.lang.Boolean isTextDisplayedAsAttribute(MetadataEvaluator metadataEvaluator,
                                                             java.lang.Object context,
                                                             Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "textDisplayedAsAttribute"),
                                        node);
    java.lang.Boolean result;
    try {
      result = (java.lang.Boolean)value;
    } catch (Exception eee) {
      System.err.println("Error getting metadata for key " + context + ", node " +
                         node + ", itemKey Qualified Name http://xmlns.oracle.com/bali/xml/metadata:textDisplayedAsAttribute");
      System.err.println("Value from evaluator is " + value);
      eee.printStackTrace();
      result = null;
    }
    return result;
  }

  /**
   * Untyped pass-through. It declares plain Object, which is the same type as the java.lang.Object
   * used by the other untyped getters.
   */
  public static Object getExtraPropertyModel(MetadataEvaluator metadataEvaluator, Object context,
                                             Node node)
  {
    Object value =
      metadataEvaluator.getMetadataItem(context,
                                        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                                       "extraPropertyModel"),
                                        node);
    return value;
  }


}

package oracle.bali.xml.metadata;

import oracle.bali.xml.grammar.QualifiedName;

/**
 * Constants used by XML metadata classes.
 */
public class XmlMetadataConstants
{
  //=========================================================================
  // QualifiedNames with namespace set to NAMESPACE, i.e. elements and 
  // attributes from the XML metadata namespace.
  //=========================================================================

  public static final String NAMESPACE = 
    "http://xmlns.oracle.com/bali/xml/metadata";

  /**
   * Special data source name for a virtual attribute.
   */
  public static final String VIRTUAL_ATTRIBUTE_DATA_SOURCE_TEXT = "##text";

  /**
   * The name of a virtual attribute of a meta-rule with a simple type, 
   * used to override (all) the derived attribute properties with a set
   * of values independent of this rule	
   */
  public static final QualifiedName ATTRIBUTE_PROPERTIES_INDEPENDENT = 
    QualifiedName.getQualifiedName(NAMESPACE, "attributePropertiesIndependent");

  /**
   * The name of a virtual attribute of a meta-rule with a simple type, 
   * indicating which property value overrides are deprecated
   */
  public static final QualifiedName ATTRIBUTE_DEPRECATED = 
    QualifiedName.getQualifiedName(NAMESPACE, "deprecated");

  /**
   * The name of a virtual attribute of a meta-rule with a simple type, 
   * indicating the order in which the attribute's names will appear
   */
  public static final QualifiedName ATTRIBUTE_DISPLAYORDER = 
    QualifiedName.getQualifiedName(NAMESPACE, "displayOrder");

  /**
   * The name of a virtual attribute of a meta-rule with a simple type, 
   * for overriding displayNameKey metadata derived from other schema 
   * components; the attribute value contains a resource bundle key.
   */
  public static final QualifiedName ATTRIBUTE_DISPLAYNAMEKEY = 
    QualifiedName.getQualifiedName(NAMESPACE, "displayNameKey");

  /**
   *  The name of a virtual attribute of a meta-rule with a boolean type, 
   * providing a hint that the component described by the meta-rule is 
   * important for expert users only
   */
  public static final QualifiedName ATTRIBUTE_EXPERT = 
    QualifiedName.getQualifiedName(NAMESPACE, "expert");

  /**
   * The name of a virtual attribute of an element meta-rule with a simple type, 
   * indicating which group of components a particular component is part of
   */
  public static final QualifiedName ATTRIBUTE_GROUPKEY = 
    QualifiedName.getQualifiedName(NAMESPACE, "groupKey");


  /**
   * The name of a virtual attribute of a meta-rule with a simple type used to 
   * override the default help ID associated with a given component.
   */
  public static final QualifiedName ATTRIBUTE_HELPTOPIC = 
    QualifiedName.getQualifiedName(NAMESPACE, "helpTopic");

  /**
   * The name of a virtual attribute of a meta-rule with a boolean type, 
   * providing a hint that the component described by the meta-rule might be 
   * of little interest to most users
   */
  public static final QualifiedName ATTRIBUTE_HIDDEN = 
    QualifiedName.getQualifiedName(NAMESPACE, "hidden");

  /**
   * The name of a virtual attribute of a meta-rule with a simple type, 
   * indicating the initial value of the attribute
   */
  public static final QualifiedName ATTRIBUTE_INITIALVALUE = 
    QualifiedName.getQualifiedName(NAMESPACE, "initialValue");

  /**
   * The name of a virtual attribute of a meta-rule with a simple type, 
   * indicating the default Java type for the attribute's RawType value 
   * in the meta-rule's ElementMetaData
   */
  public static final QualifiedName ATTRIBUTE_JAVATYPE = 
    QualifiedName.getQualifiedName(NAMESPACE, "javaType");

  /**
   * The name of a virtual attribute of a meta-rule with a simple type, 
   * indicating whether the property value overrides are preferred or not, 
   * according to a given meta-rule
   */
  public static final QualifiedName ATTRIBUTE_PREFERRED = 
    QualifiedName.getQualifiedName(NAMESPACE, "preferred");

  /**
   * The name of a virtual attribute of a meta-rule with a simple type, 
   * indicating the default property editor for the attribute's RawType
   * value in the meta-rule's ElementMetaData
   */
  public static final QualifiedName ATTRIBUTE_PROPERTYEDITOR = 
    QualifiedName.getQualifiedName(NAMESPACE, "propertyEditor");

  /**
   * The name of a virtual attribute of a meta-rule, 
   * indicating whether the attribute's Java property has a getter method
   */
  public static final QualifiedName ATTRIBUTE_READABLE = 
    QualifiedName.getQualifiedName(NAMESPACE, "readable");

  /**
   * The name of a virtual attribute of a meta-rule with a simple type, 
   * for overriding shortDescriptionKey metadata derived for other schema 
   * components; the attribute value contains a resource bundle key.
   */
  public static final QualifiedName ATTRIBUTE_SHORTDESCRIPTIONKEY = 
    QualifiedName.getQualifiedName(NAMESPACE, "shortDescriptionKey");

  /**
   * The name of a virtual attribute of a meta-rule with a boolean type, 
   * providing a hint that the component defined by the meta-rule will 
   * normally be unique among the components in its parent container
   */
  public static final QualifiedName ATTRIBUTE_USUALLYUNIQUE = 
    QualifiedName.getQualifiedName(NAMESPACE, "usuallyUnique");

  /**
   * The name of a virtual attribute of a meta-rule with a simple type, 
   * indicating the default property validator for the meta-rule's RawType value
   */
  public static final QualifiedName ATTRIBUTE_VALIDATOR = 
    QualifiedName.getQualifiedName(NAMESPACE, "validator");

  /**
   * The name of a virtual attribute of a meta-rule, 
   * indicating whether the attribute's Java property has a setter method
   */
  public static final QualifiedName ATTRIBUTE_WRITABLE = 
    QualifiedName.getQualifiedName(NAMESPACE, "writable");

  //=========================================================================
  // Virtual elements, also in NAMESPACE.
  //=========================================================================

  /**
   * The name of a virtual element of a meta-rule with a complex type, 
   * indicating the property override definitions to be applied to the 
   * attributes of the meta-rule
   */
  public static final QualifiedName ELEMENT_ATTRIBUTEMETADATA = 
    QualifiedName.getQualifiedName(NAMESPACE, "attributeMetadata");

  /**
   * The name of a virtual element of an element meta-rule with a simple type, 
   * providing the name of a customizer class that should be used 
   * when customizing components of the type
   */
  public static final QualifiedName ELEMENT_CUSTOMIZER = 
    QualifiedName.getQualifiedName(NAMESPACE, "customizer");

  /**
   * The name of a virtual element of an element meta-rule with a simple type, 
   * providing the name of a wizard class that should be used when 
   * creating components of the type
   */
  public static final QualifiedName ELEMENT_CREATIONWIZARD = 
   QualifiedName.getQualifiedName(NAMESPACE, "creationWizard");

  /**
   * The name of a virtual element of a meta-rule, 
   * indicating which property value overrides are deprecated
   */
  public static final QualifiedName ELEMENT_DEPRECATED = 
    QualifiedName.getQualifiedName(NAMESPACE, "deprecated");

  /**
   * The name of a virtual element of a meta-rule with a simple type, 
   * for overriding displayNameKey metadata derived from other schema 
   * components; the element value contains a resource bundle key.
   */
  public static final QualifiedName ELEMENT_DISPLAYNAMEKEY = 
    QualifiedName.getQualifiedName(NAMESPACE, "displayNameKey");

  /**
   * The name of a virtual element of a meta-rule with a complex type, 
   * indicating property override definitions to be associated with the 
   * RawType of the meta-rule
   */
  public static final QualifiedName ELEMENT_ELEMENTMETADATA = 
    QualifiedName.getQualifiedName(NAMESPACE, "elementMetadata");

  /**
   * The name of a virtual element of a meta-rule, 
   * providing a hint that the component described by the meta-rule is 
   * important for expert users only.
   */
  public static final QualifiedName ELEMENT_EXPERT = 
    QualifiedName.getQualifiedName(NAMESPACE, "expert");

  /**
   * The name of a virtual element of an element meta-rule with a simple type, 
   * indicating which property (if any) of the meta-rule's RawType should 
   * be shown on the favorite properties list
   */
  public static final QualifiedName ELEMENT_FAVORITEPROPERTY = 
	  QualifiedName.getQualifiedName(NAMESPACE, "favoriteProperty");

  /**
   * The name of a virtual element of a meta-rule, used to override the 
   * default help ID associated with a given component.
   */
  public static final QualifiedName ELEMENT_HELPTOPIC = 
    QualifiedName.getQualifiedName(NAMESPACE, "helpTopic");

  /**
   * The name of a virtual element of a meta-rule with a simple type, 
   * providing a hint if the component described by the meta-rule might 
   * be of little interest to most users.
   */
  public static final QualifiedName ELEMENT_HIDDEN = 
    QualifiedName.getQualifiedName(NAMESPACE, "hidden");

  /**
   * The name of a virtual element of an attribute meta-rule or of a 
   * meta-rule with a simple type, indicating the Java type which should 
   * be used for the meta-rule's java property
   */
  public static final QualifiedName ELEMENT_JAVATYPE = 
    QualifiedName.getQualifiedName(NAMESPACE, "javaType");

  /**
   * The name of a virtual element of an element meta-rule with a simple type, 
   * providing a large icon for components of that type
   */
  public static final QualifiedName  ELEMENT_LARGEICON = 
    QualifiedName.getQualifiedName(NAMESPACE, "largeIcon");

  /**
   * The name of a virtual element of an element meta-rule with a simple type, 
   * whose value is the key of the palette page on which components of the 
   * type are shown
   */
  public static final QualifiedName ELEMENT_PALETTEPAGEKEY = 
    QualifiedName.getQualifiedName(NAMESPACE, "palettePageKey");



  /**
   * The name of a virtual element of a meta-rule, 
   * indicating whether the property value overrides are preferred or not, 
   * according to that meta-rule
   */
  public static final QualifiedName ELEMENT_PREFERRED = 
    QualifiedName.getQualifiedName(NAMESPACE, "preferred");

  /**
   * The name of a virtual element of a meta-rule with a complex type, 
   * indicating the preferred children of components of that element type.
   */
  public static final QualifiedName ELEMENT_PREFERREDCHILDREN = 
    QualifiedName.getQualifiedName(NAMESPACE, "preferredChildren");

  /**
   * The name of a virtual element of a meta-rule with a simple type, 
   * for overriding shortDescriptionKey metadata derived for other schema 
   * components; the element value contains a resource bundle key.
   */
  public static final QualifiedName ELEMENT_SHORTDESCRIPTIONKEY = 
    QualifiedName.getQualifiedName(NAMESPACE, "shortDescriptionKey");

  /**
   * The name of a virtual element of an element meta-rule with a simple type, 
   * providing a small icon for components of that type
   */
  public static final QualifiedName  ELEMENT_SMALLICON = 
    QualifiedName.getQualifiedName(NAMESPACE, "smallIcon");

  /**
   * The name of a virtual element of a meta-rule with a simple type, 
   * indicating the default property validator for the meta-rule's RawType value
   */
  public static final QualifiedName ELEMENT_VALIDATOR = 
    QualifiedName.getQualifiedName(NAMESPACE, "validator");

  //=========================================================================
  // Grammar-level names, also in NAMESPACE.
  //=========================================================================

  /**
   * The name of the element giving the default ResourceBundle used to 
   * look up UI text.
   */
  public static final QualifiedName GRAMMAR_DEFAULTBUNDLE = 
    QualifiedName.getQualifiedName(NAMESPACE, "defaultBundle");

  /*
   * The name of a virtual attribute or element with a simple type, 
   * used to indicate the default resource bundle key for the external 
   * name of a node or element.
   */
  public static final QualifiedName GRAMMAR_DISPLAYNAMEKEY = 
    QualifiedName.getQualifiedName(NAMESPACE, "displayNameKey");


  /**
   * The name of a virtual element of a meta-rule with a complex type, 
   * indicating property override definitions to be associated with the 
   * RawType of the meta-rule and its subtypes
   */
  public static final QualifiedName GRAMMAR_ELEMENTMETADATA = 
    QualifiedName.getQualifiedName(NAMESPACE, "elementMetadata");

  /**
   *  The name of a virtual attribute or element of a meta-rule with a 
   * boolean type, providing a hint that the component described by the 
   * meta-rule is important for expert users only
   */
  public static final QualifiedName GRAMMAR_EXPERT = 
    QualifiedName.getQualifiedName(NAMESPACE, "expert");

  /**
   * The name of a virtual element providing the name of the component 
   * that can be queried to obtain help for the component.
   */
  public static final QualifiedName GRAMMAR_HELPPROVIDER = 
    QualifiedName.getQualifiedName(NAMESPACE, "helpProvider");

  /**
   * The name of a virtual attribute of a namespace with a very simple type, 
   * containing a short NCName to be used as a prefix for that namespace
   */
  public static final QualifiedName GRAMMAR_PREFERREDPREFIX = 
    QualifiedName.getQualifiedName(NAMESPACE, "preferredPrefix");

  /**
   * The name of a virtual element of a namespace with a very simple type, 
   * providing a list of technology keys
   */
  public static final QualifiedName GRAMMAR_TECHNOLOGYKEYS = 
    QualifiedName.getQualifiedName(NAMESPACE, "technologyKeys");


  //=========================================================================
  // Names of additional data types, also in NAMESPACE.
  //=========================================================================

  /**
   * The name of a simple type whose lexical value is the name of a Java 
   * class; values are converted to the Class instance
   */
  public static final QualifiedName TYPE_JAVACLASS = 
    QualifiedName.getQualifiedName(NAMESPACE, "javaClass");

  /**
   * The name of a simple type whose lexical value provides the name 
   * of a Java class that should be loaded to create an object of which 
   * this is a value
   */
  public static final QualifiedName TYPE_JAVACLASSINSTANCE = 
    QualifiedName.getQualifiedName(NAMESPACE, "javaClassInstance");

  /**
   * The name of the icon simple type
   */
  public static final QualifiedName TYPE_ICON = 
    QualifiedName.getQualifiedName(NAMESPACE, "icon");

  /**
   * The name of a simple type whose lexical value is the base name of 
   * a ResourceBundle
   */
  public static final QualifiedName TYPE_RESOURCEBUNDLE = 
    QualifiedName.getQualifiedName(NAMESPACE, "resourceBundle");

  /**
   * Value is a string whose value contains a list of strings
   */
  public static final QualifiedName TYPE_STRINGLIST = 
    QualifiedName.getQualifiedName(NAMESPACE, "stringList");

}

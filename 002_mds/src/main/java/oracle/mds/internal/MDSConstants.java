package oracle.mds.internal;

/** Constants needed internally within MDS.
 */
public interface MDSConstants extends oracle.mds.core.MDSConstants
{
  
  /**
   * Name of the id attribute.
   */  
  static final String ID_ATTR = "id";

  /**
   * The name of the attribute that stores the defaulted attribute keys.
   */
  static final String DEFAULTED_ATTR_KEYS_ATTR = "defaultedAttrKeys";
  
  /**
   * Mds resource that holds the Diagnostic messages.
   */
  public static final String MDS_RESOURCES = 
    "oracle.mds.exception.MDSResources";
  
  /**
   * Base name of MDSMessages; locale variants such as MDSMessages_ja resolve from it by the
   * ResourceBundle naming convention.
   */
  public static final String MDS_MESSAGES_RESOURCE =
    "oracle.mds.internal.MDSMessages";

  public static final int LINE_LENGTH = 80;
    
  public static final int LAST_MODIFIED_MARGIN = 1000;

  public static final String ATTRIBUTESET = "attributeSet";
  
  public static final char COLON = ':';
  
  public static final char HYPHEN = '-';
  
  /**
   * Same character as INHERITED_CHILD_SEPARATOR, but a separate constant, so changing one does not
   * change the other.
   */
  public static final char PERIOD = '.';
  
  public static final char PERCENTAGE = '%';
  
   // for getting an empty string
  public final static String EMPTY_STRING = "";
  
  /**
   * Separator for inherited child attributes.
   */
  public final static char INHERITED_CHILD_SEPARATOR = '.';
    
  /**
   * Derived from INHERITED_CHILD_SEPARATOR, so both change together: '.' gives ".".
   */
  public static final String DOCUMENT_SEPARATOR = 
    Character.toString(INHERITED_CHILD_SEPARATOR);
  
  public static final String FORWARD_SLASH = "/";
  
  /**
   * Paths and documents use different separators: "/" here versus "." for DOCUMENT_SEPARATOR.
   */
  public static final String PATH_SEPARATOR = FORWARD_SLASH;
 
  /**
   * The char forms take charAt(0), so each source string must stay exactly one character; an empty
   * one would throw while the interface initializes, and a longer one would keep only its first
   * character.
   */
  public final static char DOCUMENT_SEPARATOR_CHAR = 
    DOCUMENT_SEPARATOR.charAt(0);

  public final static char PATH_SEPARATOR_CHAR = PATH_SEPARATOR.charAt(0);
  
  /**
   * The name of an MDS reserved package.
   */
  public static final String MDS_RESERVED_PACKAGE = "mdssys";
  
  /**
   * The mds reserved package prefixed and suffixed by slashes.
   */
  public static final String SLASH_MDS_RESERVED_PACKAGE_SLASH = "/mdssys/";
  
  //relative path indicator for referencing one level up.
  public final static String REL_REF_GO_BACK = "../";
  
  //relative path indicator.
  public final static String REL_PATH_INDICATOR = "./";

  //indicator inside an href representing a local doc reference.
  public final static String LOCALREF_SEPARATOR = "#";
  
  /**
   * File Based Metadata Directory separator.
   */ 
  public static final String FILE_MD_DIR_SEPRATOR = ";";

  /**
   * File Based Metadata Directory separator as a char.
   */
  public static final char FILE_MD_DIR_SEPRATOR_CHAR = 
    FILE_MD_DIR_SEPRATOR.charAt(0);

  /**
   * MDS specific customization folder  
   */
  public static final String MDS_CUST_PATH = "/mdssys/cust/";

  /**
   * MDS specific translation folder
   */
  public static final String MDS_TRANS_PATH = "/mdssys/trans/";
  
  /**
   * MDS specific MDX folder.
   */ 
  public static final String MDS_MDX_PATH = "/mdssys/mdx/";


  /**
   * MDS specific customization folder  
   */
  public static final String MDS_CUST_PATH_NO_SLASH = "mdssys/cust";

  /**
   * MDS specific translation folder
   */
  public static final String MDS_TRANS_PATH_NO_SLASH = "mdssys/trans";
  
  /**
   * MDS specific MDX folder.
   */ 
  public static final String MDS_MDX_PATH_NO_SLASH = "mdssys/mdx";

  /**
   * The RDF Extension
   */
  public static final String RDF_EXTN = ".rdf";
  
  
  /**
   * Tag name in dublinCore schema
   */
  public static final String DESCRIPTION_TAG = "Description";


  /**
   * rdf namespace is required for description tag in dublinCore
   */
  public static final String RDF_NS_URI = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";

  /**
   *  dublinCore namespace is required for description tag in dublinCore 
   */
  public static final String DUBLINCORE_NS_URI = "http://purl.org/dc/elements/1.1/";
  
  public static final char DOC_SEPR_REPL_FOR_SPL_DOCS = '_';
  
  /**
   * The percent character as a one-character string: "%".
   */
  public final static String LIKE_INDICATOR = 
    Character.toString(PERCENTAGE);
  
  public final static String STAR = "*";
  
  public final static String STAR_STAR = "**";
  
  public final static String CDATA = "CDATA";
    
  public static final String XML_EXTN = ".xml";

  /**
   * Extension for XLIFF file
   */
  public static final String XLF_EXTN = ".xlf";
  public static final String XMLNS = "xmlns";
  
  /**
   * XMLNS followed by ':', the prefix of namespace declaration attributes such as xmlns:foo.
   */
  public static final String XMLNS_COLON = "xmlns:";
  
  /**
   * The name space  used for xml name spaces.
   */
  public static final String XMLNS_NAMESPACE = 
        "http://www.w3.org/2000/xmlns/"; 

  /**
   *  ELEMENT NAMES SPECIFIC TO CUSTOMIZATION XML 
   */

  /**
   * customization tag name.
   */
  public static final String CUST_ROOT_NODE = "customization";
  
  /**
   * customizes attribute name.
   */
  public static final String CUST_ROOT_NODE_CUST_ATTR = "customizes";
  
  /**
   * modify tag name.
   */
  public static final String MODIFY_NODE = "modify";
  
  /**
   * element attribute name.
   */
  public static final String ELEMENT_ATTR = "element";
  
  /**
   * attibute tag name.
   */
  public static final String ATTR_NODE = "attribute";
  
  /**
   * name attribute name.
   */
  public static final String ATTR_NODE_NAME_ATTR = "name";
  
  /**
   * namespace attribute name.
   */
  public static final String ATTR_NODE_NAMESPACE_ATTR = "namespace";
  
  /**
   * value attribute name.
   */
  public static final String ATTR_NODE_VALUE_ATTR = "value";
  
  /**
   * removeAttribute tag name.
   */
  public static final String REMOVE_ATTR_NODE = "removeAttribute";
  
  /**
   * version attribute name.
   */
  public static final String VERSION_ATTR = "version";
  
  /**
   * insert tag name.
   */
  public static final String INSERT_NODE = "insert";
  
  /**
   * move tag name.
   */
  public static final String MOVE_NODE = "move";
  
  /**
   * before attribute name.
   */
  public static final String BEFORE_ATTR = "before";
  
  /**
   * after attribute name.
   */
  public static final String AFTER_ATTR = "after";
  
  /**
   * parent attribute name.
   */
  public static final String PARENT_ATTR = "parent";
  
  /**
   * node attribute name.
   */
  public static final String NODE_ATTR = "node";
  
  /**
   * replace tag name.
   */
  public static final String REPLACE_NODE = "replace";
  
  /**
   * modifications tag name.
   */
  public static final String MODIFICATIONS_NODE = "modifications";

  /**
   * Elements specific to Mdss-config xml
   */
  static public final String CONFIG_NSURI = 
    "http://xmlns.oracle.com/mds/config_10_1_3_001";
  
  /**
   * Tag names for the config XML. PROP_NAME_TAG and PROP_VALUE_TAG have the same text as
   * ATTR_NODE_NAME_ATTR and ATTR_NODE_VALUE_ATTR, so only the element context tells them apart.
   */
  static public final String TYPE_CONFIG_TAG = "type-config";
  
  static public final String TYPE_DEFINITIONS_TAG = "type-definitions";
  
  static public final String TYPE_FILE_TAG = "file";
  
  static public final String CLASS_NAME_TAG = "class-name";
  
  static public final String METADATASTORE_TAG = "metadata-store";
  
  static public final String PROPERTY_TAG = "property";
  
  static public final String PROP_NAME_TAG = "name";
  
  static public final String PROP_VALUE_TAG = "value";
  
  /**
   * A unique marker instance: compare it with == because no other object can equal it.
   */
  static public final Object REMOVE_REFERENCEABLE_NODE_FLG = new Object();

  //DOM events.
  static public final String DOM_NODE_INSERTED = "DOMNodeInserted";
 
  /**
   * These strings must match the DOM Level 2 mutation event type names exactly, including case.
   */
  static public final String DOM_NODE_REMOVED = "DOMNodeRemoved";
  
  static public final String DOM_ATTR_MODIFIED = "DOMAttrModified";
   
  static public final String DOM_CHARACTERDATA_MODIFIED = 
                                                "DOMCharacterDataModified";
}

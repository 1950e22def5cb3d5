/*
 * Collects the fixed strings and characters used to read and write XLIFF translation files and
 * customization documents: element and attribute names, attribute values, the file extension and
 * encoding, and separators for building dotted or slash-separated names. Every field of an
 * interface is implicitly public, static and final, so any class can use them through an import or
 * by implementing the interface. MMD_SUB_DIR is built from File.separator, so its value depends on
 * the platform running the code.
 */
package oracle.mds.internal.tools;

import java.io.File;

public interface XLIFFConstants
{
  // Some XLIFF constants
  static final String XLIFF_VERSION            = "1.0";

  /**
   * Element names are compared and written as-is, and XML names are case-sensitive, so
   * "trans-unit" will not match "Trans-Unit".
   */
  static final String XLIFF_BODY_TAG           = "body";

  static final String XLIFF_ROOT_TAG           = "xliff";

  static final String XLIFF_FILE_TAG           = "file";

  static final String XLIFF_GROUP_TAG          = "group";

  static final String XLIFF_PROP_TAG          = "prop";

  static final String XLIFF_PROP_GROUP_TAG     = "prop-group";

  static final String XLIFF_TRANSUNIT_TAG      = "trans-unit";

  static final String XLIFF_TUSOURCE_TAG       = "source";

  static final String XLIFF_TUTARGET_TAG       = "target";

  static final String DATATYPE_ATTR            = "datatype";

  /**
   * "jdr" is also the start of JRAD_RESTYPE, "jdr_component".
   */
  static final String DEFAULT_DATATYPE_VALUE   = "jdr";

  static final String ID_ATTR                  = "id";

  static final String NAME_ATTR                = "name";

  static final String ORIGINAL_ATTR            = "original";

  static final String PRODUCT_VERSION_ATTR     = "product-version";

  static final String PROP_TYPE_ATTR           = "prop-type";

  static final String RESTYPE_ATTR             = "restype";

  static final String SRC_LANG_ATTR            = "source-language";

  static final String TRG_LANG_ATTR            = "target-language";

  static final String TRANSLATE_ATTR           = "translate";

  static final String VERSION_ATTR             = "version";

  static final String PRODUCT_NAME_ATTR        = "product-name";

  static final String CATEGORY_ATTR            = "category";

  static final String SIZE_UNIT_ATTR           = "size-unit";

  static final String MAX_BYTES_ATTR           = "maxbytes";

  static final String MAX_WIDTH_ATTR           = "maxwidth";

  static final String DEFAULT_LANG             = "en-US";

  static final String ORAXLIFF_DTD             = "oraXLIFF.dtd";

  static final String JRAD_RESTYPE             = "jdr_component";

  static final String ORA_UNTRANSLATABLE       = "ora_untranslatable";

  static final String ORA_RECONSTRUCTION       = "ora_reconstruction";

  static final String SIZE_UNIT_CHAR           = "char";

  /**
   * Values for the translate attribute named by TRANSLATE_ATTR.
   */
  static final String TRANSLATE_YES            = "yes";

  static final String TRANSLATE_NO             = "no";

  // Some other constants
  static final String JRAD_TAGNAME_PROPERTY_NAME       = "tagName";

  static final String JRAD_ATTRIBUTE_PROPERTY_NAME     = "attributeName";

  static final String JRAD_TYPE_PROPERTY_NAME          = "style";

  // xliff file extension
  static final String XLIFF_FILE_EXTENSION     = "xlf";

  // xliff file byte encoding
  static final String XLIFF_FILE_ENCODING      = "UTF-8";

  // default value of the xliff file's version attribute
  static final String FILE_VERSION_ATTR_DEFAULT_VALUE = "$Header$";
  
  /**
   * Because "." begins ".." and ".." begins "...", a search for a shorter separator also matches
   * inside a longer one, so code splitting on these must try "..." before ".." before ".".
   */
  static final String NMTOKEN_REGION_SEP       = "..";

  static final String NMTOKEN_PACKAGE_SEP      = ".";

  static final String NMTOKEN_PROPERTY_SEP     = "...";
  
  /**
   * The same character as NMTOKEN_PACKAGE_SEP, as a char.
   */
  static final char NAMING_SEPARATOR           = '.';

  /**
   * Always '/', unlike File.separator, which MMD_SUB_DIR uses.
   */
  static final char PACKAGE_SEPARATOR_CHAR     = '/';

  static final String MDS_NAMESPACE            = "http://xmlns.oracle.com/mds";

  static final String OA_NAMESPACE             = "http://xmlns.oracle.com/oa";

  /**
   * Gives "myhtml/OA_HTML/jrad/" on Unix and "myhtml\OA_HTML\jrad\" on Windows. The trailing
   * separator lets a file name be appended directly. This is not a compile-time constant, so it is
   * set when the interface is initialized.
   */
  static final String MMD_SUB_DIR              =
    "myhtml" + File.separator + "OA_HTML" + File.separator + "jrad" +
    File.separator;

  /**
   * String forms of the '/' and '.' chars, for APIs that take a String.
   */
  static final String JRAD_PACKAGE_SEPARATOR_STR =
                                            String.valueOf(PACKAGE_SEPARATOR_CHAR);  
  static final String JRAD_NAMING_SEPARATOR_STR =
                                              String.valueOf(NAMING_SEPARATOR);  
  /**
   * Has the same value as JRAD_NAMING_SEPARATOR_STR, so the two cannot be told apart by value.
   */
  static final String JRAD_NO_ID = ".";

  /**
   * Separates a namespace prefix from the local name, as in "prefix:name".
   */
  static final char XML_NAMESPACE_CHAR = ':';
  
  static final String CUSTOMIZATION_TAG = "customization";
  static final String MIGRATIONMAP_TAG = "migrationMap";
  static final String INSERT_TAG = "insert";
  static final String MODIFICATIONS_TAG = "modifications"; 
  static final String MODIFY_TAG = "modify";
  static final String MOVE_TAG = "move";
  static final String QUERY_CRITERIA_TAG = "queryCriteria";
  static final String VIEW_TAG = "view";
  static final String VIEWS_TAG = "views";
  static final String CUSTOMIZES_ATTR = "customizes";
  static final String ELEMENT_ATTR = "element";
  /**
   * Same character as XML_NAMESPACE_CHAR, held as a String.
   */
  static final String VIEW_SEPARATOR=":";
  
  final static String NO_DEFAULT_EXPANSION = "no_def_exp";
  final static String DEFAULT_EXPANSION_DEFAULT_VALUE ="150%";
  /**
   * The explicit public here changes nothing; every field above is public too.
   */
  public final static int TRANSLATION_MIN_LENGTH = 15;

}

/*
 * Holds the default text for the exception and warning messages as a java.util.ListResourceBundle.
 * Each public String constant is a lookup key. The static contents table pairs those keys with
 * message patterns whose {0}, {1}, ... slots use java.text.MessageFormat syntax and are filled
 * from arguments supplied by the raising code. ResourceBundle reads the pairs through getContents,
 * so a constant and its table row must use the same key string. Row order has no effect on lookup,
 * but slot numbers must match the order in which callers pass their arguments.
 */
package oracle.mds.exception;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle builds its key-to-value map from getContents the first time a key is looked
 * up, so this subclass supplies only that method and the table. It rejects a null key or value
 * with NullPointerException. When the same key appears twice, the later row wins. Variants for
 * other locales would be classes named with a locale suffix; ResourceBundle.getBundle chains them
 * to this one, so keys they omit fall back to the text here. getString throws
 * MissingResourceException for a key found in no bundle of the chain.
 */
public class MDSResources extends ListResourceBundle
{
    /**
     * Externalized Message Constants.
     * These are to be used as keys in some other public Class.
     */


    public static final String CONFIG_INVALID_TYPE_DEF             = "CONFIG_INVALID_TYPE_DEF";
    /**
     * ResourceBundle compares key strings exactly and case-sensitively, so callers should pass
     * these constants rather than retyped literals. This pattern has no slots, so it reads the
     * same whatever arguments come with it.
     */
    public static final String INVALID_DBCONTEXT = "INVALID_DBCONTEXT";
    /**
     * The pattern embeds a newline, so the rendered text spans two lines; {0} is the file being
     * renamed and {1} the XML Path it must lie under, named on the second line.
     */
    public static final String RENAME_NOT_IN_XML_PATH             = "RENAME_NOT_IN_XML_PATH";
    /**
     * A fixed sentence with no slots; it states the rule that user customization documents may not
     * hold insert statements.
     */
    public static final String CUST_USER_INSERT_ERROR             = "CUST_USER_INSERT_ERROR";
    /**
     * {0} is inserted without quotes, so whatever the caller passes appears bare before "does not
     * exist in the repository".
     */
    public static final String NO_TRANSLATIONS_TO_EXPORT          = "NO_TRANSLATIONS_TO_EXPORT";
    /**
     * Three arguments fill four slots: {0} names the property both on component {1} and on
     * component {2}. For example ("p","c1","c2") yields a message saying "p" on c1 has no effect
     * unless "p" on c2 is True.
     */
    public static final String INVALID_WARNABOUTCHANGES_VALUE = "INVALID_WARNABOUTCHANGES_VALUE";
    /**
     * One argument, the read-only extended metadata resource, shown in quotes.
     */
    public static final String READONLY_MDX_NOT_WRITABLE = "READONLY_MDX_NOT_WRITABLE";
    /**
     * Slots appear out of order ({0}, {2}, {3}, then {1}), but arguments still bind by index.
     * Callers pass four values with the companion property second: property, companion property,
     * item, value.
     */
    public static final String INVALID_VIEW_PROPERTY = "INVALID_VIEW_PROPERTY";
    /**
     * {0} is the namespace; compare INVALID_NAMESPACE and NAMESPACE_NOT_REGISTERED, which report
     * the same condition in other wording.
     */
    public static final String QAPI_INVALID_NS = "QAPI_INVALID_NS";
    /**
     * No slots, so the search that failed and its cause are not part of this text.
     */
    public static final String REPOS_SEARCH_ERROR = "REPOS_SEARCH_ERROR";
    /**
     * One argument, the document that has no configured store to be deleted from.
     */
    public static final String PM_DEL_NO_WRITE_STORE = "PM_DEL_NO_WRITE_STORE";
    /**
     * Six arguments: {0} the required child, {1} the query region, then two property/value pairs
     * ({2},{3}) and ({4},{5}); the text says both settings must hold for the child to be required.
     */
    public static final String WARNING_REQUIRED_CHILD_FOR_QUERY = "WARNING_REQUIRED_CHILD_FOR_QUERY";
    /**
     * {0} is printed unquoted between "Access" and the verb, so the caller supplies the whole
     * description of what was accessed.
     */
    public static final String ACCESS_OCCURED = "ACCESS_OCCURED";
    /**
     * {0} is the property name; the text offers two ways out, entering a value or resetting to the
     * default.
     */
    public static final String ERROR_NULL_PROPERTY = "ERROR_NULL_PROPERTY";
    /**
     * {1} is used twice, once as the target node and once as the node that is full, so two
     * arguments suffice: the component being inserted and the parent node.
     */
    public static final String ERROR_INVALID_COUNT = "ERROR_INVALID_COUNT";
    /**
     * No slots; the text reports a mix of ContentTypes without naming either one.
     */
    public static final String OTHER_CONTENT_TYPE_ACCESSED        = "OTHER_CONTENT_TYPE_ACCESSED";
    /**
     * {0} is the option that the legacy runtime cannot honour, printed in quotes.
     */
    public static final String NOT_SUPPORTED_IN_JDK118       = "NOT_SUPPORTED_IN_JDK118";
    /**
     * {0} is printed without quotes after "definition".
     */
    public static final String MISSING_MMD_FILES             = "MISSING_MMD_FILES";
    /**
     * {0} is the rejected style value; ERROR_INVALID_ITEM_STYLE is the counterpart for items.
     */
    public static final String ERROR_INVALID_REGION_STYLE    = "ERROR_INVALID_REGION_STYLE";
    /**
     * {0} is unquoted here, whereas FILE_NOT_EXIST_ERROR quotes its file name.
     */
    public static final String NO_FILE                       = "NO_FILE";
    /**
     * {0} is the container found to hold neither a region nor an item.
     */
    public static final String NO_CHILD_INSIDE               = "NO_CHILD_INSIDE";
    /**
     * {0} is the child and {1} the parent; this is the indexed-child form of
     * INVALID_CHILD_TYPE_WITHOUT_PARENT.
     */
    public static final String ERROR_INVALID_INDEXED_CHILD_TYPE    = "ERROR_INVALID_INDEXED_CHILD_TYPE";
    /**
     * Each of {0} and {1} appears twice, so two arguments render both sentences. The message
     * states the precondition that the node to remove must be a child of the given parent.
     */
    public static final String ERROR_INVALID_CHILD= "ERROR_INVALID_CHILD";
    /**
     * {0} is the component doing the using and {1} the component used; the check is that {1} is an
     * attribute set.
     */
    public static final String WARNING_INCORRECT_USE_STYLE   = "WARNING_INCORRECT_USE_STYLE";
    /**
     * Reports a failure to create an instance, while CLASS_LOAD_FAIL reports a failure to load the
     * class; both take the class name as {0}.
     */
    public static final String CLASS_INST_FAIL               = "CLASS_INST_FAIL";
    /**
     * The slots are {2} limit, {0} child kind and {1} parent. For example ("item","header",3)
     * renders as "Cannot insert more than 3 item under header."
     */
    public static final String ERROR_INVALID_CHILD_COUNT     = "ERROR_INVALID_CHILD_COUNT";
    /**
     * {0} is the classpath entry that was rejected, shown in quotes.
     */
    public static final String INVALID_CLASSPATH_ENTRY       = "INVALID_CLASSPATH_ENTRY";
    /**
     * Three arguments: {0} the base path removed from the cache, {1} the error message and {2} the
     * exception, each shown in quotes.
     */
    public static final String IRRECOVERABLE_ERROR           = "IRRECOVERABLE_ERROR";
    /**
     * {0} appears twice, as the ignored property and as the property overridden, so four arguments
     * fill five slots: property, component, then the two overriding properties.
     */
    public static final String TEXT_VALUE_NOEFFECT           = "TEXT_VALUE_NOEFFECT";
    /**
     * {0} document, {1} its version, {2} the required minimum. For example ("d",2,3) reports
     * version 2 against a minimum of 3.
     */
    public static final String VERSION_INCOMPATIBILITY       = "VERSION_INCOMPATIBILITY";
    /**
     * {0} names the connection detail that was not supplied.
     */
    public static final String INSUFFICIENT_CONN_INFO  = "INSUFFICIENT_CONN_INFO";
    /**
     * {0} is the configuration element whose data is not loaded.
     */
    public static final String CONFIG_WARN_NOT_SUPPORTED = "CONFIG_WARN_NOT_SUPPORTED";
    /**
     * No slots; the angle-bracketed segment is literal text, because only braces mark arguments in
     * this syntax, so it prints as written.
     */
    public static final String DELETE_INVALID_BASEDOC = "DELETE_INVALID_BASEDOC";
    /**
     * {0} is the missing input file, in quotes.
     */
    public static final String FILE_NOT_EXIST_ERROR          = "FILE_NOT_EXIST_ERROR";
    /**
     * Fixed lowercase text with no slots; CREATE_FAIL is its counterpart for creation.
     */
    public static final String INSERT_FAIL = "INSERT_FAIL";
    /**
     * {0} is the schema file for which source generation failed.
     */
    public static final String FAILED_TO_PROCESS_SCHEMA      = "FAILED_TO_PROCESS_SCHEMA";
    /**
     * {0} component and {1} its style; INVALID_COMPONENT_IN_NONREGIONMAP states the mirror rule
     * for package files.
     */
    public static final String INVALID_COMPONENT_IN_REGIONMAP = "INVALID_COMPONENT_IN_REGIONMAP";
    /**
     * {0} is the reserved word and {1} the property it was used for.
     */
    public static final String ERROR_RESERVED_WORD = "ERROR_RESERVED_WORD";
    /**
     * {0} and {2} each appear twice, so three arguments fill five slots: the panel, its parent and
     * the misplaced region.
     */
    public static final String QUERY_PANEL_WARNING            = "QUERY_PANEL_WARNING";
    /**
     * {0} property and {1} upper bound; the wording makes the bound inclusive, so a value equal to
     * {1} meets it.
     */
    public static final String ERROR_OUTOFRANGE_MAXIMUM = "ERROR_OUTOFRANGE_MAXIMUM";
    /**
     * The "Warning:" prefix is part of the stored text, so callers need not add their own; {0} is
     * the trans unit ID and {1} the expected fragment.
     */
    public static final String XLIFF_TUID_PREFIX_WRONG = "XLIFF_TUID_PREFIX_WRONG";
    /**
     * No slots; the text itself carries the "Warning:" prefix.
     */
    public static final String XLIFF_NO_TRANS_UNIT_ID = "XLIFF_NO_TRANS_UNIT_ID";
    /**
     * {0} is the document that is neither a document file nor a package file.
     */
    public static final String EXPORT_DOC_NOT_VALID = "EXPORT_DOC_NOT_VALID";
    /**
     * No slots; the sentence gives the reason, an existing child, without naming the node.
     */
    public static final String ERROR_NO_ANCESTOR = "ERROR_NO_ANCESTOR";
    /**
     * Same slot layout as ERROR_INVALID_CHILD_COUNT, {2} limit, {0} child kind and {1} parent,
     * with an indexed-children suffix.
     */
    public static final String ERROR_INVALID_INDEXED_CHILD_COUNT = "ERROR_INVALID_INDEXED_CHILD_COUNT";
    /**
     * {0} is the document name and {1} the file path it was being created at.
     */
    public static final String PM_FILESTORE_CREATE_ERROR = "PM_FILESTORE_CREATE_ERROR";
    /**
     * No slots; the rule is that the root package value starts with a slash character.
     */
    public static final String ROOT_PACKAGE_ERROR = "ROOT_PACKAGE_ERROR";
    public static final String PKGBROWSER_REPOS_ERROR         = "PKGBROWSER_REPOS_ERROR";
    /**
     * {0} is the item style; ERROR_EXTEND_REGION_TYPE is the region counterpart.
     */
    public static final String ERROR_EXTEND_ITEM_TYPE = "ERROR_EXTEND_ITEM_TYPE";
    /**
     * {0} property, {1} value, {2} component; {2} is unquoted and followed by the word
     * "component".
     */
    public static final String ERROR_INVALID_ADD_CHILDREN = "ERROR_INVALID_ADD_CHILDREN";
    /**
     * {0} is the ConnectionManager class name. Together with NO_CONNECTION_CLASS and
     * INVALID_CONNECTION_CLASS it separates the three stages of obtaining that class: locating it,
     * accessing it and instantiating it.
     */
    public static final String NO_ACCESS_TO_CONNECTION_CLASS  = "NO_ACCESS_TO_CONNECTION_CLASS";
    /**
     * {0} is the document that failed to be created in the repository.
     */
    public static final String PM_REPOS_DOC_CREATE_ERROR = "PM_REPOS_DOC_CREATE_ERROR";
    /**
     * No slots; the rule matches the XML requirement that a comment may not contain two
     * consecutive hyphens.
     */
    public static final String ERROR_INVALID_COMMENT = "ERROR_INVALID_COMMENT";
    /**
     * {0} is the document and {1} the localRef not found; TRANS_BAD_LOCALREF is the same message
     * for translations.
     */
    public static final String CUST_BAD_LOCALREF              = "CUST_BAD_LOCALREF";
    /**
     * {0} is the document that failed to save to the repository.
     */
    public static final String PM_SAVE_REPOS_ERROR      = "PM_SAVE_REPOS_ERROR";
    /**
     * {0} is appended after a colon, so the caller passes the full detail text.
     */
    public static final String DOCUMENT_LOAD_ERROR      = "DOCUMENT_LOAD_ERROR";
    /**
     * {0} component, {1} minimum count, {2} required child kind; INVALID_MIN_CHILD_COUNT is the
     * form without a child kind.
     */
    public static final String INVALID_MIN_COUNT = "INVALID_MIN_COUNT";
    /**
     * {0} is the property to set and {1} the component that lacks it.
     */
    public static final String WARNING_NO_COLUMN_HEADER_TEXT = "WARNING_NO_COLUMN_HEADER_TEXT";
    /**
     * The slots appear as {1} before {0}, but binding is by index: argument 0 is the component and
     * argument 1 the property.
     */
    public static final String NO_LIST_OF_VALUES = "NO_LIST_OF_VALUES";
    /**
     * No slots; the text reports a failure to process command line arguments without saying which
     * argument.
     */
    public static final String PARSER_FAIL      = "PARSER_FAIL";
    /**
     * {0} appears twice, so two arguments, the property and the component, fill three slots.
     */
    public static final String INVALID_GRAPH_PROP = "INVALID_GRAPH_PROP";
    /**
     * No slots; the rule forbids an extends chain that would form a cycle through self, ancestor
     * or descendant. ERROR_REF_PROPERTY states the same rule for references.
     */
    public static final String ERROR_EXTEND_PROPERTY = "ERROR_EXTEND_PROPERTY";
    /**
     * No slots; the text reports that no namespace at all is registered.
     */
    public static final String NO_NAMESPACE_REGISTERED        = "NO_NAMESPACE_REGISTERED";
    /**
     * Equality rule with {0} the subTabLayout region and {1} the subTabBar child. For example
     * three children under {0} require exactly three link-style children under {1}.
     */
    public static final String ERROR_SUBTAB_UNEQUAL_NUMBER = "ERROR_SUBTAB_UNEQUAL_NUMBER";
    /**
     * {0} is the property reported as null.
     */
    public static final String ERROR_EMPTY_ID = "ERROR_EMPTY_ID";
    /**
     * {0} is the installed version and {1} the required minimum; REPOS_INCOMPATIBLE_REPOS is the
     * repository-version counterpart.
     */
    public static final String REPOS_INCOMPATIBLE_MIDTIER     = "REPOS_INCOMPATIBLE_MIDTIER";
    /**
     * No slots; renaming is refused for documents loaded from a URL.
     */
    public static final String URL_RENAME_NOT_SUPPORTED       = "URL_RENAME_NOT_SUPPORTED";
    /**
     * Reports a schema file that was found but failed to load; TYPE_SCHEMAFILE_NOT_FOUND covers a
     * schema file that was not located.
     */
    public static final String TYPE_SCHEMA_LOAD_FAILED         = "TYPE_SCHEMA_LOAD_FAILED";
    /**
     * {0} is the class that could not be loaded, printed unquoted.
     */
    public static final String CLASS_LOAD_FAIL                = "CLASS_LOAD_FAIL";
    /**
     * {0} is the ConnectionManager that was found and accessible but could not be instantiated.
     */
    public static final String INVALID_CONNECTION_CLASS       = "INVALID_CONNECTION_CLASS";
    /**
     * Four arguments: {0} file, then {1} and {2} printed as <{1}:{2}> and {3} the reason. For
     * example ("p.xml","a","b","c") ends with "Reason: <a:b> c".
     */
    public static final String PARAMFILE_VALIDATION_ERROR = "PARAMFILE_VALIDATION_ERROR";
    /**
     * {0} is the container and {1} the component that need at least one categoryMap.
     */
    public static final String NO_CATEGORY_MAP = "NO_CATEGORY_MAP";
    /**
     * {0} value, {1} property, {2} component kind. For example a value of "007" would be reported
     * for its leading zeros.
     */
    public static final String ERROR_EXTRA_ZEROS = "ERROR_EXTRA_ZEROS";
    /**
     * {0} component and {1} style; this is the package-file mirror of
     * INVALID_COMPONENT_IN_REGIONMAP.
     */
    public static final String INVALID_COMPONENT_IN_NONREGIONMAP = "INVALID_COMPONENT_IN_NONREGIONMAP";
    /**
     * {0} is the path that is not fully qualified, printed unquoted.
     */
    public static final String PATH_ERROR      = "PATH_ERROR";
    /**
     * {0} is the template file that is missing or invalid.
     */
    public static final String ERROR_INVALID_TEMPLATE_FILE = "ERROR_INVALID_TEMPLATE_FILE";
    /**
     * The whole subject comes from {0}, so the caller supplies a noun phrase. For example "Style
     * x" renders as "Style x not found."
     */
    public static final String ERROR_GENERIC_NOT_FOUND = "ERROR_GENERIC_NOT_FOUND";
    /**
     * {0} is the document whose read from the repository failed.
     */
    public static final String PM_READ_REPOS_ERROR      = "PM_READ_REPOS_ERROR";
    /**
     * {0} is the declaration and {1} the component carrying it; declarations are allowed only on
     * the top-level component.
     */
    public static final String ERROR_INVALID_NS_DECLARATION = "ERROR_INVALID_NS_DECLARATION";
    /**
     * Distinct from META_DATA_NOT_FOUND, whose key differs by one underscore; the two are separate
     * rows with different arguments and cannot be swapped.
     */
    public static final String METADATA_NOT_FOUND           = "METADATA_NOT_FOUND";
    /**
     * No slots; the size must be greater than zero, so both 0 and negative sizes are rejected by
     * this rule.
     */
    public static final String QAPI_INVALID_ARRAYSIZE         = "QAPI_INVALID_ARRAYSIZE";
    /**
     * No slots; the text covers both duplicate document names in a package and duplicate component
     * IDs in a document.
     */
    public static final String INTERNAL_DUPREF                = "INTERNAL_DUPREF";
    /**
     * No slots; an import needs the source and target languages of the XLIFF document to differ.
     */
    public static final String XLIFF_SAME_SOURCE_TARGET = "XLIFF_SAME_SOURCE_TARGET";
    /**
     * {0} is the operation name, printed unquoted before "operation".
     */
    public static final String CUST_GENERATION_NOT_SUPPORTED_FOR_EVENT = "CUST_GENERATION_NOT_SUPPORTED_FOR_EVENT";
    /**
     * {0} is the file that could not be read from the classpath.
     */
    public static final String PM_UNABLE_TO_READ_CP_FILE        = "PM_UNABLE_TO_READ_CP_FILE";
    /**
     * Four arguments: {0} and {1} are the property and component that must be True, {2} and {3}
     * the property and component that forced it.
     */
    public static final String INVALID_ADDFORM_VALUE = "INVALID_ADDFORM_VALUE";
    /**
     * {0} is the customization class and {1} the document name; compare
     * ASSOCIATEDMDXDOC_NOT_EXIST, which takes one argument, and ASSOCIATEDTRANSDOC_NOT_EXIST,
     * which takes a locale first.
     */
    public static final String ASSOCIATEDCUSTDOC_NOT_EXIST = "ASSOCIATEDCUSTDOC_NOT_EXIST";
    /**
     * {0} is the detail appended after the colon, so the caller supplies its own explanation.
     */
    public static final String INVALID_CONFIG         = "INVALID_CONFIG";
    /**
     * No slots; the root directory and the file path given do not agree.
     */
    public static final String ROOT_DIR_ERROR      = "ROOT_DIR_ERROR";
    /**
     * {0} value and {1} offending character; GENERIC_INVALID_CHARACTER reports the same fault
     * without naming the character.
     */
    public static final String SPECIFIC_INVALID_CHARACTER = "SPECIFIC_INVALID_CHARACTER";
    /**
     * The text is the complement of PBAND_INVALID_IMAGE_CHILD: without inContextBranding only
     * image is allowed, with it only formattedText.
     */
    public static final String PBAND_INVALID_TEXT_CHILD = "PBAND_INVALID_TEXT_CHILD";
    /**
     * {0} property and {1} component; {1} is printed unquoted.
     */
    public static final String INVALID_REQ_PROP_IN_PAGE = "INVALID_REQ_PROP_IN_PAGE";
    /**
     * Slots appear as {0}, {2}, {1}; argument order is extending component, extended component,
     * then the style of the first.
     */
    public static final String WARNING_INCORRECT_EXTENDS_STYLE = "WARNING_INCORRECT_EXTENDS_STYLE";
    /**
     * One of three classpath rules with PM_CREATE_UNSUPPORTED_ON_CP and PM_SAVE_UNSUPPORTED_ON_CP;
     * none of them takes arguments.
     */
    public static final String PM_DELETE_UNSUPPORTED_ON_CP      = "PM_DELETE_UNSUPPORTED_ON_CP";
    /**
     * {0} region, {1} child, {2} child kind; the condition spelled out is a pageLayout with Form
     * set to true.
     */
    public static final String STANDALONE_REGION_HAS_FORM_ITEM = "STANDALONE_REGION_HAS_FORM_ITEM";
    /**
     * {0} is the query region; at least one of the three listed child styles is needed.
     */
    public static final String NO_QUERY_CHILD = "NO_QUERY_CHILD";
    /**
     * No slots; the text reports a customization view lacking an id.
     */
    public static final String CUST_NOID_VIEW_ERROR      = "CUST_NOID_VIEW_ERROR";
    /**
     * No slots; reports a null DocumentReference.
     */
    public static final String DOC_REF_EMPTY    = "DOC_REF_EMPTY";
    /**
     * With ERROR_GRAPHAS_COLUMN_NOT_DEFINED and ERROR_GRAPHAS_ONLY_ONE_COLUMN_ALLOWED it covers
     * column counts of zero, two or more, and the rule of exactly one.
     */
    public static final String ERROR_GRAPHAS_MORE_THAN_ONE_DEFINED = "ERROR_GRAPHAS_MORE_THAN_ONE_DEFINED";
    /**
     * {0} item kind, {1} item, {2} the component whose Form property is false.
     */
    public static final String LOVITEM_NOT_WORK = "LOVITEM_NOT_WORK";
    /**
     * {0} child, {1} style, {2} parent; such children are rendered as plain text rather than
     * links.
     */
    public static final String INVALID_LINK_INDEXEDCHILDREN = "INVALID_LINK_INDEXEDCHILDREN";
    /**
     * {0} is the class and {1} the supertype it must extend.
     */
    public static final String CONFIG_CUST_INVALID_CLASS      = "CONFIG_CUST_INVALID_CLASS";
    /**
     * {0} is printed unquoted after "for".
     */
    public static final String ERROR_CREATE_STYLESHEET = "ERROR_CREATE_STYLESHEET";
    /**
     * {0} property and {1} component; the property counts only for the three line graph types the
     * text lists.
     */
    public static final String INVALID_GRAPHTYPE         = "INVALID_GRAPHTYPE";
    /**
     * No slots; reports a null Document argument.
     */
    public static final String DOC_IS_NULL            = "DOC_IS_NULL";
    /**
     * Together with MISSING_STORE_DEFINITION this enforces exactly one of two definitions: both
     * present triggers this key and neither present triggers that one.
     */
    public static final String INVALID_PARAM_COMBINATION = "INVALID_PARAM_COMBINATION";
    /**
     * No slots.
     */
    public static final String CACHE_NOT_AVAILABLE            = "CACHE_NOT_AVAILABLE";
    /**
     * No slots; reports that there is nothing to read.
     */
    public static final String PM_NO_SRC_METADATA      = "PM_NO_SRC_METADATA";
    /**
     * {0} is the reference whose extension is wrong; translation documents need the .xlf
     * extension.
     */
    public static final String TRANS_DOC_SHOULD_HAVE_XLF_EXTN = "TRANS_DOC_SHOULD_HAVE_XLF_EXTN";
    /**
     * {0} is the repository version and {1} the minimum; the text also asks for an upgrade to at
     * least {1}.
     */
    public static final String REPOS_INCOMPATIBLE_REPOS = "REPOS_INCOMPATIBLE_REPOS";
    /**
     * No slots; the XLIFF document holds no translations.
     */
    public static final String XLIFF_NO_TRANSLATIONS = "XLIFF_NO_TRANSLATIONS";
    /**
     * {0} and {3} each appear twice, so four arguments fill six slots: required property,
     * triggering property, its value, component.
     */
    public static final String REQUIRED_WHEN_PROP_SET = "REQUIRED_WHEN_PROP_SET";
    /**
     * {0} value, {1} property, {2} component, all quoted.
     */
    public static final String ERROR_INVALID_PROPERTY = "ERROR_INVALID_PROPERTY";
    /**
     * {0} is printed in quotes after "using"; QAPI_SQL_ERROR frames the same argument as the query
     * itself.
     */
    public static final String QAPI_DB_ERROR = "QAPI_DB_ERROR";
    /**
     * Indexing starts at 1, so "/text()[1]" names the first text block and "/text()[0]" breaks
     * this rule.
     */
    public static final String NODE_INDEX_STARTS_AT_ONE = "NODE_INDEX_STARTS_AT_ONE";
    /**
     * {0} is printed unquoted, so callers pass the invalid characters already joined into one
     * string; {1} value, {2} property.
     */
    public static final String ERROR_INVALID_CHARACTERS_WITHLIST = "ERROR_INVALID_CHARACTERS_WITHLIST";
    /**
     * {0} trans unit ID and {1} the length limit it exceeds.
     */
    public static final String XLIFF_LARGE_TRANS_UNIT_ID = "XLIFF_LARGE_TRANS_UNIT_ID";
    /**
     * {0} is the query that failed.
     */
    public static final String QAPI_SQL_ERROR = "QAPI_SQL_ERROR";
    /**
     * No slots; either the Id or the LocationPath reference is null or missing.
     */
    public static final String ID_OR_LOCATIONPATH_EMPTY        = "ID_OR_LOCATIONPATH_EMPTY";
    /**
     * No slots; attributes in the reserved namespace of xmlns declarations cannot be set or
     * changed.
     */
    public static final String XMLNS_SETTING_NOT_SUPPORTED = "XMLNS_SETTING_NOT_SUPPORTED";
    /**
     * Repository form of a failed read; PM_READ_DOC_NOTFOUND_IN_FILESTORE is the file-store form
     * and adds the XML path as {1}.
     */
    public static final String PM_READ_DOC_NOT_EXIST_IN_REPOS = "PM_READ_DOC_NOT_EXIST_IN_REPOS";
    /**
     * {0} is the document that failed to close.
     */
    public static final String PM_FAILED_TO_CLOSE = "PM_FAILED_TO_CLOSE";
    /**
     * {0} is the invalid reference in the customization view declaration.
     */
    public static final String CUST_INVALID_VIEW      = "CUST_INVALID_VIEW";
    /**
     * No slots; the element must hold at least one of the two named configurations.
     */
    public static final String MISSING_CUST_OR_TRANS_CONFIG = "MISSING_CUST_OR_TRANS_CONFIG";
    /**
     * No slots; a null XML Path is rejected.
     */
    public static final String XMLPATH_NULL = "XMLPATH_NULL";
    /**
     * {0} value and {1} property; the text points to a reset to null rather than an empty value.
     */
    public static final String MAKE_PROP_VALUE_DEFAULT = "MAKE_PROP_VALUE_DEFAULT";
    /**
     * With LOCALREF_UNEXPECTED and SPECIAL_DOC_UNEXPECTED it covers three ways a reference fails
     * to be a plain absolute document reference; each takes the reference as {0}.
     */
    public static final String RELATIVEREF_UNEXPECTED      = "RELATIVEREF_UNEXPECTED";
    /**
     * {0} is the document absent from the repository.
     */
    public static final String EXPORT_DOC_NOT_EXIST = "EXPORT_DOC_NOT_EXIST";
    /**
     * {0} property and {1} component; the value must be below the child count, so with three
     * children any value of 3 or more breaks the rule.
     */
    public static final String INVALID_SELECTEDINDEX = "INVALID_SELECTEDINDEX";
    /**
     * {0} is the parameter name.
     */
    public static final String ERROR_INVALID_PARAMETER = "ERROR_INVALID_PARAMETER";
    /**
     * No slots.
     */
    public static final String IMPORT_FAIL = "IMPORT_FAIL";
    /**
     * No slots; the TypeManager is fixed once the PManager is initialized, so any change must come
     * before initialization.
     */
    public static final String PM_CANT_CHANGE_TYPEMANAGER = "PM_CANT_CHANGE_TYPEMANAGER";
    /**
     * {0} is printed unquoted.
     */
    public static final String XLIFF_CANNOT_ADD_PROP_TRANS = "XLIFF_CANNOT_ADD_PROP_TRANS";
    /**
     * {0} is the source and {1} the target it was loaded into.
     */
    public static final String CONFIG_INVALID_DATA            = "CONFIG_INVALID_DATA";
    /**
     * {0} document, {1} component, {2} scope; the text carries its own "Warning:" prefix.
     */
    public static final String ERROR_UNACCESSIBLE_REFERENCE  = "ERROR_UNACCESSIBLE_REFERENCE";
    /**
     * {0} container and {1} style; ERROR_INVALID_ITEM_COUNT is the item counterpart.
     */
    public static final String ERROR_INVALID_REGION_COUNT    = "ERROR_INVALID_REGION_COUNT";
    /**
     * {0} is the absolute reference and {1} the XML Path, both printed unquoted after equals
     * signs.
     */
    public static final String META_DATA_NOT_FOUND = "META_DATA_NOT_FOUND";
    /**
     * ERROR_OBJ_NOTIN_REPOS reports the same miss without the word "Component".
     */
    public static final String ERROR_COMP_NOTIN_REPOS = "ERROR_COMP_NOTIN_REPOS";
    /**
     * {0} is the rejected item style.
     */
    public static final String ERROR_INVALID_ITEM_STYLE       = "ERROR_INVALID_ITEM_STYLE";
    /**
     * {0} is the package file; REPOS_DOCUMENT_NAME_CONFLICT is the document-side counterpart.
     */
    public static final String REPOS_PACKAGE_NAME_CONFLICT = "REPOS_PACKAGE_NAME_CONFLICT";
    /**
     * No slots; NULL_PACKAGE is the package counterpart.
     */
    public static final String NULL_DOCUMENT = "NULL_DOCUMENT";
    /**
     * {0} is the tag found in no namespace; PARSE_FAILED_WRONG_NAMESPACE covers a tag defined in a
     * different namespace.
     */
    public static final String PARSE_FAILED_INVALID_COMPONENT = "PARSE_FAILED_INVALID_COMPONENT";
    /**
     * {0} value and {1} field name.
     */
    public static final String ERR_WIZ_INVALID_ID = "ERR_WIZ_INVALID_ID";
    /**
     * {0} is a verb. For example "save" renders as "Could not save documents because a transaction
     * was already open."
     */
    public static final String ALREADY_IN_TRANSACTION = "ALREADY_IN_TRANSACTION";
    /**
     * Repository form; PM_FS_CREATE_ERROR_DOC_EXISTS is the file-store form and adds the file as
     * {1}.
     */
    public static final String PM_REPOS_CREATE_ERROR_DOC_EXISTS = "PM_REPOS_CREATE_ERROR_DOC_EXISTS";
    /**
     * {0} is the language as given and {1} its converted form. For example "en_us" would be
     * reported alongside "en-US".
     */
    public static final String REPOS_LANGUAGE_CONVERTED = "REPOS_LANGUAGE_CONVERTED";
    /**
     * No slots; the method needs a Query built from exactly one NameCondition.
     */
    public static final String QAPI_NEED_NAMECONDITION = "QAPI_NEED_NAMECONDITION";
    /**
     * No slots; directory import is refused in the legacy runtime.
     */
    public static final String IMPORT_DIRECTORY_ERROR         = "IMPORT_DIRECTORY_ERROR";
    /**
     * {0} is the object whose metadata is already in the store.
     */
    public static final String METADATA_EXISTS                = "METADATA_EXISTS";
    /**
     * This text is stored in the same bundle whose absence it reports, so it can be retrieved only
     * once this bundle has loaded.
     */
    public static final String MISSING_RESOURCE_BUNDLE = "MISSING_RESOURCE_BUNDLE";
    /**
     * {0} list of values, {1} its user, {2} the component on which a queryable item should be set.
     */
    public static final String INVAID_QUERYABLE_LOVITEM = "INVAID_QUERYABLE_LOVITEM";
    /**
     * Arguments are {0} child kind, {1} parent and {2} minimum. For example ("tab","bar",2) says
     * bar cannot have less than 2 tab(s).
     */
    public static final String ERROR_CANT_REMOVE_CHILD       = "ERROR_CANT_REMOVE_CHILD";
    /**
     * {0} is the document name already used in the package file.
     */
    public static final String ERROR_DUPLICATE_DOCNAME = "ERROR_DUPLICATE_DOCNAME";
    public static final String FILE_NOT_EXIST = "FILE_NOT_EXIST";
    /**
     * No slots; reports a second initialization of the cache.
     */
    public static final String CACHE_ALREADY_INITIALIZED = "CACHE_ALREADY_INITIALIZED";
    /**
     * Fixed text naming the exception kind; BASE_EXCEPTION and NULL_BASE_EXCEPTION are similar
     * fixed rows.
     */
    public static final String CACHE_EXCEPTION = "CACHE_EXCEPTION";
    /**
     * {0} is the document name; unlike the customization and translation variants there is no
     * second qualifier.
     */
    public static final String ASSOCIATEDMDXDOC_NOT_EXIST = "ASSOCIATEDMDXDOC_NOT_EXIST";
    /**
     * {0} is the document being added while its owning package is unlocked.
     */
    public static final String CACHE_UNLOCKED_ERROR = "CACHE_UNLOCKED_ERROR";
    /**
     * Four arguments: {0} value, {1} attribute, {2} type, {3} object; {1} and {3} are printed
     * unquoted.
     */
    public static final String INVALID_ATTRIBUTE_VALUE = "INVALID_ATTRIBUTE_VALUE";
    /**
     * No slots.
     */
    public static final String NO_SCHEMA_FILES_FOUND = "NO_SCHEMA_FILES_FOUND";
    /**
     * Load-time counterpart of ERROR_INVALID_INDEXED_CHILD_TYPE, with the same {0} child and {1}
     * parent.
     */
    public static final String ERROR_LOAD_INVALID_INDEXED_CHILD_TYPE = "ERROR_LOAD_INVALID_INDEXED_CHILD_TYPE";
    /**
     * {0} is printed unquoted; INVALIDATING_OBJECT is the same text for objects.
     */
    public static final String INVALIDATING_REGION = "INVALIDATING_REGION";
    /**
     * The word "event" is inside the quotes after {0}. For example "delete" renders as ""delete
     * event" is not supported."
     */
    public static final String EVENT_TYPE_NOT_SUPPORTED = "EVENT_TYPE_NOT_SUPPORTED";
    /**
     * {0} is the value. In XML Schema base64Binary the non-whitespace characters form groups of
     * four, so a 7-character value cannot be valid.
     */
    public static final String INVALID_BASE64_BINARY_LEN = "INVALID_BASE64_BINARY_LEN";
    /**
     * No slots.
     */
    public static final String XPATH_SUPPORT_NOT_IN_PLACE     = "XPATH_SUPPORT_NOT_IN_PLACE";
    /**
     * No slots; the sequence name is fixed in the text.
     */
    public static final String REPOS_CORRUPT_SEQUENCE = "REPOS_CORRUPT_SEQUENCE";
    /**
     * Same text as INVALID_LOVMAP_RESULTTO; only the {0} attribute name and the key tell the two
     * checks apart. {1} is the container.
     */
    public static final String INVALID_LOVMAP_CRITERIAFROM = "INVALID_LOVMAP_CRITERIAFROM";
    /**
     * Shares wording with INVALID_LOVMAP_CRITERIAFROM; raise the key that matches the attribute
     * that was checked.
     */
    public static final String INVALID_LOVMAP_RESULTTO = "INVALID_LOVMAP_RESULTTO";
    /**
     * {0} is the component. The expected child count is rows times columns, so 2 rows by 3 columns
     * needs 6 children.
     */
    public static final String INVALID_NUMBER_OF_FLEXIBLELAYOUT_CHILDREN = "INVALID_NUMBER_OF_FLEXIBLELAYOUT_CHILDREN";
    /**
     * {0} is the document and {1} the file it failed to save to.
     */
    public static final String PM_FILESTORE_SAVE_ERROR = "PM_FILESTORE_SAVE_ERROR";
    /**
     * No slots; ROOT_NOT_EXIST_ERROR is the form that names the directory.
     */
    public static final String NO_ROOT_DIR = "NO_ROOT_DIR";
    /**
     * {0} is the class; CONFIG_ERROR_INSTANTIATION adds the cause as {1}.
     */
    public static final String ERROR_INSTANTIATION_STORE         = "ERROR_INSTANTIATION_STORE";
    /**
     * {0} is the namespace for which no store is available.
     */
    public static final String PM_NS_STORE_MAPPING_NOSTORES = "PM_NS_STORE_MAPPING_NOSTORES";
    /**
     * No slots; one message covers both the null and the empty reference.
     */
    public static final String EMPTY_REFERENCE                   = "EMPTY_REFERENCE";
    /**
     * No slots; the text directs callers to commit through the other transaction type it names.
     */
    public static final String COMMIT_NOT_ALLOWED = "COMMIT_NOT_ALLOWED";
    /**
     * No slots.
     */
    public static final String ERROR_NO_DOCUMENTS_FOUND = "ERROR_NO_DOCUMENTS_FOUND";
    /**
     * {0} class and {1} the cause, both quoted.
     */
    public static final String CONFIG_ERROR_INSTANTIATION      = "CONFIG_ERROR_INSTANTIATION";
    /**
     * {0} is printed unquoted, so callers pass the duplicate IDs as one pre-joined string;
     * ERROR_DUPLICATE_ID reports a single ID.
     */
    public static final String ERROR_DUPLICATE_IDS = "ERROR_DUPLICATE_IDS";
    /**
     * {0} is the document and {1} the XML path searched.
     */
    public static final String PM_READ_DOC_NOTFOUND_IN_FILESTORE = "PM_READ_DOC_NOTFOUND_IN_FILESTORE";
    /**
     * {0} is the field name and {1} the value already taken.
     */
    public static final String ERR_WIZ_DUPLICATE_ID = "ERR_WIZ_DUPLICATE_ID";
    /**
     * Slots appear as {4}, {1}, {0}, {3}, {2}. Argument order is value1, property1, value2,
     * property2, component, so ("a","p","b","q","c") reports p set to a and q set to b on c.
     */
    public static final String WARNING_CONFLICT_PROPERTY_VALUES = "WARNING_CONFLICT_PROPERTY_VALUES";
    /**
     * {0} is the missing target directory, printed after a colon.
     */
    public static final String NO_DIRECTORY = "NO_DIRECTORY";
    /**
     * {0} is the reference; customization documents need the .xml extension.
     */
    public static final String CUST_DOC_SHOULD_HAVE_XML_EXTN = "CUST_DOC_SHOULD_HAVE_XML_EXTN";
    /**
     * {0} child and {1} parent; ERROR_INVALID_CHILD_TYPE adds the component kind as {2}.
     */
    public static final String INVALID_CHILD_TYPE_WITHOUT_PARENT = "INVALID_CHILD_TYPE_WITHOUT_PARENT";
    /**
     * No slots; INVALID_PIPELINE is the form that names the missing part.
     */
    public static final String EMPTY_PIPELINE         = "EMPTY_PIPELINE";
    /**
     * {0} is the property and {1} the component where it differs; every graphData and item in the
     * table must agree.
     */
    public static final String INCORRECT_VIEW_NAME = "INCORRECT_VIEW_NAME";
    /**
     * {0} is the value and {1} the setting name; the required shape is two letters, a hyphen, then
     * two letters.
     */
    public static final String INVALID_LANGUAGE_FORMAT         = "INVALID_LANGUAGE_FORMAT";
    /**
     * {0} is the document; the JSP output rows are this one, UNABLE_CREATE_JSP_DIR,
     * JSP_DIR_NOT_DIR and UNABLE_WRITE_JSP_FILE.
     */
    public static final String UNABLE_CREATE_JSP_FILE = "UNABLE_CREATE_JSP_FILE";
    /**
     * No slots.
     */
    public static final String ANNOT_PROVIDER_IS_NULL         = "ANNOT_PROVIDER_IS_NULL";
    /**
     * {0} component and {1} minimum; INVALID_MIN_COUNT adds the required child kind.
     */
    public static final String INVALID_MIN_CHILD_COUNT        = "INVALID_MIN_CHILD_COUNT";
    /**
     * {0} is the directory that could not be created.
     */
    public static final String UNABLE_CREATE_JSP_DIR         = "UNABLE_CREATE_JSP_DIR";
    /**
     * No slots.
     */
    public static final String INTERNAL_ERROR        = "INTERNAL_ERROR";
    /**
     * {0} is the XML Path that yields no usable directory.
     */
    public static final String PM_INVALID_DIRS_XMLPATH         = "PM_INVALID_DIRS_XMLPATH";
    /**
     * {0} is the component; once inContextBranding is present, a productBranding child becomes
     * mandatory.
     */
    public static final String INVALID_INCTX_BRANDING         = "INVALID_INCTX_BRANDING";
    /**
     * {0} parameter file, {1} and {2} the two definitions of which one must be present.
     */
    public static final String MISSING_STORE_DEFINITION        = "MISSING_STORE_DEFINITION";
    /**
     * No slots; PROP_NON_EXIST is the opposite condition.
     */
    public static final String PROP_EXIST                     = "PROP_EXIST";
    /**
     * {0} is the document that failed to be deleted from the repository.
     */
    public static final String PM_REPOS_DEL_ERROR = "PM_REPOS_DEL_ERROR";
    /**
     * {0} is the invalid element referred to by the criterion.
     */
    public static final String CUST_INVALID_CRITERION = "CUST_INVALID_CRITERION";
    /**
     * {0} is the property that was not supplied.
     */
    public static final String ERROR_MISSING_PROPERTY = "ERROR_MISSING_PROPERTY";
    /**
     * Five arguments: {0} and {2} are region kinds, {1} the first region, {3} the property and {4}
     * the component holding it.
     */
    public static final String STALE_DATA_ERROR = "STALE_DATA_ERROR";
    /**
     * The complement of PBAND_INVALID_TEXT_CHILD; {0} is the component, printed unquoted.
     */
    public static final String PBAND_INVALID_IMAGE_CHILD = "PBAND_INVALID_IMAGE_CHILD";
    /**
     * No slots.
     */
    public static final String PM_CREATE_UNSUPPORTED_ON_CP      = "PM_CREATE_UNSUPPORTED_ON_CP";
    /**
     * No slots; the store cannot perform atomic transactions.
     */
    public static final String TRANSACTION_NOT_SUPPORTED = "TRANSACTION_NOT_SUPPORTED";
    /**
     * {0} is the document being reloaded.
     */
    public static final String ERROR_RELOAD_DOC = "ERROR_RELOAD_DOC";
    /**
     * {0} and {1} are alternative properties, one of which must be set, and {2} is the component.
     */
    public static final String INVALID_REQ_PROPS = "INVALID_REQ_PROPS";
    /**
     * Four arguments form two dotted names: ("ns","a","ns","b") renders as Tag "ns.a" is not a
     * valid child under parent "ns.b".
     */
    public static final String TYPE_INVALID_CHILD = "TYPE_INVALID_CHILD";
    /**
     * {0} is printed unquoted.
     */
    public static final String EMPTY_LOCALNAME_UNDER_PARENT = "EMPTY_LOCALNAME_UNDER_PARENT";
    /**
     * {0} graph and {1} column kind; the rule is exactly one such column.
     */
    public static final String ERROR_GRAPHAS_ONLY_ONE_COLUMN_ALLOWED = "ERROR_GRAPHAS_ONLY_ONE_COLUMN_ALLOWED";
    /**
     * No slots.
     */
    public static final String QAPI_INVALID_PARAMETER = "QAPI_INVALID_PARAMETER";
    /**
     * Same six-slot layout as WARNING_REQUIRED_CHILD_FOR_QUERY; here the settings make the child
     * unused instead of required.
     */
    public static final String WARNING_EXTRA_CHILD_FOR_QUERY = "WARNING_EXTRA_CHILD_FOR_QUERY";
    /**
     * {0} container and {1} item style.
     */
    public static final String ERROR_INVALID_ITEM_COUNT = "ERROR_INVALID_ITEM_COUNT";
    /**
     * Load-time counterpart of INVALID_CHILD_TYPE_WITHOUT_PARENT.
     */
    public static final String ERROR_LOAD_INVALID_CHILD_TYPE = "ERROR_LOAD_INVALID_CHILD_TYPE";
    /**
     * {0} is the parameter file whose source and target stores are the same.
     */
    public static final String SAME_SOURCE_TARGET_STORES = "SAME_SOURCE_TARGET_STORES";
    /**
     * No slots.
     */
    public static final String DOM_DOES_NOT_SUPPORT_EVENT_MODEL = "DOM_DOES_NOT_SUPPORT_EVENT_MODEL";
    /**
     * {0} is the component that extends {1}; the extension blocks the insert.
     */
    public static final String ERROR_EXTENDED_CHILD = "ERROR_EXTENDED_CHILD";
    /**
     * {0} is the document that could not be deleted.
     */
    public static final String PM_DEL_PARENT_WRITESTORE_CONFL = "PM_DEL_PARENT_WRITESTORE_CONFL";
    /**
     * No slots; NOT_PAGE covers the case of a document that is not a page.
     */
    public static final String NO_REGIONS_IN_PAGE = "NO_REGIONS_IN_PAGE";
    /**
     * Four arguments: {0} and {2} are kinds, {1} and {3} the components;
     * WARNING_INVALID_CHILD_INSIDE drops the container name.
     */
    public static final String WARNING_INVALID_CHILD_INSIDE_UICOMPONENT = "WARNING_INVALID_CHILD_INSIDE_UICOMPONENT";
    /**
     * Slots appear as {1}, {2}, {0}: argument order is the empty property, the populated property,
     * then the component.
     */
    public static final String EMPTY_DESTINATION = "EMPTY_DESTINATION";
    /**
     * No slots; reports an inserted component with no id.
     */
    public static final String CUST_NOID_INSERT_ERROR = "CUST_NOID_INSERT_ERROR";
    /**
     * {0} kind, {1} component, {2} container kind.
     */
    public static final String WARNING_INVALID_CHILD_INSIDE = "WARNING_INVALID_CHILD_INSIDE";
    /**
     * One of three refactoring messages with REPOS_REFACTOR_ILLEGAL and
     * REPOS_REFACTOR_INCONSISTENT; each takes the mapping source {0} and target {1}.
     */
    public static final String REPOS_REFACTOR_INVALID_NAME = "REPOS_REFACTOR_INVALID_NAME";
    /**
     * {0} property and {1} component; indexed children on the link make the property required.
     */
    public static final String SET_ACTIONTYPE_PROPS = "SET_ACTIONTYPE_PROPS";
    /**
     * {0} appears twice, so two arguments, the property and the component, fill three slots.
     */
    public static final String INVALID_PROMPT = "INVALID_PROMPT";
    /**
     * {0} is the root directory that was not found.
     */
    public static final String ROOT_NOT_EXIST_ERROR = "ROOT_NOT_EXIST_ERROR";
    /**
     * {0} is the absolute name that lacks a local part.
     */
    public static final String LOCAL_NAME_MISSING             = "LOCAL_NAME_MISSING";
    /**
     * {0} is the invalid grouping tag.
     */
    public static final String CUST_INVALID_GROUPING          = "CUST_INVALID_GROUPING";
    /**
     * No slots; an attribute set cannot name itself in its own use.
     */
    public static final String ERROR_USE_PROPERTY             = "ERROR_USE_PROPERTY";
    /**
     * No slots; covers a ContentType that can be read but not updated.
     */
    public static final String CONTENT_TYPE_NOT_SUPPORTED     = "CONTENT_TYPE_NOT_SUPPORTED";
    /**
     * {0} and {1} are the two conflicting directories.
     */
    public static final String XMLPATH_SEMANTIC_ERROR = "XMLPATH_SEMANTIC_ERROR";
    /**
     * {0} is the metadata object whose content tree could not be marshalled.
     */
    public static final String MARSHALLING_FAILED             = "MARSHALLING_FAILED";
    /**
     * Four arguments: {0} shared property, {1} property that must then differ, {2} and {3} the two
     * components; DUP_AMUSAGE_NAME is the three-argument variant.
     */
    public static final String DUP_AMDEF_NAME                 = "DUP_AMDEF_NAME";
    /**
     * No slots; REPOS_INCOMPATIBLE_MIDTIER and REPOS_INCOMPATIBLE_REPOS are the versioned forms.
     */
    public static final String REPOS_INCOMPATIBLE = "REPOS_INCOMPATIBLE";
    /**
     * {0} property and {1} object name, both unquoted.
     */
    public static final String PROP_NON_EDITABLE              = "PROP_NON_EDITABLE";
    /**
     * {0} is the element; CONFIG_INVALID_ELEMENT2 adds the target as {1}.
     */
    public static final String CONFIG_INVALID_ELEMENT         = "CONFIG_INVALID_ELEMENT";
    /**
     * {0} appears with {1} twice, so two arguments fill three slots.
     */
    public static final String WARNING_NO_COLUMN_HEADER = "WARNING_NO_COLUMN_HEADER";
    /**
     * {0} is the listener class that could not be instantiated.
     */
    public static final String INVALID_LISTENER_CLASS         = "INVALID_LISTENER_CLASS";
    /**
     * Same text as ERROR_NULL_PARAMETER; ERROR_BOOLEAN_PARAMETER states the opposite rule, that a
     * flag must not carry a value.
     */
    public static final String ERROR_NON_BOOLEAN_PARAMETER = "ERROR_NON_BOOLEAN_PARAMETER";
    /**
     * The stored text includes its own double quotes, so the rendered message keeps them.
     */
    public static final String INVALID_VALUE_FOR_INDICATOR    = "INVALID_VALUE_FOR_INDICATOR";
    /**
     * {0} property, {1} component, and {2} the detail appended after the colon.
     */
    public static final String ERROR_INVALID_PROPERTY_POSTLOAD = "ERROR_INVALID_PROPERTY_POSTLOAD";
    /**
     * No slots; CHANGE_EVENT_NOT_SUPPORTED is a separate key with similar wording.
     */
    public static final String CHANGE_EVENTS_NOT_SUPPORTED    = "CHANGE_EVENTS_NOT_SUPPORTED";
    /**
     * {0} usage value and {1} the container kind.
     */
    public static final String ERROR_INVALID_USAGE_VAL = "ERROR_INVALID_USAGE_VAL";
    /**
     * {0} and {2} each appear twice, so three arguments fill five slots: child, component,
     * required grandchild.
     */
    public static final String WARNING_NO_COLUMN_HEADER_CHILD = "WARNING_NO_COLUMN_HEADER_CHILD";
    /**
     * Same wording as ERROR_NON_BOOLEAN_PARAMETER; the key records which check fired.
     */
    public static final String ERROR_NULL_PARAMETER = "ERROR_NULL_PARAMETER";
    /**
     * {0} is the database; REPOS_CONN_ERROR is the repository counterpart with its argument
     * unquoted.
     */
    public static final String DB_CONN_ERROR = "DB_CONN_ERROR";
    /**
     * {0} is the reference; Metadata Extension documents need the .rdf extension.
     */
    public static final String MDX_DOC_SHOULD_HAVE_RDF_EXTN = "MDX_DOC_SHOULD_HAVE_RDF_EXTN";
    /**
     * {0} is the reference that carries a local element part.
     */
    public static final String LOCALREF_UNEXPECTED      = "LOCALREF_UNEXPECTED";
    /**
     * {0} is the property; unlike ERROR_NULL_PROPERTY the text offers no reset to default.
     */
    public static final String ERROR_NULL_REQUIRED_PROPERTY = "ERROR_NULL_REQUIRED_PROPERTY";
    /**
     * {0} property, {1} component, {2} style.
     */
    public static final String ERROR_PROP_NOT_ALLOWED = "ERROR_PROP_NOT_ALLOWED";
    /**
     * {0} is the property that must not be empty.
     */
    public static final String ERROR_EMPTY_PROPERTY_VALUE = "ERROR_EMPTY_PROPERTY_VALUE";
    /**
     * No slots.
     */
    public static final String DOCUMENT_NOT_EXIST = "DOCUMENT_NOT_EXIST";
    /**
     * {0} region, {1} and {2} properties; the text requires {1} True on at least two fields or {2}
     * set to yes on at least one.
     */
    public static final String INVALID_SEARCH_INPUT = "INVALID_SEARCH_INPUT";
    /**
     * {0} is printed unquoted after "document".
     */
    public static final String ERROR_CLOSE_READER = "ERROR_CLOSE_READER";
    /**
     * {0} is the object being created; CONFIG_INIT_NULL_URL is the same check for a URL.
     */
    public static final String CONFIG_INIT_NULL_ELEM          = "CONFIG_INIT_NULL_ELEM";
    /**
     * {0} component and {1} maximum; INVALID_MAX_COUNT adds the child kind.
     */
    public static final String INVALID_MAX_CHILD_COUNT        = "INVALID_MAX_CHILD_COUNT";
    /**
     * No slots; TARGET_STORE_READONLY is the transfer counterpart.
     */
    public static final String SOURCE_STORE_READONLY = "SOURCE_STORE_READONLY";
    /**
     * {0} is printed unquoted.
     */
    public static final String ERROR_CLOSE_OUTPUT_STREAM = "ERROR_CLOSE_OUTPUT_STREAM";
    /**
     * {0} is the ID already present in the document.
     */
    public static final String ERROR_DUPLICATE_ID = "ERROR_DUPLICATE_ID";
    /**
     * {0} is the value; SPECIFIC_INVALID_CHARACTER also names the character.
     */
    public static final String GENERIC_INVALID_CHARACTER = "GENERIC_INVALID_CHARACTER";
    /**
     * No slots; NULL_DB_ARGUMENT is the direct-connection counterpart.
     */
    public static final String NULL_JNDI_ARGUMENT = "NULL_JNDI_ARGUMENT";
    /**
     * No slots; ERROR_INVALID_NUMBER_PROPERTY reports a non-empty bad value with three arguments.
     */
    public static final String ERROR_INVALID_NUMERIC_PROPERTY = "ERROR_INVALID_NUMERIC_PROPERTY";
    /**
     * {0} is the expression. "/text()" and "/text()[2]" fit the stated format, while "text()"
     * fails it and falls under LOCATION_PATH_SHOULD_START_WITH_PATH_SEPR.
     */
    public static final String INVALID_LOCATION_PATH = "INVALID_LOCATION_PATH";
    /**
     * {0} is the component that is not an attribute set.
     */
    public static final String ERROR_ATTR_SET_TYPE = "ERROR_ATTR_SET_TYPE";
    /**
     * The key is the lowercase string, not the constant name, so lookups must go through this
     * constant; no slots.
     */
    public static final String SECOND_CONNECTION              = "second_connection";
    /**
     * No slots.
     */
    public static final String QAPI_UNSUPPORTED_OP     = "QAPI_UNSUPPORTED_OP";
    /**
     * No slots.
     */
    public static final String PROP_NON_EXIST                 = "PROP_NON_EXIST";
    /**
     * {0} is the object whose URL is missing.
     */
    public static final String CONFIG_INIT_NULL_URL           = "CONFIG_INIT_NULL_URL";
    /**
     * {0} is the LocationPath whose first character is not a slash.
     */
    public static final String LOCATION_PATH_SHOULD_START_WITH_PATH_SEPR = "LOCATION_PATH_SHOULD_START_WITH_PATH_SEPR";
    /**
     * {0} is the namespace not registered with the MetadataManager.
     */
    public static final String INVALID_NAMESPACE = "INVALID_NAMESPACE";
    /**
     * {0} child, {1} parent, {2} the kind of the parent component.
     */
    public static final String ERROR_INVALID_CHILD_TYPE = "ERROR_INVALID_CHILD_TYPE";
    /**
     * {0} property and {1} component.
     */
    public static final String ERROR_PROPERTY_NOT_APPL = "ERROR_PROPERTY_NOT_APPL";
    /**
     * {1} is followed by a colon in the text, so callers pass the protocol name without one. For
     * example "http" prints as "http:".
     */
    public static final String PM_CANT_WRITETO_MDS_URLS       = "PM_CANT_WRITETO_MDS_URLS";
    /**
     * {0} is the object not found, in quotes.
     */
    public static final String ERROR_OBJ_NOTIN_REPOS = "ERROR_OBJ_NOTIN_REPOS";
    /**
     * {0} is the schema file that could not be located.
     */
    public static final String TYPE_SCHEMAFILE_NOT_FOUND   = "TYPE_SCHEMAFILE_NOT_FOUND";
    /**
     * {0} is printed unquoted.
     */
    public static final String SAX_PARSE_ERROR = "SAX_PARSE_ERROR";
    /**
     * {0} can be True only when {1} is True on component {2}.
     */
    public static final String INVALID_UNVALIDATED_VALUE = "INVALID_UNVALIDATED_VALUE";
    /**
     * {0} is the invalid reference; CUST_INVALID_MOVE_SYNTAX covers a move with no sibling
     * reference.
     */
    public static final String CUST_INVALID_MOVE = "CUST_INVALID_MOVE";
    /**
     * {2} is used first as the item kind, then {0} the container and {1} the region kind.
     */
    public static final String NO_MESSAGESTYLEDTEXT_IN_LOVTABLE = "NO_MESSAGESTYLEDTEXT_IN_LOVTABLE";
    /**
     * {0} is printed unquoted.
     */
    public static final String XLIFF_NULL_TARGET_LANGUAGE = "XLIFF_NULL_TARGET_LANGUAGE";
    /**
     * {0} property, {1} component, {2} and {3} the two accepted formats.
     */
    public static final String INVALID_EXPRESSION_VALUE = "INVALID_EXPRESSION_VALUE";
    public static final String WARNING_NO_INDEXED_CHILDREN = "WARNING_NO_INDEXED_CHILDREN";
    /**
     * {0} property and {1} component; the property belongs on the case child.
     */
    public static final String INVALID_REQ_PROP_IN_CASE = "INVALID_REQ_PROP_IN_CASE";
    /**
     * The variant without arguments; CONFIG_INVALID_DOCUMENT names the document as {0}.
     */
    public static final String CONFIG_INVALID_DOCUMENT0       = "CONFIG_INVALID_DOCUMENT0";
    /**
     * {0} tag, {1} the valid component it matched and {2} the namespace where it is defined.
     */
    public static final String PARSE_FAILED_WRONG_NAMESPACE = "PARSE_FAILED_WRONG_NAMESPACE";
    /**
     * {0} and {2} each appear twice: {0} is both the value and the referenced component, and {2}
     * both the holder and the source of the reference.
     */
    public static final String INVALID_SCOPE_REF              = "INVALID_SCOPE_REF";
    /**
     * {0} source and {1} target of the mapping.
     */
    public static final String REPOS_REFACTOR_ILLEGAL = "REPOS_REFACTOR_ILLEGAL";
    /**
     * {0} value and {1} property.
     */
    public static final String INVALID_PROP_VALUE             = "INVALID_PROP_VALUE";
    /**
     * {0} kind, {1} component, {2} region kind; at most one {2} region is allowed.
     */
    public static final String INVALID_CHILDTYPE_COUNT        = "INVALID_CHILDTYPE_COUNT";
    /**
     * {0} is a single character; ERROR_INVALID_CHARACTERS_WITHLIST takes a list.
     */
    public static final String ERROR_INVALID_CHAR   = "ERROR_INVALID_CHAR";
    /**
     * No slots; the text says the document is still created.
     */
    public static final String WARNING_NO_TEMPLATE_FILE = "WARNING_NO_TEMPLATE_FILE";
    /**
     * {0} is the invalid reference.
     */
    public static final String CUST_INVALID_ELEMENT           = "CUST_INVALID_ELEMENT";
    /**
     * {0} is the template file, printed between commas.
     */
    public static final String WARNING_NO_DEVELOPERDOC_TEMPLATE = "WARNING_NO_DEVELOPERDOC_TEMPLATE";
    /**
     * Same text as INVALID_PARENT_FOR_BUTTON; {0} component and {1} property.
     */
    public static final String INVALID_PARENT_FOR_SUBMITBUTTON = "INVALID_PARENT_FOR_SUBMITBUTTON";
    /**
     * No slots.
     */
    public static final String NULL_PACKAGE = "NULL_PACKAGE";
    /**
     * No slots.
     */
    public static final String CREATE_FAIL = "CREATE_FAIL";
    /**
     * No slots.
     */
    public static final String NO_DOCUMENTS_TO_EXPORT = "NO_DOCUMENTS_TO_EXPORT";
    /**
     * The text is wrapped in literal quotes; {0} is the handler class that must also implement the
     * SAX LexicalHandler interface.
     */
    public static final String LEX_HANDLER_NOT_IMPLEMENTED = "LEX_HANDLER_NOT_IMPLEMENTED";
    /**
     * {0} element and {1} target.
     */
    public static final String CONFIG_INVALID_ELEMENT2        = "CONFIG_INVALID_ELEMENT2";
    /**
     * {0} document and {1} localRef.
     */
    public static final String TRANS_BAD_LOCALREF             = "TRANS_BAD_LOCALREF";
    /**
     * No slots; the package attribute starts with a slash.
     */
    public static final String PACKAGE_ATTRIBUTE_ERROR = "PACKAGE_ATTRIBUTE_ERROR";
    /**
     * {0} is the referenced component.
     */
    public static final String ERROR_LOV_TYPE = "ERROR_LOV_TYPE";
    /**
     * No slots.
     */
    public static final String ERROR_ALLOWEMPTY_INVALID_VALUE = "ERROR_ALLOWEMPTY_INVALID_VALUE";
    /**
     * No slots.
     */
    public static final String TYPE_CREATE_CONFIG_NULL        = "TYPE_CREATE_CONFIG_NULL";
    /**
     * No slots; an instance takes read stores or write stores, not both.
     */
    public static final String ERROR_BOTH_READ_WRITE_STORE_UNSUPP = "ERROR_BOTH_READ_WRITE_STORE_UNSUPP";
    /**
     * {0} namespace and {1} schema file.
     */
    public static final String TYPE_ADD_FAILED = "TYPE_ADD_FAILED";
    /**
     * {0} is the mmd file, printed unquoted.
     */
    public static final String INVALID_MMD_FILE = "INVALID_MMD_FILE";
    /**
     * {0} value and {1} property.
     */
    public static final String ERROR_INVALID_PROPERTY_VALUE = "ERROR_INVALID_PROPERTY_VALUE";
    /**
     * Four arguments: {0} property, {1} component, then {2} must be "data" and {3} True.
     */
    public static final String INVALID_GRAPHDATA_PROP = "INVALID_GRAPHDATA_PROP";
    /**
     * {0} property and {1} component.
     */
    public static final String WARNING_AMSTATEREQUIRED_TRUE = "WARNING_AMSTATEREQUIRED_TRUE";
    /**
     * No slots.
     */
    public static final String BASE_EXCEPTION = "BASE_EXCEPTION";
    /**
     * Five arguments: {0} property, {1} component, {2} required form, {3} and {4} the triggering
     * property and value.
     */
    public static final String INVALID_RENDERED_VALUE = "INVALID_RENDERED_VALUE";
    /**
     * {0} is the name; "trans" must come after "cust" in the path.
     */
    public static final String CUST_TRANS_RES_PATH_ERROR = "CUST_TRANS_RES_PATH_ERROR";
    /**
     * {0} is the reference.
     */
    public static final String INVALID_REFERENCE      = "INVALID_REFERENCE";
    /**
     * No slots; the text reports a fallback parser rather than a failure.
     */
    public static final String JAXP_NOT_AVAILABLE             = "JAXP_NOT_AVAILABLE";
    /**
     * No slots.
     */
    public static final String CUST_INVALID_MOVE_SYNTAX = "CUST_INVALID_MOVE_SYNTAX";
    /**
     * {0} is the input file; LOAD_FAIL is the loading counterpart.
     */
    public static final String PARSE_FAIL = "PARSE_FAIL";
    /**
     * {0} is the missing parameter.
     */
    public static final String ERROR_MISSING_PARAMETER = "ERROR_MISSING_PARAMETER";
    /**
     * {0} package, {1} doc, {2} root; ROOT_CREATE_FAIL uses the same three slots.
     */
    public static final String DOC_CREATE_FAIL = "DOC_CREATE_FAIL";
    /**
     * {0} document and {1} the read-only store.
     */
    public static final String PM_DEL_FAILED_READONLY_STORE = "PM_DEL_FAILED_READONLY_STORE";
    /**
     * No slots; a list may use named parameters with "=" or flag parameters with "-", not both.
     */
    public static final String ERROR_MIXED_PARAMETERS = "ERROR_MIXED_PARAMETERS";
    /**
     * {0} is the XSL, quoted, and {1} the document, unquoted.
     */
    public static final String ERROR_APPLY_XSL = "ERROR_APPLY_XSL";
    /**
     * {0} and {1} are the mapping whose kinds differ.
     */
    public static final String REPOS_REFACTOR_INCONSISTENT = "REPOS_REFACTOR_INCONSISTENT";
    /**
     * No slots; exactly three node types are listed as valid.
     */
    public static final String INVALID_NODE_TYPE              = "INVALID_NODE_TYPE";
    /**
     * {0} region, {1} property, {2} pageLayout.
     */
    public static final String INVALID_POST_DEFAULT    ="INVALID_POST_DEFAULT";
    /**
     * Stored with its own double quotes and no slots.
     */
    public static final String NAMESPACE_NOT_REGISTERED       = "NAMESPACE_NOT_REGISTERED";
    /**
     * {0} is the classpath lacking a directory or jar.
     */
    public static final String INVALID_CLASSPATH = "INVALID_CLASSPATH";
    /**
     * {0} component, {1} child allowed only when child {2} is present.
     */
    public static final String INVALID_CRITERIAROW_CHILD = "INVALID_CRITERIAROW_CHILD";
    /**
     * {0} is the element; CONFIG_MISSING_ELEMENT2 adds the document as {1}.
     */
    public static final String CONFIG_MISSING_ELEMENT         = "CONFIG_MISSING_ELEMENT";
    /**
     * {0} factory, {1} element, {2} error; FACTORY_CREATE_ERROR uses the same slots for
     * construction failures.
     */
    public static final String FACTORY_EXEC_ERROR             = "FACTORY_EXEC_ERROR";
    /**
     * {0} is an unknown builtin type name; INVALID_XSD_BUILTIN covers a value that fails a known
     * type.
     */
    public static final String UNKNOWN_XSD_BUILTIN            = "UNKNOWN_XSD_BUILTIN";
    /**
     * {0} container and {1} item style.
     */
    public static final String ERROR_INVALID_ITEM_CHILDTAG    = "ERROR_INVALID_ITEM_CHILDTAG";
    /**
     * {0} value, {1} property, {2} component kind.
     */
    public static final String ERROR_INVALID_BOOLEAN_PROPERTY = "ERROR_INVALID_BOOLEAN_PROPERTY";
    /**
     * No slots.
     */
    public static final String TARGET_STORE_READONLY = "TARGET_STORE_READONLY";
    /**
     * {0} is printed unquoted as the missing IDs, {1} property, {2} query region.
     */
    public static final String INVALID_QUERYCRITMAPS_PROP = "INVALID_QUERYCRITMAPS_PROP";
    /**
     * {0} is the output file.
     */
    public static final String WRITE_ERROR = "WRITE_ERROR";
    /**
     * {0} property and {1} component; INVALID_TABULAR_REG_CUSTOMIZABLE_VALUE states the rule for
     * the table itself.
     */
    public static final String INVALID_CUSTOMIZABLE_VALUE = "INVALID_CUSTOMIZABLE_VALUE";
    /**
     * {0} is the undefined component.
     */
    public static final String INVALID_COMPONENT  = "INVALID_COMPONENT";
    /**
     * {0} names what is missing, printed unquoted after "Missing".
     */
    public static final String INVALID_PIPELINE = "INVALID_PIPELINE";
    /**
     * {0} and {1} print as a dotted tag name, as in TYPE_INVALID_CHILD.
     */
    public static final String TYPE_MISSING = "TYPE_MISSING";
    /**
     * {0} value, {1} property, {2} component kind.
     */
    public static final String ERROR_INVALID_NUMBER_PROPERTY = "ERROR_INVALID_NUMBER_PROPERTY";
    /**
     * {0} is the path that exists but is not a directory.
     */
    public static final String JSP_DIR_NOT_DIR = "JSP_DIR_NOT_DIR";
    /**
     * {0} is printed unquoted.
     */
    public static final String XLIFF_INEXISTANT_DOC = "XLIFF_INEXISTANT_DOC";
    /**
     * {0} parent and {1} minimum count of indexed children.
     */
    public static final String ERROR_CANT_REMOVE_INDEXED_CHILD       = "ERROR_CANT_REMOVE_INDEXED_CHILD";
    /**
     * {0} property and {1} component.
     */
    public static final String VALID_SELECTEDINDEX_DEFAULT = "VALID_SELECTEDINDEX_DEFAULT";
    /**
     * {0} is the invalid reference in the insert statement.
     */
    public static final String CUST_INVALID_INSERT            = "CUST_INVALID_INSERT";
    /**
     * {0} is the region style.
     */
    public static final String ERROR_EXTEND_REGION_TYPE = "ERROR_EXTEND_REGION_TYPE";
    /**
     * {0} container and {1} region style.
     */
    public static final String ERROR_INVALID_REGION_CHILDTAG = "ERROR_INVALID_REGION_CHILDTAG";
    /**
     * No slots.
     */
    public static final String NOT_PAGE = "NOT_PAGE";
    /**
     * No slots; compare ROOT_PACKAGE_ERROR, which states the same leading-slash rule.
     */
    public static final String XLIFF_INVALID_ROOT_PKG = "XLIFF_INVALID_ROOT_PKG";
    /**
     * Same three slots as DOC_CREATE_FAIL; this one reports the root element step.
     */
    public static final String ROOT_CREATE_FAIL = "ROOT_CREATE_FAIL";
    public static final String DUPLICATE_NS_MAPPING = "DUPLICATE_NS_MAPPING";
    /**
     * {0} property and {1} value whose assignment would form a cycle.
     */
    public static final String ERROR_CYCLIC_OBJECT = "ERROR_CYCLIC_OBJECT";
    /**
     * {0} property, {1} lower and {2} upper bound. For example ("rows",1,10) renders as Property
     * "rows" should be between 1 and 10.
     */
    public static final String ERROR_OUTOFRANGE_PROPERTY = "ERROR_OUTOFRANGE_PROPERTY";
    /**
     * The key is the lowercase string, so lookups must use this constant rather than its uppercase
     * name; no slots.
     */
    public static final String NODBCONN                       = "nodbconn";
    /**
     * {0} id and {1} base document.
     */
    public static final String DUP_COMPONENT = "DUP_COMPONENT";
    /**
     * {0} is the repeated name.
     */
    public static final String DUP_KEY = "DUP_KEY";
    /**
     * {0} value and {1} property.
     */
    public static final String ERROR_INVALID_CHARACTERS = "ERROR_INVALID_CHARACTERS";
    /**
     * {0} document and {1} the read-only store.
     */
    public static final String PM_CREATE_FAILED_READONLY_STORE = "PM_CREATE_FAILED_READONLY_STORE";
    /**
     * {0} is the class that could not be located.
     */
    public static final String NO_CONNECTION_CLASS = "NO_CONNECTION_CLASS";
    /**
     * {0} appears twice, so one argument, the item, fills both slots.
     */
    public static final String SET_INSTRUCTION_TEXT = "SET_INSTRUCTION_TEXT";
    /**
     * No slots.
     */
    public static final String NULL_DB_ARGUMENT = "NULL_DB_ARGUMENT";
    /**
     * No slots.
     */
    public static final String SET_AUTOCOMIT_FAILED           = "SET_AUTOCOMIT_FAILED";
    /**
     * {0} property and {1} component.
     */
    public static final String WARNING_UNUSED_NODEDEF_ATTRS = "WARNING_UNUSED_NODEDEF_ATTRS";
    /**
     * {0} is printed unquoted.
     */
    public static final String REPOS_CONN_ERROR = "REPOS_CONN_ERROR";
    /**
     * {0} appears twice, so two arguments, the property and the link item, fill three slots.
     */
    public static final String IGNORE_DESTINATION = "IGNORE_DESTINATION";
    /**
     * {0} is the component that needs the corporateBranding child.
     */
    public static final String CBAND_INVALID_CHILD = "CBAND_INVALID_CHILD";
    /**
     * {0} is the object modified in the store since it was read.
     */
    public static final String MO_CHANGED_SINCE_GET = "MO_CHANGED_SINCE_GET";
    /**
     * {0} document and {1} the read-only store.
     */
    public static final String PM_SAVE_FAILED_READONLY_STORE = "PM_SAVE_FAILED_READONLY_STORE";
    /**
     * No slots.
     */
    public static final String ERROR_REF_PROPERTY = "ERROR_REF_PROPERTY";
    /**
     * {3} is printed first as a prefix, then {2} document, {0} component and {1} the invalid ID
     * value.
     */
    public static final String DBSTORE_BAD_COMPREF = "DBSTORE_BAD_COMPREF";
    /**
     * {0} attribute, {1} element, {2} namespace, {3} object.
     */
    public static final String ATTR_NOT_ALLOWED = "ATTR_NOT_ALLOWED";
    /**
     * {0} is the inline document.
     */
    public static final String EXPORT_DOC_INLINE = "EXPORT_DOC_INLINE";
    /**
     * {0} and {1} are unquoted.
     */
    public static final String ERROR_INH_TYPE_MISMATCH = "ERROR_INH_TYPE_MISMATCH";
    /**
     * {0} document and {1} base language; the text carries its own "Warning:" prefix.
     */
    public static final String INVALID_LANGUAGE = "INVALID_LANGUAGE";
    /**
     * {0} is the base document that was not found.
     */
    public static final String CUSTOMIZATION_ERROR            = "CUSTOMIZATION_ERROR";
    /**
     * {0} is the document.
     */
    public static final String PM_GET_SAX_EVENTS_ERROR  = "PM_GET_SAX_EVENTS_ERROR";
    /**
     * Six arguments: {0} property, {1} component, {2} form, {3} alternative property, {4} and {5}
     * the trigger.
     */
    public static final String INVALID_FUNCTION_VALUE = "INVALID_FUNCTION_VALUE";
    /**
     * {0} document and {1} base language.
     */
    public static final String XLIFF_BASE_IS_TARGET_LANGUAGE = "XLIFF_BASE_IS_TARGET_LANGUAGE";
    /**
     * Same three slots as FACTORY_EXEC_ERROR.
     */
    public static final String FACTORY_CREATE_ERROR           = "FACTORY_CREATE_ERROR";
    /**
     * {0} is the component whose flexibleLayoutRef points nowhere.
     */
    public static final String INVALID_FLEXIBLELAYOUT_REFERENCE = "INVALID_FLEXIBLELAYOUT_REFERENCE";
    /**
     * {0} graph and {1} column kind.
     */
    public static final String ERROR_GRAPHAS_COLUMN_NOT_DEFINED = "ERROR_GRAPHAS_COLUMN_NOT_DEFINED";
    /**
     * Slots appear as {0}, {2}, {1}: argument order is container, item style, table.
     */
    public static final String ERROR_INVALID_CHILDTAG_OF_TABLE = "ERROR_INVALID_CHILDTAG_OF_TABLE";
    /**
     * {0} is the document.
     */
    public static final String CONFIG_INVALID_DOCUMENT      = "CONFIG_INVALID_DOCUMENT";
    /**
     * No slots.
     */
    public static final String CHANGE_EVENT_NOT_SUPPORTED   = "CHANGE_EVENT_NOT_SUPPORTED";
    /**
     * No slots.
     */
    public static final String NULL_BASE_EXCEPTION            = "NULL_BASE_EXCEPTION";
    /**
     * Same text as INVALID_PARENT_FOR_SUBMITBUTTON.
     */
    public static final String INVALID_PARENT_FOR_BUTTON = "INVALID_PARENT_FOR_BUTTON";
    /**
     * {0} is the XSL.
     */
    public static final String ERROR_XSL_DOES_NOT_EXIST = "ERROR_XSL_DOES_NOT_EXIST";
    /**
     * {0} is the property.
     */
    public static final String ERROR_MISSING_PROPERTY_VALUE = "ERROR_MISSING_PROPERTY_VALUE";
    /**
     * {0} is printed unquoted.
     */
    public static final String NON_MDS_CACHE_REGION = "NON_MDS_CACHE_REGION";
    /**
     * {0} document and {1} the file that already exists.
     */
    public static final String PM_FS_CREATE_ERROR_DOC_EXISTS = "PM_FS_CREATE_ERROR_DOC_EXISTS";
    /**
     * Four arguments: {0} the link and {1} to {3} the only properties it may set.
     */
    public static final String INVALID_LINK_PROPS = "INVALID_LINK_PROPS";
    /**
     * {0} element and {1} document.
     */
    public static final String CONFIG_MISSING_ELEMENT2        = "CONFIG_MISSING_ELEMENT2";
    /**
     * {3} prefix, {0} attribute, {1} value, {2} document.
     */
    public static final String DBSTORE_BAD_REFVALUE = "DBSTORE_BAD_REFVALUE";
    /**
     * {0} must come before {1}.
     */
    public static final String ERROR_LOAD_INVALID_CHILD_SEQ = "ERROR_LOAD_INVALID_CHILD_SEQ";
    /**
     * {0} is the extended component and {1} its style, in parentheses.
     */
    public static final String ERROR_INHERITED_STYLE = "ERROR_INHERITED_STYLE";
    /**
     * {0} locale and {1} document.
     */
    public static final String ASSOCIATEDTRANSDOC_NOT_EXIST = "ASSOCIATEDTRANSDOC_NOT_EXIST";
    /**
     * {0} component and {1} property.
     */
    public static final String EMPTY_TITLE = "EMPTY_TITLE";
    /**
     * {0} property, {1} and {2} the two components.
     */
    public static final String DUP_AMUSAGE_NAME = "DUP_AMUSAGE_NAME";
    /**
     * {0} property, {1} component, {2} and {3} the trigger.
     */
    public static final String INVALID_STANDALONE_VALUE = "INVALID_STANDALONE_VALUE";
    /**
     * {0} is the region.
     */
    public static final String REGION_ALREADY_EXISTS = "REGION_ALREADY_EXISTS";
    /**
     * {0}, {1} and {2}; only {2} is quoted.
     */
    public static final String INVALID_CUSTLEVELVALUE_ID = "INVALID_CUSTLEVELVALUE_ID";
    /**
     * {0} is the flag that wrongly carries a value.
     */
    public static final String ERROR_BOOLEAN_PARAMETER = "ERROR_BOOLEAN_PARAMETER";
    /**
     * {0} is the reference.
     */
    public static final String SPECIAL_DOC_UNEXPECTED = "SPECIAL_DOC_UNEXPECTED";
    /**
     * {0} is the file.
     */
    public static final String ERROR_NON_WELLFORMED_XML = "ERROR_NON_WELLFORMED_XML";
    /**
     * No slots.
     */
    public static final String LOGGER_OBJECT_IS_NULL          = "LOGGER_OBJECT_IS_NULL";
    /**
     * {0} is printed after a colon.
     */
    public static final String DIR_CREATE_FAILED              = "DIR_CREATE_FAILED";
    /**
     * {0} value, {1} property, {2} component.
     */
    public static final String ERROR_INVALID_DOCNAME = "ERROR_INVALID_DOCNAME";
    /**
     * {0} value and {1} type.
     */
    public static final String INVALID_XSD_BUILTIN            = "INVALID_XSD_BUILTIN";
    /**
     * {0} is printed unquoted.
     */
    public static final String XLIFF_MALFORMED = "XLIFF_MALFORMED";
    /**
     * {0} is the document.
     */
    public static final String DOC_NOT_FOUND = "DOC_NOT_FOUND";
    /**
     * Exactly four graphData children are required: three carrying value {2} and one carrying {4}
     * in property {3}; {0} graph and {1} style.
     */
    public static final String INVALID_GRAPHDATA_COUNT = "INVALID_GRAPHDATA_COUNT";
    /**
     * {0} is the parameter name, not its value.
     */
    public static final String IMPORT_INPUT_ERROR = "IMPORT_INPUT_ERROR";
    /**
     * {0} property and {1} inclusive lower bound.
     */
    public static final String ERROR_OUTOFRANGE_MINIMUM = "ERROR_OUTOFRANGE_MINIMUM";
    /**
     * {0} is the file.
     */
    public static final String LOAD_FAIL = "LOAD_FAIL";
    /**
     * {0} store and {1} namespace.
     */
    public static final String PM_NONWRITABLE_WRITE_STORE = "PM_NONWRITABLE_WRITE_STORE";
    /**
     * {0} is printed unquoted.
     */
    public static final String INVALIDATING_OBJECT = "INVALIDATING_OBJECT";
    /**
     * {0} is the component.
     */
    public static final String ERROR_DOCNAME_NOTLOADED = "ERROR_DOCNAME_NOTLOADED";
    /**
     * {0} document and {1} file.
     */
    public static final String PM_FILESTORE_DEL_FAILED = "PM_FILESTORE_DEL_FAILED";
    /**
     * {0} is the document.
     */
    public static final String REPOS_DOCUMENT_NAME_CONFLICT = "REPOS_DOCUMENT_NAME_CONFLICT";
    /**
     * {0} is the parameter file.
     */
    public static final String ERROR_PARAM_FILE_NO_NS = "ERROR_PARAM_FILE_NO_NS";
    /**
     * {0} document kind and {1} name.
     */
    public static final String ASSOCIATED_DOC_ERROR = "ASSOCIATED_DOC_ERROR";
    /**
     * {0} property and {1} owner.
     */
    public static final String PROP_FIXED_VALUE = "PROP_FIXED_VALUE";
    /**
     * {0} property and {1} component.
     */
    public static final String INVALID_TABULAR_REG_CUSTOMIZABLE_VALUE = "INVALID_TABULAR_REG_CUSTOMIZABLE_VALUE";
    /**
     * {0} is the file.
     */
    public static final String UNABLE_WRITE_JSP_FILE = "UNABLE_WRITE_JSP_FILE";
    /**
     * {0} is the document.
     */
    public static final String PM_SAVE_NO_WRITE_STORE = "PM_SAVE_NO_WRITE_STORE";
    /**
     * {0} namespace, {1} local name, {2} file location.
     */
    public static final String META_MODEL_ERROR = "META_MODEL_ERROR";
    /**
     * {0} is what could not be inserted.
     */
    public static final String ERROR_INSERT_FAILED = "ERROR_INSERT_FAILED";
    /**
     * {0} component, {1} maximum, {2} child kind.
     */
    public static final String INVALID_MAX_COUNT = "INVALID_MAX_COUNT";
    /**
     * No slots.
     */
    public static final String PM_SAVE_UNSUPPORTED_ON_CP = "PM_SAVE_UNSUPPORTED_ON_CP";
    /**
     * {0} is printed unquoted.
     */
    public static final String NO_VERSION = "NO_VERSION";
            
    /**
     * Get all the resources in this resource bundle
     *
     * @return array of resources
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so a caller that changes its rows
        // changes the table seen by every instance. ListResourceBundle reads it once per bundle
        // instance to build the lookup map.
        return contents;
    }
    
    /**
     * Externalized Messages.
     * Use the Constants defined in this file as keys.
     */
    static final Object[][] contents =
    {
        {CONFIG_INVALID_TYPE_DEF,            "Failed to load Type Definition \"{0}\"."},
        {INVALID_DBCONTEXT,            "Internal error: The Database Context for this repository appears to be corrupt."},
        {RENAME_NOT_IN_XML_PATH,            "Can not rename file \"{0}\".\nThe new document path is not under the XML Path \"{1}\""},
        {CUST_USER_INSERT_ERROR,            "Insert statements are not supported within user customization documents."},
        {NO_TRANSLATIONS_TO_EXPORT,            "Translations for {0} does not exist in the repository."},
        {INVALID_WARNABOUTCHANGES_VALUE,            "The property \"{0}\" for component \"{1}\" will not take effect unless the \"{0}\" property for component \"{2}\" is set to True. "},
        {READONLY_MDX_NOT_WRITABLE,            "Readonly extended metadata resource \"{0}\" is not writable."},
        {INVALID_VIEW_PROPERTY,            "The \"{0}\" property on item \"{2}\" has been set to \"{3}\", but the corresponding \"{1}\" property has not been set. Please set this property on the item."},
        {QAPI_INVALID_NS,            "The Namespace \"{0}\" is not registered with MDS."},
        {REPOS_SEARCH_ERROR,            "Error while searching in MDS repository."},
        {PM_DEL_NO_WRITE_STORE,            "No metadata store is configured from where document \"{0}\" can be deleted"},
        {WARNING_REQUIRED_CHILD_FOR_QUERY,            "The query region \"{1}\" must contain a \"{0}\" child component if its \"{2}\" property is set to \"{3}\" and its \"{4}\" property is set to \"{5}\"."},
        {ACCESS_OCCURED,            "Access {0} occured"},
        {ERROR_NULL_PROPERTY,            "Please either enter a value for property \"{0}\", or use the \"Set to default value\" button to reset the property to its default value."},   
        {ERROR_INVALID_COUNT,            "Cannot insert the \"{0}\" component under the \"{1}\" node because the \"{1}\" node already contains the maximum number of child nodes allowed. "}, 
        {OTHER_CONTENT_TYPE_ACCESSED,  "Metadata of a different ContentType has already been accessed."},  
        {NOT_SUPPORTED_IN_JDK118,      "The \"{0}\" option is not supported while running in JDK 1.1.8 environment."},
        {MISSING_MMD_FILES,            "Unable to find Metametadata definition {0}."},
        {ERROR_INVALID_REGION_STYLE,   "\"{0}\" is not a valid region style."},
        {NO_FILE,                      "The file to be loaded {0} does not exist"},
        {NO_CHILD_INSIDE,              "There is no region or item inside \"{0}\"."},
        {ERROR_INVALID_INDEXED_CHILD_TYPE,    "Cannot insert {0} as an indexed child of {1} - invalid child type."},
        {ERROR_INVALID_CHILD,          "Cannot remove node \"{0}\" from \"{1}\" because \"{0}\" is not a child of \"{1}\"."},
        {WARNING_INCORRECT_USE_STYLE,  "Component \"{0}\" uses component \"{1}\" which is not an attribute set component."},
        {CLASS_INST_FAIL,              "Could not instantiate the class: {0}"},
        {ERROR_INVALID_CHILD_COUNT,    "Cannot insert more than {2} {0} under {1}."},
        {INVALID_CLASSPATH_ENTRY,       "Invalid Classpath entry \"{0}\"" },
        {IRRECOVERABLE_ERROR,          "Irrecoverable Exception during findElement. Reverting to original state by de-caching Base Path object : \"{0}\". Error Message : \"{1}\". Exception : \"{2}\""},   
        {TEXT_VALUE_NOEFFECT,          "The value of the \"{0}\" property for component \"{1}\" will be ignored because the \"{2}\" and \"{3}\" properties will override the \"{0}\" property. "}, 
        {VERSION_INCOMPATIBILITY,      "Document {0} has version number: {1} that is incompatible with the required minimum version : {2}"},
        {INSUFFICIENT_CONN_INFO,           "Insufficient connection information: {0} has not been supplied"},
        {CONFIG_WARN_NOT_SUPPORTED,   "Loading of data from element \"{0}\" is not supported."},
        {DELETE_INVALID_BASEDOC, "Invalid base document provided. Base document must begin with \"/oracle/apps/<appshortname>/\"."},
        {FILE_NOT_EXIST_ERROR, "The input file \"{0}\" does not exist."}, 
        {INSERT_FAIL,   "object insertion failed" },
        {FAILED_TO_PROCESS_SCHEMA, "Failed to generate java source for schema file \"{0}\"." },
        {INVALID_COMPONENT_IN_REGIONMAP, "Component \"{0}\" of style \"{1}\" is not a Region. Apps guidelines recommend that Region Map files should not contain page/item/Attribute Set components. This component should be deleted manually."},
        {ERROR_RESERVED_WORD, "\"{0}\" is a reserved word and cannot be used for property \"{1}\"."},
        {QUERY_PANEL_WARNING, "The \"{0}\" under \"{1}\" has a \"{2}\" region directly under it. The \"{2}\" region should be moved inside a \"header\" region under a \"{0}\"."},
        {ERROR_OUTOFRANGE_MAXIMUM, "Property \"{0}\" should be less than or equal to {1}."},
        {XLIFF_TUID_PREFIX_WRONG, "Warning: The trans unit ID \"{0}\" does not contain \"{1}\"."},
        {XLIFF_NO_TRANS_UNIT_ID, "Warning: XLIFF trans unit id cannot be null."},
        {EXPORT_DOC_NOT_VALID, "Document \"{0}\" is neither a document file nor a package file."},
        {ERROR_NO_ANCESTOR, "Cannot have ancestor node because child exists."},
        {ERROR_INVALID_INDEXED_CHILD_COUNT, "Cannot insert more than {2} {0} under {1} as indexed child(ren)."},
        {PM_FILESTORE_CREATE_ERROR, "Failed to create document \"{0}\" at file \"{1}\""},
        {ROOT_PACKAGE_ERROR, "The rootPackage has to start with a '/'."},
        {PKGBROWSER_REPOS_ERROR, "Error while searching for packages in MDS repository"},
        {ERROR_EXTEND_ITEM_TYPE, "Extending {0} style item is not allowed."},
        {ERROR_INVALID_ADD_CHILDREN, "\"{0}\" property cannot be set to \"{1}\" on {2} component."},
        {NO_ACCESS_TO_CONNECTION_CLASS, "The ConnectionManager \"{0}\" cannot be accessed. Check its access protection."},
        {PM_REPOS_DOC_CREATE_ERROR, "Failed to create document \"{0}\" in the metadata repository"},
        {ERROR_INVALID_COMMENT, "Value for \"Documentation Comment\" property cannot contain \"--\"."},
        {CUST_BAD_LOCALREF,            "Customization ignored in document \"{0}\": element with localRef \"{1}\" not found"},
        {PM_SAVE_REPOS_ERROR,      "Failed to save document \"{0}\" to the metadata repository"},
        {DOCUMENT_LOAD_ERROR,      "Document load error: {0}"},  
        {INVALID_MIN_COUNT, "The component \"{0}\" must have atleast {1} {2} child component(s)."},
        {WARNING_NO_COLUMN_HEADER_TEXT, "Please set the \"{0}\" property on component \"{1}\"."},
        {NO_LIST_OF_VALUES, "Please either create an inline listOfValues component or define the \"{1}\" property for component \"{0}\"."},
        {PARSER_FAIL,    "Failed to process command line arguments."},
        {INVALID_GRAPH_PROP, "The property \"{0}\" for component \"{1}\" must be set to False because the property \"{0}\" is not applicable for the selected graph type. "},
        {ERROR_EXTEND_PROPERTY, "A component cannot extend itself, its ancestor, or its descendent."},
        {NO_NAMESPACE_REGISTERED, "There are no namespaces registered."},
        {ERROR_SUBTAB_UNEQUAL_NUMBER, "Number of children under the subTabLayout region \"{0}\" should be equal to the number of \"link\" style children under the subTabBar child, \"{1}\", of subTabs named child."},
        {ERROR_EMPTY_ID, "Property \"{0}\" cannot be null."},
        {REPOS_INCOMPATIBLE_MIDTIER, "The MDS repository is incompatible with the middle tier. MDS version \"{0}\" is older than minimum MDS version \"{1}\"."},
        {URL_RENAME_NOT_SUPPORTED, "Renaming not supported for documents loaded from a URL."},
        {TYPE_SCHEMA_LOAD_FAILED,    "Failed to load schema file \"{0}\"."}, 
        {CLASS_LOAD_FAIL, "Could not load the class: {0}" },
        {INVALID_CONNECTION_CLASS, "The ConnectionManager \"{0}\" cannot be instantiated."},
        {PARAMFILE_VALIDATION_ERROR, "Invalid paramater file \"{0}\". Reason: <{1}:{2}> {3}"},
        {NO_CATEGORY_MAP, "Please create at least one categoryMap inside \"{0}\" of component \"{1}\"."},
        {ERROR_EXTRA_ZEROS, "The value \"{0}\" contains extra zero(s) in the front for property \"{1}\" in a \"{2}\" component."},
        {INVALID_COMPONENT_IN_NONREGIONMAP, "Component \"{0}\" of style \"{1}\" is not an Attribute Set. Apps guidelines recommend that package files should not contain page/region/item components. This component should be deleted manually."},
        {PATH_ERROR, "Specified path is not proper fully qualified path: {0}."},
        {ERROR_INVALID_TEMPLATE_FILE, "Template file \"{0}\" is not found or is invalid."},
        {ERROR_GENERIC_NOT_FOUND, "{0} not found."},
        {PM_READ_REPOS_ERROR,      "Error while reading document \"{0}\" from metadata repository"},
        {ERROR_INVALID_NS_DECLARATION, "Invalid namespace declaration \"{0}\" on component \"{1}\". Namespace declaration is supported only on the top level component."},
        {METADATA_NOT_FOUND,      "No metadata found for metadata object \"{0}\""},  
        {QAPI_INVALID_ARRAYSIZE,  "The array size for the query must be greater than zero."},   
        {INTERNAL_DUPREF,   "Internal error: DuplicateRefException. An attempt has been made to either add multiple documents with the same name to a package file or multiple components with the same ID to a document."},
        {XLIFF_SAME_SOURCE_TARGET, "XLIFF Document with identical source and target languages cannot be imported."}, 
        {CUST_GENERATION_NOT_SUPPORTED_FOR_EVENT, "Customization generations are not yet implemented for {0} operation."},
        {PM_UNABLE_TO_READ_CP_FILE, "Unable to read file \"{0}\" from the classpath"},
        {INVALID_ADDFORM_VALUE, "The property \"{0}\" for component \"{1}\" must be set to True because the property \"{2}\" has been set to True for component \"{3}\"."},
        {ASSOCIATEDCUSTDOC_NOT_EXIST, "The associated customization document is not found for a given customization class \"{0}\" for the given document name \"{1}\"."},
        {INVALID_CONFIG, "Unable to create configuration object or MDSInstance due to invalid configuration information: {0}"},
        {ROOT_DIR_ERROR, "The specified root directory does not match the file path."},
        {SPECIFIC_INVALID_CHARACTER, "\"{0}\" has invalid character \"{1}\". It should follow MDS naming standard."},
        {PBAND_INVALID_TEXT_CHILD, "The \"productBranding\" named child can only contain the \"image\" item style because \"inContextBranding\" is not defined for component {0}."},
        {INVALID_REQ_PROP_IN_PAGE, "Some required properties are not set on the document. Please set \"{0}\" on component {1}."},
        {WARNING_INCORRECT_EXTENDS_STYLE, "Component \"{0}\" with \"{2}\" style extends component \"{1}\" with a different style."},
        {PM_DELETE_UNSUPPORTED_ON_CP,  "The delete operation is not supported for documents read from classpath."},
        {STANDALONE_REGION_HAS_FORM_ITEM, "\"{0}\" cannot have \"{1}\" inside because {2} is not valid inside a standalone region which is not under a pageLayout region with its \"Form\" property set to \"true\"."},
        {NO_QUERY_CHILD, "The query region \"{0}\" must contain at least one child of style table, hGrid or gantt. "},
        {CUST_NOID_VIEW_ERROR, "Customization error: id not found for customization view within the customization document.  Document may not be customized."},
        {DOC_REF_EMPTY, "DocumentReference is null."},
        {ERROR_GRAPHAS_MORE_THAN_ONE_DEFINED, "Graph \"{0}\" has more than one \"{1}\" column defined."},
        {LOVITEM_NOT_WORK, "{0} item \"{1}\" will not work at runtime because the \"Form\" property on \"{2}\" is set to \"false\"."}, 
        {INVALID_LINK_INDEXEDCHILDREN, "The indexed child \"{0}\" of style \"{1}\" under \"{2}\" will not be rendered as HTML link, but as plain text."}, 
        {CONFIG_CUST_INVALID_CLASS,  "Class \"{0}\" is not a subclass of \"{1}\"."},
        {ERROR_CREATE_STYLESHEET, "Could not create the XSL style sheet object for {0}"},
        {INVALID_GRAPHTYPE, "The property \"{0}\" for component \"{1}\" will be ignored since the graph type of the component is not set to either \"absolute line\", \"stacked line\" or \"percent line\"."},
        {DOC_IS_NULL, "Argument for Document can not be null."}, 
        {INVALID_PARAM_COMBINATION, "The paramater file \"{0}\" must not have both \"{1}\" and \"{2}\" definitions. "},
        {CACHE_NOT_AVAILABLE, "Cache Not Available"},
        {PM_NO_SRC_METADATA,  "There is no metadata to be read."},
        {TRANS_DOC_SHOULD_HAVE_XLF_EXTN, "Invalid reference \"{0}\". Translation documents should have \".xlf\" extension."},
        {REPOS_INCOMPATIBLE_REPOS, "The MDS repository is incompatible with the middle tier. Repository version \"{0}\" is older than minimum repository version \"{1}\" required. Please upgrade the MDS repository to at least the minimum version specified."}, 
        {XLIFF_NO_TRANSLATIONS, "XLIFF Document does not contain any translations."},
        {REQUIRED_WHEN_PROP_SET, "The \"{0}\" property is required because the \"{1}\" property has been set to \"{2}\" for component \"{3}\". Please set the \"{0}\" property on component \"{3}\"."},
        {ERROR_INVALID_PROPERTY, "Invalid value \"{0}\" for property \"{1}\" on component \"{2}\"."},
        {QAPI_DB_ERROR, "An error occurred while attempting to perform the query using: \"{0}\"."},        
        {NODE_INDEX_STARTS_AT_ONE, "Invalid LocationPath expression \"{0}\". Node index should be greater than or equal to 1."},
        {ERROR_INVALID_CHARACTERS_WITHLIST, "Invalid characters {0} in value \"{1}\" for property \"{2}\"."},
        {XLIFF_LARGE_TRANS_UNIT_ID, "Warning: The trans unit ID \"{0}\" is larger than the HyperHub limit \"{1}\"."},
        {QAPI_SQL_ERROR, "An error occurred while attempting to perform the query: \"{0}\"."},
        {ID_OR_LOCATIONPATH_EMPTY,   "Id  / LocationPath reference is null or missing."},
        {XMLNS_SETTING_NOT_SUPPORTED, "It is not legal to set or modify the attributes from \"http://www.w3.org/2000/xmlns/\" namespace."},
        
        {PM_READ_DOC_NOT_EXIST_IN_REPOS,  "Failed to read document \"{0}\" because it is not found in the metadata repository"},
        {PM_FAILED_TO_CLOSE, "Failed to close document \"{0}\""},
        {CUST_INVALID_VIEW,   "Customization view declaration within the customization document contains an invalid reference \"{0}\""},
        {MISSING_CUST_OR_TRANS_CONFIG, "The given element must contain either \"customizations\" or \"translations\" configuration."},
        {XMLPATH_NULL, "Invalid XML Path: XML Path cannot be null."},
        {MAKE_PROP_VALUE_DEFAULT, "Invalid value \"{0}\" for property \"{1}\". Please use the \"Set to Default\" toolbar button in the Property Inspector to set it to null."},
        {RELATIVEREF_UNEXPECTED,  "Expected: \"AbsoluteDocRef\". Reference \"{0}\" is \"RelativeDocRef\"."},
        {EXPORT_DOC_NOT_EXIST, "Document \"{0}\" does not exist in the repository."},      
        {INVALID_SELECTEDINDEX, "The value of the \"{0}\" property for component \"{1}\" must be less than the number of children under the component."},
        {ERROR_INVALID_PARAMETER, "Parameter \"{0}\" is invalid."},
        {IMPORT_FAIL,    "Import Failed." },
        {PM_CANT_CHANGE_TYPEMANAGER, "Can not change TypeManager associated with a PManager after it is initialized."},  
        {XLIFF_CANNOT_ADD_PROP_TRANS,  "XLIFF DB Translation Group Component Reference {0} does not match given DBTranslation."},
        {CONFIG_INVALID_DATA,           "Failed to load data from \"{0}\" into {1}."},
        {ERROR_UNACCESSIBLE_REFERENCE, "Warning: Document \"{0}\" is not allowed to reference component \"{1}\" as its scope \"{2}\" is too restrictive."},
        {ERROR_INVALID_REGION_COUNT, "\"{0}\" has already contained maximum allowed number of regions of style \"{1}\"."},
        {META_DATA_NOT_FOUND,           "Unable to find component with absolute reference = {0}, XML Path = {1}. Please verify that the reference is valid and the definition of the component exists either on the File System or in the MDS Repository."},
        {ERROR_COMP_NOTIN_REPOS,      "Component \"{0}\" not found in repository."},
        {ERROR_INVALID_ITEM_STYLE, "\"{0}\" is not a valid item style."},
        {REPOS_PACKAGE_NAME_CONFLICT, "Unable to save package file \"{0}\" since a document or package of the same name already exists."},
        {NULL_DOCUMENT, "There is no component in the document."},
        {PARSE_FAILED_INVALID_COMPONENT,  "\"{0}\" is not a valid component. This tag is not defined in any namespace."},
        {ERR_WIZ_INVALID_ID, "Value \"{0}\" for \"{1}\" contains invalid characters."},
        {ALREADY_IN_TRANSACTION, "Could not {0} documents because a transaction was already open."},
        {PM_REPOS_CREATE_ERROR_DOC_EXISTS, "Failed to create document \"{0}\" because it already exists in the the metadata repository"},  
        {REPOS_LANGUAGE_CONVERTED, "Note: The language \"{0}\" is not in the proper format [xx-YY]; it has been automatically converted to the proper format \"{1}\"."},
        {QAPI_NEED_NAMECONDITION, "This method can only be executed if a Query is constructed with a single NameCondition."},
        {IMPORT_DIRECTORY_ERROR,    "Importing a directory is not supported while running in JDK 1.1.8 environment."},
        {METADATA_EXISTS, "Metadata for \"{0}\" already exists in the configured store."},
        {MISSING_RESOURCE_BUNDLE, "Missing resource bundle MDSResources file."},
        {INVAID_QUERYABLE_LOVITEM, "At least one item in the {0} used in {1} should be queryable. Please set the property on an item in component {2}."}, 
        {ERROR_CANT_REMOVE_CHILD, "Cannot remove the node because {1} cannot have less than {2} {0}(s)."},
        {ERROR_DUPLICATE_DOCNAME,           "Document with name \"{0}\" already exists in this Package File."},
        {FILE_NOT_EXIST, "The parameter file \"{1}\" does not exist."},
        {CACHE_ALREADY_INITIALIZED, "Cache already initialized"},
        {CACHE_EXCEPTION, "CacheException"},
        {ASSOCIATEDMDXDOC_NOT_EXIST, "The associated extended metadata document is not found for the given document name \"{0}\"."},
        {CACHE_UNLOCKED_ERROR, "Cache error: attempt to add document \"{0}\" to unlocked owning package."},
        {INVALID_ATTRIBUTE_VALUE,  "Invalid value \"{0}\" for attribute {1} (type = \"{2}\") in metadata object {3}"}, 
        {NO_SCHEMA_FILES_FOUND,  "No schema files found for processing." }, 
        {ERROR_LOAD_INVALID_INDEXED_CHILD_TYPE,    "{0} is not a valid indexed child of {1}."},
        {INVALIDATING_REGION, "Invalidating region {0}"},
        {EVENT_TYPE_NOT_SUPPORTED, "\"{0} event\" is not supported."},
        {INVALID_BASE64_BINARY_LEN, "Value \"{0}\" has an incorrect number of characters for a base64Binary"},
        {XPATH_SUPPORT_NOT_IN_PLACE,  "Support for XPath has not been implemented yet."},
        {REPOS_CORRUPT_SEQUENCE, "Failed to save the document as the database sequence 'JDR_DOCUMENT_ID_S' is corrupt."},
        {INVALID_LOVMAP_CRITERIAFROM, "At least one \"lovMap\" should have the \"{0}\" attribute set on it. Please set \"{0}\" on at least one lovMap under {1}."},
        {INVALID_LOVMAP_RESULTTO, "At least one \"lovMap\" should have the \"{0}\" attribute set on it. Please set \"{0}\" on at least one lovMap under {1}."},
        {INVALID_NUMBER_OF_FLEXIBLELAYOUT_CHILDREN, "Rows * Columns value does not match number of Flexible Layout children for component \"{0}\". Please change rows/columns property appropriately to generate the correct number of indexed children Flexible Layout(s)."},
        {PM_FILESTORE_SAVE_ERROR, "Failed to save document \"{0}\" to file \"{1}\""},  
        {NO_ROOT_DIR,            "The root directory does not exist" },
        {ERROR_INSTANTIATION_STORE, "Could not instantiate class \"{0}\"." },
        {PM_NS_STORE_MAPPING_NOSTORES, "No stores to associate with namespace \"{0}\"" },
        {EMPTY_REFERENCE,           "Reference is null or empty."},
        {COMMIT_NOT_ALLOWED, "Committing this PTransaction is not allowed. Please use MDSTransaction::commit()." },
        {ERROR_NO_DOCUMENTS_FOUND, "No documents found for processing."},
        {CONFIG_ERROR_INSTANTIATION,  "Could not instantiate class \"{0}\" due to \"{1}\"."},
        {ERROR_DUPLICATE_IDS,    "There is more than one component in the document with each of these IDs: {0}. Change the duplicate IDs so all IDs within the document are unique."},
        {PM_READ_DOC_NOTFOUND_IN_FILESTORE,  "Failed to read document \"{0}\" because it is not found in the XML path \"{1}\""},
        {ERR_WIZ_DUPLICATE_ID, "A component with {0} \"{1}\" already exists"},
        {WARNING_CONFLICT_PROPERTY_VALUES, "Conflict property values on component \"{4}\": \"{1}\" is set to \"{0}\", but \"{3}\" is set to \"{2}\"."},
        {NO_DIRECTORY, "The directory where the file is to be saved does not exist : {0}"},
        {CUST_DOC_SHOULD_HAVE_XML_EXTN, "Invalid reference \"{0}\". Customization documents should have \".xml\" extension."},
        {INVALID_CHILD_TYPE_WITHOUT_PARENT,    "Cannot insert {0} under {1} - invalid child type."},
        {EMPTY_PIPELINE,        "ContentModelPipeline is empty or null." },
        {INCORRECT_VIEW_NAME, "The \"{0}\" for all graphData and items in the table under tabularFormat must be the same. Please change the specified \"{0}\" on \"{1}\"."},
        {INVALID_LANGUAGE_FORMAT, "Error: \"{0}\" is not a valid language. \"{1}\" should be specified in the format <aa-AA> (en-US). "},
        {UNABLE_CREATE_JSP_FILE,    "Unable to create JSP file for document {0}."},
        {ANNOT_PROVIDER_IS_NULL,        "TypeAnnotationProvider can not be null."},
        {INVALID_MIN_CHILD_COUNT,    "The component \"{0}\" must have atleast {1} child component(s)."},
        {UNABLE_CREATE_JSP_DIR,    "Unable to create JSP output directory {0}."},
        {INTERNAL_ERROR, "Internal Error."},
        {PM_INVALID_DIRS_XMLPATH,    "XML Path \"{0}\" does not contain any valid directories"},
        {INVALID_INCTX_BRANDING, "The \"productBranding\" named child must be defined because \"inContextBranding\" is defined for component {0}."},
        {MISSING_STORE_DEFINITION, "The paramater file \"{0}\" must have either \"{1}\" or \"{2}\" definition."},
        {PROP_EXIST, "Property already exists"},
        {PM_REPOS_DEL_ERROR,      "Failed to delete document \"{0}\" from the metadata repository"},
        {CUST_INVALID_CRITERION,      "Criterion declaration within the customization document refers to an invalid element \"{0}\""},
        {ERROR_MISSING_PROPERTY, "The property \"{0}\" has not been supplied. "},   
        {STALE_DATA_ERROR, "The same view instance should not be used for both the {0} region \"{1}\" and the {2} region pointed to by the \"{3}\" property on \"{4}\"."}, 
        {PBAND_INVALID_IMAGE_CHILD, "The \"productBranding\" named child can only contain the \"formattedText\" item style because \"inContextBranding\" is defined for component {0}."},
        {PM_CREATE_UNSUPPORTED_ON_CP,  "The create operation is not supported for documents read from classpath."},
        {TRANSACTION_NOT_SUPPORTED,  "MetadataStore does not support atomic transactions." },
        {ERROR_RELOAD_DOC,   "Error occurred while reloading the document \"{0}\"."},
        {INVALID_REQ_PROPS, "Some required properties are not set on the document. Please set \"{0}\" or \"{1}\" on component {2}."},
        {TYPE_INVALID_CHILD, "Tag \"{0}.{1}\" is not a valid child under parent \"{2}.{3}\"."},
        {EMPTY_LOCALNAME_UNDER_PARENT, "Invalid name, local name under {0} is null or empty."},
        {ERROR_GRAPHAS_ONLY_ONE_COLUMN_ALLOWED, "Graph \"{0}\" must have exactly one \"{1}\" column defined."},
        {QAPI_INVALID_PARAMETER, "An invalid parameter was specified when constructing this condition."},   
        {WARNING_EXTRA_CHILD_FOR_QUERY, "The \"{0}\" child component of query region \"{1}\" will not be used at runtime because property \"{2}\" is set to \"{3}\" and property \"{4}\" is set to \"{5}\" on the query region."}, 
        {ERROR_INVALID_ITEM_COUNT, "\"{0}\" has already contained maximum allowed number of items of style \"{1}\"."},
        {ERROR_LOAD_INVALID_CHILD_TYPE, "{0} is not a valid child of {1}."}, 
        {SAME_SOURCE_TARGET_STORES, "The paramater file \"{0}\" contains same store definition for sourceStore and targetStore."},
        {DOM_DOES_NOT_SUPPORT_EVENT_MODEL,  "The DOM tree does not support DOM event model."},
        {ERROR_EXTENDED_CHILD, "Cannot insert the component because \"{0}\" extends \"{1}\"."},
        {PM_DEL_PARENT_WRITESTORE_CONFL,  "Invalid metadata store configured, document \"{0}\" could not be deleted"},   
        {NO_REGIONS_IN_PAGE, "This page cannot be previewed or run because there are no regions in the page."},
        {WARNING_INVALID_CHILD_INSIDE_UICOMPONENT,  "\"{0}\" component \"{1}\" can not be inside \"{2}\" component \"{3}\"."},         
        {EMPTY_DESTINATION, "Value specified in \"{1}\" property of component \"{2}\" will not show up at runtime because its \"{0}\" property is empty."},
        {CUST_NOID_INSERT_ERROR, "Customization error: id not found for inserted component within the customization document.  Document may not be customized."},
        {WARNING_INVALID_CHILD_INSIDE, "\"{0}\" component \"{1}\" can not be inside \"{2}\"."},
        {REPOS_REFACTOR_INVALID_NAME, "An invalid name was encountered for mapping \"{0}\" to \"{1}\"."},
        {SET_ACTIONTYPE_PROPS,    "The property \"{0}\" for component \"{1}\" must be set because the link component has indexed children.  " },
        {INVALID_PROMPT, "The \"{0}\" property is required for queryable items. Please set \"{0}\" on component \"{1}\"."},
        {ROOT_NOT_EXIST_ERROR, "The root directory \"{0}\" does not exist."},
        {LOCAL_NAME_MISSING,            "Absolute name \"{0}\" is missing local name."},
        {CUST_INVALID_GROUPING,               "Insert statement within the customization document contains invalid grouping tag \"{0}\""},
        {ERROR_USE_PROPERTY,          "An attribute set cannot use itself."},
        {CONTENT_TYPE_NOT_SUPPORTED,            "Requested ContentType is not supported for updates."},
        {XMLPATH_SEMANTIC_ERROR,   "Invalid XML Path: Related directories \"{0}\" and \"{1}\" will result in loading and referencing conflicts."},  
        {MARSHALLING_FAILED,      "Failed to marshal the bean content tree for the metadata object \"{0}\"."},
        {DUP_AMDEF_NAME, "If \"{0}\" property is the same for more than one region in a page, then each region needs a different \"{1}\". Error on components \"{2}\" and \"{3}\"."},
        {REPOS_INCOMPATIBLE, "The MDS repository is incompatible with the tool. Please upgrade the repository."},
        {PROP_NON_EDITABLE, "Trying to set the value of a non-editable property {0} of object name={1}"},
        {CONFIG_INVALID_ELEMENT,         "Failed loading element \"{0}\"."},   
        {WARNING_NO_COLUMN_HEADER, "Component \"{0}\" does not have a \"{1}\" child. This component must have a \"{1}\" child under it."}, 
        {INVALID_LISTENER_CLASS, "Could not instantiate \"{0}\"."},
        {ERROR_NON_BOOLEAN_PARAMETER, "Parameter \"{0}\" must have a value."},
        {INVALID_VALUE_FOR_INDICATOR,   "\"Invalid value for indicator\""},
        {ERROR_INVALID_PROPERTY_POSTLOAD, "Invalid value for property \"{0}\" on component \"{1}\": {2}"},
        {CHANGE_EVENTS_NOT_SUPPORTED,  "The content model does not support change events."},
        {ERROR_INVALID_USAGE_VAL, "Usage property cannot be set to \"{0}\" when the tree is inside a \"{1}\""},
        {WARNING_NO_COLUMN_HEADER_CHILD, "The \"{0}\" child of component \"{1}\" does not have a \"{2}\" child. \"{0}\" must have a \"{2}\" child under it."}, 
        {ERROR_NULL_PARAMETER, "Parameter \"{0}\" must have a value."},
        {DB_CONN_ERROR,           "Error connecting to database \"{0}\"" },
        {MDX_DOC_SHOULD_HAVE_RDF_EXTN, "Invalid reference \"{0}\". Metadata Extension documents should have \".rdf\" extension."},
        {LOCALREF_UNEXPECTED,         "Expected: \"AbsoluteDocRef\". Reference \"{0}\" has \"LocalElementRef\" portion."},
        {ERROR_NULL_REQUIRED_PROPERTY, "Please enter a value for property \"{0}\"."},   
        {ERROR_PROP_NOT_ALLOWED, "Invalid property \"{0}\" on component \"{1}\". Components of style \"{2}\" give developer mode exception if this property is set."},
        {ERROR_EMPTY_PROPERTY_VALUE, "The property \"{0}\" should not be empty."},
        {DOCUMENT_NOT_EXIST,            "No such document exists."},  
        {INVALID_SEARCH_INPUT, "The search region \"{0}\" requires that the \"{1}\" property be set to True on at least two of its input fields, or that at least one of its input fields has \"{2}\" property set to yes."},  
        {ERROR_CLOSE_READER, "Could not close the Reader for the document {0}"},
        {CONFIG_INIT_NULL_ELEM,          "No XML element is provided to create \"{0}\"."},    
        {INVALID_MAX_CHILD_COUNT,     "The component \"{0}\" cannot have more than {1} child component(s)."},
        {SOURCE_STORE_READONLY,         "Delete operation failed because source metadata store is readonly."},
        {ERROR_CLOSE_OUTPUT_STREAM, "Could not close the output stream {0}"},
        {ERROR_DUPLICATE_ID,     "A component with ID \"{0}\" already exists in this document."},
        {GENERIC_INVALID_CHARACTER, "\"{0}\" has invalid Xml attribute character. It should follow MDS naming standard."},
        {NULL_JNDI_ARGUMENT, "The JNDI Location details for the registered DataSource are incomplete."},
        {ERROR_INVALID_NUMERIC_PROPERTY, "Empty values are not allowed for numeric properties."},
        {INVALID_LOCATION_PATH,  "Invalid LocationPath expression \"{0}\". LocationPath should follow the format \"/text()\" or \"/text()[x]\", where 'x' is the index of \"text block\"."},
        {ERROR_ATTR_SET_TYPE,      "{0} is not an attribute set."},   
        {SECOND_CONNECTION,   "There is already a connection; annull all old file commits." },
        {QAPI_UNSUPPORTED_OP, "This operation is not supported."},
        {PROP_NON_EXIST,                "Property does not exist"},   
        {CONFIG_INIT_NULL_URL,          "No URL is provided to create \"{0}\"."},
        {LOCATION_PATH_SHOULD_START_WITH_PATH_SEPR, "LocationPath \"{0}\" does not start with \"/\" character. As per MDS naming syntax, the first character of a LocationPath expression must be \"/\"."},
        {INVALID_NAMESPACE,      "Invalid namespace: The namespace \"{0}\" has not been registered with the MetadataManager"},
        {ERROR_INVALID_CHILD_TYPE,             "Cannot insert {0} under {1} of {2} component - invalid child type."},
        {ERROR_PROPERTY_NOT_APPL,      "Invalid property \"{0}\" on component \"{1}\"."}, 
        {PM_CANT_WRITETO_MDS_URLS,  "Failed to write to \"{0}\" because output to \"{1}:\" protocol is not supported"},   
        {ERROR_OBJ_NOTIN_REPOS,      "\"{0}\" not found in repository."},
        {TYPE_SCHEMAFILE_NOT_FOUND,     "Failed to locate schema file \"{0}\"."},
        {SAX_PARSE_ERROR,         "An error occurred whilst attempting to parse the document {0} using SAX" },
        {INVALID_UNVALIDATED_VALUE,   "The property \"{0}\" can be set to True only if \"{1}\" is set to True for component \"{2}\"."},
        {CUST_INVALID_MOVE, "Move statement within the customization document contains an invalid reference \"{0}\""},
        {NO_MESSAGESTYLEDTEXT_IN_LOVTABLE,   "At least one {2} item should be created inside \"{0}\" used in an {1} region."},
        {XLIFF_NULL_TARGET_LANGUAGE,   "XLIFF Document has invalid target language {0}."},
        {INVALID_EXPRESSION_VALUE, "The value of the \"{0}\" property for component \"{1}\" must be in the format \"{2}\" or \"{3}\"."},
        {WARNING_NO_INDEXED_CHILDREN, "Component \"{1}\" does not have any indexed children. This component requires at least one indexed child under it."},
        {INVALID_REQ_PROP_IN_CASE, "Some required properties are not set on the document. Please set \"{0}\" on the case child of component {1}."},
        {CONFIG_INVALID_DOCUMENT0,     "Failed loading MDS configuration document."},
        {PARSE_FAILED_WRONG_NAMESPACE,  "\"{0}\" is not a valid component. \"{1}\" is a valid component in \"{2}\" namespace."},
        {INVALID_SCOPE_REF, "Invalid value \"{0}\" for property \"{1}\" on component \"{2}\". Component \"{0}\" cannot be referenced from \"{2}\" because it violates scope restrictions."},
        {REPOS_REFACTOR_ILLEGAL, "Renaming a document while modifying a component is not supported for mapping \"{0}\" to \"{1}\"."},
        {INVALID_PROP_VALUE, "Invalid value \"{0}\" for property \"{1}\""},
        {INVALID_CHILDTYPE_COUNT, "The \"{0}\" component \"{1}\" cannot contain more than one \"{2}\" region."},
        {ERROR_INVALID_CHAR, "Invalid character {0} in value \"{1}\" for property \"{2}\"."}, 
        {WARNING_NO_TEMPLATE_FILE, "Warning: Template file not found. Creating the document without DBDRV command."},
        {CUST_INVALID_ELEMENT,     "Customization document contains an invalid reference \"{0}\""},
        {WARNING_NO_DEVELOPERDOC_TEMPLATE, "Warning: Template file for \"Documentation Comment\", {0} , was not found. Components will be created with empty \"Documentation Comment\"."},
        {INVALID_PARENT_FOR_SUBMITBUTTON, "The component \"{0}\" is not a valid child because it must be inside a pageLayout with the \"{1}\" property set to True or inside a query/defaultFormStack/defaultSingleColumn/defaultDoubleColumn."},  
        {NULL_PACKAGE, "There is no component in the package."}, 
        {CREATE_FAIL,   "object creation failed" },
        {NO_DOCUMENTS_TO_EXPORT,  "There are no documents to export."},   
        {LEX_HANDLER_NOT_IMPLEMENTED,            "\"ContentHandler {0} does not implement org.xml.sax.ext.LexicalHandler\""},
        {CONFIG_INVALID_ELEMENT2,         "Failed loading element \"{0}\" into {1}."},
        {TRANS_BAD_LOCALREF,          "Translation ignored in document \"{0}\": element with localRef \"{1}\" not found"},    
        {PACKAGE_ATTRIBUTE_ERROR, "The package attribute should start with a '/'."},
        {ERROR_LOV_TYPE, "The referenced component \"{0}\" is not a \"listOfValues\" region."},
        {ERROR_ALLOWEMPTY_INVALID_VALUE , "Empty value is not allowed for this property."},
        {TYPE_CREATE_CONFIG_NULL,        "The TypeConfig parameter must not be set to null."},
        {ERROR_BOTH_READ_WRITE_STORE_UNSUPP, "Can not specify both read and write stores for the MDS instance"},
        {TYPE_ADD_FAILED,    "Failed to register namespace \"{0}\" from schema file \"{1}\"."},
        {INVALID_MMD_FILE, "Unable to load metamodel definition because the mmd file {0} is invalid."},
        {ERROR_INVALID_PROPERTY_VALUE, "The value \"{0}\" for property \"{1}\" is invalid."},
        {INVALID_GRAPHDATA_PROP, "The property \"{0}\" for component \"{1}\" is valid only if the property \"{2}\" is set to \"data\" and the property \"{3}\" is set to True. "},
        {WARNING_AMSTATEREQUIRED_TRUE, "Setting property \"{0}\" on component \"{1}\" to \"true\" will cause runtime error if the page is run directly from the xml file."},
        {BASE_EXCEPTION,   "BaseException"},
        {INVALID_RENDERED_VALUE, "The property \"{0}\" for component \"{1}\" must be an expression of the form \"{2}\" because the property \"{3}\" has been set to \"{4}\"."}, 
        {CUST_TRANS_RES_PATH_ERROR,   "Invalid name \"{0}\". Package \"trans\" should always appear after \"cust\" for Customization translations."},
        {INVALID_REFERENCE,   "Invalid reference \"{0}\". Reference should follow MDS naming standard."},
        {JAXP_NOT_AVAILABLE, "JAXP support is not available. Falling back to using Oracle XDK for parsing the Xml document."},
        {CUST_INVALID_MOVE_SYNTAX, "Move statement within the customization document contains invalid syntax. No sibling reference was found."}, 
        {PARSE_FAIL,   "Could not parse the input file: {0}" },
        {ERROR_MISSING_PARAMETER, "Parameter \"{0}\" has not been supplied."},
        {DOC_CREATE_FAIL,        "Failed to create a document: package = {0}, doc = {1}, root = {2}"},
        {PM_DEL_FAILED_READONLY_STORE,     "Failed to delete document \"{0}\" because metadata store \"{1}\" is read-only"},   
        {ERROR_MIXED_PARAMETERS, "Parameter list has both named (=) and flag (-) parameters."},
        {ERROR_APPLY_XSL,      "Could not apply XSL \"{0}\" to the document {1}" },
        {REPOS_REFACTOR_INCONSISTENT,        "Renaming a component to a document or a document to a component is not supported for mapping \"{0}\" to \"{1}\"."},
        {INVALID_NODE_TYPE,            "Node type should be one of ImmutableModelNode.ELEMENT or ImmutableModelNode.TEXT or ImmutableModelNode.CDATA."},         
        {INVALID_POST_DEFAULT,"The region \"{0}\" should have the same value for the \"{1}\" property as the pageLayout region \"{2}\"."},
        {NAMESPACE_NOT_REGISTERED,            "\"Namespace not registered\""},
        {INVALID_CLASSPATH, "Classpath \"{0}\" does not contain any valid directories or jar files"},
        {INVALID_CRITERIAROW_CHILD, "The component \"{0}\" can have \"{1}\" child only when it has a \"{2}\" child."},
        {CONFIG_MISSING_ELEMENT,        "Missing element \"{0}\"."},  
        {FACTORY_EXEC_ERROR,      "Implementation factory \"{0}\" for element \"{1}\" failed with error: \"{2}\""},
        {UNKNOWN_XSD_BUILTIN,             "Unknown XML schema builtin type \"{0}\"."},  
        {ERROR_INVALID_ITEM_CHILDTAG, "\"{0}\" cannot contain items of style \"{1}\"."},
        {ERROR_INVALID_BOOLEAN_PROPERTY, "Invalid value \"{0}\" for boolean property \"{1}\" in a \"{2}\" component."},
        {TARGET_STORE_READONLY,          "Transfer operation failed because target metadata store is readonly."},
        {INVALID_QUERYCRITMAPS_PROP, "Items with ID {0} not found but are used by \"{1}\" property of queryCriteriaMap in the query region \"{2}\""},
        {WRITE_ERROR, "Could not write to the output file: {0}"},
        {INVALID_CUSTOMIZABLE_VALUE, "The \"{0}\" property should not be set to True on \"{1}\" because this property can be set to True only for items inside a table/hGrid/advancedTable/gantt under a query region."},
        {INVALID_COMPONENT, "\"{0}\" is not a defined component."},
        {INVALID_PIPELINE, "Invalid ContentModelPipeline. Missing {0}."},
        {TYPE_MISSING, "Type not found for tag \"{0}.{1}\"."},
        {ERROR_INVALID_NUMBER_PROPERTY, "Invalid value \"{0}\" for numeric property \"{1}\" in a \"{2}\" component."},
        {JSP_DIR_NOT_DIR, "{0} is not a directory."},
        {XLIFF_INEXISTANT_DOC, "Cannot find document {0} in the repository."},
        {ERROR_CANT_REMOVE_INDEXED_CHILD, "Cannot remove the node because {0} cannot have less than {1} indexed children."},
        {VALID_SELECTEDINDEX_DEFAULT, "The value of the \"{0}\" property for component \"{1}\" must be set to default value. "},
        {CUST_INVALID_INSERT, "Insert statement within the customization document contains an invalid reference \"{0}\""},
        {ERROR_EXTEND_REGION_TYPE, "Extending {0} style region is not allowed."},
        {ERROR_INVALID_REGION_CHILDTAG, "\"{0}\" cannot contain regions of style \"{1}\"."},
        {NOT_PAGE, "Only pages can be previewed or run."},
        {XLIFF_INVALID_ROOT_PKG, "The rootPackage  should start with '/'"},
        {ROOT_CREATE_FAIL,        "Failed to create root of a document: package = {0}, doc = {1}, root = {2}"},
        {DUPLICATE_NS_MAPPING, "A name pattern mapping for \"{0} already exists\""},
        {ERROR_CYCLIC_OBJECT, "Cannot set property \"{0}\" to value \"{1}\" due to cyclic dependency"},
        {ERROR_OUTOFRANGE_PROPERTY, "Property \"{0}\" should be between {1} and {2}."},
        {NODBCONN,           "No database connection available" },
        {DUP_COMPONENT, "Customization insert error: An element with id \"{0}\" for the base document \"{1}\" already exists"},               
        {DUP_KEY, "Trying to insert two documents with same name : {0}" },
        {ERROR_INVALID_CHARACTERS, "Value \"{0}\" for property \"{1}\" contains invalid characters."},
        {PM_CREATE_FAILED_READONLY_STORE, "Failed to create document \"{0}\" because metadata store \"{1}\" is read-only"},
        {NO_CONNECTION_CLASS, "Unable to locate the ConnectManager implementation \"{0}\""},
        {SET_INSTRUCTION_TEXT, "A client action of type fireAction is defined on the item \"{0}\".  You must create an item above this that shows instructional text which describes what happens when \"{0}\" is selected or activated."},
        {NULL_DB_ARGUMENT,    "The Connection details for the MDS Repository are incomplete."},  
        {SET_AUTOCOMIT_FAILED,        "Could not disable autocommit on database connection, repostory transaction will not work."},
        {WARNING_UNUSED_NODEDEF_ATTRS,  "The property \"{0}\" on component \"{1}\" will not take effect since it is valid only when the tree is a child of either hGrid or gantt."},
        {REPOS_CONN_ERROR, "Failed to connect to the MDS repository {0}"},
        {IGNORE_DESTINATION, "The \"{0}\" property is populated on Link item \"{1}\" but will be ignored because the item is inside a subTabBar. The \"{0}\" property on 'links' is set automatically by the OA Extension."},
        {CBAND_INVALID_CHILD, "The \"corporateBranding\" named child must be defined for component \"{0}\"."},
        {MO_CHANGED_SINCE_GET,     "Metadata for \"{0}\" is modified in the store since get."},
        {PM_SAVE_FAILED_READONLY_STORE,    "Failed to save document \"{0}\" because metadata store \"{1}\" is read-only"},
        {ERROR_REF_PROPERTY, "A component cannot reference itself, its ancestor, or its descendent."},
        {DBSTORE_BAD_COMPREF,         "{3} References in document {2} stored without location of the source component as {0} has invalid value {1} for ID attribute."},   
        {ATTR_NOT_ALLOWED,            "Attribute \"{0}\" is not allowed for element {1} namespace {2} in metadata object {3}"},  
        {EXPORT_DOC_INLINE, "Document \"{0}\" is an inline document and hence cannot be exported by itself. "},  
        {ERROR_INH_TYPE_MISMATCH,  "{0} cannot extend {1}."},                 
        {INVALID_LANGUAGE,  "Warning: Could not export XLIFF for \"{0}\" because \"{1}\" is the base language. The XLIFF Extractor tool is used to export translations as XLIFF from the XML document."},
        {CUSTOMIZATION_ERROR, "Customization error: Base document \"{0}\" cannot be found." },           
        {PM_GET_SAX_EVENTS_ERROR,      "Failed to generate SAX events for document \"{0}\""},
        {INVALID_FUNCTION_VALUE, "The property \"{0}\"  for component \"{1}\" must be an expression of the form \"{2}\" or the property \"{3}\" must be set because the property \"{4}\" has been set to \"{5}\"."},
        {XLIFF_BASE_IS_TARGET_LANGUAGE, "The Target Language of XLIFF Document {0} is the application Base Language ({1})."},
        {FACTORY_CREATE_ERROR,            "Unable to instantiate implementation factory \"{0}\" for element \"{1}\": \"{2}\""},   
        {INVALID_FLEXIBLELAYOUT_REFERENCE, "Flexible Layout Reference (property flexibleLayoutRef) for \"{0}\" refers a non-existent Flexible Layout component. This component will not be displayed in the page/UI."},
        {ERROR_GRAPHAS_COLUMN_NOT_DEFINED, "Graph \"{0}\" does not have the \"{1}\" column defined."},
        {ERROR_INVALID_CHILDTAG_OF_TABLE, "\"{0}\" under \"{2}\" cannot contain items of style \"{1}\"."},
        {CONFIG_INVALID_DOCUMENT,   "Failed loading document \"{0}\"." },
        {CHANGE_EVENT_NOT_SUPPORTED,  "Content model does not support ChangeEvent mechanism."},
        {NULL_BASE_EXCEPTION,        "Null base exception to CacheException"},
        {INVALID_PARENT_FOR_BUTTON, "The component \"{0}\" is not a valid child because it must be inside a pageLayout with the \"{1}\" property set to True or inside a query/defaultFormStack/defaultSingleColumn/defaultDoubleColumn."},
        {ERROR_XSL_DOES_NOT_EXIST, "XSL \"{0}\" does not exist"},
        {ERROR_MISSING_PROPERTY_VALUE, "The property \"{0}\" does not have any value."},
        {NON_MDS_CACHE_REGION, "Non MDS cache region specified {0}"},
        {PM_FS_CREATE_ERROR_DOC_EXISTS, "Failed to create document \"{0}\" because file \"{1}\" already exists."},
        {INVALID_LINK_PROPS, "The link component \"{0}\" must have only the \"{1}\",\"{2}\",\"{3}\" properties set, because the component has an indexed child."},
        {CONFIG_MISSING_ELEMENT2,                  "Missing element \"{0}\" in document \"{1}\"."},
        {DBSTORE_BAD_REFVALUE,        "{3} Attriubute {0} with an invalid reference value {1} in document {2} is not stored as a reference in the database repository."},     
        {ERROR_LOAD_INVALID_CHILD_SEQ, "\"{0}\" should occur before \"{1}\"."},
        {ERROR_INHERITED_STYLE,   "Style mismatch with the extended component \"{0}\" ({1})."},
        {ASSOCIATEDTRANSDOC_NOT_EXIST, "The associated translation document is not found for a given locale \"{0}\" for the given document name \"{1}\"."},
        {EMPTY_TITLE, "pageStatus of component \"{0}\" may not be shown at runtime because its \"{1}\" property is empty."},
        {DUP_AMUSAGE_NAME, "\"{0}\" property cannot be the same for more than one region in a page. Error on components \"{1}\" and \"{2}\"."},
        {INVALID_STANDALONE_VALUE, "The property \"{0}\" for component \"{1}\" must be set because the property \"{2}\" has been set to \"{3}\".  "},
        {REGION_ALREADY_EXISTS,    "Defining region which already exists \"{0}\""},
        {INVALID_CUSTLEVELVALUE_ID,"{0} for {1} \"{2}\" not found in the repository."},
        {ERROR_BOOLEAN_PARAMETER, "Boolean parameter \"{0}\" must not have a value."},
        {SPECIAL_DOC_UNEXPECTED,  "Expected: Base document. Reference \"{0}\" is special document." },
        {ERROR_NON_WELLFORMED_XML, "File \"{0}\" is not a well formed XML file."},
        {LOGGER_OBJECT_IS_NULL,        "Invalid or null Logger object"},
        {DIR_CREATE_FAILED,        "Could not create the directory : {0}"},
        {ERROR_INVALID_DOCNAME,    "The value \"{0}\" set on the \"{1}\" property for component \"{2}\" contains multiple naming separators."}, 
        {INVALID_XSD_BUILTIN,             "Value \"{0}\" does not satisfy \"{1}\" type."},
        {XLIFF_MALFORMED, "Malformed XLIFF Document {0}."},
        {DOC_NOT_FOUND,     "Document \"{0}\" is not found in the specified metadata store." },
        {INVALID_GRAPHDATA_COUNT, "Graph component \"{0}\" must have four graphData children because its style is set to \"{1}\". Three of the children should have \"{2}\" entered as the value for the \"{3}\" property and one child should have \"{4}\" entered as the value for this property."}, 
        {IMPORT_INPUT_ERROR,    "Input parameter \"{0}\" should be an xml file or a directory."},
        {ERROR_OUTOFRANGE_MINIMUM, "Property \"{0}\" should be greater than or equal to {1}."},
        {LOAD_FAIL,      "Could not load the input file: {0}"},
        {PM_NONWRITABLE_WRITE_STORE, "Can not map read-only metadata store \"{0}\" as write metadata store for namespace \"{1}\""},
        {INVALIDATING_OBJECT, "Invalidating object {0}"},
        {ERROR_DOCNAME_NOTLOADED, "Cannot find the referenced component \"{0}\"."},
        {PM_FILESTORE_DEL_FAILED, "Failed to delete document \"{0}\" with file \"{1}\""},   
        {REPOS_DOCUMENT_NAME_CONFLICT, "Unable to save document \"{0}\" since either a document of the same name already exists in a package file or a package of the same name already exists."},
        {ERROR_PARAM_FILE_NO_NS, "The parameter file \"{0}\" has no namespace on the document element."},
        {ASSOCIATED_DOC_ERROR, "Could not find any associated \"{0}\" documents for the given document name \"{1}\"."}, 
        {PROP_FIXED_VALUE, "Fixed property \"{0}\" of \"{1}\" cannot be modified"},
        {INVALID_TABULAR_REG_CUSTOMIZABLE_VALUE, "The \"{0}\" property should not be set to True on \"{1}\" because this property can be set to True only on table/hGrid/advancedTable/gantt components which are standalone or under a query region.   "},
        {UNABLE_WRITE_JSP_FILE , "Unable to write to JSP file {0}."},
        {PM_SAVE_NO_WRITE_STORE, "No metadata store is configured to save document \"{0}\""},
        {META_MODEL_ERROR, "Unable to find metamodel definition for : namespace = {0}, localName = {1}, fileLocation = {2}"},
        {ERROR_INSERT_FAILED, "Could not insert \"{0}\"."},
        {INVALID_MAX_COUNT, "The component \"{0}\" cannot have more than {1} {2} child component(s)."}, 
        {PM_SAVE_UNSUPPORTED_ON_CP,  "The save operation is not supported for documents read from classpath."},
        {NO_VERSION, "The document {0} read in does not have \"version\" attribute set on it."},
    };
}

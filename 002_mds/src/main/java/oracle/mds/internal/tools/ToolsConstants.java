/*
 * Shared names and codes for the MDS command-line tools: tool and parameter names, the
 * parameter-file element names that ParamFileReader reads, store element and attribute names, exit
 * codes, and platform and logging property keys.
 */
package oracle.mds.internal.tools;

public class ToolsConstants
{
  //Parameter file param names
  public static final String PARAM_PARAM_FILE = "paramfile";
  public static final String PARAM_HELP = "help";
  
  public static final String MDS_TRANSFER = "mdstransfer";
  public static final String MDS_DELETE = "mdsdelete";
  public static final String MDS_BEAN_GEN = "mdsbeangen";
  
  /**
   * Standard java.util.logging system property that names the logging configuration file.
   */
  public static final String LOGCONFIG_PROPERTY = "java.util.logging.config.file";

  public static final String PARAM_SOURCE_STORE = "source-store";
  public static final String PARAM_TARGET_STORE = "target-store";
  public static final String PARAM_SOURCE_DIR = "source-dir";
  public static final String PARAM_TARGET_DIR = "target-dir";
  public static final String PARAM_ASSOCIATED_DOCS = "associated-docs";
  public static final String PARAM_CUSTOMIZATIONS = "customizations";
  public static final String PARAM_CUST_CONFIG = "cust-config";
  public static final String PARAM_TRANSLATIONS="translations";
  public static final String PARAM_LOCALE_LIST="locale-list";
  public static final String PARAM_LOCALE="locale";
  public static final String PARAM_EXTENDEDMETADATA = "extended-metadata";
  public static final String PARAM_EXCLUDE = "exclude";
  public static final String PARAM_OUTPUT_DIR = "outputdir";
  public static final String PARAM_VERBOSE = "verbose";
  
  public static final String  PARAM_INCLUDE_ALL_CUSTOMIZATIONS = "include-all-customizations";
  public static final String PARAM_INCLUDE_ALL_TRANSLATIONS= "include-all-translations";  
  
  //Metadata store related constants
  public static final String MSTORE_CLASS = "class"; 
  /**
   * Together with MSTORE_CLASS, these equal the strings that ToolsUtils.compare uses as literals
   * on store elements.
   */
  public static final String MSTORE_PROPERTY = "property";  
  public static final String MSTORE_PROP_NAME = "name";  
  public static final String VALUE = "value";
  
  public static final String TRUE_VALUE = "true";  
  
  //Exit codes
  public static final int NOERROR_CODE = 0;
  /**
   * Exit status 1 signals failure, paired with 0 for success above.
   */
  public static final int ERROR_CODE = 1;

  //Platform names for Operating System
  public static final String OS_NAME = "os.name";
  /**
   * os.name is the standard JVM system property that holds the operating system name.
   */
  public static final String PLATFORM_WINDOWS = "win";
  
  
  /**
   * Fully qualified name of the class that holds the tools' resources.
   */
  public static final String TOOLS_RESOURCES = "oracle.mds.internal.tools.resource.ToolsResources" ;
}

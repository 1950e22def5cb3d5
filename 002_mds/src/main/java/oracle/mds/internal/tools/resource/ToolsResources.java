/*
 * Holds the default-locale text for the metadata tools' usage help, examples and result messages,
 * as a ListResourceBundle. ResourceBundle.getBundle uses this class as the parent of each locale
 * subclass in this package, such as ToolsResources_fr. Those subclasses define only WPTG, so any
 * other key looked up through them resolves here. Callers look up text with the public String
 * constants, each of which equals its key. Values containing {0} are patterns that stay unfilled
 * until formatted, for example with java.text.MessageFormat.
 */
package oracle.mds.internal.tools.resource;

import java.util.ListResourceBundle;

/**
 * <p>This class is the root one of all of the regional resource tools
 * classes. It defines the actual list of resources (key/value pairs).</p>
 *
 */
public class ToolsResources extends ListResourceBundle
{
  /**
   * Each row is {key, value}, and row order does not matter. ListResourceBundle copies the rows
   * into a map on the first lookup. A duplicate key keeps the later row's value, and a null key or
   * value makes that load throw NullPointerException.
   */
  static final Object[][] contents = {
      {"SCHEMA_FILES_DESC", 
       "List of space separated schema input file(s)."},
      {"DOCPATH3_DESC", 
       "process all the documents under \"component\" " +
       "package that start with \"mypage\" (does not include sub packages)."},
      {"OUTPUT_DIR_ARG_NAME", "directory"},
      {"PARAMFILE_FOLDER", "conf"},
      {"BEAN_GEN_FAIL_MSG", "Bean generation failed."},
      {"TRANSFER_DONE_MSG", "Transfer completed."},
      {"DOCPATH4_DESC", 
       "process all the documents under \"/companyname/product\" package" +
       " and all its sub packages recursively"},
      {"OUTPUT_DIR_USAGE", "The directory to generate java source."},
      {"EXAMPLES", "Examples:"},
      {"COPYRIGHT", "Copyright (c) 2004, 2005, Example Vendor. All rights reserved."},
      {"DOCPATH5_DESC", 
       "process all the documents under \"/companyname/product\" package" +
       " and all its sub packages recursively.\n Only the documents that start"+
       " with \"page\" are matched."},
      {"DELETE_FAILURE_MSG", 
       "Some documents could not be deleted. Please refer to the log file "+
       "for more details."},
      {"DOCPATH5", "\"/companyname/product/**/page*\""},
      {"VERBOSE_USAGE", "Prints the list of interfaces and classes generated."},
      {"DELETE_FAIL_MSG", "Delete failed."},
      {"DOCPATH1_DESC", 
       "process only \"/companyname/product/component/page1.xml\"."},
      {"DOCPATH4", "\"/companyname/product/**\""},
      {"DOCPATH3", "\"/companyname/product/component/mypage*\""},
      {"DOCPATH2",  "/companyname/product/component/subcomp/page1.xml "+
                    "/companyname/product/component/subcomp/page2.xml"},
      {"SAMPLE_PARAMFILE_HELP_MSG", 
       "Note: Sample parameter file is available at \"{0}\" directory."},
      {"DOCPATH1", "/companyname/product/component/page1.xml"},
      {"SCHEMA_FILES", "schema files"},
      {"NOTE", "Note:" },
      {"LOGFILE_USAGE", 
       "Log information has been generated using configuration file \"{0}\"."},
      {"BEAN_GEN_DONE_MSG", "Bean generation completed."},
      {"PARAMFILE_USAGE", 
      "A file that contains the information for source and target "+ 
      "MetadataStores, and optionally the configuration for associated " +
      "documents such as customization, translation and extended metadata " + 
      "documents to be processed."},
      {"TRANSFER_FAIL_MSG", "Transfer failed."},
      {"TRANSFER_FAILURE_MSG", 
      "Some documents could not be transferred. Please refer to the "+
      "log file for more details."},
      {"PARAMFILE_NAME", "toolparamfile.xml"},
      {"XML_DOC_DESC", 
       "List of space separated fully qualified document\n"+
       "name(s) and/or document name patterns(* and ** patterns).\n" +
       "Note: Note: Patterns should be escaped using double quotes for\n" +
       "console/shell(eg: \"/**\")."},
      {"DELETE_DONE_MSG", "Delete completed."},
      {"XML_DOC", "XML Document path(s)"},
      {"DOCPATH2_DESC", 
       "process \"/companyname/product/component/subcomp/page1.xml\"" +
       " and \"/companyname/product/component/subcomp/page2.xml\""},
      {"HELP_USAGE", "Usage description."},
    };

  // String definitions
  public static final String SCHEMA_FILES_DESC = "SCHEMA_FILES_DESC";
  /**
   * Each constant's value is its own key. Adding a constant without a matching row in contents
   * makes getString throw MissingResourceException for it.
   */
  public static final String DOCPATH3_DESC = "DOCPATH3_DESC";
  public static final String OUTPUT_DIR_ARG_NAME = "OUTPUT_DIR_ARG_NAME";
  /**
   * This value and PARAMFILE_NAME are a folder name and a file name, not display sentences.
   */
  public static final String PARAMFILE_FOLDER = "PARAMFILE_FOLDER";
  public static final String BEAN_GEN_FAIL_MSG = "BEAN_GEN_FAIL_MSG";
  public static final String TRANSFER_DONE_MSG = "TRANSFER_DONE_MSG";
  public static final String DOCPATH4_DESC = "DOCPATH4_DESC";
  public static final String OUTPUT_DIR_USAGE = "OUTPUT_DIR_USAGE";
  public static final String EXAMPLES = "EXAMPLES";
  public static final String COPYRIGHT = "COPYRIGHT";
  public static final String DOCPATH5_DESC = "DOCPATH5_DESC";
  public static final String DELETE_FAILURE_MSG = "DELETE_FAILURE_MSG";
  /**
   * The DOCPATH values are sample arguments for the help text. Each one is paired with a
   * DOCPATH*_DESC entry that explains it.
   */
  public static final String DOCPATH5 = "DOCPATH5";
  public static final String VERBOSE_USAGE = "VERBOSE_USAGE";
  public static final String DELETE_FAIL_MSG = "DELETE_FAIL_MSG";
  public static final String DOCPATH1_DESC = "DOCPATH1_DESC";
  public static final String DOCPATH4 = "DOCPATH4";
  public static final String DOCPATH3 = "DOCPATH3";
  /**
   * Holds two paths separated by a space, matching the space-separated list that XML_DOC_DESC
   * describes.
   */
  public static final String DOCPATH2 = "DOCPATH2";
  /**
   * The text has a {0} placeholder for the directory name.
   */
  public static final String SAMPLE_PARAMFILE_HELP_MSG = 
                                                    "SAMPLE_PARAMFILE_HELP_MSG";
  public static final String DOCPATH1 = "DOCPATH1";
  public static final String SCHEMA_FILES = "SCHEMA_FILES";
  public static final String NOTE = "NOTE";
  /**
   * The text has a {0} placeholder for the configuration file name.
   */
  public static final String LOGFILE_USAGE = "LOGFILE_USAGE";
  public static final String BEAN_GEN_DONE_MSG = "BEAN_GEN_DONE_MSG";
  public static final String PARAMFILE_USAGE = "PARAMFILE_USAGE";
  public static final String TRANSFER_FAIL_MSG = "TRANSFER_FAIL_MSG";
  public static final String TRANSFER_FAILURE_MSG = "TRANSFER_FAILURE_MSG";
  public static final String PARAMFILE_NAME = "PARAMFILE_NAME";
  /**
   * The embedded \n characters split this text over four printed lines. The \" escapes print as
   * literal quotes around the sample pattern.
   */
  public static final String XML_DOC_DESC = "XML_DOC_DESC";
  public static final String DELETE_DONE_MSG = "DELETE_DONE_MSG";
  public static final String XML_DOC = "XML_DOC";
  public static final String DOCPATH2_DESC = "DOCPATH2_DESC";
  public static final String HELP_USAGE = "HELP_USAGE";

  /**
   * <p>Returns the list of resources in an array.</p>
   * @return 2-dimensional array of <code>Object</code>.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself, so every instance of this bundle builds its table from the
    // same rows.
    return contents;
  }
}

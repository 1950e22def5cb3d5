/*
 * Base bundle of MDS message texts, used by ResourceBundle.getBundle when a locale variant lacks a
 * key. The contents table pairs each key constant with its English text, and getContents hands
 * that table to ListResourceBundle for lookup. Texts containing {0}, {1} or {2} leave slots for
 * caller-supplied arguments. The other texts are fixed labels or prefixes.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

/**
 * Message Resources specific to MDS.
 */
public class MDSMessages extends ListResourceBundle
{
  /**
   * Each row is {key, text}. The key must equal one of the constants below exactly, because lookup
   * compares strings. Adding a message therefore needs both a row here and a matching constant.
   */
  static final Object[][] contents = {

     // TRANSFER_FAILED_STATUS
     {MDSMessages.TRANSFER_FAILED_STATUS,"Failed to transfer the document {0}."},
     // INVOKE_LISTENER_METHOD
     {MDSMessages.INVOKE_LISTENER_METHOD,"\"{0}\"::\"{1}\" is being invoked."},
     // CPSTORE_CLASSPATH
     {MDSMessages.CPSTORE_CLASSPATH,"Class Path"},
     // TRANSFER_OPERATION_STARTED
     {MDSMessages.TRANSFER_OPERATION_STARTED,"{0} operation started."},
     // ERROR
     {MDSMessages.ERROR,"Error:"},
     // WARNING
     {MDSMessages.WARNING,"Warning:"},
     // DELETE_STATUS_UPDATE
     {MDSMessages.DELETE_STATUS_UPDATE,"Deleting the document {0}."},
     // TRANSFER_COMPLETED
     {MDSMessages.TRANSFER_COMPLETED,"{0} is completed. Total number of documents successfully processed : {1}, total number of documents failed : {2}."},
     // FILESTORE_XMLPATH
     {MDSMessages.FILESTORE_XMLPATH,"Metadata Path"},
     // JDBCCTX_USERNAME
     {MDSMessages.JDBCCTX_USERNAME,"User Name"},
     // TRANSFER_ROLLEDBACK
     {MDSMessages.TRANSFER_ROLLEDBACK,"{0} is rolled back. Total number of documents failed during the operation : {1}."},
     // DOC_NOT_FOUND
     {MDSMessages.DOC_NOT_FOUND,"Specified document {0} not found."},
     
     // ARGUMENT_NULL
     {MDSMessages.ARGUMENT_NULL,"Specified {0} argument is null or empty."},
     // DELETE_FAILED_STATUS
     {MDSMessages.DELETE_FAILED_STATUS,"Failed to delete the document {0}."},
     // JDBCCTX_URL
     {MDSMessages.JDBCCTX_URL,"JDBC URL"},
     // MULTIPLE_DEFINITION_FOR_PARAMETER
     {MDSMessages.MULTIPLE_DEFINITION_FOR_PARAMETER,"The parameter file contains more than one \"{0}\" definitions. First \"{0}\" definition only being used."},
     // TRANSFER_STATUS_UPDATE
     {MDSMessages.TRANSFER_STATUS_UPDATE,"Transferring the document {0}."},
     // DIR_NOT_EXIST
     {MDSMessages.DIR_NOT_EXIST,"Specified directory {0} does not exist. Attempting to create the directory."},
     // LISTENER_METHOD_COMPLETED
     {MDSMessages.LISTENER_METHOD_COMPLETED,"\"{0}\"::\"{1}\" is completed."},
     // DBSTORE_CONN
     {MDSMessages.DBSTORE_CONN,"MDS Repository connection"},
     // JNDICTX_LOC
     {MDSMessages.JNDICTX_LOC,"JNDI Location"} 
  };

  /**
   * Each constant's value equals its own name. Callers pass these to getString rather than typing
   * the literal, which keeps the keys in step with the rows above.
   */
  public static final String TRANSFER_FAILED_STATUS = "TRANSFER_FAILED_STATUS";
  public static final String INVOKE_LISTENER_METHOD = "INVOKE_LISTENER_METHOD";
  public static final String CPSTORE_CLASSPATH = "CPSTORE_CLASSPATH";
  public static final String TRANSFER_OPERATION_STARTED = "TRANSFER_OPERATION_STARTED";
  public static final String ERROR = "ERROR";
  public static final String WARNING = "WARNING";
  public static final String DELETE_STATUS_UPDATE = "DELETE_STATUS_UPDATE";
  /**
   * The text takes three arguments. With {0}="Import", {1}=10 and {2}=2 it reads "Import is
   * completed. Total number of documents successfully processed : 10, total number of documents
   * failed : 2."
   */
  public static final String TRANSFER_COMPLETED = "TRANSFER_COMPLETED" ;
  public static final String FILESTORE_XMLPATH = "FILESTORE_XMLPATH";
  public static final String JDBCCTX_USERNAME = "JDBCCTX_USERNAME";
  public static final String TRANSFER_ROLLEDBACK = "TRANSFER_ROLLEDBACK";
  public static final String DOC_NOT_FOUND = "DOC_NOT_FOUND";
  public static final String ARGUMENT_NULL = "ARGUMENT_NULL";
  public static final String DELETE_FAILED_STATUS = "DELETE_FAILED_STATUS";
  public static final String JDBCCTX_URL = "JDBCCTX_URL";
  /**
   * The text uses {0} twice, so a single argument fills both places, e.g. "MDS" gives two mentions
   * of "MDS".
   */
  public static final String MULTIPLE_DEFINITION_FOR_PARAMETER = "MULTIPLE_DEFINITION_FOR_PARAMETER";
  public static final String TRANSFER_STATUS_UPDATE = "TRANSFER_STATUS_UPDATE";
  public static final String DIR_NOT_EXIST = "DIR_NOT_EXIST";
  public static final String LISTENER_METHOD_COMPLETED = "LISTENER_METHOD_COMPLETED";
  public static final String DBSTORE_CONN = "DBSTORE_CONN";
  public static final String JNDICTX_LOC = "JNDICTX_LOC";

  /**
   * Returns the shared static table itself rather than a new array per call.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}

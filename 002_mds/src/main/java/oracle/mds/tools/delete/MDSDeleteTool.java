/*
 * Deletes metadata documents from a single store described by an XML parameter file. main passes
 * the arguments to the inherited mainMethod and exits with the status it returns. doOperation
 * reads the file named by the paramfile option and validates it. It then takes either a source
 * directory or a configured source store and builds customization, type and transfer settings from
 * the same file. Next it creates an MDS instance over that store, turns the leftover command-line
 * arguments into a unit list and deletes those units. An MDSException becomes an error status,
 * with messages on standard error and a done or fail line on standard output.
 */
package oracle.mds.tools.delete;

import oracle.mds.config.CustClassListMapping;
import oracle.mds.config.CustConfig;
import oracle.mds.config.TypeConfig;
import oracle.mds.core.MDSInstance;
import oracle.mds.exception.MDSException;
import oracle.mds.internal.tools.ParamFileReader;
import oracle.mds.internal.tools.ToolsConstants;
import oracle.mds.internal.tools.transfer.TransferToolUtil;
import oracle.mds.internal.transfer.TransferUtil;
import oracle.mds.internal.util.MDSLogger;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.stores.file.FileMetadataStore;
import oracle.mds.tools.CommandLineTool;
import oracle.mds.tools.InvalidParamException;
import oracle.mds.tools.MissingParamException;
import oracle.mds.transfer.MDSTransfer;
import oracle.mds.transfer.TransferException;
import oracle.mds.transfer.TransferOptions;
import oracle.mds.transfer.TransferType;
import oracle.mds.transfer.TransferUnitList;
import oracle.mds.util.MessageFormatResource;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Options;
import org.w3c.dom.Element;

public final class MDSDeleteTool
  extends CommandLineTool
{
  /**
   * Path taken from the paramfile option; it is reassigned on every doOperation call.
   */
  private String mParamFile;
  /**
   * Store read from the param file's source store element by initializeStores; doOperation uses it
   * only when mSourceDir is null.
   */
  private MetadataStore mSourceStore;
  /**
   * Source directory read from the param file; when non-null it wins over mSourceStore and a
   * FileMetadataStore is opened on it.
   */
  private String mSourceDir;
  
  /**
   * Option set built by TransferToolUtil; MDSTransferTool builds its own the same way, so both
   * tools accept the same switches.
   */
  private static Options sOptions = TransferToolUtil.getValidOptions();
  private static MessageFormatResource sUserMsgResource = 
      new MessageFormatResource("oracle.mds.internal.tools.resource.ToolsResources");
  private static MessageFormatResource sGenericMsgResource = 
      new MessageFormatResource("oracle.mds.internal.MDSMessages");
  
  public MDSDeleteTool()
  {
    super();
  }
  
  protected String getHelpMessageHeader()
  {
    return sUserMsgResource.getMessage("COPYRIGHT");
  }

  protected String getHelpMessageFooter()
  {
    return TransferToolUtil.getMessageFooter(TransferType.DELETE);
  }

  protected String getLeftOverArgsName()
  {
    return sUserMsgResource.getMessage("XML_DOC");
  }

  protected String getLeftOverArgsDescription()
  {
    return sUserMsgResource.getMessage("XML_DOC_DESC");
  }

  protected String getToolName()
  {
    return "mdsdelete";
  }

  protected Options getValidOptions()
  {
    return sOptions;
  }
  
  protected void validateOptions()
    throws MissingParamException, InvalidParamException
  {
    // Validate command line options
    TransferToolUtil.validateOptions(getCommandLineInstance());
  }
  
  /**
   * The order matters: validate checks the store elements and the schema before initializeStores
   * builds any store from the file.
   */
  protected int doOperation()
  {
    int status = ToolsConstants.NOERROR_CODE; // success
    MetadataStore store = null;
    MDSInstance mdsInstance = null;
    CustConfig custConfig = null;
    CommandLine cmd = getCommandLineInstance();

    mParamFile = cmd.getOptionValue("paramfile");

    Element custElm = null;
    ParamFileReader reader = null;
    try
    {
      reader = new ParamFileReader(mParamFile);

      // Detailed validation.
      validate(reader);

      // Initialize source-dir, source store
      initializeStores(reader);
      
      // A non-null mSourceDir means a file-based store; otherwise the store built by
      // initializeStores is used as it is.
      if (mSourceDir != null)
      {
        // Create FileStore from src-dir
        store = new FileMetadataStore(mSourceDir);
      }
      else // sourceStore != null
      {
        // Stores are already initialized.
        store = mSourceStore;
      }

      // Get 'associated-documents' details
      custElm = reader.getCustomizationElement();
      // With no customization element, or one that asks for all associated documents, custConfig
      // stays null and the empty fallback below applies.
      if (custElm != null)
      {
        if (!TransferToolUtil.shouldIncludeAllAssociatedDocs(custElm))
        {
          // Get custom-config
          Element custConfigElm = 
            (Element)custElm.getElementsByTagName("cust-config").item(0);
          custConfig = TransferToolUtil.getCustConfig(custConfigElm);
        }
      }
      
      // Fall back to an empty customization config.
      if (custConfig == null)
      {
        // The cast on null picks the array-typed constructor, giving a config with no
        // customization class mappings.
        custConfig = new CustConfig((CustClassListMapping[])null);
      }

      // Get TypeConfig
      TypeConfig tConfig = TransferToolUtil.getTypeConfig(reader.getTypeConfigElement());

      // Get Transfer Options
      TransferOptions transOptions =
        TransferToolUtil.getTransferOptions(reader.getCustomizationElement(),
                                            reader.getTranslationElement(),
                                            reader.getExtendedMetadataElement());

      // Create MDS instance of source store.
      mdsInstance =
        TransferUtil.createMDSInstance(tConfig, custConfig, null, store);

      // The leftover arguments, the documents named on the command line, are resolved against
      // mdsInstance into the units to delete.
      TransferUnitList unitList = null;
      unitList =
          TransferUnitList.create(mdsInstance, cmd.getArgList(),
                                  transOptions, true, true);

      // Perform deletion.
      MDSTransfer mdsTransfer = MDSTransfer.getInstance(mdsInstance);
      // Deletion runs through the same instance that resolved the units; a TransferException from
      // here can carry per-unit results.
      mdsTransfer.delete(unitList, false);
    }
    catch (MDSException mdse)
    {
      // Only MDSException is handled here; the error is logged and echoed to standard error.
      MDSLogger.log(MDSLogger.ERROR, null, mdse.getErrorMessage(), null);
      System.err.println(sGenericMsgResource.getMessage("ERROR") +
                         " "+ mdse.getErrorMessage());
      
      // The extra note appears only when the exception is a TransferException whose unit result
      // list holds at least one failure.
      if ((mdse instanceof TransferException) &&
          (TransferToolUtil.isExceptionExists(
           ((TransferException) mdse).getTransferUnitResultList())))
      {
        // Some exceptions were found while performing
        // the deletion. Make a note of this.
        System.err.println(sUserMsgResource.getMessage("NOTE") + 
                           " " + sUserMsgResource.getMessage("DELETE_FAILURE_MSG"));
      }
      
      // The error status makes the fail message print below and is returned to mainMethod.
      status = ToolsConstants.ERROR_CODE;
    }

    // Inform the user about the result
    if (status == ToolsConstants.NOERROR_CODE)
    {
      System.out.println(sUserMsgResource.getMessage("DELETE_DONE_MSG"));
    }
    else
    {
      System.out.println(sUserMsgResource.getMessage("DELETE_FAIL_MSG"));
    }

    return status;
  }
  
  /**
   * Initialize source directory and source store
   * @param reader 
   * @throws MissingParamException
   * @throws InvalidParamException
   * @throws MDSException
   */
  private void initializeStores(ParamFileReader reader)
    throws MissingParamException, InvalidParamException,
           MDSException
  {
    // Get source directory
    mSourceDir = TransferToolUtil.getSourceDir(reader.getSourceDirElement());
    
    // Get source store
    mSourceStore = TransferToolUtil.getSourceStore(reader.getSourceStoreElement());
    // Deletion writes to the source store, so a store that is not writable is rejected before any
    // work starts; directory-based stores are not checked here.
    if ((mSourceStore != null) && (!mSourceStore.isWritable()))
    {
      throw new InvalidParamException("SOURCE_STORE_READONLY", new Object[0]);
    }
  }
  
  /**
   * Validate the options.
   * @param reader
   * @throws MissingParamException
   * @throws InvalidParamException
   * @throws MDSException
   */
  private void validate(ParamFileReader reader)
    throws MissingParamException, InvalidParamException,
           MDSException
  {
    // Validate source store
    TransferToolUtil.validateSourceStore(reader.getSourceStoreElement(),
                                         reader.getSourceDirElement(),
                                         reader.getParamFile());

    // Validate schema
    reader.validateParamFileWithSchema();
  }
  
  /**
   * Entry point for the mdsdelete command.
   */
  public static void main(String[] args)
  {
    int status = ToolsConstants.NOERROR_CODE; // success
    MDSDeleteTool handler = new MDSDeleteTool();
    try
    {
      status = handler.mainMethod(args);
    }
    catch (MDSException ex)
    {
      // Handles an MDSException thrown by mainMethod itself rather than by doOperation, which
      // catches its own.
      MDSLogger.log(MDSLogger.ERROR, null, ex.getErrorMessage(), null);
      System.err.println(sGenericMsgResource.getMessage("ERROR") +
                         " "+ ex.getErrorMessage());

      status = ToolsConstants.ERROR_CODE;
    }

    // Ends the JVM with 0-style success or the error code as the process exit status.
    System.exit(status);
  }
}

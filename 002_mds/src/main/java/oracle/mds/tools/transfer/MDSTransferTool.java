/*
 * Copies metadata documents from a source to a target, both described by an XML parameter file.
 * main passes the arguments to the inherited mainMethod and exits with its status. doOperation
 * reads the file named by the paramfile option and runs validate, which rejects giving both a
 * source and a target directory, as well as identical source and target stores. initializeStores
 * then fills the five fields, and a directory, when given, replaces the matching store with a
 * FileMetadataStore. Two MDS instances follow: a source instance resolves the leftover
 * command-line arguments into units, and MDSTransfer copies those units into a target instance. An
 * MDSException becomes an error status with messages on standard error.
 */
package oracle.mds.tools.transfer;

import java.io.File;

import oracle.mds.config.CustConfig;
import oracle.mds.config.TypeConfig;
import oracle.mds.core.MDSInstance;
import oracle.mds.exception.MDSException;
import oracle.mds.internal.tools.ParamFileReader;
import oracle.mds.internal.tools.ToolsConstants;
import oracle.mds.internal.tools.ToolsUtils;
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

public final class MDSTransferTool
  extends CommandLineTool
{
  /**
   * Set by initializeStores from the source store element, then replaced by a file store if
   * mSourceDir is non-null.
   */
  private MetadataStore mSourceStore;
  /**
   * Set by initializeStores from the target store element, then replaced by a file store if
   * mTargetDir is non-null.
   */
  private MetadataStore mTargetStore;
  private String mParamFile;
  /**
   * Source and target directories are mutually exclusive: validate throws if the param file names
   * both.
   */
  private String mSourceDir;
  private String mTargetDir;

  /**
   * Same option set as MDSDeleteTool, both built by TransferToolUtil.
   */
  private static Options sOptions = TransferToolUtil.getValidOptions();
  private static MessageFormatResource sUserMsgResource =
    new MessageFormatResource("oracle.mds.internal.tools.resource.ToolsResources");
  private static MessageFormatResource sGenericMsgResource =
    new MessageFormatResource("oracle.mds.internal.MDSMessages");
  
  public MDSTransferTool()
  {
    super();
  }
  
  protected String getHelpMessageHeader()
  {
    return sUserMsgResource.getMessage("COPYRIGHT");
  }

  protected String getHelpMessageFooter()
  {
    return TransferToolUtil.getMessageFooter(TransferType.TRANSFER_GENERIC);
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
    return "mdstransfer";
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
   * validate must run before initializeStores so that the directory and store checks fail before
   * any store is built.
   */
  protected int doOperation()
  {
    int status = ToolsConstants.NOERROR_CODE; // success
    CommandLine cmd = getCommandLineInstance();

    mParamFile = cmd.getOptionValue("paramfile");

    ParamFileReader reader = null;
    try
    {
      reader = new ParamFileReader(mParamFile);

      // Detailed validation.
      // Ex: check if source and target stores are same
      validate(reader);

      // Initialize source-dir, target-dir, source store, target
      // store
      initializeStores(reader);

      CustConfig custConfig = null;
      // Get 'associated-documents' details
      Element custElm = reader.getCustomizationElement();
      // Unlike MDSDeleteTool, there is no fallback here: with no customization element, or one
      // asking for all associated documents, custConfig stays null and is passed to the source
      // instance as null.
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

      // Get TypeConfig
      TypeConfig tConfig = TransferToolUtil.getTypeConfig(reader.getTypeConfigElement());

      // Get Transfer options
      TransferOptions transOptions =
        TransferToolUtil.getTransferOptions(reader.getCustomizationElement(),
                                            reader.getTranslationElement(),
                                            reader.getExtendedMetadataElement());


      // Because validate forbids both directories, at most one branch runs; for example, a
      // source-dir plus a target store yields a FileMetadataStore source and the configured target
      // store.
      if (mSourceDir != null)
      {
        // Create FileStore from src-dir
        mSourceStore = new FileMetadataStore(mSourceDir);
      }
      else if (mTargetDir != null)
      {
        // Create FileStore from target-dir
        
        // Create path if target directory does not exist.
        File targetDirFile = new File(mTargetDir);
        // A missing target directory is created, along with any missing parents, before the file
        // store is opened on it.
        if (!targetDirFile.exists())
        {
          // Create directory
          targetDirFile.mkdirs();
        }
        
        mTargetStore = new FileMetadataStore(mTargetDir);
      }
      
      // Create MDS instance of source store.
      MDSInstance mdsInstance =
        TransferUtil.createMDSInstance(tConfig, custConfig, mSourceStore, null);

      // The leftover arguments name the documents to copy and are resolved against the source
      // instance.
      TransferUnitList unitList =
        TransferUnitList.create(mdsInstance, cmd.getArgList(),
                                transOptions, true, true);

      // The target instance uses a different createMDSInstance overload, with the type config and
      // the target store but no customization config.
      MDSInstance targetMDSInstance =
        TransferUtil.createMDSInstance(tConfig, null, mTargetStore);
      // Perform transfer.
      MDSTransfer mdsTransfer = MDSTransfer.getInstance(mdsInstance);
      // Copies the units resolved from the source instance into the target instance; a
      // TransferException can carry per-unit results.
      mdsTransfer.transfer(targetMDSInstance, unitList, false);
    }
    catch (MDSException mdse)
    {
      MDSLogger.log(MDSLogger.ERROR, null, mdse.getErrorMessage(), null);
      System.err.println(sGenericMsgResource.getMessage("ERROR") +
                         " "+ mdse.getErrorMessage());
      
      
      // The extra note is printed only for a TransferException whose unit result list holds at
      // least one failure.
      if ((mdse instanceof TransferException) &&
          (TransferToolUtil.isExceptionExists(
           ((TransferException) mdse).getTransferUnitResultList())))
      {
        // Some exceptions were found while performing
        // transfer. Make a note of this.
        System.err.println(sUserMsgResource.getMessage("NOTE") + 
                           " " + sUserMsgResource.getMessage("TRANSFER_FAILURE_MSG"));
      }      
      // The error status selects the fail message below and is returned to mainMethod.
      status = ToolsConstants.ERROR_CODE;
    }

    // Inform the user about the result
    if (status == ToolsConstants.NOERROR_CODE)
    {
      System.out.println(sUserMsgResource.getMessage("TRANSFER_DONE_MSG"));
    }
    else
    {
      System.out.println(sUserMsgResource.getMessage("TRANSFER_FAIL_MSG"));
    }

    return status;
  }
  
  /**
   * Initialize source and target stores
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
    
    // Get target directory
    mTargetDir = TransferToolUtil.getTargetDir(reader.getTargetDirElement());
    
    // Get source store
    mSourceStore = TransferToolUtil.getSourceStore(reader.getSourceStoreElement());
    // Get target store
    mTargetStore = TransferToolUtil.getTargetStore(reader.getTargetStoreElement());

    // The target receives the documents, so a configured store that is not writable is rejected; a
    // target directory is not checked here.
    if ((mTargetStore != null) && (!mTargetStore.isWritable()))
    {
      throw new InvalidParamException("TARGET_STORE_READONLY", new Object[0]);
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

    // Validate target store
    TransferToolUtil.validateTargetStore(reader.getTargetStoreElement(),
                                          reader.getTargetDirElement(),
                                          reader.getParamFile());

    // Validate schema
    reader.validateParamFileWithSchema();

    // Source dir and target dir must not both be given.
    if ((reader.getSourceDirElement() != null) &&
        (reader.getTargetDirElement() != null))
    {
      // Names both elements in the message so the user can see which pair conflicts.
      throw new InvalidParamException("INVALID_PARAM_COMBINATION",
                                      new Object[]{mParamFile,
                                                   "source-dir",
                                                   "target-dir"});
    }

    if ((reader.getSourceStoreElement() != null) &&
        (reader.getTargetStoreElement() != null))
    {
      // Runs only when both store elements exist; if ToolsUtils.compare reports them equal, the
      // transfer is refused as same-source-and-target.
      if (ToolsUtils.compare(reader.getSourceStoreElement(),
                             reader.getTargetStoreElement()))
      {
        throw new InvalidParamException("SAME_SOURCE_TARGET_STORES", 
                                        mParamFile);
      }
    }
  }

  /**
   * Entry point for the mdstransfer command.
   */
  public static void main(String[] args)
  {
    int status = ToolsConstants.NOERROR_CODE; // success
    MDSTransferTool handler = new MDSTransferTool();
    try
    {
      status = handler.mainMethod(args);
    }
    catch (MDSException ex)
    {
      // Handles an MDSException thrown by mainMethod itself; doOperation catches its own.
      MDSLogger.log(MDSLogger.ERROR, null, ex.getErrorMessage(), null);
      System.err.println(sGenericMsgResource.getMessage("ERROR") +
                         " "+ ex.getErrorMessage());
      status = ToolsConstants.ERROR_CODE;
    }

    // Ends the JVM with the resulting status as the process exit code.
    System.exit(status);
  }
}

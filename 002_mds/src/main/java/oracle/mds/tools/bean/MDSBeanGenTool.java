/*
 * Generates bean sources from XML schema files given as non-option arguments, running each file
 * through the JAXB schema compiler, then the interface generator, then the source generator. main
 * hands the arguments to the inherited mainMethod, which parses them, shows help when nothing is
 * given or help is asked for, and otherwise calls validateOptions and then doOperation.
 * doOperation copies the outputdir and verbose options into instance fields that generate reads
 * for every schema. Options are built once and cached in a static field. Any MDSException is
 * printed to standard error and turns the process exit status into the error code.
 */
package oracle.mds.tools.bean;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;
import java.util.Hashtable;
import java.util.List;

import oracle.mds.exception.MDSException;
import oracle.mds.internal.tools.ToolsConstants;
import oracle.mds.internal.util.MDSLogger;
import oracle.mds.tools.CommandLineTool;
import oracle.mds.tools.InvalidParamException;
import oracle.mds.tools.MissingParamException;
import oracle.mds.util.MessageFormatResource;
import oracle.xml.jaxb.JaxbError;
import oracle.xml.jaxb.JaxbInterfaceGen;
import oracle.xml.jaxb.JaxbSchemaCompiler;
import oracle.xml.jaxb.JaxbSourceGen;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.OptionBuilder;
import org.apache.commons.cli.Options;

/**
 * Command line tool that generates beans from XML schema files.
 *
 */
public class MDSBeanGenTool extends CommandLineTool
{
    /**
     * Created lazily by getValidOptions and then reused by every instance, so createValidOptions
     * runs only while this is still null.
     */
    private static Options sOptions;

    private static MessageFormatResource sUserMsgResource = 
        new MessageFormatResource(
                "oracle.mds.internal.tools.resource.ToolsResources");

    private static MessageFormatResource sGenericMsgResource = 
        new MessageFormatResource(
            "oracle.mds.internal.MDSMessages");

    /**
     * Defaults to the working directory when the outputdir option is absent.
     */
    private String mOutputDir = ".";

    private boolean mVerbose;

    /**
     * Default constructor.
     */
    public MDSBeanGenTool()
    {
    }

    /**
     * Main method, entry point of MDSBeanGenTool.
     * @param args command line arguments
     */
    public static void main(String[] args)
    {
        MDSBeanGenTool tool = new MDSBeanGenTool();
        int status = ToolsConstants.NOERROR_CODE;
        try
        {
            // Parse failures and a missing schema argument arrive here as MDSException subclasses.
            // Generation errors are caught inside doOperation and come back as its returned status
            // instead.
            status = tool.mainMethod(args);
        } catch (MDSException mdsme)
        {
            MDSLogger.log(MDSLogger.ERROR, null, mdsme.getErrorMessage(), null);
            System.err.println(new StringBuffer().
                    append(sGenericMsgResource.getMessage("ERROR")).
                    append(" ").
                    append(mdsme.getErrorMessage()).toString());
            status = ToolsConstants.ERROR_CODE;
        }

        // The status is NOERROR_CODE only when parsing, validation and every schema succeeded, or
        // when help was printed.
        System.exit(status);
    }

    @Override
    protected int doOperation()
    {
        int status = ToolsConstants.NOERROR_CODE;
        CommandLine cmdLine = getCommandLineInstance();
        // Both fields must be set before the loop below, because generate reads them for each
        // schema.
        if (cmdLine.hasOption("outputdir"))
            mOutputDir = cmdLine.getOptionValue("outputdir");
        mVerbose = cmdLine.hasOption("verbose");

        try
        {
            String[] schemas = cmdLine.getArgs();
            // Schemas run in argument order. The first one that throws stops the loop, so later
            // files are never generated, and the failure message is printed instead of the done
            // message.
            for (int i = 0; i < schemas.length; i++)
                generate(schemas[i]);
        } catch (MDSException mdsme)
        {
            MDSLogger.log(MDSLogger.ERROR, null, mdsme.getErrorMessage(), null);
            System.err.println(new StringBuffer().
                    append(sGenericMsgResource.getMessage("ERROR")).
                    append(" ").
                    append(mdsme.getErrorMessage()).toString());
            status = ToolsConstants.ERROR_CODE;
        }
        if (status == ToolsConstants.NOERROR_CODE)
            System.out.println(sUserMsgResource.
                    getMessage("BEAN_GEN_DONE_MSG"));
        else
            System.out.println(sUserMsgResource.
                    getMessage("BEAN_GEN_FAIL_MSG"));

        return status;
    }

    @Override
    protected String getHelpMessageHeader()
    {
        return sUserMsgResource.getMessage("COPYRIGHT");
    }

    @Override
    protected String getHelpMessageFooter()
    {
        return "";
    }

    @Override
    protected String getLeftOverArgsName()
    {
        return sUserMsgResource.getMessage("SCHEMA_FILES");
    }

    @Override
    protected String getLeftOverArgsDescription()
    {
        return sUserMsgResource.getMessage("SCHEMA_FILES_DESC");
    }

    @Override
    protected String getToolName()
    {
        return "mdsbeangen";
    }

    @Override
    protected Options getValidOptions()
    {
        if (sOptions == null)
            sOptions = createValidOptions();

        return sOptions;
    }

    @Override
    protected void validateOptions() throws MissingParamException,  InvalidParamException
    {
        CommandLine commandLine = getCommandLineInstance();
        List leftOverArgs = commandLine.getArgList();

        // Only requires at least one non-option argument. Whether the files exist is not checked
        // here; a bad path fails later inside generate.
        if (leftOverArgs.size() == 0)
            throw new MissingParamException("NO_SCHEMA_FILES_FOUND");
    }

    /**
     * Each OptionBuilder call stores state on the static builder until create() consumes it, so
     * the calls for one option must stay together and end in create() before the next option
     * begins. No option gets a short name, so CommandLineTool's help layout uses its padding for
     * the case without short options.
     */
    private Options createValidOptions()
    {
        // create Options object
        Options options = new Options();

        // add output directory option
        OptionBuilder.withArgName(sUserMsgResource.getMessage("OUTPUT_DIR_ARG_NAME"));
        OptionBuilder.withLongOpt("outputdir");
        OptionBuilder.hasArg();
        OptionBuilder.withDescription(sUserMsgResource.getMessage("OUTPUT_DIR_USAGE"));
        Option outputDirOption = OptionBuilder.create();

        // add help option
        OptionBuilder.withLongOpt("help");
        OptionBuilder.withDescription(sUserMsgResource.getMessage("HELP_USAGE"));
        Option helpOption = OptionBuilder.create();

        // add verbose option
        OptionBuilder.withLongOpt("verbose");
        OptionBuilder.withDescription(sUserMsgResource.getMessage("VERBOSE_USAGE"));
        Option verboseOption = OptionBuilder.create();
  
        // add the valid options
        options.addOption(helpOption);
        options.addOption(verboseOption);
        options.addOption(outputDirOption);

        return options;
    }

    private void generate(String schemaFile) throws MDSException
    {
        // This one collector gathers the messages from the compiler and from both generators for
        // this schema, so the check after the try block covers all three steps.
        JaxbError error = new JaxbError();
        error.setErrorStream(new PrintWriter(System.err));
        error.showWarnings(true);
        try
        {
            JaxbSchemaCompiler sc = new JaxbSchemaCompiler();
            sc.setError(error);
            sc.setTargetPkg("");
            // Making the path absolute resolves a relative argument against the working directory
            // before it becomes a URL.
            URL url = (new File(schemaFile).getAbsoluteFile()).toURL();
            Hashtable top = sc.compile(url);

            // Generate beans
            JaxbInterfaceGen igen = new JaxbInterfaceGen();
            igen.setError(error);
            igen.setOutputDir(mOutputDir);
            igen.setBindingSchema(top);
            // In verbose mode the generator writes its output into a buffer that is then printed
            // to standard output.
            if (mVerbose)
            {
                StringBuffer output = new StringBuffer();
                igen.generate(output);
                System.out.println(output.toString());
            } else
                igen.generate();
            JaxbSourceGen sgen = new JaxbSourceGen();
            sgen.setError(error);
            sgen.setOutputDir(mOutputDir);
            // schema location as a canonical file path with '/' separators
            sgen.setSchemaLocation((new File(schemaFile).getCanonicalPath()).replace(
                                                                                    System.getProperty("file.separator").charAt(0),
                                                                                    '/'));
            sgen.setBindingSchema(top);
            if (mVerbose)
            {
                StringBuffer output = new StringBuffer();
                sgen.generate(output);
                System.out.println(output.toString());
            } else
                sgen.generate();
        } catch (Exception e)
        {
            // Any exception from the steps above is recorded as a message in error instead of
            // being thrown, so the severity check below handles it like any other reported
            // problem.
            error.error0(32009, 0);
        }
        // No messages means the schema was processed with no warnings or errors.
        int numError = error.getNumMessages();
        if (numError == 0)
            return;
        // try to flush errors, but ignore failure
        try
        {
            // A failure to flush is swallowed so the severity check below still runs.
            error.flushErrors();
        } catch (Exception e1)
        {
        }

        // message types 0 and 1 are failures
        for (int i = 0; i < numError; ++i)
        {
            // Any other message type lets the schema pass once the messages have been flushed.
            // Only a message of type 0 or 1 makes generate throw for this file.
            int sev = error.getMessageType(i);
            if (sev == 0 ||
                sev == 1)
                throw new MDSException("FAILED_TO_PROCESS_SCHEMA", 
                                       new Object[]{ schemaFile });
        }
    }
}

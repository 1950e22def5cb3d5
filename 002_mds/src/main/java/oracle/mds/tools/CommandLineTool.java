package oracle.mds.tools;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.MissingResourceException;
import java.util.StringTokenizer;

import oracle.mds.exception.MDSException;
import oracle.mds.internal.tools.ToolsConstants;
import oracle.mds.internal.tools.transfer.CommandLineHelpFormatter;
import oracle.mds.internal.util.MDSLogger;
import oracle.mds.internal.util.StringUtil;
import oracle.mds.util.MessageFormatResource;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.cli.PosixParser;

/**
 * Base class for command line tools that uses Apache Commons CLI parser.
 */
public abstract class CommandLineTool
{
    /**
     * Line width passed to the help formatter for both the usage line and the option list.
     */
    private static final int WIDTH = 80;

    private static final MessageFormatResource sUserMsgResource = 
        new MessageFormatResource(
            "oracle.mds.internal.tools.resource.ToolsResources");

    private CommandLine mCommandLine;

    /*
     * Does the actual tool operation.
     */
    protected abstract int doOperation();

    /**
     * Returns the header of help message.
     */
    protected abstract String getHelpMessageHeader();

    /**
     * Returns the footer of help message.
     */
    protected abstract String getHelpMessageFooter();

    /**
     * Returns the name of left over arguments. A non-option value on the command
     * line is called left over arg.
     */
    protected abstract String getLeftOverArgsName();

    /**
     * Returns the description of left over arguments.
     */
    protected abstract String getLeftOverArgsDescription();

    /**
     * Returns the tool name
     */
    protected abstract String getToolName();

    /**
     * Returns the list of valid options.
     */
    protected abstract Options getValidOptions();

    /*
     * Extended class should validate command line options by throwing 
     * exception if invalid.
     */
    protected abstract void validateOptions() throws InvalidParamException, 
                                                     MissingParamException;

    /**
     * Prints the help message to <code>System.out</code>.
     */
    public void printHelpMessage()
    {
        printHelpMessage(new PrintWriter(System.out));
    }

    /**
     * Prints the help message to the specified writer.
     */
    public void printHelpMessage(PrintWriter writer)
    {
        if (writer != null)
        {
            // The newline delimiters come back as tokens, so each line break in the header,
            // including a blank line, becomes its own println.
            printTokens(writer, new StringTokenizer(getHelpMessageHeader(), 
                                                    "\n", true));
            writer.println();
            writer.println();
            HelpFormatter formatter = new CommandLineHelpFormatter();

            // print usage
            String leftOverArgDisplay = new StringBuffer().append("<").append(getLeftOverArgsName())
                .append(">").toString();
            formatter.printUsage(writer, WIDTH, 
                                 new StringBuffer().append(getToolName()).append(" ").
                                 append(leftOverArgDisplay).toString(),
                                 getValidOptions());

            // print left over arguments
            boolean hasShortOption = hasShortOption(getValidOptions());
            writer.println();
            int maxOptionLength = getMaxOptionLength(getValidOptions());
            int defaultLeftPadding = 3;
            int longOptLeftPadding = 0;
            // padding before the option descriptions
            int descPadding = defaultLeftPadding;
            // padding between the left over arg and its description
            int outputPadding;
            // When the left over name is longer than the widest option, the option descriptions
            // are pushed right instead. For example, a 20-character name against a width of 17
            // gives descPadding 6 (3 with short options) and outputPadding 3.
            if (maxOptionLength < leftOverArgDisplay.length())
            {
                descPadding += leftOverArgDisplay.length() - maxOptionLength;
                if (hasShortOption)
                    descPadding -= defaultLeftPadding;
                outputPadding = defaultLeftPadding;
            } else
            {
                // For example, "<files>" (7) against a width of 17 gives outputPadding 3 + 10 =
                // 13, or 16 when short options exist.
                outputPadding = defaultLeftPadding + 
                                (maxOptionLength - leftOverArgDisplay.length());
                if (hasShortOption)
                    outputPadding += defaultLeftPadding;  
                
            }

            // With long-only options, the left over line is indented 3 more columns.
            if (!hasShortOption)
                longOptLeftPadding += defaultLeftPadding;

            // print left over arg 
            String lead = new StringBuffer().append(StringUtil.createPadding(longOptLeftPadding + 
                                                                defaultLeftPadding - 2))
                            .append(leftOverArgDisplay)
                            .append(StringUtil.createPadding(outputPadding)).toString();
            writer.print(lead);

            // format left over arg description
            String leftOverDescription = getLeftOverArgsDescription();
            StringTokenizer st = new StringTokenizer(leftOverDescription, "\n", true);
            while (st.hasMoreTokens())
            {
                String token = st.nextToken();
                if (token.equals("\n"))
                {
                    writer.println();
                    // Continuation lines are indented by the full lead length so they line up
                    // under the first description line.
                    writer.print(StringUtil.createPadding(lead.length()));
                } else
                    writer.print(token);
            }
            writer.println();
            // print options
            formatter.printOptions(writer, WIDTH, getValidOptions(), 
                                   defaultLeftPadding - 2, descPadding);

            printTokens(writer, 
                        new StringTokenizer(getHelpMessageFooter(), "\n", true));
            // The writer is flushed but not closed, so System.out stays usable after help is
            // printed.
            writer.flush();
        } else
            printHelpMessage();
    }

    /**
     * Returns the command line instance. 
     * 
     */
    protected final CommandLine getCommandLineInstance()
    {
        return mCommandLine;
    }
  
    /**
     * Parses the command line arguments and execute the appropriate action.
     */  
    protected final int mainMethod(String[] args) throws InvalidParamException, 
                                                         MissingParamException,
                                                         MDSException
    {
        // The caller's array is changed in place. A null array throws NullPointerException.
        int argLen = args.length;
        // Special case for -flag. If the args[i] starts with character '-'
        // convert to lowercase
        for (int i = 0; i < argLen; ++i)
        {
            // Any argument starting with '-' is lowercased whole, including a file name or value
            // that begins with '-'.
            if (args[i].startsWith("-"))
                args[i] = args[i].toLowerCase();
        }

        // parse the command line arguments
        CommandLineParser parser = new PosixParser();
       
        try
        {
            // This runs inside the try, so a MissingResourceException from it is reported as
            // MISSING_RESOURCE_BUNDLE.
            MDSException.init("oracle.mds.exception.MDSResources");
            mCommandLine = parser.parse(getValidOptions(), args);
        } catch (ParseException pexp)
        {
            throw new MDSException(pexp, "PARSER_FAIL", null, null, null);
        } catch (MissingResourceException mre)
        {
            throw new MDSException("MISSING_RESOURCE_BUNDLE");
        }
        
        // print the help message when nothing is given or help is requested
        if (getCommandLineInstance().getOptions().length == 0 &&
            getCommandLineInstance().getArgList().size() == 0 ||
            getCommandLineInstance().hasOption("help"))
        {
            // Help returns before validateOptions, so --help succeeds even when required arguments
            // are absent.
            printHelpMessage();
            return ToolsConstants.NOERROR_CODE;
        }

        // validate mandatory options
        validateOptions();

        // continue to do the actual operation
        int status = doOperation();
        // The log file line is printed whatever status doOperation returned.
        String fileInfo = getLogFileInfo();
        if (fileInfo != null)
            System.out.println(fileInfo);

        return status;  
    }

    /**
     * Returns the log file information if the file named by
     * <code>java.util.logging.config.file</code> exists.
     */  
    private String getLogFileInfo()
    {
        // This stays null when the property is unset, the file does not exist, or the path cannot
        // be canonicalized.
        String msg = null;

        try
        {
            String logFileName = System.getProperty("java.util.logging.config.file");
            if (logFileName != null)
            {
                File logFile = new File(logFileName);
                if (logFile.exists())
                    msg = new StringBuffer().append("\n").append(sUserMsgResource.getMessage("LOGFILE_USAGE", 
                            logFile.getCanonicalPath())).toString();
            }
        } catch (IOException ioe)
        {
            // A canonical path failure is only logged, and no log file line is printed.
            MDSLogger.log(MDSLogger.WARNING, null, ioe.getMessage(), null);
        }

        return msg;
    }

    private int getMaxOptionLength(Options options)
    {
        // Starting at -1 means an empty option set yields 4.
        int maxLenOptions = -1;
        Collection<Option> optList = options.getOptions();
  
        for (Option opt : optList)
        {
            // Every option must have a long name, because getLongOpt() is dereferenced without a
            // check.
            int len = opt.getLongOpt().length();
            if (opt.hasArgName())
                len += opt.getArgName().length();

            if (maxLenOptions < len)
                maxLenOptions = len;  
        }
        
        
        // For example, "outputdir" (9) with arg name "dir" (3) gives 12 + 5 = 17.
        return maxLenOptions + 3 + 2;
    }

    private boolean hasShortOption(Options options)
    {
        Collection<Option> optList = options.getOptions();
  
        for (Option opt : optList)
        {
            // A short name consisting of a single space does not count as a short option.
            if (opt.getOpt() != null && !opt.getOpt().equals(" "))
                return true;  
        }
        return false; 
    }

    private void printTokens(PrintWriter writer, StringTokenizer st)
    {
        while (st.hasMoreTokens())
        {
            String token = st.nextToken();
            // Newlines are written with println, so output uses the platform line separator.
            if (token.equals("\n"))
                writer.println();
            else
                writer.print(token);
        }
    }
}

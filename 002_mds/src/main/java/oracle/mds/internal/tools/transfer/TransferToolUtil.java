package oracle.mds.internal.tools.transfer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.StringTokenizer;

import oracle.mds.config.CustConfig;
import oracle.mds.config.MetadataStoreConfig;
import oracle.mds.config.TypeConfig;
import oracle.mds.exception.MDSException;
import oracle.mds.exception.MDSExceptionList;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.tools.InvalidParamException;
import oracle.mds.tools.MissingParamException;
import oracle.mds.transfer.CustOption;
import oracle.mds.transfer.ExtendedMetadataOption;
import oracle.mds.transfer.TransOption;
import oracle.mds.transfer.TransferOption;
import oracle.mds.transfer.TransferOptions;
import oracle.mds.transfer.TransferType;
import oracle.mds.transfer.TransferUnitResult;
import oracle.mds.util.MessageFormatResource;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.OptionBuilder;
import org.apache.commons.cli.Options;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Static helpers for the mdstransfer and mdsdelete tools: checking the command line, reading
 * parameter-file elements and building the help footer.
 */
final public class TransferToolUtil
{
  private static final String DESC                = "DESC";
  private static final String DOC_PATH            = "DOCPATH";

  private static final String LPAD = "    ";

  /**
   * getMessageFooter relies on a lookup of an absent key in this bundle throwing
   * MissingResourceException.
   */
  private static final MessageFormatResource USER_MSG_RESOURCE = new MessageFormatResource("oracle.mds.internal.tools.resource.ToolsResources");

  /**
  * Represents the usage example path for the paramfile.
  */
  public static final String PARAMFILE_EXAMPLE = new StringBuffer().append(
                                                   File.separator).append(
                                                     USER_MSG_RESOURCE.getMessage("PARAMFILE_FOLDER")).append(
                                                       File.separator).append(
                                                         USER_MSG_RESOURCE.getMessage("PARAMFILE_NAME")).toString();

  private TransferToolUtil() 
  {
    super();
  }
  
  /**
   * Returns true as soon as any result has a non-empty unit or transfer-option exception list. A
   * null list counts as empty, and an empty collection gives false.
   */
  public static boolean isExceptionExists(Collection transferResultCol)
  {
    Iterator iter = transferResultCol.iterator();
    boolean foundException = false;
    boolean foundOptionException = false;
    
    while ( iter.hasNext() )
    {
      TransferUnitResult result = (TransferUnitResult)iter.next();
      
      MDSExceptionList exceptionList = result.getExceptionList();
      
      if ( (exceptionList != null) && (exceptionList.getExceptions().size() > 0) )
      {
        foundException = true;
        break;
      }
      
      MDSExceptionList transferOptionExceptionList = result.getTransferOptionExceptionList();
      
      if ( (transferOptionExceptionList != null) && (transferOptionExceptionList.getExceptions().size() > 0) )
      {
        foundOptionException = true;
        break;
      }
    }
    
    if ( foundException || foundOptionException )
      return true;
    
    return false;
  }
  
  /**
   * Obtains the cust config element.
   * @param element customizations element
   * @return CustConfig object from element
   * @exception MDSException 
   */  
  public static CustConfig getCustConfig(Element element) throws MDSException
  {
    CustConfig custConfig = null;
    
    if ( element != null )
    {
      custConfig = new CustConfig(element);
    }
    
    return custConfig;
  }
  
  /**
   * Example keys DOCPATH1, DOCPATH2 and so on are read in sequence until the first missing one, so
   * a gap ends the list. If DOCPATH1 is missing, the footer holds only the sample-paramfile hint,
   * without the EXAMPLES heading.
   */
  public static String getMessageFooter(TransferType type)
  {
    String operationName; 

    String paramFileUsage;
    
    // The os.name check only affects the displayed example. Windows gets a "c:" drive prefix.
    if ( System.getProperty("os.name").toLowerCase().startsWith("win") )
      paramFileUsage = new StringBuffer().append("--paramfile c:").append(PARAMFILE_EXAMPLE).toString();
    else
      paramFileUsage = new StringBuffer().append("--paramfile ").append(PARAMFILE_EXAMPLE).toString();

    if ( type == TransferType.DELETE )
      operationName = "mdsdelete"; 
    else 
      operationName = "mdstransfer";
    
    StringBuffer sbtag = new StringBuffer(500);

    int x = 1;
    
    boolean firstTime = true;
    
    for (;; x++)
    {
      String docPathKey = new StringBuffer().append(DOC_PATH).append(x).toString();
      
      String path = null;
      
      try
      {
        path = USER_MSG_RESOURCE.getMessage(docPathKey);
      }
      catch ( MissingResourceException ex )
      {
        // The first missing DOCPATH key is the only loop exit, so the sample-paramfile hint is
        // always appended exactly once, at the end.
        sbtag.append(new StringBuffer().append("\n").append(
          USER_MSG_RESOURCE.getMessage("SAMPLE_PARAMFILE_HELP_MSG", new StringBuffer().append(
            "mds").append(File.separator).append("bin").toString())).toString());
        sbtag.append("\n");
        break;
      }

      if ( firstTime)
      {
        sbtag.append("\n");
        sbtag.append(USER_MSG_RESOURCE.getMessage("EXAMPLES"));
        sbtag.append("\n");
        sbtag.append("\n");
        firstTime = false; 
      }

      sbtag.append(x);
      sbtag.append(". ");
      sbtag.append(operationName);
      sbtag.append(' ');
      sbtag.append(path);
      sbtag.append(' ');    
      sbtag.append(paramFileUsage);
      sbtag.append("\n");

      // For example, DOCPATH2 is described by DOCPATH2_DESC. A missing description skips only the
      // description, not the example.
      String descKey = new StringBuffer().append(docPathKey).append('_').append(DESC).toString();

      String description = null;
      
      try
      {
        description = USER_MSG_RESOURCE.getMessage(descKey);
      }
      catch (MissingResourceException mre)
      {
        // no description for this example, go on with the next one
        continue;
      }

      if ( description != null )
      {
        sbtag.append(LPAD);
        sbtag.append('-');
        sbtag.append(' ');
        // Multi-line descriptions are split on newlines. Empty lines are dropped because the
        // tokenizer merges adjacent delimiters. Lines after the first get a five-space indent.
        StringTokenizer st = new StringTokenizer(description,"\n");
          while ( st.hasMoreTokens() )
          {
            sbtag.append(st.nextToken());
            sbtag.append("\n");
            if ( st.hasMoreTokens() )
              sbtag.append("     ");
          }
      }
    }

    return sbtag.toString();
  } 

  /**
   * Obtains the source file content directory from command line arguments.
   * 
   * @param element - source content directory element
   * @return source content directory
   * @throws MissingParamException Thrown when source dir is not found in the command line argument
   */
  public static String getSourceDir(Element element) 
  throws MissingParamException
  {
    // A null element means no source directory is configured and yields null. An element without a
    // value attribute is an error, while an empty value is returned as is.
    String sourceDir = null;
    
    if ( element != null )
    {
      if ( element.hasAttribute("value") )
        sourceDir = element.getAttribute("value");
      else
        throw new MissingParamException("ERROR_MISSING_PROPERTY_VALUE", new Object[]{"source-dir"});
    }
    
    return sourceDir;
  }
  
  /**
   * Obtains the source <code>MetadataStore</code> content from command line arguments.
   * 
   * @param element - source store element
   * @return MetadataStore object
   */
  public static MetadataStore getSourceStore(Element element) 
  throws MissingParamException, MDSException
  {
    MetadataStore store = null;
    
    if ( element != null )
    {
      NodeList nodeList      = element.getChildNodes();
      // The store configuration is read from the first child element. Text and comment nodes
      // before it are skipped.
      Element  sourceElement = getFirstElement(nodeList);
      
      MetadataStoreConfig sourceStoreConfig;
      
      sourceStoreConfig = new MetadataStoreConfig(sourceElement);

      store = MetadataStore.create(sourceStoreConfig);
    }
    
    return store;
  }
  
  /**
   * Obtains the target file content directory from command line arguments.
   * 
   * @param element - target content directory element
   * @return target content directory
   * @throws MissingParamException Thrown when target dir is not found in the command line argument
   */
  public static String getTargetDir(Element element) throws MissingParamException
  {
    // Same rules as getSourceDir: null element gives null, and an element without a value
    // attribute throws.
    String targetDir = null;
    
    if ( element != null )
    {
      if ( element.hasAttribute("value") )
        targetDir = element.getAttribute("value");
      else
        throw new MissingParamException("ERROR_MISSING_PROPERTY_VALUE", new Object[]{"target-dir"});
    }
    
    return targetDir;
  }  
  
  /**
   * Obtains the target <code>MetadataStore</code> content from command line arguments.
   * 
   * @param element - target store element
   * @return MetadataStore object
   */
  public static MetadataStore getTargetStore(Element element) throws MissingParamException, MDSException
  {
    MetadataStore store = null;
    
    if ( element != null )
    {    
      NodeList nodeList      = element.getChildNodes();
      // Same as getSourceStore: the first child element holds the store configuration.
      Element  targetElement = getFirstElement(nodeList);
      
      MetadataStoreConfig targetStoreConfig;
      
      targetStoreConfig = new MetadataStoreConfig(targetElement);

      store = MetadataStore.create(targetStoreConfig);
    }
    
    return store;
  }  
  
  /**
   * Obtain the values of transfer options as TransferOptions array which holds
   * instances of CustOption and TransOption based on the  
   * customized/localized configurations from the parameter file.
   * 
   * @param custElement the element associated with customization.
   * @param transElement the element associated with localization.
   * @param ExtMetadataElement the element associated with extended metadata.
   * @exception MDSException if there is an error obtaining transfer options.
   * @return TransferOptions object.
   */
  public static TransferOptions getTransferOptions(Element custElement, Element transElement, Element ExtMetadataElement)
      throws MDSException
  {
    // Returns null only when no option was added, which requires extended metadata to be excluded
    // and neither translations nor customizations to apply. Callers must handle null.
    TransferOptions result = null;
    List opts = new ArrayList(3);    
    // The translation option is built first and kept here because the customization option is
    // constructed with it. It stays null when no translations are configured.
    TransOption transOpt = null;

    // include extended metadata unless it is explicitly excluded
    if (  ExtMetadataElement == null || ! ExtMetadataElement.getAttribute("exclude").equals("true") )
    {
      // getAttribute yields an empty string when "exclude" is absent, so only the exact value
      // "true" excludes extended metadata.
      opts.add(new ExtendedMetadataOption());
    }
    
    // localization configuration
    if ( shouldIncludeAllAssociatedDocs(transElement) )
    {
      // initialize TransOption with no parameter
      transOpt = new TransOption();

      opts.add(transOpt);
    }
    else
    {
      if ( transElement != null )
      {
        List locals = getLocaleList(transElement);
        
        if ( locals != null && locals.size() > 0 )
        {
          // An empty locale list adds no translation option at all.
          transOpt = new TransOption((Locale[])locals.toArray(new Locale[locals.size()]));
  
          opts.add(transOpt);
        }
      }
    }

    // customization configuration
    if ( shouldIncludeAllAssociatedDocs(custElement) )
    {
      opts.add(new CustOption(transOpt, true, false));
    }
    else
    {
      // Without include-all, customizations are transferred only when at least one cust-config
      // element exists anywhere under the customizations element.
      if ( custElement != null  && 
           custElement.getElementsByTagName("cust-config").getLength() > 0 )
      {
        opts.add(new CustOption(transOpt, true, true));
      }
    }
    
    if ( opts.size() > 0 )
    {
      result = new TransferOptions((TransferOption[])opts.toArray(new TransferOption[opts.size()]));
    }
    
    return result;
  }
  
  /**
   * Obtains a <code>TypeConfig</code> for the Path element
   * in the parameter file.
   * 
   * @param element a <code>Element</code> representing the
   *          <code>TypeConfig</code> associated with the
   *          document list.
   * @return the object of <code>TypeConfig</code>.
   * @exception MDSException if there's an error with the XML parser, 
   *            if there is a type mismatch or if a configuration 
   *            element in the parameter file is invalid.
   */
  public static TypeConfig getTypeConfig(Element element) throws MDSException
  {
    TypeConfig result = null;
    
    if ( element != null )
    {
      result = new TypeConfig(element);
    }
    
    return result;
  }
  
  /**
   * Both options are long-only. OptionBuilder keeps static state that accumulates across these
   * separate calls until create(), so each group of calls must end with create() before the next
   * option starts.
   */
  public static Options getValidOptions()
  {
    Options options = new Options();
    
    OptionBuilder.withArgName("file");
    OptionBuilder.withLongOpt("paramfile");
    OptionBuilder.hasArg();
    OptionBuilder.withDescription(USER_MSG_RESOURCE.getMessage("PARAMFILE_USAGE"));
    Option paramfile = OptionBuilder.create();
    
    OptionBuilder.withLongOpt("help");
    OptionBuilder.withDescription(USER_MSG_RESOURCE.getMessage("HELP_USAGE"));  
    Option help = OptionBuilder.create();
    
    options.addOption(help);
    options.addOption(paramfile);
    
    return options;
  }
  
  /**
  * Returns the boolean value of the attribute <code>value</code> of
  * the <code>include-all-{customizations|translations}</code> element
  * within the <code>{customizations|translations}</code> node.  If parameter passed
  * is NULL, then this method returns <code>false</code>.
  * @param element - Element
  * @return value of the attribute <code>value</code> of
  * the <code>include-all-{customizations|translations}</code> element,
  * within the <code>{customizations|translations}</code> node.    
  * @throws MDSException if the parameter is not valid.
  */    
  public static boolean shouldIncludeAllAssociatedDocs(Element element)
  throws MDSException
  {
    // A null element gives false. Any element whose local name is not customizations or
    // translations throws, so callers must pass the matching element.
    boolean includeAll = false;
    if (element !=null)
    {
      String elementName = element.getLocalName();
      String tagName = null;
      
      if ( elementName.equals("customizations") || 
           elementName.equals("translations") )
      {
        if ( elementName.equals("customizations") )
        {
          tagName = "include-all-customizations";
        }
        else if( elementName.equals("translations") )
        {
          tagName = "include-all-translations";
        }  
        
        // The search covers all descendants, not just direct children, and the first match in
        // document order wins. Only the exact value "true" counts; an absent attribute reads as ""
        // and gives false.
        NodeList includeAllNodes = element.getElementsByTagName(tagName);
        
        if ( includeAllNodes != null && includeAllNodes.getLength() > 0 )
        {
          Element includeAllElmt    = (Element)includeAllNodes.item(0);            
          String  includeAllBoolean = includeAllElmt.getAttribute("value");
            
          if ( includeAllBoolean.equals("true") )
          {
            includeAll = true;
          }
        }      
      }
      else
      {
        throw new MDSException(
        "MISSING_CUST_OR_TRANS_CONFIG");
      }
    }
    
    return includeAll;      
  }  
  
  /**
   * Validates the options passed from the commandline.
   * @param cmdln represents the commandline object
   * @exception MissingParamException | InvalidParamException , if required parameters
   *            are not present or if the parameters are invalid
   **/
  public static void validateOptions(CommandLine cmdln) throws MissingParamException, InvalidParamException
  {
    // The checks run in this order: positional document arguments, then the presence of
    // --paramfile, then the existence of the named file.
    if ( cmdln.getArgList().size() == 0 )
    {
      throw new MissingParamException("ERROR_NO_DOCUMENTS_FOUND");
    }
    
    if ( !cmdln.hasOption("paramfile") )
    {
      throw new MissingParamException("ERROR_MISSING_PARAMETER", "paramfile"); 
    }
    
    // now that we know that the paramfile has been defined in the commandline
    // get the path of the paramfile
    String paramfile = cmdln.getOptionValue("paramfile");
    File   paramfileFile = new File(paramfile); 
    
    if ( !paramfileFile.exists() )
    {
      throw new InvalidParamException("FILE_NOT_EXIST", new Object[]{"paramfile", paramfile});
    }
  }
  
  /**
   * Either element, or both, satisfies the check. The path only identifies the document in the
   * message.
   */
  public static void validateSourceStore(Element sourceStore, Element sourceDir, String path)
  throws MissingParamException
  {
    // at least one of source-dir or source-store must be defined
    if ( sourceStore == null && sourceDir == null )
    {
      throw new MissingParamException("MISSING_STORE_DEFINITION", new Object[]{path, "source-dir", "source-store"});
    }
  }
  
  public static void validateTargetStore(Element targetStore, Element targetDir, String path)
  throws MissingParamException
  {
    // at least one of target-dir or target-store must be defined
    if ( targetStore == null && targetDir == null )
    {
      throw new MissingParamException("MISSING_STORE_DEFINITION", new Object[]{path, "target-dir", "target-store"});
    }
  }
    
  /* Obtain the first element in the list.
   *
   * @param nodeList list of nodes.
   * @return the first Element node, or null if there is none.
   */
  private static Element getFirstElement(NodeList nodeList) 
  {

    // Skips whitespace text and comment nodes. Returns null when no child is an element.
    for ( int i = 0; i < nodeList.getLength(); i++ )
    {
      if ( nodeList.item(i).getNodeType() == Node.ELEMENT_NODE )
      {
        return (Element)nodeList.item(i);
      }
    }
    return null;
  }

  /**
   * Obtain a list of locales from the parameter file.
   *
   * @param l10nsElmt <code>translations</code> Element node.
   * @return locale list.
   */
  private static List getLocaleList(Element l10nsElmt) throws MDSException 
  {        
    // Callers get null for a missing translations element and an exception for an element with any
    // other name.
    if ( l10nsElmt == null ) return null;
    
    if ( !l10nsElmt.getLocalName().equals("translations") )
    {
      throw new MDSException("ERROR_INVALID_PARAMETER", new Object[] {l10nsElmt.getLocalName()});
    }
    
    List result = null;
    
    // Obtain a list of all <locale-list> in the specified parameter file.
    NodeList localeListNl = l10nsElmt.getElementsByTagName("locale-list");
    
    if ( localeListNl != null )
    {
      // Obtain all the <locale> elements.
      NodeList localeNl =  l10nsElmt.getElementsByTagName("locale");
      
      // The locale elements are gathered from anywhere under translations; the locale-list lookup
      // only gates this step.
      if ( localeNl != null )
      {
        int count = localeNl.getLength();

        result = new ArrayList(count);
        
        for ( int in = 0; in < count; in ++ )
        {            
          String localeValue =
              ((Element)localeNl.item(in)).getAttribute("value");

          // Splits at the first hyphen: "en-US" gives language "en" and country "US", and
          // "zh-Hant-TW" gives "zh" and "Hant-TW".
          int index = localeValue.indexOf("-");

          String language = localeValue.substring(0, index);
        
          String country  = localeValue.substring(index + 1);

          result.add(new Locale(language, country));          
        }          
      }              
    }      
    
    return result;
  }
 
}

/*
 * Loads a tools parameter XML file when constructed. The file is parsed into a DOM, its root must
 * carry a namespace, and the first matching child element for each configuration section is kept
 * for the getters, which return null for absent sections. Customizations, translations and
 * extended metadata are looked up only under the first associated-docs element. Schema validation
 * is a separate call that reads the file from disk again and checks it against ToolsParamFile.xsd
 * loaded from the classpath, so it does not depend on the parsed DOM.
 */
package oracle.mds.internal.tools;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import oracle.mds.exception.MDSException;
import oracle.mds.internal.util.DOMUtil;
import oracle.mds.internal.util.MDSLogger;
import oracle.xml.parser.schema.XMLSchema;
import oracle.xml.parser.schema.XSDBuilder;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ParamFileReader
{
  private Document mDoc;
  private Element mSourceStoreElement;
  private Element mTargetStoreElement;
  private Element mSourceDirElement;
  private Element mTargetDirElement;
  private Element mTypeConfigElement;
  private Element mCustomizationElement;
  private Element mTranslationElement;
  private Element mExtendedMetadataElement;
  /**
   * Path as given to the constructor; validation reopens the file through it.
   */
  private String mParamFile;
  
  private static final String SCHEMA_LOCATION = "/oracle/mds/xsd/ToolsParamFile.xsd";

  public ParamFileReader(String paramFile) throws MDSException
  {
    mParamFile = paramFile;
    
    try
    {
      // A missing file, an I/O error and malformed XML all surface as MDSException LOAD_FAIL; read
      // runs only after a successful parse because it needs mDoc.
      mDoc = parse(paramFile);
    }
    catch (Exception e)
    {
      throw new MDSException(e, "LOAD_FAIL", paramFile, null, null);
    }
    
    read();
  }
  
  public Element getCustomizationElement()
  {
    return mCustomizationElement;
  }
  
  public Element getExtendedMetadataElement()
  {
    return mExtendedMetadataElement;
  }
  
  public String getParamFile()
  {
    return mParamFile;
  }
  
  public Element getSourceDirElement()
  {
    return mSourceDirElement;
  }
  
  public Element getSourceStoreElement()
  {
    return mSourceStoreElement;
  }
  
  public Element getTargetDirElement()
  {
    return mTargetDirElement;
  }
  
  public Element getTargetStoreElement()
  {
    return mTargetStoreElement;
  }
  
  public Element getTranslationElement()
  {
    return mTranslationElement;
  }
  
  public Element getTypeConfigElement()
  {
    return mTypeConfigElement;
  }
  
  /**
   * Throws PARAMFILE_VALIDATION_ERROR with the error position when the file breaks the schema and
   * PARSE_FAIL for other failures; returns normally when the file is valid.
   */
  public void validateParamFileWithSchema() throws MDSException
  {
    InputStream schemaInputStream = null;
    InputStream fileInputStream = null;
    try
    {

      XMLSchema schema = null;
      // A leading '/' resolves the schema from the classpath root; if the schema is absent the URL
      // is null, and the exception from opening it is reported as PARSE_FAIL.
      URL schemaURL = this.getClass().getResource(SCHEMA_LOCATION);
      fileInputStream = new BufferedInputStream(new FileInputStream(new File(mParamFile)));
      schemaInputStream = new BufferedInputStream(schemaURL.openStream());

      XSDBuilder builder = new XSDBuilder();
      
      schema = new XMLSchema();
      schema = builder.build(schemaInputStream, schemaURL);

      DOMParser parser = new DOMParser();
      // validate against the XML schema
      parser.setValidationMode(3);
      parser.setXMLSchema(schema);
      parser.parse(new InputSource(fileInputStream));
    }
    catch (Exception e)
    {
      // Schema violations arrive as SAXParseException, whose line, column and message go into the
      // message arguments with no cause chained; any other failure is wrapped as PARSE_FAIL.
      if (e instanceof SAXParseException)
      {
        SAXParseException spe = (SAXParseException)e;
        throw new MDSException(null, "PARAMFILE_VALIDATION_ERROR",
                     new Object[] {mParamFile, String.valueOf(spe.getLineNumber()),
                                                      String.valueOf(spe.getColumnNumber()),
                                                      spe.getMessage()});
      }
      else
      {
        throw new MDSException(e, "PARSE_FAIL", new Object[] {mParamFile});
      }
    }
    finally
    {
      // Each stream closes in its own try, so a failed close still lets the other stream close;
      // close errors are only logged, so they cannot replace the validation result.
      try
      {
        if (fileInputStream != null)
        {
          fileInputStream.close();
          fileInputStream = null;
        }
      }
      catch (IOException ioe)
      {
        MDSLogger.log(MDSLogger.WARNING, null, ioe.getMessage(), null);
      }
      try
      {
        if (schemaInputStream != null)
        {
          schemaInputStream.close();
          schemaInputStream = null;
        }
      }
      catch (IOException ioe)
      {
        MDSLogger.log(MDSLogger.WARNING, null, ioe.getMessage(), null);
      }
    }
 
  }
  
  private Document parse(String filename) throws IOException, SAXException, FileNotFoundException
  {
    InputStream in = null;
     
    try
    {  
      in = new BufferedInputStream(new FileInputStream(new File(filename)));
      InputSource input = new InputSource(in);

      // The stream is closed in finally once DOMUtil.parse has returned the document or failed.
      return DOMUtil.parse(input);
    }
    finally
    {
      if (in != null)
      {
        in.close();
        in = null;
      }
    }
  }
  
  private void read() throws MDSException
  {
    XMLElement root = (XMLElement)mDoc.getDocumentElement();
    // Parameter files without a root namespace are rejected before any section is read.
    if (root.getNamespaceURI() == null)
    {
      throw new MDSException("ERROR_PARAM_FILE_NO_NS", new Object[] {mParamFile});
    }
    
    NodeList sourceDirElementList = root.getChildrenByTagName(ToolsConstants.PARAM_SOURCE_DIR);
    NodeList targetDirList = root.getChildrenByTagName(ToolsConstants.PARAM_TARGET_DIR);
    NodeList sourceStoreList = root.getChildrenByTagName(ToolsConstants.PARAM_SOURCE_STORE);
    NodeList targetStoreList = root.getChildrenByTagName(ToolsConstants.PARAM_TARGET_STORE);
    NodeList typeConfigList = root.getChildrenByTagName("type-config");
    
    NodeList associatedDocsList = root.getChildrenByTagName(ToolsConstants.PARAM_ASSOCIATED_DOCS);
    NodeList customizationList = null;
    NodeList translationList = null;
    NodeList extendedMDList = null;
   
    // associated-docs is optional and only its first occurrence is searched; without it the three
    // lists stay null, which is why the checks below test for null.
    if ((associatedDocsList != null) && (associatedDocsList.getLength() > 0))
    {
      XMLElement associatedDocsElement = (XMLElement)associatedDocsList.item(0);
      customizationList = associatedDocsElement.getChildrenByTagName(ToolsConstants.PARAM_CUSTOMIZATIONS);
      translationList = associatedDocsElement.getChildrenByTagName(ToolsConstants.PARAM_TRANSLATIONS);
      extendedMDList = associatedDocsElement.getChildrenByTagName(ToolsConstants.PARAM_EXTENDEDMETADATA);
    }
    
    // Only the first element of each kind is kept; further ones are ignored, and a missing one
    // leaves its field null.
    if (sourceDirElementList.getLength() > 0)
    {
      mSourceDirElement = (Element)sourceDirElementList.item(0);
    }
    
    if (targetDirList.getLength() > 0)
    {
      mTargetDirElement = (Element)targetDirList.item(0);
    }
    
    if (sourceStoreList.getLength() > 0)
    {
      mSourceStoreElement = (Element)sourceStoreList.item(0);
    }
    
    if (targetStoreList.getLength() > 0)
    {
      mTargetStoreElement = (Element)targetStoreList.item(0);
    }
    
    if (typeConfigList.getLength() > 0)
    {
      mTypeConfigElement = (Element)typeConfigList.item(0);
    }
    
    if (customizationList != null && (customizationList.getLength() > 0))
    {
      mCustomizationElement = (Element)customizationList.item(0);
    }
    
    if (translationList != null && (translationList.getLength() > 0))
    {
      mTranslationElement = (Element)translationList.item(0);
    }
    
    if (extendedMDList != null && (extendedMDList.getLength() > 0))
    {
      mExtendedMetadataElement = (Element)extendedMDList.item(0);
    }
  }  
}

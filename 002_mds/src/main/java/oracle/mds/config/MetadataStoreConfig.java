package oracle.mds.config;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.MDSConstants;
import oracle.mds.internal.config.config_10_1_3_001.MetadataStoreType;
import oracle.mds.internal.config.config_10_1_3_001.PropertyType;
import oracle.mds.internal.util.MDSLogger;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;

/**
 * MDS implementation for a Metadata Store Configuration
 */
public class MetadataStoreConfig 
{
  /**
   * Constructs a MetadataStoreConfig from an XMLElement
   * 
   * @param acElement
   *          XMLElement to use
   * @exception MDSConfigurationException
   *              if MetadataStoreConfig cannot be created from element
   */
  public MetadataStoreConfig( Element acElement) throws MDSConfigurationException
  {
    if (acElement == null)
    throw new MDSConfigurationException(
                                         "CONFIG_INIT_NULL_ELEM", new Object[] { MetadataStoreConfig.class.getName() });
    try
    {
      // The element must be an XMLElement. Any other Element implementation fails this cast before
      // the catch blocks below can log it.
      Object                acObject = MDSConfig.getBeanFromElement((XMLElement) acElement);
    
      // Separate keys distinguish a bean of the wrong type from an element that yields no bean at
      // all.
      if ((acObject == null) || !(acObject instanceof MetadataStoreType))
      {
        if (acObject != null)
        {
          throw new MDSConfigurationException(
                                               "CONFIG_INVALID_DATA", new Object[] { acObject.getClass().getName(), MetadataStoreConfig.class.getName() });
        }
        else
        {
          throw new MDSConfigurationException(
                                               "CONFIG_INVALID_ELEMENT2", new Object[] { acElement.getTagName(), MetadataStoreConfig.class.getName()});
        }
      }
    
      loadFromBean((MetadataStoreType) acObject);
    }
    catch (MDSRuntimeException jex)
    {
      MDSLogger.log(
                     MDSLogger.ERROR, "oracle.mds.exception.MDSResources",
                     "CONFIG_INVALID_DOCUMENT", new Object[] { MDSConfig.getURI(acElement)});
      throw jex;
    }
    catch (MDSConfigurationException jex)
    {
      MDSLogger.log(
                     MDSLogger.ERROR, "oracle.mds.exception.MDSResources",
                     "CONFIG_INVALID_DOCUMENT", new Object[] { MDSConfig.getURI(acElement)});
      throw jex;
    }
  }

  /**
   * Gets the MetadataStore class name
   * 
   * @return the fully qualified class name of the metadata store
   */
  public String getClassName()
  {
    return mClassName;
  }

  /**
   * Gets the identifier of the metadata store
   * 
   * @return the identifier of the metadata store
   */
  public String getId()
  {
    return mId;
  }

  /**
   * Gets a collection of properties required to establish a connection with
   * the metadata store
   * 
   * @return a collection of properties
   * @see java.util.Properties
   */
  public Map getProperties()
  {
    // Returns the internal map itself, so changes made by a caller are visible in this
    // configuration.
    return mProperties;
  }

  /**
   * Constructs a MetadataStoreConfig based on the jaxb configuration bean
   * 
   * @param acBean
   *          JAXB configuration bean from which data will be loaded
   * 
   * @exception MDSConfigurationException
   *              if the jaxb bean contains invalid configuration data
   */
  MetadataStoreConfig( MetadataStoreType acBean) throws MDSConfigurationException
  {
    loadFromBean(acBean);
  }

  /**
   * Constructs a MetadataStoreConfig based on the jaxb configuration bean
   * 
   * @param acBean
   *          JAXB configuration bean from which data will be loaded
   * @param acFile
   *          location against which relative metadata paths are resolved
   * @exception MDSConfigurationException
   *              if the jaxb bean contains invalid configuration data
   */
  MetadataStoreConfig( MetadataStoreType acBean, File acFile) throws MDSConfigurationException
  {
    loadFromBean(acBean, acFile);
  }

  /**
   * Converts the jaxb bean data to configuration data 
   * 
   * @param acBean
   *          JAXB configuration bean from which data will be loaded
   * @exception MDSConfigurationException
   *              if the jaxb bean contains invalid configuration data
   */
  void loadFromBean( MetadataStoreType acBean) throws MDSConfigurationException
  {
    // Without a file, no relative folder paths are resolved.
    loadFromBean(acBean, null);
  }

  /**
   * Converts the jaxb bean data to configuration data
   * 
   * @param acBean
   *          JAXB configuration bean from which data will be loaded
   * @param acFile
   *          location against which relative metadata paths are resolved
   * @exception MDSConfigurationException
   *              if the jaxb bean contains invalid configuration data
   */
  void loadFromBean( MetadataStoreType acBean, File acFile) throws MDSConfigurationException
  {
    List           acList = acBean.getProperty();
    PropertyType   acAProperty;
    String         acPropName;
    String         acPropValue;
    String         acAbsoluteFolderPath = null;

    // Relative metadata-path folders are resolved only when a file is given. With null, every
    // value is stored exactly as read.
    if (acFile != null)
      acAbsoluteFolderPath= getPathFromFile(acFile);
    
    mClassName = acBean.getClassName();
    mId = acBean.getId();
    mProperties = new HashMap();

    // Null list entries are skipped and are not stored.
    for (int i = 0; i < acList.size(); i++)
    {
      acAProperty = (PropertyType) (acList.get(i));
      if (acAProperty != null)
      {
        acPropName =  acAProperty.getName();
        acPropValue =  acAProperty.getValue();
        
        // MDS changes the folder names of the metadata path from relative to absolute.
        // Changes only apply if the file passed as arg is not null.
        if (acAbsoluteFolderPath != null && 
            "metadata-path".compareToIgnoreCase(acPropName) == 0 &&
            containsRelativePaths(acPropValue))
        {
          // Only if the name matches the metadata-path and has relative paths then 
          // all the folders will be converted to absolute path.
          acPropValue = convertToAbsolutePath(acAbsoluteFolderPath, acPropValue);
        }
        
        // Property names are stored case-sensitively, and a later duplicate name replaces the
        // earlier value. Only the metadata-path match above ignores case.
        mProperties.put(acPropName, acPropValue);
      }
    }

    // Checked after the fields are assigned, so a failing call has already replaced the id and
    // properties. An empty class name is rejected like a null one.
    if ((mClassName == null) || (mClassName.length() == 0))
    {
      throw new MDSConfigurationException(
                                           "ERROR_INVALID_PROPERTY_VALUE", new Object[] { mClassName, "class-name" });
    }
  }

  /**
   * Checks whether any of the ';' separated folders in the given path
   * is a relative path.
   * @return true if at least one folder is relative
   */
  private static boolean containsRelativePaths( String folderPath )
  {
    int            i = 0;
    boolean        bRelativePathFound = false;
    String[]       acSubPaths;

    // Split on the deli and check every substring if is a relative path
    acSubPaths = folderPath.split(";");

    // Stops at the first relative entry. A blank entry between two ";" is not absolute, so it
    // counts as relative.
    while (bRelativePathFound == false && i < acSubPaths.length)
    {
      bRelativePathFound = isARelativePathFolder(acSubPaths[i]);
      i++;
    }
    
    return bRelativePathFound;
  }
  
  /**
   * 
   * @param folderNameToCheck name of the folder that will be check to see if is an absolute or relative path
   * @return true if the names needs to be converted
   *         false if the names doesn't need to be converted.
   * 
   */
  private static boolean isARelativePathFolder( String folderNameToCheck )
  {
    // Trimmed so that spaces around an entry do not change the absolute/relative decision.
    File           acFolder = new File(folderNameToCheck.trim());
    return !acFolder.isAbsolute();
  }
  
  /**
   * 
   * @param absolutePathOfTheSource the absolute path of the metadata-config.xml.
   * @param listOfFoldersPathConvertToAbsolute paths list of paths to convert to absolute
   * @return a list of String absolute paths
   * 
   */
  private static String convertToAbsolutePath(String absolutePathOfTheSource,
                                             String listOfFoldersPathConvertToAbsolute )
  {
    // Reserve twice the input length for the resulting paths
    StringBuffer   acAbsoluteFolderPath = new StringBuffer(listOfFoldersPathConvertToAbsolute.length()*2);
    String[]       acSubPaths;
    
    // Split on the deli and follow the sequence
    acSubPaths = listOfFoldersPathConvertToAbsolute.split(";");
    for (int i = 0; i < acSubPaths.length; i++)
    {
      String acSubFolder = null;
      // Only relative entries are rewritten. Absolute ones are copied verbatim, and the original
      // order is kept. For example, with base "/app/cfg/", the value "md;/shared" becomes
      // "/app/cfg/md" and "/shared", joined by FILE_MD_DIR_SEPRATOR_CHAR.
      if( isARelativePathFolder(acSubPaths[i]))
      {
        acSubFolder = convertToAnAbsolutePathFolder(absolutePathOfTheSource, acSubPaths[i]); 
      }
      else
      {
        // Keep the same since is an absolute path
        acSubFolder = acSubPaths[i];
      }
      
      // Every folder after the first one is preceded by a separator
      if( i > 0 )
      {
        acAbsoluteFolderPath.append(MDSConstants.FILE_MD_DIR_SEPRATOR_CHAR); 
      }
      
      acAbsoluteFolderPath.append(acSubFolder);
    }
    
    return acAbsoluteFolderPath.toString();
    
  }
  
  /**
   * This method will convert a folder relative name to a folder absolute name.
   * @param metadataFileAbsolutePath contain the absolute path of the metadata-config.xml.
   * @param aRelativeFolderName name of the folder to convert
   * @return String absolute name of the folder.
   *         if it cannot be resolved the relative name will be returned
   * 
   */
  private static String convertToAnAbsolutePathFolder(String metadataFileAbsolutePath,
                                                       String aRelativeFolderName)
  {
    // Build the path of the folder to store
    File acFolder = new File(metadataFileAbsolutePath, aRelativeFolderName);
    String acAbsoluteName = null;
    
    try
    {
      // Get now the canonical path
      acAbsoluteName = acFolder.getCanonicalPath();
    }
    catch (Exception e)
    {
      acAbsoluteName = aRelativeFolderName;
    }
    
    return acAbsoluteName; 
  }
  
  private static String getPathFromFile(File file)
  {
     String pathFromFile = file.getPath();

     // A path of exactly two characters whose second character is FILE_MD_DIR_SEPRATOR_CHAR is
     // kept as given. Every other path is made absolute against the working directory. An empty
     // path also becomes the working directory, so the charAt below never sees an empty string.
     if (pathFromFile.length() !=2 || pathFromFile.charAt(1) != MDSConstants.FILE_MD_DIR_SEPRATOR_CHAR)
     {
       pathFromFile = file.getAbsolutePath();
     }
     
     // Ensures a trailing separator so the result names a folder; for example "/app/cfg" becomes
     // "/app/cfg/".
     if (pathFromFile.charAt(pathFromFile.length()-1) != File.separatorChar)
     {
       pathFromFile = pathFromFile + File.separatorChar;
     }
       
     return pathFromFile;
  }
  
  private String mClassName;

  private String mId;

  private Map   mProperties;
}

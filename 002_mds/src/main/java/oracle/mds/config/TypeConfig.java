package oracle.mds.config;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.config.config_10_1_3_001.TypeConfigType;
import oracle.mds.internal.config.config_10_1_3_001.TypeDefinitionsType;
import oracle.mds.internal.util.MDSLogger;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;

/**
 * MDS-specific implementation of Type Configuration
 */
public class TypeConfig 
{
  /**
   * Gets the URLs of the XSD files that contain global type
   * definitions.
   * 
   * @return the URLs of the XSD files that contain global type
   *         definitions
   */
  public URL[] getXSDs()
  {
    // Returns a copy so that callers cannot replace entries in the internal array.
    return mXSDs.clone();
  }

  /**
   * Constructs a TypeConfig using an array of URLs of XSDs supporting the type definition
   * 
   * @param acXSDs
   *          array of URLs of XSD files
   */
  public TypeConfig( URL[] acXSDs) 
  {
    // Copies the array so that later changes to the caller's array do not affect this
    // configuration. A null array is not accepted.
    mXSDs = acXSDs.clone();
  }

  /**
   * Constructs a TypeConfig using an XMLElement
   * 
   * The XMLElement must contain a valid type configuration element based on
   * the MDS resource configuration XML Schema.
   * 
   * @param acXML
   *          contains configuration data.
   * @exception MDSConfigurationException
   *              this exception is thrown if the configuration is invalid for
   *              any reason. Any additional information regarding the
   *              configuration problem is contained in the exception.
   */
  public TypeConfig( Element acXML) throws MDSConfigurationException
  {
    if (acXML == null)
    {
      throw new MDSConfigurationException(
                                           "CONFIG_INIT_NULL_ELEM", new Object[] { TypeConfig.class.getName() });
    }
    
    try
    {
      // The element must be an XMLElement. Any other Element implementation fails this cast
      // outside the logged exceptions.
      Object                acObject = MDSConfig.getBeanFromElement( (XMLElement) acXML);
      
      if ((acObject == null) || !(acObject instanceof TypeConfigType))
      {
        if (acObject != null)
        {
           throw new MDSConfigurationException(
                                                "CONFIG_INVALID_DATA",
                                                new Object[] { acObject.getClass().getName(), TypeConfig.class.getName() });
        }
        else
        {
          throw new MDSConfigurationException(
                                               "CONFIG_INVALID_ELEMENT2",
                                               new Object[] { acXML.getTagName(), TypeConfig.class.getName()});
        }
      }
      loadFromBean((TypeConfigType) acObject);
    }
    catch (MDSRuntimeException jex)
    {
      MDSLogger.log(
                     MDSLogger.ERROR, "oracle.mds.exception.MDSResources",
                     "CONFIG_INVALID_DOCUMENT", new Object[] { MDSConfig.getURI( acXML) });
      throw jex;
    }
    catch (MDSConfigurationException jex)
    {
      MDSLogger.log(
                     MDSLogger.ERROR, "oracle.mds.exception.MDSResources",
                     "CONFIG_INVALID_DOCUMENT", new Object[] { MDSConfig.getURI(acXML) });
       throw jex;
    }
  }

  /**
   * Constructs a TypeConfig based on the jaxb configuration bean
   * 
   * @param acBean
   *          JAXB configuration bean from which data will be loaded
   * @exception MDSConfigurationException
   *              if the jaxb bean contains invalid configuration data
   */
  TypeConfig(TypeConfigType acBean) throws MDSConfigurationException
  {
    loadFromBean(acBean);
  }

  /**
   * Converts the jaxb bean data to configuration data
   * 
   * @param acBean
   *          JAXB configuration bean from which data will be loaded
   * @exception MDSConfigurationException
   *              if the jaxb bean contains invalid configuration data
   */
  void loadFromBean(TypeConfigType  acBean) throws MDSConfigurationException
  {
    ArrayList                acList = new ArrayList();
    TypeDefinitionsType      acTypeDefType = acBean.getTypeDefinitions();
    Iterator                 acIter = null;

    if (acTypeDefType != null)
    {
      List acURLList = acTypeDefType.getUrlOrMdsOrFile();
      if (acURLList != null)
      {
        acIter = acURLList.iterator();
      }
    }
    if (acIter != null)
    {
      while (acIter.hasNext())
      {
        Object acBeanObj = acIter.next();
        if (acBeanObj instanceof TypeDefinitionsType.Url)
        {
           String            acURLString = ((TypeDefinitionsType.Url) acBeanObj).getValue();
          // Wraps the value in its element name so the error message shows which kind of entry was
          // bad.
          String             acErrorString = "<url>" + acURLString + "<url>";
          
          try
          {
            // A malformed string fails the whole load with CONFIG_INVALID_TYPE_DEF.
            acList.add(new URL(acURLString));
          }
          catch( MalformedURLException   jeC)
          {
              throw new MDSConfigurationException(
                                                   "CONFIG_INVALID_TYPE_DEF",
                                                   new Object[] { acErrorString });
          }
        }
        else if (acBeanObj instanceof TypeDefinitionsType.Classpath)
        {
          String    acErrorString;   
          URL       acXSDURL;
         
           // Resolved through the calling thread's context class loader, so the same name can
           // yield different URLs on different threads.
           ClassLoader           acClassLoader = Thread.currentThread().getContextClassLoader();
           String                acClasspathString = ((TypeDefinitionsType.Classpath) acBeanObj).getValue();

          acErrorString = "<classpath>" + acClasspathString + "<classpath>";
          if( acClasspathString != null && acClasspathString.startsWith("/") )
          {
            // Class loader resource names are not resolved with a leading "/",
            // so trim it.
            acClasspathString = acClasspathString.substring(1);
          }
          
          // A classpath entry that cannot be found fails the load instead of being skipped.
          acXSDURL = acClassLoader.getResource(acClasspathString);
          if( acXSDURL != null )
            acList.add(acXSDURL);
          else
          {
            throw new MDSConfigurationException(
                 "CONFIG_INVALID_TYPE_DEF",
                 new Object[] { acErrorString });
          }
        }
        else if (acBeanObj instanceof TypeDefinitionsType.File)
        {
          File                  acXSDFile;
          String                acFileString = ((TypeDefinitionsType.File) acBeanObj).getValue();
          
          String                acErrorString = "< file>" + acFileString + "< file>";
          try
          {
            // The file is neither checked for existence nor read. A relative name becomes an
            // absolute URL against the working directory.
            acXSDFile = new File(acFileString);
            acList.add(acXSDFile.toURI().toURL());
          }
          catch (MalformedURLException jeE)
          {
            throw new MDSConfigurationException(
                                                 "CONFIG_INVALID_TYPE_DEF",
                                                 new Object[] { acErrorString });
          }
        }
        else
        {
          // Unknown entry kinds only log a warning and are skipped, so they never fail the load.
          MDSLogger.log( MDSLogger.WARNING, "oracle.mds.exception.MDSResources",
                                             "CONFIG_WARN_NOT_SUPPORTED",
                                             new Object[] { acBeanObj.getClass().getName() });
        }
      }
    }
    // The array keeps document order and is empty, never null, when there is no type-definitions
    // element or list. A failing entry aborts the whole load, leaving mXSDs as it was.
    mXSDs = (URL[]) acList.toArray(new URL[acList.size()]);
  }

  private URL[]  mXSDs;
}

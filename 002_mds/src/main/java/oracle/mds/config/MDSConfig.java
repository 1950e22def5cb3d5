package oracle.mds.config;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import oracle.mds.exception.MDSException;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.config.config_10_1_3_001.CustConfigType;
import oracle.mds.internal.config.config_10_1_3_001.MdsConfigImpl;
import oracle.mds.internal.config.config_10_1_3_001.MdsConfigType;
import oracle.mds.internal.config.config_10_1_3_001.PersistenceConfigType;
import oracle.mds.internal.config.config_10_1_3_001.TypeConfigType;
import oracle.mds.internal.util.MDSLogger;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This class represents the MDS configuration information. The MDS configuration 
 * document is used to provide configuration data for MDS. For example, 
 * the type configuration, persistence manager configuration 
 * and the customization map are part of this configuration.
 * <P>
 * The main configuration element: <code>&lt;mds-config&gt;</code> contains 
 * the following subelements to represent various
 * configuration aspects:
 * <pre>
 * <code>
 * &lt;mds-config xmlns="http://xmlns.oracle.com/mds/&lt;VERSION&gt;"&gt;
 *   &lt;type-config&gt;
 *     &lt;type-mapping&gt;
 *     ...
 *     &lt;/type-mapping&gt;
 *   &lt;/type-config&gt;
 *   &lt;p-config&gt;
 *     &lt;persistence-manager&gt;
 *       ...
 *     &lt;/persistence-manager&gt;
 *   &lt;/p-config&gt;
 *   &lt;cust-config&gt;
 *     &lt;match path="..."&gt;
 *       ...
 *     &lt;/match&gt;
 *   &lt;/cust-config&gt;
 * &lt;/mds-config&gt;
 * </code>
 * </pre>
 * 
 * For more information, refer to the latest MDS configuration schema (XSD).
 *
 */
public class MDSConfig
{
  private TypeConfig mTypeConfig;
  private PConfig    mPConfig;
  private CustConfig mCustConfig;

  private static final String BEAN_PACKAGE_NAME = getPackageName(MdsConfigImpl.class);
  private static final String BEAN_VERSION = getLastPackageName(BEAN_PACKAGE_NAME);
  private static final String BEAN_NSURI = "http://xmlns.oracle.com/mds/" + BEAN_VERSION;
  private static final String MDS_CONFIG_TAG = "mds-config";


  /**
   * No checks are made; any section may be null, as it also is when a document omits that section.
   */
  public MDSConfig(TypeConfig pTypeConfig,
                   PConfig pPConfig,
                   CustConfig pCustConfig)
  {
    mTypeConfig = pTypeConfig;
    mPConfig = pPConfig;
    mCustConfig = pCustConfig;
  }

  /**
   * This constructor instantiates and initializes the 
   * <code>MDSConfig</code> instance with 
   * the configuration document specified by the parameter.
   * 
   * @param pConfig <code>Document</code> for initializing this object.
   * @throws MDSConfigurationException if initialization failed.
   * @throws MDSException if parsing failed.
   */
  public MDSConfig(Element pConfig) throws MDSConfigurationException, MDSException
  {
    if(pConfig == null)
      throw new MDSConfigurationException("CONFIG_NULL_INIT_PARAM", new Object[]{MDSConfig.class.getName()});
    // The cast throws ClassCastException for a DOM element that is not an XMLElement. No base file
    // is set, so relative persistence paths have no base to resolve against.
    loadFromElement((XMLElement)pConfig);
  }

  /**
   * This constructor instantiates and initializes a MDSConfig 
   * object with the configuration document specified by the parameter.
   * The file parameter is useful when the entries in the 
   * persistence config element have relative paths.
   * 
   * @param pConfig <code>Document</code> for initializing this object.
   * @param pBaseFile The context to get the base path to resolve relative path entries
   *        in persistence config element.
   *        If no path entries are relative, this value can be null.
   * @throws MDSConfigurationException if initialization failed.
   * @throws MDSException if parsing failed.
   */
  public MDSConfig(Element pConfig, File pBaseFile) throws MDSConfigurationException, MDSException
  {
    if(pConfig == null)
      throw new MDSConfigurationException("CONFIG_NULL_INIT_PARAM", new Object[]{MDSConfig.class.getName()});
    loadFromElement((XMLElement)pConfig, pBaseFile);
  }


  /**
   * This constructor instantiates and initializes a MDSConfig object
   * with configuration document specified by the URL parameter.
   *
   * @param pConfigURL the configuration URL
   * @throws MDSConfigurationException if the initialization failed.
   * @throws MDSException if parsing failed.
   */
  public MDSConfig(URL pConfigURL) throws MDSConfigurationException, MDSException
  {
    if(pConfigURL == null)
      throw new MDSConfigurationException("CONFIG_INIT_NULL_URL", new Object[]{MDSConfig.class.getName()});

    try {
      String tag = MDSConfig.MDS_CONFIG_TAG;

      DOMParser parser = new DOMParser();

      // Whitespace-only text is dropped, and parser diagnostics are printed to standard error as
      // well as thrown.
      parser.setPreserveWhitespace(false);
      parser.setErrorStream(System.err);

      parser.parse(pConfigURL);
      XMLDocument doc = parser.getDocument();
      XMLElement element = null;
      NodeList list = null;

      if(doc != null)
        list = doc.getElementsByTagName(tag);

      if(list != null && list.getLength() > 0)
        element = (XMLElement)list.item(0);

      if(element == null)
      {
        MDSLogger.log(MDSLogger.ERROR, "oracle.mds.exception.MDSResources", "CONFIG_MISSING_ELEMENT2",
                      new Object[]{pConfigURL.toString()});
        throw new MDSConfigurationException("CONFIG_MISSING_ELEMENT", new Object[]{tag});
      }
      loadFromElement(element);
    } catch (SAXException saxe) {
      MDSLogger.log(MDSLogger.ERROR, "oracle.mds.exception.MDSResources", "CONFIG_INVALID_DOCUMENT",
                    new Object[]{pConfigURL.toString()});
      throw new MDSConfigurationException(saxe, "CONFIG_INVALID_DOCUMENT0", null);
    } catch (IOException ioe) {
      MDSLogger.log(MDSLogger.ERROR, "oracle.mds.exception.MDSResources", "CONFIG_INVALID_DOCUMENT",
                    new Object[]{pConfigURL.toString()});
      throw new MDSConfigurationException(ioe, "CONFIG_INVALID_DOCUMENT0", null);
    }
  }

  /**
   * Retrieves the customization configuration of this MDS configuration.
   * @return an <code>CustConfig</code> instance.
   */
  public CustConfig getCustConfig()
  {
    return mCustConfig;
  }

  /**
   * Retrieves the persistence configuration of this MDS configuration.
   * @return a <code>PConfig</code> instance.
   */
  public PConfig getPConfig()
  {
    return mPConfig;
  }

  /**
   * Retrieves the type configuration of this MDS configuration.
   * @return a <code>TypeConfig</code> instance.
   */
  public TypeConfig getTypeConfig()
  {
    return mTypeConfig;
  }

  /**
   * Retrieve the MDS configuration namespace URI. 
   * This is a package private function intended for use by 
   * MDS configuration classes.
   * @return MDS configuration namespace URI.
   */

  static String getNamespaceURI()
  {
    return BEAN_NSURI;
  }

  /**
   * Retrieve the bean element from a DOM element.
   * @param pElement DOM element.
   * @return JAXB bean object.
   * @throws MDSConfigurationException
   */
  static Object getBeanFromElement(XMLElement pElement) throws MDSConfigurationException
  {
    // A null element returns null without error. A null unmarshal result gives a checked
    // exception, while a JAXB failure gives the unchecked MDSRuntimeException.
    Object           lBean = null;

    try 
    {
      if(pElement != null)
      {
        // The JAXB context is built from the element's namespace on every call, so a document is
        // unmarshalled with the bean package matching its own version segment.
        String pckg = getPackageName(pElement);

        JAXBContext jc = JAXBContext.newInstance(pckg);

        Unmarshaller unmarshaller = jc.createUnmarshaller();

        lBean = unmarshaller.unmarshal(pElement);
        if(lBean == null)
        {
          throw new MDSConfigurationException("CONFIG_INVALID_ELEMENT", 
                                              new Object[]{pElement.getQName()});
         }
      }
    }
    catch (JAXBException jax)
    {
      throw new MDSRuntimeException(jax, "CONFIG_INVALID_ELEMENT", 
                                    new Object[]{pElement.getQName()});
    }
    return lBean;
  }

  /**
   * Get the URI associated with this document.
   *
   * @param pElement a <code>Element</code> to parse.
   * @return document URI String representation or <code>null</code>.
   */
  static String getURI(Element pElement)
  {
    String documentURI = null;

    if (pElement != null && pElement instanceof XMLElement)
    {
      XMLDocument oracleXmlDoc = ((XMLElement)pElement).getDocument();

      if (oracleXmlDoc != null)
      {
        documentURI = oracleXmlDoc.getDocumentURI(); // OK, not URI class
      }
    }

    return documentURI;
  }

  /**
   * Helper method to get the package name of a class.
   *
   * @param pCls a <code>Class</code> instance.
   * @return package name.
   */
  private static String getPackageName(Class pCls)
  {
    String lClsName = pCls.getName();
    // The class must be in a named package; with no dot, lastIndexOf returns -1 and substring
    // throws.
    return lClsName.substring(0, lClsName.lastIndexOf("."));
  }

  /**
   * The last directory in a package name.
   *
   * @param pPackageName a <code>String</code> instance.
   * @return the last name in the package name.
   */
  private static String getLastPackageName(String pPackageName)
  {
    return pPackageName.substring(pPackageName.lastIndexOf(".") + 1);
  }

  /**
   * Get the package name based on the XML element's namespace.
   *
   * @param pElement an <code>XMLElement</code> instance.
   * @return package name.
   */
  private static String getPackageName(XMLElement pElement)
  {
    if (pElement == null)
    {
      return null;
    }

    String pckgName = null;

    String namespaceURI = pElement.getNamespaceURI();
    
    if (namespaceURI == null || namespaceURI.length() <= 0)
    {
      return pckgName;
    }

    int index = namespaceURI.lastIndexOf("/");

    if (index >= 0)
    {
      pckgName = getParentPackageName(BEAN_PACKAGE_NAME) + "." + namespaceURI.substring(index+1);
    }

    return pckgName;
  }

  /**
   * Get the parent package name from a package name.
   *
   * @param pPackageName a <code>String</code> instance.
   * @return parent package name.
   */
  private static String getParentPackageName(String pPackageName)
  {
    if (pPackageName == null || pPackageName.length() <= 0)
    {
      return null;
    }

    String pn = null;

    int lIdx = pPackageName.lastIndexOf(".");
    // A name with no dot, or with a leading dot only, has no parent, so null is returned.
    if (lIdx > 0)
    {
      pn = pPackageName.substring(0,lIdx);
    }
      
    return pn;
        
  }

  /**
   * Only sections present in the bean are assigned; absent ones keep their current value. The base
   * file is used only by the persistence section.
   */
  private void loadFromBean(MdsConfigType pBean, File pBaseFile) throws MDSConfigurationException, MDSException
  {
    TypeConfigType typeConfig = pBean.getTypeConfig();
    if (typeConfig != null)
    {
      mTypeConfig = new TypeConfig(typeConfig);
    }
    CustConfigType custConfig = pBean.getCustConfig();
    if (custConfig != null)
    {
      mCustConfig = new CustConfig(custConfig);
    }
    PersistenceConfigType pConfig = pBean.getPersistenceConfig();
    if (pConfig != null)
    {
      mPConfig = new PConfig(pConfig, pBaseFile);
    }
  }

  private void loadFromElement(XMLElement pElement) throws MDSConfigurationException, MDSException
  {
    loadFromElement(pElement,null);
  }
  private void loadFromElement(XMLElement pElement, File pBaseFile) throws MDSConfigurationException, MDSException
  {
    Object bean = null;
    try {
      bean = getBeanFromElement(pElement);
     
      if ((bean != null) && (bean instanceof MdsConfigType)) {
        loadFromBean((MdsConfigType)bean, pBaseFile);
      } else if (bean != null) {
        throw new MDSConfigurationException("CONFIG_INVALID_DATA",
                                            new Object[] {bean.getClass().getName(), MDSConfig.class.getName()});
      } else {
        throw new MDSConfigurationException("CONFIG_INVALID_ELEMENT2",
                                            new Object[] {pElement.getQName(), MDSConfig.class.getName()});
      }
    } catch (RuntimeException mre) {
      MDSLogger.log(MDSLogger.ERROR, "oracle.mds.exception.MDSResources", "CONFIG_INVALID_DOCUMENT",
                    new Object[] {MDSConfig.getURI(pElement)});
      throw mre;
    } catch (MDSException mce) {
      MDSLogger.log(MDSLogger.ERROR, "oracle.mds.exception.MDSResources", "CONFIG_INVALID_DOCUMENT",
                    new Object[] {MDSConfig.getURI(pElement)});
      throw mce;
    }
  }

}

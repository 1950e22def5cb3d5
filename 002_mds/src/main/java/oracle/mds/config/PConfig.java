package oracle.mds.config;

import java.io.File;

import oracle.mds.exception.MDSException;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.config.config_10_1_3_001.MetadataStoreType;
import oracle.mds.internal.config.config_10_1_3_001.PersistenceConfigType;
import oracle.mds.internal.util.MDSLogger;
import oracle.mds.persistence.MetadataStore;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;

/**
 * MDS-specific implementation of persistence configuration
 */
public class PConfig 
{
  private static final String METADATASTORES_TAG = "metadata-stores"; //$NON-NLS-1$

  private MetadataStoreConfig      mMetadataStoreConfig;

  private MetadataStore       mMetadataStore;

  /**
   * Gets the MetadataStore that contains and executes the persistence
   * configuration
   * 
   * @return the MetadataStore instance that contains the persistence
   *         configuration
   */
  public MetadataStore[] getMetadataStores()
  {
    // Returns an empty array rather than null when no store is held, so callers can iterate
    // without a null check.
    if (mMetadataStore != null)
    {
      return new MetadataStore[] { mMetadataStore };
    }
    return new MetadataStore[0];
  }

  /**
   * Constructs a PConfig specifying the underlying metadata store. This
   * constructor will be used when a MetadataStore is constructed using a POJO
   * configuration
   * 
   * @param acMetadataStore
   *          the metadata store
   * @see MetadataStore
   */
  public PConfig( MetadataStore   acMetadataStore) 
  {
    // A null store is accepted here and later shows up as an empty array from getMetadataStores.
    mMetadataStore = acMetadataStore;
  }

  /**
   * Constructs a PConfig using an XMLElement
   * 
   * The XMLElement must contain a valid persistence
   * configuration element based on the MDS persistence configuration
   * XML Schema. The resulting PConfig object will contain a MetadataStore instance capable 
   * of persisting metadata objects to a repository.
   * 
   * @param acElement
   *          contains configuration data
   * @see MetadataStore
   * @exception MDSConfigurationException
   *              this exception is thrown if the configuration is invalid for
   *              any reason. Any additional information regarding the
   *              configuration problem is contained in the exception.
   * @exception MDSException
   *              this exception is thrown if a MetadataStore cannot be
   *              instantiated using the Persistence configuration data.
   * @see MetadataStoreConfig           
   */
  public PConfig( Element      acElement) 
         throws MDSConfigurationException, MDSException
  {
    if (acElement == null)
      throw new MDSConfigurationException(
                                           "CONFIG_INIT_NULL_ELEM",new Object[] { PConfig.class.getName() });
    try
    {
      // The element must be an XMLElement. Any other Element implementation fails this cast
      // without being logged below.
      Object                acObject = MDSConfig.getBeanFromElement( (XMLElement) acElement);
      
      if ((acObject == null) || !(acObject instanceof PersistenceConfigType))
      {
        if (acObject != null)
        {
          throw new MDSConfigurationException(
                                               "CONFIG_INVALID_DATA",
                                               new Object[] { acObject.getClass().getName(), PConfig.class.getName() });
        }
        else
        {
          throw new MDSConfigurationException(
                                               "CONFIG_INVALID_ELEMENT2",
                                               new Object[] { acElement.getTagName(), PConfig.class.getName()});
        }
      }
      
      loadFromBean((PersistenceConfigType) acObject);
    }
    catch (MDSRuntimeException jex)
    {
      MDSLogger.log(
                     MDSLogger.ERROR, "oracle.mds.exception.MDSResources",
                     "CONFIG_INVALID_DOCUMENT", new Object[] { MDSConfig.getURI( acElement) });
      throw jex;
    }
    catch (MDSException jex)
    {
      MDSLogger.log(
                     MDSLogger.ERROR, "oracle.mds.exception.MDSResources",
                     "CONFIG_INVALID_DOCUMENT", new Object[] { MDSConfig.getURI(acElement) });
       throw jex;
    }

  }

  /**
   * Constructs a PConfig based on the jaxb configuration bean
   * 
   * @param acBean
   *          JAXB configuration bean from which data will be loaded
   * @exception MDSConfigurationException
   *              if metadata store configuration data is invalid
   * @exception MDSException
   *              if there is an error accessing persistent storage during
   *              initialization
   */   
  PConfig( PersistenceConfigType acBean) 
            throws MDSConfigurationException, MDSException
  {
    loadFromBean(acBean);
  }

  /**
   * Constructs a PConfig based on the jaxb configuration bean
   * 
   * @param acBean
   *          JAXB configuration bean from which data will be loaded
   * @param acFile
   *          location against which relative metadata paths are resolved
   * @exception MDSConfigurationException
   *              if metadata store configuration data is invalid
   * @exception MDSException
   *              if there is an error accessing persistent storage during
   *              initialization
   */
  PConfig( PersistenceConfigType acBean, File acFile)
            throws MDSConfigurationException, MDSException
  {
    loadFromBean(acBean, acFile);
  }
  
  /**
   * Converts the jaxb bean data to a MetadataStore
   * 
   * @param acBean
   *          JAXB configuration bean from which data will be loaded
   * @exception MDSConfigurationException
   *              if metadata store configuration data is invalid
   * @exception MDSException
   *              if there is an error accessing persistent storage during
   *              initialization
   */
  void loadFromBean( PersistenceConfigType acBean)
        throws MDSConfigurationException, MDSException
  {
    // With no file, relative metadata-path folders in the store properties are left as written.
    loadFromBean(acBean, null);
  }

  /**
   * Converts the jaxb bean data to a MetadataStore
   * 
   * @param acBean
   *          JAXB configuration bean from which data will be loaded
   * @exception MDSConfigurationException
   *              if metadata store configuration data is invalid
   * @exception MDSException
   *              if there is an error accessing persistent storage during
   *              initialization
   */  
  void loadFromBean( PersistenceConfigType acBean, File acFile)
             throws MDSConfigurationException, MDSException
  {
    // Both metadata-stores and its single metadata-store child are required. Each missing level
    // raises CONFIG_MISSING_ELEMENT naming that element.
    PersistenceConfigType.MetadataStoresType     acMetadataStoresType = acBean.getMetadataStores();

    if (acMetadataStoresType == null)
    {
        throw new MDSConfigurationException( "CONFIG_MISSING_ELEMENT", new Object[] { METADATASTORES_TAG });
    }
    else
    {
      MetadataStoreType  acMetadataStoreType = acMetadataStoresType.getMetadataStore();
      
      if( acMetadataStoreType == null )
      {
          throw new MDSConfigurationException(
                                               "CONFIG_MISSING_ELEMENT", new Object[] { "metadata-store" });
      }
      else
      {
        mMetadataStoreConfig = new MetadataStoreConfig(acMetadataStoreType, acFile);
        // Store creation runs only after MetadataStoreConfig has accepted the bean, so an invalid
        // class-name fails before any store is created. If creation throws, mMetadataStoreConfig
        // is already replaced but mMetadataStore keeps its previous value.
        mMetadataStore = MetadataStore.create(mMetadataStoreConfig);
      }
      
    }
  }
}

package oracle.mds.persistence;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.mds.config.MDSConfigurationException;
import oracle.mds.config.PConfig;
import oracle.mds.core.DocumentName;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.persistence.BufferedMetadataStore;
import oracle.mds.internal.persistence.InternalPManager;
import oracle.mds.internal.persistence.MetadataStoreMapping;
import oracle.mds.internal.util.NamespaceMap;

/**
 * The persistence manager maps the root namespace "/" onto the metadata
 * store of the persistence configuration, which documents are read from and
 * written to. The store is used through a buffering wrapper that caches the
 * documents looked up in it.
 */
public class PManager
{
  /** The root namespace. */
  private static final String ROOT_NAMESPACE = "/"; // NOI18N

  /** The stores in use, as wrapped for this manager. */
  private final List mMetadataStoreList = new ArrayList();

  private NamespaceMap mNamespaceStoreMap = new NamespaceMap();

  /**
   * Creates the persistence manager for a persistence configuration.
   * @param config the persistence configuration
   * @return the persistence manager
   * @throws MDSConfigurationException the configuration has no store
   */
  public static PManager create(PConfig config)
    throws MDSConfigurationException
  {
    return new InternalPManager(config);
  }

  /**
   * Creates a persistence manager that maps the root namespace onto the
   * store of the configuration, for reads and writes.
   * @param config the persistence configuration
   * @throws MDSConfigurationException the configuration has no store
   */
  protected PManager(PConfig config) throws MDSConfigurationException
  {
    MetadataStore[] stores = config.getMetadataStores();
    if (stores.length == 0)
    {
      throw new MDSConfigurationException("PM_NS_STORE_MAPPING_NOSTORES", // NOI18N
                                          new Object[] { ROOT_NAMESPACE });
    }
    MetadataStore store = new BufferedMetadataStore(stores[0]);
    stores[0].setPManager(this);
    store.setPManager(this);
    mMetadataStoreList.add(store);
    mNamespaceStoreMap.registerMapping(ROOT_NAMESPACE,
      new MetadataStoreMapping(ROOT_NAMESPACE, store, store));
  }

  /**
   * Looks up a document in the read stores of its namespace, the write
   * store first.
   *
   * @param context the persistence context
   * @param name the name of the document
   * @return the document, or null if no read store has it
   */
  public PDocument getDocument(PContext context, DocumentName name)
  {
    List stores = getReadStores(name);
    for (int i = 0; i < stores.size(); i++)
    {
      MetadataStore store = (MetadataStore)stores.get(i);
      MetadataStoreConnection connection = null;
      try
      {
        connection = store.getConnection();
        PDocument document = connection.getDocument(context, name);
        if (document != null)
        {
          return document;
        }
      }
      catch (MDSIOException e)
      {
        throw new MDSRuntimeException(e);
      }
      finally
      {
        if (connection != null)
        {
          connection.close();
        }
      }
    }
    return null;
  }

  /**
   * Returns the name of the document at a URL of one of the stores.
   * @param url the URL of a document
   * @return the document name, or null if no store knows the URL
   */
  public DocumentName getDocumentName(URL url)
  {
    for (int i = 0; i < mMetadataStoreList.size(); i++)
    {
      MetadataStore store = (MetadataStore)mMetadataStoreList.get(i);
      DocumentName name = store.getDocumentName(url);
      if (name != null)
      {
        return name;
      }
    }
    return null;
  }

  /**
   * Returns the stores a document is read from: the write store and then
   * the read store of the most specific namespace that matches its name.
   * @param name the name of the document
   * @return the read stores, empty if no namespace matches
   */
  public List getReadStores(DocumentName name)
  {
    List result = new ArrayList(2);
    MetadataStoreMapping mapping = (MetadataStoreMapping)
      mNamespaceStoreMap.findMapping(name.getAbsoluteName());
    if (mapping != null)
    {
      if (mapping.getWriteStore() != null)
      {
        result.add(mapping.getWriteStore());
      }
      if (mapping.getReadStore() != null
          && !result.contains(mapping.getReadStore()))
      {
        result.add(mapping.getReadStore());
      }
    }
    return result;
  }

  /**
   * Returns the namespace map, whose values are
   * {@link MetadataStoreMapping}s.
   * @return the namespace map
   */
  protected NamespaceMap getNamespaceStoreMap()
  {
    return mNamespaceStoreMap;
  }

  /**
   * Returns the stores of all mappings, as used by this manager.
   * @return the list of metadata stores
   */
  protected List getMetadataStoreList()
  {
    return mMetadataStoreList;
  }
}

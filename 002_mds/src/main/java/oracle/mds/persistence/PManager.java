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
 * The persistence manager maps namespaces (document name prefixes ending
 * with "/", or full document names) onto the metadata stores that
 * documents are read from and written to. The store of the persistence
 * configuration is mapped onto the root namespace "/". Every store is used
 * through a buffering wrapper that caches the documents looked up in it.
 */
public class PManager
{
  /** The root namespace. */
  private static final String ROOT_NAMESPACE = "/"; // NOI18N

  /** The mappings, the most specific name pattern first. */
  private final List mMappings = new ArrayList();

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
    addMapping(ROOT_NAMESPACE, stores[0], stores[0]);
  }

  /**
   * Maps a namespace onto a read store and a write store. Documents whose
   * names match the most specific mapped namespace are read from its stores
   * and written to its write store.
   *
   * @param namespace a name prefix ending with "/", or a full document name
   * @param readStore the store to read documents from, may be null
   * @param writeStore the store to write documents to, may be null; it is
   *   read from as well
   * @throws MDSConfigurationException both stores are null, the write store
   *   is read-only, or the namespace is mapped already
   */
  public void mapNamespace(String namespace, MetadataStore readStore,
                           MetadataStore writeStore)
    throws MDSConfigurationException
  {
    if (readStore == null && writeStore == null)
    {
      throw new MDSConfigurationException("PM_NS_STORE_MAPPING_NOSTORES", // NOI18N
                                          new Object[] { namespace });
    }
    if (writeStore != null && !writeStore.isWritable())
    {
      throw new MDSConfigurationException("PM_NONWRITABLE_WRITE_STORE", // NOI18N
                                          new Object[] { writeStore, namespace });
    }
    addMapping(namespace, readStore, writeStore);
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
   * {@link MetadataStoreMapping}s, the most specific first.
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

  /**
   * Adds a mapping of wrapped stores and rebuilds the namespace map with
   * the most specific name patterns first.
   */
  private void addMapping(String namespace, MetadataStore readStore,
                          MetadataStore writeStore)
    throws MDSConfigurationException
  {
    MetadataStoreMapping mapping =
      new MetadataStoreMapping(namespace, useStore(readStore),
                               useStore(writeStore));
    int pos = 0;
    while (pos < mMappings.size()
           && ((MetadataStoreMapping)mMappings.get(pos)).getNamePattern().length()
              >= namespace.length())
    {
      pos++;
    }

    NamespaceMap map = new NamespaceMap();
    List mappings = new ArrayList(mMappings);
    mappings.add(pos, mapping);
    for (int i = 0; i < mappings.size(); i++)
    {
      MetadataStoreMapping next = (MetadataStoreMapping)mappings.get(i);
      map.registerMapping(next.getNamePattern(), next);
    }

    mMappings.add(pos, mapping);
    mNamespaceStoreMap = map;
  }

  /**
   * Returns the wrapper of a store for this manager, creating it when the
   * store is first used.
   */
  private MetadataStore useStore(MetadataStore store)
  {
    if (store == null)
    {
      return null;
    }
    for (int i = 0; i < mMetadataStoreList.size(); i++)
    {
      DelegatingMetadataStore used =
        (DelegatingMetadataStore)mMetadataStoreList.get(i);
      if (used.getDelegatee().equals(store))
      {
        return used;
      }
    }
    MetadataStore wrapper = new BufferedMetadataStore(store);
    store.setPManager(this);
    wrapper.setPManager(this);
    mMetadataStoreList.add(wrapper);
    return wrapper;
  }
}

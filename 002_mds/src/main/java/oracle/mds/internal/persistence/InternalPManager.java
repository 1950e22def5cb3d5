package oracle.mds.internal.persistence;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.mds.config.MDSConfigurationException;
import oracle.mds.config.PConfig;
import oracle.mds.core.DocumentName;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.persistence.DelegatingMetadataStore;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.PManager;
import oracle.mds.type.TypeManager;

/**
 * Persistent Manager.
 */
public final class InternalPManager extends PManager 
{
  
  // ----------------------------------------------------------------------
  // CONSTRUCTORS
  // ----------------------------------------------------------------------

  /**
   * Creates a persistent manager
   * 
   * @param config configuration data
   * @throws MDSConfigurationException 
   */
  public InternalPManager(PConfig config) throws MDSConfigurationException
  {
    super(config);
  }

  // ----------------------------------------------------------------------
  // INSTANCE METHODS
  // ----------------------------------------------------------------------
  /**
   * Returns all the read metadata stores in the provided namespace.
   * It also returns the write metadata store for this namespace.
   * @param namespace the namespace
   * @return a <code>Set</code> of all the read metadata stores in the 
   *         provided namespace.
   */
  public Set getAllReadStores(String namespace)
  {
    // store order is arbitrary

    Set              result = new HashSet();
    MetadataStore    storeToAdd;
    List             mappings;

    // A null namespace is treated as the root "/".
    if (namespace == null)
    {
      namespace = new String("/");
    }

    // the write stores are always included as read stores
    Set allWritableStores = getAllWriteStores(namespace);
    if (allWritableStores.size() > 0)
    {
      result.addAll(allWritableStores);
    }

    // Read stores of every mapping that matches are added. Mappings without a read store are
    // skipped, and duplicates collapse in the set.
    mappings = getNamespaceStoreMap().findAnyMapping(namespace);

    int size = mappings.size();

    for (int currentMapping = 0; currentMapping < size; currentMapping++)
    {
      storeToAdd 
        = ((MetadataStoreMapping)mappings.get(currentMapping)).getReadStore();
      if (storeToAdd != null)
      {
        result.add(storeToAdd);
      }
    }

    return (result);
  }

  /**
   * Returns all the write metadata stores in the provided namespace.
   * @param namespace the namespace
   * @return a <code>Set</code> of all the write metadata stores in the 
   *         provided namespace.
   */
  public Set getAllWriteStores(String namespace)
  {
    // store order is arbitrary

    Set              result = new HashSet();
    MetadataStore    storeToAdd;
    List             mappings;

    // A null namespace is treated as the root "/".
    if (namespace == null)
    {
      namespace = new String("/");
    }

    mappings = getNamespaceStoreMap().findAnyMapping(namespace);

    int size = mappings.size();

    for (int currentMapping = 0; currentMapping < size; currentMapping++)
    {
      storeToAdd 
        = ((MetadataStoreMapping)mappings.get(currentMapping)).getWriteStore();
      if (storeToAdd != null)
      {
        result.add(storeToAdd);
      }
    }

    return (result);
  }

  public List getReadStores(DocumentName documentName)
  {
    return super.getReadStores(documentName);
  }

  /**
   * Returns the configured store that matches the given one, or null. A configured delegating
   * store matches a plain store through its delegatee, and matches a delegating store only by
   * equality with itself.
   */
  public MetadataStore getMetadataStore(MetadataStore store)
  {
    // a delegating store is compared through its delegatee unless the
    // given store is itself a delegating store
    List metadataStores = getMetadataStoreList();

    for (int i = 0; i < metadataStores.size(); i++)
    {
      MetadataStore aStore = (MetadataStore)metadataStores.get(i);
      MetadataStore comparee = null;
      
      if (aStore instanceof DelegatingMetadataStore)
      {
        if (store instanceof DelegatingMetadataStore)
        {
          comparee = aStore;
        }
        else
        {
          comparee = ((DelegatingMetadataStore)aStore).getDelegatee();
        }
      }
      else
      {
        comparee = aStore;
      }
      
      if (comparee.equals(store))
      {
        return aStore;
      }
    }

    return null;
  }
  
  public MetadataStore getWriteStore(DocumentName documentName)
  {
    MetadataStore store = null;
    
    String namespace = documentName.getAbsoluteName();
    // Uses the single mapping that findMapping picks for the absolute name. The result is null
    // when no mapping matches or the mapping has no write store.
    MetadataStoreMapping mapping = (MetadataStoreMapping)
                                   getNamespaceStoreMap().findMapping(namespace);
    if (mapping != null)
    {
      store = mapping.getWriteStore();
    }

    return store;
  }
  
  // ----------------------------------------------------------------------
  // ACCESSORS
  // ----------------------------------------------------------------------
  public TypeManager getTypeManager()
  {
    // Null until setTypeManager is called.
    return mTypeManager;
  }

  public void setTypeManager(TypeManager typeManager)
    throws MDSRuntimeException
  {
    // the type manager can only be set once
    if (mTypeManager == null)
    {
      mTypeManager = typeManager;
    }
    else
    {
      // A second call throws even when it passes the same instance. A null argument leaves the
      // field unset, so a later call still succeeds.
      throw new MDSRuntimeException("PM_CANT_CHANGE_TYPEMANAGER", null);
    }
  }

  // ----------------------------------------------------------------------
  // INSTANCE VARIABLES
  // ----------------------------------------------------------------------

  private TypeManager              mTypeManager;


}

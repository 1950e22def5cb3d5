package oracle.mds.internal.persistence;

import oracle.mds.persistence.MetadataStore;

/**
 * MetadataStoreMapping objects map namespaces onto one or two
 * {@link MetadataStore}.
 */
public final class MetadataStoreMapping
{

  // ----------------------------------------------------------------------
  // CONSTRUCTORS
  // ----------------------------------------------------------------------
  /**
   * Creates a new <code>MetadataStoreMapping</code> instance.
   * 
   * @param namePattern namespace pattern to be mapped onto the metadata store
   * @param readMDS metadata store from which documents are read, 
   *         may be null
   * @param writeMDS metadata store to which documents are saved, 
   *         may be null
   */
  public
  MetadataStoreMapping(String namePattern,
                       MetadataStore readMDS,
                       MetadataStore writeMDS)
  {
    // Either store may be null, and InternalPManager skips a null store when collecting read or
    // write stores. The pattern is stored as given.
    mNamePattern = namePattern;
    mWriteStore  = writeMDS;
    mReadStore   = readMDS;
  }

  // ----------------------------------------------------------------------
  // ACCESSORS
  // ----------------------------------------------------------------------
  public String getNamePattern()
  {
    return mNamePattern;
  }

  /**
   * Null when this mapping has no read store.
   */
  public MetadataStore getReadStore()
  {
    return mReadStore;
  }

  /**
   * Returns the metadata store used for write operations
   * 
   * @return returns the metadata store
   */
  public MetadataStore getWriteStore()
  {
    // Null when this mapping has no write store.
    return mWriteStore;
  }


  // ----------------------------------------------------------------------
  // INSTANCE VARIABLES
  // ----------------------------------------------------------------------

  private String           mNamePattern;

  private MetadataStore       mWriteStore;

  private MetadataStore       mReadStore;

}

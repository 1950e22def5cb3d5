package oracle.mds.internal.persistence.file;

import oracle.mds.internal.persistence.MetadataStoreQuery;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.MetadataStoreConnection;

/**
 * A query over the documents of a class path metadata store: the file
 * query, searching the class path entries.
 */
public class ClassPathMetadataStoreQuery extends FileMetadataStoreQuery
{
  /**
   * Creates a query over a class path store.
   * @param store the store to search
   * @param storeConnection the connection to the store
   * @return the query
   */
  public static MetadataStoreQuery create(MetadataStore store,
                                          ClassPathMetadataStoreConnection storeConnection)
  {
    return new ClassPathMetadataStoreQuery(store, storeConnection);
  }

  protected ClassPathMetadataStoreQuery(MetadataStore store,
                                        MetadataStoreConnection storeConnection)
  {
    super(store, storeConnection,
          new ClassPathSearchStrategy(store, storeConnection));
  }
}

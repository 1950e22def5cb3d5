/*
 * File store's part of a SearchStrategy. It reads the connection's raw metadata path, passes it to
 * the inherited six-argument findMatchingFiles scan, and answers file-existence checks by asking
 * the connection.
 */
package oracle.mds.internal.persistence.file;

import java.util.Set;

import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.MetadataStoreConnection;

@SuppressWarnings({"unchecked", "unused", "rawtypes"})
class FileSearchStrategy extends SearchStrategy
{
  private MetadataStore mStore;
  private MetadataStoreConnection mStoreConnection;
  private QueryStrategy mQueryStrategy;

  FileSearchStrategy(MetadataStore store,
                     MetadataStoreConnection storeConnection)
  {
    super();
    mStore = store;
    mStoreConnection = storeConnection;
  }

  // Both public entry points cast the connection to FileMetadataStoreConnection, so this strategy
  // works only with that connection type.
  protected void findMatchingFiles(Set matchedFileSet,
                                   String namespaceName,
                                   String namespaceValue,
                                   boolean qNameOnly)
  {
    {
      findMatchingFiles(matchedFileSet,
                    ((FileMetadataStoreConnection)
                     mStoreConnection).getMetadataPath(),
                    namespaceName, namespaceValue,
                    qNameOnly);
    }
  }

  boolean isFile(String documentName)
  {
    return ((FileMetadataStoreConnection)
            mStoreConnection).isFile(documentName);
  }

  // Always passes true as the last argument of the inherited overload.
  private void findMatchingFiles(Set matchedFileSet, String mrdPath,
                                 String namespaceName,
                                 String namespaceValue, boolean qNameOnly)
  {
    findMatchingFiles(matchedFileSet, mrdPath, namespaceName, namespaceValue,
                      qNameOnly, true);
  }
}

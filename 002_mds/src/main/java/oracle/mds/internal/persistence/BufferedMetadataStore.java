/*
 * Wraps another metadata store so that each connection request yields a new BufferedMSConnection
 * bound to this wrapper, which puts the shared document cache in front of its operations.
 */
package oracle.mds.internal.persistence;

import oracle.mds.persistence.DelegatingMetadataStore;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.MetadataStoreConnection;

public class BufferedMetadataStore 
  extends DelegatingMetadataStore
{
  public BufferedMetadataStore(MetadataStore store)
  {
    super(store);
  }
 
  public MetadataStoreConnection getConnection()
    throws MDSIOException
  {
    return new BufferedMSConnection(this);
  }
}

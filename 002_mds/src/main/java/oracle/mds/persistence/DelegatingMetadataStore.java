package oracle.mds.persistence;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.mds.core.DocumentName;
import oracle.mds.internal.persistence.DelegatingPDocument;

/**
 * A metadata store that hands its work on to another store, the delegatee.
 * Its connections are {@link DelegatingMetadataStoreConnection}s and its
 * documents wrap the delegatee's documents.
 */
public class DelegatingMetadataStore extends MetadataStore
{
  private final MetadataStore mDelegatee;

  /**
   * Creates a store delegating to the given store.
   * @param delegatee the store to delegate to
   */
  public DelegatingMetadataStore(MetadataStore delegatee)
  {
    super(delegatee.isWritable());
    mDelegatee = delegatee;
  }

  /**
   * Returns the store this store delegates to.
   * @return the delegatee
   */
  public MetadataStore getDelegatee()
  {
    return mDelegatee;
  }

  public MetadataStoreConnection getConnection() throws MDSIOException
  {
    return new DelegatingMetadataStoreConnection(this);
  }

  protected URL getURL(PDocument document) throws MalformedURLException
  {
    if (document instanceof DelegatingPDocument)
    {
      document = ((DelegatingPDocument)document).getDelegatee();
    }
    return mDelegatee.getURL(document);
  }

  protected DocumentName getDocumentName(URL url)
  {
    return mDelegatee.getDocumentName(url);
  }

  /**
   * Two delegating stores of the same class are equal when their
   * delegatees are.
   */
  public boolean equals(Object o)
  {
    if (o == this)
    {
      return true;
    }
    if (o == null || o.getClass() != getClass())
    {
      return false;
    }
    return mDelegatee.equals(((DelegatingMetadataStore)o).mDelegatee);
  }

  public int hashCode()
  {
    return mDelegatee.hashCode();
  }

  public String toString()
  {
    return mDelegatee.toString();
  }
}

/*
 * Wraps a store connection with a document cache that every connection shares, keyed first by the
 * connection's metadata store and then by document name. Reads go through the cache and also
 * record documents found to be absent. Creates, saves and deletes only note their outcome in
 * per-connection add and remove lists. A successful commit applies those lists to the shared cache
 * after the delegated commit, while a failed commit or a rollback discards them.
 */
package oracle.mds.internal.persistence;

import EDU.oswego.cs.dl.util.concurrent.CopyOnWriteArrayList;

import java.util.ArrayList;
import java.util.List;

import oracle.mds.core.DocumentName;
import oracle.mds.internal.cache.SimpleCache;
import oracle.mds.internal.persistence.db.DBPDocument;
import oracle.mds.persistence.DelegatingMetadataStoreConnection;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.PContext;
import oracle.mds.persistence.PDocument;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class BufferedMSConnection 
  extends DelegatingMetadataStoreConnection
{
  /**
   * Names to evict from the shared cache at commit; created lazily and null while nothing is
   * pending.
   */
  private List mRemoveList;
  /**
   * PDocuments returned by creates and saves on this connection, written into the shared cache at
   * commit.
   */
  private List mAddList;

  public BufferedMSConnection(BufferedMetadataStore bms)
  {
    super(bms);
  }

  public PDocument createDocument(PContext pcontext,
                                  DocumentName documentName,
                                  Document document)
    throws MDSIOException
  {
    PDocument pd = null;

    try
    {
      pd = super.createDocument(pcontext, documentName, document);
    }
    finally
    {
      // Runs even when the create throws; pd then stays null, so the name is queued for eviction
      // and any cached entry for it is dropped at commit.
      updateState(pd, documentName);
    }

    return pd;
  }

  public PDocument createDocument(PContext pcontext,
                                  DocumentName documentName,
                                  InputSource inputsource)
    throws MDSIOException
  {
    PDocument pd = null;

    try
    {
      pd = super.createDocument(pcontext, documentName, inputsource);
    }
    finally
    {
      updateState(pd, documentName);
    }

    return pd;
  }

  public PDocument getDocument(PContext pd, DocumentName documentName)
  {
    // A hit returns without asking the delegated connection; a hit on the marker means an earlier
    // lookup found no document.
    Object ipd = get(documentName);

    if (ipd == null)
    {
      ipd = super.getDocument(pd, documentName);

      // a missing document is cached as a marker object
      Object cached = ipd;

      if (cached == null)
      {
        cached = NULL_PDOCUMENT;
      }

      // Reads are cached at once, unlike writes, which wait for commit.
      put(documentName, cached);
    }
    else if (ipd == NULL_PDOCUMENT)
    {
      // Turns the absence marker back into the null that callers expect.
      ipd = null;
    }

    return (PDocument)ipd;
  }

  protected void commit()
    throws MDSIOException
  {
    try
    {
      super.commit();
    }
    catch (MDSIOException ex)
    {
      // The lists are dropped before the finally block runs, so updateCache finds both null and
      // leaves the shared cache unchanged before the exception is rethrown.
      mAddList = null;
      mRemoveList = null;

      throw ex;
    }
    finally
    {
      // After a successful commit the buffered adds and removes reach the shared cache, and
      // clearing the lists starts the next transaction empty.
      updateCache();
      mAddList = null;
      mRemoveList = null;
    }
  }

  protected void deleteDocument(PDocument pd)
    throws MDSIOException
  {
    try
    {
      super.deleteDocument(pd);
    }
    finally
    {
      // Queued in finally, so the name is evicted at commit even if the delegated delete threw.
      if (mRemoveList == null)
      {
        mRemoveList = new ArrayList(5);
      }

      mRemoveList.add(pd.getDocumentName());
    }
  }

  protected InputSource readDocument(PDocument pd)
    throws MDSIOException
  {
    return (super.readDocument(pd));
  }

  protected void rollback()
    throws MDSIOException
  {
    try
    {
      super.rollback();
    }
    finally
    {
      // Rolled-back creates, saves and deletes are dropped here and never reach the shared cache.
      mRemoveList = null;
      mAddList = null;
    }
  }

  protected PDocument saveDocument(PContext pc,
                                 PDocument pd,
                                 Document document)
    throws MDSIOException
  {
    PDocument ppd = null;

    try
    {
      ppd = super.saveDocument(pc, pd, document);
    }
    finally
    {
      updateState(ppd, pd.getDocumentName());
    }

    return ppd;
  }

  protected PDocument saveDocument(PContext pc,
                                   PDocument pd,
                                   InputSource inputsource)
    throws MDSIOException
  {
    PDocument ppd = null;

    try
    {
      ppd = super.saveDocument(pc, pd, inputsource);
    }
    finally
    {
      updateState(ppd, pd.getDocumentName());
    }

    return ppd;
  }

  private Object get(DocumentName dn)
  {
    Object result = null;
    MetadataStore store = getMetadataStore();

    // Scans from the most recently added cache and uses the first whose store equals this
    // connection's store; null when no cache exists for that store.
    for (int count = sCaches.size(); count > 0; --count)
    {
      final PDCache pdc = (PDCache)sCaches.get(count - 1);

      if (store.equals(pdc.getAssociatedStore()))
      {
        result = pdc.get(dn);
        break;
      }
    }

    return result;
  }

  private void put(DocumentName dn, Object pd)
  {
    if (pd instanceof DBPDocument)
    {
      System.out.println("xxx");
    }

    MetadataStore store = getMetadataStore();

    for (int count = sCaches.size(); count > 0; --count)
    {
      final PDCache pdc = (PDCache)sCaches.get(count - 1);

      if (store.equals(pdc.getAssociatedStore()))
      {
        pdc.put(dn, pd);
        return;
      }
    }

    // No cache exists for this store yet, so one is created with initial capacity 32 and appended
    // to the list shared by all connections.
    PDCache pdCache = new PDCache(CACHE_INITIAL_SIZE, store);

    pdCache.put(dn, pd);
    sCaches.add(pdCache);
  }

  private void remove(DocumentName dn)
  {
    MetadataStore store = getMetadataStore();

    for (int count = sCaches.size(); count > 0; --count)
    {
      final PDCache pdc = (PDCache)sCaches.get(count - 1);

      if (store.equals(pdc.getAssociatedStore()))
      {
        pdc.remove(dn);
        return;
      }
    }
  }

  private void updateCache()
  {
    // Adds are applied before removes, so a document saved and then deleted in the same
    // transaction ends up evicted, not cached.
    if (mAddList != null)
    {
      PDocument pd;
      int numPDs = mAddList.size();

      for (int currentPD = 0; currentPD < numPDs; currentPD++)
      {
        pd = (PDocument)mAddList.get(currentPD);
        put(pd.getDocumentName(), pd);
      }
    }

    if (mRemoveList != null)
    {
      int numPNs = mRemoveList.size();

      for (int currentPN = 0; currentPN < numPNs; currentPN++)
      {
        remove((DocumentName)mRemoveList.get(currentPN));
      }
    }
  }

  /**
   * A null pd comes from a create or save that returned nothing or threw; its name is queued for
   * eviction instead of a document being cached.
   */
  private void updateState(PDocument pd, DocumentName dn)
  {
    if (pd == null)
    {
      if (mRemoveList == null)
      {
        mRemoveList = new ArrayList(5);
      }

      mRemoveList.add(dn);
    }
    else
    {
      if (mAddList == null)
      {
        mAddList = new ArrayList(5);
      }

      mAddList.add(pd);
    }
  }

  // ----------------------------------------------------------------------
  // PDCache
  // ----------------------------------------------------------------------
  private class PDCache
    extends SimpleCache
  {
    public PDCache(int initialCapacity, MetadataStore associatedStore)
    {
      super(initialCapacity);
      mStore = associatedStore;
    }

    public MetadataStore getAssociatedStore()
    {
      return (mStore);
    }

    /**
     * At 2000 or more entries any removal empties the whole cache; for example, removing one name
     * from 2000 entries clears all 2000, while at 1999 only that name goes.
     */
    public void remove(Object key)
    {
      if (size() >= PURGE_THRESHOLD)
      {
        clear();
      }
      else
      {
        super.remove(key);
      }
    }

    private MetadataStore      mStore;

    private static final int PURGE_THRESHOLD = 2000;
  }

  private static final int CACHE_INITIAL_SIZE = 32;
  /**
   * Static, so all connections of this class share one list of per-store caches.
   */
  private static List      sCaches = new CopyOnWriteArrayList();

  /**
   * Compared by identity to tell a document known to be absent from a name not yet cached, where
   * get returns null.
   */
  private static final Object NULL_PDOCUMENT = new Object();
}

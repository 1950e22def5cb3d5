package oracle.mds.persistence;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import oracle.mds.core.DocumentName;
import oracle.mds.internal.persistence.InternalPManager;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * A <code>PTransaction</code> groups document create, save and delete
 * operations performed through a persistence manager. One connection is
 * opened per metadata store that is used, and all of these connections are
 * committed or rolled back together. This class is not thread-safe.
 */
public class PTransaction
{
	/** Initial hashtable size. */
	private static final int DEFAULT_MAP_SIZE = 1;
	
	/** 
	 * The map of connections that are being used in this transaction. The key 
	 * is the metadata store for the connection. 
	 */
	private HashMap mMetadataStores = new HashMap(DEFAULT_MAP_SIZE);
	
	/** The persistence manager that created this transaction. */
	private InternalPManager mPManager;
	
	/** 
	 * Initialize to use the specified persistence manager.
	 * @param createdBy specifies the persistence manager
	 */	
	public PTransaction( PManager createdBy )
	{
		// A PManager that is not an InternalPManager fails here with a ClassCastException, at
		// construction rather than on first use.
		mPManager = (InternalPManager)createdBy;
	}


	/**
	 * Commits this transaction. Every open connection to a back-end store is
	 * committed and closed, and the set of open connections is cleared.
	 *
	 * @throws MDSIOException a connection failed to commit.
	 ****************************************************************************/
	public void commit() throws MDSIOException
	{
		// A commit or close that throws ends this loop before clear(). The map then still holds
		// every connection of this transaction, including the ones already committed and closed.
		Collection connections = mMetadataStores.values();
		Iterator iterator = connections.iterator();
		
		while (iterator.hasNext())
		{						
			MetadataStoreConnection connectPerStore = (MetadataStoreConnection)iterator.next();
			connectPerStore.commit();
			// Each connection is closed right after its own commit, so commits are not deferred
			// until all stores have committed.
			connectPerStore.close();
		}
		
		// Clearing lets this transaction be used again, and the next operation opens fresh
		// connections through getConnection.
		mMetadataStores.clear();
	}
	
	
	/**
	 * Creates the specified document using the content from the
	 * <code>inputSource</code>. The document is created through a connection
	 * to the write store that the persistence manager resolves for
	 * <code>name</code>.
	 *
	 * @param context the context to use to create the document
	 * @param name the name of the document to create
	 * @param inputSource a stream of input providing the content of the new
	 *   document
	 * @return the created document
	 * @throws MDSIOException there is no write store for the name, the write
	 *   store is read only, or a persistence failure occurred at the back-end
	 *   store.
	 ****************************************************************************/
	public PDocument createDocument( PContext context,
	                                 DocumentName name,
	                                 InputSource inputSource )
					 throws MDSIOException
	{
		// The write store is resolved per document name, so one transaction can span several
		// stores, each with its own connection.
		MetadataStore writeStore = mPManager.getWriteStore( name );
		
		if (writeStore == null)
		{
			throw new MDSIOException( "PM_SAVE_NO_WRITE_STORE",  // NOI18N
			                  name, null );
        }

        // Both checks run before getConnection, so a rejected request never opens or registers a
        // connection.
        if (!writeStore.isWritable())
        {
			throw new MDSIOException( "PM_CREATE_FAILED_READONLY_STORE", // NOI18N
        	                  name, writeStore.toString() ); 
        }

		// Get the connection for this metadatastore
		MetadataStoreConnection connectPerStore = getConnection( writeStore );
		
		// Ask for the create
		return connectPerStore.createDocument( context, name, inputSource );
	}
	
	
 	/**
 	 * Creates the specified document from the given DOM document. The document
 	 * is created through a connection to the write store that the persistence
 	 * manager resolves for <code>name</code>.
     *  
 	 * @param context the context to use to create the document
 	 * @param name the name of the document to create
 	 * @param document the document to be persisted
 	 * @return the created document
 	 * @throws MDSIOException there is no write store for the name, the write
 	 *   store is read only, or a persistence failure occurred at the back-end
 	 *   store.
 	 ****************************************************************************/
 	public PDocument createDocument( PContext context,
 	                                 DocumentName name,
 	                                 Document document )
 					 throws MDSIOException
 	{
 		// Same resolution and checks as the InputSource overload; only the content source differs.
 		MetadataStore writeStore = mPManager.getWriteStore( name );
 		
 		if (writeStore == null)
 		{
 			throw new MDSIOException( "PM_SAVE_NO_WRITE_STORE",  // NOI18N
 			                  name, null );
         }

         if (!writeStore.isWritable())
         {
 			throw new MDSIOException( "PM_CREATE_FAILED_READONLY_STORE", // NOI18N
         	                  name, writeStore.toString() ); 
         }

 		// Get the connection for this metadatastore
 		MetadataStoreConnection connectPerStore = getConnection( writeStore );
 		
 		// Ask for the create
 		return connectPerStore.createDocument( context, name, document );
 	}
 	
 	
 	/**
 	 * Deletes the specified document from the repository. The write store
 	 * resolved for the document's name must exist, be writable and be the
 	 * store the document belongs to.
 	 *
 	 * @param document the document to delete
 	 * @throws MDSIOException there is no write store for the document, the
 	 *   write store is read only, the document's store does not match the 
 	 *   write store, or a persistence back-end failure occurred.
 	 ****************************************************************************/
 	public void deleteDocument( PDocument document )
 				throws MDSIOException
 	{
 		// Unlike createDocument and saveDocument, the store that actually holds the document is
 		// also checked below.
 		MetadataStore writeStore = mPManager.getWriteStore( document.getDocumentName() );
 		
 		if (writeStore == null)
		{
			throw new MDSIOException( "PM_DEL_NO_WRITE_STORE",  // NOI18N
			                  document.getDocumentName(), null );
        }

        if (!writeStore.isWritable())
        {
		    throw new MDSIOException( "PM_DEL_FAILED_READONLY_STORE",  // NOI18N
                          document.getDocumentName(),
                          writeStore.toString() );
        }

		// The store the document was loaded from must equal the write store for its name. For
		// DBMetadataStore, equality means the same database context and the exact same class.
		if (!writeStore.equals( document.getMetadataStore() ))
		{
		    throw new MDSIOException( "PM_DEL_PARENT_WRITESTORE_CONFL",  // NOI18N
                          document.getDocumentName() );
		}

		// Get the connection for this metadatastore
		MetadataStoreConnection connectPerStore = getConnection( writeStore );
		
		// Ask for the delete
		connectPerStore.deleteDocument( document );
 	}
	

	/**
	 * Rolls back this transaction. Every open connection to a back-end store
	 * is rolled back and closed, and the set of open connections is cleared.
	 *
	 * @throws MDSIOException the rollback of a connection failed. The back-end
	 *   stores might be in an indeterminate state.
	 ****************************************************************************/
	public void rollback() throws MDSIOException
	{
		// Only one failure is reported. A later failing rollback replaces the exception kept from
		// an earlier one.
		MDSIOException ret_exc = null;
		
		Collection connections = mMetadataStores.values();
		Iterator iterator = connections.iterator();
		
		while (iterator.hasNext())
		{
			MetadataStoreConnection connectPerStore = (MetadataStoreConnection)iterator.next();
			// The catch lets the loop go on, so every connection is rolled back and closed even
			// after an earlier rollback fails.
			try
			{
				connectPerStore.rollback();
			}
			catch(MDSIOException mioe)
			{
				ret_exc = new MDSIOException( mioe );				
			}
			finally
			{
				// The connection is closed whether or not its rollback succeeded.
				connectPerStore.close();
			}
		}
		// The map is cleared before any rethrow, so a failed rollback leaves no closed connections
		// registered here.
		mMetadataStores.clear();
		
		// If an exception was thrown in the loop then rethrow it here.
		if (ret_exc != null)
		{
			throw ret_exc;
		}
	}

	
	/**
	 * Saves the specified document using the content from the given input
	 * source and returns the resulting document. The document is saved through
	 * a connection to the write store that the persistence manager resolves for
	 * the document's name.
	 *
	 * @param context the context to use for the save
	 * @param document the document to save
	 * @param inputSource a stream of input providing the content of the
	 *   document
	 * @return the saved document
	 * @throws MDSIOException there is no write store for the document, the
	 *   write store is read only, or a persistence failure occurred at the
	 *   back-end store.
	 ****************************************************************************/
	public PDocument saveDocument( PContext context,
		       					   PDocument document,
			                       InputSource inputSource )
					   throws MDSIOException
	{
		// The document's own store is not compared with the write store here, unlike in
		// deleteDocument.
		MetadataStore writeStore = mPManager.getWriteStore( document.getDocumentName() );

		if (writeStore == null)
		{
			throw new MDSIOException( "PM_SAVE_NO_WRITE_STORE",  // NOI18N
			                  document.getDocumentName(), null );
        }

        if (!writeStore.isWritable())
        {
			throw new MDSIOException( "PM_SAVE_FAILED_READONLY_STORE", // NOI18N
        	                  document.getDocumentName(),
        	                  writeStore.toString() ); 
        }

		MetadataStoreConnection connectPerStore = getConnection( writeStore );
		
		return connectPerStore.saveDocument( context, document, inputSource );
	}


	/**
	 * Saves the specified document using the content of the given DOM document
	 * and returns the resulting document. The document is saved through a
	 * connection to the write store that the persistence manager resolves for
	 * the document's name.
	 *
	 * @param context the context to use for the save
	 * @param document the document to save
	 * @param xmlDocument the DOM document providing the content to save
	 * @return the saved document
	 * @throws MDSIOException there is no write store for the document, the
	 *   write store is read only, or a persistence failure occurred at the
	 *   back-end store.
	 ****************************************************************************/
	public PDocument saveDocument( PContext context,
       					           PDocument document,
                                   Document xmlDocument )
                       throws MDSIOException
    {
        MetadataStore writeStore = mPManager.getWriteStore( document.getDocumentName() );

	    if (writeStore == null)
	    {
	        throw new MDSIOException( "PM_SAVE_NO_WRITE_STORE",  // NOI18N
	                          document.getDocumentName(), null );
    	}
		
	    if (!writeStore.isWritable())
    	{
			throw new MDSIOException( "PM_SAVE_FAILED_READONLY_STORE", // NOI18N
        	                  document.getDocumentName(),
        	                  writeStore.toString() ); 
       	}

	    MetadataStoreConnection connectPerStore = getConnection( writeStore );
		
	    return connectPerStore.saveDocument( context, document, xmlDocument );
	}
	
	
	
	// Private methods
	
	/**
	 * Retrieves a metadatastore connection from the hashmap that stores all the
	 * connections being used in this transaction, opening and storing a new
	 * one if the store has none yet.
	 */
	private MetadataStoreConnection getConnection( MetadataStore store ) throws MDSIOException
	{
		// The lookup relies on MetadataStore equals and hashCode. Two distinct but equal
		// DBMetadataStore instances therefore share one connection in a transaction.
		MetadataStoreConnection connectPerStore = (MetadataStoreConnection)mMetadataStores.get( store );
		
		if(connectPerStore == null)
		{
			// File and class path stores hand back their single cached connection, so commit and
			// close act on that shared object.
			connectPerStore = store.getConnection();
			mMetadataStores.put( store, connectPerStore );
		}
		return connectPerStore;
	}
	
}

package oracle.mds.internal.persistence;

import java.util.List;
import java.util.Vector;

import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.MetadataStoreConnection;
import oracle.mds.query.Condition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.QueryIterator;

/**
 * Query implementation for the MetadataStores. This class implements the QueryIterator interface and has
 * methods that are common across all MetadataStore query implementations.
 * All MetadataStore implementations are expected to provide an implementation for this abstract class.
 */
public abstract class MetadataStoreQuery implements QueryIterator {
    /**
     * Set on every createQuery(Condition, ...) call, even when the condition is rejected or the
     * search is a document search.
     */
    private List mAttributes;
    /**
     * Buffer of fetched rows; it starts empty so the first hasNext or next triggers a fetch. Each
     * fetch replaces it, so fetch must return a list that supports remove(0).
     */
    private List mResult = new Vector();
    private MetadataStore mStore;
    private MetadataStoreConnection mStoreConnection;
  
    /**
     * Constructor.
     * @param store the MetadataStore
     * @param storeConnection the connection to the MetadataStore
     */
    protected MetadataStoreQuery(MetadataStore store, MetadataStoreConnection storeConnection) {
        mStore = store;
        mStoreConnection = storeConnection;
    }
    /**
     * Creates a query based on the parameters passed. Also executes the query.
     * @param condition the condition for the query
     * @param docSearch true if the query is to be based on document conditions
     * @param orderByAttributes a List of attributes based on which the result is to be ordered
     * @param retrievedAttributes a List of attributes to be retrieved with the query
     * @return flag indicating success of the method call
     */
    public final boolean createQuery(Condition condition, boolean docSearch, List orderByAttributes, List retrievedAttributes) {
        boolean created = false;
        // Runs before processCondition, so the condition is processed with the search context
        // already set.
        setDocumentSearch(docSearch);
        mAttributes = retrievedAttributes;
        if(processCondition(condition)) {
            // A document search ignores retrieved and order-by attributes, though they stay
            // readable through getAttributes.
            if(!docSearch) {
                if(retrievedAttributes != null) {
                    processRetrievedAttributes(retrievedAttributes);
                }
                if(orderByAttributes != null) {
                    processOrderByAttributes(orderByAttributes);
                }
            }
            // Runs only when processCondition accepts the condition; a false return means nothing
            // was executed.
            execute();
            created = true;
        }
        return created;       
    }
    /**
     * Create a query based on document name.
     * @param condition the name condition to be used in the query
     * @return flag indicating success of the method call
     */
    public boolean createQuery(NameCondition condition) {
        boolean created = false;
        setDocumentSearch(true);
        // A false result means the name condition did not apply to this store, and the query is
        // left unexecuted.
        if(processPackage(condition)) {    
            execute();
            created = true;
        }
        return created;        
    }
    /**
     * Closes the query.
     */
    public abstract void close();
    /**
     * Fetch the results of the query.
     * @param numRows How many rows to fetch from the DB
     * @return Collection of query results
     */
    public abstract List fetch(int numRows);
    /**
     * Returns a List of Strings that are the names of the attributes to be included in the result.
     * @return List of Strings that are the names of the attributes to be included in the result
     */
    public List getAttributes() {
        return mAttributes;
    }
    /**
     * Returns the MetadataStore.
     * @return the MetadataStore
     */
    public MetadataStore getMetadataStore() {
        return mStore;
    }
	/**
	 * Returns the connection to the MetadataStore.
	 * @return the connection to the MetadataStore
	 */
	public MetadataStoreConnection getStoreConnection() {
	    return mStoreConnection;
	}
    /**
     * The hasNext() method is used to determine if the Iterator has
     * more elements.
     * @return True if there are more elements in the iterator.
     */
    public boolean hasNext() {
        boolean more = false;
        // Refill only when the buffer is drained, up to 50 rows at a time. An empty batch after a
        // refill means the results are exhausted, so the query is closed. Repeated hasNext calls
        // at the end close it again, so close must tolerate repeated calls.
        if(mResult.size() == 0) {
            mResult = fetch(50);
        }
        if(mResult.size() == 0) {
            close(); 
        }
        else {
            more = true;
        }
        return more;
    }
    /**
     * The next() method returns the next element in the iteration.
     * If the element is a PDoc then the name of the PDoc will be returned.
     * If the element is a PValue then the value will be returned.
     * Even operations are PValues if read properties has been called with
     * a List of attributes for the QueryIterator.
     * @return Next element in iteration.
     */
    public Object next() {
        // Callers should check hasNext first. With no rows left the query is closed, and remove(0)
        // on the empty list throws.
        if(mResult.size() == 0) {
            mResult = fetch(50);
        }
        if(mResult.size() == 0) {
            close();
        }
        return mResult.remove(0);    
    }
    /**
     * The remove() method is not supported.
     */
    public void remove() {
        throw new MDSRuntimeException("QAPI_UNSUPPORTED_OP", null);
    }
    /**
     * Indicates if a Condition applies to this MetadataStore.
     * @param condition the Condition
     * @return true if the Condition applies to this MetadataStore
     */
    protected boolean conditionApplies(Condition condition) {
        boolean applies = false;
        // A null store list means the condition applies to every store.
        if(condition.getStoreList() == null) {
            applies = true;
        }
        else if(condition.getStoreList().contains(mStore)){
            applies = true;
        }
        return applies;	
    }
    /**
     * Executes the processed condition.
     */
    protected abstract void execute();
   
	/**
	 * Implements finalize.
	 */
	protected void finalize() throws Throwable {
        // close may already have run from hasNext or next, so this is at least a second call.
        this.close();
        mStoreConnection = null;
	}
	/**
	 * Returns the MetadataStore.
	 * @return the MetadataStore
	 */
	protected MetadataStore getStore() {
	    return mStore;
	}
    /**
     * Processes the Condition that is to be used for a QAPI query against the MetadataStore.
     * @param condition the Condition
     * @return flag indicating success of the method call
     */
    protected abstract boolean processCondition(Condition condition);
    /**
     * Processes the order by attributes for the query.
     * @param orderByAttributes a List of attributes based on which the result is to be ordered
     */
    protected abstract void processOrderByAttributes(List orderByAttributes);
    /**
     * Processes the NameCondition.
     * @param condition the NameCondition
     * @return flag indicating if the name attribute applied to this MetadataStore
     */
    protected abstract boolean processPackage(NameCondition condition);
    /**
     * Processes the attributes to be retrieved with the query.
     * @param retrievedAttributes a List of attributes to be retrieved with the query
     */
    protected abstract void processRetrievedAttributes(List retrievedAttributes);
    /**
     * Sets the search context of the query.
     * @param docSearch true if attributes are to be querried in document 
     * context as well
     */
    protected abstract void setDocumentSearch(boolean docSearch);
}

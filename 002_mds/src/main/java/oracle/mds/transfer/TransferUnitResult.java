package oracle.mds.transfer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.mds.core.DocumentName;
import oracle.mds.exception.MDSExceptionList;
import oracle.mds.persistence.MDSIOException;

/**
 * Result object for reporting the result of transferring of the associated
 * TransferUnit object.
 * 
 * <p>Instances of this type are not thread-safe.</p>
 */
public final class TransferUnitResult 
{
    // Members
    private List mTransferOptionExceptionList;
    /**
     * All three lists stay null until their first entry. In that state the getters return null,
     * not an empty list.
     */
    private List mExceptionList;
    private TransferUnit mTransferUnit;
    private List mSucceededList;

    /**
     * Returns the TransferUnit object associated with this result.
     * 
     * @return the TransferUnit object associated with this result
     */
    public TransferUnit getTransferUnit()
    {
        return mTransferUnit;
    }

    /**
     * Returns the exception list encountered while processing the associated
     * TransferUnit. Returns null, if no exception was encountered.
     * 
     * @return the exception list encountered while processing the associated
     * TransferUnit.
     */
    public MDSExceptionList getExceptionList()
    {
           // A new MDSExceptionList is built on every call.
           if (mExceptionList != null)
           {
               return new MDSExceptionList(mExceptionList);
           }
           else
           {
               return null;
           }
    }
    
    /**
     * Returns a list of succeeded documents as the result of
     * processing of the associated TransferUnit.
     * Returns null, if no document was recorded as succeeded.
     * <p> The returned result is an unmodifiable view.
     * 
     * @return list of succeeded document names; null if no document was 
     * recorded as succeeded.
     */
    public List getSucceededList()
    {
        if (mSucceededList != null)
        {
            // The view follows the live list, so documents added later appear in views already
            // handed out. After clear() this returns an empty list instead of null.
            return Collections.unmodifiableList(mSucceededList);
        }
        else
        {
            return null;
        }
    }
            
    /**
     * Returns the exception list encountered while processing TransferOption associated
     * with the TransferUnit. Returns null, if no exception was encountered.
     * 
     * @return the exception list encountered while processing TransferOption.
     */
    public MDSExceptionList getTransferOptionExceptionList()
    {
        if (mTransferOptionExceptionList != null)
        {
            return new MDSExceptionList(mTransferOptionExceptionList);
        }
        else
        {
            return null;
        }
    }
            
	//--------------------------------------------------------------------------
	// Package protected methods
	//--------------------------------------------------------------------------
    TransferUnitResult(TransferUnit tUnit)
    {
        // The unit is stored as given; null is not rejected here.
        mTransferUnit = tUnit;
    }
            
	/**
     * Adds an exception to this TransferUnitResult object.
     * 
     * @param mdsExp MDS exception.
     */
    void addException(MDSIOException mdsExp)
    {
        if (mExceptionList == null)
        {
            // Small initial capacity; few entries are expected.
            mExceptionList = new ArrayList(2);    
        }
        mExceptionList.add(mdsExp);
    }

            
    /**
     * Adds a succesfully processed document name. 
     * 
     * @param docName document name.
     */
    void addSucceededDoc(DocumentName docName)
    {
        if (mSucceededList == null)
        {
            // Small initial capacity; few entries are expected.
            mSucceededList = new ArrayList(2);    
        }
        mSucceededList.add(docName);
    }
            
    /**
     * Adds the list of entries each of which contains the exception 
     * related to the TransferOption associated with the current TransferUnit 
     * being processed.
     * 
     * @param transferOptionExceptions Transfer Option exceptions; must not be null.
     * @exception NullPointerException if transferOptionExceptions is null.
     */
    void addAllTransferOptionExceptions(
    		final List transferOptionExceptions )
    {
        if (mTransferOptionExceptionList == null)
        {
            // A null argument throws NullPointerException here.
            mTransferOptionExceptionList = new ArrayList(transferOptionExceptions.size());    
        }
        else
        {
            // Just to reduce over-growth
            ((ArrayList)mTransferOptionExceptionList).
                ensureCapacity(mTransferOptionExceptionList.size() + 
                    					transferOptionExceptions.size());
        }
        mTransferOptionExceptionList.addAll(transferOptionExceptions);
    }

    /**
     * Clears the list of succeeded documents; the exception lists
     * are kept.
     */
    void clear()
    {
        // The exception lists are left untouched. Once the succeeded list exists, it is emptied
        // rather than set back to null.
        if (mSucceededList != null)
        {
            mSucceededList.clear();    
        }
    }
    
}

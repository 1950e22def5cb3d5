package oracle.mds.transfer;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Listing of a collection of transfer options to be executed when 
 * transferring documents.
 * <p> Instances of this type are not thread-safe.</p>
 */
public final class TransferOptions 
{
	//--------------------------------------------------------------------------
    // Members
	//--------------------------------------------------------------------------
    private List mTransferOptions;
    /**
     * Built once in the constructor and reused by iterator(), so callers cannot remove options
     * through it.
     */
    private List mUnmodifiableTransferOptions;

	//--------------------------------------------------------------------------
	//Constructor
	//--------------------------------------------------------------------------

  	/**
     * Constructs an TransferOptions instance containing the specified TransferOption 
     * instances.
     *
     * @param options Array of TransferOption instances.
     * @exception NullPointerException if the parameter is null
     */
    public TransferOptions(final TransferOption[] options)
    {
        if (options == null)
        {
            throw new NullPointerException();
        }

        // Arrays.asList writes through to the caller's array and has a fixed size. Later writes to
        // that array change this object's contents, its equals result and its hash code. An empty
        // array gives an empty, valid instance.
        mTransferOptions = Arrays.asList(options);        
        mUnmodifiableTransferOptions = Collections.unmodifiableList(mTransferOptions);
    }
    
	//--------------------------------------------------------------------------
    // Overriden methods java.lang.Object
	//--------------------------------------------------------------------------

    /**
     * Compares this TransferOptions with the specified TransferOptions for
     * equality. 
     * Returns true if both objects have the same contents of TransferOption
     * instances and false otherwise.
     *
     * @param otherObj TransferOptions instance to test for equality with this
     *                 TransferOptions instance.
     * @return true if the TransferOptions instances are equal.
     */
    public boolean equals(Object otherObj)
    {
        if (otherObj == this)
        {
            return true;
        }

        if (otherObj == null)
        {
            return false;
        }

        if (getClass() != otherObj.getClass())
        {
            return false;
        }

        TransferOptions other = (TransferOptions)otherObj;
        // The identity test short-circuits comparing a list with itself. Otherwise List.equals
        // compares element by element in order, so the same options in a different order are not
        // equal.
        boolean different = (mTransferOptions != other.mTransferOptions) &&
                            !mTransferOptions.equals(other.mTransferOptions);
        if (different)
        {
            return false;
        }
        
        return true;
    }

    /**
     * Returns the hash code of this TransferOptions.
     * 
     * @return the hash code of this TransferOptions.
     */
    public int hashCode()
    {
        // Uses the same list as equals, so equal instances hash alike. Element order changes the
        // value.
        return mTransferOptions.hashCode();
    }

	//--------------------------------------------------------------------------
    // Public methods
	//--------------------------------------------------------------------------

    /**
     * Returns an unmodifiable list iterator of the TransferOption objects.
     * 
     * @return an unmodifiable iterator of the TransferOption objects.
     */
    public Iterator iterator()
    {
        return mUnmodifiableTransferOptions.iterator();
    }

    /**
     * Returns the number of TransferOption objects in this transfer options.  
     * 
     * @return the number of TransferOption objects in this transfer options.
     */
    public int size()
    {
        return mTransferOptions.size();
    }
}

package oracle.mds.transfer;

import oracle.mds.core.DocumentName;
import oracle.mds.core.MOReference;

/**
 * Represents the MO reference or document name to be 
 * transferred as well as the associated transfer options.
 * 
 * <p>Instances of this type are not thread-safe.</p>
 */
public class TransferUnit 
{
    // Members
    private DocumentName mDocName;
    /**
     * Null means no options. equals and hashCode both accept null here.
     */
    private TransferOptions mTransferOptions;
    private MOReference mMOReference;
    /**
     * Only documented as meaningful for Metadata Object level units, but equals and hashCode
     * always take it into account.
     */
    private boolean mTransferTUDocument;


	//--------------------------------------------------------------------------
    // Factory
	//--------------------------------------------------------------------------

    /**
     * Creates a new TransferUnit with the specified document name and transfer
     * options.
     *
     * @param docName Document name; must not be null.
     * @param transferOptions TransferOptions, or null.
     * @param transferTUDocument true if the Metadata Object level document 
     * should be transferred if TransferUnit is for the Metadata Object level.  
     * By definition, this boolean value is ignored if a Document name 
     * level TransferUnit is created.
     * @return a TransferUnit instance
     * @exception java.lang.NullPointerException if docName is null.
     */
    public static TransferUnit create(
        DocumentName docName, 
        TransferOptions transferOptions, 
        boolean transferTUDocument)
    {        
        // A null docName throws NullPointerException from the package constructor.
        return new TransferUnit(docName, transferOptions, transferTUDocument);
    }
        
    /**
     * Creates a new TransferUnit with the specified MO reference and transfer
     * options.
     *
     * @param moReference MO reference; must not be null.
     * @param transferOptions TransferOptions, or null.
     * @param transferTUDocument true if the Metadata Object level document 
     * should be transferred.   
     * @return a TransferUnit instance
     * @exception java.lang.NullPointerException if moReference is null.
     */
    public static TransferUnit create(
        MOReference moReference, 
        TransferOptions transferOptions, 
        boolean transferTUDocument)
    {        
        // A null moReference throws NullPointerException when the constructor calls getMOName().
        return new TransferUnit(moReference, transferOptions, transferTUDocument);
    }        
        
	//--------------------------------------------------------------------------
    // Overriden methods java.lang.Object
	//--------------------------------------------------------------------------

    /**
     * Compares this TransferUnit with the specified Object for equality.
     * Returns true if the TransferUnit is equal to this TransferUnit 
     * object and false otherwise.
     * 
     * @param object Other object with which to compare.
     * @return true if the objects are the same, otherwise false.
     */
    public boolean equals(Object object)
    {            
        if (object == this)
        {
            return true;
        }

        if (object == null)
        {
            return false;
        }
        
        if (getClass() != object.getClass())
        {
            return false;
        }

        TransferUnit other = (TransferUnit)object;

        // The document name is never null because the constructor rejects it. mMOReference is not
        // compared, so a unit built from an MOReference equals a document-name unit with the same
        // name, options and flag.
        boolean different = (getDocumentName() != other.getDocumentName()) && 
                            !getDocumentName().equals(other.getDocumentName());
        if (different)
        {
            return false;
        }

        if (shouldTransferTUDocument() != other.shouldTransferTUDocument())
        {
            return false;
        }

        // Null options equal only null options. The identity test covers both sides being null,
        // and the null guard keeps equals from being called on null.
        different = (getTransferOptions() != other.getTransferOptions()) &&
                    ((getTransferOptions() == null) || 
                      !getTransferOptions().equals(other.getTransferOptions()));
        if (different)
        {
            return false;
        }
        
        return true;
    }

    /**
     * Returns the hash code for this TransferUnit object.
     * 
     * @return the hash code for this TransferUnit object.
     */
    public int hashCode()
    {
        // XOR of the name hash, the options hash (31 when options are null) and the flag (1 or 0).
        // For example, with null options and the flag set, the result is name.hashCode() ^ 31 ^ 1,
        // which equals name.hashCode() ^ 30. The same fields feed equals, so equal units hash
        // alike.
        int value = (mTransferTUDocument) ? 1 : 0;
        return (getDocumentName().hashCode() ^   
                ((getTransferOptions() == null) 
                     ? 31 
                     : getTransferOptions().hashCode())
                ^ value);
    }

	//--------------------------------------------------------------------------
    // Public methods
	//--------------------------------------------------------------------------

	/**
     * Returns MO (Metadata Object) reference for this transfer unit - if 
     * the transfer unit is for the MO level
     *
     * @return MO reference, null if the transfer source is a document name
     */
	public MOReference getMOReference()
    {
		return mMOReference;
    }

    /**
     * Returns the transfer options for this TransferUnit.
     * 
     * @return the transfer options for this TransferUnit.
     */
    public TransferOptions getTransferOptions()
    {
        return mTransferOptions;
    }
            
    /**
     * Returns true if the Metadata Object level document should be transferred 
     * if TransferUnit is for the Metadata Object level.  
     * By definition, this boolean value is ignored if a Document name level TransferUnit
     * is created.
     * 
     * @return true if the Metadata Object level document should be transferred.
     */
    public boolean shouldTransferTUDocument()
    {
        return mTransferTUDocument;
    }
            
	//--------------------------------------------------------------------------
	// Package protected constructors
	//--------------------------------------------------------------------------
    /**
     * Constructs a TransferUnit with the specified document name and transfer
     * options.
     *
     * @param docName document name; must not be null.
     * @param transferOptions TransferOptions, or null.
     * @param transferTUDocument true if the Metadata Object level document 
     *  should be transferred if TransferUnit is for the Metadata Object level.  
     * @exception NullPointerException if docName is null
     */
    TransferUnit(
        DocumentName docName, 
        TransferOptions transferOptions, 
        boolean transferTUDocument)
    {        
        // The only null check for both constructors, because the MO constructor delegates here.
        if (docName == null)
        {
            throw new NullPointerException();
        }

    	mDocName = docName;
        mTransferOptions = transferOptions;
        mTransferTUDocument = transferTUDocument;
    }

    /**
     * Constructs a TransferUnit with the specified MO reference and transfer
     * options.
     *
     * @param moReference MO reference; must not be null.
     * @param transferOptions TransferOptions, or null.
     * @param transferTUDocument true if the Metadata Object level document 
     *  should be transferred.  
     * @exception NullPointerException if moReference is null
     */
    TransferUnit(
        MOReference moReference, 
        TransferOptions transferOptions, 
        boolean transferTUDocument)
    {        
        // Delegating makes the document name the MO's name. mMOReference is assigned only
        // afterwards, so it stays null for document-name units, which is what getMOReference
        // reports.
        this(moReference.getMOName(), transferOptions, transferTUDocument);
        mMOReference = moReference;
    }
            
	//--------------------------------------------------------------------------
	// Package protected methods
	//--------------------------------------------------------------------------
    /**
     * Returns the document name for this TransferUnit.
     * 
     * @return the document name for this TransferUnit.
     */
    DocumentName getDocumentName()
    {
        // Package-private. equals, hashCode and TypeFilter read the name through this method.
        return mDocName;
    }

}

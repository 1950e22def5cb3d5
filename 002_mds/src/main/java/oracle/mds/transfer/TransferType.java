package oracle.mds.transfer;

/**
 * Defines the type of transfer operation for which the listener 
 * callback method is invoked.
 * 
 * <p> This class follows the Typesafe Enum Pattern.
 * <p>Instances of this type are not thread-safe.</p>
 */
public final class TransferType 
{
	//--------------------------------------------------------------------------
    // Static members
	//--------------------------------------------------------------------------
    /**
     * Generic transfer type
     */
    public final static TransferType TRANSFER_GENERIC = new TransferType("transfer");            
    /**
     * Delete type
     */
    public final static TransferType DELETE = new TransferType("delete");            
    /**
     * Export type
     */
    public final static TransferType EXPORT = new TransferType("export");            
    /**
     * Import type
     */
    public final static TransferType IMPORT = new TransferType("import");            
	//--------------------------------------------------------------------------
    // Members
	//--------------------------------------------------------------------------
    private String mDescription;

	//--------------------------------------------------------------------------
    // Constructor
	//--------------------------------------------------------------------------
  	/**
     * Constructs a TransferType instance of specified type.
     *
     * @param type type of this transfer operation.
     */
    private TransferType(String type)
    {
        // The constructor is private, so the four constants above are the only instances. No
        // equals is defined, so comparing with == is enough.
        mDescription = type;
    }
    
	//--------------------------------------------------------------------------
    // Overriden methods java.lang.Object
	//--------------------------------------------------------------------------

    /**
     * Returns a String that represents the value of this TransferType.
     *
     * @return a String that represents the value of this TransferType.
     */
    public String toString()
    {
        // Returns the label given at construction, for example "import" for IMPORT.
        return mDescription;
    }
}

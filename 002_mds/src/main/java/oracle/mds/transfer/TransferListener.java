package oracle.mds.transfer;

import java.util.List;
import java.util.logging.Logger;

import oracle.mds.internal.util.MDSLogger;

/**
 * <p> The metadata services framework invokes the listener operation methods
 * around the transfer operation on the specified TransferUnitList. Thus Transfer
 * Listeners implement pre processing and post processing logic on the specified 
 * TransferUnitList. A listener can also supply lists of TransferUnit objects 
 * to alter the set of transfer units to be transferred. </p>
 *   
 * <p> Instances of this type are not thread-safe.</p> 
 */
    public abstract class TransferListener
{
	//--------------------------------------------------------------------------
	// Concrete public methods
	//--------------------------------------------------------------------------

    /**
     * Returns the logger used by the metadata services framework. This can be used 
     * for logging user actions as well as generating messages for debugging.
     * 
     * @return the logger used by the metadata services framework.
     */
    protected final Logger getLogger()
    {
        // The method is final, so a subclass cannot substitute another logger; every listener logs
        // through whatever MDSLogger.getLogger() returns.
        return MDSLogger.getLogger();
    }

	//--------------------------------------------------------------------------
	// Abstract public methods
	//--------------------------------------------------------------------------
	
    /**
     * Called by the metadata services framework before the transfer operation.
     * 
     * @param context the TransferContext to be used for transferring the 
     * TransferUnits in the list
     * @param unmodifiableListOfTransferUnits the list of TransferUnit objects 
     * to be transferred
     */
    public abstract void initOperation(
        TransferContext context, 
        TransferUnitList unmodifiableListOfTransferUnits);
    
    /**
     * Called by the metadata services framework after completing the <i>initOperation</i> 
     * method.  The TransferUnitList returned is a list of TransferUnits that should 
     * not be processed. 
     * 
     * @return the list of TransferUnit objects not to be processed
     */
    public abstract TransferUnitList getTransferUnitsNotToProcess();

    /**
     * Called by the metadata services framework to obtain additional TransferUnits 
     * to be processed, such as translation documents associated with the source.
     * 
     * @return the list of additional TransferUnit objects to be processed
     */
    public abstract TransferUnitList getAdditionalTransferUnitsToProcess();

    /**
     * Called by the metadata services framework after the transfer operation.
     * 
     * @param context the TransferContext used for transferring the TransferUnits 
     * in the list
     * @param unmodifiableListOfTransferUnits the list of TransferUnit objects 
     * processed
     * @param unmodifiableResultList the list of TransferUnitResult objects 
     * returned by the TransferService
     */
    public abstract void postOperation(
        TransferContext context,
        TransferUnitList unmodifiableListOfTransferUnits, 
        List unmodifiableResultList);

    /**
     * Called when transferring the list of TransferUnit objects fails such that 
     * some of the TransferUnits may have been processed completely or partially. 
     * This method can rollback such partial changes that have already been done.
     * 
     * @param context the TransferContext to be used for transferring the TransferUnits 
     * in the list
     * @param unmodifiableListOfTransferUnits the list of TransferUnit objects processed
     * @param unmodifiableResultList the list of TransferUnitResult objects returned 
     * by the TransferService
     */
    public abstract void rollback( 
        TransferContext context, 
        TransferUnitList unmodifiableListOfTransferUnits, 
        List unmodifiableResultList);
}

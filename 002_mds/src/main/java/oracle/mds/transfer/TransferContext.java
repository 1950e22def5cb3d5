package oracle.mds.transfer;

import oracle.mds.core.MDSSession;

/**
 * Used to pass to the called methods like <i>initOperation</i>,
 * <i>postOperation</i> and <i>rollback</i> to provide contextual information.
 * Callers can get the session of the source MDS instance from where the
 * metadata objects are read and the session of the target MDS instance. It also
 * provides information such as the transfer type, initial TransferUnitList
 * object. This class doesnot contain any destructive methods.
 */
public final class TransferContext
{
  private TransferType  mTransferType;
  private TransferUnitList mInitialTransferUnitList;
  private MDSSession  mSourceMDSSession;
  private MDSSession  mTargetMDSSession;

  /**
   * Only this package creates contexts. For DELETE, both sessions are the same object.
   */
  TransferContext(TransferType transferType,
                  MDSSession sourceMDSSession,
                  MDSSession targetMDSSession,
                  TransferUnitList initialTransferUnitList)
  {
   
    mTransferType = transferType;
    mSourceMDSSession = sourceMDSSession;
    mTargetMDSSession = targetMDSSession;
    // The initial list is a read-only view of the caller's list, taken before any listener adds or
    // excludes units.
    mInitialTransferUnitList = initialTransferUnitList;
  }

  /**
   * Returns MDSSession object of the source MDSInstance.
   * @return MDSSession object from the source MDSInstance.
   */
  public MDSSession getSourceMDSSession()
  {
    return mSourceMDSSession;
  }

  /**
   * Returns MDSSession object of the target MDSInstance.
   * @return MDSSession object from the target MDSInstance.
   */
  public MDSSession getTargetMDSSession()
  {
    return mTargetMDSSession;
  }
  
  /**
   * Gets the transfer type for the transfer operation.
   *@return the value of transfer type.
   */
  public TransferType getTransferType()
  {
    return mTransferType;
  }
  
  /**
   * Gets the initial transfer unit list object.
   * @return the initial transfer unit list object.
   */
  public TransferUnitList getInitialTransferUnitList()
  {
    // This is not the list after listener additions and exclusions.
    return mInitialTransferUnitList;
  }
}

package oracle.mds.core;

import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.PManager;
import oracle.mds.persistence.PTransaction;

/**
 * Persistence transaction whose public commit always throws. Package-private overrideCommit is the
 * only path to the real commit.
 */
class NonCommittablePTransaction extends PTransaction
{
  
  NonCommittablePTransaction(PManager pManager)
  {
    super(pManager);
  }
  
  /**
   * Indicates that this tranaction cannot be committed directly.
   */
  public void commit()
  {
    throw new MDSRuntimeException("COMMIT_NOT_ALLOWED", null);
  }

  /**
   * Actual commit. This method will be called from 
   * commit method of containing MDSTransaction
   * @throws MDSIOException
   */
  void overrideCommit() throws MDSIOException
  {
    super.commit();
  }
}

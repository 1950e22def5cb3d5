package oracle.mds.core;

/**
 * Isolation level of an MDS transaction.
 */

public final class IsolationLevel 
{
  /** 
   * The semantics of this isolation level is the same as
   * transactions in the optimistic isolation mode. 
   * No locks obtained on repository resources are preserved after
   * commit.
  */
  public static final IsolationLevel READ_COMMITTED = 
    new IsolationLevel("READ_COMMITTED");
    
  /**
   * The constructor is private, so only the predefined constants exist, and identity comparison
   * between levels is reliable.
   */
  private final String mDesc;
  
  /**
   * Returns a string representation of this isolation level.
   */
  public String toString()
  {
    return mDesc;
  }
  
  private IsolationLevel(String desc)
  {
    mDesc = desc;
  }
  
}

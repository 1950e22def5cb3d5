package oracle.mds.transfer;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import oracle.mds.exception.MDSException;

/**
 * Provides information for transfer-related errors. This exception is thrown when multiple metadata 
 * objects and their associated metadata document(s) are transferred using one API call. See 
 * {@link #getErrorMessage} and {@link #getTransferUnitResultList()} to get exception details.
 * 
 */
public class TransferException extends MDSException
{
  /**
   * The TransferUnitResult objects of the operation
   */
  private Collection mTransferUnitResultList;
  
  /**
   * Gets the error message for this exception.
   * @return String object that represents the error message.
   */
  public String getErrorMessage()
  {
    Iterator transferUnitIter = mTransferUnitResultList.iterator();
    // The size is only an initial capacity. Each result appends a blank line, followed by its
    // error message when it has an exception list.
    StringBuffer message = new StringBuffer(mTransferUnitResultList.size());
    while (transferUnitIter.hasNext())
    {
      message.append("    \n");
       TransferUnitResult transResult = (TransferUnitResult)transferUnitIter.next();
       if (transResult.getExceptionList() != null)
       {
        String errorMsg = 
          transResult.getExceptionList().getErrorMessage();
         message.append(errorMsg);
       }
    }
    return (new String(message));
  }
  
  /**
   * Gets the TransferUnitResult objects of the operation
   * @return unmodifiable Collection of TransferUnitResult objects
   */
  public Collection getTransferUnitResultList()
  {
    return mTransferUnitResultList;
  }
  
  TransferException(Collection transResult)
  {
    // A read-only view, not a copy, so changes to the passed collection would show through.
    mTransferUnitResultList = Collections.unmodifiableCollection(transResult);  
  }
}

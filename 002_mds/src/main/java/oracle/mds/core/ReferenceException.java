package oracle.mds.core;

import oracle.mds.exception.MDSException;

/**
 * Base exception class for exceptions that relate to invalid references to 
 * MDS artifacts.
 */
public class ReferenceException extends MDSException {
  
  /**
   * Can be null or empty, since the EMPTY_REFERENCE checks pass the empty reference itself.
   */
  private String mReference;
  
  /**
   * Creates an instance of an <code>ReferenceException</code> exception with the 
   * specified message.
   */
  public ReferenceException(String reference, String messageKey) {
    // Every constructor ends in the cause-taking constructor, so mReference is set in one place
    // only.
    this(reference, (Throwable)null, messageKey, (Object[])null);
  }
  
  /**
   * Creates an instance of an <code>ReferenceException</code> exception with the 
   * specified message and reference.
   */
  public  ReferenceException(String reference, String messageKey, Object param0, 
                             Object param1, Object param2) {
    // Always builds a three-element array, even when some params are null. The message sees null
    // in those slots.
    this(reference, (Throwable)null, messageKey, new Object[] {param0, param1, param2});
  }  
  
  /**
   * Creates an instance of an <code>ReferenceException</code> exception with the 
   * specified message and reference.
   */
  public  ReferenceException(String reference, String messageKey, Object[] messageParams) {
    this(reference, (Throwable)null, messageKey, messageParams);
  }    

  /**
   * Creates an instance of an <code>ReferenceException</code> exception with the 
   * specified message and reference.
   */
  public  ReferenceException(String reference, Throwable cause, String messageKey, 
                             Object[] messageParams) {
    super(cause, messageKey, messageParams);
    mReference = reference;
  }
  
  /**
   * Retrieves the reference attribute for the exception instance.
   *
   * @return the reference as a string
   */
  public String getReference() {
    return mReference;
  }
}

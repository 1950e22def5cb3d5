package oracle.mds.core;

import oracle.mds.exception.MDSException;

/**
 * This exception is thrown when, on attempting to access a Document or a MetadataObject, 
 * the metadata cannot be found. 
 * 
 * <BR>Thead safety:
 * <BR>Not thread safe 
 */
public class MetadataNotFoundException
  extends MDSException
{

  private static final String   MESSAGE_KEY = "METADATA_NOT_FOUND"; 
  /**
   * User needs to specify the reference for which metadata does not exist.
   * @param mdsRef the reference for which metadata is not found in the metadata store
   */
  public MetadataNotFoundException(MDSReference mdsRef)
  {
      // The reference's text fills the METADATA_NOT_FOUND message, and there is no cause. A null
      // mdsRef throws NullPointerException here.
      super(null, MESSAGE_KEY, mdsRef.toString(), null, null );
  }
  
  /**
   * User needs to specify the reference for which metadata does not exist.
   * @param ex the underlying cause
   * @param mdsRef the reference for which metadata is not found in the metadata store
   */
  public MetadataNotFoundException(Throwable ex,MDSReference mdsRef)
  {
    // Same message as above, with ex kept as the cause.
    super(ex, MESSAGE_KEY, mdsRef.toString(), null, null );
  }
}

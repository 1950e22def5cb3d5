package oracle.mds.core;

import oracle.mds.exception.MDSException;

/**
 * This exception is thrown when metadata already exists for the MDSReference
 * being used. 
 * 
 * <BR>Thead safety:
 * <BR>Not thread safe 
 */
public class MetadataExistsException
  extends MDSException
{

  private static final String  MESSAGE_KEY = "METADATA_EXISTS"; 

  /**
   * User needs to specify the reference for which metadata exists.
   * @param mdsRef the reference for which metadata already exists in the metadata store
   */
  public MetadataExistsException(MDSReference mdsRef)
  {
      // The reference's text fills the METADATA_EXISTS message, and there is no cause. A null
      // mdsRef throws NullPointerException here.
      super(null, MESSAGE_KEY, mdsRef.toString(), null, null );
  }
  
}

package oracle.mds.core;

/**
 * Exception thrown when a type of a Metadata object or resource name is not supported.
 * <p>
 */
public class InvalidReferenceTypeException 
  extends ReferenceException 
{
  /**
   * Constructs an InvalidReferenceTypeException
   *
   * @param reference  Reference that is not well formed or contains 
   *                   invalid characters
   *
   * @param messageKey  Key for looking up message resources 
   *   message. The message is expected to contain a {0} substitution 
   *   token for the reference value.
   */
  public InvalidReferenceTypeException(String reference,
                            String messageKey)
  {
    // Delegates with no cause and no message parameters.
    this(reference, /*cause=*/null, messageKey, /*params=*/(Object[])null);
  }

  /**
   * Constructs an InvalidReferenceTypeException
   *
   * @param reference  Reference that is not well formed or contains 
   *                   invalid characters
   *
   * @param messageKey  Key for looking up message resources 
   *   message. The message is expected to contain a {0} substitution 
   *   token for the reference value.
   *
   * @param param1   Additional parameter which is substituted
   *                 for {1} in appropriate message
   *
   * @param param2   Additional parameter which is substituted
   *                 for {2} in appropriate message
   *
   * @param param3   Additional parameter which is substituted
   *                 for {3} in appropriate message
   */
  public InvalidReferenceTypeException(String reference,
                            String messageKey, 
                            Object param1, 
                            Object param2, 
                            Object param3)
  {
    // Null parameters keep their slots, so param1 to param3 always map to {1} to {3}.
    this(reference, /*cause=*/null, messageKey, new Object[]{param1, param2, param3});
  }

  
  /**
   * Constructs an InvalidReferenceTypeException
   *
   * @param reference  Reference that is not well formed or contains 
   *   invalid characters
   * @param messageKey  Key for looking up message resources 
   *   message. The message is expected to contain a {0} substitution 
   *   token for the reference value.
   *
   * @param params     Additional parameters that are substituted
   *                   for {} tokens within the referenced
   *                   message.
   */
  public InvalidReferenceTypeException(
    String reference,
    String messageKey,
    Object[] params)
  {
    // Same as the full constructor, with no cause.
    this(reference, /*cause=*/null, messageKey, params);
  }

  /**
   * Constructs an InvalidReferenceTypeException
   *
   * @param reference  Reference that is not well formed or contains 
   *   invalid characters
   * @param messageKey  Key for looking up message resources 
   *   message. The message is expected to contain a {0} substitution 
   *   token for the reference value.
   *
   * @param params     Additional parameters that are substituted
   *                   for {} tokens within the referenced
   *                   message.
   */
  public InvalidReferenceTypeException(
    String reference,
    Throwable cause,
    String messageKey,
    Object[] params)
  {
    // The reference is passed separately from params and fills {0} in the message.
    super(reference, cause, messageKey, params);
  }

}

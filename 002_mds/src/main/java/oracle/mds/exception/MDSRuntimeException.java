package oracle.mds.exception;

import java.util.ResourceBundle;

/**
 * The RuntimeException that MDS throws.
 */
public class MDSRuntimeException extends RuntimeException
{

  /**
   * The MDSException that supplies the localized message of this exception.
   */
  private MDSException mMDSException;

  /**
   * Built from a plain message, so mMDSException stays null and getLocalizedMessage returns the
   * superclass text.
   */
  public MDSRuntimeException(String msg)
  {
    super(msg);
  }

  /**
   * Creates a MDSRuntimeException with a given underlying Exception.
   * @param wrappedException the underlying Exception.
   */
  public MDSRuntimeException(Throwable wrappedException)
  {
    super(wrappedException);
    // The localized text comes from this MDSException, not from the cause's toString that
    // super(wrappedException) sets as the message.
    mMDSException = new MDSException(wrappedException);
  }

  /**
   * Creates a MDSRuntimeException with the specified MDS error message Id 
   * and parameter values for the message.
   * @param errorMsgId The message Id
   * @param parameterValues Values to be Inserted in the text in
   *         place of the parms
   */
  public MDSRuntimeException(String errorMsgId, Object[] parameterValues)
  {
    // Delegates with a null cause and a null bundle.
    this(null, errorMsgId, null, parameterValues);
  }

  /**
   * Creates a MDSRuntimeException with the specified MDS error message Id 
   * and parameter values for the message, containing a reference to the
   * underlying exception.
   * @param wrappedException  The error exception
   * @param errorMsgId The message Id
   * @param parameterValues Values to be Inserted in the text in
   *         place of the parms
   */
  public MDSRuntimeException(Throwable wrappedException,
                             String errorMsgId, Object[] parameterValues)
  {
   this(wrappedException, errorMsgId, null, parameterValues);
  }

  /**
   * Creates a MDSRuntimeException with the specified MDS error message Id, 
   * the resource bundle, and parameter values for the message, containing
   * a reference to the underlying exception.
   * @param wrappedException  The error exception
   * @param errorMsgId The message Id
   * @param resourceBundle The resource bundle to read message from
   * @param parameterValues Values to be Inserted in the text in
   *         place of the parms
   */
  public MDSRuntimeException(Throwable wrappedException, String errorMsgId,
                             ResourceBundle resourceBundle, 
                             Object[] parameterValues)
  {
    // The cause is chained here, and the MDSException below carries the message id, bundle and
    // parameters.
    super(wrappedException);
    mMDSException = new MDSException(wrappedException, errorMsgId,
                                     resourceBundle, parameterValues);
  }

  /**
   * Returns the localized text message of the MDSRuntimeException. 
   * @return the localized text message of the MDSRuntimeException. 
   */
  @Override
  public String getLocalizedMessage()
  {
    String msg;
    // Null only for the plain-message constructor; every other constructor sets it.
    if (mMDSException != null)
      msg = mMDSException.getLocalizedMessage();
    else
      msg = super.getLocalizedMessage();
    return msg;
  }

}

package oracle.mds.config;

import oracle.mds.exception.MDSException;

/**
 * Signals that a MDS configuration exception of some sort has occurred.
 */
public class MDSConfigurationException extends MDSException
{
  private static final String MESSAGE_KEY = "INVALID_CONFIG";

  /**
   * @param pMessage   Exception message.
  */
  public MDSConfigurationException(String pMessage)
  {
    // Here the text becomes a token of the fixed INVALID_CONFIG key, whereas the two-argument
    // constructor treats its string as the resource key itself.
    super(MESSAGE_KEY, new Object[]{pMessage});
  }
  
  /**
   * Constructor.
   * 
   * @param pMessage The main message for the exception.
   * @param pTokens  An optional array of tokens to include with the main message.
   */
  public MDSConfigurationException(String pMessage, Object[] pTokens)
  {
    super(pMessage, pTokens);
  }

  /**
   * Constructor.
   * 
   * @param pThrowable A Throwable instance.
   */
  public MDSConfigurationException(Throwable pThrowable)
  {
    // The throwable must not be null, because its toString text is passed as the message token.
    super(pThrowable, MESSAGE_KEY, pThrowable.toString(), null, null);
  }

  /**
   * Constructor.
   * 
   * @param pThrowable A Throwable instance.
   * @param pMessage   The main message for the exception.
   * @param pTokens    An optional array of tokens to include with the main message.
   */
  public MDSConfigurationException(
    Throwable pThrowable, String pMessage, Object[] pTokens)
  {
    super(pThrowable, pMessage, pTokens);
  }
}

package oracle.mds.persistence;

import oracle.mds.exception.MDSException;

/**
 * Signals that the content of a persisted document could not be parsed.
 */
public class MDSParseException extends MDSException
{
  /**
   * Creates an exception for the document that failed to parse.
   * @param cause the parser exception
   * @param msgKey the message key
   * @param args the message arguments, may be null
   */
  public MDSParseException(Throwable cause, String msgKey, Object[] args)
  {
    super(cause, msgKey, args);
  }
}

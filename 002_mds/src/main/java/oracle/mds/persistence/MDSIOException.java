package oracle.mds.persistence;

import oracle.mds.core.DocumentName;
import oracle.mds.exception.MDSException;

/**
 * Signals that a persistence operation on a metadata store failed. The
 * message arguments start with the name of the document concerned, if any.
 */
public class MDSIOException extends MDSException
{
  /**
   * Creates an exception that wraps the given cause.
   * @param cause the exception that caused this one
   */
  public MDSIOException(Throwable cause)
  {
    super(cause);
  }

  /**
   * Creates an exception for the given document.
   * @param msgKey the message key
   * @param docName the name of the document concerned
   */
  public MDSIOException(String msgKey, DocumentName docName)
  {
    super(null, msgKey, new Object[] { docName });
  }

  /**
   * Creates an exception for the given document with one more detail.
   * @param msgKey the message key
   * @param docName the name of the document concerned
   * @param detail the second message argument, may be null
   */
  public MDSIOException(String msgKey, DocumentName docName, String detail)
  {
    super(null, msgKey, new Object[] { docName, detail });
  }

  /**
   * Creates an exception with a single message argument.
   * @param cause the exception that caused this one, may be null
   * @param msgKey the message key
   * @param detail the message argument, may be null
   */
  public MDSIOException(Throwable cause, String msgKey, String detail)
  {
    super(cause, msgKey, new Object[] { detail });
  }

  /**
   * Creates an exception for the given document with further arguments.
   * @param cause the exception that caused this one, may be null
   * @param msgKey the message key
   * @param docName the first message argument, the document concerned
   * @param args the further message arguments, may be null
   */
  public MDSIOException(Throwable cause, String msgKey, Object docName,
                        Object[] args)
  {
    super(cause, msgKey, join(docName, args));
  }

  private static Object[] join(Object first, Object[] rest)
  {
    int size = (rest == null) ? 0 : rest.length;
    Object[] args = new Object[size + 1];
    args[0] = first;
    if (size > 0)
    {
      System.arraycopy(rest, 0, args, 1, size);
    }
    return args;
  }
}

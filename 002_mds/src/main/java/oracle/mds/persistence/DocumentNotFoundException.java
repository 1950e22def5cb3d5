package oracle.mds.persistence;

import oracle.mds.core.DocumentName;

/**
 * Signals that a document to be read does not exist in its metadata store.
 */
public class DocumentNotFoundException extends MDSIOException
{
  /**
   * Creates an exception for the given document.
   * @param msgKey the message key
   * @param docName the name of the missing document
   */
  public DocumentNotFoundException(String msgKey, DocumentName docName)
  {
    super(msgKey, docName);
  }

  /**
   * Creates an exception for the given document and store location.
   * @param cause the exception that caused this one, may be null
   * @param msgKey the message key
   * @param docName the name of the missing document
   * @param location where the document was looked for
   */
  public DocumentNotFoundException(Throwable cause, String msgKey,
                                   DocumentName docName, String location)
  {
    super(cause, msgKey, docName, new Object[] { location });
  }
}

/*
 * Checked exception for metadata failures.
 */
package oracle.bali.xml.metadata;

public class MetadataException extends Exception
{
  public MetadataException(String message)
  {
    super(message);
  }

  public MetadataException(String message, Exception sourceException)
  {
    super(message);
    // The wrapped exception is kept in its own field rather than as the standard cause, so
    // getCause does not return it; callers read it through getSourceException.
    _sourceException = sourceException;
  }

  public Exception getSourceException()
  {
    return _sourceException;
  }

  private Exception _sourceException = null;
}

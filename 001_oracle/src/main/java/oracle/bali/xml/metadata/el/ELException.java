package oracle.bali.xml.metadata.el;

/**
 * Thrown when an expression cannot be evaluated, or a value cannot be
 * read, written or converted.
 */
public class ELException extends RuntimeException
{
  public ELException(String message)
  {
    super(message);
  }

  public ELException(Throwable cause)
  {
    super(cause);
  }

  public ELException(String message, Throwable cause)
  {
    super(message, cause);
  }
}

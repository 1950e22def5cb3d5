package oracle.bali.xml.grammar;

/**
 * An error in a grammar, or a value not valid in a grammar.
 */
public class GrammarException extends Exception
{
  public GrammarException(String message)
  {
    super(message);
  }

  public GrammarException(String message, Exception source)
  {
    super(message, source);
  }

  /** Returns the exception that caused this one, or null. */
  public Exception getSourceException()
  {
    return (Exception)getCause();
  }
}

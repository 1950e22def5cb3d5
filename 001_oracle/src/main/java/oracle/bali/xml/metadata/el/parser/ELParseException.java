package oracle.bali.xml.metadata.el.parser;

import oracle.bali.xml.metadata.el.ELException;

/**
 * Thrown when the text of an expression is not well formed.
 */
public class ELParseException extends ELException
{
  public ELParseException(String message)
  {
    super(message);
  }

  public ELParseException(ELException cause)
  {
    super(cause.getMessage(), cause);
  }
}

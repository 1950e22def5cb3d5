/*
 * Ignores every lexical event. One instance is created when the class loads and is handed out to
 * callers that need a handler but want no lexical events.
 */
package oracle.bali.xml.sax;

import org.xml.sax.ext.LexicalHandler;

/**
 * LexicalHandler that ignores every event.
 */
public class DefaultLexicalHandler implements LexicalHandler
{
  /**
   * Returns the shared handler that ignores every event.
   */
  public static LexicalHandler getDefaultLexicalHandler()
  {
    return _INSTANCE;
  }

  public void startDTD(String name, String publicId, String systemId)
  {
  }

  public void endDTD()
  {
  }

  public void startEntity(String name)
  {
  }

  public void endEntity(String name)
  {
  }

  public void startCDATA()
  {
  }

  public void endCDATA()
  {
  }

  public void comment(char[] ch, int start, int length)
  {
  }

  /**
   * Protected, so subclasses can override chosen events while the others stay empty.
   */
  protected DefaultLexicalHandler()
  {
  }

  private static final LexicalHandler _INSTANCE = new DefaultLexicalHandler();
}

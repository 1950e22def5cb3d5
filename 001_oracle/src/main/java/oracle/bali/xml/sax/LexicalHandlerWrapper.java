package oracle.bali.xml.sax;

import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;

/**
 * LexicalHandler that passes every event on to a parent handler, if any.
 * Subclasses override the events they want to see.
 */
public class LexicalHandlerWrapper implements LexicalHandler
{
  /**
   * @param parent the handler to pass the events to; may be null
   */
  public LexicalHandlerWrapper(LexicalHandler parent)
  {
    _parent = parent;
  }

  public void startDTD(String name, String publicId, String systemId)
    throws SAXException
  {
    if (_parent != null)
      _parent.startDTD(name, publicId, systemId);
  }

  public void endDTD()
    throws SAXException
  {
    if (_parent != null)
      _parent.endDTD();
  }

  public void startEntity(String name)
    throws SAXException
  {
    if (_parent != null)
      _parent.startEntity(name);
  }

  public void endEntity(String name)
    throws SAXException
  {
    if (_parent != null)
      _parent.endEntity(name);
  }

  public void startCDATA()
    throws SAXException
  {
    if (_parent != null)
      _parent.startCDATA();
  }

  public void endCDATA()
    throws SAXException
  {
    if (_parent != null)
      _parent.endCDATA();
  }

  public void comment(char[] ch, int start, int length)
    throws SAXException
  {
    if (_parent != null)
      _parent.comment(ch, start, length);
  }

  private final LexicalHandler _parent;
}

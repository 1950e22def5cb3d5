package oracle.bali.xml.validator;

import java.util.List;

import org.w3c.dom.Attr;

/**
 * Reports an attribute whose value must be unique but is already used by
 * other nodes.
 */
public class UniqueException extends Exception
{
  /**
   * @param code the error code
   * @param message the translated message
   * @param attr the attribute with the duplicate value
   * @param originals the nodes that used the value first
   */
  public UniqueException(int code, String message, Attr attr, List originals)
  {
    super(message);
    _code = code;
    _attr = attr;
    _originals = originals;
  }

  public int getCode()
  {
    return _code;
  }

  public Attr getAttr()
  {
    return _attr;
  }

  public List getOriginals()
  {
    return _originals;
  }

  private final int _code;
  private final Attr _attr;
  private final List _originals;
}

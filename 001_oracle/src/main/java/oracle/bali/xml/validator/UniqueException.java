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
    _attr = attr;
  }

  public Attr getAttr()
  {
    return _attr;
  }

  private final Attr _attr;
}

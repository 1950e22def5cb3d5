// Stand-in for Oracle's oracle.xml.util.XMLUtil (Oracle XDK): checks XML names with
// Xerces' XMLChar.
package oracle.xml.util;

import org.apache.xerces.util.XMLChar;

import org.w3c.dom.DOMException;

/**
 * XML helper functions.
 */
public class XMLUtil
{
  /**
   * Throws a DOMException (INVALID_CHARACTER_ERR) if the string is not an XML name.
   */
  public static void validateName(String name)
  {
    if (name == null || !XMLChar.isValidName(name))
      throw new DOMException(DOMException.INVALID_CHARACTER_ERR, name);
  }
}

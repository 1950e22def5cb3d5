package oracle.bali.xml.sax;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Attributes that show a base Attributes list with one more attribute
 * appended at its end.
 */
public class AddOneAttributeWrapper extends AttributesImpl
{
  public AddOneAttributeWrapper(Attributes base, String uri, String localName,
                                String qName, String type, String value)
  {
    super(base);
    addAttribute(uri, localName, qName, type, value);
  }
}

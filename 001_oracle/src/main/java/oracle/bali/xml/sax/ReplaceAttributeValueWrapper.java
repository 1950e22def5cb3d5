package oracle.bali.xml.sax;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Attributes that show a base Attributes list with the value of one
 * attribute replaced.
 */
public class ReplaceAttributeValueWrapper extends AttributesImpl
{
  public ReplaceAttributeValueWrapper(Attributes base, int index, String value)
  {
    super(base);
    setValue(index, value);
  }
}

package oracle.bali.xml.sax;

import org.xml.sax.Attributes;

/**
 * Attributes that show a base Attributes list with the value of one
 * attribute replaced.
 */
public class ReplaceAttributeValueWrapper implements Attributes
{
  public ReplaceAttributeValueWrapper(Attributes base, int index, String value)
  {
    _base = base;
    _index = index;
    _value = value;
  }

  public int getLength()
  {
    return _base.getLength();
  }

  public String getURI(int index)
  {
    return _base.getURI(index);
  }

  public String getLocalName(int index)
  {
    return _base.getLocalName(index);
  }

  public String getQName(int index)
  {
    return _base.getQName(index);
  }

  public String getType(int index)
  {
    return _base.getType(index);
  }

  public String getValue(int index)
  {
    return (index == _index) ? _value : _base.getValue(index);
  }

  public int getIndex(String uri, String localName)
  {
    return _base.getIndex(uri, localName);
  }

  public int getIndex(String qName)
  {
    return _base.getIndex(qName);
  }

  public String getType(String uri, String localName)
  {
    return _base.getType(uri, localName);
  }

  public String getType(String qName)
  {
    return _base.getType(qName);
  }

  public String getValue(String uri, String localName)
  {
    int index = getIndex(uri, localName);
    return (index == -1) ? null : getValue(index);
  }

  public String getValue(String qName)
  {
    int index = getIndex(qName);
    return (index == -1) ? null : getValue(index);
  }

  private final Attributes _base;
  private final int _index;
  private final String _value;
}

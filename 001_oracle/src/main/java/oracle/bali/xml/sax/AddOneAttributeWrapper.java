package oracle.bali.xml.sax;

import org.xml.sax.Attributes;

/**
 * Attributes that show a base Attributes list with one more attribute
 * appended at its end.
 */
public class AddOneAttributeWrapper implements Attributes
{
  public AddOneAttributeWrapper(Attributes base, String uri, String localName,
                                String qName, String type, String value)
  {
    _base = base;
    _uri = uri;
    _localName = localName;
    _qName = qName;
    _type = type;
    _value = value;
  }

  public int getLength()
  {
    return _base.getLength() + 1;
  }

  public String getURI(int index)
  {
    return _isAdded(index) ? _uri : _base.getURI(index);
  }

  public String getLocalName(int index)
  {
    return _isAdded(index) ? _localName : _base.getLocalName(index);
  }

  public String getQName(int index)
  {
    return _isAdded(index) ? _qName : _base.getQName(index);
  }

  public String getType(int index)
  {
    return _isAdded(index) ? _type : _base.getType(index);
  }

  public String getValue(int index)
  {
    return _isAdded(index) ? _value : _base.getValue(index);
  }

  public int getIndex(String uri, String localName)
  {
    int index = _base.getIndex(uri, localName);
    if ((index == -1) && _equals(_uri, uri) && _equals(_localName, localName))
    {
      index = _base.getLength();
    }
    return index;
  }

  public int getIndex(String qName)
  {
    int index = _base.getIndex(qName);
    if ((index == -1) && _equals(_qName, qName))
    {
      index = _base.getLength();
    }
    return index;
  }

  public String getType(String uri, String localName)
  {
    return _get(getIndex(uri, localName), true);
  }

  public String getType(String qName)
  {
    return _get(getIndex(qName), true);
  }

  public String getValue(String uri, String localName)
  {
    return _get(getIndex(uri, localName), false);
  }

  public String getValue(String qName)
  {
    return _get(getIndex(qName), false);
  }

  private String _get(int index, boolean type)
  {
    if (index == -1)
    {
      return null;
    }
    return type ? getType(index) : getValue(index);
  }

  private static boolean _equals(String s1, String s2)
  {
    return (s1 == null) ? (s2 == null) : s1.equals(s2);
  }

  private boolean _isAdded(int index)
  {
    return index == _base.getLength();
  }

  private final Attributes _base;
  private final String _uri;
  private final String _localName;
  private final String _qName;
  private final String _type;
  private final String _value;
}

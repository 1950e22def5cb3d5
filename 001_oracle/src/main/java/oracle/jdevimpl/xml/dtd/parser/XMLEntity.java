package oracle.jdevimpl.xml.dtd.parser;

/**
 * An entity declared in a DTD: a general or parameter entity with either
 * an internal value or an external system/public id.
 */
public class XMLEntity
{
  private String _name;
  private boolean _parameter;
  private String _value;
  private int _flags;

  String url;
  String pubid;
  String ndata;

  public XMLEntity(String name, boolean parameter)
  {
    _name = name;
    _parameter = parameter;
  }

  public String getName()
  {
    return _name;
  }

  public String getValue()
  {
    return _value;
  }

  public void setValue(String value)
  {
    _value = value;
  }

  /**
   * Returns -1 when the value holds no reference and can be used as it is,
   * else the length of the value (0 for an external entity), which must then
   * be read through <code>XMLReader.pushEntityRef</code>.
   */
  public int getLength()
  {
    if (_value == null)
      return 0;
    if ((_value.indexOf('%') < 0) && (_value.indexOf('&') < 0))
      return -1;
    return _value.length();
  }

  public String getSystemId()
  {
    return url;
  }

  public boolean isExternalEntity()
  {
    return (url != null) || (pubid != null);
  }

  public void setURL(String url)
  {
    this.url = url;
  }

  public void setNodeFlag(int flag)
  {
    _flags |= flag;
  }
}

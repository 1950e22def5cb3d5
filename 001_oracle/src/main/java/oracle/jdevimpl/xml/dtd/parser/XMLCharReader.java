package oracle.jdevimpl.xml.dtd.parser;

/**
 * An input that reads the characters of a string, such as a content model
 * or the value of an entity.
 */
class XMLCharReader extends XMLByteReader
{
  private String _content;
  private int _index;
  private boolean _lastWasCR;

  XMLCharReader(String content, String sysId, String pubId)
  {
    super(null, sysId, pubId);
    _content = content;
  }

  void fillBuffer()
  {
    int length = _content.length();
    while (endPos < BUFSIZE)
    {
      if (_index >= length)
      {
        setEOF(endPos);
        return;
      }
      char c = _content.charAt(_index++);
      if (c == '\n' && _lastWasCR)
      {
        _lastWasCR = false;
        continue;
      }
      _lastWasCR = (c == '\r');
      if (c == '\r' || c == '\n')
      {
        c = '\n';
        setLineNumber(endPos);
      }
      charBuffer[endPos++] = c;
    }
  }

  void reset()
  {
    _index = 0;
    _lastWasCR = false;
    super.reset();
  }
}

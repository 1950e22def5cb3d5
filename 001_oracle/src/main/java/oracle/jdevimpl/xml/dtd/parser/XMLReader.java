package oracle.jdevimpl.xml.dtd.parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * The scanner of the DTD parsers. It reads characters from a stack of
 * inputs (the document, then the entities pushed on top of it) and offers
 * the scan, skip and try methods the parsers are written with. The end of
 * an input is not crossed: the parsers test <code>isEOF()</code> and call
 * <code>popXMLReader()</code>. It is also the locator of the parse errors.
 */
public class XMLReader
  implements Locator, ParserConstants
{
  static final int MAXINPUTS = 256;

  static boolean[] isWhiteSpaceChar = new boolean[128];
  static
  {
    isWhiteSpaceChar[' '] = true;
    isWhiteSpaceChar['\t'] = true;
    isWhiteSpaceChar['\n'] = true;
    isWhiteSpaceChar['\r'] = true;
  }

  private static final char[] _EMPTY = new char[0];
  private static final char[] _XMLDECL = "<?xml".toCharArray();
  private static final Pattern _ENCODINGDECL =
    Pattern.compile("<\\?xml\\s[^>]*?encoding\\s*=\\s*[\"']([^\"']+)[\"']");
  private static final String[] _PREDEFINED_NAMES =
    { "amp", "lt", "gt", "apos", "quot" };
  private static final String[] _PREDEFINED_VALUES =
    { "&", "<", ">", "'", "\"" };

  AbstractParser parser;
  XMLByteReader input;
  XMLByteReader[] inputArray;
  char[] currentBuffer = _EMPTY;
  int currentPos;
  int currentInput = -1;
  int absolutePos;
  EntityResolver entResolver;
  ParserError err;
  boolean externalReader;

  public XMLReader()
  {
  }

  public XMLReader(AbstractParser parser, ParserError err,
                   EntityResolver resolver)
  {
    this.parser = parser;
    this.err = err;
    entResolver = resolver;
    inputArray = new XMLByteReader[MAXINPUTS];
  }

  // ----------------------------------------------------------------------
  // Locator

  public int getLineNumber()
  {
    XMLByteReader in = _getLocatedInput();
    if (in == null)
      return 0;
    return in.getLine(_getLocatedPos(in) - in.blockOffset);
  }

  public int getColumnNumber()
  {
    XMLByteReader in = _getLocatedInput();
    if (in == null)
      return 0;
    return in.getColumn(_getLocatedPos(in) - in.blockOffset);
  }

  public String getSystemId()
  {
    return (input == null) ? null : input.sysId;
  }

  public String getPublicId()
  {
    return (input == null) ? null : input.pubId;
  }

  // ----------------------------------------------------------------------
  // Characters

  public int read()
    throws SAXException, IOException
  {
    return _read();
  }

  public int peek()
    throws SAXException, IOException
  {
    if (currentPos >= currentBuffer.length && !fillBuffer())
      return -1;
    return currentBuffer[currentPos];
  }

  /** Puts a character back in front of the current input. */
  public void push(char ch)
  {
    if (currentPos == 0)
    {
      int room = 16;
      char[] buffer = new char[currentBuffer.length + room];
      System.arraycopy(currentBuffer, 0, buffer, room, currentBuffer.length);
      currentBuffer = buffer;
      currentPos = room;
      if (input != null)
        input.blockOffset += room;
    }
    currentBuffer[--currentPos] = ch;
  }

  public boolean tryRead(int ch)
    throws SAXException, IOException
  {
    return _tryRead(ch);
  }

  public boolean tryRead(char[] ref, int offs, int len)
    throws SAXException, IOException
  {
    return _tryRead(ref, offs, len);
  }

  // The scan and skip methods call the private forms below, so that
  // a subclass overriding the public ones (XMLExternalReader) does not
  // change what they read.

  private int _read()
    throws SAXException, IOException
  {
    if (currentPos >= currentBuffer.length && !fillBuffer())
      return -1;
    return currentBuffer[currentPos++];
  }

  private boolean _tryRead(int ch)
    throws SAXException, IOException
  {
    if (peek() == ch && ch != -1)
    {
      currentPos++;
      return true;
    }
    return false;
  }

  private boolean _tryRead(char[] ref, int offs, int len)
    throws SAXException, IOException
  {
    if (currentPos + len <= currentBuffer.length)
    {
      for (int i = 0; i < len; i++)
      {
        if (currentBuffer[currentPos + i] != ref[offs + i])
          return false;
      }
      currentPos += len;
      return true;
    }
    // the text may run on in the next block
    int i = 0;
    for (; i < len; i++)
    {
      int c = _read();
      if (c != ref[offs + i])
      {
        if (c != -1)
          push((char)c);
        break;
      }
    }
    if (i == len)
      return true;
    while (i > 0)
      push(ref[offs + --i]);
    return false;
  }

  public boolean skipWhiteSpace()
    throws SAXException, IOException
  {
    boolean skipped = false;
    for (;;)
    {
      if (currentPos >= currentBuffer.length && !fillBuffer())
        return skipped;
      char c = currentBuffer[currentPos];
      if (c >= 128 || !isWhiteSpaceChar[c])
        return skipped;
      currentPos++;
      skipped = true;
    }
  }

  public void requireWhiteSpace()
    throws SAXException, IOException
  {
    if (!skipWhiteSpace())
      err.error0(190, 0);
  }

  /** Returns true when the current input has no more characters. */
  public boolean isEOF()
    throws SAXException, IOException
  {
    return currentPos >= currentBuffer.length && !fillBuffer();
  }

  public boolean isTopLevelReader()
  {
    return currentInput <= 0;
  }

  public int getCurrentPosition()
  {
    return absolutePos + currentPos;
  }

  /**
   * Reads the next block of the current input when the buffer is used up.
   * Returns false at the end of the input.
   */
  boolean fillBuffer()
    throws SAXException, IOException
  {
    if (currentPos < currentBuffer.length)
      return true;
    if (input == null)
      return false;
    char[] block = input.nextBlock();
    if (block == null)
      return false;
    if (currentInput == 0)
      absolutePos += currentBuffer.length;
    currentBuffer = block;
    currentPos = input.blockOffset;
    return true;
  }

  public void close()
    throws IOException
  {
    while (currentInput >= 0)
      popXMLReader();
  }

  public void reset()
  {
    try
    {
      close();
    }
    catch (IOException e)
    {
      // the inputs are dropped anyway
    }
    inputArray = new XMLByteReader[MAXINPUTS];
    currentInput = -1;
    input = null;
    currentBuffer = _EMPTY;
    currentPos = 0;
    absolutePos = 0;
    externalReader = false;
  }

  // ----------------------------------------------------------------------
  // The stack of inputs

  public void pushXMLReader(Reader r, String sysId, String pubId)
    throws SAXException, IOException
  {
    StringBuilder content = new StringBuilder();
    char[] chars = new char[4096];
    int n;
    while ((n = r.read(chars)) >= 0)
      content.append(chars, 0, n);
    r.close();
    pushXMLReader(new XMLCharReader(content.toString(), sysId, pubId));
    _skipTextDecl();
  }

  /**
   * Pushes a stream; the encoding (UTF-8, UTF-16 or UCS-4) is told by its
   * first bytes, or named by its text declaration.
   */
  public void pushXMLReader(InputStream is, String sysId, String pubId)
    throws SAXException, IOException
  {
    // room for the first bytes and a text declaration
    PushbackInputStream in = new PushbackInputStream(is, 128);
    byte[] b = new byte[128];
    int n = 0;
    int r;
    while (n < b.length && (r = in.read(b, n, b.length - n)) > 0)
      n += r;
    if (n > 0)
      in.unread(b, 0, n);
    int b0 = b[0] & 0xff, b1 = b[1] & 0xff, b2 = b[2] & 0xff, b3 = b[3] & 0xff;

    XMLByteReader reader;
    if (n >= 4 && b0 == 0 && b1 == 0 && ((b2 == 0 && b3 == 0x3c) || (b2 == 0xfe && b3 == 0xff)))
    {
      reader = new XMLUCS4Reader(in, sysId, pubId);
    }
    else if (n >= 4 && b2 == 0 && b3 == 0 && ((b0 == 0x3c && b1 == 0) || (b0 == 0xff && b1 == 0xfe)))
    {
      XMLUCS4Reader ucs4 = new XMLUCS4Reader(in, sysId, pubId);
      ucs4.setByteOrder(1);
      reader = ucs4;
    }
    else if (n >= 2 && ((b0 == 0xfe && b1 == 0xff) || (b0 == 0 && b1 == 0x3c)))
    {
      XMLUCS2Reader ucs2 = new XMLUCS2Reader(in, sysId, pubId);
      ucs2.setUTF16Mode(true);
      reader = ucs2;
    }
    else if (n >= 2 && ((b0 == 0xff && b1 == 0xfe) || (b0 == 0x3c && b1 == 0)))
    {
      XMLUCS2Reader ucs2 = new XMLUCS2Reader(in, sysId, pubId);
      ucs2.setByteOrder(1);
      ucs2.setUTF16Mode(true);
      reader = ucs2;
    }
    else
    {
      Matcher decl = _ENCODINGDECL.matcher(new String(b, 0, n, StandardCharsets.ISO_8859_1));
      if (decl.lookingAt() && !decl.group(1).equalsIgnoreCase("UTF-8"))
      {
        pushXMLReader(new InputStreamReader(in, decl.group(1)), sysId, pubId);
        return;
      }
      reader = new XMLUTF8Reader(in, sysId, pubId);
    }
    pushXMLReader(reader);
    _skipTextDecl();
  }

  public void pushXMLReader(URL url, String sysId, String pubId)
    throws SAXException, IOException
  {
    pushXMLReader(url.openStream(), sysId, pubId);
  }

  public void pushXMLReader(XMLByteReader reader)
    throws SAXException, IOException
  {
    if (currentInput + 1 >= inputArray.length)
    {
      err.error1(251, 0, (reader.entity != null) ? reader.entity.getName() : reader.sysId);
      err.flushErrors();
      return;
    }
    if (input != null)
    {
      input.savedBuffer = currentBuffer;
      input.savedPos = currentPos;
    }
    reader.setError(err);
    inputArray[++currentInput] = reader;
    input = reader;
    currentBuffer = _EMPTY;
    currentPos = 0;
  }

  /** Closes the current input and goes on with the one below it. */
  public void popXMLReader()
    throws IOException
  {
    if (currentInput < 0)
      return;
    XMLByteReader top = input;
    inputArray[currentInput--] = null;
    if (currentInput >= 0)
    {
      input = inputArray[currentInput];
      currentBuffer = input.savedBuffer;
      currentPos = input.savedPos;
      input.savedBuffer = null;
    }
    else
    {
      input = null;
      currentBuffer = _EMPTY;
      currentPos = 0;
    }
    top.close();
  }

  /**
   * Pushes the value of an entity (or its external resource). Returns false
   * when there is nothing to read: an empty value, a recursive reference or
   * a resource that cannot be opened.
   */
  public boolean pushEntityRef(XMLEntity entity)
    throws SAXException, IOException
  {
    for (int i = 0; i <= currentInput; i++)
    {
      if (inputArray[i].entity == entity)
      {
        err.error1(251, 0, entity.getName());
        return false;
      }
    }
    if (entity.isExternalEntity())
    {
      int level = currentInput;
      InputSource source = null;
      if (entResolver != null)
        source = entResolver.resolveEntity(entity.pubid, entity.getSystemId());
      try
      {
        if (source != null && source.getCharacterStream() != null)
          pushXMLReader(source.getCharacterStream(), entity.getSystemId(), entity.pubid);
        else if (source != null && source.getByteStream() != null)
          pushXMLReader(source.getByteStream(), entity.getSystemId(), entity.pubid);
        else
          pushXMLReader(new URL(entity.getSystemId()), entity.getSystemId(), entity.pubid);
      }
      catch (IOException e)
      {
        err.setException(e);
        err.error1(241, 1, entity.getSystemId());
        return false;
      }
      if (currentInput == level)
        return false;
      input.entity = entity;
      return true;
    }
    String value = entity.getValue();
    if (value == null || value.length() == 0)
      return false;
    XMLCharReader reader = new XMLCharReader(value, getSystemId(), getPublicId());
    reader.entity = entity;
    pushXMLReader(reader);
    return true;
  }

  /**
   * Reads the '%' that marks a parameter entity declaration: a '%' followed
   * by white space.
   */
  public boolean checkParEntity()
    throws SAXException, IOException
  {
    if (!_tryRead('%'))
      return false;
    if (skipWhiteSpace())
      return true;
    push('%');
    return false;
  }

  XMLExternalReader getExternalReader()
  {
    externalReader = true;
    return new XMLExternalReader(this);
  }

  XMLReader getInternalReader()
    throws SAXException, IOException
  {
    return this;
  }

  // ----------------------------------------------------------------------
  // Scanning

  public String scanQName()
    throws SAXException, IOException
  {
    return _scanQName();
  }

  private String _scanQName()
    throws SAXException, IOException
  {
    int c = peek();
    if (c == -1 || !_isNameStartChar(c))
    {
      err.error1(280, 0, (c == -1) ? "EOF" : String.valueOf((char)c));
      return "";
    }
    return _scanNameChars();
  }

  /** Scans a qualified name; sets <code>nsDecl[0]</code> to its prefix and
      <code>nsDecl[1]</code> to its local name. */
  public String scanQName(String[] nsDecl)
    throws SAXException, IOException
  {
    String qName = _scanQName();
    int colon = qName.indexOf(':');
    if (nsDecl != null && nsDecl.length >= 2)
    {
      nsDecl[0] = (colon < 0) ? "" : qName.substring(0, colon).intern();
      nsDecl[1] = (colon < 0) ? qName : qName.substring(colon + 1).intern();
    }
    return qName;
  }

  public String scanName()
    throws SAXException, IOException
  {
    return _scanQName();
  }

  public String scanNmToken()
    throws SAXException, IOException
  {
    int c = peek();
    if (c == -1 || !_isNameChar(c))
    {
      err.error0(281, 0);
      return "";
    }
    return _scanNameChars();
  }

  /** Scans the data of a processing instruction and reads its "?>". */
  public String scanPI()
    throws SAXException, IOException
  {
    String data = _scanUntil("?>");
    return (data.length() == 0) ? "" : data;
  }

  public String scanQuotedString()
    throws SAXException, IOException
  {
    return _scanQuotedString();
  }

  private String _scanQuotedString()
    throws SAXException, IOException
  {
    int quote = peek();
    if (quote != '"' && quote != '\'')
    {
      err.error2(101, 0, "\"", "'");
      return "";
    }
    currentPos++;
    StringBuilder sb = new StringBuilder();
    int c;
    while ((c = _read()) != quote)
    {
      if (c == -1)
      {
        err.error0(193, 0);
        break;
      }
      sb.append((char)c);
    }
    return sb.toString();
  }

  /** Scans a quoted public id, with its white space normalized. */
  public String scanPubIdLiteral()
    throws SAXException, IOException
  {
    String literal = _scanQuotedString();
    StringBuilder sb = new StringBuilder();
    boolean space = false;
    for (int i = 0; i < literal.length(); i++)
    {
      char c = literal.charAt(i);
      if (c < 128 && isWhiteSpaceChar[c])
      {
        space = sb.length() > 0;
        continue;
      }
      if (space)
        sb.append(' ');
      space = false;
      sb.append(c);
    }
    return sb.toString();
  }

  /**
   * Scans an entity value up to <code>endCh</code>, a '%' or the end of the
   * current input, none of which is read.
   */
  String scanEntityString(int endCh)
    throws SAXException, IOException
  {
    StringBuilder sb = new StringBuilder();
    int c;
    while ((c = peek()) != -1 && c != endCh && c != '%')
    {
      sb.append((char)c);
      currentPos++;
    }
    return sb.toString();
  }

  public char[] scanComment(int[] bounds)
    throws SAXException, IOException
  {
    return _toChars(_scanUntil("-->"), bounds);
  }

  /**
   * Scans a comment; inside a declaration (SGML) it ends at "--", else at
   * "-->".
   */
  public char[] scanComment(int[] bounds, boolean parsingdecl)
    throws SAXException, IOException
  {
    return _toChars(_scanUntil(parsingdecl ? "--" : "-->"), bounds);
  }

  public char[] scanCStyleComment(int[] bounds)
    throws SAXException, IOException
  {
    return _toChars(_scanUntil("*/"), bounds);
  }

  public char[] scanCDATA(int[] bounds)
    throws SAXException, IOException
  {
    return _toChars(_scanUntil("]]>"), bounds);
  }

  public char[] scanWhiteSpace(int[] bounds)
    throws SAXException, IOException
  {
    StringBuilder sb = new StringBuilder();
    int c;
    while ((c = peek()) != -1 && c < 128 && isWhiteSpaceChar[c])
    {
      sb.append((char)c);
      currentPos++;
    }
    return _toChars(sb.toString(), bounds);
  }

  /**
   * Scans an attribute value up to the quote <code>qchar</code>, a '&amp;'
   * entity reference, '&lt;', '&gt;' (unless <code>qchar</code> is 0xffff)
   * or the end of the input. Character references are replaced and white
   * space characters become spaces.
   */
  public String scanAttrString(int qchar)
    throws SAXException, IOException
  {
    StringBuilder sb = new StringBuilder();
    int c;
    while ((c = peek()) != -1 && c != qchar && c != '<' &&
           (c != '>' || qchar == 0xffff))
    {
      if (c == '&')
      {
        currentPos++;
        if (_tryRead('#'))
        {
          sb.append(_scanCharRef());
          continue;
        }
        String predefined = _scanPredefinedRef();
        if (predefined == null)
        {
          push('&');
          break;
        }
        sb.append(predefined);
        continue;
      }
      sb.append((c < 128 && isWhiteSpaceChar[c]) ? ' ' : (char)c);
      currentPos++;
    }
    return sb.toString();
  }

  /** Scans an unquoted (SGML) attribute value up to white space, '&gt;',
      '&lt;', '&amp;' or the end of the input. */
  public String scanAttrStringWithoutQuotes(int qchar)
    throws SAXException, IOException
  {
    StringBuilder sb = new StringBuilder();
    int c;
    while ((c = peek()) != -1 && c != '>' && c != '<' && c != '&' &&
           !(c < 128 && isWhiteSpaceChar[c]))
    {
      sb.append((char)c);
      currentPos++;
    }
    return sb.toString();
  }

  // ----------------------------------------------------------------------
  // Skipping

  /** Skips the rest of an IGNORE section, nested sections included, and
      its "]]>". */
  public void skipIgnoreSection()
    throws SAXException, IOException
  {
    _skipIgnoreSection();
  }

  private void _skipIgnoreSection()
    throws SAXException, IOException
  {
    while (!isEOF())
    {
      if (_tryRead(cCDATASTART, 0, 3))
        _skipIgnoreSection();
      else if (_tryRead(cCDATAEND, 0, cCDATAEND.length))
        return;
      else
        currentPos++;
    }
    err.error0(115, 0);
  }

  public void skipQName()
    throws SAXException, IOException
  {
    int c;
    while ((c = peek()) != -1 && _isNameChar(c))
      currentPos++;
  }

  void skipQuotedString()
    throws SAXException, IOException
  {
    _scanQuotedString();
  }

  /** Skips up to and including the character <code>ch</code>. */
  public void skipUntil(int ch)
    throws SAXException, IOException
  {
    int c;
    while ((c = _read()) != -1 && c != ch)
    {
    }
  }

  // ----------------------------------------------------------------------

  private String _scanNameChars()
    throws SAXException, IOException
  {
    StringBuilder sb = new StringBuilder();
    int c;
    while ((c = peek()) != -1 && _isNameChar(c))
    {
      sb.append((char)c);
      currentPos++;
    }
    return sb.toString().intern();
  }

  // reads up to and including the end string; reports an early end
  private String _scanUntil(String end)
    throws SAXException, IOException
  {
    StringBuilder sb = new StringBuilder();
    char[] endChars = end.toCharArray();
    while (!_tryRead(endChars, 0, endChars.length))
    {
      int c = _read();
      if (c == -1)
      {
        err.error0(193, 0);
        break;
      }
      sb.append((char)c);
    }
    return sb.toString();
  }

  // reads a character reference after its "&#", up to and including ';'
  private String _scanCharRef()
    throws SAXException, IOException
  {
    int radix = _tryRead('x') ? 16 : 10;
    StringBuilder digits = new StringBuilder();
    int c;
    while ((c = peek()) != -1 && Character.digit(c, radix) >= 0)
    {
      digits.append((char)c);
      currentPos++;
    }
    if (!_tryRead(';'))
      err.error1(100, 0, ";");
    try
    {
      return new String(Character.toChars(Integer.parseInt(digits.toString(), radix)));
    }
    catch (IllegalArgumentException e)
    {
      err.error1(280, 0, digits.toString());
      return "";
    }
  }

  // reads a reference to a predefined entity (amp, lt, gt, apos, quot)
  // after its '&', up to and including ';'; else reads nothing
  private String _scanPredefinedRef()
    throws SAXException, IOException
  {
    StringBuilder name = new StringBuilder();
    int c;
    while (name.length() < 4 && (c = peek()) != -1 && c != ';' && c < 128)
    {
      name.append((char)c);
      currentPos++;
    }
    int index = (name.length() < 2) ? -1 :
                Arrays.asList(_PREDEFINED_NAMES).indexOf(name.toString());
    if (index >= 0 && _tryRead(';'))
      return _PREDEFINED_VALUES[index];
    for (int i = name.length() - 1; i >= 0; i--)
      push(name.charAt(i));
    return null;
  }

  // skips an XML text declaration at the start of an external input
  private void _skipTextDecl()
    throws SAXException, IOException
  {
    _tryRead(0xfeff);
    if (_tryRead(_XMLDECL, 0, _XMLDECL.length))
    {
      int c = peek();
      if (c != -1 && c < 128 && isWhiteSpaceChar[c])
        _scanUntil("?>");
      else
        _pushBack(_XMLDECL);
    }
  }

  private void _pushBack(char[] chars)
  {
    for (int i = chars.length - 1; i >= 0; i--)
      push(chars[i]);
  }

  // the innermost input that is a document rather than an entity value
  private XMLByteReader _getLocatedInput()
  {
    for (int i = currentInput; i >= 0; i--)
    {
      XMLByteReader in = inputArray[i];
      if (in.entity == null || in.entity.isExternalEntity())
        return in;
    }
    return input;
  }

  private int _getLocatedPos(XMLByteReader in)
  {
    return (in == input) ? currentPos : in.savedPos;
  }

  private static char[] _toChars(String s, int[] bounds)
  {
    bounds[0] = 0;
    bounds[1] = s.length();
    return s.toCharArray();
  }

  private static boolean _isNameStartChar(int c)
  {
    return Character.isLetter(c) || c == '_' || c == ':';
  }

  private static boolean _isNameChar(int c)
  {
    return Character.isLetterOrDigit(c) || c == '_' || c == ':' ||
           c == '-' || c == '.' || c == 0xb7;
  }
}

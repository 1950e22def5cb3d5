package oracle.jdevimpl.xml.dtd.parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * One input of an <code>XMLReader</code>: decodes the bytes of a stream into
 * blocks of characters (line ends turned into '\n') and keeps the line
 * positions for the locator. Subclasses decode one encoding each in
 * <code>fillBuffer()</code>, which reads bytes from <code>byteBuffer</code>
 * at <code>byteIndex</code> and writes characters to <code>charBuffer</code>
 * at <code>endPos</code>; an index past the end of <code>byteBuffer</code>
 * throws, and the subclass then calls <code>fillByteBuffer()</code>.
 */
abstract class XMLByteReader
{
  static final int BUFSIZE = 4096;
  static final int BYTEBUFSIZE = 8192;
  private static final int NOT_AT_EOF = Integer.MAX_VALUE;

  byte[] byteBuffer = new byte[0];
  char[] charBuffer = new char[BUFSIZE];
  int byteIndex;
  int endPos;
  int eofIndex = NOT_AT_EOF;

  // byte order: index of the first..fourth byte of a character unit
  int first = 0;
  int second = 1;
  int third = 2;
  int fourth = 3;

  ParserError err;

  InputStream is;
  String sysId;
  String pubId;

  /** The entity whose value this input reads, if any. */
  XMLEntity entity;

  // position in the owning reader's buffer while another input is on top
  char[] savedBuffer;
  int savedPos;

  // where block position 0 lies in the reader's buffer
  int blockOffset;

  private boolean _eof;
  private int[] _lineEnds = new int[64];
  private int _lineEndCount;
  private int _blockLine = 1;
  private int _blockColumn = 1;

  XMLByteReader(InputStream is, String sysId, String pubId)
  {
    this.is = is;
    this.sysId = sysId;
    this.pubId = pubId;
  }

  /**
   * Moves the unread bytes to the front of the byte buffer and reads more;
   * at the end of the stream sets <code>eofIndex</code>.
   */
  void fillByteBuffer()
    throws IOException
  {
    if (eofIndex != NOT_AT_EOF || is == null)
    {
      // nothing more to read: end the input where it stands
      eofIndex = Math.min(byteIndex, eofIndex);
      return;
    }
    int rest = Math.max(0, byteBuffer.length - byteIndex);
    byte[] buffer = (byteBuffer.length == 0) ? new byte[BYTEBUFSIZE] : byteBuffer;
    System.arraycopy(byteBuffer, byteBuffer.length - rest, buffer, 0, rest);
    byteBuffer = buffer;
    byteIndex = 0;
    int len = rest;
    while (len < buffer.length)
    {
      int n = is.read(buffer, len, buffer.length - len);
      if (n < 0)
      {
        eofIndex = len;
        break;
      }
      len += n;
    }
  }

  /** Marks the end of the input at character position <code>pos</code>. */
  void setEOF(int pos)
  {
    _eof = true;
    endPos = pos;
  }

  /** Records that the character at <code>pos</code> ends a line. */
  void setLineNumber(int pos)
  {
    if (_lineEndCount == _lineEnds.length)
    {
      int[] ends = new int[_lineEnds.length * 2];
      System.arraycopy(_lineEnds, 0, ends, 0, _lineEndCount);
      _lineEnds = ends;
    }
    _lineEnds[_lineEndCount++] = pos;
  }

  void setError(ParserError err)
  {
    this.err = err;
  }

  void reset()
  {
    byteIndex = 0;
    endPos = 0;
    eofIndex = NOT_AT_EOF;
    _eof = false;
    _lineEndCount = 0;
    _blockLine = 1;
    _blockColumn = 1;
  }

  /** Decodes characters into <code>charBuffer</code> from <code>endPos</code>. */
  abstract void fillBuffer()
    throws IOException;

  /**
   * Returns the next block of characters, preceded by one free slot for a
   * pushed back character, or null at the end of the input.
   */
  char[] nextBlock()
    throws IOException
  {
    if (_eof)
      return null;
    // carry the line and column over from the block before
    _blockLine = getLine(endPos);
    _blockColumn = getColumn(endPos);
    _lineEndCount = 0;
    endPos = 0;
    fillBuffer();
    if (endPos == 0)
    {
      _eof = true;
      return null;
    }
    char[] block = new char[endPos + 1];
    System.arraycopy(charBuffer, 0, block, 1, endPos);
    blockOffset = 1;
    return block;
  }

  /** Line (from 1) of the character at block position <code>pos</code>. */
  int getLine(int pos)
  {
    int line = _blockLine;
    for (int i = 0; i < _lineEndCount && _lineEnds[i] < pos; i++)
      line++;
    return line;
  }

  /** Column (from 1) of the character at block position <code>pos</code>. */
  int getColumn(int pos)
  {
    for (int i = _lineEndCount - 1; i >= 0; i--)
    {
      if (_lineEnds[i] < pos)
        return pos - _lineEnds[i];
    }
    return _blockColumn + Math.max(pos, 0);
  }

  void close()
    throws IOException
  {
    if (is != null)
      is.close();
  }
}

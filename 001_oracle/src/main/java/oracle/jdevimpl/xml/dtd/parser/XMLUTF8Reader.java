/*
 * Decodes UTF-8 bytes from byteBuffer into UTF-16 chars in charBuffer, turning CR, LF and CRLF
 * into a single '\n' and recording each line start. When a sequence runs past the byte buffer, the
 * out-of-bounds read triggers fillByteBuffer and the same character is decoded again. _lastWasCR
 * carries the CR state across calls, so a CRLF split between two fills still collapses, and reset
 * clears it.
 */
package oracle.jdevimpl.xml.dtd.parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * An input that decodes UTF-8 (and so US-ASCII) bytes.
 */
class XMLUTF8Reader extends XMLByteReader
{
  private boolean _lastWasCR;

  XMLUTF8Reader(InputStream is, String sysId, String pubId)
  {
    super(is, sysId, pubId);
  }

  void fillBuffer()
    throws IOException
  {
    while (true)
    {
      try
      {
        if (byteIndex >= eofIndex)
        {
          setEOF(endPos);
          return;
        }
        // keep room for a surrogate pair
        if (endPos >= BUFSIZE - 1)
          return;
        // The lead byte picks the sequence length, for example 0xC3 0xA9 gives (0x03 << 6) | 0x29
        // = 0xE9.
        int b = byteBuffer[byteIndex] & 0xff;
        int ch;
        int n;
        if (b < 0x80)
        {
          ch = b;
          n = 1;
        }
        else if ((b & 0xe0) == 0xc0)
        {
          ch = ((b & 0x1f) << 6) | _next(1);
          n = 2;
        }
        else if ((b & 0xf0) == 0xe0)
        {
          ch = ((b & 0x0f) << 12) | (_next(1) << 6) | _next(2);
          n = 3;
        }
        else if ((b & 0xf8) == 0xf0)
        {
          ch = ((b & 0x07) << 18) | (_next(1) << 12) | (_next(2) << 6) | _next(3);
          n = 4;
        }
        else
        {
          throw _error(170, null);
        }
        // byteIndex moves only after every byte of the sequence was read, so a refill restarts at
        // the lead byte.
        byteIndex += n;

        // The CR already produced a '\n', so the LF that follows it is dropped.
        if (ch == '\n' && _lastWasCR)
        {
          _lastWasCR = false;
          continue;
        }
        _lastWasCR = (ch == '\r');
        if (ch == '\r' || ch == '\n')
        {
          ch = '\n';
          setLineNumber(endPos);
        }
        else if (ch == 0xfffe || ch == 0xffff || ch > 0x10ffff)
        {
          throw _error(171, Integer.toHexString(ch));
        }

        // For example, U+1F600 gives 0xF600, which becomes the high half 0xD83D and the low half
        // 0xDE00.
        if (ch >= 0x10000)
        {
          charBuffer[endPos++] = (char)(((ch - 0x10000) >> 10) + 0xd800);
          charBuffer[endPos++] = (char)(((ch - 0x10000) & 0x3ff) + 0xdc00);
        }
        else
        {
          charBuffer[endPos++] = (char)ch;
        }
      }
      catch (ArrayIndexOutOfBoundsException e)
      {
        fillByteBuffer();
      }
    }
  }

  void reset()
  {
    _lastWasCR = false;
    super.reset();
  }

  // the payload of the continuation byte at byteIndex + i
  private int _next(int i)
    throws IOException
  {
    int b = byteBuffer[byteIndex + i] & 0xff;
    if ((b & 0xc0) != 0x80)
      throw _error(170, null);
    return b & 0x3f;
  }

  /**
   * Without an err object there is no message table, so one generic message is used.
   */
  private IOException _error(int id, String arg)
  {
    if (err == null)
      return new IOException("Invalid UTF-8 input");
    return new IOException((arg == null) ? err.getMessage0(id) : err.getMessage1(id, arg));
  }
}

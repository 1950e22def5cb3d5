/*
 * Decodes four-byte code points from byteBuffer into charBuffer, in the byte order chosen by
 * setByteOrder. Code points at or above 0x10000 become surrogate pairs. CR, LF and CRLF are stored
 * as one '\n'. Surrogate values, values over 0x10FFFF, FFFE and FFFF raise an IOException built
 * from message 171.
 */
package oracle.jdevimpl.xml.dtd.parser;

import java.io.InputStream;

class XMLUCS4Reader extends XMLByteReader {
  boolean surrogate=false;

  XMLUCS4Reader(InputStream is, String el, String sl) {
    super(is,el,sl);
  }

  void fillBuffer() throws java.io.IOException {
    while(true) {
      try {
	if(byteIndex>=eofIndex) {
	  setEOF(endPos);
	  return;
	}
	charBuffer[endPos] = nextChar();
	byteIndex+=4;
	endPos++;
	if(charBuffer[endPos-1]=='\r' ||
	   charBuffer[endPos-1]=='\n') {
	  char old = charBuffer[endPos-1];
	  setLineNumber(endPos-1);
	  charBuffer[endPos-1] = '\n';
	  // After a CR, the next character is decoded into the following slot and kept only if it is
	  // not '\n', so CRLF leaves a single '\n'.
	  if(old=='\r') {
	    charBuffer[endPos] = nextChar();
	    byteIndex+=4;
	    if(charBuffer[endPos]!='\n')
	      endPos++;
	  }
	}
      }
      catch (ArrayIndexOutOfBoundsException e) {
	if(endPos<BUFSIZE)
	  fillByteBuffer();
	else
	  break;
      }
    }
  }

  /**
   * A supplementary code point is read twice. The first read yields the high surrogate and steps
   * byteIndex back 4, so the caller's +4 leaves it on the same bytes. The second read yields the
   * low one. For 1F600: 0xF600>>10 is 0x3D, giving D83D, and 0xF600&0x3FF is 0x200, giving DE00.
   */
  char nextChar() throws java.io.IOException {
    String str="";
    int next;

    next = ((((short)byteBuffer[byteIndex+first] & 0x0ff) << 24) |
            (((short)byteBuffer[byteIndex+second] & 0x0ff) << 16) |
            (((short)byteBuffer[byteIndex+third] & 0x0ff) << 8) |
            ((short)byteBuffer[byteIndex+fourth] & 0x0ff));
    if ((next >= 0xd800 && next < 0xe000) || next>0x10ffff) {
      str = err.getMessage1(171,Integer.toHexString(next));
      throw new java.io.IOException(str);
    }
    if (next>=0x10000) {
      if (!surrogate) {
        next = ((next-0x10000)>>10) + 0xd800;
        surrogate=true;
        byteIndex-=4;
      }
      else {
        next = ((next-0x10000)&0x03ff) + 0xdc00;
        surrogate=false;
      }
    }
    if(next==65535 || next==65534) {
      str = err.getMessage1(171,Integer.toHexString(next));
      throw new java.io.IOException(str);
    }
    return (char)next;
  }

  void reset() {
    surrogate=false;
    super.reset();
  }

  /**
   * Each field names the byte offset of one place, high to low. Code 1 reads the four bytes in
   * reverse, codes 3 and 4 swap byte pairs, and any other code keeps the inherited order.
   */
  void setByteOrder(int bo) {
    if (bo==1) {
      first=3;
      second=2;
      third=1;
      fourth=0;
    }
    else if (bo==3) {
      first=1;
      second=0;
      third=3;
      fourth=2;
    }
    else if (bo==4) {
      first=2;
      second=3;
      third=0;
      fourth=1;
    }
  }
}

/*
 * Decodes two-byte code units from byteBuffer into charBuffer, in the byte order chosen by
 * setByteOrder. Surrogate pairing is enforced only in UTF-16 mode. CR, LF and CRLF are stored as a
 * single '\n'. Units FFFE and FFFF, and surrogates that break the rules, stop decoding with an
 * IOException built from message 171.
 */
package oracle.jdevimpl.xml.dtd.parser;

import java.io.InputStream;

class XMLUCS2Reader extends XMLByteReader {

  boolean utf16Mode=false;
  boolean surrogate=false;

  XMLUCS2Reader(InputStream is, String el, String sl) {
    super(is,el,sl);
  }

  /**
   * Returns true on an error. That is any surrogate outside UTF-16 mode, a high surrogate after a
   * high one, a low one without a high one, or a non-surrogate while a high one is pending. The
   * surrogate flag carries over between calls, so D800 then DC00 passes and D800 then 0041 fails.
   */
  boolean checkSurrogate(int ch) {
    if(ch>=0xD800 && ch<0xE000) {
      if(!utf16Mode)
	return true;
      else {
	if(ch<0xDC00) {
	  // high surrogate: must not follow another high surrogate
	  if(surrogate)
	    return true;
	  else
	    surrogate=true;
	}
	else {
	  // low surrogate: must follow a high surrogate
	  if(surrogate)
	    surrogate=false;
	  else
	    return true;
	}
      }
    }
    else {
      if(surrogate)
	return true;
    }
    return false;
  }

  void fillBuffer() throws java.io.IOException {
    int next=0;
    String str="";
    boolean error=false;
    while(true) {
      try {
	if(byteIndex>=eofIndex) {
	  setEOF(endPos);
	  return;
	}
	// The byte at offset first is the high byte; after setByteOrder(1), bytes 41 00 decode to
	// 0041.
	next = (((short)byteBuffer[byteIndex+first] & 0x0ff) << 8) |
	       ((short)byteBuffer[byteIndex+second] & 0x0ff);
	if(checkSurrogate(next)) {
	  error=true;
	  break;
	}
	if(next==65535 || next==65534) {
	  error=true;
	  break;
	}
	charBuffer[endPos] = (char)next;
	byteIndex+=2;
	endPos++;
	// The line number is recorded before the character is turned into '\n'. A CR followed by LF
	// also consumes the LF, so CRLF yields one '\n'.
	if(charBuffer[endPos-1]=='\r' ||
	   charBuffer[endPos-1]=='\n') {
	  char old = charBuffer[endPos-1];
	  setLineNumber(endPos-1);
	  charBuffer[endPos-1] = '\n';
	  next = (((short)byteBuffer[byteIndex+first] & 0x0ff) << 8) |
	         ((short)byteBuffer[byteIndex+second] & 0x0ff);
	  if(old=='\r' && next=='\n') {
	    byteIndex+=2;
	  }
	}
      } catch (ArrayIndexOutOfBoundsException e2) {
	// Running off either buffer lands here: more bytes are read while charBuffer has room,
	// otherwise decoding stops with a full buffer.
	if(endPos<BUFSIZE)
	  fillByteBuffer();
	else
	  break;
      }
    }
    // next still holds the unit that was rejected, and it is shown in hex in the message.
    if(error) {
      str= err.getMessage1(171,Integer.toHexString(next));
      throw new java.io.IOException(str);
    }
  }

  void reset() {
    utf16Mode=false;
    surrogate=false;
    super.reset();
  }

  void setByteOrder(int bo) {
    if(bo==1) {
      first=1;
      second=0;
    }
  }

  void setUTF16Mode(boolean val) {
    utf16Mode=val;
  }
}

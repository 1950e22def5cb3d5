/*
 * Carries one or many parse messages as a SAX exception. Built from plain fields, it holds a
 * single message whose type is passed in. Built from a BaseParserError, it takes its own message
 * and location from one entry of that error, and the indexed getters read the error's parallel
 * per-message arrays. Without an error object those getters fall back to the single message's
 * values. Printing and toString show the wrapped exception instead of this one whenever there is
 * one.
 */
package oracle.jdevimpl.xml.dtd.parser;

import java.io.PrintStream;
import java.io.PrintWriter;

import org.xml.sax.SAXParseException;

public class ParseException
  extends SAXParseException
{
  private BaseParserError error;
  private int type;
  
  public ParseException(String message, String publicId, String systemId,
                 int lineNumber, int columnNumber, int type)
  {
    super(message, publicId, systemId, lineNumber, columnNumber);
    this.type = type;
  }

  public ParseException(BaseParserError error, int errId)
  {
    // The cause comes from the same entry as the message, so every field describes message errId.
    super(error.formatErrorMesg(errId),
          error.getPublicId(errId),
          error.getSystemId(errId),
          error.getLineNumber(errId),
          error.getColumnNumber(errId),
          error.getException(errId));
    this.error =  error;
  }

  public ParseException(BaseParserError error, int errId, Exception exception)
  {
    super(error.formatErrorMesg(errId),
          error.getPublicId(errId),
          error.getSystemId(errId),
          error.getLineNumber(errId),
          error.getColumnNumber(errId),
          exception);
    this.error =  error;
  }

  public ParseException(BaseParserError error, Exception exception)
  {
    // Entry 0 supplies the message and location, while the cause is the exception passed in.
    super(error.formatErrorMesg(0),
          error.getPublicId(0),
          error.getSystemId(0),
          error.getLineNumber(0),
          error.getColumnNumber(0),
          exception);
    this.error =  error;
  }

  public String formatErrorMessage(int index)
  {
    return this.error == null ? getMessage() : this.error.formatErrorMesg(index);
  }

  public int getColumnNumber(int index)
  {
    return this.error == null ? 0 : this.error.col[index];
  }

  public Exception getException(int index)
  {
    return this.error == null ? getException() : this.error.exp[index];
  }

  public int getLineNumber(int index)
  {
    return this.error == null ? 0 : this.error.line[index];
  }

  public String getMessage(int index)
  {
    return this.error == null ? getMessage() : this.error.mesg[index];
  }

  public int getMessageType(int index)
  {
    return this.error == null ? this.type : this.error.types[index];
  }

  public int getNumMessages()
  {
    // Without an error object the exception counts as one message; otherwise the error's own count
    // is reported.
    return this.error == null ? 1 : this.error.nerrors;
  }

  public String getPublicId(int index)
  {
    return this.error == null ? getPublicId() : this.error.pubId[index];
  }

  public String getSystemId(int index)
  {
    return this.error == null ? null : this.error.sysId[index];
  }

  public BaseParserError getParserError()
  {
    return this.error;
  }

  public void printStackTrace()
  {
    // Output goes to the cause's trace when there is one, so its origin is shown rather than this
    // wrapper.
    if (getException() != null) {
      getException().printStackTrace();
    } else {
      super.printStackTrace();
    }
  }

  public void printStackTrace(PrintStream stream)
  {
    if (getException() != null) {
      getException().printStackTrace(stream);
    } else {
      super.printStackTrace(stream);
    }
  }

  public void printStackTrace(PrintWriter writer)
  {
    if (getException() != null) {
      getException().printStackTrace(writer);
    } else {
      super.printStackTrace(writer);
    }
  }

  public String toString()
  {
    if (getException() != null) {
      return getException().toString();
    } else {
      return super.toString();
    }
  }

  /**
   * Type codes returned by getMessageType for the single-message form.
   */
  public static final int ERROR = 1;
  public static final int FATAL_ERROR = 0;
  public static final int WARNING = 2;
}

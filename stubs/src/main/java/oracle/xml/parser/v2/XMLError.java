// Stand-in for Oracle's oracle.xml.parser.v2.XMLError (Oracle XDK): collects the errors and
// warnings of a parse or schema build, prints them to an error stream.
package oracle.xml.parser.v2;

import java.io.OutputStream;
import java.io.PrintStream;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Locator;

/**
 * Error log of the XML processors. Types: 0 = fatal error, 1 = error, 2 = warning.
 */
public class XMLError
{
  public XMLError()
  {
  }

  /**
   * Sets the stream the messages are printed to; none when not set.
   */
  public void setErrorStream(OutputStream out)
  {
    _out = (out == null || out instanceof PrintStream) ?
      (PrintStream) out : new PrintStream(out, true);
  }

  /**
   * Whether warnings are printed too.
   */
  public void showWarnings(boolean flag)
  {
    _showWarnings = flag;
  }

  /**
   * The locator of the processor reporting to this log, or null.
   */
  public Locator getLocator()
  {
    return _locator;
  }

  public void setLocator(Locator locator)
  {
    _locator = locator;
  }

  /**
   * Records an error and prints it; throws it when <code>stop</code> is set.
   */
  public void error(int line, int col, String pubId, String sysId,
                    String mesg, int id, int type, boolean stop)
    throws XMLParseException
  {
    XMLParseException e = new XMLParseException(mesg, pubId, sysId, line, col);
    _messages.add(e);
    if (_out != null && (type != 2 || _showWarnings))
    {
      String kind = (type == 2) ? "Warning" : "Error";
      _out.println(((sysId == null) ? "" : sysId) + "<" + line + ":" + col +
                   "> " + kind + ": " + mesg);
    }
    if (stop)
      throw e;
  }

  /**
   * Number of messages recorded by {@link #error}.
   */
  public int getNumMessages()
  {
    return _messages.size();
  }

  private final List _messages = new ArrayList();
  private PrintStream _out = System.err;
  private boolean _showWarnings;
  private Locator _locator;
}

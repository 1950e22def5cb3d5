// Stand-in for Oracle's oracle.xml.parser.v2.XMLError (Oracle XDK): collects the errors and
// warnings of a parse or schema build, prints them to an error stream.
package oracle.xml.parser.v2;

import java.io.OutputStream;
import java.io.PrintStream;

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
   * Sets the stream the messages are printed to (System.err by default).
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
   * The locator of the processor reporting to this log; the processors here
   * pass the position with each error instead, so this is null.
   */
  public Locator getLocator()
  {
    return null;
  }

  /**
   * Records an error and prints it; throws it when <code>stop</code> is set.
   */
  public void error(int line, int col, String pubId, String sysId,
                    String mesg, int id, int type, boolean stop)
    throws XMLParseException
  {
    XMLParseException e = new XMLParseException(mesg, pubId, sysId, line, col);
    if (_out != null && (type != 2 || _showWarnings))
    {
      String kind = (type == 2) ? "Warning" : "Error";
      _out.println(((sysId == null) ? "" : sysId) + "<" + line + ":" + col +
                   "> " + kind + ": " + mesg);
    }
    if (stop)
      throw e;
  }

  private PrintStream _out = System.err;
  private boolean _showWarnings;
}

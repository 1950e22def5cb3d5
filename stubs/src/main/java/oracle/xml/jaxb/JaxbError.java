// Stand-in for Oracle's oracle.xml.jaxb.JaxbError (Oracle XDK JAXB class generator): the
// message log of a schema compile and bean generation. The schema compiler files the errors
// and warnings of the JAXB 1.0 RI generator (com.sun.tools.xjc) here.
package oracle.xml.jaxb;

import java.io.PrintWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the messages of the JAXB class generator. Message types: 0 = fatal
 * error, 1 = error, 2 = warning.
 */
public class JaxbError
{
  public JaxbError()
  {
  }

  /**
   * Sets the writer {@link #flushErrors} prints to (System.err by default).
   */
  public void setErrorStream(PrintWriter out)
  {
    _out = out;
  }

  /**
   * Whether {@link #flushErrors} prints the warnings too.
   */
  public void showWarnings(boolean flag)
  {
    _showWarnings = flag;
  }

  /**
   * Records the message with number <code>id</code>, of type <code>type</code>.
   */
  public void error0(int id, int type)
  {
    addMessage("JAXB-" + id, type);
  }

  /**
   * Number of messages recorded.
   */
  public int getNumMessages()
  {
    return _types.size();
  }

  /**
   * The type of the <code>i</code>th message.
   */
  public int getMessageType(int i)
  {
    return ((Integer) _types.get(i)).intValue();
  }

  /**
   * Prints the messages recorded (warnings only when shown) to the error stream.
   */
  public void flushErrors()
  {
    PrintWriter out = (_out != null) ? _out : new PrintWriter(System.err);
    for (int i = 0; i < _texts.size(); i++)
    {
      int type = getMessageType(i);
      if (type != 2 || _showWarnings)
        out.println(((type == 2) ? "Warning: " : "Error: ") + _texts.get(i));
    }
    out.flush();
  }

  /**
   * Records a message of the generator.
   */
  void addMessage(String text, int type)
  {
    _texts.add(text);
    _types.add(Integer.valueOf(type));
  }

  private final List _texts = new ArrayList();
  private final List _types = new ArrayList();
  private PrintWriter _out;
  private boolean _showWarnings;
}

package oracle.jdevimpl.xml.dtd.parser;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Writes DTD markup (UTF-8) for the print methods of the DTD nodes.
 */
public class XMLOutputStream
{
  private Writer _out;

  public XMLOutputStream(OutputStream out)
  {
    _out = new OutputStreamWriter(out, StandardCharsets.UTF_8);
  }

  public void writeChars(String s)
    throws IOException
  {
    _out.write(s);
  }

  /**
   * Writes the string in double quotes, or in single quotes when it holds
   * a double quote.
   */
  public void writeQuotedString(String s)
    throws IOException
  {
    char quote = (s.indexOf('"') >= 0) ? '\'' : '"';
    _out.write(quote);
    _out.write(s);
    _out.write(quote);
  }

  public void writeNewLine()
    throws IOException
  {
    _out.write(System.getProperty("line.separator"));
  }

  public void flush()
    throws IOException
  {
    _out.flush();
  }
}

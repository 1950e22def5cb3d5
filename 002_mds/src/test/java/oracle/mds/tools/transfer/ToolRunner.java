package oracle.mds.tools.transfer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.mds.exception.MDSException;
import oracle.mds.tools.CommandLineTool;

/**
 * Runs a command-line tool as its main method does, without System.exit:
 * mainMethod, and an MDSException it throws printed and counted as status 1.
 */
public class ToolRunner
{
  /** The config namespace the parameter file root is in. */
  public static final String NS = "http://xmlns.oracle.com/mds/config_10_1_3_001";

  /** Class name of the file store. */
  public static final String FILE_STORE =
    "oracle.mds.persistence.stores.file.FileMetadataStore";

  /** What the last run printed to System.out and System.err. */
  public String output;

  /**
   * Returns the status mainMethod returns, or 1 when it throws an MDSException. Any other
   * exception propagates after the streams are restored, and then output keeps the previous run's
   * text.
   */
  public int run(CommandLineTool tool, String... args) throws Exception
  {
    PrintStream out = System.out;
    PrintStream err = System.err;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    // Autoflush is on and out and err share this stream, so output keeps the order in which both
    // were written.
    PrintStream capture = new PrintStream(buf, true, "UTF-8");
    System.setOut(capture);
    System.setErr(capture);
    int status;
    try
    {
      Method main = CommandLineTool.class.getDeclaredMethod("mainMethod",
                                                           String[].class);
      // setAccessible lets invoke reach mainMethod whatever its access.
      main.setAccessible(true);
      status = ((Integer) main.invoke(tool, (Object) args)).intValue();
    }
    catch (InvocationTargetException e)
    {
      // Other causes are rethrown still wrapped in the InvocationTargetException.
      if (!(e.getCause() instanceof MDSException))
        throw e;
      capture.println("Error: " + ((MDSException) e.getCause()).getErrorMessage());
      status = 1;
    }
    finally
    {
      System.setOut(out);
      System.setErr(err);
    }
    // Decoded with the same UTF-8 that the capture stream encodes with.
    output = new String(buf.toByteArray(), StandardCharsets.UTF_8);
    return status;
  }

  /** Writes a file under dir, making its folders. */
  public static File write(File dir, String path, String text) throws Exception
  {
    File f = new File(dir, path);
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return f;
  }

  /** A parameter file with the given children of its root. */
  public static String paramFile(File dir, String body) throws Exception
  {
    // The root declares NS as the default namespace, so elements in body are in NS unless they
    // declare another.
    return write(dir, "params.xml",
                 "<tool-parameters xmlns='" + NS + "'>" + body +
                 "</tool-parameters>").getPath();
  }

  /** A store element of a file store on dir. */
  public static String fileStore(String element, File dir)
  {
    return "<" + element + "><metadata-store class-name='" + FILE_STORE + "'>" +
           "<property name='metadata-path' value='" + dir.getPath() + "'/>" +
           "</metadata-store></" + element + ">";
  }
}

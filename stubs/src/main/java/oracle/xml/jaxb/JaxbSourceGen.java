// Stand-in for Oracle's oracle.xml.jaxb.JaxbSourceGen (Oracle XDK JAXB class generator):
// writes the implementation side of a schema bound by JaxbSchemaCompiler with the JAXB 1.0 RI
// generator (com.sun.tools.xjc): the impl classes and their runtime.
package oracle.xml.jaxb;

import java.io.IOException;

import java.util.Hashtable;

/**
 * Writes the bean implementation classes of a binding schema.
 */
public class JaxbSourceGen
{
  public JaxbSourceGen()
  {
  }

  /**
   * Sets the log a failure to write goes to.
   */
  public void setError(JaxbError error)
  {
    _error = error;
  }

  /**
   * Sets the folder the package folders are written under.
   */
  public void setOutputDir(String dir)
  {
    _outputDir = dir;
  }

  /**
   * Sets the location of the schema, named in the heading of each file.
   */
  public void setSchemaLocation(String location)
  {
    _schemaLocation = location;
  }

  /**
   * Sets the binding schema JaxbSchemaCompiler.compile returned.
   */
  public void setBindingSchema(Hashtable binding)
  {
    _binding = binding;
  }

  /**
   * Writes the files.
   */
  public void generate()
    throws IOException
  {
    generate(null);
  }

  /**
   * Writes the files and lists them, a line each, in <code>output</code>.
   */
  public void generate(StringBuffer output)
    throws IOException
  {
    String prolog = (_schemaLocation == null) ? null :
      "Generated from the schema " + _schemaLocation + "\n";
    try
    {
      JaxbSchemaCompiler.write(_binding, _outputDir, false, prolog, output);
    }
    catch (IOException e)
    {
      _error.addMessage(e.toString(), 0);
      throw e;
    }
  }

  private JaxbError _error;
  private String _outputDir = ".";
  private String _schemaLocation;
  private Hashtable _binding;
}

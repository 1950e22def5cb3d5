// Stand-in for Oracle's oracle.xml.jaxb.JaxbInterfaceGen (Oracle XDK JAXB class generator):
// writes the bean side of a schema bound by JaxbSchemaCompiler with the JAXB 1.0 RI generator
// (com.sun.tools.xjc): the interfaces, ObjectFactory and jaxb.properties of the bean packages.
package oracle.xml.jaxb;

import java.io.IOException;

import java.util.Hashtable;

/**
 * Writes the bean interfaces of a binding schema.
 */
public class JaxbInterfaceGen
{
  public JaxbInterfaceGen()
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
    write(true, null, output);
  }

  /**
   * Writes the files of the bean or of the implementation packages.
   */
  void write(boolean beanPackages, String prolog, StringBuffer output)
    throws IOException
  {
    try
    {
      JaxbSchemaCompiler.write(_binding, _outputDir, beanPackages, prolog,
                               output);
    }
    catch (IOException e)
    {
      _error.addMessage(e.toString(), 0);
      throw e;
    }
  }

  private JaxbError _error;
  private String _outputDir = ".";
  private Hashtable _binding;
}

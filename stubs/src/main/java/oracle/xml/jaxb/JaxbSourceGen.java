// Stand-in for Oracle's oracle.xml.jaxb.JaxbSourceGen (Oracle XDK JAXB class generator):
// writes the implementation side of a schema bound by JaxbSchemaCompiler with the JAXB 1.0 RI
// generator (com.sun.tools.xjc): the impl classes and their runtime.
package oracle.xml.jaxb;

import java.io.IOException;

/**
 * Writes the bean implementation classes of a binding schema.
 */
public class JaxbSourceGen extends JaxbInterfaceGen
{
  /**
   * Sets the location of the schema, named in the heading of each file.
   */
  public void setSchemaLocation(String location)
  {
    _schemaLocation = location;
  }

  /**
   * Writes the files and lists them, a line each, in <code>output</code>.
   */
  public void generate(StringBuffer output)
    throws IOException
  {
    String prolog = (_schemaLocation == null) ? null :
      "Generated from the schema " + _schemaLocation + "\n";
    write(false, prolog, output);
  }

  private String _schemaLocation;
}

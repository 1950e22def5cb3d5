// Stand-in for Oracle's oracle.xml.jaxb.JaxbUtil (Oracle XDK JAXB class generator): the
// default package name comes from the JAXB 1.0 RI generator's own rule (com.sun.tools.xjc).
package oracle.xml.jaxb;

import com.sun.tools.xjc.reader.NameConverter;
import com.sun.tools.xjc.reader.Util;

/**
 * JAXB naming utilities.
 */
public class JaxbUtil
{
  /**
   * The package the beans of a schema with target namespace <code>nsUri</code>
   * go to when its schemaBindings name none (JAXB 1.0 section 5.2):
   * "http://example.com/shop" gives "com.example.shop"; no namespace gives
   * "generated".
   */
  public static String getDefaultPackageName(String nsUri)
  {
    String name = (nsUri == null) ? null :
      Util.getPackageNameFromNamespaceURI(nsUri, NameConverter.standard);
    return (name == null) ? "generated" : name;
  }
}

// Stand-in for Oracle's oracle.xml.jaxb.JaxbDatatypeConverter (Oracle XDK JAXB runtime):
// the lexical conversions the generated beans call; string types keep their text.
package oracle.xml.jaxb;

/**
 * Converts between the lexical form of XML Schema simple types and Java values.
 */
public class JaxbDatatypeConverter
{
  public static String parseString(String lexicalXSDString)
  {
    return lexicalXSDString;
  }

  public static String printString(String val)
  {
    return val;
  }

  public static String parseAnySimpleType(String lexicalXSDAnySimpleType)
  {
    return lexicalXSDAnySimpleType;
  }

  public static String printAnySimpleType(String val)
  {
    return val;
  }
}

// Stand-in for Oracle's oracle.xml.parser.schema.XSDException (Oracle XDK): an error while
// building an XML schema or validating a value against one of its types.
package oracle.xml.parser.schema;

/**
 * Error of the XML schema processor.
 */
public class XSDException extends Exception
{
  public XSDException(String message, Throwable cause)
  {
    super(message, cause);
  }
}

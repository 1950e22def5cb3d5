// Stand-in for Oracle's oracle.xml.parser.schema.XSDNode (Oracle XDK): the base of the schema
// components; backed by a Xerces XSModel component.
package oracle.xml.parser.schema;

import org.apache.xerces.xs.XSObjectList;

import org.w3c.dom.Element;

/**
 * A component of an XML schema.
 */
public abstract class XSDNode
{
  XSDNode(XMLSchema schema)
  {
    _schema = schema;
  }

  /** The name of the component, or null if it is anonymous. */
  public abstract String getName();

  /** The target namespace of the component, or null. */
  public abstract String getTargetNS();

  /**
   * The annotations of the component: xs:annotation DOM elements, never null.
   */
  public Element[] getAnnotations()
  {
    return _schema.annotations(xsAnnotations());
  }

  abstract XSObjectList xsAnnotations();

  public String toString()
  {
    String ns = getTargetNS();
    return getClass().getName() + "[" + ((ns == null) ? "" : "{" + ns + "}") +
           getName() + "]";
  }

  final XMLSchema _schema;
}

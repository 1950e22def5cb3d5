/*
 * Adapts an XSDAny wildcard to the Wildcard interface. It translates the parser's processContents
 * and namespace-constraint constants into Wildcard's own constants. The target namespace,
 * occurrence bounds and namespace list are read straight from the XSD object on each call.
 */
package oracle.bali.xml.grammar.schema;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.Wildcard;
import oracle.xml.parser.schema.XSDAny;

/**
 * An element or attribute wildcard of an XML schema.
 */
public class OracleWildcard implements Wildcard
{
  OracleWildcard(XSDAny xsdAny)
  {
    _xsd = xsdAny;
  }

  public int getProcessingRule()
  {
    // Any processContents value other than lax or skip is reported as strict.
    switch (_xsd.getProcessContents())
    {
      case XSDAny.PROCESS_LAX:
        return PROCESS_LAX;
      case XSDAny.PROCESS_SKIP:
        return PROCESS_SKIP;
      default:
        return PROCESS_STRICT;
    }
  }

  public String getTargetNamespace()
  {
    return _xsd.getTargetNS();
  }

  public int getNamespaceConstraint()
  {
    // Any constraint other than not or list is reported as any.
    switch (_xsd.getConstraintType())
    {
      case XSDAny.NS_NOT:
        return NAMESPACE_NOT;
      case XSDAny.NS_LIST:
        return NAMESPACE_LIST;
      default:
        return NAMESPACE_ANY;
    }
  }

  public Collection getNamespaces()
  {
    // Each call wraps the parser's namespace array in a new unmodifiable list.
    return Collections.unmodifiableList(Arrays.asList(_xsd.getNamespaceList()));
  }

  public int getMinOccurs()
  {
    return _xsd.getMinOccurs();
  }

  public int getMaxOccurs()
  {
    return _xsd.getMaxOccurs();
  }

  public Annotation getAnnotation()
  {
    return OracleAnnotation.get(this, _xsd::getAnnotations);
  }

  public String toString()
  {
    return "OracleWildcard[" + getNamespaceConstraint() + " " + getNamespaces() + "]";
  }

  private final XSDAny _xsd;
}

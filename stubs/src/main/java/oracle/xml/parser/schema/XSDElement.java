// Stand-in for Oracle's oracle.xml.parser.schema.XSDElement (Oracle XDK): an element
// declaration, or an element particle of a content model; backed by Xerces.
package oracle.xml.parser.schema;

import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSParticle;

/**
 * An element declaration.  Inside a content model it is a particle: a
 * local declaration or a reference to a global one, with occurrences.
 */
public class XSDElement extends XSDNode
{
  XSDElement(XMLSchema schema, XSElementDeclaration decl, XSParticle particle)
  {
    super(schema);
    _decl = decl;
    _particle = particle;
  }

  public String getName()
  {
    return _decl.getName();
  }

  public String getTargetNS()
  {
    return _decl.getNamespace();
  }

  /** True for a reference to a global declaration. */
  public boolean isRef()
  {
    return _particle != null &&
           _decl.getScope() == XSConstants.SCOPE_GLOBAL;
  }

  /** The referenced global declaration of a reference, else null. */
  public XSDElement getRefElement()
  {
    return isRef() ? _schema.element(_decl) : null;
  }

  public int getMinOccurs()
  {
    return (_particle == null) ? 1 : _particle.getMinOccurs();
  }

  /** The maximum number of occurrences, -1 for unbounded. */
  public int getMaxOccurs()
  {
    if (_particle == null)
      return 1;
    return _particle.getMaxOccursUnbounded() ? -1 : _particle.getMaxOccurs();
  }

  /** The type: an XSDSimpleType or an XSDComplexType. */
  public XSDNode getType()
  {
    return _schema.type(_decl.getTypeDefinition());
  }

  public String getDefaultVal()
  {
    return (_decl.getConstraintType() == XSConstants.VC_DEFAULT) ?
      _decl.getValueConstraintValue().getNormalizedValue() : null;
  }

  public String getFixedVal()
  {
    return (_decl.getConstraintType() == XSConstants.VC_FIXED) ?
      _decl.getValueConstraintValue().getNormalizedValue() : null;
  }

  /**
   * The global declarations that may substitute for this global
   * declaration (its substitution group), never null.
   */
  public XSDElement[] getSubstitutionGroup()
  {
    XSObjectList members = _schema.getXSModel().getSubstitutionGroup(_decl);
    int n = (members == null) ? 0 : members.getLength();
    XSDElement[] result = new XSDElement[n];
    for (int i = 0; i < n; i++)
      result[i] = _schema.element((XSElementDeclaration)members.item(i));
    return result;
  }

  XSObjectList xsAnnotations()
  {
    return _decl.getAnnotations();
  }

  private final XSElementDeclaration _decl;
  private final XSParticle _particle;
}

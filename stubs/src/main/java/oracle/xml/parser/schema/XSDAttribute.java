// Stand-in for Oracle's oracle.xml.parser.schema.XSDAttribute (Oracle XDK): an attribute
// declaration or attribute use; backed by Xerces.
package oracle.xml.parser.schema;

import org.apache.xerces.xs.XSAttributeDeclaration;
import org.apache.xerces.xs.XSAttributeUse;
import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSObjectList;

/**
 * An attribute declaration: global, or used by a complex type.
 */
public class XSDAttribute extends XSDNode
{
  XSDAttribute(XMLSchema schema, XSAttributeDeclaration decl, XSAttributeUse use)
  {
    super(schema);
    _decl = decl;
    _use = use;
  }

  public String getName()
  {
    return _decl.getName();
  }

  public String getTargetNS()
  {
    return _decl.getNamespace();
  }

  public XSDSimpleType getType()
  {
    return (XSDSimpleType)_schema.type(_decl.getTypeDefinition());
  }

  public boolean isRequired()
  {
    return _use != null && _use.getRequired();
  }

  public String getDefaultVal()
  {
    return _constraint(XSConstants.VC_DEFAULT);
  }

  public String getFixedVal()
  {
    return _constraint(XSConstants.VC_FIXED);
  }

  XSObjectList xsAnnotations()
  {
    return _decl.getAnnotations();
  }

  private String _constraint(short kind)
  {
    if (_use != null && _use.getConstraintType() != XSConstants.VC_NONE)
    {
      return (_use.getConstraintType() == kind) ?
        _use.getValueConstraintValue().getNormalizedValue() : null;
    }
    return (_decl.getConstraintType() == kind) ?
      _decl.getValueConstraintValue().getNormalizedValue() : null;
  }

  private final XSAttributeDeclaration _decl;
  private final XSAttributeUse _use;
}

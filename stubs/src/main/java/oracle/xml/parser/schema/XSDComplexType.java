// Stand-in for Oracle's oracle.xml.parser.schema.XSDComplexType (Oracle XDK): a complex type
// definition; backed by Xerces.
package oracle.xml.parser.schema;

import org.apache.xerces.xs.XSAttributeUse;
import org.apache.xerces.xs.XSComplexTypeDefinition;
import org.apache.xerces.xs.XSObjectList;

/**
 * A complex type definition.
 */
public class XSDComplexType extends XSDNode
{
  public static final short CONTENT_SIMPLE = 1;
  public static final short CONTENT_ELEMENT = 2;
  public static final short CONTENT_MIXED = 3;

  public static final short DERIVATION_EXTENSION = 1;
  public static final short DERIVATION_RESTRICTION = 2;

  XSDComplexType(XMLSchema schema, XSComplexTypeDefinition def)
  {
    super(schema);
    _def = def;
  }

  public String getName()
  {
    return _def.getAnonymous() ? null : _def.getName();
  }

  public String getTargetNS()
  {
    return _def.getNamespace();
  }

  /** The content type: 0 (empty), CONTENT_SIMPLE, _ELEMENT or _MIXED. */
  public short getContentType()
  {
    return _def.getContentType();
  }

  /** The model group of element-only or mixed content, or null. */
  public XSDGroup getContent()
  {
    XSDGroup group = null;
    if (_def.getParticle() != null)
      group = _schema.group(_def.getParticle(), getTargetNS());
    return group;
  }

  /** The attributes of the type (its attribute uses), never null. */
  public XSDAttribute[] getAttributeDeclarations()
  {
    XSObjectList uses = _def.getAttributeUses();
    int n = (uses == null) ? 0 : uses.getLength();
    XSDAttribute[] result = new XSDAttribute[n];
    for (int i = 0; i < n; i++)
      result[i] = _schema.attributeUse((XSAttributeUse)uses.item(i));
    return result;
  }

  /** The attribute wildcard, or null. */
  public XSDAny getAttributeWildcard()
  {
    return (_def.getAttributeWildcard() == null) ? null :
      _schema.attributeWildcard(_def.getAttributeWildcard(), getTargetNS());
  }

  /** The base type: an XSDSimpleType or an XSDComplexType. */
  public XSDNode getBase()
  {
    return _schema.type(_def.getBaseType());
  }

  /** 0 (none), DERIVATION_EXTENSION or _RESTRICTION. */
  public short getDerivationMethod()
  {
    return _def.getDerivationMethod();
  }

  XSObjectList xsAnnotations()
  {
    return _def.getAnnotations();
  }

  private final XSComplexTypeDefinition _def;
}

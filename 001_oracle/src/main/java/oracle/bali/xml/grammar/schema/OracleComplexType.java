/*
 * Adapts a parsed complex type to ComplexType. Parser constants for content kind and derivation
 * method are translated into this interface's constants. Referenced parts, such as the content
 * group, the base type and the attribute wildcard, are turned into wrappers through the factory on
 * each call. Only the attribute definitions are built once and cached.
 */
package oracle.bali.xml.grammar.schema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;
import oracle.xml.parser.schema.XSDAttribute;
import oracle.xml.parser.schema.XSDComplexType;

/**
 * A complex type of an XML schema.
 */
public class OracleComplexType implements ComplexType
{
  OracleComplexType(OracleSchemaFactory factory, XSDComplexType xsdComplexType)
  {
    _factory = factory;
    _xsd = xsdComplexType;
  }

  public int getVariety()
  {
    // The three parser content kinds map one to one; any other value is reported as empty content.
    switch (_xsd.getContentType())
    {
      case XSDComplexType.CONTENT_SIMPLE:
        return VARIETY_SIMPLE;
      case XSDComplexType.CONTENT_MIXED:
        return VARIETY_MIXED;
      case XSDComplexType.CONTENT_ELEMENT:
        return VARIETY_ELEMENT_ONLY;
      default:
        return VARIETY_EMPTY;
    }
  }

  public String getName()
  {
    return _xsd.getName();
  }

  public String getTargetNamespace()
  {
    return _xsd.getTargetNS();
  }

  public ContentGroup getContentGroup()
  {
    return _factory.getContentGroupWrapper(_xsd.getContent());
  }

  public Wildcard getAttributeWildcard()
  {
    return _factory.getWildcardWrapper(_xsd.getAttributeWildcard());
  }

  public Type getBaseType()
  {
    return _factory.getTypeWrapper(_xsd.getBase());
  }

  public int getDerivationMethod()
  {
    // Any derivation value other than extension or restriction becomes DERIVATION_NONE.
    switch (_xsd.getDerivationMethod())
    {
      case XSDComplexType.DERIVATION_EXTENSION:
        return DERIVATION_EXTENSION;
      case XSDComplexType.DERIVATION_RESTRICTION:
        return DERIVATION_RESTRICTION;
      default:
        return DERIVATION_NONE;
    }
  }

  /** Returns the attribute definitions of the type (AttributeDef). */
  public synchronized Collection getAttributeDefs()
  {
    // The list is built on the first call under this object's lock, so concurrent first callers
    // share one list, and it is reused afterwards. OracleElementDef reads attributes through this
    // cache.
    if (_attributeDefs == null)
    {
      XSDAttribute[] attributes = _xsd.getAttributeDeclarations();
      List defs = new ArrayList(attributes.length);
      // Declaration order is kept, so attribute lookups that scan this list return the first match
      // in that order.
      for (int i = 0; i < attributes.length; i++)
        defs.add(_factory.getAttributeWrapper(attributes[i]));
      // The cached list is unmodifiable, so no caller can change what later callers see.
      _attributeDefs = Collections.unmodifiableList(defs);
    }
    return _attributeDefs;
  }

  public Annotation getAnnotation()
  {
    return OracleAnnotation.get(this, _xsd::getAnnotations);
  }

  public String toString()
  {
    return "OracleComplexType[" + getTargetNamespace() + ":" + getName() + "]";
  }

  private final OracleSchemaFactory _factory;
  private final XSDComplexType _xsd;
  private Collection _attributeDefs;
}

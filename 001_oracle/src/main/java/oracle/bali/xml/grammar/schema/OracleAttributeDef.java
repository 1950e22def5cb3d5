/*
 * Wraps a parsed schema attribute declaration as an AttributeDef. The qualified name is computed
 * once at construction; the other values are read from the declaration on each call. The type is
 * turned into a wrapper through the factory, and the annotation comes from the shared cache in
 * OracleAnnotation.
 */
package oracle.bali.xml.grammar.schema;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.xml.parser.schema.XSDAttribute;

/**
 * An attribute definition of an XML schema.
 */
public class OracleAttributeDef implements AttributeDef
{
  OracleAttributeDef(OracleSchemaFactory factory, XSDAttribute xsdAttribute)
  {
    _factory = factory;
    _xsd = xsdAttribute;
    // The name is fixed here from the declaration's target namespace and name; getTargetNamespace
    // reads it back from this field, and OracleElementDef finds attributes by comparing this
    // instance with ==.
    _qName = QualifiedName.getQualifiedName(xsdAttribute.getTargetNS(),
                                            xsdAttribute.getName());
  }

  public QualifiedName getQualifiedName()
  {
    return _qName;
  }

  public String getName()
  {
    return _xsd.getName();
  }

  public String getTargetNamespace()
  {
    return _qName.getNamespace();
  }

  public SimpleType getType()
  {
    return _factory.getSimpleTypeWrapper(_xsd.getType());
  }

  public String getDefaultValue()
  {
    return _xsd.getDefaultVal();
  }

  public String getFixedValue()
  {
    return _xsd.getFixedVal();
  }

  public boolean isRequired()
  {
    return _xsd.isRequired();
  }

  public Annotation getAnnotation()
  {
    // The annotation is built on the first call and kept in OracleAnnotation's weak map under this
    // wrapper as the key, so later calls return the same object.
    return OracleAnnotation.get(this, _xsd::getAnnotations);
  }

  public String toString()
  {
    return "OracleAttributeDef[" + _qName + "]";
  }

  private final OracleSchemaFactory _factory;
  private final XSDAttribute _xsd;
  private final QualifiedName _qName;
}

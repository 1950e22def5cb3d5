package oracle.bali.xml.grammar.resolver;

import java.util.Collection;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.Type;

/**
 * An element definition seen with one of its attributes fixed to a value:
 * it delegates to the element definition, but its QualifiedName carries
 * the attribute qualifier.
 */
class FixedAttributeElementDef implements ElementDef
{
  FixedAttributeElementDef(
    ElementDef    base,
    QualifiedName attrName,
    String        attrValue)
  {
    _base = base;
    QualifiedName name = base.getQualifiedName();
    _qName = QualifiedName.getQualifiedName(name.getNamespace(), name.getName(),
                                            attrName.getNamespace(),
                                            attrName.getName(), attrValue);
  }

  public QualifiedName getQualifiedName()
  {
    return _qName;
  }

  public String getName()
  {
    return _base.getName();
  }

  public String getTargetNamespace()
  {
    return _base.getTargetNamespace();
  }

  public Type getType()
  {
    return _base.getType();
  }

  public String getDefaultValue()
  {
    return _base.getDefaultValue();
  }

  public String getFixedValue()
  {
    return _base.getFixedValue();
  }

  public boolean isReference()
  {
    return _base.isReference();
  }

  public ElementDef getElementDefByName(String namespace, String name)
  {
    return _base.getElementDefByName(namespace, name);
  }

  public Collection getElementDefs()
  {
    return _base.getElementDefs();
  }

  public Collection getAttributeDefs()
  {
    return _base.getAttributeDefs();
  }

  public AttributeDef getAttributeDefByName(String namespace, String name)
  {
    return _base.getAttributeDefByName(namespace, name);
  }

  public AttributeDef getAttributeDefByName(QualifiedName name)
  {
    return _base.getAttributeDefByName(name);
  }

  public int getMinOccurs()
  {
    return _base.getMinOccurs();
  }

  public int getMaxOccurs()
  {
    return _base.getMaxOccurs();
  }

  public Annotation getAnnotation()
  {
    return _base.getAnnotation();
  }

  public String toString()
  {
    return _qName.toString();
  }

  private final ElementDef _base;
  private final QualifiedName _qName;
}

package oracle.bali.xml.grammar.resolver;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.common.ElementDefReference;

/**
 * An element definition seen with one of its attributes fixed to a value:
 * it delegates to the element definition, but its QualifiedName carries
 * the attribute qualifier.
 */
class FixedAttributeElementDef extends ElementDefReference
{
  FixedAttributeElementDef(
    ElementDef    base,
    QualifiedName attrName,
    String        attrValue)
  {
    super(base, base.getMinOccurs(), base.getMaxOccurs());
    QualifiedName name = base.getQualifiedName();
    _qName = QualifiedName.getQualifiedName(name.getNamespace(), name.getName(),
                                            attrName.getNamespace(),
                                            attrName.getName(), attrValue);
  }

  public QualifiedName getQualifiedName()
  {
    return _qName;
  }

  public boolean isReference()
  {
    return getReferencedElementDef().isReference();
  }

  public String toString()
  {
    return _qName.toString();
  }

  private final QualifiedName _qName;
}

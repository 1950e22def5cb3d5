package oracle.bali.xml.grammar.common;

import java.util.Collection;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.Type;

/**
 * A reference to an element definition inside a content model, with its
 * own numbers of occurrences.  Everything else is the referenced
 * definition's.
 */
public class ElementDefReference implements ElementDef
{
  /**
   * @param elementDef the referenced definition
   * @param minOccurs the minimum number of occurrences
   * @param maxOccurs the maximum number of occurrences, -1 for unbounded
   */
  public ElementDefReference(ElementDef elementDef, int minOccurs, int maxOccurs)
  {
    _elementDef = elementDef;
    _minOccurs = minOccurs;
    _maxOccurs = maxOccurs;
  }

  /** Returns the referenced definition. */
  public ElementDef getReferencedElementDef()
  {
    return _elementDef;
  }

  public boolean isReference()
  {
    return true;
  }

  public int getMinOccurs()
  {
    return _minOccurs;
  }

  public int getMaxOccurs()
  {
    return _maxOccurs;
  }

  public QualifiedName getQualifiedName()
  {
    return _elementDef.getQualifiedName();
  }

  public String getName()
  {
    return _elementDef.getName();
  }

  public String getTargetNamespace()
  {
    return _elementDef.getTargetNamespace();
  }

  public Type getType()
  {
    return _elementDef.getType();
  }

  public String getDefaultValue()
  {
    return _elementDef.getDefaultValue();
  }

  public String getFixedValue()
  {
    return _elementDef.getFixedValue();
  }

  public ElementDef getElementDefByName(String namespace, String name)
  {
    return _elementDef.getElementDefByName(namespace, name);
  }

  public Collection getElementDefs()
  {
    return _elementDef.getElementDefs();
  }

  public Collection getAttributeDefs()
  {
    return _elementDef.getAttributeDefs();
  }

  public AttributeDef getAttributeDefByName(String namespace, String name)
  {
    return _elementDef.getAttributeDefByName(namespace, name);
  }

  public AttributeDef getAttributeDefByName(QualifiedName name)
  {
    return _elementDef.getAttributeDefByName(name);
  }

  public Annotation getAnnotation()
  {
    return _elementDef.getAnnotation();
  }

  public String toString()
  {
    return "ref " + _elementDef;
  }

  private final ElementDef _elementDef;
  private final int _minOccurs;
  private final int _maxOccurs;
}

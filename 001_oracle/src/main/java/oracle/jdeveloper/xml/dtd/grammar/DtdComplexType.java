package oracle.jdeveloper.xml.dtd.grammar;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;

/**
 * The content type of a DTD element: element-only, mixed, text-only
 * (whose simple type is CDATA) or empty.
 */
public class DtdComplexType
  implements ComplexType
{
  public DtdComplexType(DtdContentGroup group, String namespace, int variety)
  {
    _group = group;
    _namespace = namespace;
    _variety = variety;
  }

  public int getVariety()
  {
    return _variety;
  }

  public ContentGroup getContentGroup()
  {
    return _group;
  }

  public Wildcard getAttributeWildcard()
  {
    return null;
  }

  /** Text-only content is derived from the CDATA type; other content from
      nothing. */
  public Type getBaseType()
  {
    return (_variety == VARIETY_SIMPLE) ? GrammarFactory.getBuiltInType(3) : null;
  }

  public int getDerivationMethod()
  {
    return _derivation;
  }

  public String getName()
  {
    return null;
  }

  public String getTargetNamespace()
  {
    return _namespace;
  }

  public Annotation getAnnotation()
  {
    return null;
  }

  void setDerivationMethod(int derivation)
  {
    _derivation = derivation;
  }

  private final DtdContentGroup _group;
  private final String _namespace;
  private final int _variety;
  private int _derivation = DERIVATION_NONE;
}

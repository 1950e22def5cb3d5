package oracle.jdeveloper.xml.dtd.grammar;

import java.util.Collection;
import java.util.Collections;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.Particle;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.Wildcard;

/**
 * The types every DTD shares: the built-in attribute types and the EMPTY,
 * text-only and ANY content types.
 */
public final class GrammarFactory
{
  static final String SCHEMA_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

  /** Derivation of the ANY type: no content model to print. */
  static final int DERIVATION_ANY = -1;

  private static final DtdSimpleType _STRING =
    new DtdSimpleType("string", DtdSimpleType.KIND_STRING, null, null);
  private static final DtdSimpleType _NAME =
    new DtdSimpleType("Name", DtdSimpleType.KIND_NAME, _STRING, null);
  private static final DtdSimpleType _NMTOKEN =
    new DtdSimpleType("NMTOKEN", DtdSimpleType.KIND_NMTOKEN, _STRING, null);
  private static final DtdSimpleType _ID =
    new DtdSimpleType("ID", DtdSimpleType.KIND_NAME, _NAME, null);
  private static final DtdSimpleType _IDREF =
    new DtdSimpleType("IDREF", DtdSimpleType.KIND_NAME, _NAME, null);
  private static final DtdSimpleType _ENTITY =
    new DtdSimpleType("ENTITY", DtdSimpleType.KIND_NAME, _NAME, null);

  // indexed by the attribute type codes of the DTD parsers
  private static final DtdSimpleType[] _BUILT_INS =
  {
    _ID,
    _IDREF,
    _ENTITY,
    _STRING,
    _NAME,
    _NMTOKEN,
    new DtdSimpleType("IDREFS", DtdSimpleType.KIND_NAME, null, _IDREF),
    new DtdSimpleType("ENTITIES", DtdSimpleType.KIND_NAME, null, _ENTITY),
    new DtdSimpleType("NMTOKENS", DtdSimpleType.KIND_NMTOKEN, null, _NMTOKEN),
    new DtdSimpleType("NOTATION", DtdSimpleType.KIND_NAME, null, null),
    new DtdSimpleType("nonNegativeInteger", DtdSimpleType.KIND_NUMBER, null, null),
  };

  private GrammarFactory()
  {
  }

  /**
   * Returns the built-in type of an attribute type code: 0 ID, 1 IDREF,
   * 2 ENTITY, 3 CDATA, 4 NAME, 5 NMTOKEN, 6 IDREFS, 7 ENTITIES, 8 NMTOKENS,
   * 9 NOTATION, 10 NUMBER. The same code always gives the same instance.
   */
  public static SimpleType getBuiltInType(int type)
  {
    return _BUILT_INS[type];
  }

  /** The type of EMPTY elements. */
  public static ComplexType getEmptyType(String namespace)
  {
    return new DtdComplexType(null, namespace, ComplexType.VARIETY_EMPTY);
  }

  /** The type of elements with text only (SGML CDATA content). */
  public static ComplexType getTextType(String namespace)
  {
    return new DtdComplexType(null, namespace, ComplexType.VARIETY_SIMPLE);
  }

  /** The type of ANY elements: text and any element of the DTD. */
  public static ComplexType getWildcardType(String namespace)
  {
    DtdContentGroup group = new DtdContentGroup(ContentGroup.VARIETY_CHOICE);
    group.setOccurs(0, Particle.UNBOUNDED);
    group.addComponent(new AnyElement(namespace));
    DtdComplexType type =
      new DtdComplexType(group, namespace, ComplexType.VARIETY_MIXED);
    type.setDerivationMethod(DERIVATION_ANY);
    return type;
  }

  /** The wildcard of the ANY type: any element declared in the DTD. */
  private static final class AnyElement
    implements Wildcard
  {
    AnyElement(String namespace)
    {
      _namespace = namespace;
    }

    public int getProcessingRule()
    {
      return PROCESS_STRICT;
    }

    public String getTargetNamespace()
    {
      return _namespace;
    }

    public int getNamespaceConstraint()
    {
      return NAMESPACE_LIST;
    }

    public Collection getNamespaces()
    {
      return Collections.singletonList(_namespace);
    }

    public int getMinOccurs()
    {
      return 1;
    }

    public int getMaxOccurs()
    {
      return 1;
    }

    public Annotation getAnnotation()
    {
      return null;
    }

    public String toString()
    {
      return "ANY";
    }

    private final String _namespace;
  }
}

/*
 * Wraps an XSDSimpleType from the Oracle schema parser as a SimpleType. Related types (base,
 * built-in base, primitive, list item and union members) are looked up through the factory's
 * getSimpleTypeWrapper. Union members and facets are built on first request under the object's
 * lock, then cached as unmodifiable lists. Validation is handed to the XSD type, and any
 * XSDException becomes a GrammarException that names the type. Conversion to a Java value
 * validates first and then passes the result to JavaTypeManager.
 */
package oracle.bali.xml.grammar.schema;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.ConstrainingFacet;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.util.JavaTypeManager;
import oracle.xml.parser.schema.XSDException;
import oracle.xml.parser.schema.XSDSimpleType;

/**
 * A simple type of an XML schema.  Values are validated against the
 * type's lexical space and facets, and converted through the
 * JavaTypeManager.
 */
public class OracleSimpleType implements SimpleType
{
  OracleSimpleType(OracleSchemaFactory factory, XSDSimpleType xsdSimpleType)
  {
    _factory = factory;
    _xsd = xsdSimpleType;
  }

  public int getVariety()
  {
    // Only list and union are told apart; every other parser variety is reported as atomic.
    switch (_xsd.getVariety())
    {
      case XSDSimpleType.VARIETY_LIST:
        return VARIETY_LIST;
      case XSDSimpleType.VARIETY_UNION:
        return VARIETY_UNION;
      default:
        return VARIETY_ATOMIC;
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

  public SimpleType getBaseType()
  {
    return _factory.getSimpleTypeWrapper(_xsd.getBase());
  }

  public SimpleType getBuiltInBaseType()
  {
    return _factory.getSimpleTypeWrapper(_xsd.getBuiltInType());
  }

  public SimpleType getPrimitiveType()
  {
    return _factory.getSimpleTypeWrapper(_xsd.getPrimitiveType());
  }

  public SimpleType getListItemType()
  {
    return _factory.getSimpleTypeWrapper(_xsd.getItemType());
  }

  /**
   * Synchronized, so the member list is built only once and every caller gets the same cached
   * list.
   */
  public synchronized List getUnionMemberTypes()
  {
    if (_memberTypes == null)
    {
      XSDSimpleType[] members = _xsd.getMemberTypes();
      List types = new ArrayList(members.length);
      for (int i = 0; i < members.length; i++)
        types.add(_factory.getSimpleTypeWrapper(members[i]));
      _memberTypes = Collections.unmodifiableList(types);
    }
    return _memberTypes;
  }

  public synchronized Collection getConstrainingFacets()
  {
    if (_facets == null)
    {
      List facets = new ArrayList();
      // _FACET_KINDS and _FACET_IDS are parallel arrays, so index i of one maps to index i of the
      // other; both must keep the same length and order.
      for (int i = 0; i < _FACET_KINDS.length; i++)
      {
        String[] values = _xsd.getFacetValues(_FACET_KINDS[i]);
        // Facet kinds with no values are skipped, so a type without facets yields an empty list.
        if (values.length == 0)
          continue;
        int id = _FACET_IDS[i];
        // With two patterns the result holds two PATTERN facets of one value each, while two
        // enumeration values form a single ENUMERATION facet holding both.
        if (id == ConstrainingFacet.PATTERN)
        {
          // one facet for each pattern
          for (int j = 0; j < values.length; j++)
          {
            facets.add(new OracleConstrainingFacet(
                         id, Collections.singletonList(values[j])));
          }
        }
        else
        {
          facets.add(new OracleConstrainingFacet(id, Arrays.asList(values)));
        }
      }
      _facets = Collections.unmodifiableList(facets);
    }
    return _facets;
  }

  public Object validateValue(String value) throws GrammarException
  {
    // Null is rejected here, before it reaches the parser.
    if (value == null)
      throw new GrammarException("OracleSimpleType: value cannot be null");
    try
    {
      return _xsd.validateValue(value);
    }
    catch (XSDException e)
    {
      // For a value "abc" and a type named "size" in namespace "urn:a", the message begins "'abc'
      // is not a valid value of {urn:a}size: ", followed by the parser's message; the parser
      // exception is kept as the cause.
      throw new GrammarException("'" + value + "' is not a valid value of " +
                                 _describe() + ": " + e.getMessage(), e);
    }
  }

  public Object convertToJavaType(String value) throws GrammarException
  {
    // Invalid input fails here with a GrammarException, before any conversion; the string returned
    // by validation, not the raw input, is what gets converted.
    String normalized = (String)validateValue(value);
    return JavaTypeManager.getInstance().convertToJavaType(normalized, this);
  }

  public Annotation getAnnotation()
  {
    return OracleAnnotation.get(this, _xsd::getAnnotations);
  }

  public String toString()
  {
    return "OracleSimpleType[" + _describe() + "]";
  }

  /**
   * A named type gives "{urn:a}size", or just "size" when it has no namespace; an unnamed type
   * whose base is "string" gives "anonymous type derived from string".
   */
  private String _describe()
  {
    String name = getName();
    if (name == null)
    {
      SimpleType base = getBaseType();
      return "anonymous type" + ((base == null) ? "" : " derived from " + base.getName());
    }
    String ns = getTargetNamespace();
    return (ns == null) ? name : "{" + ns + "}" + name;
  }

  private final OracleSchemaFactory _factory;
  private final XSDSimpleType _xsd;
  /**
   * Both caches stay null until their getter first runs.
   */
  private List _memberTypes;
  private Collection _facets;

  private static final short[] _FACET_KINDS = {
    XSDSimpleType.FACET_LENGTH, XSDSimpleType.FACET_MINLENGTH,
    XSDSimpleType.FACET_MAXLENGTH, XSDSimpleType.FACET_PATTERN,
    XSDSimpleType.FACET_WHITESPACE, XSDSimpleType.FACET_MAXINCLUSIVE,
    XSDSimpleType.FACET_MAXEXCLUSIVE, XSDSimpleType.FACET_MININCLUSIVE,
    XSDSimpleType.FACET_MINEXCLUSIVE, XSDSimpleType.FACET_TOTALDIGITS,
    XSDSimpleType.FACET_ENUMERATION, XSDSimpleType.FACET_FRACTIONDIGITS
  };

  private static final int[] _FACET_IDS = {
    ConstrainingFacet.LENGTH, ConstrainingFacet.MIN_LENGTH,
    ConstrainingFacet.MAX_LENGTH, ConstrainingFacet.PATTERN,
    ConstrainingFacet.WHITESPACE, ConstrainingFacet.MAX_INCLUSIVE,
    ConstrainingFacet.MAX_EXCLUSIVE, ConstrainingFacet.MIN_INCLUSIVE,
    ConstrainingFacet.MIN_EXCLUSIVE, ConstrainingFacet.TOTAL_DIGITS,
    ConstrainingFacet.ENUMERATION, ConstrainingFacet.FRACTION_DIGITS
  };
}

// Stand-in for Oracle's oracle.xml.parser.schema.XSDSimpleType (Oracle XDK): a simple type
// definition with its facets and value validation; backed by Xerces.
package oracle.xml.parser.schema;

import java.util.Locale;

import org.apache.xerces.impl.dv.InvalidDatatypeValueException;
import org.apache.xerces.impl.dv.ValidatedInfo;
import org.apache.xerces.impl.dv.XSSimpleType;
import org.apache.xerces.impl.validation.ValidationState;
import org.apache.xerces.xs.StringList;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSSimpleTypeDefinition;
import org.apache.xerces.xs.XSTypeDefinition;

/**
 * A simple type definition.
 */
public class XSDSimpleType extends XSDNode
{
  public static final short VARIETY_LIST = 2;
  public static final short VARIETY_UNION = 3;

  public static final short FACET_LENGTH = XSSimpleTypeDefinition.FACET_LENGTH;
  public static final short FACET_MINLENGTH = XSSimpleTypeDefinition.FACET_MINLENGTH;
  public static final short FACET_MAXLENGTH = XSSimpleTypeDefinition.FACET_MAXLENGTH;
  public static final short FACET_PATTERN = XSSimpleTypeDefinition.FACET_PATTERN;
  public static final short FACET_WHITESPACE = XSSimpleTypeDefinition.FACET_WHITESPACE;
  public static final short FACET_MAXINCLUSIVE = XSSimpleTypeDefinition.FACET_MAXINCLUSIVE;
  public static final short FACET_MAXEXCLUSIVE = XSSimpleTypeDefinition.FACET_MAXEXCLUSIVE;
  public static final short FACET_MINEXCLUSIVE = XSSimpleTypeDefinition.FACET_MINEXCLUSIVE;
  public static final short FACET_MININCLUSIVE = XSSimpleTypeDefinition.FACET_MININCLUSIVE;
  public static final short FACET_TOTALDIGITS = XSSimpleTypeDefinition.FACET_TOTALDIGITS;
  public static final short FACET_FRACTIONDIGITS = XSSimpleTypeDefinition.FACET_FRACTIONDIGITS;
  public static final short FACET_ENUMERATION = XSSimpleTypeDefinition.FACET_ENUMERATION;

  XSDSimpleType(XMLSchema schema, XSSimpleTypeDefinition def)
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

  /** 0 (anySimpleType), 1 (atomic), VARIETY_LIST or VARIETY_UNION. */
  public short getVariety()
  {
    return _def.getVariety();
  }

  /** True for a built-in type of the XML Schema namespace. */
  private boolean isBuiltIn()
  {
    return !_def.getAnonymous() &&
           XMLSchema.SCHEMA_NAMESPACE.equals(_def.getNamespace());
  }

  /** The simple base type, or null (for anySimpleType). */
  public XSDSimpleType getBase()
  {
    XSTypeDefinition base = _def.getBaseType();
    if (base == _def || !(base instanceof XSSimpleTypeDefinition))
      return null;
    return (XSDSimpleType)_schema.type(base);
  }

  /** The nearest built-in type: this one or a base type. */
  public XSDSimpleType getBuiltInType()
  {
    XSDSimpleType type = this;
    while (type != null && !type.isBuiltIn())
      type = type.getBase();
    return type;
  }

  /** The primitive type of an atomic type, or null. */
  public XSDSimpleType getPrimitiveType()
  {
    return (_def.getPrimitiveType() == null) ? null :
      (XSDSimpleType)_schema.type(_def.getPrimitiveType());
  }

  /** The item type of a list type, or null. */
  public XSDSimpleType getItemType()
  {
    return (_def.getItemType() == null) ? null :
      (XSDSimpleType)_schema.type(_def.getItemType());
  }

  /** The member types of a union type, never null. */
  public XSDSimpleType[] getMemberTypes()
  {
    XSObjectList members = _def.getMemberTypes();
    int n = (members == null) ? 0 : members.getLength();
    XSDSimpleType[] result = new XSDSimpleType[n];
    for (int i = 0; i < n; i++)
      result[i] = (XSDSimpleType)_schema.type((XSTypeDefinition)members.item(i));
    return result;
  }

  /**
   * The lexical values of a facet (FACET_*): all values for enumeration
   * and pattern, one value for the others; empty if the facet is not defined.
   */
  public String[] getFacetValues(short facet)
  {
    if (!_def.isDefinedFacet(facet))
      return new String[0];
    if (facet == FACET_ENUMERATION || facet == FACET_PATTERN)
    {
      StringList list = (facet == FACET_ENUMERATION) ?
        _def.getLexicalEnumeration() : _def.getLexicalPattern();
      int n = (list == null) ? 0 : list.getLength();
      String[] result = new String[n];
      for (int i = 0; i < n; i++)
        result[i] = list.item(i);
      return result;
    }
    String value = _def.getLexicalFacetValue(facet);
    return (value == null) ? new String[0] : new String[] { value };
  }

  /**
   * Validates a value against the type: its lexical space and facets.
   * @return the value in its normalized form
   * @throws XSDException if the value is not valid
   */
  public String validateValue(String value) throws XSDException
  {
    if (!(_def instanceof XSSimpleType))
      return value;
    ValidationState context = new LenientValidationState();
    context.setExtraChecking(false);
    context.setFacetChecking(true);
    context.setNormalizationRequired(true);
    context.setUsingNamespaces(true);
    ValidatedInfo info = new ValidatedInfo();
    try
    {
      ((XSSimpleType)_def).validate(value, context, info);
    }
    catch (InvalidDatatypeValueException e)
    {
      throw new XSDException(e.getMessage(), e);
    }
    return info.normalizedValue;
  }

  XSObjectList xsAnnotations()
  {
    return _def.getAnnotations();
  }

  /** A validation context that accepts any namespace prefix. */
  private static class LenientValidationState extends ValidationState
  {
    public String getURI(String prefix)
    {
      return (prefix == null || prefix.length() == 0) ? null : prefix;
    }

    public Locale getLocale()
    {
      return Locale.getDefault();
    }
  }

  private final XSSimpleTypeDefinition _def;
}

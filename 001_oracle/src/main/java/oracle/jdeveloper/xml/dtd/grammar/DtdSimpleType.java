/*
 * Models DTD attribute types: built-in types linked by base and list-item references, and
 * anonymous restrictions that take their base's kind and item type and gain enumeration facets.
 * validateValue does the checking and convertToJavaType builds on it. Values of every kind but
 * string get their white space collapsed and are checked token by token. The result is then tested
 * against each enumeration facet.
 */
package oracle.jdeveloper.xml.dtd.grammar;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.ConstrainingFacet;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.SimpleType;

/**
 * The type of a DTD attribute: one of the built-in types of
 * <code>GrammarFactory</code> (named like their XML Schema counterparts),
 * or an anonymous restriction of one by an enumeration.
 */
public class DtdSimpleType
  implements SimpleType
{
  /**
   * The kind picks the character test in _checkToken, and KIND_STRING also skips collapsing in
   * validateValue.
   */
  static final int KIND_STRING = 0;
  static final int KIND_NAME = 1;
  static final int KIND_NMTOKEN = 2;
  static final int KIND_NUMBER = 3;

  /** Creates a built-in type. */
  DtdSimpleType(String name, int kind, DtdSimpleType base, DtdSimpleType itemType)
  {
    _name = name;
    _namespace = GrammarFactory.SCHEMA_NAMESPACE;
    _kind = kind;
    _base = base;
    _itemType = itemType;
  }

  /** Creates an anonymous restriction of a type. */
  DtdSimpleType(String namespace, SimpleType base)
  {
    _name = null;
    _namespace = namespace;
    _base = base;
    // A base that is not a DtdSimpleType leaves _kind at 0, which is KIND_STRING, so values are
    // neither collapsed nor token-checked.
    if (base instanceof DtdSimpleType)
      _kind = ((DtdSimpleType)base)._kind;
    // The item type is copied so that a restriction of IDREFS stays a list type.
    _itemType = base.getListItemType();
  }

  public void addConstrainingFacet(DtdConstrainingFacet facet)
  {
    _facets.add(facet);
  }

  public int getVariety()
  {
    return (_itemType != null) ? VARIETY_LIST : VARIETY_ATOMIC;
  }

  public String getName()
  {
    return _name;
  }

  public String getTargetNamespace()
  {
    return _namespace;
  }

  public Annotation getAnnotation()
  {
    return null;
  }

  public SimpleType getBaseType()
  {
    return _base;
  }

  public SimpleType getBuiltInBaseType()
  {
    // A named type is its own built-in base, while an anonymous restriction walks up its bases.
    // For example, an enumeration on NMTOKEN reports NMTOKEN.
    if (_name != null || _base == null)
      return this;
    return _base.getBuiltInBaseType();
  }

  public SimpleType getPrimitiveType()
  {
    // List types have no primitive type. Atomic ones follow the base chain to its root, e.g. ID to
    // Name to string.
    if (_itemType != null)
      return null;
    if (_base == null)
      return this;
    return _base.getPrimitiveType();
  }

  public SimpleType getListItemType()
  {
    return _itemType;
  }

  public List getUnionMemberTypes()
  {
    return null;
  }

  public Collection getConstrainingFacets()
  {
    return Collections.unmodifiableList(_facets);
  }

  /**
   * Returns a List of the items of a list type, a BigInteger for NUMBER,
   * else the value.
   */
  public Object convertToJavaType(String value)
    throws GrammarException
  {
    Object valid = validateValue(value);
    if (_itemType != null)
    {
      List items = new ArrayList();
      // The collapsed value splits on spaces, so "a  b" becomes [a, b].
      for (StringTokenizer st = new StringTokenizer((String)valid); st.hasMoreTokens();)
        items.add(st.nextToken());
      return items;
    }
    // validateValue has already accepted only digits here, so this parse cannot fail.
    if (_kind == KIND_NUMBER)
      return new BigInteger((String)valid);
    return valid;
  }

  /** Checks the lexical form and the enumeration; returns the value with
      its white space normalized (but for CDATA). */
  public Object validateValue(String value)
    throws GrammarException
  {
    if (value == null)
      throw new GrammarException("null is not a valid value");
    String normalized = value;
    if (_kind != KIND_STRING)
    {
      // Collapsing trims the value and turns each white-space run into one space, so " a\n b "
      // becomes "a b".
      normalized = _collapse(value);
      if (_itemType != null)
      {
        if (normalized.length() == 0)
          throw new GrammarException("The value of a list type cannot be empty");
        for (StringTokenizer st = new StringTokenizer(normalized); st.hasMoreTokens();)
          _checkToken(st.nextToken());
      }
      else
      {
        // An atomic value is one token, so "a b" fails, because no kind accepts a space.
        _checkToken(normalized);
      }
    }
    for (Iterator iter = _facets.iterator(); iter.hasNext();)
    {
      ConstrainingFacet facet = (ConstrainingFacet)iter.next();
      // The facet compares the collapsed value, so " red " matches "red" on NMTOKEN. On CDATA
      // nothing is collapsed and the value must match exactly.
      if (facet.getFacetID() == ConstrainingFacet.ENUMERATION &&
          !facet.getEnumerationValues().contains(normalized))
      {
        throw new GrammarException("'" + value + "' is not one of " +
                                   facet.getEnumerationValues());
      }
    }
    return normalized;
  }

  private void _checkToken(String token)
    throws GrammarException
  {
    // An empty token is invalid for every kind, and the loop stops at the first bad character.
    boolean valid = token.length() > 0;
    for (int i = 0; valid && i < token.length(); i++)
    {
      char c = token.charAt(i);
      // NMTOKEN falls to the default case, so "1a" passes NMTOKEN but fails Name.
      switch (_kind)
      {
        case KIND_NUMBER:
          valid = (c >= '0' && c <= '9');
          break;
        case KIND_NAME:
          valid = (i == 0) ? _isNameStartChar(c) : _isNameChar(c);
          break;
        default:
          valid = _isNameChar(c);
      }
    }
    // The message names the nearest named type, e.g. NMTOKEN for an enumeration on it.
    if (!valid)
      throw new GrammarException("'" + token + "' is not a valid " +
                                 getBuiltInBaseType().getName());
  }

  private static String _collapse(String value)
  {
    StringBuffer sb = new StringBuffer();
    for (StringTokenizer st = new StringTokenizer(value, " \t\n\r"); st.hasMoreTokens();)
    {
      if (sb.length() > 0)
        sb.append(' ');
      sb.append(st.nextToken());
    }
    return sb.toString();
  }

  private static boolean _isNameStartChar(char c)
  {
    return Character.isLetter(c) || c == '_' || c == ':';
  }

  private static boolean _isNameChar(char c)
  {
    return Character.isLetterOrDigit(c) || c == '_' || c == ':' ||
           c == '-' || c == '.' || c == 0xb7;
  }

  private final String _name;
  private final String _namespace;
  private int _kind;
  private final SimpleType _base;
  private final SimpleType _itemType;
  private final List _facets = new ArrayList();
}

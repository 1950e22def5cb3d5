package oracle.bali.xml.grammar.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;

/**
 * Static helpers on types and wildcards.
 */
public final class TypeUtils
{
  /**
   * Returns the element wildcards (Wildcard) of the content model of an
   * element, in document order.  Never returns null.
   */
  public static List getElementWildcards(ElementDef elementDef)
  {
    List wildcards = new ArrayList();
    if (elementDef != null)
    {
      Type type = elementDef.getType();
      if (type instanceof ComplexType)
      {
        _collectWildcards(((ComplexType)type).getContentGroup(), wildcards);
      }
    }
    return wildcards;
  }

  /**
   * Returns the first wildcard of the List that allows the namespace,
   * or null.
   */
  public static Wildcard getMatchingWildcard(List wildcards, String namespace)
  {
    if (wildcards != null)
    {
      for (Iterator iter = wildcards.iterator(); iter.hasNext();)
      {
        Wildcard wildcard = (Wildcard)iter.next();
        if (wildcardAllowsNamespace(wildcard, namespace))
          return wildcard;
      }
    }
    return null;
  }

  /**
   * Returns the nearest simple type among the base types of a complex
   * type (the type of its simple content), or null.
   */
  public static SimpleType getSimpleTypeAncestor(ComplexType type)
  {
    Type current = type;
    while (current instanceof ComplexType)
    {
      Type base = ((ComplexType)current).getBaseType();
      if (base == current)
        return null;
      current = base;
    }
    return (SimpleType)current;
  }

  /** Returns true if the type is, or is derived from, xs:ID. */
  public static boolean isIdType(SimpleType type)
  {
    return _isDerivedFrom(type, "ID");
  }

  /** Returns true if the type is, or is derived from, xs:IDREF. */
  public static boolean isIdRefType(SimpleType type)
  {
    return _isDerivedFrom(type, "IDREF");
  }

  /**
   * Returns true if the type is, or is derived from, xs:IDREFS, or is a
   * list of IDREF values.
   */
  public static boolean isIdRefsType(SimpleType type)
  {
    if (_isDerivedFrom(type, "IDREFS"))
      return true;
    return type != null && type.getVariety() == SimpleType.VARIETY_LIST &&
           isIdRefType(type.getListItemType());
  }

  /** Returns true if the wildcard allows the namespace (null for none). */
  public static boolean wildcardAllowsNamespace(
    Wildcard wildcard,
    String   namespace)
  {
    if (wildcard == null)
      return false;
    if ("".equals(namespace))
      namespace = null;
    int constraint = wildcard.getNamespaceConstraint();
    if (constraint == Wildcard.NAMESPACE_ANY)
      return true;
    boolean listed = _contains(wildcard.getNamespaces(), namespace);
    if (constraint == Wildcard.NAMESPACE_NOT)
      return !listed && namespace != null;
    return listed;
  }

  private static boolean _contains(Collection namespaces, String namespace)
  {
    if (namespaces != null)
    {
      for (Iterator iter = namespaces.iterator(); iter.hasNext();)
      {
        String ns = (String)iter.next();
        if ("".equals(ns))
          ns = null;
        if ((ns == null) ? namespace == null : ns.equals(namespace))
          return true;
      }
    }
    return false;
  }

  private static boolean _isDerivedFrom(SimpleType type, String builtInName)
  {
    for (int depth = 0; type != null && depth < 64; depth++)
    {
      String ns = type.getTargetNamespace();
      if (builtInName.equals(type.getName()) &&
          (ns == null || _SCHEMA_NAMESPACE.equals(ns)))
        return true;
      SimpleType base = type.getBaseType();
      if (base == type)
        break;
      type = base;
    }
    return false;
  }

  private static void _collectWildcards(ContentGroup group, List wildcards)
  {
    if (group == null)
      return;
    List components = group.getComponents();
    if (components == null)
      return;
    for (Iterator iter = components.iterator(); iter.hasNext();)
    {
      Object component = iter.next();
      if (component instanceof Wildcard)
        wildcards.add(component);
      else if (component instanceof ContentGroup)
        _collectWildcards((ContentGroup)component, wildcards);
    }
  }

  private TypeUtils()
  {
  }

  private static final String _SCHEMA_NAMESPACE =
    "http://www.w3.org/2001/XMLSchema";
}

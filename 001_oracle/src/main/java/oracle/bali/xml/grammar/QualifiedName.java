package oracle.bali.xml.grammar;

import java.util.HashMap;
import java.util.Map;

/**
 * An interned qualified name: a namespace and a local name, optionally
 * qualified further by an identifier (pseudo element) or by a fixed
 * attribute value.  Equal names are the same instance, so they may be
 * compared with <code>==</code>.
 */
public final class QualifiedName
{
  /**
   * Returns the interned QualifiedName for a namespace and a local name.
   * An empty namespace is the same as no namespace (null).
   */
  public static QualifiedName getQualifiedName(String namespace, String name)
  {
    return _intern(namespace, name, null, null, null, null);
  }

  /**
   * Returns the interned QualifiedName for a namespace and a local name,
   * qualified by an identifier.
   */
  public static QualifiedName getQualifiedName(
    String namespace,
    String name,
    String identifier)
  {
    return _intern(namespace, name, identifier, null, null, null);
  }

  /**
   * Returns the interned QualifiedName for a namespace and a local name,
   * qualified by an attribute with a fixed value.
   */
  public static QualifiedName getQualifiedName(
    String namespace,
    String name,
    String attrNamespace,
    String attrName,
    String attrValue)
  {
    return _intern(namespace, name, null, attrNamespace, attrName, attrValue);
  }

  /** Returns the namespace, or null if there is none. */
  public String getNamespace()
  {
    return _namespace;
  }

  /** Returns the local name. */
  public String getName()
  {
    return _name;
  }

  /** Returns the name in the form <code>{namespace}name</code>. */
  public String getQualifiedName()
  {
    return _qualifiedName;
  }

  /** Returns the identifier qualifier, or null. */
  public String getIdentifier()
  {
    return _identifier;
  }

  /** Returns the namespace of the fixed attribute qualifier, or null. */
  public String getAttributeNamespace()
  {
    return _attrNamespace;
  }

  /** Returns the name of the fixed attribute qualifier, or null. */
  public String getAttributeName()
  {
    return _attrName;
  }

  /** Returns the value of the fixed attribute qualifier, or null. */
  public String getAttributeValue()
  {
    return _attrValue;
  }

  /** Returns the unqualified form of this name (namespace and name only). */
  public QualifiedName getBaseQualifiedName()
  {
    return getQualifiedName(_namespace, _name);
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer(_qualifiedName);
    if (_identifier != null)
      sb.append("[#").append(_identifier).append(']');
    if (_attrName != null)
    {
      sb.append("[@");
      if (_attrNamespace != null)
        sb.append('{').append(_attrNamespace).append('}');
      sb.append(_attrName).append("='").append(_attrValue).append("']");
    }
    return sb.toString();
  }

  private static synchronized QualifiedName _intern(
    String namespace,
    String name,
    String identifier,
    String attrNamespace,
    String attrName,
    String attrValue)
  {
    if ("".equals(namespace))
      namespace = null;
    if ("".equals(attrNamespace))
      attrNamespace = null;
    String key = _key(namespace) + _key(name) + _key(identifier) +
                 _key(attrNamespace) + _key(attrName) + _key(attrValue);
    QualifiedName qName = (QualifiedName)_sNames.get(key);
    if (qName == null)
    {
      qName = new QualifiedName(namespace, name, identifier, attrNamespace,
                                attrName, attrValue);
      _sNames.put(key, qName);
    }
    return qName;
  }

  private static String _key(String s)
  {
    return (s == null) ? "\u0000" : s.length() + ":" + s;
  }

  private QualifiedName(
    String namespace,
    String name,
    String identifier,
    String attrNamespace,
    String attrName,
    String attrValue)
  {
    _namespace = namespace;
    _name = name;
    _identifier = identifier;
    _attrNamespace = attrNamespace;
    _attrName = attrName;
    _attrValue = attrValue;
    _qualifiedName = (namespace == null) ? String.valueOf(name)
                                         : "{" + namespace + "}" + name;
  }

  private final String _namespace;
  private final String _name;
  private final String _identifier;
  private final String _attrNamespace;
  private final String _attrName;
  private final String _attrValue;
  private final String _qualifiedName;

  private static final Map _sNames = new HashMap();
}

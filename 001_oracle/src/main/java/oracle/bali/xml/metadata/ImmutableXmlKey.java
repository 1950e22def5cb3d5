package oracle.bali.xml.metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;

/**
 * An XmlKey whose contents never change: a namespace key, an element key
 * (a path of element names) or an attribute key (an optional element path
 * and an attribute name).  Attribute names given as a String have no
 * namespace.
 */
public final class ImmutableXmlKey extends XmlKey
{
  /**
   * Returns the key of a namespace (may be null).
   */
  public static XmlKey createNamespaceKey(String namespace)
  {
    return new ImmutableXmlKey(namespace, null, null);
  }

  /**
   * Returns the key of the element with the given path of element names,
   * outermost first.
   */
  public static XmlKey createElementKey(List elementQNamePath)
  {
    return new ImmutableXmlKey(null, _copy(elementQNamePath), null);
  }

  /**
   * Returns the key of the (global) element with the given name.
   */
  public static XmlKey createElementKey(QualifiedName elementQName)
  {
    return new ImmutableXmlKey(null, Collections.singletonList(elementQName),
                               null);
  }

  /**
   * Returns the key of the (global) element with the given name.
   */
  public static XmlKey createElementKey(String namespace, String name)
  {
    return createElementKey(QualifiedName.getQualifiedName(namespace, name));
  }

  /**
   * Returns the key of the pseudo element with the given identifier: the
   * last element name of the path, qualified by the identifier.
   */
  public static XmlKey createPseudoElementKey(List elementQNamePath,
                                              String identifier)
  {
    List path = new ArrayList(elementQNamePath);
    int last = path.size() - 1;
    QualifiedName qName = (QualifiedName)path.get(last);
    path.set(last, QualifiedName.getQualifiedName(qName.getNamespace(),
                                                  qName.getName(),
                                                  identifier));
    return new ImmutableXmlKey(null, Collections.unmodifiableList(path), null);
  }

  /**
   * Returns the key of an attribute of the element with the given path.
   */
  public static XmlKey createAttributeKey(List elementQNamePath,
                                          QualifiedName attributeQName)
  {
    return new ImmutableXmlKey(null, _copy(elementQNamePath), attributeQName);
  }

  /**
   * Returns the key of an attribute without namespace of the element with
   * the given path.
   */
  public static XmlKey createAttributeKey(List elementQNamePath,
                                          String attributeName)
  {
    return createAttributeKey(elementQNamePath,
                              QualifiedName.getQualifiedName(null,
                                                             attributeName));
  }

  /**
   * Returns the key of an attribute without namespace of the (global)
   * element with the given name.
   */
  public static XmlKey createAttributeKey(QualifiedName elementQName,
                                          String attributeName)
  {
    return new ImmutableXmlKey(null, Collections.singletonList(elementQName),
                               QualifiedName.getQualifiedName(null,
                                                              attributeName));
  }

  /**
   * Returns the key of a global attribute.
   */
  public static XmlKey createAttributeKey(QualifiedName attributeQName)
  {
    return new ImmutableXmlKey(null, null, attributeQName);
  }

  /**
   * Returns the key of a global attribute.
   */
  public static XmlKey createAttributeKey(String namespace, String name)
  {
    return createAttributeKey(QualifiedName.getQualifiedName(namespace, name));
  }

  public String getNamespace()
  {
    if (_attributeQName == null && _elementQNamePath == null)
      return _namespace;

    return super.getNamespace();
  }

  public List getElementQNamePath()
  {
    return _elementQNamePath;
  }

  public QualifiedName getAttributeQName()
  {
    return _attributeQName;
  }

  public boolean isImmutable()
  {
    return true;
  }

  private static List _copy(List elementQNamePath)
  {
    if (elementQNamePath == null)
      return null;

    return Collections.unmodifiableList(new ArrayList(elementQNamePath));
  }

  private ImmutableXmlKey(String namespace, List elementQNamePath,
                          QualifiedName attributeQName)
  {
    _namespace = namespace;
    _elementQNamePath = elementQNamePath;
    _attributeQName = attributeQName;
  }

  private final String        _namespace;
  private final List          _elementQNamePath;
  private final QualifiedName _attributeQName;
}

package oracle.bali.xml.metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.metadata.grammar.GrammarUtils;

/**
 * An immutable XmlKey derived from the key of the parent element with the
 * help of the grammar: the key of a child element that is defined globally
 * (a global element or a reference to one) has the path of that element
 * alone, so it equals the key of the global element; the key of a locally
 * defined element has the parent's path plus its own name.
 */
public final class DerivedXmlKey extends XmlKey
{
  /**
   * Returns the key of a child element.
   * @param resolver     the grammars the element definitions come from
   * @param parentKey    the key of the parent element
   * @param elementQName the name of the child element
   */
  public static XmlKey createElementKey(GrammarResolver resolver,
                                        XmlKey parentKey,
                                        QualifiedName elementQName)
  {
    ElementDef parentDef = null;
    if (parentKey instanceof DerivedXmlKey)
      parentDef = ((DerivedXmlKey)parentKey)._elementDef;
    else if (parentKey.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
      parentDef = GrammarUtils.getElementDef(resolver, parentKey);

    String namespace = elementQName.getNamespace();
    String name = elementQName.getName();
    ElementDef elementDef = null;
    if (parentDef != null)
      elementDef = parentDef.getElementDefByName(namespace, name);

    boolean global;
    if (elementDef != null)
    {
      global = GrammarUtils.isElementDefGloballyDefined(resolver, elementDef);
    }
    else
    {
      // not in the parent's content model (unknown parent or a wildcard):
      // a global element of that name
      Grammar grammar = resolver.getGrammarForNamespace(namespace);
      if (grammar != null)
        elementDef = grammar.getElementDefByName(name);
      global = (elementDef != null);
    }

    List path;
    if (global)
    {
      path = Collections.singletonList(elementQName);
    }
    else
    {
      path = new ArrayList();
      List parentPath = parentKey.getElementQNamePath();
      if (parentPath != null)
        path.addAll(parentPath);
      path.add(elementQName);
      path = Collections.unmodifiableList(path);
    }

    return new DerivedXmlKey(path, null, elementDef);
  }

  /**
   * Returns the key of an attribute of an element.
   * @param resolver       the grammars the element definitions come from
   * @param elementKey     the key of the element
   * @param attributeQName the name of the attribute
   */
  public static XmlKey createAttributeKey(GrammarResolver resolver,
                                          XmlKey elementKey,
                                          QualifiedName attributeQName)
  {
    return new DerivedXmlKey(elementKey.getElementQNamePath(), attributeQName,
                             null);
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

  private DerivedXmlKey(List elementQNamePath, QualifiedName attributeQName,
                        ElementDef elementDef)
  {
    _elementQNamePath = elementQNamePath;
    _attributeQName = attributeQName;
    _elementDef = elementDef;
  }

  private final List          _elementQNamePath;
  private final QualifiedName _attributeQName;
  private final ElementDef    _elementDef;
}

package oracle.jdeveloper.xml.dtd.grammar;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;
import oracle.bali.xml.grammar.common.ElementDefReference;

/**
 * An element of a DTD, with its content type and attributes. An element
 * only referred to in content models, never declared, has no type.
 */
public class DtdElement
  implements ElementDef
{
  DtdElement(DtdLoader loader, String name)
  {
    _loader = loader;
    _name = name;
  }

  public QualifiedName getQualifiedName()
  {
    return QualifiedName.getQualifiedName(_loader.getNamespace(), _name);
  }

  public String getName()
  {
    return _name;
  }

  public String getTargetNamespace()
  {
    return _loader.getNamespace();
  }

  public Type getType()
  {
    return _type;
  }

  public String getDefaultValue()
  {
    return null;
  }

  public String getFixedValue()
  {
    return null;
  }

  public boolean isReference()
  {
    return false;
  }

  public int getMinOccurs()
  {
    return 1;
  }

  public int getMaxOccurs()
  {
    return 1;
  }

  /** Returns a child element the content model allows (any element of
      the DTD for ANY content), or null. */
  public ElementDef getElementDefByName(String namespace, String name)
  {
    if (!_sameNamespace(namespace))
      return null;
    Set children = new LinkedHashSet();
    if (_collectChildren(_getContentGroup(), children))
      return _loader.getDeclaredElement(name);
    name = _loader.normalize(name);
    for (Iterator iter = children.iterator(); iter.hasNext();)
    {
      ElementDef child = (ElementDef)iter.next();
      if (child.getName().equals(name))
        return child;
    }
    return null;
  }

  /** Returns the elements the content model names. */
  public Collection getElementDefs()
  {
    Set children = new LinkedHashSet();
    _collectChildren(_getContentGroup(), children);
    return Collections.unmodifiableSet(children);
  }

  public Collection getAttributeDefs()
  {
    return Collections.unmodifiableCollection(_attributes.values());
  }

  /** Looks an attribute up by name; with a namespace, by the local part
      of a prefixed name (as xml:lang). */
  public AttributeDef getAttributeDefByName(String namespace, String name)
  {
    name = _loader.normalize(name);
    if (namespace == null || namespace.length() == 0)
      return (AttributeDef)_attributes.get(name);
    for (Iterator iter = _attributes.values().iterator(); iter.hasNext();)
    {
      AttributeDef attr = (AttributeDef)iter.next();
      String attrName = attr.getName();
      int colon = attrName.indexOf(':');
      if (colon > 0 && attrName.substring(colon + 1).equals(name))
        return attr;
    }
    return null;
  }

  public AttributeDef getAttributeDefByName(QualifiedName name)
  {
    return getAttributeDefByName(name.getNamespace(), name.getName());
  }

  /** The description an SGML comment gave the element, or null. */
  public String getDescription()
  {
    return _description;
  }

  public Annotation getAnnotation()
  {
    return null;
  }

  public String toString()
  {
    return _name;
  }

  void setType(Type type)
  {
    _type = type;
  }

  void setDescription(String description)
  {
    _description = description;
  }

  /** Adds an attribute; the first declaration of a name wins. */
  void addAttribute(DtdAttribute attribute)
  {
    if (!_attributes.containsKey(attribute.getName()))
      _attributes.put(attribute.getName(), attribute);
  }

  private ContentGroup _getContentGroup()
  {
    return (_type instanceof ComplexType) ? ((ComplexType)_type).getContentGroup()
                                           : null;
  }

  // collects the elements of a group; returns true if it holds a wildcard
  private static boolean _collectChildren(ContentGroup group, Set children)
  {
    if (group == null)
      return false;
    boolean wildcard = false;
    for (Iterator iter = group.getComponents().iterator(); iter.hasNext();)
    {
      Object component = iter.next();
      if (component instanceof ElementDefReference)
        children.add(((ElementDefReference)component).getReferencedElementDef());
      else if (component instanceof ElementDef)
        children.add(component);
      else if (component instanceof ContentGroup)
        wildcard |= _collectChildren((ContentGroup)component, children);
      else if (component instanceof Wildcard)
        wildcard = true;
    }
    return wildcard;
  }

  private boolean _sameNamespace(String namespace)
  {
    String ns = _loader.getNamespace();
    if ("".equals(namespace))
      namespace = null;
    if ("".equals(ns))
      ns = null;
    return (ns == null) ? namespace == null : ns.equals(namespace);
  }

  private final DtdLoader _loader;
  private final String _name;
  private Type _type;
  private String _description;
  private final Map _attributes = new LinkedHashMap();
}

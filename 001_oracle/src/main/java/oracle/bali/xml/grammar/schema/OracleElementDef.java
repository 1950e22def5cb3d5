/*
 * Adapts a parsed element declaration to ElementDef. Child element definitions are gathered once
 * from the complex type's content group. The walk goes through nested groups depth first and also
 * adds the substitution group members of each referenced global element. The results go into an
 * insertion-ordered map keyed by QualifiedName. Attribute lookups scan the complex type's cached
 * attribute list.
 */
package oracle.bali.xml.grammar.schema;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.Type;
import oracle.xml.parser.schema.XSDElement;

/**
 * An element definition of an XML schema: a global element, a local
 * element, or a reference to a global element inside a content model.
 */
public class OracleElementDef implements ElementDef
{
  OracleElementDef(OracleSchemaFactory factory, XSDElement xsdElement)
  {
    _factory = factory;
    _xsd = xsdElement;
    _qName = QualifiedName.getQualifiedName(xsdElement.getTargetNS(),
                                            xsdElement.getName());
  }

  public QualifiedName getQualifiedName()
  {
    return _qName;
  }

  public String getName()
  {
    return _xsd.getName();
  }

  public String getTargetNamespace()
  {
    return _qName.getNamespace();
  }

  public Type getType()
  {
    return _factory.getTypeWrapper(_xsd.getType());
  }

  public String getDefaultValue()
  {
    return _xsd.getDefaultVal();
  }

  public String getFixedValue()
  {
    return _xsd.getFixedVal();
  }

  public boolean isReference()
  {
    return _xsd.isRef();
  }

  public int getMinOccurs()
  {
    return _xsd.getMinOccurs();
  }

  public int getMaxOccurs()
  {
    return _xsd.getMaxOccurs();
  }

  /**
   * Returns the definition of a child element of the content model;
   * a global element may also be replaced by a member of its
   * substitution group.
   */
  public ElementDef getElementDefByName(String namespace, String name)
  {
    // The first call builds the child map; a name not in it gives null.
    return (ElementDef)_getChildMap().get(
      QualifiedName.getQualifiedName(namespace, name));
  }

  public Collection getElementDefs()
  {
    return _getChildMap().values();
  }

  public Collection getAttributeDefs()
  {
    Type type = getType();
    if (type instanceof OracleComplexType)
      return ((OracleComplexType)type).getAttributeDefs();
    // An element whose type is not an OracleComplexType, such as a simple-typed one, reports no
    // attributes.
    return Collections.EMPTY_LIST;
  }

  public AttributeDef getAttributeDefByName(String namespace, String name)
  {
    return getAttributeDefByName(QualifiedName.getQualifiedName(namespace, name));
  }

  public AttributeDef getAttributeDefByName(QualifiedName name)
  {
    if (name == null)
      return null;
    // The requested name is reduced with getBaseQualifiedName and compared by identity with each
    // definition's name; the first match in declaration order wins, and no match gives null.
    QualifiedName base = name.getBaseQualifiedName();
    for (Iterator iter = getAttributeDefs().iterator(); iter.hasNext();)
    {
      AttributeDef def = (AttributeDef)iter.next();
      if (def.getQualifiedName() == base)
        return def;
    }
    return null;
  }

  public Annotation getAnnotation()
  {
    return OracleAnnotation.get(this, _xsd::getAnnotations);
  }

  public String toString()
  {
    return "OracleElementDef[" + _qName + (isReference() ? " ref" : "") + "]";
  }

  // the child element definitions by QualifiedName, first come first kept
  private synchronized Map _getChildMap()
  {
    // The map is built once under this object's lock and then reused, so later changes to the
    // parsed schema are not picked up.
    if (_children == null)
    {
      Map children = new LinkedHashMap();
      Type type = getType();
      // Only a complex type has a content group; for any other type the map stays empty.
      if (type instanceof ComplexType)
        _collect(((ComplexType)type).getContentGroup(), children);
      _children = Collections.unmodifiableMap(children);
    }
    return _children;
  }

  private void _collect(ContentGroup group, Map children)
  {
    if (group == null)
      return;
    List components = group.getComponents();
    for (int i = 0; i < components.size(); i++)
    {
      Object component = components.get(i);
      if (component instanceof OracleElementDef)
      {
        OracleElementDef child = (OracleElementDef)component;
        // The first definition seen wins. If a sequence holds element b and a nested choice holds
        // b again, the first b stays, together with its own occurrence counts.
        if (!children.containsKey(child.getQualifiedName()))
          children.put(child.getQualifiedName(), child);
        // A reference points to a global element, and members of that element's substitution group
        // may appear in its place, so they are added as children as well.
        if (child.isReference())
          _collectSubstitutes(child._xsd.getRefElement(), children);
      }
      else if (component instanceof ContentGroup)
      {
        // Nested groups are walked in place, so their elements join the same map in document
        // order. Wildcards match neither branch and are skipped.
        _collect((ContentGroup)component, children);
      }
    }
  }

  private void _collectSubstitutes(XSDElement head, Map children)
  {
    XSDElement[] members = head.getSubstitutionGroup();
    for (int i = 0; i < members.length; i++)
    {
      OracleElementDef member = _factory.getElementWrapper(members[i]);
      // A member that is already present keeps its earlier definition, for example one declared
      // directly before the reference.
      if (!children.containsKey(member.getQualifiedName()))
        children.put(member.getQualifiedName(), member);
    }
  }

  private final OracleSchemaFactory _factory;
  private final XSDElement _xsd;
  private final QualifiedName _qName;
  private Map _children;
}

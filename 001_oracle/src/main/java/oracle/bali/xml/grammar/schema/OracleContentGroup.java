/*
 * Adapts a parsed sequence, choice or all group to ContentGroup. Its components are the wrapped
 * child particles, built once in the order of the parsed nodes. OracleElementDef walks these
 * components recursively to collect child element definitions.
 */
package oracle.bali.xml.grammar.schema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.xml.parser.schema.XSDAny;
import oracle.xml.parser.schema.XSDElement;
import oracle.xml.parser.schema.XSDGroup;
import oracle.xml.parser.schema.XSDNode;

/**
 * A sequence, choice or all group of an XML schema.
 */
public class OracleContentGroup implements ContentGroup
{
  OracleContentGroup(OracleSchemaFactory factory, XSDGroup xsdGroup)
  {
    _factory = factory;
    _xsd = xsdGroup;
  }

  public int getVariety()
  {
    // Any order other than choice or all is treated as a sequence.
    switch (_xsd.getOrder())
    {
      case XSDGroup.CHOICE:
        return VARIETY_CHOICE;
      case XSDGroup.ALL:
        return VARIETY_ALL;
      default:
        return VARIETY_SEQUENCE;
    }
  }

  public synchronized List getComponents()
  {
    if (_components == null)
    {
      // Only element, group and wildcard nodes are wrapped; nodes of any other kind are dropped,
      // so the list can be shorter than this array.
      XSDNode[] nodes = _xsd.getNodeVector();
      List components = new ArrayList(nodes.length);
      for (int i = 0; i < nodes.length; i++)
      {
        XSDNode node = nodes[i];
        // Nested groups become OracleContentGroup wrappers, so the result mixes element
        // definitions, groups and wildcards.
        if (node instanceof XSDElement)
          components.add(_factory.getElementWrapper((XSDElement)node));
        else if (node instanceof XSDGroup)
          components.add(_factory.getContentGroupWrapper((XSDGroup)node));
        else if (node instanceof XSDAny)
          components.add(_factory.getWildcardWrapper((XSDAny)node));
      }
      // The unmodifiable list is cached under this object's lock and reused by later calls.
      _components = Collections.unmodifiableList(components);
    }
    return _components;
  }

  public int getMinOccurs()
  {
    return _xsd.getMinOccurs();
  }

  public int getMaxOccurs()
  {
    return _xsd.getMaxOccurs();
  }

  public Annotation getAnnotation()
  {
    return OracleAnnotation.get(this, _xsd::getAnnotations);
  }

  public String toString()
  {
    // Printing calls getComponents, so it also builds the component cache.
    return "OracleContentGroup[" + getVariety() + " " + getComponents() + "]";
  }

  private final OracleSchemaFactory _factory;
  private final XSDGroup _xsd;
  private List _components;
}

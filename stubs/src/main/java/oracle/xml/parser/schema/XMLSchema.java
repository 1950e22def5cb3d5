// Stand-in for Oracle's oracle.xml.parser.schema.XMLSchema (Oracle XDK): a built XML schema,
// the set of its target namespaces; backed by a Xerces XSModel.
package oracle.xml.parser.schema;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


import org.apache.xerces.xs.StringList;
import org.apache.xerces.xs.XSAnnotation;
import org.apache.xerces.xs.XSAttributeDeclaration;
import org.apache.xerces.xs.XSAttributeUse;
import org.apache.xerces.xs.XSComplexTypeDefinition;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModel;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSSimpleTypeDefinition;
import org.apache.xerces.xs.XSTypeDefinition;
import org.apache.xerces.xs.XSWildcard;

import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A built XML schema: the components of the root schema document and of
 * the documents it includes and imports, by target namespace.
 */
public class XMLSchema
{
  static final String SCHEMA_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

  /** Creates an empty schema. */
  public XMLSchema()
  {
    this(null, null);
  }

  XMLSchema(XSModel model, String rootTargetNS)
  {
    _model = model;
    _rootTargetNS = rootTargetNS;
  }

  /** The target namespace of the root schema document, or null. */
  public String getSchemaTargetNS()
  {
    return _rootTargetNS;
  }

  /**
   * The target namespaces of all schema documents (null for no namespace),
   * the XML Schema namespace included.
   */
  public String[] getAllTargetNS()
  {
    if (_model == null)
      return new String[0];
    StringList list = _model.getNamespaces();
    String[] result = new String[list.getLength()];
    for (int i = 0; i < result.length; i++)
      result[i] = list.item(i);
    return result;
  }

  /** The components of a target namespace, or null if there are none. */
  public synchronized XMLSchemaNode getSchemaByTargetNS(String ns)
  {
    if ("".equals(ns))
      ns = null;
    XMLSchemaNode node = (XMLSchemaNode)_nodes.get(ns);
    if (node == null && _model != null &&
        _model.getNamespaces().contains(ns))
    {
      node = new XMLSchemaNode(this, ns);
      _nodes.put(ns, node);
    }
    return node;
  }

  /** The Xerces model the schema is backed by, or null if it is empty. */
  public XSModel getXSModel()
  {
    return _model;
  }

  synchronized XSDElement element(XSElementDeclaration decl)
  {
    XSDElement node = (XSDElement)_cache.get(decl);
    if (node == null)
    {
      node = new XSDElement(this, decl, null);
      _cache.put(decl, node);
    }
    return node;
  }

  synchronized XSDElement particleElement(XSParticle particle)
  {
    XSDElement node = (XSDElement)_cache.get(particle);
    if (node == null)
    {
      node = new XSDElement(this, (XSElementDeclaration)particle.getTerm(),
                            particle);
      _cache.put(particle, node);
    }
    return node;
  }

  synchronized XSDAttribute attribute(XSAttributeDeclaration decl)
  {
    XSDAttribute node = (XSDAttribute)_cache.get(decl);
    if (node == null)
    {
      node = new XSDAttribute(this, decl, null);
      _cache.put(decl, node);
    }
    return node;
  }

  synchronized XSDAttribute attributeUse(XSAttributeUse use)
  {
    XSDAttribute node = (XSDAttribute)_cache.get(use);
    if (node == null)
    {
      node = new XSDAttribute(this, use.getAttrDeclaration(), use);
      _cache.put(use, node);
    }
    return node;
  }

  synchronized XSDNode type(XSTypeDefinition def)
  {
    if (def == null)
      return null;
    XSDNode node = (XSDNode)_cache.get(def);
    if (node == null)
    {
      if (def instanceof XSSimpleTypeDefinition)
        node = new XSDSimpleType(this, (XSSimpleTypeDefinition)def);
      else
        node = new XSDComplexType(this, (XSComplexTypeDefinition)def);
      _cache.put(def, node);
    }
    return node;
  }

  synchronized XSDGroup group(XSParticle particle, String ownerNS)
  {
    XSDGroup node = (XSDGroup)_cache.get(particle);
    if (node == null)
    {
      node = new XSDGroup(this, particle, ownerNS);
      _cache.put(particle, node);
    }
    return node;
  }

  synchronized XSDAny elementWildcard(XSParticle particle, String ownerNS)
  {
    XSDAny node = (XSDAny)_cache.get(particle);
    if (node == null)
    {
      node = new XSDAny(this, (XSWildcard)particle.getTerm(), particle, ownerNS);
      _cache.put(particle, node);
    }
    return node;
  }

  synchronized XSDAny attributeWildcard(XSWildcard wildcard, String ownerNS)
  {
    XSDAny node = (XSDAny)_cache.get(wildcard);
    if (node == null)
    {
      node = new XSDAny(this, wildcard, null, ownerNS);
      _cache.put(wildcard, node);
    }
    return node;
  }

  /** Writes the annotations into DOM xs:annotation elements. */
  synchronized Element[] annotations(XSObjectList annotations)
  {
    int n = (annotations == null) ? 0 : annotations.getLength();
    List result = new ArrayList(n);
    for (int i = 0; i < n; i++)
    {
      XSAnnotation annotation = (XSAnnotation)annotations.item(i);
      Element element = (Element)_cache.get(annotation);
      if (element == null)
      {
        Element holder = _annotationHolder();
        annotation.writeAnnotation(holder, XSAnnotation.W3C_DOM_ELEMENT);
        // Xerces inserts the annotation before the holder's first child
        Node written = holder.getFirstChild();
        if (written instanceof Element)
        {
          // Xerces adopts its own nodes: copy them as Oracle nodes
          element = (Element)holder.getOwnerDocument().importNode(written, true);
          holder.replaceChild(element, written);
          _cache.put(annotation, element);
        }
      }
      if (element != null)
        result.add(element);
    }
    return (Element[])result.toArray(new Element[result.size()]);
  }

  private Element _annotationHolder()
  {
    if (_annotationHolder == null)
    {
      // an Oracle document, so that the appinfo read off it is made of XMLElements
      Document doc = new XMLDocument();
      _annotationHolder = doc.createElementNS(SCHEMA_NAMESPACE, "annotations");
      doc.appendChild(_annotationHolder);
    }
    return _annotationHolder;
  }

  private final XSModel _model;
  private final String _rootTargetNS;
  private final Map _nodes = new LinkedHashMap();
  private final Map _cache = new IdentityHashMap();
  private Element _annotationHolder;
}

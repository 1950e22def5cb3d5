package oracle.bali.xml.grammar.schema;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.Type;
import oracle.xml.parser.schema.XMLSchemaNode;
import oracle.xml.parser.schema.XSDElement;
import oracle.xml.parser.schema.XSDNode;

/**
 * The Grammar of one target namespace of an XML schema.
 */
public class OracleSchema implements Grammar
{
  /**
   * @param factory the factory that built the schema
   * @param schemaNode the components of the target namespace
   * @param schemaLocation the location of the root schema document
   */
  public OracleSchema(
    OracleSchemaFactory factory,
    XMLSchemaNode       schemaNode,
    URL                 schemaLocation)
  {
    _factory = factory;
    _schemaNode = schemaNode;
    _schemaLocation = schemaLocation;
  }

  public String getTargetNamespace()
  {
    return _schemaNode.getTargetNS();
  }

  public ElementDef getElementDefByName(String name)
  {
    return _factory.getElementWrapper(_schemaNode.getElement(name));
  }

  public AttributeDef getAttributeDefByName(String name)
  {
    return _factory.getAttributeWrapper(_schemaNode.getAttribute(name));
  }

  /** Returns the named type with this name, or null. */
  public Type getTypeByName(String name)
  {
    return _factory.getTypeWrapper(_schemaNode.getType(name));
  }

  public Collection getElementDefs()
  {
    XSDNode[] elements = _schemaNode.getElementSet();
    List result = new ArrayList(elements.length);
    for (int i = 0; i < elements.length; i++)
      result.add(_factory.getElementWrapper((XSDElement)elements[i]));
    return Collections.unmodifiableList(result);
  }

  public Annotation getAnnotation()
  {
    return OracleAnnotation.get(this, _schemaNode::getAnnotations);
  }

  public String toString()
  {
    return "OracleSchema[" + getTargetNamespace() + ", " + _schemaLocation + "]";
  }

  private final OracleSchemaFactory _factory;
  private final XMLSchemaNode _schemaNode;
  private final URL _schemaLocation;
}

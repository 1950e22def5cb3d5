/*
 * Maps a configuration property onto an XML element whose name and value are unqualified
 * attributes. Strings are converted through JaxbDatatypeConverter on each get and set. The element
 * has no child slots, so populateNodeArray walks the children without registering any and then
 * hands off to JaxbNode.
 */
package oracle.mds.internal.config.config_10_1_3_001;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PropertyTypeImpl extends JaxbNode implements PropertyType {
   static final Object[] _PropertyType = {};

   public PropertyTypeImpl()
   {
   }

   public PropertyTypeImpl(XMLDocument doc)
   {
     super("property-type", "http://xmlns.oracle.com/mds/config_10_1_3_001", doc);
   }

   public PropertyTypeImpl(String tag, String uri, XMLDocument doc)
   {
     super(tag, uri, doc);
   }

   public PropertyTypeImpl(XMLElement elem)
   {
     super(elem);
   }

   public void setValue(String value)
   {
      // The value is stored as an attribute, not as element text, and getValue reads back the same
      // unqualified attribute.
      super.setJaxbAttr("value", "", JaxbDatatypeConverter.printAnySimpleType(value));
   }

   public String getValue()
   {
      return JaxbDatatypeConverter.parseAnySimpleType(super.getJaxbAttr("value", ""));
   }

   public void setName(String value)
   {
      super.setJaxbAttr("name", "", JaxbDatatypeConverter.printAnySimpleType(value));
   }

   public String getName()
   {
      return JaxbDatatypeConverter.parseAnySimpleType(super.getJaxbAttr("name", ""));
   }

   public void populateNodeArray(XMLNode node)
   {
     XMLNode child = (XMLNode)node.getFirstChild();
     int nodeCount = 0;
     while (child != null) {
       String name = child.getLocalName();
       String uri  = child.getNamespaceURI();
       // Nodes without a local name are skipped. Named children are also passed over, because
       // nothing in this loop registers them.
       if (name == null) {child = (XMLNode)child.getNextSibling(); nodeCount++; continue; }
       if (uri == null) uri = "";
       child = (XMLNode)child.getNextSibling(); nodeCount++;
     }
     super.populateNodeArray(node);
   }

   protected Object[] getSchemaObject()
   {
     // Returns an empty array, consistent with the loop above registering no children.
     return _PropertyType;
   }
}

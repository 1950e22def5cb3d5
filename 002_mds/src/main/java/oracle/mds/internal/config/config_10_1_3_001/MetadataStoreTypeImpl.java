/*
 * Maps a metadata store entry onto an XML element, with class-name and id as unqualified
 * attributes and property children in the config namespace. Getters and setters convert strings
 * through JaxbDatatypeConverter and read or write the element through JaxbNode. populateNodeArray
 * registers each matching property child under list slot 0, the same slot getProperty reads.
 * createJaxbNode wraps such a child as a PropertyTypeImpl.
 */
package oracle.mds.internal.config.config_10_1_3_001;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MetadataStoreTypeImpl extends JaxbNode implements MetadataStoreType {
   static final Object[] _Property = {};
   static final Object[] _MetadataStoreType = {MetadataStoreTypeImpl._Property};

   public MetadataStoreTypeImpl()
   {
   }

   public MetadataStoreTypeImpl(XMLDocument doc)
   {
     super("metadata-store-type", "http://xmlns.oracle.com/mds/config_10_1_3_001", doc);
   }

   public MetadataStoreTypeImpl(String tag, String uri, XMLDocument doc)
   {
     super(tag, uri, doc);
   }

   public MetadataStoreTypeImpl(XMLElement elem)
   {
     super(elem);
   }

   public void setClassName(String value)
   {
      // The empty namespace argument keeps the attribute unqualified, which is how getClassName
      // reads it back.
      super.setJaxbAttr("class-name", "", JaxbDatatypeConverter.printAnySimpleType(value));
   }

   public String getClassName()
   {
      return JaxbDatatypeConverter.parseAnySimpleType(super.getJaxbAttr("class-name", ""));
   }

   public void setId(String value)
   {
      super.setJaxbAttr("id", "", JaxbDatatypeConverter.printAnySimpleType(value));
   }

   public String getId()
   {
      return JaxbDatatypeConverter.parseAnySimpleType(super.getJaxbAttr("id", ""));
   }

   public List getProperty()
   {
      // The name, namespace and slot 0 must match what populateNodeArray registers, or parsed
      // property children would not appear in this list.
      return super.getList("property", "http://xmlns.oracle.com/mds/config_10_1_3_001", this, 0);
   }

   public Object createJaxbNode(XMLNode node)
   {
     String name = node.getLocalName();
     String uri  = node.getNamespaceURI();
     // A child with no namespace is compared as the empty string, so it can never match the config
     // namespace.
     if (uri == null) uri = "";
     // Only a property element in the config namespace gets a wrapper; any other node yields null.
     if (name.equals("property") && uri.equals("http://xmlns.oracle.com/mds/config_10_1_3_001")) return new PropertyTypeImpl((XMLElement)node);
     return null;
   }

   public void populateNodeArray(XMLNode node)
   {
     XMLNode child = (XMLNode)node.getFirstChild();
     int nodeCount = 0;
     while (child != null) {
       String name = child.getLocalName();
       String uri  = child.getNamespaceURI();
       // Nodes without a local name, such as text or comment nodes, are stepped over.
       if (name == null) {child = (XMLNode)child.getNextSibling(); nodeCount++; continue; }
       if (uri == null) uri = "";
       if (name != null && name.equals("property") && uri.equals("http://xmlns.oracle.com/mds/config_10_1_3_001")) super.setNodeVectorValue("property", "http://xmlns.oracle.com/mds/config_10_1_3_001", this, 0, child);
       child = (XMLNode)child.getNextSibling(); nodeCount++;
     }
     // The JaxbNode populate step runs only after this type's property children have been
     // registered.
     super.populateNodeArray(node);
   }

   protected Object[] getSchemaObject()
   {
     return _MetadataStoreType;
   }
}

/*
 * Maps persistence configuration onto nested XML elements. The persistence element holds one
 * metadata-stores child, and that child holds one metadata-store child. Each level reads and
 * writes its single child through JaxbNode element slot 0. populateNodeArray fills that slot from
 * a matching child of an existing element, so the getter finds parsed content. Each getter also
 * passes getElement a new Impl of the expected type, built on the same owner document.
 */
package oracle.mds.internal.config.config_10_1_3_001;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PersistenceConfigTypeImpl extends JaxbNode implements PersistenceConfigType {
   /**
    * Its only entry names the child that setElement, getElement and populateNodeArray all address
    * as index 0.
    */
   static final Object[] _PersistenceConfigType = {"metadata-stores"};

   public PersistenceConfigTypeImpl()
   {
   }

   public PersistenceConfigTypeImpl(XMLDocument doc)
   {
     super("persistence-config-type", "http://xmlns.oracle.com/mds/config_10_1_3_001", doc);
   }

   public PersistenceConfigTypeImpl(String tag, String uri, XMLDocument doc)
   {
     super(tag, uri, doc);
   }

   public PersistenceConfigTypeImpl(XMLElement elem)
   {
     super(elem);
   }

   /**
    * Binds the metadata-stores wrapper. Its document-only constructor fixes that tag, so wrappers
    * the factory makes are named metadata-stores.
    */
   public static class MetadataStoresTypeImpl extends JaxbNode implements PersistenceConfigType.MetadataStoresType {
       static final Object[] _MetadataStoresType = {"metadata-store"};   
    
       public MetadataStoresTypeImpl() {
           super();
       }   
       public MetadataStoresTypeImpl(XMLDocument doc) {
           this("metadata-stores", "http://xmlns.oracle.com/mds/config_10_1_3_001", doc);
       }   
       public MetadataStoresTypeImpl(String tag,String uri, XMLDocument doc) {
           super(tag, uri, doc);
       }   
       public MetadataStoresTypeImpl(XMLElement elem) {
           super(elem);
       }   
       public void setMetadataStore(MetadataStoreType value) {
           // The argument must be a JaxbNode, such as MetadataStoreTypeImpl or MetadataStoreImpl,
           // or the cast throws ClassCastException.
           super.setElement("metadata-store", "http://xmlns.oracle.com/mds/config_10_1_3_001", (JaxbNode)value, 0);
       }   
       public MetadataStoreType getMetadataStore() {
           // The result is cast to MetadataStoreType, which both the store type Impl and the store
           // element Impl implement.
           return (MetadataStoreType)super.getElement("metadata-store", "http://xmlns.oracle.com/mds/config_10_1_3_001", new MetadataStoreTypeImpl(getOwnerDocument()), 0);
       }   
       public void populateNodeArray(XMLNode node) {
         XMLNode child = (XMLNode)node.getFirstChild();
         int nodeCount = 0;
         while (child != null) {
           String name = child.getLocalName();
           String uri  = child.getNamespaceURI();
           if (name == null) {child = (XMLNode)child.getNextSibling(); nodeCount++; continue; }
           if (uri == null) uri = "";
           // Every matching child is written to the same index 0, unlike the list slot
           // MetadataStoreTypeImpl uses for properties.
           if (name != null && name.equals("metadata-store") && uri.equals("http://xmlns.oracle.com/mds/config_10_1_3_001")) super.setNodeArrayValue(0, child);
           child = (XMLNode)child.getNextSibling(); nodeCount++;
         }
         super.populateNodeArray(node);
       }   
       protected Object[] getSchemaObject() {
         return _MetadataStoresType;
       }
   }
   public void setMetadataStores(MetadataStoresType value)
   {
      // The wrapper must be a JaxbNode, such as MetadataStoresTypeImpl, or the cast fails.
      super.setElement("metadata-stores", "http://xmlns.oracle.com/mds/config_10_1_3_001", (JaxbNode)value, 0);
   }

   public MetadataStoresType getMetadataStores()
   {
      return (MetadataStoresType)super.getElement("metadata-stores", "http://xmlns.oracle.com/mds/config_10_1_3_001", new MetadataStoresTypeImpl(getOwnerDocument()), 0);
   }

   public Object createJaxbNode(XMLNode node)
   {
     String name = node.getLocalName();
     String uri  = node.getNamespaceURI();
     if (uri == null) uri = "";
     // This always returns null, so no child of persistence configuration is wrapped through this
     // method.
     return null;
   }

   public void populateNodeArray(XMLNode node)
   {
     XMLNode child = (XMLNode)node.getFirstChild();
     int nodeCount = 0;
     while (child != null) {
       String name = child.getLocalName();
       String uri  = child.getNamespaceURI();
       if (name == null) {child = (XMLNode)child.getNextSibling(); nodeCount++; continue; }
       if (uri == null) uri = "";
       // Registers the metadata-stores child at index 0, which getMetadataStores reads. Children
       // with other names or namespaces are ignored.
       if (name != null && name.equals("metadata-stores") && uri.equals("http://xmlns.oracle.com/mds/config_10_1_3_001")) super.setNodeArrayValue(0, child);
       child = (XMLNode)child.getNextSibling(); nodeCount++;
     }
     super.populateNodeArray(node);
   }

   protected Object[] getSchemaObject()
   {
     return _PersistenceConfigType;
   }
}

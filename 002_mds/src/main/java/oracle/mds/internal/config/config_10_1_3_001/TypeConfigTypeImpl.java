/*
 * Maps type configuration onto an XML element that holds one type-definitions child in the config
 * namespace. setTypeDefinitions, getTypeDefinitions and populateNodeArray all address that child
 * as JaxbNode slot 0. A child found while populating from an existing element is therefore the one
 * the getter reads.
 */
package oracle.mds.internal.config.config_10_1_3_001;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TypeConfigTypeImpl extends JaxbNode implements TypeConfigType {
   static final Object[] _TypeConfigType = {"type-definitions"};

   public TypeConfigTypeImpl() {
   }
   
   public TypeConfigTypeImpl(XMLDocument doc) {
     super("type-config-type", "http://xmlns.oracle.com/mds/config_10_1_3_001", doc);
   }
   
   public TypeConfigTypeImpl(String tag, String uri, XMLDocument doc) {
     super(tag, uri, doc);
   }
   
   public TypeConfigTypeImpl(XMLElement elem) {
       super(elem);
   }
   
   public void setTypeDefinitions(TypeDefinitionsType typeDefinitions) {
      // The argument must be a JaxbNode, such as TypeDefinitionsTypeImpl; any other implementation
      // fails the cast.
      super.setElement("type-definitions", "http://xmlns.oracle.com/mds/config_10_1_3_001", (JaxbNode)typeDefinitions, 0);
   }
   
   public TypeDefinitionsType getTypeDefinitions() {
      // Each call passes a new TypeDefinitionsTypeImpl on this node's owner document, and it is
      // built even when a child already exists.
      return (TypeDefinitionsType)super.getElement("type-definitions", "http://xmlns.oracle.com/mds/config_10_1_3_001", new TypeDefinitionsTypeImpl(getOwnerDocument()), 0);
   }
   
   public void populateNodeArray(XMLNode node) {
     XMLNode child = (XMLNode)node.getFirstChild();
     int nodeCount = 0;
     while (child != null) {
       String name = child.getLocalName();
       String uri  = child.getNamespaceURI();
       if (name == null) {child = (XMLNode)child.getNextSibling(); nodeCount++; continue; }
       if (uri == null) uri = "";
       // Only type-definitions in the config namespace qualifies. A missing namespace became the
       // empty string above and never matches.
       if (name != null && name.equals("type-definitions") && uri.equals("http://xmlns.oracle.com/mds/config_10_1_3_001")) super.setNodeArrayValue(0, child);
       child = (XMLNode)child.getNextSibling(); nodeCount++;
     }
     super.populateNodeArray(node);
   }
   
   protected Object[] getSchemaObject() {
     return _TypeConfigType;
   }
}

/*
 * JaxbNode binding for a match entry. The three attributes are read and written in the empty
 * namespace through JaxbDatatypeConverter; path and type-local-name go through the string
 * converters, type-namespace through the anySimpleType converters. populateNodeArray collects
 * customization-class children in vector slot 0, and createJaxbNode wraps them as the nested
 * CustomizationClassTypeImpl. _MatchType declares that single repeated slot, while
 * _CustomizationClassType declares none, because a customization-class carries only its name
 * attribute.
 */
package oracle.mds.internal.config.config_10_1_3_001;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MatchTypeImpl extends JaxbNode implements MatchType {
    static final Object[] _CustomizationClass = new Object [] { };
    static final Object[] _MatchType = new Object[] { _CustomizationClass, };


    public MatchTypeImpl() { }
    public MatchTypeImpl(XMLDocument mOwnerDocument) {
        super("match-type", "http://xmlns.oracle.com/mds/config_10_1_3_001", mOwnerDocument);
    }
    public MatchTypeImpl(String name, String nsuri, XMLDocument mOwnerDocument) {
        super(name, nsuri, mOwnerDocument);
    }
    public MatchTypeImpl(XMLElement elem) {
        super(elem);
    }
    public void setTypeLocalName(java.lang.String value) {
        // The empty string names the no-namespace attribute, matching the getter.
        super.setJaxbAttr("type-local-name", "", JaxbDatatypeConverter.printString(value));
    }
    public java.lang.String getTypeLocalName() {
        return JaxbDatatypeConverter.parseString(super.getJaxbAttr("type-local-name", ""));
    }
    public void setTypeNamespace(java.lang.String value) {
        // Uses the anySimpleType converter, unlike the other string attributes.
        super.setJaxbAttr("type-namespace", "", JaxbDatatypeConverter.printAnySimpleType(value));
    }
    public java.lang.String getTypeNamespace() {
        return JaxbDatatypeConverter.parseAnySimpleType(super.getJaxbAttr("type-namespace", ""));
    }
    public void setPath(java.lang.String value) {
        super.setJaxbAttr("path", "", JaxbDatatypeConverter.printString(value));
    }
    public java.lang.String getPath() {
        return JaxbDatatypeConverter.parseString(super.getJaxbAttr("path", ""));
    }
    public List getCustomizationClass() {
        // Slot 0 must agree with the index populateNodeArray passes.
        return super.getList("customization-class", "http://xmlns.oracle.com/mds/config_10_1_3_001", this, 0);
    }
    public java.lang.Object createJaxbNode(XMLNode node) {
        String name = node.getLocalName();
        String ns = node.getNamespaceURI();
        // Treating a null namespace as empty makes unqualified elements fail the namespace match.
        if (ns == null) ns = "";
        if (name.equals("customization-class") &&
            ns.equals("http://xmlns.oracle.com/mds/config_10_1_3_001"))
            return new CustomizationClassTypeImpl((XMLElement) node);
        // Elements other than customization-class get no typed wrapper.
        return null;
    }
    public void populateNodeArray(XMLNode node) {
        int i = 0;
        XMLNode next = (XMLNode) node.getFirstChild();
        while (next != null) {
            String name = next.getLocalName();
            String ns = next.getNamespaceURI();
            // Children with no local name, such as text nodes, are passed over.
            if (name == null) {
                next = (XMLNode) next.getNextSibling();
                i++;
                continue;
            }
            if (ns == null) ns = "";
            if (name != null && name.equals("customization-class") &&
                ns.equals("http://xmlns.oracle.com/mds/config_10_1_3_001"))
                super.setNodeVectorValue("customization-class", "http://xmlns.oracle.com/mds/config_10_1_3_001", this, 0, next);
            next = (XMLNode) next.getNextSibling();
            i++;
        }
        // Base population runs after the customization-class children are registered.
        super.populateNodeArray(node);
    }
    protected Object [] getSchemaObject() { return _MatchType; }



    /**
     * Binding for one customization-class element, exposing only its name attribute in the empty
     * namespace.
     */
    public static class CustomizationClassTypeImpl extends JaxbNode implements CustomizationClassType {
        static final Object[] _CustomizationClassType = new Object[] { };


        public CustomizationClassTypeImpl() { }
        public CustomizationClassTypeImpl(XMLDocument mOwnerDocument) {
            super("customization-class", "http://xmlns.oracle.com/mds/config_10_1_3_001", mOwnerDocument);
        }
        public CustomizationClassTypeImpl(String name, String nsuri, XMLDocument mOwnerDocument) {
            super(name, nsuri, mOwnerDocument);
        }
        public CustomizationClassTypeImpl(XMLElement elem) {
            super(elem);
        }
        public void setName(java.lang.String value) {
            // Written through the string converter into the no-namespace name attribute.
            super.setJaxbAttr("name", "", JaxbDatatypeConverter.printString(value));
        }
        public java.lang.String getName() {
            return JaxbDatatypeConverter.parseString(super.getJaxbAttr("name", ""));
        }
        /**
         * Walks the children without recording any, since this type declares no child slots, then
         * defers to JaxbNode.
         */
        public void populateNodeArray(XMLNode node) {
            int i = 0;
            XMLNode next = (XMLNode) node.getFirstChild();
            while (next != null) {
                String name = next.getLocalName();
                String ns = next.getNamespaceURI();
                if (name == null) {
                    next = (XMLNode) next.getNextSibling();
                    i++;
                    continue;
                }
                if (ns == null) ns = "";
                next = (XMLNode) next.getNextSibling();
                i++;
            }
            super.populateNodeArray(node);
        }
        protected Object [] getSchemaObject() { return _CustomizationClassType; }


    }
}

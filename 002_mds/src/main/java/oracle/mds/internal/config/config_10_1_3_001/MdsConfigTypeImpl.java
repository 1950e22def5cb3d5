/*
 * JaxbNode binding for the top-level MDS configuration with three single child slots. Their order
 * in _MdsConfigType, type-config, persistence-config and cust-config, fixes the indexes 0, 1 and 2
 * that each getter and setter pair passes to JaxbNode. populateNodeArray puts a matching parsed
 * child into the same index. Each getter also hands JaxbNode a new empty instance of the matching
 * Impl class built on the owner document.
 */
package oracle.mds.internal.config.config_10_1_3_001;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MdsConfigTypeImpl extends JaxbNode implements MdsConfigType {
    /**
     * Name order defines the slot indexes; reordering it breaks every index used below.
     */
    static final Object[] _MdsConfigType = new Object[] { "type-config", "persistence-config", "cust-config"    };


    public MdsConfigTypeImpl() { }
    public MdsConfigTypeImpl(XMLDocument mOwnerDocument) {
        super("mds-config-type", "http://xmlns.oracle.com/mds/config_10_1_3_001", mOwnerDocument);
    }
    public MdsConfigTypeImpl(String name, String nsuri, XMLDocument mOwnerDocument) {
        super(name, nsuri, mOwnerDocument);
    }
    public MdsConfigTypeImpl(XMLElement elem) {
        super(elem);
    }
    public void setTypeConfig(TypeConfigType value) {
        // The cast requires a JaxbNode subclass such as TypeConfigTypeImpl; another implementation
        // throws ClassCastException.
        super.setElement("type-config", "http://xmlns.oracle.com/mds/config_10_1_3_001", (JaxbNode) value, 0);
    }
    public TypeConfigType getTypeConfig() {
        // A new TypeConfigTypeImpl on the same owner document is passed with slot 0 on every call.
        return (TypeConfigType) super.getElement("type-config", "http://xmlns.oracle.com/mds/config_10_1_3_001", new TypeConfigTypeImpl(getOwnerDocument()), 0);
    }
    public void setPersistenceConfig(PersistenceConfigType value) {
        // Slot 1 holds persistence-config.
        super.setElement("persistence-config", "http://xmlns.oracle.com/mds/config_10_1_3_001", (JaxbNode) value, 1);
    }
    public PersistenceConfigType getPersistenceConfig() {
        return (PersistenceConfigType) super.getElement("persistence-config", "http://xmlns.oracle.com/mds/config_10_1_3_001", new PersistenceConfigTypeImpl(getOwnerDocument()), 1);
    }
    public void setCustConfig(CustConfigType value) {
        // Slot 2 holds cust-config.
        super.setElement("cust-config", "http://xmlns.oracle.com/mds/config_10_1_3_001", (JaxbNode) value, 2);
    }
    public CustConfigType getCustConfig() {
        return (CustConfigType) super.getElement("cust-config", "http://xmlns.oracle.com/mds/config_10_1_3_001", new CustConfigTypeImpl(getOwnerDocument()), 2);
    }
    public void populateNodeArray(XMLNode node) {
        XMLNode next = (XMLNode) node.getFirstChild();
        int i = 0;
        while (next != null) {
            String name = next.getLocalName();
            String ns = next.getNamespaceURI();
            // Nameless nodes, such as text between elements, are skipped.
            if (name == null) {
                next = (XMLNode) next.getNextSibling();
                i++;
                continue;
            }
            // A null namespace becomes empty, so unqualified children match no slot.
            if (ns == null) ns = "";
            // Each recognised section goes into the index its getter and setter use.
            if (name != null && name.equals("type-config") && ns.equals("http://xmlns.oracle.com/mds/config_10_1_3_001"))
                super.setNodeArrayValue(0, next);
            if (name != null && name.equals("persistence-config") && ns.equals("http://xmlns.oracle.com/mds/config_10_1_3_001"))
                super.setNodeArrayValue(1, next);
            if (name != null && name.equals("cust-config") && ns.equals("http://xmlns.oracle.com/mds/config_10_1_3_001"))
                super.setNodeArrayValue(2, next);
            next = (XMLNode) next.getNextSibling();
            i++;
        }
        // JaxbNode's own population runs once the three slots are assigned.
        super.populateNodeArray(node);
    }
    protected Object [] getSchemaObject() { return _MdsConfigType; }

}

/*
 * JaxbNode binding for the customization configuration type, whose only content is a repeated
 * match element in the config namespace. When built from parsed XML, populateNodeArray walks the
 * direct children and registers each match element in vector slot 0, which getMatch later exposes
 * as a List; createJaxbNode wraps such elements as MatchTypeImpl. _CustConfigType describes that
 * single repeated slot.
 */
package oracle.mds.internal.config.config_10_1_3_001;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class CustConfigTypeImpl extends JaxbNode implements CustConfigType {
    static final Object[] _Match = new Object [] { };
    static final Object[] _CustConfigType = new Object[] { _Match, };


    public CustConfigTypeImpl() { }
    public CustConfigTypeImpl(XMLDocument mOwnerDocument) {
        super("cust-config-type", "http://xmlns.oracle.com/mds/config_10_1_3_001", mOwnerDocument);
    }
    public CustConfigTypeImpl(String name, String nsuri, XMLDocument mOwnerDocument) {
        super(name, nsuri, mOwnerDocument);
    }
    public CustConfigTypeImpl(XMLElement elem) {
        super(elem);
    }
    public List getMatch() {
        // Slot 0 here must match the slot populateNodeArray fills.
        return super.getList("match", "http://xmlns.oracle.com/mds/config_10_1_3_001", this, 0);
    }
    public java.lang.Object createJaxbNode(XMLNode node) {
        String name = node.getLocalName();
        String ns = node.getNamespaceURI();
        // A missing namespace becomes the empty string, so unqualified match elements never pass
        // the namespace check.
        if (ns == null) ns = "";
        if (name.equals("match") &&
            ns.equals("http://xmlns.oracle.com/mds/config_10_1_3_001"))
            return new MatchTypeImpl((XMLElement) node);
        // Any other element gets no typed wrapper.
        return null;
    }
    public void populateNodeArray(XMLNode node) {
        int i = 0;
        XMLNode next = (XMLNode) node.getFirstChild();
        while (next != null) {
            String name = next.getLocalName();
            String ns = next.getNamespaceURI();
            // Nodes without a local name, such as text or comments, are skipped.
            if (name == null) {
                next = (XMLNode) next.getNextSibling();
                i++;
                continue;
            }
            if (ns == null) ns = "";
            if (name != null && name.equals("match") &&
                ns.equals("http://xmlns.oracle.com/mds/config_10_1_3_001"))
                super.setNodeVectorValue("match", "http://xmlns.oracle.com/mds/config_10_1_3_001", this, 0, next);
            next = (XMLNode) next.getNextSibling();
            i++;
        }
        // After collecting match children, JaxbNode's own population runs.
        super.populateNodeArray(node);
    }
    protected Object [] getSchemaObject() { return _CustConfigType; }


}

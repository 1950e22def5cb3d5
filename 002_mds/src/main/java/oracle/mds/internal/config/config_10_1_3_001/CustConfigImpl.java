/*
 * Element class for the cust-config root, adding only constructors to CustConfigTypeImpl. The
 * document constructor fixes the name cust-config in the config_10_1_3_001 namespace, while the
 * others take an explicit name and namespace or wrap an existing parsed element.
 */
package oracle.mds.internal.config.config_10_1_3_001;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class CustConfigImpl extends CustConfigTypeImpl implements CustConfig {


    public CustConfigImpl() { }
    public CustConfigImpl(XMLDocument mOwnerDocument) {
        super("cust-config", "http://xmlns.oracle.com/mds/config_10_1_3_001", mOwnerDocument);
    }
    public CustConfigImpl(String name, String nsuri, XMLDocument mOwnerDocument) {
        super(name, nsuri, mOwnerDocument);
    }
    public CustConfigImpl(XMLElement elem) {
        super(elem);
    }
}

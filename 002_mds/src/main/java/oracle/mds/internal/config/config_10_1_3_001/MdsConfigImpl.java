/*
 * Element class for the mds-config root, adding only constructors to MdsConfigTypeImpl. The
 * document constructor fixes the name mds-config in the config_10_1_3_001 namespace, while the
 * others take an explicit name and namespace or wrap an existing parsed element.
 */
package oracle.mds.internal.config.config_10_1_3_001;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class MdsConfigImpl extends MdsConfigTypeImpl implements MdsConfig {


    public MdsConfigImpl() { }
    public MdsConfigImpl(XMLDocument mOwnerDocument) {
        super("mds-config", "http://xmlns.oracle.com/mds/config_10_1_3_001", mOwnerDocument);
    }
    public MdsConfigImpl(String name, String nsuri, XMLDocument mOwnerDocument) {
        super(name, nsuri, mOwnerDocument);
    }
    public MdsConfigImpl(XMLElement elem) {
        super(elem);
    }
}

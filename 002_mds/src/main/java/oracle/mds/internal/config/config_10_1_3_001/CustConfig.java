/*
 * Element-level binding for cust-config, joining its type view with the JAXB Element marker.
 */
package oracle.mds.internal.config.config_10_1_3_001;

import javax.xml.bind.Element;

public interface CustConfig extends CustConfigType, Element {
}

/*
 * Typed view of a customization configuration, exposing its repeated match children as a List.
 */
package oracle.mds.internal.config.config_10_1_3_001;

import java.util.List;

public interface CustConfigType {

    public List getMatch();
}

/*
 * Typed view of a match entry: type local name, type namespace and path attributes, plus a list of
 * customization-class children that each carry only a name.
 */
package oracle.mds.internal.config.config_10_1_3_001;

import java.util.List;

public interface MatchType {
    public static interface CustomizationClassType {
        public void setName(java.lang.String value);
        public java.lang.String getName();
    }


    public void setTypeLocalName(java.lang.String value);
    public java.lang.String getTypeLocalName();
    public void setTypeNamespace(java.lang.String value);
    public java.lang.String getTypeNamespace();
    public void setPath(java.lang.String value);
    public java.lang.String getPath();
    public List getCustomizationClass();
}

/*
 * Typed view of the top-level MDS configuration, giving get and set access to three single child
 * sections: type, persistence and customization configuration.
 */
package oracle.mds.internal.config.config_10_1_3_001;

public interface MdsConfigType {


    public void setTypeConfig(TypeConfigType value);
    public TypeConfigType getTypeConfig();
    public void setPersistenceConfig(PersistenceConfigType value);
    public PersistenceConfigType getPersistenceConfig();
    public void setCustConfig(CustConfigType value);
    public CustConfigType getCustConfig();
}

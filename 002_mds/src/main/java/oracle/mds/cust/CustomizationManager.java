package oracle.mds.cust;

import oracle.mds.config.CustConfig;
import oracle.mds.core.MetadataObject;

/**
 * CustomizationManager returns the {@code oracle.mds.cust.CustClassList} used to
 * customize a MetadataObject given it's name and type.
 * 
 * @mds.internal
 */
public class CustomizationManager {

  /**
   * The default configuration, used whenever a call passes no CustConfig of its own.
   */
  private CustConfig mCustConfig;

  /** Constructor to create a CustomizationManager initialized with a CustConfig object.
    @param config an initialized CustConfig object.
  */
  public CustomizationManager(CustConfig config)
  {
    mCustConfig = config;
  }

  /**
   * Get a list of customization classes used to customize a MetadataObject with 
   * a given MDS name and type.
   * 
   * If the CustConfig is specified uses the mapping data from the specified CustConfig.<br/>
   * Otherwise uses the mapping data from the CustConfig given at construction.
   * @param custConfig Optional CustConfig object to be used.
   * @param mo MetadataObject that is requiring customization lookup data.
   * @return A list of customization classes.
   */
  public CustClassList getCustClassList(CustConfig custConfig, MetadataObject mo)
  {
    String name = mo.getName();
    String namespace = mo.getTypeNamespaceURI();
    String typeName = mo.getTypeQName();
    
    // Strip namespace prefix from typeQName
    int index = typeName.indexOf(':');
    if (index != -1) 
      typeName = typeName.substring(index+1);
    
    return getCustClassList(custConfig, name, namespace, typeName);
  }
  
  private CustClassList getCustClassList(CustConfig custConfig, 
                                         String name, String namespace, String type)
  {
    // A non-null argument always takes precedence over the configuration given at construction.
    if (custConfig != null)
      return custConfig.findMapping(name, namespace, type);
    else 
      return mCustConfig.findMapping(name, namespace, type);
  }
}

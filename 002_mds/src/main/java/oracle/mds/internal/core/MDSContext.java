/*
 * Carries the settings for one metadata operation. The customization configuration, user state
 * handler and isolation level are fixed at construction. A map of extra properties can be added to
 * at any time through setProperty and read back through getProperty.
 */
package oracle.mds.internal.core;

import java.util.HashMap;
import java.util.Map;

import oracle.mds.config.CustConfig;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.UserStateHandler;

public final class MDSContext
{
  private CustConfig mCustConfig;
  private UserStateHandler mUserStateHandler;
  private IsolationLevel mIsolationLevel = null;
  private Map mProps;
  public MDSContext(IsolationLevel isolationLevel, 
             CustConfig custConfig,
             UserStateHandler userStateHandler)
  {
    this.mIsolationLevel = isolationLevel;
    this.mCustConfig = custConfig;
    this.mUserStateHandler = userStateHandler;
  }
  /**
   * Leaves the isolation level and the user state handler null.
   */
  public MDSContext(CustConfig custConfig)
  {
    this.mCustConfig = custConfig;
    this.mUserStateHandler = null;
  }
  public CustConfig getCustConfig()
  {
    return this.mCustConfig;
  }
  public final IsolationLevel getIsolationLevel()
  {
    return this.mIsolationLevel;
  }
  public final Object getProperty( Object pKey )
  {
    return (this.mProps == null) ? null : this.mProps.get( pKey );
  }
  public UserStateHandler getUserStateHandler()
  {
    return this.mUserStateHandler;
  }
  public final void setProperty( Object pKey, Object pValue )
  {
    // The map is created on the first put, so a context that never sets a property holds no map;
    // getProperty returns null for a missing key in both cases.
    if (this.mProps == null)
      this.mProps = new HashMap( 2 );
    this.mProps.put( pKey, pValue );
  }
}

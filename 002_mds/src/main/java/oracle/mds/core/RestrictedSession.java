package oracle.mds.core;

import java.util.Locale;

import oracle.mds.config.CustConfig;

/**
 * RestrictedSession is a restricted interface
 * to the state stored by a MDSSession. This interface
 * limits the functionality available to the TransformerHandler
 * instance.
 */
public final class RestrictedSession {
  /**
   * Holds no state of its own. Every call reads or writes the wrapped MDSSession, so properties
   * set here are visible through the session and the other way round.
   */
  private MDSSession mMDSSession;

  /**
   * Retrieves the CustConfig instance that is used to
   * determine the current custom configuration.
   *
   * @return a CustConfig object that holds the currently active
   * customization levels.
   */
  public CustConfig getCustConfig() {
    return mMDSSession.getCustConfig();
  }

  /**
   * Retrieves the currently active IsolationLevel.
   *
   * @return the isolation level for this session
   */
  public final IsolationLevel getIsolationLevel() {
    return mMDSSession.getIsolationLevel();
  }

  /**
   * Retrieves the current locale that can be used for
   * retrieving localized content.
   *
   * @return a Locale object
   */
  public final Locale getLocale() {
    return mMDSSession.getLocale();
  }

  /**
   * Retrieves the value associated with a key which is used to store
   * this property.
   *
   * @param key key used to store this property
   * @return property value
   */
  public final Object getProperty(Object key) {
    return mMDSSession.getProperty(key);
  }

  /**
   * Sets a property to be associated with this session.
   *
   * @param key key used to store this property
   * @param value property value
   */
  public final void setProperty(Object key, Object value) {
    mMDSSession.setProperty(key, value);
  }

  /*
   * Constructor
   */
  RestrictedSession(MDSSession mdsSession) {
    // Package-private, so only oracle.mds.core can create one. A null session is accepted here,
    // and every getter then throws NullPointerException.
    mMDSSession = mdsSession;
  }
}

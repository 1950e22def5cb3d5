package oracle.mds.core;

import java.util.HashMap;
import java.util.Locale;

import oracle.mds.config.CustConfig;
import oracle.mds.config.MDSConfig;
import oracle.mds.config.MDSConfigurationException;
import oracle.mds.config.PConfig;
import oracle.mds.config.TypeConfig;
import oracle.mds.cust.CustomizationManager;
import oracle.mds.internal.cache.LayeredCache;
import oracle.mds.internal.cache.SimpleCacheProvider;
import oracle.mds.internal.persistence.InternalPManager;
import oracle.mds.internal.util.JaxbHelper;
import oracle.mds.internal.util.NamingUtil;
import oracle.mds.persistence.PManager;
import oracle.mds.type.TypeManager;

/**
 * A named MDS instance. It holds the persistence manager, the type manager, the optional
 * customization manager and the cache built from an {@link MDSConfig}, and creates
 * {@link MDSSession} instances.
 * <p>
 * Instances are registered by name; see {@link #getOrCreateInstance(String, MDSConfig)},
 * {@link #getInstance(String)} and {@link #releaseInstance(String)}.
 * </p>
 **/
public final class MDSInstance
{
  /**
   * Not synchronized; the session receives this instance and reads its managers and cache.
   */
  public MDSSession createSession(IsolationLevel isolationLevel, Locale locale, CustConfig configuration, UserStateHandler userStateHandler)
  {
    return new MDSSession(this, isolationLevel, locale, configuration, userStateHandler);
  }

  public CustomizationManager getCustomizationManager() {
    return mCustManager;
  }

  /**
   * Returns null if no instance is registered under this name or it has been released.
   */
  public static final synchronized MDSInstance getInstance(String instance)
  {
    return (MDSInstance) sManagers.get(instance);
  }

  /**
   * Constructs and returns a MOReference object for the given reference string.
   *
   * @param  reference reference string
   * @return MOReference MetadataObject reference
   * @throws ReferenceException if the reference string is invalid
   */
  public MOReference getMOReference(String reference) throws ReferenceException
  {
    // Create the MOName object: Auto validation happens here
    MOName internalName = NamingUtil.createMOName(reference);
    // Now create the MOReference by passing it the internal Name object
    return new MOReference(internalName);
  }

  /**
   * Get or create MDS instance (manager) with caching enabled.
   *
   * See {@link oracle.mds.config.MDSConfig} for the configuration.
   */
  public static final synchronized MDSInstance getOrCreateInstance(String instance,
                                                                   MDSConfig config)
                          throws MDSConfigurationException
  {
    // Caching is on by default (runningCacheless is false).
    return getOrCreateInstance(instance, config, false);
  }

  /**
   * Get or create MDS instance (manager)
   */
  public static final synchronized MDSInstance getOrCreateInstance(String instance,
                                                                   MDSConfig config,
                                                                   boolean runningCacheless)
                          throws MDSConfigurationException
  {
    // When a name is already registered, the passed config and runningCacheless are ignored and
    // the existing instance is returned.
    MDSInstance manager = (MDSInstance) sManagers.get(instance);

    if (manager == null)
      manager = new MDSInstance(config, runningCacheless);

    // Re-inserting an existing instance is harmless; it maps the same name to the same object.
    sManagers.put(instance, manager);

    return manager;
  }

  public PManager getPersistenceManager()
  {
    return mPManager;
  }

  public TypeManager getTypeManager()
  {
    return mTypeManager;
  }

  /**
   * Releases the cache of the named instance and removes it from the registry.
   */
  public static final synchronized void releaseInstance(String instance)
  {
    MDSInstance manager = (MDSInstance) sManagers.get(instance);

    if (manager != null)
    {
      // The cache is cleared and dropped before unregistering. Callers still holding this instance
      // then see getCache() return null.
      manager.releaseCache();
      sManagers.remove(instance);
    }
  }

  /**
   * Clears cache, but cache state remains the same.
   */
  public synchronized void clearCache()
  {
    // always delegate to cache object
    if (mCache != null)
      mCache.clearCache();
  }

  /**
   * Null in cacheless mode and after releaseInstance, so callers must handle a missing cache.
   */
  synchronized LayeredCache getCache()
  {
    return mCache;
  }

 /**
  * Creates the cache unless the instance runs in cacheless mode.
  */
  synchronized void initCache()
  {
    // innitialize cache if the MDSInstance has not been created
    // in cacheless mode
    if (!mRunningCacheless)
      mCache = new LayeredCache(new SimpleCacheProvider());
  }

  /**
   * Returns the bean context path to be used for JAXB unmarshalling.
   * Caches the context path for future usages.
   */
  synchronized String getBeanContextPath()
  {
    // Computed once, under the instance lock, and reused afterwards.
    if (mBeanContextPath == null)
      mBeanContextPath = JaxbHelper.getBeanContextPath(this);

    return mBeanContextPath;
  }

  /*
   * Constructor; private visibility.
   */
  private MDSInstance(MDSConfig config, boolean runningCacheless)
          throws MDSConfigurationException
  {
    TypeConfig tConfig = config.getTypeConfig();
    PConfig pConfig = config.getPConfig();
    CustConfig cConfig = config.getCustConfig();

    mPManager = PManager.create(pConfig);

    mTypeManager = TypeManager.create(tConfig);
    ((InternalPManager) mPManager).setTypeManager(mTypeManager);

    // Without a customization config, getCustomizationManager() returns null.
    if (cConfig != null)
      mCustManager = new CustomizationManager(cConfig);
    else
      mCustManager = null;

    // innitialize cache
    mRunningCacheless = runningCacheless;
    // mRunningCacheless must be set before this call, because initCache reads it.
    initCache();
  }

  private void releaseCache()
  {
    clearCache();
    mCache = null;
  }

  private TypeManager             mTypeManager;
  private PManager                mPManager;
  private CustomizationManager    mCustManager;
  private String                  mBeanContextPath; // delayed initialization

  // Layered cache
  private LayeredCache mCache;
  // cacheless mode
  private boolean             mRunningCacheless;
  // hash of all managers.
  private static HashMap      sManagers = new HashMap(2);
}

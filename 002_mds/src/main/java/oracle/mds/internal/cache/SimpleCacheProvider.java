/*
 * Maps cache hints to caches. ALL_USERS and MULTI_USER share one provider-wide cache. USER gets a
 * per-user cache held on the context's UserStateHandler under a name unique to this provider
 * instance, or the request cache when there is no handler. REQUEST gets a cache stored as a
 * context property keyed by this provider. Any other hint, null included, throws
 * IllegalArgumentException.
 */
package oracle.mds.internal.cache;

import oracle.mds.core.UserStateHandler;
import oracle.mds.cust.CacheHint;
import oracle.mds.internal.core.MDSContext;

public class SimpleCacheProvider implements CacheProvider
{
  private Cache mAllUsersCache = new SimpleCache(100);
  private final int mInstanceId;

  public SimpleCacheProvider()
  {
    // Class lock keeps the shared counter increment atomic; since it starts at -1, the first
    // instance gets id 0.
    synchronized (getClass())
    {
      mInstanceId = ++sInstanceId;
    }
  }

  public Cache get(MDSContext context, CacheHint cacheHint)
  {
    if (cacheHint == CacheHint.ALL_USERS)
    {
      return mAllUsersCache;
    }

    if (cacheHint == CacheHint.MULTI_USER)
    {
      return mAllUsersCache;
    }

    if (cacheHint == CacheHint.USER)
    {
      return getUserCache(context);
    }

    if (cacheHint == CacheHint.REQUEST)
    {
      return getRequestCache(context);
    }

    throw new IllegalArgumentException("scope="+cacheHint);
  }
  
  public void clearCache()
  {
    // Only the shared cache is cleared; per-user and per-request caches stay untouched.
    mAllUsersCache.clear();
  }

  private Cache getRequestCache(MDSContext context)
  {
    // The provider object itself is the property key, so separate providers never share a request
    // cache.
    Cache cache = (Cache)context.getProperty(this);
    if (cache == null)
    {
      cache = new SimpleCache(10);
      context.setProperty(this, cache);
    }

    return cache;
  }

  private Cache getUserCache(MDSContext context)
  {
    UserStateHandler ushandler = context.getUserStateHandler();
    if (ushandler == null)
    {
      return getRequestCache(context);
    }

    Cache cache = null;
    // Locking on the handler stops two threads from both creating and storing a cache for one
    // user.
    synchronized (ushandler)
    {
      String userCacheName = getUniqueId();
      cache = (Cache)ushandler.getAttribute(userCacheName);
      if (cache == null)
      {
        cache = new SimpleCache(10);
        ushandler.setAttribute(userCacheName, cache);
      }
    }

    return cache;
  }

  private String getUniqueId()
  {
    // Class name plus instance id, so for example the first instance's attribute name ends in 0.
    return getClass().getName() + mInstanceId;
  }

  private static int sInstanceId = -1;
}

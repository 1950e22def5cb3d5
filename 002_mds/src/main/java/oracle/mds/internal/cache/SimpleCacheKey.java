package oracle.mds.internal.cache;

import oracle.mds.cust.CacheHint;

/**
 * Immutable CacheKey holding the key and hint given at construction; its extra willMakeChanges
 * method always returns true.
 */
public class SimpleCacheKey implements CacheKey
{
  private Object mKey;
  private CacheHint mCacheHint;

  public Object getKey() { return mKey; }
  public CacheHint getCacheHint() { return mCacheHint; }
  public boolean willMakeChanges() { return true; }

  public SimpleCacheKey(Object key, CacheHint cacheHint) 
  {
    mKey = key;
    mCacheHint = cacheHint;
  }
}

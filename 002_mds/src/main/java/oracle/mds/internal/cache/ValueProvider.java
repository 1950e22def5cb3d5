package oracle.mds.internal.cache;

/**
 * Callback LayeredCache uses per key: willMakeChanges decides whether getValue runs, and getValue
 * receives the previous value and whether its result will be stored.
 */
public interface ValueProvider
{
  public boolean willMakeChanges(CacheKey cacheKey);
  public Object getValue(CacheKey cacheKey, boolean updateCache,
                         Object previousValue, boolean newValue);
}

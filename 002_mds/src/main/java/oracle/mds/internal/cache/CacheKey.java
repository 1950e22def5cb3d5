/*
 * Pairs a lookup key with the CacheHint that selects which scope's cache holds it.
 */
package oracle.mds.internal.cache;

import oracle.mds.cust.CacheHint;

public interface CacheKey
{
  public Object getKey();
  public CacheHint getCacheHint();
}

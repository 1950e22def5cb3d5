/*
 * Hands out the Cache backing a CacheHint scope for a context, and clears cached state.
 */
package oracle.mds.internal.cache;

import oracle.mds.cust.CacheHint;
import oracle.mds.internal.core.MDSContext;

public interface CacheProvider
{
  public Cache get(MDSContext context, CacheHint scope);
  public void clearCache();
}

/*
 * Wraps a base metadata object and loads it into the instance's layered cache at most once,
 * through a value provider built from its content's context and pipeline builders.
 */
package oracle.mds.core;

import oracle.mds.internal.cache.LayeredCache;
import oracle.mds.internal.core.MDSContext;

class BaseMOHolder
{
  BaseMOHolder(MetadataObject pMO, boolean pCached)
  {
    mMO = pMO;
    mCached = pCached;
  }
  void ensureCached()
  {
    if(!mCached)
    {
      // The flag is set before the lookup, so later calls skip it even if the cache is null or the
      // get call throws.
      mCached = true;
      LayeredCache lCache = mMO.getMDSInstance().getCache();
      if(lCache != null)
      {
        MOContent lContent = mMO.getMOContent();
        MDSContext lMDSContext = lContent.getMDSContext();
        MOValueProvider lProvider = new MOValueProvider(lMDSContext, mMO);
        lCache.get(lMDSContext, lContent.getPipeline().getBuilderList(), lProvider);
      }
    }
  }
  MetadataObject getBaseMO()
  {
    return mMO;
  }

  private MetadataObject mMO;
  private boolean mCached;
}

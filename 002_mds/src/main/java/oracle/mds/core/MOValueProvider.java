package oracle.mds.core;

import oracle.mds.internal.cache.CacheKey;
import oracle.mds.internal.cache.ValueProvider;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.model.BaseDocBuilder;
import oracle.mds.internal.model.ContentModelBuilder;
import oracle.mds.internal.model.ContentModelPipeline;

/**
 * Builds cache values for layered pipelines. A base request returns the base MO, a first request
 * for a layer creates a new MetadataObject, and later requests chain onto or extend the cached
 * one.
 */
class MOValueProvider implements ValueProvider
{
  private MetadataObject mBaseMO;
  private MDSContext     mMDSContext;
  
  @Override
  public Object getValue(CacheKey key, boolean inTxnState, Object oldVal, boolean includePersisted)
  {
    Object retVal = null;

    ContentModelBuilder cmBuilder = (ContentModelBuilder)key;
    if (oldVal == null)
    {
      // If it is a base MO request, then just return the reference base MetadataObject.
      if ((mBaseMO != null) && (key instanceof BaseDocBuilder))
      {
        // Base builder requests reuse the existing base MO, so the base document is not built a
        // second time.
        return mBaseMO;
      }

      // If MetadataObject doesn't exists in cache, then create new MetadataObject
      // based on mBaseMO and MDSContext with pipeline.
      ContentModelPipeline pipeline = new ContentModelPipeline();
      pipeline.addContentModelBuilder(cmBuilder);

      MOName moName = this.mBaseMO.getReference().getMOName();
      MOContent moContent = new MOContent(this.mBaseMO.getMDSInstance(),
                                          this.mMDSContext,
                                          moName,
                                          pipeline);
      retVal = new MetadataObject(moContent);
    }
    else
    {
      MetadataObject oldMetadata = (MetadataObject)oldVal;

      // With includePersisted, the cached object is left unchanged and wrapped in a new
      // ChainedMOContent. Otherwise the builder is added to the cached object in place, and that
      // same object is returned.
      if (includePersisted)
      {
        // If include persisted is specified and oldVal exists, the oldVal 
        // is copied to create new ChainedMOContent and modifier is added.
        ContentModelPipeline pipeline = new ContentModelPipeline();
        pipeline.addContentModelBuilder(cmBuilder);

        ChainedMOContent chainedMOContent = new ChainedMOContent(this.mMDSContext,
                                                                 pipeline,
                                                                 oldMetadata.getMOContent());
        retVal = new MetadataObject(chainedMOContent);
      }
      else
      {
        // If include persisted isn't specified, then layer is added to
        // existing oldVal directly.
        oldMetadata.getMOContent().addContentModelBuilder(cmBuilder);
        retVal = oldMetadata;
      }
    }
    return retVal;
  }
  
  @Override
  public boolean willMakeChanges(CacheKey key)
  {
    ContentModelBuilder cmBuilder = (ContentModelBuilder)key;
    return cmBuilder.willMakeChanges();
  }
  
  MOValueProvider(MDSContext ctx, MetadataObject baseMO)
  {
    mMDSContext = ctx;
    mBaseMO = baseMO;
  }
}

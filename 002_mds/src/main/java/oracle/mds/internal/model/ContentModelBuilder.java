/*
 * One build step: execute receives the current model document and returns the document to continue
 * with. A builder is also a cache key, and reports whether it changes anything and when its source
 * last changed.
 */
package oracle.mds.internal.model;

import oracle.mds.internal.cache.CacheKey;
import oracle.mds.internal.core.MDSContext;

public interface ContentModelBuilder extends CacheKey
{
  public ModelDocument execute(MDSContext context,
                               BuilderContext bContext,
                               ModelFactory modelFactory,
                               ModelDocument modelDocument);

  public boolean willMakeChanges();
  
  public long lastModified();
}

package oracle.mds.internal.cust;

import oracle.mds.core.DocumentName;
import oracle.mds.cust.CacheHint;

/**
 * Pairs a customization document name with its cache hint. Only this package can construct one.
 */
public class CustomizationLayer
{
  private DocumentName mRef;
  private CacheHint mCacheHint;
  
  CustomizationLayer( DocumentName pRef, CacheHint pCacheHint )
  {
    mRef = pRef;
    mCacheHint = pCacheHint;
  }
  
  /**
   * Gets the document reference for the customization document.
   * @return the document name
   */
  public DocumentName getRef()
  {
    return mRef;
  }
  
  /**
   * Gets the cache hint for a customization document.
   * @return the cache hint for this customization.
   */
  public CacheHint getCacheHint()
  {
    return mCacheHint;
  }
}

/*
 * Layers a new content pipeline over a prior MOContent. The prior content supplies the extended
 * metadata, the prior model document and the root name when this layer has none, and the later of
 * the two modification times is reported.
 */
package oracle.mds.core;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.model.ContentModelPipeline;
import oracle.mds.internal.model.ModelDocument;
import oracle.mds.internal.model.dom.DOMModelDocument;

class ChainedMOContent extends MOContent
{
  @Override
  public long lastModified()
  {
    long lTime1 = super.lastModified();
    long lTime2 = mPriorContent.lastModified();
    // The later time wins: for example, 100 and 250 give 250, so a change in either layer counts
    // as a change.
    return (lTime1 > lTime2) ? lTime1 : lTime2;
  }

  @Override
  public String toString()
  {
    // The prior content's text comes first, followed by this layer's text.
    final StringBuffer lBuf = new StringBuffer().append(mPriorContent.toString());
    lBuf.append(super.toString());
    return lBuf.toString();
  }
  
  ChainedMOContent(final MDSContext pContext,
                   final ContentModelPipeline pPipeline,
                   final MOContent pContent)
  {
    super(pContent.getMDSInstance(),
          pContext,
          pContent.getMOName(),
          pPipeline);
    if(pContent == null)
    {
      throw new IllegalArgumentException();
    }
    mPriorContent = pContent;
  }

  @Override ExtendedMetadata getExtendedMetadata()
  {
    return mPriorContent.getExtendedMetadata();
  }

  /**
   * Wraps the prior content's DOM for the DOM type and returns its MDocument for MELEMENT. Any
   * other type, such as BEAN, yields null.
   */
  @Override ModelDocument getPriorModelDocument(final ContentType pType)
  {
    ModelDocument lModelDoc = null;
    if(pType == ContentType.DOM)
    {
      lModelDoc = 
        new DOMModelDocument(mPriorContent.getDocument());
    }
    else if(pType == ContentType.MELEMENT)
    {
      lModelDoc = mPriorContent.getMDocument();
    }
    return lModelDoc;
  }

  @Override QualifiedName getRootQualifiedName()
  {
    QualifiedName lQName = super.getRootQualifiedName();
    if(lQName == null)
    {
      // The prior layer answers only when this layer's pipeline yields no root name.
      lQName = mPriorContent.getRootQualifiedName();
    }
    return lQName;
  }
  
  private MOContent mPriorContent;
}

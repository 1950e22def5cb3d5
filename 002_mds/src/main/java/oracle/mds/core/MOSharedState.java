/*
 * Shared, read-only state that every MOContent starts in. Its getters call back into the content's
 * own caching getters, and attachListeners puts an immutable notifier on the cached DOM once.
 * Detaching is unsupported, and lastModified takes the newest timestamp across the pipeline's
 * builders.
 */
package oracle.mds.core;

import java.util.List;

import javax.xml.bind.Element;

import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.melement.MDocument;
import oracle.mds.internal.model.ContentModelBuilder;
import oracle.mds.internal.model.ContentModelPipeline;
import oracle.mds.internal.model.ModelDocument;
import oracle.mds.internal.model.dom.DOMModelDocument;

import org.w3c.dom.Document;

final class MOSharedState extends MOState
{
  public static MOState getSharedInstance()
  {
    return MO_SHARED_STATE;
  }

  protected void attachListeners(MOContent pContent)
  {
    if (pContent.areListenersRegistered())
    {
      return;
    }

    boolean sFailed = false;
    // Read before the try. MOContent.getDocument caches the DOM before calling here, so it is set
    // on that path.
    Document sDocument = pContent.getCachedDOMContent();

    try
    {
      ModelDocument modeldoc = new DOMModelDocument(sDocument);
      attachImmutableNotifier(modeldoc.getChangeEventDispatcher());
    }
    catch (Throwable e)
    {
      sFailed = true;
      throw new MDSRuntimeException(e);
    }
    finally
    {
      if (sFailed == false)
      {
        pContent.setListenersRegistered(true);
      }
    }
  }

  protected void detachListeners(MOContent pContent)
  {
    // Listeners attached in this state are never removed.
    throw new UnsupportedOperationException();
  }

  protected Element getBean(MOContent pContent)
  {
    return pContent.getBean();
  }

  protected MDocument getMDocument(MOContent pContent)
  {
    return pContent.getMDocument();
  }

  protected Document getDocument(MOContent pContent)
  {
    return pContent.getDocument();
  }

  protected long lastModified(MOContent pContent)
  {
    long sTimeStamp = 0L;
    ContentModelPipeline sPipeline = pContent.getPipeline();
    List sBuilderList = sPipeline.getBuilderList();
    int sListSize = sBuilderList.size();

    for (int ii = 0; ii < sListSize; ii++)
    {
      ContentModelBuilder sBuilder = (ContentModelBuilder)sBuilderList.get(ii);
      // Keeps the larger value: builders reporting 100 and 250 give 250, and an empty builder list
      // gives 0.
      sTimeStamp = (sTimeStamp > sBuilder.lastModified()) ? sTimeStamp : sBuilder.lastModified();
    }

    return sTimeStamp;
  }

  private MOSharedState()
  {
  }

  private static final MOState MO_SHARED_STATE = new MOSharedState();
}

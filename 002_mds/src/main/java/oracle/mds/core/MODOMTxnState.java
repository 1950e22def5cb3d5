/*
 * Transaction state, used as one shared instance, for updateable content that holds an editable
 * DOM. attachListeners chooses a ChangeHandler based on whether the content is new and which
 * layers are in edit. It then wraps the cached DOM in a DOMModelDocument and registers the handler
 * for every event type the dispatcher supports. detachListeners removes the handler again and
 * moves the content to MODetachedTxnState. The getters serve the cached DOM directly and derive
 * beans and MDocuments from it.
 */
package oracle.mds.core;

import java.util.Iterator;

import javax.xml.bind.Element;

import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.melement.MDocument;
import oracle.mds.internal.model.ModelDocument;
import oracle.mds.internal.model.dom.DOMModelDocument;
import oracle.mds.internal.model.event.ChangeEventDispatcher;
import oracle.mds.internal.model.event.EventType;

import org.w3c.dom.Document;

final class MODOMTxnState extends MOTxnState
{
  public static MOTxnState getSharedInstance()
  {
    return MO_DOM_TXN_STATE;
  }

  protected void attachListeners(MOContent pContent)
  {
    // Registration happens once; later calls do nothing until detachListeners clears the flag.
    if (pContent.areListenersRegistered())
    {
      return;
    }

    boolean sFailed = false;
    UpdateableMOContent sContent = (UpdateableMOContent)pContent;
    ChangeHandler sChangeHandler = null;

    try
    {
      Document sDocument = sContent.getCachedDOMContent();
      int sLayerInEditFlags = sContent.getLayersInEdit();

      // Existing content that has read-only content gets a handler that compares against the base
      // document when the base layer or its translation is in edit. It gets a pipeline-based
      // handler when a customization layer is in edit. With none of these bits set the handler
      // stays null and is not stored.
      if (sContent.isNew() == false && sContent.getReadOnlyMOContent() != null)
      {
        if (((sLayerInEditFlags & UpdateableMOContent.BASE_EDIT) == UpdateableMOContent.BASE_EDIT) ||
            ((sLayerInEditFlags & UpdateableMOContent.BASE_TRAN_EDIT) == UpdateableMOContent.BASE_TRAN_EDIT))
        {
          sChangeHandler = new ChangeHandler(sContent.getMDSInstance(), sContent.getMOName(),
                                             // new updateable
                                             sContent.getBasePDocumentToSave(), // baseline
                                             sDocument); // customized updateable
        }
        else if ((sLayerInEditFlags & UpdateableMOContent.CUST_EDIT) == UpdateableMOContent.CUST_EDIT ||
                 (sLayerInEditFlags & UpdateableMOContent.CUST_TRAN_EDIT) == UpdateableMOContent.CUST_TRAN_EDIT)
        {
          sChangeHandler = new ChangeHandler(sContent.getMDSInstance(), sContent.getMOName(), sContent.getPipeline());
        }
      }
      else
      {
        // New content, or content without read-only content, gets a handler built only from the
        // cached DOM.
        sChangeHandler = new ChangeHandler(sContent.getMDSInstance(), sContent.getMOName(), // new updateable
                                           sContent.getCachedDOMContent()); // customized updateable
      }

      ModelDocument modeldoc = new DOMModelDocument(sDocument);
      ChangeEventDispatcher dispatcher = modeldoc.getChangeEventDispatcher();
      // The dispatcher is stored on the content so detachListeners can later remove the same
      // handler.
      pContent.setDispatcher(dispatcher);
      Iterator types = dispatcher.getSupportedChangeEventTypes().iterator();

      while (types.hasNext())
      {
        dispatcher.addChangeEventListener((EventType)types.next(), sChangeHandler);
      }
    }
    catch (Throwable e)
    {
      // On failure the registered flag stays unset, so a later attachListeners call tries again.
      sFailed = true;
      throw new MDSRuntimeException(e);
    }
    finally
    {
      if (sFailed == false)
      {
        pContent.setListenersRegistered(true);

        if (sChangeHandler != null)
        {
          sContent.setChangeHandler(sChangeHandler);
        }
      }
    }
  }

  protected void detachListeners(MOContent pContent)
  {
    if (pContent.areListenersRegistered() == false)
    {
      return;
    }

    boolean sFailed = false;
    UpdateableMOContent sContent = (UpdateableMOContent)pContent;

    try
    {
      ChangeEventDispatcher sDispatcher = sContent.getDispatcher();
      // Returning here still runs the finally block. The flag is therefore cleared and the content
      // moves to the detached state even when no dispatcher was stored.
      if (sDispatcher == null)
      {
        return;
      }

      Iterator sTypes = sDispatcher.getSupportedChangeEventTypes().iterator();
      ChangeHandler sChangeHandler = sContent.getChangeHandler();

      while (sTypes.hasNext())
      {
        sDispatcher.removeChangeEventListener((EventType)sTypes.next(), sChangeHandler);
      }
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
        sContent.setListenersRegistered(false);
        sContent.setChangeHandler(null);
        // The flag and handler are cleared before the state changes; setMOState allows the move
        // from MODOMTxnState to MODetachedTxnState.
        sContent.setMOState(MODetachedTxnState.getSharedInstance());
      }
    }
  }

  protected Element getBean(MOContent pContent)
  {
    UpdateableMOContent sContent = (UpdateableMOContent)pContent;
    Document sDocument = this.getDocument(pContent);

    // Make a cloned copy of the sContent.getCachedDOMContent()
    Document sClonedDocument = (Document)sDocument.cloneNode(true);

    // The bean is adapted from a deep clone, so edits to it do not reach the cached DOM. The
    // clone's dispatcher carries the immutable notifier.
    ModelDocument sModelDocument = new DOMModelDocument(sClonedDocument);

    try
    {
      attachImmutableNotifier(sModelDocument.getChangeEventDispatcher());
    }
    catch (Throwable e)
    {
      throw new MDSRuntimeException(e);
    }

    return ContentAdapter.adaptDOMToBean(sClonedDocument, sContent);
  }

  protected Document getDocument(MOContent pContent)
  {
    // Returns the cached DOM as it is, without fetching, and null when none was cached.
    return pContent.getCachedDOMContent();
  }

  protected MDocument getMDocument(MOContent pContent)
  {
    UpdateableMOContent sContent = (UpdateableMOContent)pContent;
    Document sDocument = getDocument(sContent);
    return ContentAdapter.adaptDOMToMElement(sDocument, sContent);
  }

  protected long lastModified(MOContent pContent)
  {
    // Dirty content reports the current time, so it always looks newer than any earlier timestamp.
    if (((UpdateableMOContent)pContent).isDirty())
    {
      return System.currentTimeMillis();
    }

    return super.lastModified(pContent);
  }

  private MODOMTxnState()
  {
  }

  private static final MOTxnState MO_DOM_TXN_STATE = new MODOMTxnState();
}

/*
 * State for updateable content whose DOM listeners have been detached. While the content carries
 * the detached-invisible bit, every getter returns null. Otherwise getBean and getDocument drop
 * the change handler, set the update bit, delegate to MOTxnState and then ask the content's
 * MOEventListener, if any, to reattach. getMDocument delegates without these side effects.
 */
package oracle.mds.core;

import javax.xml.bind.Element;
import javax.xml.parsers.ParserConfigurationException;

import oracle.mds.internal.melement.MDocument;

import org.w3c.dom.Document;

final class MODetachedTxnState extends MOTxnState
{
  public static MOTxnState getSharedInstance()
  {
    return MO_TXN_DETACHED_STATE;
  }

  protected void attachListeners(MOContent pContent)
  {
    // Nothing to attach in the detached state.
  }

  protected void detachListeners(MOContent pContent)
  {
    // This does nothing since we're already detached.
  }

  protected Element getBean(MOContent pContent)
  {
    UpdateableMOContent sContent = (UpdateableMOContent)pContent;
    int sFlags = sContent.getModifiers();

    // Content marked invisible yields no bean, and none of the steps below run.
    if ((sFlags & TXN_DETACHED_INVISIBLE_STATE) != 0)
    {
      return null;
    }

    detachImmutableNotifier(sContent);
    // Keeps all existing bits and adds the update bit before the superclass builds the bean.
    sContent.setModifiers(sFlags | TXN_UPDATE_STATE);

    Element sBean = super.getBean(sContent);

    MOEventListener sMOEventListener = sContent.getListener();
    if (sMOEventListener != null)
    {
      // Reattachment happens after the bean is built, so the listener sees content already flagged
      // for update.
      sMOEventListener.reattachMOEvent(sContent);
    }

    return sBean;
  }

  protected MDocument getMDocument(MOContent pContent)
  {
    int sFlags = pContent.getModifiers();

    if ((sFlags & TXN_DETACHED_INVISIBLE_STATE) != 0)
    {
      return null;
    }

    // Getting an MDocument here has no side effect, so the MOEvent
    // listener is not reattached in this case.
    return super.getMDocument(pContent);
  }

  protected Document getDocument(MOContent pContent)
  {
    UpdateableMOContent sContent = (UpdateableMOContent)pContent;
    int sFlags = sContent.getModifiers();

    if ((sFlags & TXN_DETACHED_INVISIBLE_STATE) != 0)
    {
      return null;
    }

    detachImmutableNotifier(sContent);
    sContent.setModifiers(sFlags | TXN_UPDATE_STATE);

    Document sDocument = super.getDocument(sContent);

    MOEventListener sMOEventListener = sContent.getListener();
    if (sMOEventListener != null)
    {
      sMOEventListener.reattachMOEvent(sContent);
    }

    return sDocument;
  }

  protected long lastModified(MOContent pContent)
  {
    return super.lastModified(pContent);
  }

  Document getDocumentInternal(UpdateableMOContent pUpdateableMOContent) throws ParserConfigurationException
  {
    Document sDocument = null;
    MOContent sReadOnlyMOContent = pUpdateableMOContent.getReadOnlyMOContent();

    // Without read-only content the cached DOM is returned as it is, which may be null.
    if (sReadOnlyMOContent == null)
    {
      // Without read-only content, the cached DOM of the
      // UpdateableMOContent is returned directly
      sDocument = pUpdateableMOContent.getCachedDOMContent();
    }
    else
    {
      // Otherwise the super class provides the DOM
      sDocument = super.getDocumentInternal(pUpdateableMOContent);
    }

    return sDocument;
  }

  private MODetachedTxnState()
  {
  }

  private void detachImmutableNotifier(UpdateableMOContent pContent)
  {
    // Clearing the content's change handler is all that detaching the notifier does here.
    pContent.setChangeHandler(null);
  }

  private static final MOTxnState MO_TXN_DETACHED_STATE = new MODetachedTxnState();
}

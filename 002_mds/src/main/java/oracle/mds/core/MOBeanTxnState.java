/*
 * Shared, stateless state for an updateable content whose JAXB bean is the copy being edited. The
 * DOM and MDocument views are adapted from the cached bean on every request. attachListeners
 * installs a ChangeHandler once per content, guarded by its flag. detachListeners removes the
 * handler and moves the content to the detached state.
 */
package oracle.mds.core;

import javax.xml.bind.Element;

import oracle.mds.internal.melement.MDocument;

import org.w3c.dom.Document;

/**
 * State of an updateable content whose JAXB bean is the content being
 * edited; the DOM and MElement views are derived from the bean.
 */
final class MOBeanTxnState extends MOTxnState
{
  public static MOTxnState getSharedInstance()
  {
    return MO_BEAN_TXN_STATE;
  }

  protected void attachListeners(MOContent pContent)
  {
    // The flag makes a repeated attach a no-op, so a second handler is never created.
    if (pContent.areListenersRegistered())
    {
      return;
    }

    UpdateableMOContent sContent = (UpdateableMOContent)pContent;
    ChangeHandler sChangeHandler =
      new ChangeHandler(sContent.getMDSInstance(), sContent.getMOName(),
                        sContent.getCachedBeanContent());

    // Only content that has a read-only base gets that base's PDocument as the handler's tip.
    if (sContent.getReadOnlyMOContent() != null)
    {
      sChangeHandler.setTipPDocument(sContent.getBasePDocumentToSave());
    }

    pContent.setListenersRegistered(true);
    sContent.setChangeHandler(sChangeHandler);
  }

  protected void detachListeners(MOContent pContent)
  {
    if (pContent.areListenersRegistered() == false)
    {
      return;
    }

    UpdateableMOContent sContent = (UpdateableMOContent)pContent;
    sContent.setListenersRegistered(false);
    sContent.setChangeHandler(null);
    // After detaching, the content's state becomes the shared detached instance.
    sContent.setMOState(MODetachedTxnState.getSharedInstance());
  }

  protected Element getBean(MOContent pContent)
  {
    return pContent.getCachedBeanContent();
  }

  protected Document getDocument(MOContent pContent)
  {
    UpdateableMOContent sContent = (UpdateableMOContent)pContent;
    // Nothing is cached here, so each call adapts the bean anew.
    return ContentAdapter.adaptBeanToDOM(sContent.getCachedBeanContent(),
                                         sContent);
  }

  protected MDocument getMDocument(MOContent pContent)
  {
    UpdateableMOContent sContent = (UpdateableMOContent)pContent;
    // The MDocument is built bean to DOM to MElement, repeating the DOM adaptation each time.
    return ContentAdapter.adaptDOMToMElement(getDocument(sContent), sContent);
  }

  protected long lastModified(MOContent pContent)
  {
    // Dirty content reports the current time, so it reads as newer than any stored copy.
    if (((UpdateableMOContent)pContent).isDirty())
    {
      return System.currentTimeMillis();
    }

    return super.lastModified(pContent);
  }

  private MOBeanTxnState()
  {
  }

  /**
   * The instance holds no fields; all data comes from the content passed in.
   */
  private static final MOTxnState MO_BEAN_TXN_STATE = new MOBeanTxnState();
}

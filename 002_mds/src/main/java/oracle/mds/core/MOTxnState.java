package oracle.mds.core;

import javax.xml.bind.Element;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;

import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.melement.MDocument;

import org.w3c.dom.Document;

/**
 * Transaction state before any DOM or bean exists. The first getDocument or getBean clones the
 * read-only document and moves the content into a DOM or bean state.
 */
class MOTxnState extends MOState
{
  /**
   * One shared instance, since this state keeps no per-content data.
   */
  private static final MOTxnState MO_TXN_STATE = new MOTxnState();
  
  public static MOTxnState getSharedInstance()
  {
    return MO_TXN_STATE;
  }
  
  @Override
  protected void attachListeners(MOContent content) { }

  @Override
  protected void detachListeners(MOContent content) { }

  @Override
  protected Element getBean(MOContent content)
  {
    // Set only in the catch block, so the finally block changes state only after the bean and DOM
    // were both built and assigned.
    boolean failed = false;
    UpdateableMOContent umoContent  = (UpdateableMOContent)content;

    try
    {
      Document document   = getDocumentInternal(umoContent);
      MDSInstance inst    = content.getMDSInstance();
      JAXBContext ctx     = JAXBContext.newInstance(inst.getBeanContextPath());
      Unmarshaller unmrsl = ctx.createUnmarshaller();
      // Unmarshalled from the private clone, so bean edits never reach the shared read-only DOM.
      Element retval      = (Element)unmrsl.unmarshal(document);
      content.setBeanContent(retval);
      // also assign the document the bean was built from to the model content
      content.setDOMContent(document);
      return retval;
    }
    catch (Throwable e)
    {
      failed = true;
      throw new MDSRuntimeException(e);
    }
    finally
    {
      // switch state only when the bean content was created successfully
      if (!failed)
      {
        // BeanContent of MOContent has been created. This fact should be reflected
        // in the state of MO as well and fresh listeners should be attached
        MOState newState = MOBeanTxnState.getSharedInstance();
        umoContent.setMOState(newState);
        newState.attachListeners(content);
      }
    }
  }

  @Override
  protected MDocument getMDocument(MOContent content)
  {
    // Take the readonly MOContent and delegate the getMDocument call
    // to MOSharedState
    UpdateableMOContent umocontent = (UpdateableMOContent)content;
    MOContent readOnlyContent      = umocontent.getReadOnlyMOContent();
    // Reading the MDocument does not change state; it always comes from the read-only content.
    return MOSharedState.getSharedInstance().getMDocument(readOnlyContent);
  }

  @Override
  protected Document getDocument(MOContent content)
  {
    // Same rule as getBean: the state moves to the DOM state only on success.
    boolean failed = false;
    UpdateableMOContent umoContent  = (UpdateableMOContent)content;
    try
    {
      Document document = getDocumentInternal(umoContent);
      content.setDOMContent(document);
      return document;
    }
    catch (Throwable e)
    {
      failed = true;
      throw new MDSRuntimeException(e);
    }
    finally
    {
      if (!failed)
      {
        MOTxnState newState = MODOMTxnState.getSharedInstance();
        umoContent.setMOState(newState);
        newState.attachListeners(content);
      }
    }
  }

  @Override
  protected long lastModified(MOContent content)
  {
    UpdateableMOContent umoContent = (UpdateableMOContent)content;
    MOContent mocontent  = umoContent.getReadOnlyMOContent();
    if (mocontent != null)
    {
      return MOSharedState.getSharedInstance().lastModified(mocontent);
    }
    else
    {
      // Without read-only content, the current time is reported as the modification time.
      return System.currentTimeMillis();
    }
  }
  
  Document getDocumentInternal(UpdateableMOContent content) throws ParserConfigurationException
  {
    MOContent readOnlyContent = content.getReadOnlyMOContent();                           
    
    // make a copy of the readonly content, so that the original isn't harmed
    return (Document)MOSharedState.getSharedInstance().getDocument(readOnlyContent).cloneNode(true);
  }
}

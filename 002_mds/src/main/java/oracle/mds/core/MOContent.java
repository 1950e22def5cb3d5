/*
 * Holds the content of one metadata object and builds it lazily in three forms: a DOM document, an
 * MDocument and a JAXB bean. Each form is cached once it is built. fetchContent runs the content
 * model pipeline with a DOM or MElement factory, or unmarshals the DOM when a bean is wanted, and
 * getDocument, getMDocument and getBean store its result in their cache fields. Behaviour that
 * depends on transaction state goes through the MOState in mMOState, which starts as the shared
 * state; setMOState limits which state may follow which, and listener registration is kept as a
 * bit in mFlags. Extended metadata is read through a separate one-builder pipeline in readMDX and
 * cached in mMDX.
 */
package oracle.mds.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.Element;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.melement.MDocument;
import oracle.mds.internal.melement.MElementModelFactory;
import oracle.mds.internal.model.BuilderContext;
import oracle.mds.internal.model.CompositeContentBuilder;
import oracle.mds.internal.model.ContentModelBuilder;
import oracle.mds.internal.model.ContentModelPipeline;
import oracle.mds.internal.model.DefaultContentModelBuilder;
import oracle.mds.internal.model.MDXDocBuilder;
import oracle.mds.internal.model.ModelDocument;
import oracle.mds.internal.model.ModelFactory;
import oracle.mds.internal.model.dom.DOMModelFactory;
import oracle.mds.internal.model.event.ChangeEventDispatcher;
import oracle.mds.internal.util.NamingUtil;
import oracle.mds.melement.MElement;
import oracle.mds.persistence.PDocument;
import oracle.mds.persistence.PManager;
import oracle.mds.type.TypeManager;

import org.w3c.dom.Document;

class MOContent
{
  /**
   * Synchronized on this object together with setClientObject. It returns null both when nothing
   * was ever stored and when the key maps to null.
   */
  public final synchronized Object getClientObject(Object pClientKey)
  {
    if (mClientObjectMap == null)
      return null;
    else
      return mClientObjectMap.get(pClientKey);
  }

  /**
   * Builds a fresh content model of the requested type on every call and does not touch the cache
   * fields; callers such as getDocument store the result. A type other than DOM, MELEMENT or BEAN
   * reaches the pipeline with a null factory and element content set to true.
   */
  public final synchronized Object fetchContent(ContentType pContentType)
  {
    ModelFactory sModelFactory = null;
    ModelDocument sModelDocument;
    Object sContent = null;
    boolean sElementContent = true;
    ModelDocument sCurrentModelDocument = null;
    // currentModelDocument is used for incremental updates.
    if (pContentType == ContentType.DOM)
    {
      // DOM content is built with element content off, while MELEMENT below turns it on.
      sModelFactory = DOMModelFactory.sharedInstance();
      sElementContent = false;
    }
    else if (pContentType == ContentType.MELEMENT)
    {
      sModelFactory = MElementModelFactory.sharedInstance();
      sElementContent = true;
    }
    else if (pContentType == ContentType.BEAN)
    {
      // Since a bean is always based on a document, fetch the document
      org.w3c.dom.Document sDocument = this.getDocument();

      // The getDocument call above may itself run the DOM pipeline and attach listeners through
      // the current state. The bean is unmarshalled from that cached DOM, and the method returns
      // here without reaching the pipeline.
      try
      {
        // A new JAXB context is created on every bean fetch from the instance's bean context path.
        // Any JAXBException is rethrown unchecked as MDSRuntimeException.
        javax.xml.bind.JAXBContext sJaxbContext = javax.xml.bind.JAXBContext.newInstance(this.mMDSInstance.getBeanContextPath());
        javax.xml.bind.Unmarshaller sUnmarshaller = sJaxbContext.createUnmarshaller();
        sContent = sUnmarshaller.unmarshal(sDocument);
        return sContent;
      }
      catch (javax.xml.bind.JAXBException e)
      {
        throw new oracle.mds.exception.MDSRuntimeException(e);
      }
    }

    // In this class getPriorModelDocument always returns null, so the clone step is skipped and
    // the pipeline builds from scratch. The update is incremental only when an override returns a
    // prior document.
    sCurrentModelDocument = getPriorModelDocument(pContentType);

    if (sCurrentModelDocument != null)
    {
      // Clone it, if found, for incremental update, since we don't want to
      // modify the cached content
      sCurrentModelDocument = (ModelDocument)sCurrentModelDocument.clone();
    }

    // The builder context carries only the element-content flag chosen above. A null result from
    // the pipeline makes this method return null.
    sModelDocument =
      mPipeline.processPipeline(mMDSContext, new BuilderContext(sElementContent), sModelFactory,
                                sCurrentModelDocument);

    if (sModelDocument != null)
    {
      sContent = sModelDocument.getContentModel();
    }

    return sContent;
  }

  /**
   * Delegates to the current state. The shared state reports the newest builder timestamp, while
   * the DOM transaction state reports the current time for dirty content.
   */
  public long lastModified()
  {
    return getMOState().lastModified(this);
  }

  /**
   * The map is created on the first store. Storing under an existing key replaces the earlier
   * value, as HashMap does.
   */
  public synchronized void setClientObject(Object pClientKey, Object pClientData)
  {
    if (mClientObjectMap == null)
      mClientObjectMap = new HashMap();

    mClientObjectMap.put(pClientKey, pClientData);
  }

  /**
   * Builds a path-like string from the customization and translation documents that feed the
   * pipeline, one segment per document, each followed by "/". Base documents add nothing, and a
   * pipeline with no builders gives the empty string.
   */
  public String toString()
  {
    List sBuilderList = mPipeline.getBuilderList();
    int sSize = sBuilderList.size();
    String embDocNames = "";
    String sPrefix = "";
    List sReturnList = null;
    for (int ii = 0; ii < sSize; ii++)
    {
      ContentModelBuilder builder = (ContentModelBuilder)sBuilderList.get(ii);
      sReturnList = this.getBuilderDocs(builder);
      int sSize2 = sReturnList.size();

      for (int jj = 0; jj < sSize2; jj++)
      {
        sPrefix = "";
        DocumentName sDocumentName = (DocumentName)sReturnList.get(jj);
        if (sDocumentName != null)
        {
          // For a customization name the segment is the text after "/mdssys/cust/". Example: for
          // "/a/mdssys/cust/site/x", indexOf gives 2 and adding the length 13 gives 15, so the
          // segment is "site/x" and "site/x/" is appended.
          String sName = sDocumentName.getPackageName();
          if (sDocumentName.isCustomizationName())
            sPrefix =
sName.substring(sName.indexOf("/mdssys/cust/") + "/mdssys/cust/".length(),
                sName.length());
          else if (sDocumentName.isTranslationName())
            sPrefix =
sName.substring(sName.indexOf("/mdssys/trans/") + "/mdssys/trans/".length(),
                sName.length());
          if (sPrefix != "")
          {
            embDocNames = embDocNames + sPrefix + "/";
          }
        }
      }
    }
    return embDocNames;
  }

  /**
   * Content built from a pipeline starts with empty caches and fills them on demand through
   * fetchContent.
   */
  MOContent(MDSInstance pMDSInstance, MDSContext pMDSContext, MOName pMOName,
            ContentModelPipeline pPipeline)
  {
    this(pMDSInstance, pMDSContext, pMOName);
    mPipeline = pPipeline;
  }

  /**
   * Fills the DOM cache directly and sets no pipeline, so getDocument returns this document
   * without running fetchContent.
   */
  MOContent(MDSInstance pMDSInstance, MDSContext pMDSContext, MOName pMOName,
            org.w3c.dom.Document pDocument)
  {
    this(pMDSInstance, pMDSContext, pMOName);
    mDOMMetadata = pDocument;
  }

  /**
   * Fills the bean cache directly; as with the DOM constructor, no pipeline is set.
   */
  MOContent(MDSInstance pMDSInstance, MDSContext pMDSContext, MOName pMOName,
            javax.xml.bind.Element pBean)
  {
    this(pMDSInstance, pMDSContext, pMOName);
    mBeanMetadata = pBean;
  }

  /**
   * Builders are appended to the pipeline this content was created with.
   */
  void addContentModelBuilder(ContentModelBuilder pBuilder)
  {
    mPipeline.addContentModelBuilder(pBuilder);
  }

  final boolean areListenersRegistered()
  {
    // Tests the same flag bit that setListenersRegistered sets and clears.
    return (mFlags & MOState.TXN_LISTENER_REGISTERED) != 0;
  }

  final boolean containsCachedMetadata()
  {
    // Extended metadata in mMDX is not counted, so content that holds only MDX reports false.
    return (mMDocument != null || mDOMMetadata != null || mBeanMetadata != null);
  }

  //Used for creation of MDX document pipelines
  private static ContentModelPipeline createMDXPipeline(MDSInstance pInstance,
                                                        DocumentName pDocName) throws MetadataNotFoundException
  {
    PManager sPersistenceManager = pInstance.getPersistenceManager();
    TypeManager sTypeManager = pInstance.getTypeManager();
    // This is the only builder in the returned pipeline. A MetadataNotFoundException raised while
    // creating it propagates to readMDX, which wraps it.
    MDXDocBuilder mdxDocBuilder = new MDXDocBuilder(sPersistenceManager, sTypeManager, pDocName);
    ContentModelPipeline pipeline = new ContentModelPipeline();
    pipeline.addContentModelBuilder(mdxDocBuilder);
    return pipeline;
  }

  Element getBean()
  {
    // The bean is cached after the first fetch. Unlike getDocument, this attaches no listeners.
    Element sBeanData = getCachedBeanContent();

    if (sBeanData == null)
    {
      sBeanData = (Element)fetchContent(ContentType.BEAN);
      mBeanMetadata = sBeanData;
    }
    return sBeanData;
  }

  Document getDocument()
  {
    Document sDocument = getCachedDOMContent();

    if (sDocument == null)
    {
      sDocument = (Document)fetchContent(ContentType.DOM);
      // The DOM is cached before listeners are attached because the state's attachListeners reads
      // it back through getCachedDOMContent. In the shared state this attaches the immutable
      // notifier once.
      mDOMMetadata = sDocument;
      getMOState().attachListeners(this);
    }

    return sDocument;
  }

  ExtendedMetadata getExtendedMetadata()
  {
    ExtendedMetadata sMDX = getCachedExtendedMetadata();

    // MDX is reloaded when none is cached, or when this content is mutable but the cached MDX is
    // not. isMutable returns false in this class, so here only a missing cache triggers a read.
    if ((sMDX == null) || (isMutable() && (!sMDX.isMutable())))
    {
      MOName sMOName = null;
      DocumentName sDocumentName = null;
      Document sDocument = null;

      try
      {
        // A ReferenceException from rebuilding the name is rethrown unchecked.
        sMOName = NamingUtil.createMOName(getMOReference().getName());
      }
      catch (ReferenceException e)
      {
        throw new MDSRuntimeException(e);
      }

      sDocumentName = NamingUtil.generateMDXDocName(sMOName);
      sDocument = readMDX(getMDSInstance(), getMDSContext(), sDocumentName);

      // Mutable content always gets its own ExtendedMetadata, even without an MDX document. A
      // missing document is marked with the detached-invisible bit in its modifiers.
      if (isMutable())
      {
        sMDX = new ExtendedMetadata(sMOName, sDocumentName, sDocument, isMutable());
        int sModifiers = sMDX.getModifiers();

        if (sDocument == null)
          sModifiers |= MOState.TXN_DETACHED_INVISIBLE_STATE;

        sMDX.setModifiers(sModifiers);
      }
      else if (sDocument != null)
      {
        sMDX = new ExtendedMetadata(sMOName, sDocumentName, sDocument, isMutable());
      }
      else
      {
        // Immutable content with no MDX document uses the shared EMPTY_MDX constant. It is cached
        // below, so the read is not repeated.
        sMDX = ExtendedMetadata.EMPTY_MDX;
      }

      setExtendedMetadata(sMDX);
    }

    return sMDX;
  }

  MDocument getMDocument()
  {
    MDocument sMDocument = getCachedMElementContent();

    if (sMDocument == null)
    {
      // Unlike getDocument, caching the MDocument attaches no listeners.
      sMDocument = (MDocument)fetchContent(ContentType.MELEMENT);
      mMDocument = sMDocument;
    }

    return sMDocument;
  }

  final Element getCachedBeanContent()
  {
    return mBeanMetadata;
  }

  final Document getCachedDOMContent()
  {
    return mDOMMetadata;
  }

  final ExtendedMetadata getCachedExtendedMetadata()
  {
    return mMDX;
  }

  final MDocument getCachedMElementContent()
  {
    return mMDocument;
  }

  final MDSContext getMDSContext()
  {
    return mMDSContext;
  }

  final MDSInstance getMDSInstance()
  {
    return mMDSInstance;
  }

  final MOReference getMOReference()
  {
    return mMOReference;
  }

  final MOState getMOState()
  {
    return mMOState;
  }

  final int getModifiers()
  {
    return mFlags;
  }

  final MOName getMOName()
  {
    return mMOReference.getMOName();
  }

  /**
   * Returns null in this class, so fetchContent builds without a prior document.
   */
  ModelDocument getPriorModelDocument(ContentType pType)
  {
    return null;
  }

  /**
   * Reads only the cached forms and never fetches. The MDocument cache wins over the DOM cache,
   * and the result is null when neither is cached or the DOM has no document element.
   */
  QualifiedName getRootQualifiedName()
  {
    QualifiedName sName = null;

    if (mMDocument != null)
    {
      MElement sElement = mMDocument.getTopElement();
      sName = QualifiedName.getQualifiedName(sElement.getNamespaceURI(), sElement.getLocalName());
    }
    else if (mDOMMetadata != null)
    {
      org.w3c.dom.Element sElement = mDOMMetadata.getDocumentElement();

      if (sElement != null)
      {
        sName = QualifiedName.getQualifiedName(sElement.getNamespaceURI(), sElement.getLocalName());
      }
    }

    return sName;
  }

  final ContentModelPipeline getPipeline()
  {
    return mPipeline;
  }

  /**
   * Returns false here. getExtendedMetadata uses this to choose between a mutable and an immutable
   * MDX.
   */
  boolean isMutable()
  {
    return false;
  }

  /**
   * Reads the named MDX document through a new one-builder pipeline on each call. A missing
   * document surfaces as MDSRuntimeException, and a null model document gives null.
   */
  static Document readMDX(MDSInstance pInstance, MDSContext pContext, DocumentName pDocName)
  {
    Document sDocument = null;

    // MDX content is built with element content off and no prior document, so every read starts
    // from scratch.
    boolean sElementContent = false;
    ModelDocument sCurrentModelDocument = null;
    // currentModelDocument is used for incremental updates. Since an incremental
    // update is not supported here, currentModelDocument is set to null.

    ContentModelPipeline sPipeline;
    try
    {
      sPipeline = createMDXPipeline(pInstance, pDocName);
    }
    catch (MetadataNotFoundException ex)
    {
      throw new MDSRuntimeException(ex);
    }

    ModelDocument sModelDocument =
      sPipeline.processPipeline(pContext, new BuilderContext(sElementContent),
                                MElementModelFactory.sharedInstance(), sCurrentModelDocument);
    sDocument = null;

    if (sModelDocument != null)
    {
      sDocument = (Document)sModelDocument.getContentModel();
    }

    return sDocument;
  }

  final void setBeanContent(Element pBean)
  {
    mBeanMetadata = pBean;
  }

  final void setDOMContent(Document pDocument)
  {
    mDOMMetadata = pDocument;
  }

  /**
   * Empty here; MODOMTxnState passes the dispatcher it registers on through this method.
   */
  void setDispatcher(ChangeEventDispatcher pDispatcher)
  {
  }

  final void setExtendedMetadata(ExtendedMetadata pExtendedMetadata)
  {
    mMDX = pExtendedMetadata;
  }

  /**
   * Any content may set the flag, but only UpdateableMOContent may clear it. Other content throws
   * UnsupportedOperationException, which matches the shared state's detachListeners.
   */
  void setListenersRegistered(boolean pFlag)
  {
    if (pFlag)
      mFlags |= MOState.TXN_LISTENER_REGISTERED;
    else
    {
      if (this instanceof UpdateableMOContent)
        mFlags &= (~MOState.TXN_LISTENER_REGISTERED);
      else
        throw new UnsupportedOperationException();
    }
  }

  /**
   * Replaces every flag bit, including the listener-registered bit. Callers that add a bit OR it
   * into getModifiers first, as MODetachedTxnState does.
   */
  final void setModifiers(int pFlags)
  {
    mFlags = pFlags;
  }

  /**
   * Using the "simplified" state-pattern implementation: setMOState ensures that one state can only transit to a limited
   * set of nextStates. No transition leads to or away from MOSharedState, and only an UpdateableMOContent can change
   * its state. The following transitions are allowed:
   * MOTxnState --> { MOBeanTxnState, MODOMTxnState, MODetachedTxnState }
   * MO<Bean,DOM>TxnState --> { MODetachedTxnState }
   * MODetachedTxnState --> { MO<Bean,DOM>TxnState }
   * This method throws an IllegalArgumentException if one tries to do other transitions.
   */
  final void setMOState(MOState pNextState)
  {
    // Setting the current state again is a no-op. This is checked first, so even the shared state
    // may be passed when it is already current.
    if (mMOState == pNextState)
      return;

    if (pNextState == MOSharedState.getSharedInstance())
      throw new IllegalArgumentException();

    if (mMOState == MOSharedState.getSharedInstance())
      throw new IllegalArgumentException();

    boolean sAllowed = false;

    // Non-updateable content never sets sAllowed, so any real transition on it throws. Example:
    // updateable content in MOTxnState may move to MODOMTxnState, but a move from MODOMTxnState to
    // MOBeanTxnState throws IllegalArgumentException.
    if (this instanceof UpdateableMOContent)
    {
      MOTxnState sBeanState = MOBeanTxnState.getSharedInstance();
      MOTxnState sDOMState = MODOMTxnState.getSharedInstance();
      MOTxnState sDetachedTxnState = MODetachedTxnState.getSharedInstance();
      MOTxnState sTxnState = MOTxnState.getSharedInstance();

      if (mMOState == sTxnState)
      {
        if (pNextState == sBeanState || pNextState == sDOMState ||
            pNextState == sDetachedTxnState)
        {
          sAllowed = true;
        }
      }
      else if (mMOState == sBeanState &&
               pNextState == sDetachedTxnState)
      {
        sAllowed = true;
      }
      else if (mMOState == sDOMState &&
               pNextState == sDetachedTxnState)
      {
        sAllowed = true;
      }
      else if (mMOState == sDetachedTxnState &&
               (pNextState == sBeanState || pNextState == sDOMState))
      {
        sAllowed = true;
      }
    }

    if (sAllowed)
      setMOStateInternal(pNextState);
    else
      throw new IllegalArgumentException();
  }

  /**
   * Sets the state without any of the checks in setMOState.
   */
  final void setMOStateInternal(MOState pMOState)
  {
    mMOState = pMOState;
  }

  private MOContent(MDSInstance pMDSInstance, MDSContext pMDSContext, MOName pMOName)
  {
    mMDSInstance = pMDSInstance;
    mMDSContext = pMDSContext;
    mMOReference = new MOReference(pMOName);
  }

  /**
   * A composite builder yields up to two names, primary then secondary. Any other builder is cast
   * to DefaultContentModelBuilder and yields at most one, and builders without a persistence
   * document add nothing.
   */
  private List getBuilderDocs(ContentModelBuilder pBuilder)
  {
    List sBuilderDocs = new ArrayList(3);
    ContentModelBuilder sBuilder = pBuilder;

    if (sBuilder instanceof CompositeContentBuilder)
    {
      DefaultContentModelBuilder sPrimaryBuilder =
        (DefaultContentModelBuilder)((CompositeContentBuilder)sBuilder).getPrimaryBuilder();
      if (sPrimaryBuilder != null)
      {
        PDocument sPDoc = sPrimaryBuilder.getPDocument();
        if (sPDoc != null)
          sBuilderDocs.add(sPDoc.getDocumentName());
      }

      DefaultContentModelBuilder sSecondaryBuilder =
        (DefaultContentModelBuilder)((CompositeContentBuilder)sBuilder).getSecondaryBuilder();
      if (sSecondaryBuilder != null)
      {
        PDocument sPDoc = sSecondaryBuilder.getPDocument();
        if (sPDoc != null)
          sBuilderDocs.add(sPDoc.getDocumentName());
      }
    }
    else
    {
      PDocument sPDoc = ((DefaultContentModelBuilder)sBuilder).getPDocument();
      if (sPDoc != null)
        sBuilderDocs.add(sPDoc.getDocumentName());
    }
    return sBuilderDocs;
  }

  private Element mBeanMetadata;
  private Document mDOMMetadata;
  private MDocument mMDocument;
  private MDSContext mMDSContext;
  private MDSInstance mMDSInstance;
  private MOReference mMOReference;
  private ExtendedMetadata mMDX;
  private ContentModelPipeline mPipeline;
  /**
   * Created by setClientObject and null until then.
   */
  private Map mClientObjectMap;
  // bit 0x10 marks registered listeners
  private int mFlags;
  /**
   * Every content starts in the shared state. Since setMOState refuses transitions away from it,
   * only setMOStateInternal can move content out of it.
   */
  private MOState mMOState = MOSharedState.getSharedInstance();
}

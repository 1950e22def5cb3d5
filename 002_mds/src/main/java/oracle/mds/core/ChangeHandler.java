package oracle.mds.core;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.Element;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.mds.exception.MDSException;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.model.BaseDocBuilder;
import oracle.mds.internal.model.ContentModelBuilder;
import oracle.mds.internal.model.ContentModelPipeline;
import oracle.mds.internal.model.CustDocBuilder;
import oracle.mds.internal.model.CustTransContentBuilder;
import oracle.mds.internal.model.TranslationDocBuilder;
import oracle.mds.internal.model.event.ChangeEvent;
import oracle.mds.internal.model.event.ChangeEventListener;
import oracle.mds.internal.type.annotation.TypeAnnotationProvider;
import oracle.mds.internal.update.BaseDocChangeEventProcessor;
import oracle.mds.internal.update.ChangeEventProcessor;
import oracle.mds.internal.update.ChangeList;
import oracle.mds.internal.update.CustDocChangeEventProcessor;
import oracle.mds.internal.update.DefaultUpdateDocument;
import oracle.mds.internal.update.TransDocChangeEventProcessor;
import oracle.mds.internal.update.UpdateDocument;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.PDocument;

import org.w3c.dom.Document;

class ChangeHandler
  implements ChangeEventListener
{
  static final class CompactMode
  {
    public static final CompactMode NO_COMPACTION = new CompactMode();
    public static final CompactMode COMPACT_LOCAL = new CompactMode();
    public static final CompactMode COMPACT_DOCUMENT = new CompactMode();

    private CompactMode()
    {
    }
  }

  /**
   * Change processing modes.
   */
  static final class ProcessingMode
  {
    public static final ProcessingMode PROCESS_IMMEDIATE = new ProcessingMode();
    public static final ProcessingMode PROCESS_ON_DEMAND = new ProcessingMode();

    private ProcessingMode()
    {
    }
  }

  public void handleChangeEvent(ChangeEvent pChangeEvent)
    throws MDSException
  {
    if(pChangeEvent == null)
    {
      throw new NullPointerException();
    }
    if(!mShouldUseEventProcessors)
    {
      mHasChanges = true;

      //COMMENT: We know for sure that the metadata was modified. Also, since
      //COMMENT: there might be modifications other than through ChangeEvents,
      //COMMENT: we return here without adding the event to the mChangeList.
      return;
    }
    mHasChanges = true;
    if(mShouldUseEventProcessors)
    {
      if(mPMode == ProcessingMode.PROCESS_IMMEDIATE)
      {
        processEvent(pChangeEvent);
      }
      else
      {
        mChangeList.addEvent(pChangeEvent);
      }
    }
  }

  boolean hasChanges()
  {
    if(mBeanMetadata != null && mBaseMetadataDOM == null)
    {
      //COMMENT: Bean metadata without a base DOM is always treated as changed
      return true;
    }
    // COMMENT: If mIsNew then you don't have to process the mChangeList.
    return mHasChanges || mIsNew;
  }

  UpdateDocument[] getDocsToSave()
    throws MDSIOException
  {
    UpdateDocument[] lUDs          = null;
    if(!mShouldUseEventProcessors)
    {
      UpdateDocument lTipXMLUD =
        new DefaultUpdateDocument(mMOName, mTipXmlPDoc,
                                  getBaseDocumentDOM(),// COMMENT: This method will return the Document created using the beanMetadata
                                  null/*No real change event*/, mIsNew,
                                  hasChanges());
      lUDs = new UpdateDocument[] {lTipXMLUD};
    }
    else
    {
      lUDs = new UpdateDocument[0];
      if(mPMode == ProcessingMode.PROCESS_ON_DEMAND)
      {
        //COMMENT: "Process the queued changes, creating an update doc" 
        processChanges();
      }

        //COMMENT: Gets the update doc created using the changes queued for the Base Document
      UpdateDocument lTipXMLUD =
        mTipXmlChangeEventProcessor.getUpdateDocument();

      UpdateDocument lTransDocUD = null;  
      if(mTransDocChangeEventProcessor != null)
      {
        lTransDocUD = mTransDocChangeEventProcessor.getUpdateDocument();
      }
      if(lTransDocUD != null)
      {
        lUDs = new UpdateDocument[] {lTipXMLUD, lTransDocUD};
      }
      else
      {
        lUDs = new UpdateDocument[] {lTipXMLUD};
      }
    }
    mHasChanges = false;
    mIsNew = false;
    return lUDs;
  }

  Document getBaseDocumentDOM()
    throws MDSRuntimeException
  {
    Document lDocument = null;
    if (mBeanMetadata != null)
    {
      try
      {
        JAXBContext lJAXBContext =
                JAXBContext.newInstance(mMDSInstance.getBeanContextPath());
        DocumentBuilderFactory lFactory =
                 DocumentBuilderFactory.newInstance();
        lFactory.setNamespaceAware(true);
        lDocument = lFactory.newDocumentBuilder().newDocument();
        Marshaller lMarshaller = lJAXBContext.createMarshaller();
        lMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        lMarshaller.marshal(mBeanMetadata, lDocument);
      }
      catch(JAXBException lEx)
      {
        throw new MDSRuntimeException(lEx,"MARSHALLING_FAILED",
                                      new Object[]{mMOName.getAbsoluteName()});
      }
      catch (ParserConfigurationException lPCEx)
      {
        throw new MDSRuntimeException(lPCEx,"MARSHALLING_FAILED",
                                      new Object[]{mMOName.getAbsoluteName()});
      }
    }
    else
    {
      lDocument = mBaseMetadataDOM;
    }
    return lDocument;
  }

  /**
   * Initializes the ChangeHandler from a ContentModelPipeline, using
   * change event processors.
   * 
   * @param pMDSInstance the MDSInstance. Must not be null.
   * @param pMOName the name of the mo.
   *        Must not be null.
   * @param pPipeline the ContentModelPipeline whose layers identify the
   *        documents to update. Must not be null.
   */
  ChangeHandler(MDSInstance              pMDSInstance,
                MOName                  pMOName,
                ContentModelPipeline    pPipeline)
  {
    mMOName = pMOName;
    mMDSInstance = pMDSInstance;
    setLayerDetails(pPipeline);
    mShouldUseEventProcessors = true;
  }

  //COMMENT: Not used when you are creating a new MO
  ChangeHandler(MDSInstance              pMDSInstance,
                MOName                  pMOName,
                PDocument               pTipXmlPDoc,
                Document                pBaseMetadataDOM)
  {
    mMOName = pMOName;
    mMDSInstance = pMDSInstance;
    mTipXmlPDoc = pTipXmlPDoc;
    mBaseMetadataDOM = pBaseMetadataDOM;
  }

  //COMMENT: Used when creating a new MO from a DOM
  ChangeHandler(MDSInstance              pMDSInstance,
                MOName                  pMOName,
                Document                pBaseMetadataDOM)
  {
    mMOName = pMOName;
    mMDSInstance = pMDSInstance;
    mBaseMetadataDOM = pBaseMetadataDOM;
    mIsNew = true;
  }
  /**
   * Initializes the ChangeHandler for creating a new MO.
   * 
   * @param pMDSInstance the MDSInstance. Must not be null.
   * @param pMOName the name of the mo being created.
   * @param pBeanMetadata the bean used.
   */
  ChangeHandler(MDSInstance              pMDSInstance,
                MOName                  pMOName,
                Element                 pBeanMetadata)
  {
    mMOName = pMOName;
    mMDSInstance = pMDSInstance;
    mBeanMetadata = pBeanMetadata;
    mShouldUseEventProcessors = false;
    mIsNew = true;
  }

  /**
   * Sets the PDocument of the TIP Document.
   *
   * @param pTipXmlPDoc PDocument of the TIP Document to be set. Must not be
   *        null.
   */
  void setTipPDocument(PDocument pTipXmlPDoc)
  {
    mTipXmlPDoc = pTipXmlPDoc;
    // processors made before hold no document; make them again for this one
    mEventProcessorsInitialized = false;
  }

  /**
   * Initialize change event processors - one for the TIP-XML document,
   * and one for the translation document, if any.
   */
  private void initChangeEventProcessors()
    throws MDSIOException
  {
    if(mTipXmlDocName.isMetadataObjectName())
    {
      mTipXmlChangeEventProcessor =
            new BaseDocChangeEventProcessor(mTipXmlPDoc);
    }
    else if(mTipXmlDocName.isCustomizationName())
    {
      if (mTipXmlPDoc == null)//This could be a new customization doc being created
      {
        mTipXmlChangeEventProcessor =
            new CustDocChangeEventProcessor(mTipXmlDocName, mMOName);
      }
      else
      {
        mTipXmlChangeEventProcessor =
            new CustDocChangeEventProcessor(mTipXmlPDoc, mMOName);
      }
    }

    if(mTransDocName != null)
    {
      TypeAnnotationProvider lProvider =
          TypeAnnotationProvider.getOrCreateInstance(mMDSInstance.getTypeManager());
      if(mTransPD == null)
      {
        mTransDocChangeEventProcessor =
          new TransDocChangeEventProcessor(lProvider, mTransDocName, mTipXmlDocName);
      }
      else
      {
        mTransDocChangeEventProcessor =
          new TransDocChangeEventProcessor(lProvider, mTransPD, mTipXmlDocName);
      }
    }
    mEventProcessorsInitialized = true;
  }

  /*
   * Using the ChangeEvents in mChangeList pass them to the Change Event
   * Processors, creating an UpdateDocument.
   */
  private void processChanges()
    throws MDSIOException
  {
    // COMMENT: Only process when change event processors are in use.
    if(!mShouldUseEventProcessors)
    {
      return;
    }
    if(!mEventProcessorsInitialized)
    {
      initChangeEventProcessors();
    }
    Iterator lIterator = mChangeList.getChangeEvents();
    ChangeEvent[] lEvents = new ChangeEvent[mChangeList.size()];
    int lI = 0;
    while(lIterator.hasNext())
    {
      lEvents[lI++] = (ChangeEvent)lIterator.next();
    }
    mChangeList = new ChangeList();
    sendChangeEventToCEP(lEvents);
  }

  /*
   * Using a single ChangeEvent, create an UpdateDocument.
   */
  private void processEvent(ChangeEvent pEvent)
    throws MDSIOException
  {
    if(!mShouldUseEventProcessors)
    {
      return;
    }
    if(!mEventProcessorsInitialized)
    {
      initChangeEventProcessors();
    }
    sendChangeEventToCEP(new ChangeEvent[]{pEvent});
  }
  //COMMENT: send array of ChangeEvents to CEP
  private void sendChangeEventToCEP(ChangeEvent[] pChangeEvents)
  {
    mTipXmlChangeEventProcessor.process(pChangeEvents);
    if(mTransDocChangeEventProcessor != null)
    {
      mTransDocChangeEventProcessor.process(pChangeEvents);
    }
  }

  /**
   * Setup local variables that identify the layers created for this MO.
   *
   * @param pPipeline the contentModelPipline with multiple layers.
   */
  private void setLayerDetails(ContentModelPipeline pPipeline)
  {
    List                 lBuilderList   = pPipeline.getBuilderList();
    int                  lLayerCount    = (lBuilderList == null) ? 0 : lBuilderList.size();
    if(lBuilderList == null || lLayerCount == 0)
    {
      throw new MDSRuntimeException("EMPTY_PIPELINE", null);
    }

    ContentModelBuilder  lLastBuilder   = 
                                (ContentModelBuilder)lBuilderList.get(lLayerCount - 1);
    if(!(lBuilderList.get(0) instanceof BaseDocBuilder))
    {
        throw new MDSRuntimeException("INVALID_PIPELINE", null);
    }
    BaseDocBuilder       lBaseDocBuilder = (BaseDocBuilder)lBuilderList.get(0);

    //COMMENT: Record the document details of the last layer
    if(lLastBuilder instanceof CustTransContentBuilder)
    {
      CustTransContentBuilder lCTBuilder = (CustTransContentBuilder)lLastBuilder;

      CustDocBuilder lCustBuilder =
                     (CustDocBuilder)lCTBuilder.getPrimaryBuilder();
      TranslationDocBuilder lTransBuilder =
                     (TranslationDocBuilder)lCTBuilder.getSecondaryBuilder();
      mTipXmlDocName = lCustBuilder.getDocumentName();
      mTipXmlPDoc = lCustBuilder.getPDocument();
      mTransDocName = lTransBuilder.getDocumentName();
      mTransPD = lTransBuilder.getPDocument();
      mLocale = lTransBuilder.getLocale();
    }
    else if(lLastBuilder instanceof CustDocBuilder)
    {
      CustDocBuilder lCustBuilder = (CustDocBuilder)lLastBuilder;
      mTipXmlDocName = lCustBuilder.getDocumentName();
      mTipXmlPDoc = lCustBuilder.getPDocument();
    }
    else if(lLastBuilder instanceof TranslationDocBuilder)
    {
      TranslationDocBuilder lTransBuilder = (TranslationDocBuilder)lLastBuilder;
      mTipXmlDocName = lBaseDocBuilder.getDocumentName();
      mTipXmlPDoc = lBaseDocBuilder.getPDocument();
      mTransDocName = lTransBuilder.getDocumentName();
      mTransPD = lTransBuilder.getPDocument();
      mLocale = lTransBuilder.getLocale();
    }
  }

  private ProcessingMode           mPMode = ProcessingMode.PROCESS_ON_DEMAND;

  private ChangeEventProcessor        mTipXmlChangeEventProcessor;
  private ChangeEventProcessor        mTransDocChangeEventProcessor;

  private MOName                      mMOName;         // name of the MO
  private MDSInstance                 mMDSInstance;
  private PDocument                   mTipXmlPDoc;   // the PDocument of the TIP XML document
  private DocumentName                mTipXmlDocName; // the DocumentName of TIP the XML document
  private PDocument                   mTransPD;      // the PDocument of the translation document
  private DocumentName                mTransDocName;   // the DocumentName of translation document
  private Locale                      mLocale;

  private ChangeList                  mChangeList = new ChangeList();
  private boolean                     mHasChanges;
  private Document                    mBaseMetadataDOM; //the base metadata as a DOM
  private Element                     mBeanMetadata;//this will be what the user has set 
  private boolean                     mIsNew;
  private boolean                     mShouldUseEventProcessors;
  private boolean                     mEventProcessorsInitialized;
}

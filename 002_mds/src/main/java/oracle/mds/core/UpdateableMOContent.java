package oracle.mds.core;

import java.util.List;

import javax.xml.bind.Element;

import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.melement.MDocument;
import oracle.mds.internal.model.BaseDocBuilder;
import oracle.mds.internal.model.ContentModelBuilder;
import oracle.mds.internal.model.ContentModelPipeline;
import oracle.mds.internal.model.CustDocBuilder;
import oracle.mds.internal.model.CustTransContentBuilder;
import oracle.mds.internal.model.TranslationDocBuilder;
import oracle.mds.internal.model.event.ChangeEventDispatcher;
import oracle.mds.internal.update.UpdateDocument;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.PContext;
import oracle.mds.persistence.PDocument;
import oracle.mds.persistence.PTransaction;

import org.w3c.dom.Document;

/**
 * This class represents a mutable version of MOContent used to access 
 * updateable MO content.
 * 
 * Instances provide access to the content in several ways:
 * <ul>
 * <li> as a <code>MDocument</code></li>
 * <li> as an XML document (<code>org.w3c.dom.Document</code>) </li>
 * <li> as a "bean" style view used by JAXB.</li>
 * </ul> 
 */
final class UpdateableMOContent extends MOContent implements Cloneable {

  // Indicates that base edit mode is active 
  static final int BASE_EDIT         = 0x000002;
  
  // Indicates that base translation edit mode is active
  static final int BASE_TRAN_EDIT    = 0x000004;
  
  // Indicates that customization edit mode is active 
  static final int CUST_EDIT         = 0x000008;
  
  // Indicates that customization translation edit mode is active
  static final int CUST_TRAN_EDIT    = 0x000010;
          
  // Read-only content this updateable content was derived from, if any.
  private MOContent mReadOnlyContent = null;
  
  // Base PDocument associated with this MOName
  private PDocument mBasePDoc;

  // Information needed for managing saving/committing changes
  private ChangeHandler mChangeHandler;
  
  // Used to notify listeners of changes
  private ChangeEventDispatcher mDispatcher;

  // bitfield indicating which layers will be modified by this mo
  private int mLayersInEdit = 0;
  
  // Listener used to call the MO instance back on component-level changes       
  private MOEventListener mListener;
  
  /**
   * The clone source is chosen in this order: read-only content, then cached DOM, then cached
   * bean. Change handler, dispatcher and cached base PDocument are not copied.
   */
  protected Object clone() throws CloneNotSupportedException {
    
    UpdateableMOContent instance = null;

    // If read-only content exists, derive the clone from it.
    if (mReadOnlyContent != null) {
      // Goes through the deriving constructor, so the clone is in update mode, shares this
      // listener and uses the read-only content's pipeline.
      instance =
        new UpdateableMOContent(mReadOnlyContent, mReadOnlyContent.getPipeline(), 
                                this.getListener());    
    } 
    else {

      Document document = getCachedDOMContent();

      // If DOM content is cached use it
      if (document != null) {
        // The DOM and bean clones come out marked new and in BASE_EDIT, with no listener.
        instance = new UpdateableMOContent(getMDSInstance(), getMDSContext(), getMOName(), document);
      } else {
        
        Element element = getCachedBeanContent();

        // If bean content is cached use it
        if (element != null) {
          instance = new UpdateableMOContent(getMDSInstance(), getMDSContext(), getMOName(), element);
        } else {
          // Thrown when there is neither read-only content nor cached DOM or bean content.
          throw new CloneNotSupportedException();
        }
      }
    }
    
    return instance;
  }  
  
  // Constructor deriving from existing content
  
  UpdateableMOContent(MOContent content, ContentModelPipeline pipeline, 
                      MOEventListener listener) {

    super(content.getMDSInstance(), content.getMDSContext(), 
          content.getMOName(), pipeline);

    //  In this case, a temporary MOState will be set.
    setMOStateInternal(MOTxnState.getSharedInstance());

    // Adds the update bit and keeps any modifiers already set.
    setModifiers(getModifiers() | MOState.TXN_UPDATE_STATE);
    
    mReadOnlyContent = content;
    
    // Unlike the creating constructors, this one does not attach the state's listeners.
    computeAndSetLayersInEdit(pipeline);
    
    mListener = listener;
  }
  
  // Constructor for new DOM content
  
  UpdateableMOContent(MDSInstance inst, MDSContext ctx, MOName name, 
                      Document document) {

    super(inst, ctx, name, document);
    
    //  In this case, a temporary MOState will be set.
    setMOStateInternal(MODOMTxnState.getSharedInstance());

    // Mark the content as new
    setModifiers(getModifiers() | MOState.TXN_CREATE_STATE);    
    
    // New content always edits the base layer.
    mLayersInEdit |= BASE_EDIT;
    
    getMOState().attachListeners(this);
  
  }
  
  // Constructor for new bean content
  
  UpdateableMOContent(MDSInstance inst, MDSContext ctx, MOName name, 
                      Element element) {

    super(inst, ctx, name, element);
    
    //  In this case, a temporary MOState will be set.
    setMOStateInternal(MOBeanTxnState.getSharedInstance());

    // Mark the content as new
    setModifiers(getModifiers() | MOState.TXN_CREATE_STATE);    
    
    mLayersInEdit |= BASE_EDIT;
    
    getMOState().attachListeners(this);
  }

  // Detaches this content from its state and clears the update and new modes.
  void cancelChanges() {
  
    // Listeners are detached before the dispatcher is rewired, so this content receives no further
    // change events.
    getMOState().detachListeners(this);
    
    // if the MOContent was already in edit, notify listeners to an immutable dispatcher.
    if (mDispatcher != null) {
      try {
      
        getMOState().attachImmutableNotifier(mDispatcher);
      
      } catch (Exception ex) {
        // Checked failures from rewiring are rethrown unchecked, which leaves the content
        // detached.
        throw new MDSRuntimeException(ex);
      }
    }

    // isNew() must be read before the create bit is cleared below. Otherwise new content would
    // never be marked detached-invisible.
    int mod = getModifiers();

    // isNew() is also true when only the MDX is new.
    mod = (isNew() || getReadOnlyMOContent() == null ? mod |= MOState.TXN_DETACHED_INVISIBLE_STATE : mod);
    
    setModifiers(mod & ~MOState.TXN_UPDATE_STATE & ~MOState.TXN_CREATE_STATE);

    // set modifiers for mdx in this updateable mocontent.
    ExtendedMetadata mdxMetadata = getCachedExtendedMetadata();
    if (mdxMetadata != null && mdxMetadata.isMutable()) {
      int modMDX = mdxMetadata.getModifiers();
      // isNewMDX() depends only on the MDX modifiers, so clearing this content's bits above does
      // not affect it.
      modMDX = (isNewMDX() ? modMDX |= MOState.TXN_DETACHED_INVISIBLE_STATE : modMDX);
      mdxMetadata.setModifiers(modMDX & ~MOState.TXN_UPDATE_STATE & ~MOState.TXN_CREATE_STATE);
    }
  }

  PDocument getBasePDocumentToSave() {

    if (mBasePDoc == null) {
      
      // Assumes the first builder is a BaseDocBuilder, otherwise the cast throws. The result is
      // cached, so later pipeline changes are not seen.
      ContentModelBuilder builder = (ContentModelBuilder)getPipeline().getBuilderList().get(0);
      mBasePDoc = ((BaseDocBuilder)builder).getPDocument();
    
    }
    
    return mBasePDoc;
  }
  
  Element getBean() {
    return getMOState().getBean(this);
  }
  
  ChangeHandler getChangeHandler() {
    return mChangeHandler;
  }
  
  ChangeEventDispatcher getDispatcher() {
    return mDispatcher;
  }
  
  Document getDocument() {
    return getMOState().getDocument(this);
  }

  // Get the layers in edit.
  
  int getLayersInEdit(){
    return mLayersInEdit;
  }

  /*
   * Get the MOEventListener for this updateable MOContent.
   * 
   * @return the MOEventListener listener associated with the MO
   */
  
  MOEventListener getListener() {
    return mListener;
  }

  MDocument getMDocument() {
    return getMOState().getMDocument(this);
  }

  MOContent getReadOnlyMOContent() {
    return mReadOnlyContent;
  }

  boolean isDirty() {
    
    // New content, including content with only new MDX, is always dirty. Without a change handler,
    // existing content is never dirty.
    if (isNew()) {
      return true;
    }
    
    // Otherwise the content is dirty when its change handler has changes.
    if (mChangeHandler != null) {
      return mChangeHandler.hasChanges();
    }
    
    return false;
  }
  
  boolean isMDXDirty() {
    // MDX is dirty when it is new or in update mode.
    
    if (isNewMDX()) {
      return true;
    }
    
    if(isMDXUpdateMode()){
      return true;
    }

    return false;
  }
  
  boolean isMutable() {
    return true;
  }
  
  // Returns true if this MOContent or its MDX metadata is new.
  
  boolean isNew() {

    boolean isNew = false;
  
    if (isNewMDX()) {
      isNew = true;
    }
    else{
      // Ternary is redundant but kept; the value is just the create bit.
      isNew = (getModifiers() & MOState.TXN_CREATE_STATE) != 0 ? true : false;
    }
    
    return isNew;
  }

  // Return the update mode.
  
  boolean isUpdateMode() {

    int mod = getModifiers();
    return (mod & MOState.TXN_UPDATE_STATE) != 0 ? true : false;

  }

  /*
   * Saves the MDX document and the changed documents of this MOContent
   * within the given transaction.
   */
  
  void saveMOContent(PTransaction tran) throws MDSIOException {

    // Can be null. isNewMDX() and isMDXUpdateMode() then return false, so EMD is never
    // dereferenced in that case.
    ExtendedMetadata EMD = getCachedExtendedMetadata();       

    // Create a document if the MDX content is new
    
    if (isNewMDX() && EMD.getMDXDocument() != null) {
        
      tran.createDocument(new PContext(), EMD.getMDXDocumentName(), 
                          EMD.getMDXDocument());

      // Once the document is saved, it is no longer new but in update mode.
      EMD.setModifiers(EMD.getModifiers() & ~MOState.TXN_CREATE_STATE | MOState.TXN_UPDATE_STATE);
      
    } 
    else {
      if(isMDXUpdateMode()){

        // Non-empty MDX is saved over the stored document. If persistence returns no document,
        // nothing is saved.
        if(EMD.iterator().hasNext()){
          
          PDocument mdxPDoc = null;
          
          mdxPDoc =  getMDSInstance().getPersistenceManager()
            .getDocument(new PContext(), EMD.getMDXDocumentName());
          
          if (mdxPDoc != null) {
            tran.saveDocument(mdxPDoc.getPContext(), mdxPDoc, EMD.getMDXDocument());
          }
        }
        else{ 
          // No MDX data left, so delete the MDX document.
          tran.deleteDocument(getMDSInstance().getPersistenceManager()
            .getDocument(new PContext(), EMD.getMDXDocumentName()));
        }
      }
      
    } 
     
    // isDirty() can be true from new MDX alone, so the change handler is still checked for null.
    if (isDirty() && mChangeHandler != null) {
      
      UpdateDocument[] docs = mChangeHandler.getDocsToSave();
      
      if (docs == null) {
        // A null array means nothing to save. An empty array falls through the loop.
        return;
      }

      for (int i = 0; i < docs.length; i++) {
        UpdateDocument doc = docs[i];
        if (doc.hasChanges()) {
          if (doc.isNew()) {
            PDocument created = tran.createDocument(new PContext(), doc.getDocumentName(), 
                                                    doc.getDOMDocument());
            // Once a new document is created, this content switches from create to update mode,
            // and the created document becomes the change handler's tip.
            setModifiers(getModifiers() & ~MOState.TXN_CREATE_STATE | MOState.TXN_UPDATE_STATE);
            getChangeHandler().setTipPDocument(created);
          }
          else {
            PDocument pDoc = doc.getPDocument();
            tran.saveDocument(pDoc.getPContext(), pDoc, doc.getDOMDocument());
          }
        }
      }
    }
  }   
    
  void setChangeHandler(ChangeHandler ch) {
    mChangeHandler = ch; 
  }
  
  void setDispatcher(ChangeEventDispatcher notifier) {
    mDispatcher = notifier;
  }

   
  // Calculate which layers of the document are being modified by this MOContent
  
  private void computeAndSetLayersInEdit(ContentModelPipeline pipeline) {

    ContentModelBuilder topBuilder = null;

    // The last builder determines the layer in edit.
    List builderList = pipeline.getBuilderList();
    // An empty builder list throws IndexOutOfBoundsException. The first matching type wins, so the
    // order of the tests matters if one builder type extends another.
    topBuilder = (ContentModelBuilder)builderList.get(builderList.size()-1);
      
    if (topBuilder instanceof BaseDocBuilder) {
      mLayersInEdit |= BASE_EDIT;
    } 
    else if (topBuilder instanceof TranslationDocBuilder) {
      mLayersInEdit |= BASE_TRAN_EDIT;
    } 
    else if (topBuilder instanceof CustTransContentBuilder) {
      mLayersInEdit |= CUST_TRAN_EDIT;
    } 
    else if (topBuilder instanceof CustDocBuilder) {
      mLayersInEdit |= CUST_EDIT;
    } 
    else  {
      // Any other top builder is treated as a base edit.
      mLayersInEdit |= BASE_EDIT;
    }
  }

  /* 
   * Returns true if the mutable MDX metadata of this MO is in update mode.
   * 
   * @return true if in update mode
   */
  private boolean isMDXUpdateMode() {

    ExtendedMetadata mdxMeta = getCachedExtendedMetadata();

    // Only mutable MDX counts. Read-only or missing MDX is never in update mode.
    if(mdxMeta != null && mdxMeta.isMutable()){
      int mdxMod = mdxMeta.getModifiers();
      return (mdxMod & MOState.TXN_UPDATE_STATE) != 0 ? true : false;
    } 
    else{
      return false;
    }
  }

  /* 
   * Returns true if the mutable MDX metadata of this MO is new.
   * 
   * @return true if the MDX metadata is new
   */
  private boolean isNewMDX() {
  
    ExtendedMetadata mdxMeta = getCachedExtendedMetadata();

    // As above, only mutable MDX can be new.
    if(mdxMeta != null && mdxMeta.isMutable()){
      int modMdx = mdxMeta.getModifiers();
      return (modMdx & MOState.TXN_CREATE_STATE) != 0 ? true : false;
    }
    else{
      return false;
    }
  }
}

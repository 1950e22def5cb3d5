package oracle.mds.internal.model;

import oracle.mds.core.DocumentName;
import oracle.mds.cust.CacheHint;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.persistence.PContext;
import oracle.mds.persistence.PDocument;
import oracle.mds.persistence.PManager;
import oracle.mds.type.TypeManager;

/**
 * Abstract builder that provides default implementations for a couple of
 * the methods defined in the builder interface.
 *
 *
 */
public abstract class DefaultContentModelBuilder implements ContentModelBuilder
{

  public DefaultContentModelBuilder(PManager pm, TypeManager typeMgr)
  {
    mPManager = pm;
    mTypeManager = typeMgr;
  }
  
  public static PContext getPContext(MDSContext mdsCtx) {
    // Every call returns the same shared PContext, whatever the argument.
    return STATIC_CONTEXT;
  }

  public PDocument getPDocument()
  {
    // The flag, not mPDocument, records the fetch, so a null result is also cached.
    if(mPDocFetched == false)
    {
      PContext pContext = getPContext(null);
      
      setPDocument(getPManager().getDocument(pContext,getDocumentName()));
    }
    return mPDocument;
  }

  public CacheHint getCacheHint()
  {
    // Default cache scope; subclasses such as CustDocBuilder override it.
    return CacheHint.ALL_USERS;
  }

  public Object getKey()
  {
    return getDocumentName();
  }

  public boolean willMakeChanges()
  {
    return getPDocument() != null;
  }

  public abstract DocumentName getDocumentName();

  public long lastModified()
  {
    long lOutcome = 0L;
    // Reads mPDocument directly, so this is 0 until getPDocument has fetched a document.
    if (mPDocument != null)
    {
      try
      {
        // URLConnection reports 0 when the time is unknown; any exception also yields 0.
        lOutcome =
            mPDocument.getURL().openConnection().getLastModified();
      }
      catch (Exception e)
      {
        //ignore
        lOutcome = 0;
      }
    }

    return lOutcome;
  }

  protected PManager getPManager()
  {
    return mPManager;
  }

  protected TypeManager getTypeManager()
  {
    return mTypeManager;
  }

  protected void setPDocument(PDocument pDoc)
  {
    mPDocument = pDoc;
    //Now the fetch was done. This flag is needed because a null PDocument
    //is also a valid result of a fetch.
    mPDocFetched = true;
  }

  private boolean mPDocFetched;
  private PDocument mPDocument;
  private PManager mPManager;
  private TypeManager mTypeManager;
  private static final PContext STATIC_CONTEXT =new PContext();
}

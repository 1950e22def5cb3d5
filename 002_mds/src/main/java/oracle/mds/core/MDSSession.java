package oracle.mds.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.mds.config.CustConfig;
import oracle.mds.cust.CustClassList;
import oracle.mds.cust.CustomizationManager;
import oracle.mds.exception.MDSException;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.model.ContentModelPipeline;
import oracle.mds.persistence.PTransaction;

/**
 * A user's session on an {@link MDSInstance}: the way to get metadata
 * objects, customized by the session's customization configuration and
 * translated for its locale, and to save the changes made to them.
 * Sessions are created by {@link MDSInstance#createSession}.
 * <p>
 * A session is used by one thread at a time.
 * </p>
 */
public class MDSSession
{
  /**
   * Creates a session; see {@link MDSInstance#createSession}.
   * @param instance the MDS instance
   * @param isolationLevel the isolation level
   * @param locale the locale whose translations apply, or null
   * @param custConfig the customization configuration, or null for the
   *        instance's one
   * @param userStateHandler holds the per-user state, or null
   */
  MDSSession(MDSInstance instance, IsolationLevel isolationLevel,
             Locale locale, CustConfig custConfig,
             UserStateHandler userStateHandler)
  {
    mMDSInstance = instance;
    mLocale = locale;
    mMDSContext = new MDSContext(isolationLevel, custConfig,
                                 userStateHandler);
    mRestrictedSession = new RestrictedSession(this);
  }

  /**
   * Gets a metadata object by its absolute name, with the customizations
   * the session's customization configuration maps to it and the
   * translations of the session's locale applied.
   * @param name absolute name of the metadata object, e.g. "/a/b/page.xml"
   * @return the metadata object
   * @throws ReferenceException if the name is not valid
   * @throws MetadataNotFoundException if there is no such metadata object
   */
  public MetadataObject getMetadataObject(String name)
    throws ReferenceException, MetadataNotFoundException
  {
    return (MetadataObject)findMOInfo(name)[0];
  }

  /**
   * Gets a metadata object with the given customization classes and
   * locale applied.
   * @param ref reference to the metadata object
   * @param custClassList the customization classes, or null for none
   * @param locale the locale whose translations apply, or null
   * @return the metadata object
   * @throws MetadataNotFoundException if there is no such metadata object
   */
  public MetadataObject getMetadataObject(MOReference ref,
                                          CustClassList custClassList,
                                          Locale locale)
    throws MetadataNotFoundException
  {
    BaseMOHolder base =
      MetadataObject.getBaseMO(mMDSInstance, mMDSContext, ref.getMOName());

    return MetadataObject.findMO(mMDSInstance, this, base, custClassList,
                                 locale);
  }

  /**
   * @return the MDS instance of this session
   */
  public MDSInstance getMDSInstance()
  {
    return mMDSInstance;
  }

  /**
   * Returns the transaction the changes of this session are saved in. It
   * is committed by {@link #flushChanges}, not by its own commit().
   * @return the transaction of this session
   */
  public PTransaction getPTransaction()
  {
    if (mTransaction == null)
    {
      mTransaction =
        new NonCommittablePTransaction(mMDSInstance.getPersistenceManager());
    }
    return mTransaction;
  }

  /**
   * Saves the changes made through this session: the changed documents of
   * its updateable metadata objects and the work of its transaction are
   * written to the stores.
   * @throws MDSException if saving fails
   */
  public void flushChanges()
    throws MDSException
  {
    NonCommittablePTransaction transaction =
      (NonCommittablePTransaction)getPTransaction();

    for (int i = 0; i < mUpdateableContents.size(); i++)
    {
      ((UpdateableMOContent)mUpdateableContents.get(i)).saveMOContent(transaction);
    }
    transaction.overrideCommit();

    // the cached metadata objects may show the old content
    mMDSInstance.clearCache();
  }

  /**
   * @return the customization configuration of this session, or null
   */
  public CustConfig getCustConfig()
  {
    return mMDSContext.getCustConfig();
  }

  /**
   * @return the isolation level of this session
   */
  public IsolationLevel getIsolationLevel()
  {
    return mMDSContext.getIsolationLevel();
  }

  /**
   * @return the locale of this session, or null
   */
  public Locale getLocale()
  {
    return mLocale;
  }

  /**
   * @param key key of the property
   * @return the value of the session property, or null
   */
  public Object getProperty(Object key)
  {
    return mMDSContext.getProperty(key);
  }

  /**
   * Sets a property of this session.
   * @param key key of the property
   * @param value value of the property
   */
  public void setProperty(Object key, Object value)
  {
    mMDSContext.setProperty(key, value);
  }

  /**
   * @return the restricted view of this session
   */
  public RestrictedSession getRestrictedSession()
  {
    return mRestrictedSession;
  }

  /**
   * @return the internal context of this session
   */
  public MDSContext getMDSContext()
  {
    return mMDSContext;
  }

  /**
   * Gets an updateable copy of a metadata object; its changes are saved
   * by {@link #flushChanges}.
   */
  public MetadataObject getMutableMO(String name)
    throws ReferenceException, MetadataNotFoundException
  {
    Object[] info = findMOInfo(name);
    UpdateableMOContent updateable =
      new UpdateableMOContent(((MetadataObject)info[0]).getMOContent(),
                              (ContentModelPipeline)info[1], mListener);

    mUpdateableContents.add(updateable);
    return new MetadataObject(updateable);
  }

  /**
   * Finds a metadata object by name with the session's customizations and
   * locale; returns it and the pipeline of all its layers.
   */
  private Object[] findMOInfo(String name)
    throws ReferenceException, MetadataNotFoundException
  {
    MOReference ref = mMDSInstance.getMOReference(name);
    BaseMOHolder base =
      MetadataObject.getBaseMO(mMDSInstance, mMDSContext, ref.getMOName());
    CustClassList custClassList = getCustClassList(base.getBaseMO());

    return MetadataObject.findMOInfo(mMDSInstance, mMDSContext,
                                     mRestrictedSession, base, custClassList,
                                     mLocale);
  }

  /**
   * Finds the customization classes the session's (or else the
   * instance's) customization configuration maps to the metadata object.
   */
  private CustClassList getCustClassList(MetadataObject mo)
  {
    CustomizationManager manager = mMDSInstance.getCustomizationManager();
    CustConfig custConfig = getCustConfig();

    if (manager == null)
    {
      if (custConfig == null)
        return null;
      manager = new CustomizationManager(custConfig);
    }
    if (mo.getTypeQName() == null)
      return null;
    return manager.getCustClassList(custConfig, mo);
  }

  private final MDSInstance       mMDSInstance;
  private final Locale            mLocale;
  private final MDSContext        mMDSContext;
  private final RestrictedSession mRestrictedSession;
  private PTransaction            mTransaction;

  // updateable contents whose changes flushChanges saves
  private final List mUpdateableContents = new ArrayList();

  private final MOEventListener mListener = new MOEventListener()
  {
    public void reattachMOEvent(UpdateableMOContent content)
    {
      if (!mUpdateableContents.contains(content))
        mUpdateableContents.add(content);
    }
  };
}

package oracle.mds.transfer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.mds.core.DocumentName;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.exception.MDSException;
import oracle.mds.exception.MDSExceptionList;
import oracle.mds.internal.persistence.PersistenceUtils;
import oracle.mds.internal.transfer.TransferUtil;
import oracle.mds.internal.type.annotation.AnnotationPropertyName;
import oracle.mds.internal.type.annotation.TypeAnnotationProvider;
import oracle.mds.internal.util.MDSLogLevel;
import oracle.mds.internal.util.MDSLogger;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.PContext;
import oracle.mds.persistence.PDocument;
import oracle.mds.persistence.PManager;
import oracle.mds.persistence.PTransaction;
import oracle.mds.type.TypeManager;

import org.xml.sax.InputSource;

/**
 * This class provides APIs for transferring and deleting metadata documents from a source metadata
 * store to a target metadata store, or from a MDS Instance to another.
 * There are two kinds of MDSInstances that are involved in transfer operations. A <i>source 
 * MDS Instance</i> reads metadata documents that need to be transferred and a 
 * <i>target MDSInstance</i> represents the store to which the operation targets. 
 * A target MDSInstance is not applicable for delete operations.
 * <p>
 * The
 * {@link #transferToStore(MetadataStore, TransferUnitList, TransferType, boolean)} and
 * {@link #transferFromStore(MetadataStore, TransferUnitList, TransferType, boolean)} APIs
 * transfer documents between the MDS Instance of this object and a metadata store.
 * The {@link #transfer(MDSInstance, TransferUnitList, boolean)}
 * method can be used to transfer metadata documents from one MDS Instance to another.
 * <p>
 * TransferUnitList is a list of TransferUnits, each representing a metadata document in
 * the context of source MDS Instance that needs to be transferred to the target MDS Instance 
 * along with associated transfer information.
 *
 * @see TransferUnitList 
 * @see TransferUnit 
 * @see TransferListener
 */
public final class MDSTransfer
{      
  /**
   * One MDSTransfer is cached per MDSInstance. Listeners and the declarative-registration flag
   * therefore persist across every getInstance call for the same instance. Nothing in this class
   * removes entries.
   */
  private static Map sTransferMap = new HashMap();
  /**
   * Stands in for a null filter, so preOperation can call filter() on every map entry without a
   * null check.
   */
  private static final TransferUnitFilter IDENTITY_FILTER = new IdentityFilter();
  
  private MDSInstance  mMDSInstance = null;
  /**
   * Maps each listener to its filter. A listener is a key, so registering it again replaces its
   * filter rather than adding a second entry.
   */
  private HashMap mListenerMap = new HashMap();
  /**
   * This field and mDocsNotToProcess are rebuilt at the start of each execute that has listeners,
   * and are read only in that same call. They live on the shared instance, so overlapping execute
   * calls would share them.
   */
  private TransferUnitList mAdditionalDocsToProcess;
  private TransferUnitList mDocsNotToProcess;
  /**
   * Set after the first execute, so type-annotated listeners are loaded once per MDSTransfer.
   * Instances and filters created then are reused by later calls.
   */
  private boolean mDeclarativeListenersRegistered;
  
  private MDSTransfer(MDSInstance mdsInstance)
  {
    // A null instance is logged and rejected, so every cached MDSTransfer has a non-null
    // mMDSInstance.
    if (mdsInstance == null)
    {
      MDSLogger.log(MDSLogger.ERROR, 
                    "oracle.mds.internal.MDSMessages", 
                    "ARGUMENT_NULL", 
                    new Object[] {"MDSInstance"});
      throw new NullPointerException();
    }
    
    mMDSInstance = mdsInstance;    
  }
  
  /**
   * Gets an instance of this class.
   *
   * @param mdsInstance the MDSInstance object
   */
  public static MDSTransfer getInstance(MDSInstance mdsInstance)
  {
    // A null mdsInstance finds no entry and reaches the constructor, which throws
    // NullPointerException before anything is cached.
    MDSTransfer instance = (MDSTransfer)sTransferMap.get(mdsInstance);
    if (instance == null)
    {
      instance = new MDSTransfer(mdsInstance);
      sTransferMap.put(mdsInstance, instance);
    }
    
    return instance;
  }
  
  /** 
   * Deletes metadata documents from the MDSInstance.
   * <p>
   * If the deletion of any metadata document fails due to exceptions, 
   * then, exceptions are
   * thrown based on the <i>rollbackOnError</i> value.
   * @param deleteTUList The TransferUnitList representing the list of documents to be deleted 
   *                     from the MDSInstance.
   * @param rollbackOnError If true and any delete fails, the transaction is rolled back. 
   *                        If false, the successful deletes are flushed.
   * @return List of TransferUnitResult objects describing the result of each transfer unit.
   * @throws MDSIOException if an IO error occurs while deleting documents.
   * @throws TransferException if one or more transfer operation of the list of TransferUnits fails.
   * @throws MDSException if the source or target MDSInstance is corrupt or there is 
   *         transaction failure.
   */
  public List delete(TransferUnitList deleteTUList, boolean rollbackOnError) throws MDSIOException,
                                                                                    TransferException,
                                                                                    MDSException
  {
    // A delete has no target. execute reuses the source session as the target for DELETE, so the
    // deletes go through this instance's transaction.
    return execute(mMDSInstance, null, deleteTUList, TransferType.DELETE, rollbackOnError);
  }

  /**
   * Registers a transfer listener. Once the method is called, the following semantics will 
   * apply for the transfer operation:
   * <ul>
   *   <li>The <i>initOperation</i> method of a TransferListener object is called when the 
   *       {@link #transfer(MDSInstance, TransferUnitList, boolean)} or 
   *       {@link #transferToStore(MetadataStore, TransferUnitList, TransferType, boolean)}
   *       or {@link #transferFromStore(MetadataStore, TransferUnitList, TransferType, boolean)} or 
   *       {@link #delete(TransferUnitList, boolean)}
   *       is invoked, with the corresponding filtered TransferUnitList, if that list is not empty.</li>
   *   <li> After the transfer, the 
   *        {@link TransferListener#postOperation postOperation} method is invoked.</li>
   *   <li> If the operation is rolled back, the 
   *        {@link TransferListener#rollback(TransferContext, TransferUnitList, List)} method 
   *        is invoked afterwards.</li>
   * </ul>
   *
   * @param listener TransferListener to be registered
   * @param filter TransferUnitFilter associated with the transfer listener. 
   *               Restricts the TransferUnitList passed to the listener.
   *               Specify the <i>filter</i> parameter as follows:
   *               <ul>
   *                 <li>Null - the listener receives every transfer unit.</li>
   *                 <li>Filter - the listener receives only the transfer 
   *                              units that satisfy the filter criteria.
   *                 </ul>
   */
  public void registerListener(TransferListener listener, TransferUnitFilter filter)
  {
    if (listener == null)
      throw new NullPointerException();
    
    if (filter == null)
      filter = IDENTITY_FILTER;
    
    // put replaces the filter of an already registered listener.
    mListenerMap.put(listener, filter);
  }
  
  /**
   * Transfers metadata documents from the source metadata store to the MDS Instance of this 
   * object (target). 
   * <p>
   * If <i>sourceTransUnitList</i> is not specified, then all documents from the source store are 
   * transferred to the target.
   * If there are exceptions for any transfer units they are returned
   * in the list as TransferUnitResult's.
   *
   * @param sourceStore The metadata store from which transfers take place to target MDS Instance. 
   * @param sourceTransUnitList List of TransferUnit objects representing the metadata documents (with 
   *                            optional transfer options) to be tranferred, in the context of the 
   *                            source metadata store. If this parameter is null, then all the 
   *                            documents from the source store are transferred to MDS Instance.
   * @param transferType One of {IMPORT, EXPORT, TRANSFER_GENERIC}. 
   * @param rollbackOnError If true and any transfer fails, the transaction is rolled back. 
   *                        If false, the successful transfers are flushed.
   * @return List of TransferUnitResult objects describing the result of each transfer unit.
   * @throws MDSIOException if an IO error occurs.
   * @throws TransferException if one or more transfer operation of the list of TransferUnits fails.
   * @throws MDSException if the source or MDS Instance is corrupt or there is a transaction failure.
   */
  public List transferFromStore(MetadataStore sourceStore,
                                TransferUnitList sourceTransUnitList,
                                TransferType transferType,
                                boolean rollbackOnError)
    throws MDSIOException, 
           TransferException,
           MDSException
  {      
    // Wraps the store as a source-only instance. The target is this object's own instance.
    MDSInstance sourceMDSInstance = 
      TransferUtil.createMDSInstance(sourceStore, null);

    if (sourceTransUnitList == null) 
    {
      /*Create transfer unit list from source store*/
      sourceTransUnitList = 
      TransferUnitList.create(sourceStore, Arrays.asList(new String[] {"/**"}), null, true, true);
    }
    return execute(sourceMDSInstance, mMDSInstance, sourceTransUnitList, transferType, rollbackOnError);
  }
  
  /**
   * Transfers metadata documents from the MDS Instance of this object to a target store. 
   *
   * @param targetStore The metadata store to which transfers take place from the source 
   *                    MDS Instance.
   * @param sourceTUList List of TransferUnit objects representing the metadata documents (with 
   *                     optional transfer options) to be tranferred, in the context of the source
   *                     MDSInstance.
   * @param transferType One of {IMPORT, EXPORT, TRANSFER_GENERIC}. 
   * @param rollbackOnError If true and any transfer fails, the transaction is rolled back. 
   *                        If false, the successful transfers are flushed.
   * @return List of TransferUnitResult objects describing the result of each transfer unit.
   * @throws MDSIOException if an IO error occurs.
   * @throws TransferException if one or more transfer operation of the list of TransferUnits fails.
   * @throws MDSException if the source or target MDS Instance is corrupt or there is a transaction 
   *                      failure.
   */
  public List transferToStore(MetadataStore targetStore,
                              TransferUnitList sourceTUList,
                              TransferType transferType,
                              boolean rollbackOnError)
    throws MDSIOException, 
           TransferException,
           MDSException
  {
    // Wraps the store as a target-only instance. The source is this object's own instance.
    MDSInstance targetMDSInstance = TransferUtil.createMDSInstance(null, targetStore);
    return execute(mMDSInstance, targetMDSInstance, sourceTUList, transferType, rollbackOnError);
  }
  
  /**
   * Transfers metadata documents from the MDS Instance of this object to the target MDS Instance.
   *
   * @param targetMDSInstance target MDSInstance
   * @param sourceTUList List of TransferUnit objects representing the metadata documents (with 
   *                     optional transfer options) to be tranferred, in the context of the source
   *                     MDSInstance.
   * @param rollbackOnError If true and any transfer fails, the transaction is rolled back. 
   *                        If false, the successful transfers are flushed.
   * @return List of TransferUnitResult objects describing the result of each transfer unit.
   * @throws MDSIOException if an IO error occurs.
   * @throws TransferException if one or more transfer operation of the list of TransferUnits fails.
   * @throws MDSException if the source or target MDSInstance is corrupt or there is transaction 
   *                      failure.
   */
  public List transfer(MDSInstance targetMDSInstance, 
                       TransferUnitList sourceTUList,
                       boolean rollbackOnError)
    throws MDSIOException, 
           TransferException,
           MDSException
  {
    // Instance-to-instance transfers always use TRANSFER_GENERIC.
    return execute(mMDSInstance, targetMDSInstance, sourceTUList, TransferType.TRANSFER_GENERIC, rollbackOnError);
  }  

  /**
   * Unregisters the specified TransferListener.
   *
   * @param listener TransferListener to be unregistered
   * @throws NullPointerException if the listener is null
   */
  public void unregisterListener(TransferListener listener)
  {
    if (listener == null)
      throw new NullPointerException();
    
    mListenerMap.remove(listener);
  }

  /**
   * Builds the list actually processed: the caller's units, minus every unit any listener
   * excluded, plus every unit any listener added. The copy leaves the caller's unmodifiable view
   * untouched. Exclusion runs before addition, so a unit one listener excludes and another adds is
   * still processed. Example: {A, B} minus {B} plus {C} gives {A, C}.
   */
  private TransferUnitList computeDocListToTransfer(TransferUnitList docList)
  {
      TransferUnitList updatedDocList = TransferUnitList.create();
      updatedDocList.addAll(docList); 
      if (mDocsNotToProcess != null)
        updatedDocList = TransferUnitList.subtract(updatedDocList, mDocsNotToProcess);
    
      if (mAdditionalDocsToProcess != null)
        updatedDocList.addAll(mAdditionalDocsToProcess);  
      return updatedDocList;
  }

  private MDSSession createSession(MDSInstance mdsInstance)
  {
    MDSSession mdsSessionImpl = null;

    // Both source and target sessions are created with READ_COMMITTED isolation.
    mdsSessionImpl = 
      mdsInstance.createSession(IsolationLevel.READ_COMMITTED, 
                                null,null, null);

    return mdsSessionImpl;
  }
  
  private void logMessage(MDSLogLevel logLevel, String key, Object[] params)
  {
    if (MDSLogger.willLog(logLevel))
    {
      MDSLogger.log(logLevel, "oracle.mds.internal.MDSMessages", key, params);
    }
  }

  /**
   * Order matters. Listeners see initOperation before anything is written, and postOperation
   * before the commit or rollback decision. On rollback they then see rollback with cleared
   * results. Only MDSIOException per document is caught below; any other MDSException leaves this
   * method with neither a flush nor a rollback.
   */
  private List execute(MDSInstance sourceMDSInstance,
                       MDSInstance targetMDSInstance,
                       TransferUnitList sourceTUList,
                       TransferType transferType,
                       boolean rollbackOnError)                       
    throws MDSIOException, 
           TransferException,
           MDSException
  {              
    PTransaction targetPTransaction = null;
      
    // Create source and target MDS sessions
    MDSSession sourceMDSSession = createSession(sourceMDSInstance);
    MDSSession targetMDSSession = null;
    
    // DELETE is called with a null target instance, so the one source session acts as both source
    // and target.
    if (transferType == TransferType.DELETE)
      targetMDSSession = sourceMDSSession;
    else
      targetMDSSession = createSession(targetMDSInstance);

    // In case listeners are declaratively specified we need to
    // register them only once.
    if (!mDeclarativeListenersRegistered)
    {
      // The type manager is read from this object's instance, but the filters keep the first
      // call's source instance.
      registerListenersFromTypeMMD(sourceMDSInstance);
      mDeclarativeListenersRegistered = true;
    }

    // Listeners, the context and the transfer loop get a read-only view, so none of them can
    // change the caller's list.
    TransferUnitList updatedTUList = TransferUnitList.unmodifiableView(sourceTUList);
    TransferUnitList transTUList = updatedTUList;

    // Execute pre/post operation listener callbacks (if any)
    Map preOperationTransTUListMap = null;
    TransferContext transferContext = null;
    TransferStatus transferStatus = new TransferStatus();
    // mListenerMap is never null. The size check alone decides whether listeners run and whether
    // the list is recomputed. Without listeners, the caller's view is transferred as is.
    if (mListenerMap != null && mListenerMap.size() > 0)
    {
      // Docs that listeners ask to process in addition
      mAdditionalDocsToProcess = TransferUnitList.create();
      // Docs that listeners ask not to process
      mDocsNotToProcess = TransferUnitList.create();
        
      transferContext = 
            new TransferContext(transferType, sourceMDSSession, targetMDSSession, updatedTUList);
      
      preOperationTransTUListMap = preOperation(transferContext, updatedTUList);
      // Must run after preOperation, which fills the add and exclude lists from the listeners.
      transTUList = computeDocListToTransfer(transTUList);
    }    
    
    // For DELETE this is the source session's transaction.
    targetPTransaction = targetMDSSession.getPTransaction();
    
    String operationStartedKey = "TRANSFER_OPERATION_STARTED";
    logMessage(MDSLogger.NOTIFICATION, 
               operationStartedKey,
               new Object[] {transferType.toString()});

    List transResultList = transferTransferUnitList(transTUList, sourceMDSInstance, sourceMDSSession, 
                     targetPTransaction, transferType, transferStatus);

    // Execute post operation listeners (if any)
    if (preOperationTransTUListMap != null && preOperationTransTUListMap.size() > 0)
      postOperation(transferContext, preOperationTransTUListMap, transResultList, OperationType.POST_OPERATION);    
    
    // Only document failures trigger a rollback. Transfer-option errors alone still flush the
    // successful documents.
    if (transferStatus.getExceptions().size() > 0 && rollbackOnError)
    {
      /* Roll back all changes */
      targetPTransaction.rollback();

      /*Clear the results */
      Iterator resultIter = transResultList.iterator();
      while (resultIter.hasNext())
      {
         TransferUnitResult tuResult = (TransferUnitResult) resultIter.next();
         // Results are cleared before the rollback listeners see them.
         tuResult.clear();
      }
      
      if (preOperationTransTUListMap != null && preOperationTransTUListMap.size() > 0)
        postOperation(transferContext, preOperationTransTUListMap, transResultList, OperationType.ROLLBACK);
      
      // The number of documents that failed.
      int size = transferStatus.getExceptions().size();
      logMessage(MDSLogger.WARNING, 
                 "TRANSFER_ROLLEDBACK",
                 new Object[]{transferType.toString(), Integer.toString(size)});    
    } else {
      // Reached when nothing failed, or when rollbackOnError is false. Partial results are
      // committed in the second case.
      targetMDSSession.flushChanges();
      String completeKey = "TRANSFER_COMPLETED";
          
      MDSLogLevel logLevel = transferStatus.getExceptions().size() > 0 ? MDSLogger.WARNING : MDSLogger.NOTIFICATION;
      int succeededDocCount = transferStatus.getSucceededDocList().size();
      int failedDocCount = transferStatus.getExceptions().size();
      logMessage(logLevel,
                 completeKey,
                 new Object[] {transferType.toString(),
                               Integer.toString(succeededDocCount),
                               Integer.toString(failedDocCount)});

    }
    // Thrown after either branch, including after a flush. In that case the caller gets the
    // results through the exception instead of the return value.
    if (transferStatus.getExceptions().size() > 0 || transferStatus.anyTransferOptionException())
      throw new TransferException(transResultList);
    
    return Collections.unmodifiableList(transResultList);
  }
  
  /**
   * Calls only the listeners that passed preOperation, each with its own adjusted list. Every
   * listener receives the full result list as a read-only view.
   */
  private void postOperation(TransferContext context, Map preOperationTransTUListMap, List transResultList,
                             OperationType opType)
  {
    Set listenerList = preOperationTransTUListMap.keySet();
    for (Iterator it = listenerList.iterator(); it.hasNext(); )
    {
      TransferListener listener = (TransferListener)it.next();
      TransferUnitList transTUList = (TransferUnitList)preOperationTransTUListMap.get(listener);
      List transResultListUnmodifiableView = Collections.unmodifiableList(transResultList);
      String listenerCallbackMsgKey = "INVOKE_LISTENER_METHOD";
      logMessage(MDSLogger.NOTIFICATION,
                 listenerCallbackMsgKey,
                 new Object[] {listener.getClass().getName(), opType.toString()});

      if (opType == OperationType.POST_OPERATION)
        listener.postOperation(context, transTUList, transResultListUnmodifiableView);
      else if (opType == OperationType.ROLLBACK)
        listener.rollback(context, transTUList, transResultListUnmodifiableView);  
      
      listenerCallbackMsgKey = "LISTENER_METHOD_COMPLETED";
      logMessage(MDSLogger.NOTIFICATION,
                 listenerCallbackMsgKey,
                 new Object[] {listener.getClass().getName(), opType.toString()});
    }
  }
    
  /**
   * Listeners whose filtered list is null or empty get no initOperation, and are also skipped for
   * postOperation and rollback. The add and exclude lists are read after initOperation, so a
   * listener may compute them there. Each listener's own list is its filtered list, minus its
   * exclusions, plus its additions. Example: filtered {A, B}, excludes {B}, adds {C} gives {A, C}.
   */
  private Map preOperation(TransferContext context, TransferUnitList transTUList)
  {
    Map preOperationTransTUListMap = new HashMap();
    if (mListenerMap.size() > 0)
    {
      Set listenerList = mListenerMap.keySet();
      for (Iterator it = listenerList.iterator(); it.hasNext(); )
      {
        TransferListener listener = (TransferListener)it.next();
        TransferUnitFilter filter = (TransferUnitFilter)mListenerMap.get(listener);
        TransferUnitList filteredTUList = filter.filter(transTUList);
        if (filteredTUList != null && filteredTUList.size() > 0)
        {
          TransferUnitList filteredTUListView = TransferUnitList.unmodifiableView(filteredTUList);
          String listenerCallbackMsgKey = "INVOKE_LISTENER_METHOD";
          logMessage(MDSLogger.NOTIFICATION,
                     listenerCallbackMsgKey,
                     new Object[] {listener.getClass().getName(), "preOperation"});

          listener.initOperation(context, filteredTUListView);
          
          listenerCallbackMsgKey = "LISTENER_METHOD_COMPLETED";
          logMessage(MDSLogger.NOTIFICATION,
                     listenerCallbackMsgKey,
                     new Object[] {listener.getClass().getName(), "preOperation"});
          
          // Determine what to transfer versus what not to
          TransferUnitList additionalTUListToTransfer = listener.getAdditionalTransferUnitsToProcess();
          TransferUnitList docTUListNotToTransfer = listener.getTransferUnitsNotToProcess();
          TransferUnitList integralTrUnitList = TransferUnitList.create();
          integralTrUnitList.addAll(filteredTUList);
          // subtract returns a new list, which replaces the copy made above.
          if (docTUListNotToTransfer != null)
          {
            // Get subset TU that can be used in transfer op
            integralTrUnitList = TransferUnitList.subtract(filteredTUList, docTUListNotToTransfer);
            // Include the doc that should not be considered from the listener
            mDocsNotToProcess.addAll(docTUListNotToTransfer);
          }
          
          if (additionalTUListToTransfer != null)
          {
            integralTrUnitList.addAll(additionalTUListToTransfer);
            // Additions and exclusions from all listeners accumulate in the shared lists used by
            // computeDocListToTransfer.
            mAdditionalDocsToProcess.addAll(additionalTUListToTransfer);
          }

          // Store post op TUList in map using listener as index
          preOperationTransTUListMap.put(listener, 
                                         TransferUnitList.unmodifiableView(integralTrUnitList));
        }
      }
    }    
    return preOperationTransTUListMap;
  }
  
  /**
   * Groups element qualified names by the listener class name annotated on them. Each class gets
   * one instance, registered with a TypeFilter limited to those elements.
   */
  private void registerListenersFromTypeMMD(MDSInstance mdsInstance)
  {
      TypeManager typeMgr = mMDSInstance.getTypeManager(); 
      TypeAnnotationProvider typeAnnotProvider = TypeAnnotationProvider.getOrCreateInstance
        (typeMgr);
    
      Iterator grammarIter = typeMgr.getGrammarProvider().getGrammars().iterator();
      Map listenerDef = new HashMap();
      // Group the element names by the transfer listener class annotated on them
      while (grammarIter.hasNext())
      {
        Grammar grammar = (Grammar)grammarIter.next();
        Collection elementDefs = grammar.getElementDefs();
        Iterator elemsIterator = elementDefs.iterator();
        while (elemsIterator.hasNext())
        {
          ElementDef elem = (ElementDef) elemsIterator.next();
          Object value = 
            typeAnnotProvider.getAnnotationValue(
                                                  elem.getQualifiedName().getNamespace(),
                                                  elem.getQualifiedName().getName(), 
                                                  AnnotationPropertyName.TRANSFER_LISTENER);
          if(value != null) {                
            String listenerClassName = (String)value;                            
            // The first element seen for a class creates its set. Later elements add to the same
            // set.
            Set elemList = (Set)listenerDef.get(listenerClassName);
            if (elemList == null)
              elemList = new HashSet();   
            
            elemList.add(elem.getQualifiedName());
            listenerDef.put(listenerClassName, elemList);
          }
      }
    }
    
    Set entityListAfterFilteringNamespace = listenerDef.keySet();
    Iterator entityIter = entityListAfterFilteringNamespace.iterator();
    while (entityIter.hasNext())
    {
        String listenerClassName = (String)entityIter.next();
        Class targetClass;
        TransferListener listenerInstance = null;
        try
        {
          // Listener classes are loaded through the thread context class loader. Each needs an
          // accessible no-argument constructor and must implement TransferListener.
          ClassLoader cl = Thread.currentThread().getContextClassLoader();
          targetClass = Class.forName(listenerClassName, true, cl);
          listenerInstance = (TransferListener)targetClass.newInstance();
        }
        catch (Exception ex)
        {
          MDSLogger.log(MDSLogger.WARNING, 
                        "oracle.mds.exception.MDSResources", 
                        "INVALID_LISTENER_CLASS",
                        new Object[] {listenerClassName});
          MDSLogger.log(MDSLogger.WARNING, 
                        null, 
                        ex.getMessage(), 
                        null);
          continue;
        }

        // Register the listener with a filter on its annotated elements
        registerListener(listenerInstance, 
                         new TypeFilter(mdsInstance, (Set)listenerDef.get(listenerClassName)));
    }
  }

  /**
   * Type-safe constant for the two callbacks after the transfer. toString supplies the name used
   * in log messages.
   */
  static final class OperationType
  {
    public static final OperationType POST_OPERATION = new OperationType("postOperation");
    public static final OperationType ROLLBACK = new OperationType("rollback");
  
    public String toString()
    {
      return mType;
    }
  
    private OperationType(String type)
    {
      mType = type;
    }
  
    private String mType;
  }
  
  /**
   * Produces one result per top-level unit, in list order. Associated documents are recorded in
   * their parent's result. One PContext is shared by all units of the call.
   */
  private List transferTransferUnitList(TransferUnitList transTUList,
                                        MDSInstance srcMDSInstance,
                                        MDSSession srcMDSSession,
                                        PTransaction targetPTransaction,
                                        TransferType transferType,
                                        TransferStatus transferStatus) 
    throws MDSException
  {
    List transResultList = new ArrayList(transTUList.size());
    PContext targetPContext = new PContext();
    for (Iterator iter = transTUList.iterator(); iter.hasNext();)
    {
      TransferUnit tu = (TransferUnit)iter.next();
      TransferUnitResult tur = new TransferUnitResult(tu);
      transferTransferUnit(tu, srcMDSInstance, srcMDSSession, targetPTransaction, targetPContext, 
                           transferType, 
                           transferStatus, tur);
      transResultList.add(tur);
    }
    
    return transResultList;
  }

  /**
   * Associated units are collected before the main document is transferred, then transferred
   * recursively into the same result. Their own options are processed the same way.
   */
  private void transferTransferUnit(TransferUnit tUnit,
                                    MDSInstance srcMDSInstance,
                                    MDSSession srcMDSSession,
                                    PTransaction targetPTransaction,
                                    PContext targetPContext,
                                    TransferType transferType,
                                    TransferStatus transferStatus,
                                    TransferUnitResult transResult) 
    throws MDSException
  {
      List allAssociatedMetadataDocs = null;
      TransferOptions transOptions = tUnit.getTransferOptions();
     
      if (transOptions != null)
      {
        allAssociatedMetadataDocs = new ArrayList(transOptions.size());
        Iterator transOptionIterator = transOptions.iterator();
        TransferOption transOption;

        while (transOptionIterator.hasNext())
        {        
          transOption = (TransferOption)transOptionIterator.next();
          if (transOption != null)
          {
            Iterator associatedDocsIterator = null;
            try
            {
              associatedDocsIterator = transOption.getAssociatedTransferUnits(srcMDSInstance, 
                                                                              srcMDSSession,
                                                                              tUnit.getDocumentName());
            } catch (MDSExceptionList mdsExList)
            {
              transferStatus.setTransferOptionException();
              // A MDSExceptionList carries an iterator over the units still found, so those are
              // transferred despite the errors.
              transResult.addAllTransferOptionExceptions(mdsExList.getExceptions());
              // The exception carries the transfer units that could still be found
              associatedDocsIterator = (Iterator)mdsExList.getProperty();
            }

            if (associatedDocsIterator != null)
              allAssociatedMetadataDocs.add(associatedDocsIterator);
          }
        }// end while
      }

      boolean exceptionOccured = false;
      
      // When the unit's own document is not to be transferred, exceptionOccured stays false and
      // associated documents are still processed.
      if (tUnit.shouldTransferTUDocument())
        exceptionOccured = 
        transferDocument(tUnit, srcMDSInstance, targetPTransaction, targetPContext, transferType, 
                         transferStatus, transResult);
    
      // If the main document failed, its associated documents are skipped.
      if (!exceptionOccured && allAssociatedMetadataDocs != null)
      {
        Iterator allAssocDocIterator = allAssociatedMetadataDocs.iterator();
        
        Iterator tUnitIter;
        while (allAssocDocIterator.hasNext())
        { 
          tUnitIter = (Iterator)allAssocDocIterator.next();
          while (tUnitIter.hasNext())
          {
            TransferUnit tUnitTemp = (TransferUnit)tUnitIter.next();
            transferTransferUnit(tUnitTemp, srcMDSInstance,
                                 srcMDSSession, targetPTransaction, targetPContext, transferType, transferStatus, 
                                 transResult);
          }
        }
      }
  }

  /**
   * Returns true on failure. A document already handled in this execute is not touched again. Its
   * result repeats the earlier outcome, so a document reached twice as an associated unit is
   * written once.
   */
  private boolean transferDocument(TransferUnit tUnit,
                                   MDSInstance srcMDSInstance,
                                   PTransaction targetPTransaction,
                                   PContext targetPContext,
                                   TransferType transferType,
                                   TransferStatus transferStatus,
                                   TransferUnitResult transResult) 
    throws MDSException
  {
    boolean failedOperation = false;
    DocumentName docName = tUnit.getDocumentName();
    InputSource is = null;
    PManager srcRepos = srcMDSInstance.getPersistenceManager();
    PDocument srcPDoc = null;
    boolean alreadySucceeded = transferStatus.getSucceededDocList().contains(docName);
    boolean alreadyFailed = transferStatus.getExceptions().containsKey(docName);
    
    if (alreadySucceeded || alreadyFailed)
    {
      if (alreadySucceeded)
      {
        transResult.addSucceededDoc(docName); 
      } else if (alreadyFailed)
      {
        // The cast holds because only MDSIOException is ever stored in the exception map.
        transResult.addException((MDSIOException)transferStatus.getExceptions().get(docName));
        failedOperation = true;
      }
    }
    else
    {
      try 
      {
        srcPDoc = srcRepos.getDocument(targetPContext, docName);
        // A missing document is recorded as a failure like any other MDSIOException.
        if (srcPDoc == null)
          throw new MDSIOException("DOC_NOT_FOUND", docName);
        
        // Log infomration message
        String statusOKKey = "";
        if (transferType == TransferType.DELETE)
          statusOKKey = "DELETE_STATUS_UPDATE";
        else if (transferType == TransferType.TRANSFER_GENERIC || transferType == TransferType.IMPORT ||
                 transferType == TransferType.EXPORT)
          statusOKKey = "TRANSFER_STATUS_UPDATE";  
       
        if (transferType == TransferType.DELETE)
          targetPTransaction.deleteDocument(srcPDoc);
        else if (transferType == TransferType.TRANSFER_GENERIC || transferType == TransferType.IMPORT || 
                 transferType == TransferType.EXPORT) 
        {
          is = srcPDoc.read();
          targetPTransaction.saveDocument(targetPContext, srcPDoc, is);
        }
        
        // Create status map and log info
        logMessage(MDSLogger.NOTIFICATION, 
                   statusOKKey,
                   new Object[]{docName.getAbsoluteName()});
        
        // Success is recorded once the transaction accepts the change. Nothing is committed until
        // execute flushes.
        transferStatus.getSucceededDocList().add(docName);
        transResult.addSucceededDoc(docName);
      }
      catch (MDSIOException ex) 
      {        
        transResult.addException(ex);
        transferStatus.getExceptions().put(docName, ex);
        failedOperation = true;
        String statusNotOK = "";
        if (transferType == TransferType.DELETE)
          statusNotOK = "DELETE_FAILED_STATUS";
        else if (transferType == TransferType.TRANSFER_GENERIC || transferType == TransferType.IMPORT || 
                 transferType == TransferType.EXPORT)
          statusNotOK = "TRANSFER_FAILED_STATUS";
        
        // Create failed status and log failure
        logMessage(MDSLogger.WARNING, statusNotOK, new Object[] { docName.getAbsoluteName() });
      }  
      finally
      {
        // The stream is closed in every case. A close failure is only logged and does not change
        // the outcome.
        if (is != null) 
        {
          try
          {    
            PersistenceUtils.closeInputSource(is);
            is = null;
          }
          catch (IOException e)
          { 
            if (MDSLogger.willLog(MDSLogger.WARNING))
              MDSLogger.log(MDSLogger.WARNING, 
                            "oracle.mds.exception.MDSResources", 
                            "ERROR_CLOSE_READER", 
                            new Object[] {docName.getAbsoluteName()});
          }
        }      
      }
    }
  
    return failedOperation;
  }
  
  /**
   * Per-execute record keyed by DocumentName. It drives deduplication, rollback and the final
   * counts.
   */
  private class TransferStatus 
   {
     private HashSet mSucceededDocList;
     private Map  mExceptionMap;
     /**
      * Sticky. Once set, execute throws TransferException even if every document succeeded.
      */
     private boolean mTransferOptionException;
     
     TransferStatus()
     {
       mSucceededDocList = new HashSet();
       mExceptionMap = new HashMap();
     }
     
     HashSet getSucceededDocList()
     {
      return mSucceededDocList;
     }
     
     Map getExceptions()
     {
       return mExceptionMap;
     }
     
     boolean anyTransferOptionException()
     {
       return mTransferOptionException;
     }
     
     void setTransferOptionException()
     {
       mTransferOptionException = true;
     }
   }
   
  
}

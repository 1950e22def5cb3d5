package oracle.mds.query;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import oracle.mds.core.DocumentName;
import oracle.mds.core.InvalidReferenceException;
import oracle.mds.core.InvalidReferenceTypeException;
import oracle.mds.core.MDSInstance;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.persistence.InternalPManager;
import oracle.mds.internal.query.Logical;
import oracle.mds.internal.query.QueryResults;
import oracle.mds.internal.query.ReferenceResults;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.MetadataStoreConnection;

/**
 * The <code>Query</code> class represents a schema search query. Create a
 * search query using 
 * <code>Query Query.create(MDSInstance, Condition)</code> or 
 * <code>Query Query.create(MDSInstance, Condition,
 * MetadataStore)</code>. Add attributes for ordering search results with method 
 * <code>void Query.addOrdering(String, boolean)</code> or
 * <code>void Query.addOrdering(String, String, boolean)</code>. Add attributes
 * for search results with method 
 * <code>void Query.addRetrievedAttribute(String)</code> or 
 * <code>void Query.addRetrievedAttribute(String,String)</code>. Query the
 * metadata store(s) with methods <code>Iterator listDocuments()</code>, 
 * <code>Iterator listElements()</code>, <code>Iterator listObject()</code>, 
 * or <code>Iterator listPackageContents()</code>. 
 *
 * <P> A <code>Query</code> object is used by one thread at a time. However,
 * multiple query objects can access the same metadata store at the same time.
 *                                                     
 * @see oracle.mds.query.Condition 
 */
public final class Query 
{
  /**
   * The default value for the number of results to retrieve at one time, which
   * is <code>50</code> search results.
   */
  public static final int DEFAULT_ARRAYSIZE = 50;

  private MDSInstance mMDSInstance;
  private Condition mCondition;
  private String mDefaultNamespace;

  /**
   * Set only by the create forms without a store. The form taking a store leaves it false, so name
   * conditions there are looked up among read stores.
   */
  private boolean mWritable;
  private Set mStoreList;
  /**
   * When set, only this store is searched, and the store lists computed from the condition are not
   * used.
   */
  private MetadataStore mStore;

  /**
   * Replaced by every list call, so close only reaches the results of the latest call.
   */
  private QueryResults mQueryResults;
  private int mArraySize;
  private List mRetrievedAttributes = new LinkedList();
  private List mOrderByAttributes = new LinkedList();

  /**
   * Creates a search <code>Query</code> object with the specified MDS instance 
   * and <code>Condition</code> search condition that can list or search writable 
   * metadata stores.
   * To list or search read-only metadata stores, use the form of this method 
   * that takes a boolean argument if the form is called without a search 
   * condition parameter.
   *                                         
   * @param pMDSInstance Instance of the MDS Java API.
   * @param pCondition User Java API search condition.
   * @return A search query.
   * @throws MDSRuntimeException 
   */
  public static Query create(MDSInstance pMDSInstance,
                             Condition pCondition)
  {
    return new Query(pMDSInstance, pCondition); 
  }

  /**
   * Creates a search <code>Query</code> object with the specified MDS instance,
   * <code>Condition</code> user Java API search condition, and metadata store. 
   *
   * @param pMDSInstance Connection to metadata store.
   * @param pCondition Condition for fetching data.
   * @param pMetadataStore Store to search.
   * @return A search query.
   */
  public static Query create(MDSInstance pMDSInstance,
                             Condition pCondition,
                             MetadataStore pMetadataStore)
  {
    return new Query(pMDSInstance, pCondition, pMetadataStore); 
  }

  /**
   * Creates a search <code>Query</code> object with the specified MDS instance, 
   * <code>Condition</code> user Java API search condition, and optional 
   * writable parameter. 
   *
   * @param pMDSInstance Instance of the MDS Java API for search.
   * @param pCondition Condition for fetching data.
   * @param pWritable If <code>true</code>, then write metadata stores only.
   *                  If <code>false</code>, then read-only metadata stores are 
   *                  also used.                   
   * @return A search query.
   * @throws MDSRuntimeException 
   */
  public static Query create(MDSInstance pMDSInstance,
                             Condition pCondition,
                             boolean   pWritable)
  {
    return new Query(pMDSInstance, pCondition, pWritable); 
  }

  /**
   * Specifies attributes in the search criteria to order by and 
   * ascending/descending values.
   *
   * <pre>
   * Query lQuery = Query.create(lMDSInstance, lCondition);
   *
   * // - start in order by section
   * lQuery.addOrdering("price",true);
   * lQuery.addOrdering("createdDate",false);
   * </pre>
   *
   * @param pOrderByAttribute Order by attribute specification string.
   * @param pOrderByAscending Order by ascending flag.
   *          <ul>
   *           <li><code>true</code> -- ascending</li>
   *           <li><code>false</code> -- descending</li>
   *          </ul>
   */
  public void addOrdering(String pOrderByAttribute, boolean pOrderByAscending)
  {
    // The default namespace is copied now. If it is null at this point, a default set later is
    // applied when the query is listed.
    addOrdering(pOrderByAttribute, mDefaultNamespace, pOrderByAscending);
  }

  /**
   * Specifies attributes in the search criteria to order by and 
   * ascending/descending values with a specific attribute namespace.
   * 
   * <pre>
   * Query lQuery = Query.create(lMDSInstance, lCondition);
   *
   * lQuery.addOrdering("price","http://priceNS", true);
   * lQuery.addOrdering("createdDate","http:someNS",false);
   * </pre>
   *
   * @param pOrderByAttribute order by attribute specification string
   * @param  pOrderByAttributeNS order by attribute namespace specification string
   * @param pOrderByAscending order by ascending flag
   *          <ul>
   *            <li><code>true</code> -- ascending</li>
   *            <li><code>false</code> -- descending</li>
   *          </ul>
   */
  public void addOrdering(String pOrderByAttribute, 
                          String pOrderByAttributeNS, 
                          boolean pOrderByAscending)
  {
    mOrderByAttributes.add(new OrderByAttribute(pOrderByAttribute, 
                                                     pOrderByAttributeNS,
                                                     pOrderByAscending));
  }


  /**
   * Adds a retrieved attribute with the default namespace.
   *
   * <pre>
   * Query lQuery = Query.create(lMDSInstance, lCondition);
   *
   * lQuery.addRetrievedAttribute("title");
   * </pre>
   *
   * @param pQueryAttribute retrieved attribute specification string
   */
  public void addRetrievedAttribute(String pQueryAttribute)
  {
    // The default namespace is copied now. If it is null at this point, a default set later is
    // applied when the query is listed.
    addRetrievedAttribute(pQueryAttribute,mDefaultNamespace);
  }

  /**
   * Adds a retrieved attribute with retrieved attribute namespace.
   * 
   * <pre>
   * Query lQuery = Query.create(lMDSInstance, lCondition);
   *
   *   lQuery.addRetrievedAttribute("price","http://priceNS");
   * </pre>
   *
   * @param pQueryAttribute retrieved attribute specification string
   * @param pQueryAttributeNS retrieved attribute namespace specification string
   */
  public void addRetrievedAttribute(String pQueryAttribute,
                                    String pQueryAttributeNS)
  {
    mRetrievedAttributes.add(new QueryAttribute(pQueryAttribute, 
                                                     pQueryAttributeNS));
  }

  /**
   * Completely removes the default namespace from the search. 
   */
  public void clearDefaultNamespace()
  {
    // Only affects orderings, retrieved attributes and conditions still without a namespace;
    // namespaces copied in earlier stay.
    mDefaultNamespace = null;
  }

  /**
   * Completely closes the search query and drops any retrieved results.
   * The garbage collector also closes the search query.
   */
  public void close()
  {
    // Closes every store query added to the current results. The list methods also call this on
    // failure, so store queries opened before a failing store are closed before the exception is
    // rethrown.
    List lStoreQueries = mQueryResults.getStoreQueries();

    for (Iterator h = lStoreQueries.iterator(); h.hasNext(); )
    {
      ((QueryIterator)h.next()).close();
    }

  }

  /**
   * Lists the document references of results from this search query. Calling
   * this method sets up the search but does not access the database. The 
   * <code>Iterator</code> interface is then used to retrieve the search
   * results. For example, <code>Iterator.hasNext()</code> causes an actual 
   * database query, returning the first value, and <code>Iterator.next()</code> 
   * returns each subsequent retrieved value until there are no more retrieved 
   * values.
   * 
   * @return Returns an iterator for the retrieved document objects 
   * (<code>oracle.mds.query.Document</code>).
   */
  public Iterator listDocuments()
  {
    // Fresh results on every call; an iterator from an earlier call keeps its own results.
    mQueryResults = new QueryResults(mArraySize);
    return listResults(true);
  }

  /**
   * Lists the element objects of results from this search query. Calling 
   * this method sets up the search but does not access the database. The 
   * <code>Iterator</code> interface is then used to retrieve the search
   * results. For example <code>Iterator.hasNext()</code> causes an actual 
   * database query, returning the first value, and <code>Iterator.next()</code> 
   * returns each subsequent retrieved value until there are no more retrieved 
   * values. 
   * 
   * @return Returns an iterator for the retrieved element objects
   * (<code>oracle.mds.query.Element</code>).
   */
  public Iterator listElements()
  {
    mQueryResults = new QueryResults(mArraySize);
    return listResults(false);
  }

  /**
   * Lists the MDSReference element object or document object of results from 
   * this search query. Calling this method sets up the 
   * search but does not access the database. The <code>Iterator</code> 
   * interface is then used to retrieve the search results. For example, 
   * <code>Iterator.hasNext()</code> causes an actual database query, returning 
   * the first value, and <code>Iterator.next()</code> returns each subsequent 
   * retrieved value until there are no more retrieved values.
   * 
   * @return Returns an iterator for the retrieved element objects
   * (<code>oracle.mds.core.MDSReference</code>) or document (<code>MDSModel</code>) objects
   * (<code>oracle.mds.core.MDSModel</code>).
   */
  public Iterator listObjects()
  {
    mQueryResults = new ReferenceResults(mArraySize, mMDSInstance);
    return listResults(true);
  }

  /**
   * Lists the package names and document names of package contents from this 
   * search query, based on the document name specified.
   * 
   * @return Returns an iterator for the search results
   * (<code>oracle.mds.query.SearchResults</code>),
   * which include the package and document names.
   */
  public Iterator listPackageContents()
  {
    // Only a lone name condition is accepted; a joined condition is rejected even if it contains a
    // NameCondition.
    if (!(mCondition instanceof NameCondition))
      throw new MDSRuntimeException("QAPI_NEED_NAMECONDITION",null);

    // Computes the name condition's store list. Unlike listResults, no default namespace is
    // applied to orderings or retrieved attributes.
    setConditionDetails();

    mQueryResults = new QueryResults(mArraySize);

    if (mStore != null)
    {
      MetadataStoreConnection lTheConnection = null;
      QueryIterator lTheQuery = null;
      try 
      {

        lTheConnection = mStore.getConnection();
        lTheQuery = lTheConnection.createQuery((NameCondition)mCondition);
      }
      catch (Exception lEx) 
      {
        // The connection is closed first, then the store queries already collected, and the cause
        // is rethrown wrapped.
        if (lTheConnection != null) lTheConnection.close();
        close();
        throw new MDSRuntimeException(lEx);
      }
      
      if (lTheQuery != null)
      {
        mQueryResults.addStoreQuery(lTheQuery);
      }
    }
    else
    {
      mMDSInstance.getPersistenceManager();

      // Uses the store list set by setConditionDetails; an empty set gives no store queries and
      // empty results.
      for (Iterator h = mCondition.getStoreList().iterator(); h.hasNext(); )
      {
        MetadataStore lStore = (MetadataStore)h.next();
        MetadataStoreConnection lTheConnection = null;
        QueryIterator lTheQuery = null;
        try 
        {
          lTheConnection = lStore.getConnection();

          lTheQuery = lTheConnection.createQuery((NameCondition)mCondition);

        }
        catch (Exception lEx) 
        {
          if (lTheConnection != null) lTheConnection.close();
          close();
          throw new MDSRuntimeException(lEx);
        }

        if (lTheQuery != null)
        {
          // Append new query resultset to the existing ones in the list.
          mQueryResults.addStoreQuery(lTheQuery);
        }
      }
    }

    return mQueryResults;
  }

  /**
   * Removes all previously specified attribute ordering.
   */
  public void removeOrdering()
  {
    mOrderByAttributes.clear();
  }

  /**
   * Removes all previously specified retrieved attributes.
   */
  public void removeRetrievedAttributes()
  {
    mRetrievedAttributes.clear();
  }

  /**
   * Specifies the number of search results to retrieve at one time.
   * Set this value before calling <code>Iterator listDocuments()</code>, 
   * <code>Iterator listElements()</code>, 
   * <code>Iterator listObject()</code>, or 
   * <code>Iterator listPackageContents()</code>.
   * 
   * @param pArraySize number of search results to retrieve at one time
   * @throws MDSRuntimeException MDSRuntimeException with message 
   * <code>QAPI_INVALID_ARRAYSIZE</code> if the value specified for 
   * the number of search results to retrieve at one time is not positive.
   */
  public void setArraySize(int pArraySize)
  {
    // Zero and negative sizes are both rejected.
    if (pArraySize <= 0)
      throw new MDSRuntimeException("QAPI_INVALID_ARRAYSIZE", null);

    mArraySize = pArraySize;
  }

  /**
   * Sets the search conditions for this search query. Note that the previously 
   * set search conditions are discarded, and only the new search conditions 
   * take effect. If the new search conditions are <code>null</code>, then the 
   * original search conditions continue to take effect.
   *
   * <pre>
   * Query lQuery = Query.create(lMDSInstance, lCondition);
   *
   * NameCondition lNameNamePattern = new NameCondition("/myFolder%", "%", false);
   * lQuery.setCondition(lNameNamePattern);
   * </pre>
   *
   * @param pCondition new search conditions
   */
  public void setCondition(Condition pCondition)
  {
    // A null argument keeps the current condition.
    if (pCondition != null)
    {
      mCondition = pCondition;
    }
  }

  /**
   * Sets a default namespace to use for attribute conditions.
   *
   * @param pDefaultNamespace default namespace specification string 
   */
  public void setDefaultNamespace(String pDefaultNamespace)
  {
    mDefaultNamespace = pDefaultNamespace;
  }

  /**
   * Completely closes the search query or iteration and frees all resources. 
   * The garbage collector also closes the search query. 
   * 
   */
  protected void finalize() throws Throwable
  {
    // The finally block makes super.finalize run even when close throws.
    try 
    {
      close();
    }
    finally 
    {
      super.finalize();
    }
  }

  private Query(MDSInstance pMDSInstance,
                Condition   pCondition)
  {
    // The two-argument form searches writable stores only.
    this(pMDSInstance, pCondition, true);
  }

  private Query(MDSInstance pMDSInstance,
                Condition   pCondition,
                MetadataStore pMetadataStore)
  {
    mMDSInstance = pMDSInstance;
    mCondition = pCondition;
    mStore = pMetadataStore;
  }

  private Query(MDSInstance pMDSInstance,
                Condition   pCondition,
                boolean     pWritable)
  {
    mMDSInstance = pMDSInstance;
    mCondition = pCondition;
    mWritable = pWritable;
  }

  /*
   * This method uses condition node list to query each related metadata store.
   */
  private Iterator listResults(boolean pIsDoc)
  {

    // Runs before the store choice, even when a store is given: it fills store lists bottom-up and
    // writes the default namespace into the conditions.
    setConditionDetails();

    // Orderings and retrieved attributes must carry their namespaces before they are passed to
    // createQuery.
    setDefaultNamespaces();

    if (mStore != null) // search a specific metadata store
    {

      MetadataStoreConnection lTheConnection = null;
      QueryIterator lTheQuery = null;
      try
      {
        lTheConnection = mStore.getConnection();
        lTheQuery = lTheConnection.createQuery(mCondition, pIsDoc,
          mOrderByAttributes,
          mRetrievedAttributes);
      }
      catch ( Exception lEx )
      {
        if (lTheConnection != null) lTheConnection.close();
        close();
        throw new MDSRuntimeException(lEx);
      }

      if ( lTheQuery != null )
      {
        mQueryResults.addStoreQuery(lTheQuery);
      }

    }
    else  // a general search
    {

      mMDSInstance.getPersistenceManager();

      // Null means no name condition limits the stores, for example a lone attribute condition or
      // an OR with an unrestricted side.
      mStoreList = mCondition.getStoreList();

      if (mStoreList == null)
      {
        // Recursive from "/" with any document name, so it covers every store under the root.
        // Joined by AND, it keeps the search's meaning, and intersecting with the original null
        // list yields this condition's list.
        NameCondition lNamePattern = new NameCondition("/", "%", true);

        // mCondition is replaced for good, so later list calls reuse the joined condition; once
        // its store list is non-null this branch is skipped.
        mCondition = mCondition.and(lNamePattern);

        // The new root and the added name condition have not been processed yet, so the whole tree
        // is walked again.
        setConditionDetails();

        mStoreList = mCondition.getStoreList();
      }

      for (Iterator h = mStoreList.iterator(); h.hasNext(); )
      {
        MetadataStore lStore = (MetadataStore)h.next();
        MetadataStoreConnection lTheConnection = null;
        QueryIterator lTheQuery = null;
        try
        {
          // Null entries in the store list are skipped.
          if (lStore != null)
          {
            lTheConnection = lStore.getConnection();

            lTheQuery = lTheConnection.createQuery(mCondition,
                                                   pIsDoc,
                                                   mOrderByAttributes,
                                                   mRetrievedAttributes);
          }

        }
        catch ( Exception lEx )
        {
          if (lTheConnection != null) lTheConnection.close();
          close();
          throw new MDSRuntimeException(lEx);
        }

        if ( lTheQuery != null )
        {
          mQueryResults.addStoreQuery(lTheQuery);
        }
      }
    }

    return mQueryResults;
  }

  /*
   * Sets the relationship between a search condition and its potential 
   * metadata stores. If the metadata store is specified in the 
   * Query.create(MDSInstance, Condition, MetadataStore) form, then that meta
   * data store is searched. If the metadata store is not specified, the package 
   * name to find the corresponding metadata store is used. If the package name 
   * is a pattern (with "%"), all metadata stores with packages partially 
   * overlapped with the specified package name pattern are returned.
   */
  private void setConditionDetails()
  {
    // Convert mCondition to Node List for easy proccessing
    LinkedList lConditionNodes = new LinkedList();    // link list

    // The queue is in post-order, so each joined node is reached after both of its operands have
    // their store lists.
    lConditionNodes.addAll(mCondition.getConditionQueue());

    while (lConditionNodes.size() > 0)
    {
      Condition lNode = (Condition)lConditionNodes.removeFirst();

      if (lNode instanceof NameCondition)
      {
        NameCondition lNamePattern = (NameCondition)lNode;
        boolean  lRecursive = lNamePattern.getRecursive();
        String   lPackage   = lNamePattern.getPackagePath();
        String   lSchema    = lNamePattern.getDocumentName();

        DocumentName lName = null;

        // An exact DocumentName is built only when neither part holds "%". If creation fails, the
        // node is handled like a pattern.
        if ((lSchema != null) && (lPackage != null)
        &&  (lSchema.indexOf("%") == -1) && (lPackage.indexOf("%") == -1))
        {
          try
          {
            lName = DocumentName.create(lPackage, lSchema);
          }
          catch (InvalidReferenceTypeException e)
          {
            lName = null;
          }
          catch (InvalidReferenceException e)
          {
            lName = null;
          }
        }

        InternalPManager lPersistenceMgr =
          (InternalPManager)mMDSInstance.getPersistenceManager();

        Set lStoreList = new HashSet();
        
        if (mWritable)
        {
          // Non-recursive with an exact name gives the single write store for that document, or an
          // empty set if there is none.
          if ((!lRecursive) && lName != null) // exact package is specified
          {
            MetadataStore lStore = lPersistenceMgr.getWriteStore(lName);
            if (lStore != null)
            {
              lStoreList.add(lStore);
            }
          }
          else  // have a pattern package or want recursive search
          {
            // A pattern or a recursive search gives every write store under the package path.
            lStoreList = lPersistenceMgr.getAllWriteStores(lPackage);
          }
        }
        else    // check both read and write stores
        {
          if ((!lRecursive && lName != null)) // exact package is specified
          {
            lStoreList = 
                new HashSet(lPersistenceMgr.getReadStores(lName));
          }
          else  // have a pattern package or want recursive search
          {
            lStoreList = lPersistenceMgr.getAllReadStores(lPackage);
          }
        }

        lNode.setStoreList(lStoreList);
      }
      else if (lNode instanceof AttributeCondition)
      {
        AttributeCondition lAtt = (AttributeCondition)lNode;

        // Only a missing namespace is filled; an explicit one is kept. Leaves other than name
        // conditions keep a null store list, which means no store restriction.
        if ((mDefaultNamespace != null) && (lAtt.getNamespace() == null))
        {
          lAtt.setNamespace(mDefaultNamespace);
        }
      }
      else if (lNode instanceof ElementCondition)
      {
        ElementCondition lQuery = (ElementCondition)lNode;

        if ((mDefaultNamespace != null) && (lQuery.getNamespace() == null))
        {
          lQuery.setNamespace(mDefaultNamespace);
        }
      }
      else if (lNode instanceof ReferenceCondition)
      {
          ReferenceCondition lRef = (ReferenceCondition)lNode;

          // Element and attribute namespaces are filled separately; either one may already be set.
          if ((mDefaultNamespace != null) && (lRef.getElementNS() == null))
          {
            lRef.setElementNS(mDefaultNamespace);
          }

          if ((mDefaultNamespace != null) && (lRef.getAttributeNS() == null))
          {
            lRef.setAttributeNS(mDefaultNamespace);
          }
          
      }
      else if (lNode instanceof TopLevelElementCondition)
      {
        TopLevelElementCondition lTopElement = (TopLevelElementCondition)lNode;

        if ((mDefaultNamespace != null) && (lTopElement.getNamespace() == null))
        {
          lTopElement.setNamespace(mDefaultNamespace);
        }

      }
      else  // logical condition
      {
        // Leaves of other types, such as TextCondition, have no logical operator and are skipped
        // here.
        if (lNode.getLogical() != null)
        {
          Set lStore1 = lNode.getFirstCondition().getStoreList();
          Set lStore2 = lNode.getSecondCondition().getStoreList();

          // AND narrows to stores both sides can match; OR widens to stores either side can match.
          if (((Logical)lNode.getLogicalOp()).equals(Logical.AND))
          {
            lNode.setStoreList(intersectStoreList(lStore1, lStore2));
          }
          else  // OR
          {
            lNode.setStoreList(unionStoreList(lStore1, lStore2));
          }
        }
      }
    }
  }

  /*
   * Sets default name space.
   */
  private void setDefaultNamespaces()
  {
    // Only null namespaces are filled, and the change stays on the objects for later list calls.
    if (mDefaultNamespace != null)
    {
      for (Iterator h = mOrderByAttributes.iterator(); h.hasNext(); )
      {
        OrderByAttribute lOrder = (OrderByAttribute)h.next();
        if (lOrder.getOrderByAttributeNS() == null)
          lOrder.setOrderByAttributeNS(mDefaultNamespace);
      }
      
      for (Iterator h = mRetrievedAttributes.iterator(); h.hasNext(); )
      {
        QueryAttribute lRetr = (QueryAttribute)h.next();
        
        if (lRetr.getQueryAttributeNS() == null)
          lRetr.setQueryAttributeNS(mDefaultNamespace);
      }
    }
  }

  /*
   * Computes the intersection of metadata stores for AND operation.
   */
  private Set intersectStoreList(Set pStoreList1, Set pStoreList2)
  {
    // A null list means unrestricted, so AND with a null side keeps the other side's list,
    // returned as that same set, not a copy. An empty result means no store is searched.
    if (pStoreList1 == null && pStoreList2 == null)
    {
      return null;
    }

    if (pStoreList1 == null)
    {
      return pStoreList2;
    }

    if (pStoreList2 == null)
    {
      return pStoreList1;
    }

    // Copied so neither operand's set is changed.
    Set lHelpSet = new HashSet(pStoreList1);
    lHelpSet.retainAll(pStoreList2);

    return lHelpSet;
  }

  /*
   * Returns the union of metadata stores for OR operation.
   */
  private Set unionStoreList(Set pStoreList1, Set pStoreList2)
  {
    // If either side is unrestricted, the OR is unrestricted too.
    if (pStoreList1 == null || pStoreList2 == null)
    {
      return null;
    }

    Set lHelpSet = new HashSet(pStoreList1);
    lHelpSet.addAll(pStoreList2);

    return lHelpSet;
  }
}

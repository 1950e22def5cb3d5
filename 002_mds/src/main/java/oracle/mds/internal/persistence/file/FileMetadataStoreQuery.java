/*
 * Runs a metadata query over a file store. It turns the caller's condition into an
 * InternalCondition and feeds its three lists to a QueryStrategy. processCondition or
 * processPackage must set mCondition before execute, which builds the file lists and then starts
 * the basic, complex-AND and complex-name searches. Results collect in the strategy's file result
 * set, and fetch drains them in batches. The strategy is concurrent only when the system property
 * equals "false" in any letter case, and its searches run through a SearchStrategy that is handed
 * that same strategy.
 */
package oracle.mds.internal.persistence.file;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.mds.internal.persistence.MetadataStoreQuery;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.MetadataStoreConnection;
import oracle.mds.query.Condition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.OrderByAttribute;
import oracle.mds.query.QueryAttribute;

public class FileMetadataStoreQuery extends MetadataStoreQuery
{
  /**
   * System property read once per query object; for example "FALSE" selects
   * ConcurrentQueryStrategy, while a missing value or "no" keeps BasicQueryStrategy.
   */
  private static final String QAPI_ONE_THREAD = "oracle.mds.query.singlethreaded";
  private QueryStrategy mQueryStrategy;
  private InternalCondition mCondition;
  private List mOrderByAttributes;
  private List mRetrievedAttributes;
  private MetadataStoreConnection mStoreConnection;
  
  public static MetadataStoreQuery create(MetadataStore store,
                                          MetadataStoreConnection storeConnection)
  {
    return new FileMetadataStoreQuery(store, storeConnection);
  }

  
  protected FileMetadataStoreQuery(MetadataStore store,
                                   MetadataStoreConnection storeConnection)
  {
    // The default search strategy scans this store's files through FileSearchStrategy.
    this(store, storeConnection, new FileSearchStrategy(store, storeConnection));
  }

  protected FileMetadataStoreQuery(MetadataStore store,
                                   MetadataStoreConnection storeConnection,
                                   SearchStrategy searchStrategy)
  {
    super(store, storeConnection);
    mStoreConnection = storeConnection;

    // concurrent querying only when single-threaded mode is explicitly turned off
    if (System.getProperty(QAPI_ONE_THREAD) != null && System.getProperty(QAPI_ONE_THREAD).equalsIgnoreCase("false") )
      mQueryStrategy = new ConcurrentQueryStrategy(this, storeConnection, searchStrategy);
    else
      mQueryStrategy = new BasicQueryStrategy (this, storeConnection, searchStrategy);
      
    // Starts as a non-package search, which processPackage later switches on; the search strategy
    // is given the chosen query strategy so both refer to the same instance.
    mQueryStrategy.setPackageSearch(false);
    searchStrategy.setQueryStrategy(mQueryStrategy);
  }
      

  /**
   * Returns true when at least one of the basic, complex-AND or complex-name lists is non-empty;
   * false means there is nothing to search.
   */
  protected boolean processCondition(Condition userQueryCondition)
  {
    mCondition = InternalCondition.create(userQueryCondition);
    return (((mCondition.getBasicList() != null) && 
             (mCondition.getBasicList().size() > 0)) ||
            ((mCondition.getComplexAndList() != null) && 
             (mCondition.getComplexAndList().size() > 0)) ||
            ((mCondition.getComplexNameList() != null) &&
             (mCondition.getComplexNameList().size() > 0)));
  }

  /**
   * Unlike processCondition, only the basic list is checked, and it is assumed to be non-null.
   */
  protected boolean processPackage(NameCondition nameCondition)
  {
    mCondition = InternalCondition.create (nameCondition);
    mQueryStrategy.setPackageSearch (true);
    return (mCondition.getBasicList().size() > 0);
  }
  
  /**
   * Adds each order-by attribute that is not already retrieved to mRetrievedAttributes. It reads
   * that field, so processRetrievedAttributes must run first, and with a null or empty retrieved
   * list nothing is added.
   */
  protected void processOrderByAttributes(List orderByList)
  {
    if (orderByList.size() > 0)
    {
      mOrderByAttributes = orderByList;
      
      Iterator orderByIter = mOrderByAttributes.iterator();
      while (orderByIter.hasNext())
      {
        OrderByAttribute  orderByAttr = (OrderByAttribute)orderByIter.next();
        
        boolean match = false;
        if ((mRetrievedAttributes != null) && 
            (mRetrievedAttributes.size () != 0))
        {
          int size = mRetrievedAttributes.size();
          for (int i = 0; i < size; i++)
          {
            QueryAttribute retrievedAttr = 
              (QueryAttribute)mRetrievedAttributes.get(i);
            
            // A match needs equal local names and namespaces that are both null or equal; for
            // example, order-by (name, null) matches retrieved (name, null) but not (name, ns1).
            if (orderByAttr.getOrderByAttribute().equals(retrievedAttr.getQueryAttribute()))
            {
              if ((retrievedAttr.getQueryAttributeNS() == null) && 
                  (orderByAttr.getOrderByAttributeNS() == null)) 
                match = true;
              else if ((retrievedAttr.getQueryAttributeNS() != null) &&
                       retrievedAttr.getQueryAttributeNS().equals(orderByAttr.getOrderByAttributeNS()))
                match = true;
            }
          }
        
          if (!match)
          {
            QueryAttribute orderAttr = 
              new QueryAttribute (orderByAttr.getOrderByAttribute(), 
                                  orderByAttr.getOrderByAttributeNS());
            // Changes the caller's list in place, because processRetrievedAttributes stored that
            // same List object.
            mRetrievedAttributes.add (orderAttr);
          }
        }
      }
    }
  }
  
  protected void processRetrievedAttributes(List retrievedList)
  {
    mRetrievedAttributes = retrievedList;
  }

  /**
   * The three lists are read without null checks, so InternalCondition must supply non-null lists
   * by this point.
   */
  protected void execute () 
  {
    mQueryStrategy.createFileLists ();
    
    //start queries
    List basicConditionList =  mCondition.getBasicList();
    if (basicConditionList.size() > 0)
      startBasicQuery(basicConditionList);
    
    List complexAndConditionList =  mCondition.getComplexAndList();
    if (complexAndConditionList.size() > 0)
      startComplexAndQuery(complexAndConditionList);

    List complexNameConditionList =  mCondition.getComplexNameList();
    if (complexNameConditionList.size() > 0)
      startComplexNameQuery(complexNameConditionList);   
  }

  protected void setDocumentSearch(boolean documentOnly)
  {  
    mQueryStrategy.setDocumentSearch(documentOnly);
  }
  
  /**
   * Each entry is a LinkedList with a name set at index 0 and an optional comparison set at index
   * 1; a one-element entry gives a ComplexCondition with null comparisons.
   */
  protected void startBasicQuery(List conditionList)
  {
    Set nameSet;
    Set comparisonCondition;
    Iterator iter = conditionList.iterator();
    while(iter.hasNext())
    {
      List currentList = (LinkedList)iter.next();
      nameSet = (Set)currentList.get(0);
      comparisonCondition = null;
      if (currentList.size() > 1)
        comparisonCondition = (Set)currentList.get(1);
      ComplexCondition cond = new ComplexCondition(comparisonCondition, null);
      mQueryStrategy.simpleSearch(nameSet, cond);    
    }
  }
  
  /**
   * Each entry is already a ComplexCondition, and its own name list picks the candidate files.
   */
  protected void startComplexAndQuery(List conditionList)
  {
    ComplexCondition complexConditionObj;
    Iterator iter = conditionList.iterator();
    while(iter.hasNext())
    {
      complexConditionObj = (ComplexCondition)iter.next();
      Set nameSet = complexConditionObj.getNameList();
      mQueryStrategy.simpleSearch(nameSet, complexConditionObj);
    }
  }
  
  /**
   * Wraps each entry's AND name set in a ComplexCondition with no comparison set and passes the
   * nested name list to complexSearch.
   */
  protected void startComplexNameQuery(List conditionList)
  {
    ComplexNameCondition complexNameCond;
    Iterator iter = conditionList.iterator();
    while (iter.hasNext())
    {
      complexNameCond = (ComplexNameCondition)iter.next();
      Set nameList = complexNameCond.getAndList();
      Set condition = null;
      ComplexCondition complexCondition = null;

      complexCondition = new ComplexCondition(nameList, condition);
      List complexNameList = complexNameCond.getComplexNameList();
      complexCondition = new ComplexCondition(nameList, condition);

      mQueryStrategy.complexSearch(complexNameList, complexCondition);
    }
  }
  
  /**
   * Loops until numToRetrieve results are gathered, or until the strategy has stopped and its
   * result set is empty, so it can return fewer than asked for; with 0 it returns an empty list at
   * once.
   */
  public List fetch(int numToRetrieve)
  {
    List resultList = new Vector(numToRetrieve);
    
    while ((resultList.size() < numToRetrieve) && (mQueryStrategy.isQueryExecuting() || 
                (mQueryStrategy.getFileResultSet().size() > 0)))
    {
        // When order-by attributes are set, nothing is taken until execution has stopped; without
        // them, results are drained while the search is still running.
        if (mQueryStrategy.getFileResultSet().size() > 0 && 
            (!mQueryStrategy.isQueryExecuting() || 
              mOrderByAttributes == null))
        {
          mQueryStrategy.addToResultSet(resultList);
        }
      }
    return resultList;
  }
  
  /**
   * Closes the store connection once and drops it, so later calls do nothing; for the file store
   * that close is itself empty.
   */
  public void close()
  {
    if (mStoreConnection!= null)
    {
      mStoreConnection.close();
      mStoreConnection = null;
    }
  }
  
  public MetadataStoreConnection getStoreConnection()
  {
    return super.getStoreConnection();
  }
}

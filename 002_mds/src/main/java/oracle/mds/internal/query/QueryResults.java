package oracle.mds.internal.query;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.query.Query;
import oracle.mds.query.QueryIterator;

/*
 * Class interacts with underlying store to fetch results implemented as a result of fetch
 * of Iterators from the underlying store.
 * Scenarios such where we retrieve attributes and neither attributes or ranks are part of order
 * by requires Iterators to be created for each store and store iterators are stored in the mStoreQueries
 * class which is later used to fetch results
 * 
 */
public class QueryResults implements Iterator
{
  private int mArraySize; // externally set value
  private List mStoreQueries = new Vector();//List stores query iterators for each store
  private Iterator mResultsIterator; //Current result iterator

  /**
   * An arraySize of 0 falls back to Query.DEFAULT_ARRAYSIZE. Any other value, negative included,
   * is kept as given.
   */
  public QueryResults(int arraySize)
  {
    if (arraySize == 0)
    {
      mArraySize = Query.DEFAULT_ARRAYSIZE;
    }
    else
    {
      mArraySize = arraySize;
    }
  }

  /*
   *Method to add a store query
   * @param queryIterator
   */
  public void addStoreQuery(QueryIterator queryIterator)
  {
    mStoreQueries.add(queryIterator);
  }

  public List getStoreQueries()
  {
    return mStoreQueries;
  }

  /*
   *Convenience method to determine if the QueryResults has more results
   * @return true if more results exist, false otherwise
   */
  public boolean hasNext()
  {
    if (mResultsIterator != null && mResultsIterator.hasNext())
    {
      /* we have a current result set and that result set has more results */
      return true;
    }
    // The current batch is used up, so load the next one. Loading also closes and drops stores
    // that ran dry.
    return getNextResultSet();
  }

  /*
   * Retrieve next result
   * @return the next result, null if one does not exist
   */
  public Object next()
  {
    if (mResultsIterator != null && mResultsIterator.hasNext())
    {
      /* we have a current result set and that result set has more results */
      return mResultsIterator.next();
    }
    else if (getNextResultSet())
    {
      /* we have a new result set */
      return mResultsIterator.next();
    }
    else
    {
      // Once every store is exhausted this returns null rather than throwing
      // NoSuchElementException.
      return null;
    }
  }

  /*
   * Remove is not supported on QueryResult,
   */
  public void remove()
  {
    {
      throw new MDSRuntimeException("QAPI_UNSUPPORTED_OP", null);
    }
  }

  /*
   * Method gets the Next Result set in QueryResults
   * @return true if next result set could be retrieved for the QueyIterator.
   */
  protected boolean getNextResultSet()
  {
    int storesToLoad = mStoreQueries.size();

    List resultSet = new ArrayList(); // Final result returned back

    //Iterate over the store queries and fetch the resultset
    Iterator iter = mStoreQueries.iterator();
    // Fills one batch of at most mArraySize results, taking from the stores in list order.
    while (iter.hasNext() && resultSet.size() < mArraySize)
    {
      int howMany = mArraySize - resultSet.size();
      QueryIterator queryIterator = (QueryIterator)iter.next();

      List storeResults = queryIterator.fetch(howMany);
      // A short fetch means the store has no more results, so it is closed and removed. Iteration
      // restarts from the head because the old iterator is invalid after the removal. Every store
      // ahead of this one was already removed this way, so the restart resumes at the next store.
      // For example, with mArraySize 10, store A returns 4 and is removed; store B is then asked
      // for 6 and fills the batch.
      if (storeResults.size() < howMany)
      {
        mStoreQueries.remove(queryIterator);
        queryIterator.close();
        iter = mStoreQueries.iterator();
      }
      // Results from a short fetch still count toward the batch.
      if (storeResults.size() > 0)
      {
        resultSet.addAll(storeResults);
      }
    }

    // An empty batch means every store fetched returned nothing and was removed, so hasNext
    // reports false.
    mResultsIterator = resultSet.iterator();
    return mResultsIterator.hasNext();
  }

  protected Iterator getResultsIterator()
  {
    return mResultsIterator;
  }

}

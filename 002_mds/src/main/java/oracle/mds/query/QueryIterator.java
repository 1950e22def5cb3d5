package oracle.mds.query;

import java.util.Iterator;
import java.util.List;

/**
 * Iterates over the results of a query on a metadata store.
 */
public interface QueryIterator extends Iterator
{
  /**
   * Fetches up to the given number of further results.
   * @param numRows the maximum number of results to fetch
   * @return the results fetched, empty when there are no more
   */
  public List fetch(int numRows);

  /**
   * Closes the query and releases its resources.
   */
  public void close();
}

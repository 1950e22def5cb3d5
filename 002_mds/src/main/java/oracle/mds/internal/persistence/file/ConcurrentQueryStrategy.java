/*
 * Runs a file query as a producer-consumer pair: simpleSearch and complexSearch build a
 * lock-guarded sorted set, start a ConcurrentSearcher that fills it with candidate file names, and
 * start a ConcurrentParser that consumes them. Counts of active searchers and parsers, changed
 * under this object's monitor, let isQueryExecuting tell whether work remains. Matches collect in
 * mFileResultSet, and addToResultSet moves them one at a time to the caller while recording them
 * in mFileReadSet so each is delivered once. createFileLists must run first, because it builds
 * both sets.
 */
package oracle.mds.internal.persistence.file;

import EDU.oswego.cs.dl.util.concurrent.ReentrantWriterPreferenceReadWriteLock;
import EDU.oswego.cs.dl.util.concurrent.Sync;
import EDU.oswego.cs.dl.util.concurrent.SyncSet;
import EDU.oswego.cs.dl.util.concurrent.SyncSortedSet;
import EDU.oswego.cs.dl.util.concurrent.WriterPreferenceReadWriteLock;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.persistence.MetadataStoreQuery;
import oracle.mds.internal.query.SearchResultImpl;
import oracle.mds.persistence.MetadataStoreConnection;
import oracle.mds.query.SearchResult;

public class ConcurrentQueryStrategy
    extends QueryStrategy
{
  /**
   * Number of parser threads started and not yet finished; guarded by this object's monitor.
   */
  private int mQueryParsers;
  private int mFileSearchers;

  /**
   * Results already handed to the caller, used to keep them from being queued again.
   */
  private SyncSortedSet mFileReadSet;
  /**
   * Results found by parsing and not yet handed to the caller.
   */
  private SyncSet mFileResultSet;


  /**
    * Package private constructor
    * @param inQuery the query object that this query strategy is being used to execute.
    * @param inStoreConnection the MetadataStoreConnection for the metadata store that is
    *                          being queried
    * @param inSearchStrategy a reference to the file(directory) searching strategy
    */
  ConcurrentQueryStrategy(MetadataStoreQuery inQuery, MetadataStoreConnection inStoreConnection,
                          SearchStrategy inSearchStrategy) {
    super(inQuery, inStoreConnection, inSearchStrategy);
  }


  /**
   * A shared SyncSortedSet is written under its writer sync so the add cannot interleave with the
   * parser removing names; other sets are added to directly.
   */
  void addMatchingFile(Set inFiles, String inFile)
  {
    Sync sortedSetSync = null;
    if (inFiles instanceof SyncSortedSet) {
    try {
      sortedSetSync = ((SyncSortedSet)inFiles).writerSync();
      sortedSetSync.acquire();
      inFiles.add(inFile);
    }
    catch (InterruptedException inex) {
       throw new MDSRuntimeException(inex);
    }
    finally {
      if (sortedSetSync != null)
        sortedSetSync.release();
    }
    }
    else
     inFiles.add(inFile);
  }

  /**
   * Holds the result set's writer lock and the read set's reader lock together so that a result
   * already delivered is never queued again; addToResultSet and writeFile also take the result
   * set's lock first.
   */
  void addSearchResult(SearchResult inResult)
  {
    try {
      // Acquire Write Lock
      mFileResultSet.writerSync().acquire();
      // Acquire Read Lock
      mFileReadSet.readerSync().acquire();

      if (!mFileReadSet.contains(inResult)) {
          mFileResultSet.add(inResult);
      }

    } catch (InterruptedException inEx) {
          throw new MDSRuntimeException(inEx);
    }
    finally {
      if (mFileResultSet != null)
        mFileResultSet.writerSync().release();
      if (mFileReadSet != null)
        mFileReadSet.readerSync().release();
    }
  }

  void addToList(Set inList, Set inSet)
  {
      Sync sortedSetSync = null;
      if (inList instanceof SyncSortedSet) {
      try {
        sortedSetSync = ((SyncSortedSet)inList).writerSync();
        sortedSetSync.acquire();
        inList.addAll(inSet);
      }
      catch (InterruptedException inex) {
        throw new MDSRuntimeException(inex);
      }
      finally {
        if (sortedSetSync != null)
          sortedSetSync.release();
      }
      }
      else
       inList.addAll(inSet);
  }

  /**
   * Moves the first queued result, in comparator order when ordering is set, into the caller's
   * list and the read set. With queued {r1, r2}, one call delivers r1 and the next delivers r2.
   */
  void addToResultSet(List inResults)
  {
      SyncSet fileResultSet = mFileResultSet;
      try {
        fileResultSet.writerSync().acquire();
        Iterator results = fileResultSet.iterator();
        SearchResult result = (SearchResult)results.next();

        fileResultSet.remove(result);

        if (result != null) {
          // Lock file read set in writer mode
          SyncSet fileReadSet = mFileReadSet;
          try {
            fileReadSet.writerSync().acquire();
            if (!fileReadSet.contains(result)) {
              inResults.add(result);
              fileReadSet.add(result);
            }
          }
          finally {
            fileReadSet.writerSync().release();
          }
        }
      }
      catch (InterruptedException inEx)
      {
        throw new MDSRuntimeException(inEx);
      }
      finally {
        fileResultSet.writerSync().release();
      }
  }

  /**
   * Each set in inConditions is searched in turn by one searcher thread. Counters are raised
   * before each thread starts, so a thread's own decrement can never come before its increment.
   */
  void complexSearch(List inConditions, ComplexCondition inParseCondition)
  {

      SortedSet fileList = new TreeSet();
      WriterPreferenceReadWriteLock lock = new ReentrantWriterPreferenceReadWriteLock();
      SyncSortedSet fileSet = new SyncSortedSet(fileList, lock);

      ConcurrentSearcher fileSearcher = new ConcurrentSearcher(inConditions, fileSet, this);
      addConcurrentSearcher();
      fileSearcher.start();

      ConcurrentParser queryParser = new ConcurrentParser(fileSet, fileSearcher, inParseCondition, this);
      addConcurrentParser();
      new Thread(queryParser).start();
  }

  /**
   * With order-by attributes the results sit in a TreeSet ordered by ResultComparator, otherwise
   * in a HashSet. The read set always uses a comparator without attributes, so its contains checks
   * follow that comparator's equality.
   */
  void createFileLists()
  {

    if (super.getOrderByAttributes() != null) {
      // Create a sorted set, for the user to specify the sort order for the results
      Comparator comparator = new ResultComparator(super.getOrderByAttributes(), super.isDocumentSearch());
      SortedSet mFileResults = new TreeSet(comparator);
      WriterPreferenceReadWriteLock lock = new ReentrantWriterPreferenceReadWriteLock();
      mFileResultSet = new SyncSortedSet(mFileResults, lock);
    }
    else {
      Set mFileResults = new HashSet();
      WriterPreferenceReadWriteLock lock = new ReentrantWriterPreferenceReadWriteLock();
      mFileResultSet = new SyncSet(mFileResults, lock);
    }

    // Create a Set for holding the read file names
    Comparator comparator = new ResultComparator(null, super.isDocumentSearch());
    SortedSet mFiles = new TreeSet(comparator);
    WriterPreferenceReadWriteLock lock = new ReentrantWriterPreferenceReadWriteLock();
    mFileReadSet = new SyncSortedSet(mFiles, lock);
  }

  Set getFileReadSet()
  {
     return mFileReadSet;
  }

  Set getFileResultSet()
  {
     return mFileResultSet;
  }

  /**
   * Removes and returns the lowest file name in the set's String order, or null when the set is
   * empty.
   */
  String getFileToParse(SortedSet inSet)
  {
      String fileName = null;
      SyncSortedSet set = (SyncSortedSet)inSet;
      Sync sortedSetSync = set.writerSync();

      if (inSet.size() > 0) {
        try {
          sortedSetSync.acquire();
          fileName = (String)set.first();
          inSet.remove(fileName);
        }
        catch (InterruptedException inex) {
          throw new MDSRuntimeException(inex);
        }
        finally {
          sortedSetSync.release();
        }
      }
      
      return fileName;
  }

  synchronized boolean isQueryExecuting()
  {
    if ((mQueryParsers > 0) || (mFileSearchers > 0)) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Same thread pair as complexSearch, but the searcher receives one set of name conditions.
   */
  void simpleSearch(Set inFuturePool, ComplexCondition inParseCondition)
  {

      SortedSet fileList = new TreeSet();
      WriterPreferenceReadWriteLock lock = new ReentrantWriterPreferenceReadWriteLock();
      SyncSortedSet fileSet = new SyncSortedSet(fileList, lock);

      ConcurrentSearcher fileSearcher = new ConcurrentSearcher(inFuturePool, fileSet, this);
      addConcurrentSearcher();
      fileSearcher.start();

      ConcurrentParser queryParser = new ConcurrentParser(fileSet, fileSearcher, inParseCondition, this);
      addConcurrentParser();
      new Thread(queryParser).start();
  }

  synchronized void takeAwayFileSearcher()
  {
    mFileSearchers--;
  }

  synchronized void takeAwayQueryParser()
  {
    mQueryParsers--;
  }

  /**
   * Wraps the path in a SearchResultImpl and queues it under the same lock rule as
   * addSearchResult.
   */
  void writeFile(String inFilePath)
  {
    SearchResult result = (SearchResult)new SearchResultImpl(inFilePath);

    try {
      // Acquire Write Lock
      mFileResultSet.writerSync().acquire();

      // Acquire Read Lock
      mFileReadSet.readerSync().acquire();

      if (!mFileReadSet.contains(result))
          mFileResultSet.add(result);
    } catch (InterruptedException inEx) {
          throw new MDSRuntimeException(inEx);
    }
    finally {
      mFileResultSet.writerSync().release();
      mFileReadSet.readerSync().release();
    }
  }

  private synchronized void addConcurrentSearcher()
  {
    mFileSearchers++;
  }

  private synchronized void addConcurrentParser()
  {
    mQueryParsers++;
  }
}

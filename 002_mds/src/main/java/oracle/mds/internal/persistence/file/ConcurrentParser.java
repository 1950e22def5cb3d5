/*
 * Consumer half of a concurrent query: it keeps calling the query strategy's parse on the shared
 * set of candidate files while the paired searcher thread is alive or files remain. Parsing
 * therefore overlaps with searching. On exit it lowers the strategy's parser count and releases
 * the set's writer sync.
 */
package oracle.mds.internal.persistence.file;

import EDU.oswego.cs.dl.util.concurrent.Sync;
import EDU.oswego.cs.dl.util.concurrent.SyncSortedSet;

import java.util.Set;

public class ConcurrentParser
    implements Runnable
{
  private SyncSortedSet mFilesToParse;
  private ConcurrentSearcher mFileSearcher;
  private ConcurrentQueryStrategy mQueryStrategy;
  private ComplexCondition mParseCondition;


  public ConcurrentParser(Set inFilesToParse, ConcurrentSearcher inFileSearcher,
                          ComplexCondition inParseCondition, ConcurrentQueryStrategy inQueryStrategy)
  {
    // The set must be a SyncSortedSet, since its writer sync is used in run.
    mFilesToParse = (SyncSortedSet)inFilesToParse;
    mFileSearcher = inFileSearcher;
    mQueryStrategy = inQueryStrategy;
    mParseCondition = inParseCondition;
  }

  public synchronized void run()
  {
    QueryStrategy.getPContext();

    Sync sortedSetSync = mFilesToParse.writerSync();
    try {
       while ((mFileSearcher.isAlive() == true) || (mFilesToParse.size() > 0)) {
        mQueryStrategy.parse(mFilesToParse, mParseCondition);
       }
    }
    finally {
      mQueryStrategy.takeAwayQueryParser();
      sortedSetSync.release();
    }
  }
}

/*
 * Producer half of a concurrent query: this thread finds candidate files through the query
 * strategy's findFiles and publishes them into the shared set read by ConcurrentParser. The
 * constructor used picks the mode, either a list of name-condition sets searched in turn or a
 * single set. Whichever path runs, the strategy's searcher count is lowered in finally so that
 * isQueryExecuting can end.
 */
package oracle.mds.internal.persistence.file;

import EDU.oswego.cs.dl.util.concurrent.Sync;
import EDU.oswego.cs.dl.util.concurrent.SyncSortedSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import oracle.mds.exception.MDSRuntimeException;

public class ConcurrentSearcher
    extends Thread
{
  private List mNameLists;
  private Set mNameConditions;
  private SyncSortedSet mFilesFound;
  private ConcurrentQueryStrategy mQueryStrategy;

  public ConcurrentSearcher(List inNameLists, Set inFilesFound, ConcurrentQueryStrategy inQueryStrategy) {
    mNameLists = inNameLists;
    mFilesFound = (SyncSortedSet)inFilesFound;
    mQueryStrategy = inQueryStrategy;
  }

  public ConcurrentSearcher(Set inNames, Set inFilesFound, ConcurrentQueryStrategy inQueryStrategy) {
    mNameConditions = inNames;
    mFilesFound = (SyncSortedSet)inFilesFound;
    mQueryStrategy = inQueryStrategy;
  }

  public synchronized void run()
  {
    try {
       Sync sortedSetSync = null;
       if (mNameConditions == null) {
         Iterator nameIter = mNameLists.iterator();
         Set searchedFiles = new TreeSet();

         while(nameIter.hasNext()) {
           Set names = new TreeSet();
           List names2 = new ArrayList((Set)nameIter.next());
           mQueryStrategy.findFiles(names2, names);
           // Files already found for an earlier set are dropped, so each is published once; sets
           // yielding {a,b} then {b,c} publish a and b, then only c.
           names.removeAll(searchedFiles);
           searchedFiles.addAll(names);
           sortedSetSync = mFilesFound.writerSync();
           try {
            sortedSetSync.acquire();
            mFilesFound.addAll(names);
          }
          catch (InterruptedException inex) {
             throw new MDSRuntimeException(inex);
          }
          finally {
            if (sortedSetSync != null) {
              sortedSetSync.release();
            }
          }
         }
      }
      else {
        List names = new ArrayList(mNameConditions);
        // In single-set mode the shared set itself is passed to findFiles instead of a local set.
        mQueryStrategy.findFiles(names, mFilesFound);
      }

    } finally {
      mQueryStrategy.takeAwayFileSearcher();
    }
  }
}

package oracle.mds.internal.persistence.file;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import oracle.mds.internal.persistence.MetadataStoreQuery;
import oracle.mds.internal.query.SearchResultImpl;
import oracle.mds.persistence.MetadataStoreConnection;
import oracle.mds.query.SearchResult;

/*****************************************************************************

 Class for searching for files using basic metadata attributes, not
 the accelerator.

 ***************************************************************************/
public class BasicQueryStrategy extends QueryStrategy {


  private SortedSet     mFileReadSet;           // List of File results that
                                                // have been returned
  private Set           mFileResultSet;         // Set of results



  BasicQueryStrategy (
                      MetadataStoreQuery mdsq,
                      MetadataStoreConnection msc,
                      SearchStrategy ss
                      )
  {
    super(mdsq, msc,ss);
  }

  void addMatchingFile(Set files, String objectName) {
    files.add (objectName);
  }

  void addSearchResult (SearchResult file) { mFileResultSet.add (file); }

  void addToList (Set destination, Set addition) {
    destination.addAll(addition);
  }

  void addToResultSet(List files) {
    // get the next result
    SearchResult result =  (SearchResult)mFileResultSet.iterator().next();
    mFileResultSet.remove(result); // remove this result

    if (result != null && !mFileReadSet.contains(result))
    {
      files.add(result);
      mFileReadSet.add(result);
    }
  }

  void complexSearch(List bitmapsList, ComplexCondition ao) {

    // The Set of File names
    SortedSet  fileBitmap = new TreeSet();

    Set pathBitmap;

    Iterator pathIter = bitmapsList.iterator();

    Set existingFiles = new TreeSet();

    // Iterate through each path set
    while (pathIter.hasNext())
    {
      pathBitmap = new TreeSet();


      findFiles(new ArrayList((Set)pathIter.next()), pathBitmap );

      pathBitmap.removeAll(existingFiles);
      existingFiles.addAll(pathBitmap);
      fileBitmap.addAll(pathBitmap);


      // Parse it
      parse(fileBitmap, ao);

    }
  }



  void createFileLists() {

    // If order by attributes are specified then we should return a sorted list of file results
    // so keep track of what files have been searched and create a sorted list of these files
    // so that the files can be read in that order and the file results returned are in
    // the order specified by the caller
    if (super.getOrderByAttributes() != null) {
      // Initialise a ResultComparator so that the file results returned can be sorted based
      // on values of attributes stored in this file.
      ResultComparator rc =
          new ResultComparator(super.getOrderByAttributes(), super.isDocumentSearch());

      mFileResultSet = new TreeSet(rc);
    } else {
      // no order by attributes so just return a hashset
      mFileResultSet = new HashSet();
    }
    // Initialise a ResultComparator that can be used to keep track of what files have already been read
    ResultComparator rc = new ResultComparator(null, super.isDocumentSearch());
    mFileReadSet = new TreeSet(rc);
  }


  Set getFileReadSet() { return mFileReadSet; }

  Set getFileResultSet() { return mFileResultSet; }

  String getFileToParse(SortedSet files) {
    String file = null;
    getPContext();

    if (files.size() > 0) {
      file = (String)files.first();
      files.remove(file);
    }

    return file;
  }

  void simpleSearch(Set bitmaps, ComplexCondition ao) {

    SortedSet fileBitmap = new TreeSet();

    List pathsToRead = new ArrayList(bitmaps);

    // Find the files
   findFiles (pathsToRead, fileBitmap);

    // Parse it
    parse(fileBitmap, ao);

  }

	void writeFile (String fileName) {
		SearchResult result = new SearchResultImpl(fileName);
		if ( !mFileReadSet.contains(result) ){
            mFileResultSet.add(result);
		}
	}

}

package oracle.mds.internal.persistence.file;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import oracle.mds.core.DocumentName;
import oracle.mds.core.InvalidReferenceException;
import oracle.mds.core.InvalidReferenceTypeException;
import oracle.mds.core.LocalReference;
import oracle.mds.core.MDSReference;
import oracle.mds.core.MOName;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.persistence.MetadataStoreQuery;
import oracle.mds.internal.query.QueryAttributeValue;
import oracle.mds.internal.query.SearchResultImpl;
import oracle.mds.internal.util.SAXHelper;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MDSParseException;
import oracle.mds.persistence.MetadataStoreConnection;
import oracle.mds.persistence.PContext;
import oracle.mds.persistence.PDocument;
import oracle.mds.query.QueryAttribute;
import oracle.mds.query.SearchResult;

import org.xml.sax.Attributes;

/**
 * Finds candidate files, parses them with a query handler chosen by search kind, and passes
 * results to the abstract add methods.
 */
abstract class QueryStrategy {
  // the query attributes
  private List mOrderByAttributes;

  // the file search strategy
  private SearchStrategy mSearchStrategy;

  // the stored query
  private MetadataStoreQuery mStoreQuery;

  // the store connection
  private MetadataStoreConnection mStoreConnection;

  // a flag that indicates if this is a package query
  private boolean mPackageSearch;

  // the document search flag indicates if the search on XML documents is a document search or
  // an element search.
  private boolean mDocumentSearch;

  /**
   * One PContext is shared by every QueryStrategy and returned by getPContext.
   */
  private static final PContext STATIC_CONTEXT = new PContext();

  /**
   * Constructor.
   * @param storeQuery the stored query.
   * @param storeConnection the store connection.
   * @param searchStrategy the file search strategy.
   */
  QueryStrategy(MetadataStoreQuery storeQuery,
                MetadataStoreConnection storeConnection,
                SearchStrategy searchStrategy) {
    mStoreQuery = storeQuery;
    mStoreConnection = storeConnection;
    // Captured once at construction; addParsedElement reads the query's attributes again instead.
    mOrderByAttributes = storeQuery.getAttributes();
    mSearchStrategy = searchStrategy;
  }

  /**
   * Add a file name to the matching list.
   * @param set the set of files.
   * @param parent the parent directory.
   */
  abstract void addMatchingFile(Set set, String parent);

  /**
   * Add a document parsed in the search to the results.
   * @param parent the parent directory for the document to be added.
   * @param fileName the file that is being searched.
   * @param xmlDocName the document name.
   */
  protected void addParsedDocument(String parent, String fileName, String xmlDocName) {
    // The path [parent, fileName] is kept only for metadata object results. In a package search
    // both entries are null.
    List parentList = new LinkedList();
    parentList.add(parent);
    parentList.add(fileName);
    SearchResultImpl result = null;
    try {
      DocumentName docName = DocumentName.create(xmlDocName);
      if (docName.isMetadataObjectName()) {
        MDSReference ref = MDSReference.create(xmlDocName);
        result = new SearchResultImpl(ref, parentList);
      } else {
        result = new SearchResultImpl(docName);
      }
    } catch (InvalidReferenceTypeException itre) {
      // A name that is not a valid reference is skipped without a result.
      return;
    } catch (InvalidReferenceException ire) {
      return;
    }
    addSearchResult(result);
  }

  /**
   * Add an element parsed in the search to the results.
   * This method also checks the attribute query conditions to see if the attributes
   * are valid.  This implementation adds complete MO references to the query results.
   * @param attributes the MO attributes.
   * @param xmlDocName the document name.
   * @param mdObjName the metadata object name.
   * @param version the version passed to the search result.
   */
  void addParsedElement(Attributes attributes, String xmlDocName,
                        String mdObjName, int version) {
    DocumentName docName = null;
    MDSReference mdsRef = null;
    String id = null;
    FileSearchResultImpl result = null;
    LocalReference localRef = null;
    List attrValues = new LinkedList();

    // retrieve the query attributes contained in the element
    List queryAttributes = mStoreQuery.getAttributes();

    // When present, id makes the reference point at this element inside the metadata object rather
    // than at the whole document.
    id = SAXHelper.getXMLAttrValue("id", attributes);

    try {
      docName = DocumentName.create(xmlDocName);
      if (docName.isMetadataObjectName()) {
        if (id != null) {
          localRef = LocalReference.createLocalReference(id);
          // create class level reference
          mdsRef = MDSReference.create((MOName) docName, localRef);
        } else {
          mdsRef = MDSReference.create(xmlDocName);
        }
      }
    } catch (InvalidReferenceTypeException itre) {
      // Unlike in addParsedDocument, an invalid name here is an error and is rethrown unchecked.
      throw new MDSRuntimeException(itre);
    } catch (InvalidReferenceException ire) {
      throw new MDSRuntimeException(ire);
    }

    // Only metadata object names produce a result; other documents are ignored.
    if (docName.isMetadataObjectName()) {
      if (queryAttributes != null && queryAttributes.size() > 0) {
        // iterate through the attributes, add them to the attribute value list
        Iterator attrIt = queryAttributes.iterator();
        while (attrIt.hasNext()) {
          QueryAttribute attr = (QueryAttribute) attrIt.next();

          String attrName = attr.getQueryAttribute();
          String attrNS = attr.getQueryAttributeNS();

          // A missing attribute is still recorded with a null value, so the values stay in
          // query-attribute order.
          String attrValue = null;

          if (attrNS != null) {
            attrValue = SAXHelper.getXMLAttrValue(attrName, attrNS, attributes);
          } else {
            attrValue = SAXHelper.getXMLAttrValue(attrName, attributes);
          }

          // add the attribute to the attribute list
          attrValues.add(new QueryAttributeValue(attrName, attrNS, attrValue));
        }
        result = new FileSearchResultImpl(mdsRef, mdObjName, version,
                                          attrValues);
      } else {
        // add the element to the result without attributes
        result = new FileSearchResultImpl(mdsRef, mdObjName, version);
      }
      // add the search result
      addSearchResult(result);
    }
  }

  /**
   * Add a search result.
   * @param result the search result.
   */
  abstract void addSearchResult(SearchResult result);

  /**
   * Create a list of files that match the file name query.
   * @param fromSet the set from which the files must be selected.
   * @param toSet the final set.
   */
  abstract void addToList(Set fromSet, Set toSet);

  /**
   * Create a snapshot of the results of the query so far.
   */
  abstract void addToResultSet(List results);

  /**
   * Process a complex query
   * @param parentList the list of parent documents
   * @param condition the query condition
   */
  abstract void complexSearch(List parentList, ComplexCondition condition);

  /**
   * Find the files that match the name and directory conditions.
   */
  abstract void createFileLists();

  /**
   * Identify files that match the query strategy.
   * @param filesToSearch the files to search.
   * @param fileNameQuery the file name query.
   */
  void findFiles(List filesToSearch, Set fileNameQuery) {
    mSearchStrategy.findFiles(filesToSearch, fileNameQuery);
  }

  /**
   * Returns true if this is a document search.
   * @return True if this is a document search.
   */
  boolean isDocumentSearch() {
    return mDocumentSearch;
  }

  /**
   * Returns the set of files that have been processed.
   * @return the set of files that have been processed.
   */
  abstract Set getFileReadSet();

  /**
   * Return the list of XML files that resulted from the search.
   * @return the query results.
   */
  abstract Set getFileResultSet();

  /**
   * Retrieve the next file to parse.
   * @param fileList list of files to parse.
   * @return the next file to process (or null if no more files exist to be processed).
   */
  abstract String getFileToParse(SortedSet fileList);

  /**
   * Return the query attributes.
   * @return the query attributes.
   */
  List getOrderByAttributes() {
    return mOrderByAttributes;
  }

  /**
   * Return the PContext object.
   * @return the PContext object.
   */
  static PContext getPContext() {
    return STATIC_CONTEXT;
  }

  /**
   * Return the query status.
   * @return true if the query is still executing.
   */
  synchronized boolean isQueryExecuting() {
    return false;
  }

  /**
   * Parse the files to see if they match the queryattribute namespace, attribute names and values.
   * @param fileList the list of files to parse.
   * @param condition the search conditions.
   */
  void parse(SortedSet fileList, ComplexCondition condition) {
    PContext context = getPContext();
    DocumentName docName = null;
    // Nothing in this loop removes entries from fileList; it ends only once getFileToParse has
    // emptied it. A null return just loops again.
    while (fileList.size() > 0) {
      String currFile = getFileToParse(fileList);
      if (currFile != null) {
        // The root "/" is never parsed or copied.
        if (!currFile.equals("/")) {
          // if the currenet file is a file
          if (mSearchStrategy.isFile(currFile)) {
            // copy in a package search
            if (mPackageSearch) {
              // add the document to the copy list.
              addParsedDocument(null, null, currFile);
            } else {
              // Invalid document names are skipped.
              try {
                // create the document name
                docName = DocumentName.create(currFile);
              } catch (InvalidReferenceTypeException itre) {
                continue;
              } catch (InvalidReferenceException ire) {
                continue;
              }
              // get the document from the persistence layer
              PDocument doc =
                mStoreQuery.getStoreConnection().getDocument(context, docName);
              // A document the store does not return is skipped.
              if (doc != null) {
                startParsing(docName, doc, condition);
              }
              continue;
            }
          } else {
            // copy in a package search
            if (mPackageSearch) {
              // One trailing slash is stripped before the directory is written, so "a/b/" becomes
              // "a/b".
              int index = currFile.lastIndexOf("/");
              if (index == currFile.length() - 1) {
                currFile = currFile.substring(0, index);
              }
              // Create new directory in Location.
              writeFile(currFile);
            }
          }
        }
      }
    }
  }

  /**
   * Indicate if this a document search.  If not, it is an element search
   * @param flag boolean flag, if true, this is a document search.
   */
  void setDocumentSearch(boolean flag) {
    mDocumentSearch = flag;
  }

  /**
   * Set the PackageSearch execution.
   * @param flag the package search flag
   */
  void setPackageSearch(boolean flag) {
    mPackageSearch = flag;
  }


  /**
   * Search the files that match the queryattribute namespace, attribute names and values.
   * @param conditions the search conditions.
   */
  abstract void simpleSearch(Set conditions, ComplexCondition condition);

  /**
   * Picks the handler by search kind and rethrows any I/O or parse failure as MDSRuntimeException,
   * so callers see no checked exceptions.
   */
  void startParsing(DocumentName docName, PDocument doc,
                    ComplexCondition condition) {
    try {
      doc.getURL();
      try {
        if (mDocumentSearch) {
          doc.getSAXEvents(new DocumentQueryHandler(this, docName, condition));
        } else {
          doc.getSAXEvents(new ElementQueryHandler(this, docName, condition));
        }
      } catch (MDSIOException mde) {
        throw new MDSRuntimeException(mde);
      } catch (MDSParseException mde) {
        throw new MDSRuntimeException(mde);
      }
    } catch (MalformedURLException me) {
      throw new MDSRuntimeException(me);
    } catch (IOException ie) {
      throw new MDSRuntimeException(ie);
    }
  }

  /**
   * Write the file to the copy location.
   * @param file the file that is to be copied.
   */
  abstract void writeFile(String file);
}

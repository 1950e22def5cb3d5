/*
 * Translates a tree of MDS query conditions into one SQL SELECT over a path table and a table of
 * XML document contents, runs it, and turns the rows into search results. The statement is held in
 * separate string fields (select, from, join, where, attribute join, order by) that getQuery joins
 * in that order. setDocumentSearch must run before any condition or retrieved attribute is
 * processed, because it sets the select and from clauses that later steps append to.
 * processCondition walks the condition tree and appends to the where clause, pushing each bound
 * value onto mBindVariables; execute binds those values and keeps the result set, which fetch then
 * reads in batches.
 */
package oracle.mds.internal.persistence.xdb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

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
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.MetadataStoreConnection;
import oracle.mds.query.AttributeCondition;
import oracle.mds.query.Condition;
import oracle.mds.query.ElementCondition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.OrderByAttribute;
import oracle.mds.query.QueryAttribute;
import oracle.mds.query.ReferenceCondition;
import oracle.mds.query.TextCondition;
import oracle.mds.query.TopLevelElementCondition;

/**
 * XDBMetadataStoreQuery implements the low-level Query API for
 * the xdb metadata store.
 * Querycondition objects are translated into sql queries
 */

public final class XDBMetadataStoreQuery extends MetadataStoreQuery 
{

  /**
   * Document table columns: DOC_ID joins to PATH_DOCID, and DOC_CONTENTS is the XML queried by the
   * XPath functions below.
   */
  private static final String DOCS_TABLE  = "MDS_XDB_DOCUMENTS";
  private static final String DOC_DOCID   = "DOC_ID";
  private static final String DOC_CONTENTS= "DOC_CONTENTS";

  /**
   * Path table columns: full name and name of each entry, its type (compared against DOCUMENT and
   * PACKAGE), its own document id, and the document id of the package that owns it.
   */
  private static final String PATH_TABLE  = "MDS_XDB_PATHS";
  private static final String PATH_NAME   = "PATH_NAME";
  private static final String PATH_DOCID  = "PATH_DOCID";
  private static final String PATH_OWNER  = "PATH_OWNER_DOCID";
  private static final String PATH_FULLNAME  = "PATH_FULLNAME";
  private static final String PATH_TYPE   = "PATH_TYPE";

  /**
   * SQL and XPath text fragments concatenated into the query; ABOVE_0 turns an EXISTSNODE call
   * into a true/false test by comparing its result with zero.
   */
  private static final String ABOVE_0     = ">0";
  private static final String AND         = " AND ";
  private static final String ANY_ATTRIBUTE = "/*/@";
  private static final String ANY_NODE    = "//*";
  private static final String ANY_TOP_NODE= "/*";
  private static final String ASCENDING   = " ASC";
  private static final String ATTRIBUTE   = "@";
  private static final String CLOSE_BRACKET = "]";
  private static final String CLOSE_PAREN = ")";
  private static final String COLON       = ":";
  private static final String COMMA       = ",";
  private static final String CONCAT      = "||";
  private static final String CONNECT_BY  = " CONNECT BY PRIOR ";
  private static final String CONTAINS    = "contains";
  private static final String DESCENDING  = " DESC";
  private static final String DOCUMENT    = "DOCUMENT";
  private static final String DOT         = ".";
  private static final String EQUALS      = "=";
  private static final String EXISTS      = "EXISTS";
  private static final String EXISTSNODE  = "EXISTSNODE";
  private static final String EXTRACT     = "EXTRACT";

  private static final String EXTRACTVALUE= "EXTRACTVALUE";
  private static final String FROM        = " FROM ";
  private static final String GETROOTELEMENT = "GETROOTELEMENT()";
  private static final String GETNAMESPACE = "GETNAMESPACE()";
  private static final String GETSTRINGVAL = "GETSTRINGVAL()";
  private static final String ID_ATTRIBUTE = "'/*/@id'";
  private static final String IN          = " IN ";
  private static final String LIKE        = "LIKE";
  private static final String OPEN_BRACKET = "[";
  private static final String OPEN_PAREN  = "(";
  private static final String MATCH_NODE  = "//";
  private static final String MATCH_TOP_NODE= "/";
  private static final String NOT_EQUALS  = "<>";
  private static final String ORDER_BY    = "ORDER BY ";
  private static final String OUTER       = "(+)";
  private static final String PACKAGE     = "PACKAGE";
  private static final String QUOTE       = "\"";
  private static final String SELECT      = "SELECT ";
  private static final String SINGLE_QUOTE= "'";
  private static final String SPACE       = " ";
  private static final String START_WITH  = " START WITH ";
  private static final String TABLE       = "TABLE"; 
  private static final String TEXT        = "/text()";
  /**
   * Alias of the XMLSEQUENCE table, in which each XML element of a document becomes its own row,
   * read as VALUE(mds_query_node).
   */
  private static final String THIS_NODE   = "mds_query_node";
  private static final String VALUE       = "VALUE";
  private static final String WHERE       = "WHERE ";
  /**
   * Constant selected by the correlated EXISTS subqueries, where only the existence of a row
   * matters.
   */
  private static final String X           = "'x'";
  /**
   * Namespace bound to the ora prefix so that XPath predicates can call ora:contains.
   */
  private static final String XDB_NS      = "http://xmlns.oracle.com/xdb";
  private static final String XDB_NS_ALIAS= "ora";
  private static final String XMLNS       = "xmlns";
  private static final String XMLSEQUENCE = "XMLSEQUENCE";
  /**
   * XPath inequality used in place of the SQL <> comparator inside XPath predicates.
   */
  private static final String XPATH_NOT   = "!=";

  /**
   * Counter appended to attribute names to build distinct namespace prefixes;
   * processRetrievedAttributes increments it, processOrderByAttributes only reads it.
   */
  private int                  mAttributeAliasCounter;
  /**
   * Appended after the where clause by getQuery; nothing in this class changes it from empty.
   */
  private String               mAttributeJoin = new String("");
  private List                 mAttributes;
  /**
   * Bound values in placeholder order; the value at list index i is bound to position i+1, which
   * is the :n number getBindNum returned right after it was added.
   */
  private List                 mBindVariables = new Vector();
  private Connection           mConnection;
  /**
   * Counter appended to element names to build distinct namespace prefixes in document mode.
   */
  private int                  mElementAliasCounter;
  private String               mFromClause;
  /**
   * Starts with the WHERE keyword; join conditions are appended here, each ending in AND, and the
   * condition text in mWhereClause follows directly in getQuery.
   */
  private String               mJoinClause = new String("WHERE ");
  /**
   * True: one row per path entry with document columns; false: one row per XML element inside each
   * document. It selects the column layout fetch reads and the XPath form each condition uses.
   */
  private boolean              mListDocuments = true; // by default
  private String               mOrderByClause = new String("");
  /**
   * Counter giving each correlated EXISTS subquery its own path table alias, so the subquery's
   * alias stays separate from the outer path table.
   */
  private int                  mPathAliasCounter;
  /**
   * Set by execute and read row by row by fetch, so it stays open between fetch calls.
   */
  private ResultSet            mResultSet;
  private String               mSelectClause;
  private int                  mTextAliasCounter;
  private String               mWhereClause = new String("");


  /**
   * Casts the store connection to XDBMSConnection to get a JDBC connection; instances come from
   * create because the constructor is private.
   */
  private XDBMetadataStoreQuery(MetadataStore store, MetadataStoreConnection connection)
  {
    super(store, connection);
    mConnection = ((XDBMSConnection)connection).getOrCreateDBConnection();
  }

  /**
   * Creates a metadata store query object
   *
   * @param store Metadata store on which the query will be performed
   * @param connection Metadata store connection
   * @return metadata store query object
   */
  public static XDBMetadataStoreQuery create(MetadataStore store,
                                        MetadataStoreConnection connection)
  {
    return new XDBMetadataStoreQuery(store, connection);
  }

  /**
   * Close the query.
   */
  public void close()
  {
    ((XDBMSConnection)super.getStoreConnection()).close();
    // After this, execute cannot run again on this object, since it calls prepareStatement on
    // mConnection.
    mConnection = null;
  }

  /**
   * Fetches the next group of results.
   *
   * @return The next list of results limited by numResults
   */
  public List fetch(int aNumResults)
  {
    // Reads at most aNumResults rows from where the last call stopped. Column layout in document
    // mode: full name, type, document id, root element, namespace. In element mode: full name,
    // element root name, the element's id attribute, then one column per retrieved attribute.
    int cntr = 1;
    DocumentName docName;
    LocalReference  reference = null;
    MDSReference    mdsReference;
    SearchResultImpl result = null;
    String          docType = null;
    String          name = null;
    List            values;

    // Re-read on each call so the column count used below matches the attributes added to the
    // select clause.
    mAttributes = super.getAttributes();
    List results = new Vector();

    try
    {
      // The size test runs first, so when the batch is already full next() is not called and no
      // row is consumed and lost before the next fetch.
      while(results.size() < aNumResults && mResultSet.next())
      {
        values = new LinkedList();
        // Column indexes are 1-based and are reset for each row.
        cntr = 1;
        name = mResultSet.getString(cntr++);
        String localRefString = null;
        List rootElementAndNS = null;

        if (!mListDocuments)
        {
          // In element mode the second column is the element's root name, kept as docType, and the
          // third is the element's id attribute.
          docType = mResultSet.getString(cntr++);
          localRefString = mResultSet.getString(cntr++);
        }
        else
        {
          docType = mResultSet.getString(cntr++); 
          int docID = mResultSet.getInt(cntr++);
          rootElementAndNS = new LinkedList(); 
          rootElementAndNS.add(mResultSet.getString(cntr++)); // root elem
          rootElementAndNS.add(mResultSet.getString(cntr++)); // ns
        }
        reference = null;

        // Values are read in the same order processRetrievedAttributes added the columns, starting
        // right after the fixed columns (column 4 in element mode).
        if (!mListDocuments && mAttributes != null)
        {
          for (int i=0,size=mAttributes.size(); i<size; i++)
          {
            QueryAttribute queryAttribute = (QueryAttribute)mAttributes.get(i);
            values.add(new QueryAttributeValue(queryAttribute.getQueryAttribute(), queryAttribute.getQueryAttributeNS(), mResultSet.getString(cntr++)));
          }
        }

        result = null;
        // When a name or id cannot form a valid reference, the continue in the catches skips the
        // row without adding it, and the loop goes on reading rows, so skipped rows do not count
        // toward aNumResults.
        try
        {
          // In document mode, DOCUMENT rows become a document or metadata-object result; rows of
          // any other type, such as packages, become results built from the name alone.
          if (mListDocuments &&
              docType != null )
          {
            if (docType.equalsIgnoreCase(DOCUMENT))
            {
              docName = DocumentName.create(name);
              // Metadata object names get a reference plus the root element and namespace; other
              // documents get a plain document name result.
              if (docName.isMetadataObjectName())
              {
                mdsReference = MDSReference.create(name);
                result = new SearchResultImpl(mdsReference, rootElementAndNS);
              }
              else
              {
                result = new SearchResultImpl(docName);
              }
            }
            else
              result = new SearchResultImpl(name);
          }
          else 
          {
            // In element mode the id attribute becomes a local reference, so the result points at
            // that element within its document rather than at the whole document.
            if (localRefString != null)
              reference = LocalReference.createLocalReference(localRefString);
            docName = DocumentName.create(name);
            if (docName.isMetadataObjectName())
            {
              if (reference != null)
                mdsReference = MDSReference.create((MOName)docName, reference);
              else               
                  mdsReference = MDSReference.create(name);
              // Attribute values are attached only when attributes were requested and at least one
              // was read.
              if (mAttributes != null && values.size() > 0)
                result = new SearchResultImpl(mdsReference,docType,values);
              else 
                result = new SearchResultImpl(mdsReference,docType);
            }
          }
        }
          catch(InvalidReferenceTypeException ex) 
          { continue; }
          catch(InvalidReferenceException ex)
          { continue; }

        // result stays null when an element-mode row's name is not a metadata object name; such
        // rows are dropped.
        if(result != null)
          results.add(result);
      }
    }
    catch (SQLException sqlEx)
    {
      // The full query text is passed as the message argument so the failing SQL can be seen.
      String[] msgArgs = new String[] {getQuery()};
      throw new MDSRuntimeException(sqlEx, "QAPI_SQL_ERROR", msgArgs);
    }
    return results;
  }

  /**
   * Prepares the sql query with placeholders for the condtion
   * values, then binds the values and executes the query
   */

  protected void execute()
  {
    // Built only now, after all condition and order-by processing has filled the clause fields.
    String query = getQuery();

    PreparedStatement pstmt = null;

    try
    {
      pstmt = mConnection.prepareStatement(query);
      int size = mBindVariables.size();
      // Placeholders were numbered in the order values were added, so list position i goes to
      // parameter i+1.
      for (int i=0; i<size; i++)
      {
        Object value = mBindVariables.get(i);
        if (value instanceof String)
        {
          pstmt.setString(i+1, (String)value);
        }
        else if(value instanceof Long)
        {
          pstmt.setLong(i+1, ((Long)value).longValue());
        }
        else if(value instanceof Integer)
        {
          pstmt.setInt(i+1, ((Integer)value).intValue());
        }

      }
      // The statement is not closed here, because JDBC closing a statement also closes its result
      // set, which fetch still needs.
      mResultSet = pstmt.executeQuery();
    }
    catch (SQLException sqlEx)
    {
      String[] msgArgs = new String[] {query};
      throw new MDSRuntimeException(sqlEx, "QAPI_SQL_ERROR", msgArgs);
    }
  }

  /**
   * Processes the metadata store specific
   * query generation based on query condition and paramete specified details
   *
   * @param condition Query condition
   * @return boolean Processing status
   */

  protected boolean processCondition(Condition condition)
  {

    Condition leftCondition = null;
    Condition rightCondition = null;

    // A null condition or one that does not apply to this store adds nothing to the where clause.
    if (condition != null && super.conditionApplies(condition))
    {
      // A compound condition is wrapped in parentheses around its two children, e.g. A AND B
      // becomes "(" + A + " AND " + B + ")", with each child processed recursively.
      String logical = condition.getLogical();
      if (logical != null)
      {
        logical = SPACE + logical + SPACE;
        addToWhere(OPEN_PAREN);
        leftCondition = condition.getFirstCondition();
        processCondition(leftCondition);
        addToWhere(logical);
        rightCondition = condition.getSecondCondition();
        processCondition(rightCondition);
        addToWhere(CLOSE_PAREN);
      }
      else if (condition instanceof AttributeCondition)
      {
        processAttributeCondition((AttributeCondition)condition);
      }
      else if (condition instanceof TopLevelElementCondition)
      {
        processTopLevelElementCondition ((TopLevelElementCondition)condition);
      }
      else if (condition instanceof ElementCondition)
      {
        processElementCondition((ElementCondition)condition);
      }
      else if (condition instanceof NameCondition)
      {
        processNameCondition((NameCondition)condition);
      }
      else if (condition instanceof TextCondition)
      {
        processTextCondition((TextCondition)condition);
      }
      else if (condition instanceof ReferenceCondition)
      {
        processReferenceCondition((ReferenceCondition)condition);
      }
    }
    // Returns true for every input, including conditions that were skipped.
    return true;
  }

  /**
   * Adds specific order by clause for query based on the
   * ordeby attribute specified
   * @param aOrderByAttributes A list of orderby attributes
   */

  protected void processOrderByAttributes(List aOrderByAttributes)
  {
    String orderByAttribute;
    String orderByAttributeNS;
    boolean orderByAttributeAsc ;
    String  alias = null;

    for (int i=0, size=aOrderByAttributes.size(); i<size; i++)
    {
      orderByAttribute = ((OrderByAttribute)aOrderByAttributes.get(i)).getOrderByAttribute();
      orderByAttributeNS = ((OrderByAttribute)aOrderByAttributes.get(i)).getOrderByAttributeNS();
      orderByAttributeAsc = ((OrderByAttribute)aOrderByAttributes.get(i)).isAscending();

      // The first attribute starts the clause with ORDER BY; each later one adds a comma first.
      if (mOrderByClause.indexOf(ORDER_BY) == -1)
        mOrderByClause = ORDER_BY;
      else
        mOrderByClause += COMMA;

      alias = orderByAttribute + mAttributeAliasCounter;
      if (orderByAttributeNS != null && !orderByAttributeNS.equals(""))
      {
        mOrderByClause += EXTRACTVALUE + OPEN_PAREN + VALUE + OPEN_PAREN + THIS_NODE + CLOSE_PAREN + COMMA + SINGLE_QUOTE + ANY_ATTRIBUTE + alias + COLON + orderByAttribute + SINGLE_QUOTE + COMMA + SINGLE_QUOTE + XMLNS + COLON + alias + EQUALS + QUOTE + orderByAttributeNS + QUOTE + SINGLE_QUOTE + CLOSE_PAREN;
      }
      else 
      {
        mOrderByClause += EXTRACTVALUE + OPEN_PAREN + VALUE + OPEN_PAREN + THIS_NODE + CLOSE_PAREN + COMMA + SINGLE_QUOTE + ANY_ATTRIBUTE + orderByAttribute + SINGLE_QUOTE + CLOSE_PAREN;
      }
      if (orderByAttributeAsc)
        mOrderByClause += ASCENDING;
      else
        mOrderByClause += DESCENDING;
    }
  }

  /**
   * Processes the PackagePath
   *
   * @param aNameCondition The NameCondition object
   */
  protected boolean processPackage(NameCondition aNameCondition)
  {

    // -1 marks a package path that could not be resolved.
    long         documentID = -1;

    // Opens the group that the final CLOSE_PAREN closes.
    addToWhere(OPEN_PAREN);
    // A null store list means the condition applies to every store.
    if (aNameCondition.getStoreList() == null || aNameCondition.getStoreList().contains(getStore()))
    {
      /* Without recursion, match entries owned directly by the package;
         with recursion, match entries owned by any package below it.
      */
      boolean       recursive = aNameCondition.getRecursive();
      String        documentName = aNameCondition.getDocumentName();
      String        packagePath = aNameCondition.getPackagePath();
      if (packagePath != null)
      {
        try 
        { 
          XDBMSConnection connection = (XDBMSConnection)getStoreConnection();
          // A failed lookup is treated the same as an unknown package path.
          documentID = connection.getDocumentID(packagePath,PACKAGE);
        }
        catch (MDSIOException ex)
        {
          documentID = -1;
        }
        // Returns false for an unknown package.
        if (documentID == -1)
        {
          // invalid package path
          return false;
        }
        // The package document id is bound here, mBindVariables is used to keep track of index in prepared Statement.
        mBindVariables.add(new Long(documentID));
        // The package id was just added, so this is its placeholder number.
        int index = getBindNum();
        // Non-recursive limits entries to those owned directly by the package. Recursive uses a
        // hierarchical CONNECT BY query that starts at entries owned by the package and follows
        // each entry's document id to the entries it owns, collecting every owner id on the way.
        if (!recursive)
        {          
          //use document name and package path to narrow documents search
          addToWhere(PATH_OWNER + EQUALS + COLON+ index);
        }
        else
          addToWhere(PATH_OWNER + IN + OPEN_PAREN + SELECT + PATH_OWNER + FROM + PATH_TABLE + START_WITH + PATH_OWNER + EQUALS + COLON+ index + CONNECT_BY + PATH_DOCID + EQUALS + PATH_OWNER + CLOSE_PAREN);
      boolean hasCondition = true;

      String operator;
      // A name with % is matched with LIKE, any other with =. Example: Emp% with the package id
      // bound as :1 gives PATH_NAME LIKE :2.
      mBindVariables.add(documentName);

        if(documentName.indexOf('%') != -1)
          operator = SPACE + LIKE + SPACE;
        else
           operator = EQUALS;
        if (hasCondition)
          addToWhere(AND);
        addToWhere(PATH_NAME + operator + COLON + getBindNum());
      }
    }
      // Closes the group opened at the start of the method.
      addToWhere(CLOSE_PAREN);

    return true;
  }

  /**
   * Adds one select column per attribute, read from the root of each element row with
   * EXTRACTVALUE; fetch reads these columns in the same order.
   */
  protected void processRetrievedAttributes(List attributes)
  {
    String attrName;
    String attrNS;
    String alias;

    for (int i=0,size=attributes.size(); i<size; i++)
    {
      attrName = ((QueryAttribute)attributes.get(i)).getQueryAttribute();
      attrNS = ((QueryAttribute)attributes.get(i)).getQueryAttributeNS();

      alias = attrName + mAttributeAliasCounter++;
      String aliasName = alias + COLON + attrName;
      if(attrNS != null && !attrNS.equalsIgnoreCase("")) 
      {
        mSelectClause += COMMA + EXTRACTVALUE + OPEN_PAREN + VALUE + OPEN_PAREN + THIS_NODE + CLOSE_PAREN + COMMA + SINGLE_QUOTE + ANY_ATTRIBUTE + aliasName + SINGLE_QUOTE + COMMA + SINGLE_QUOTE + XMLNS + COLON + alias + EQUALS + QUOTE + attrNS + QUOTE + SINGLE_QUOTE + CLOSE_PAREN;
      }
      else 
      { 
        mSelectClause += COMMA + EXTRACTVALUE + OPEN_PAREN + VALUE + OPEN_PAREN + THIS_NODE + CLOSE_PAREN + COMMA + SINGLE_QUOTE + ANY_ATTRIBUTE + attrName + SINGLE_QUOTE + CLOSE_PAREN;
      }
    }
  }


  /**
   * Sets up the select and from clauses for the chosen mode; it must come before conditions and
   * retrieved attributes, which append to these clauses.
   */
  protected void setDocumentSearch(boolean resMode)
  {
    mListDocuments = resMode;
    if (mListDocuments)
    {
      // Document mode lists path entries with their document; the document table is aliased to its
      // own name.
      mFromClause = FROM+PATH_TABLE+COMMA+DOCS_TABLE+SPACE+DOCS_TABLE;
      mSelectClause = SELECT+PATH_FULLNAME+COMMA+PATH_TYPE+COMMA+PATH_DOCID+COMMA+DOCS_TABLE+DOT+DOC_CONTENTS+DOT+GETROOTELEMENT+COMMA+DOCS_TABLE+DOT+DOC_CONTENTS+DOT+GETNAMESPACE;
    }
    else
    {
      // Element mode expands all descendant elements of each document into rows named
      // mds_query_node, and selects the full name, the element's root name and its id attribute.
      mFromClause = FROM+DOCS_TABLE+COMMA+PATH_TABLE+COMMA+TABLE+OPEN_PAREN+XMLSEQUENCE+OPEN_PAREN+EXTRACT+OPEN_PAREN+DOC_CONTENTS+COMMA+SINGLE_QUOTE+    ANY_NODE+SINGLE_QUOTE+CLOSE_PAREN+CLOSE_PAREN+CLOSE_PAREN+SPACE+THIS_NODE;
      mSelectClause = SELECT+PATH_FULLNAME+COMMA+VALUE+OPEN_PAREN+THIS_NODE+CLOSE_PAREN+DOT+GETROOTELEMENT+COMMA+EXTRACTVALUE+OPEN_PAREN+VALUE+OPEN_PAREN+THIS_NODE+CLOSE_PAREN+COMMA+ID_ATTRIBUTE+CLOSE_PAREN;
    }
    // Joins each path entry to its document as an outer join. Since the from clause now names the
    // document table, addDocsTable adds no second copy.
    mJoinClause += PATH_DOCID+EQUALS+DOC_DOCID+OUTER+AND;
  }

  /**
   * adds and attribute where clause for process Attribute Condition with list of Descendent elements to search
   *
   * @param attrCondition Attribute condition
   */
  private void addAttributeOnDocument(AttributeCondition attrCondition)
  {
    // Builds the attribute test for document mode, where the attribute may sit on any element in
    // the document.
    String        attrName = attrCondition.getAttributeName();
    String        ns = attrCondition.getNamespace(); 
    String        operator = attrCondition.getComparator();
    Number        number = attrCondition.getAttributeNumberValue();
    String[]      value = attrCondition.getAttributeStringValues();
    String        alias;

    // Groups this test so it combines correctly with surrounding AND/OR text.
    addToWhere(OPEN_PAREN);

    //translate <> to !=
    if (operator != null && operator.equals(NOT_EQUALS))
      operator = new String(XPATH_NOT);


    if (number != null)
    {
      addToWhere(EXISTSNODE + OPEN_PAREN + DOC_CONTENTS + COMMA + SINGLE_QUOTE + ANY_NODE + OPEN_BRACKET + ATTRIBUTE);
      addNumber(attrName,ns,operator,number);
      addDocsTable();
    }
    else if (value != null && operator != null)
    {
      // LIKE is matched with ora:contains on the attribute in an XPath predicate.
      if (operator.equalsIgnoreCase(LIKE))
      {
        addToWhere(EXISTSNODE + OPEN_PAREN + DOC_CONTENTS + COMMA + SINGLE_QUOTE + ANY_NODE + OPEN_BRACKET + XDB_NS_ALIAS + COLON + CONTAINS + OPEN_PAREN + ATTRIBUTE);
        addStringLike(attrName,ns,value[0]);
        addDocsTable();
      }
      else if (operator.equalsIgnoreCase(EQUALS))
      {
        addToWhere(EXISTSNODE + OPEN_PAREN + DOC_CONTENTS + COMMA + SINGLE_QUOTE + ANY_NODE + OPEN_BRACKET + ATTRIBUTE);
        addStringEquals(attrName,ns,value[0]);
        addDocsTable();
      }
      else if (operator != null)
      {
        // Other comparators need the attribute's value in SQL, so a correlated EXISTS subquery
        // expands the document into element rows under its own path alias and ties that alias to
        // the outer path row by PATH_DOCID.
        alias = PATH_TABLE + mPathAliasCounter++;
        addToWhere(EXISTS +OPEN_PAREN+ SELECT+X+FROM+PATH_TABLE+SPACE+alias+COMMA+DOCS_TABLE+COMMA+TABLE+OPEN_PAREN+XMLSEQUENCE+OPEN_PAREN+EXTRACT+OPEN_PAREN+DOC_CONTENTS+COMMA+SINGLE_QUOTE+    ANY_NODE+SINGLE_QUOTE+CLOSE_PAREN+CLOSE_PAREN+CLOSE_PAREN+SPACE+THIS_NODE+SPACE+WHERE+
                    EXTRACTVALUE+OPEN_PAREN+VALUE+OPEN_PAREN+THIS_NODE+CLOSE_PAREN+COMMA+SINGLE_QUOTE+ANY_ATTRIBUTE);
        addStringWithComparator(attrName,ns,operator,value[0]);
        addToWhere(AND+alias+DOT+PATH_DOCID+EQUALS+DOC_DOCID+AND+alias+DOT+PATH_DOCID+EQUALS+PATH_TABLE+DOT+PATH_DOCID+CLOSE_PAREN);
        addDocsTable();
      }
    }
    else if (value != null && operator == null)
    {
      // No comparator means membership in a list: the root element's attribute value must be IN
      // the bound values.
      addToWhere(EXTRACTVALUE+OPEN_PAREN+DOC_CONTENTS+COMMA+SINGLE_QUOTE+ANY_ATTRIBUTE);
      addStringVals(attrName, ns, value);
      addDocsTable();
    }
    addToWhere(CLOSE_PAREN);
  }


  /**
   * adds attribute where clause for process Attribute Condition with specific element path
   *
   * @param attrCondition Attribute condition
   */
  private void addAttributeOnElement(AttributeCondition attrCondition)
  {
    String        attrName = attrCondition.getAttributeName();
    String        ns = attrCondition.getNamespace();
    String        operator = attrCondition.getComparator();
    Number        number = attrCondition.getAttributeNumberValue();
    String[]      value = attrCondition.getAttributeStringValues();

    addToWhere(OPEN_PAREN);

    //translate <> to !=
    if (operator != null && operator.equals(NOT_EQUALS))
      operator = new String(XPATH_NOT);

    if (number != null)
    {
      addToWhere(EXISTSNODE + OPEN_PAREN + VALUE + OPEN_PAREN + THIS_NODE + CLOSE_PAREN + COMMA + SINGLE_QUOTE + ANY_TOP_NODE + OPEN_BRACKET + ATTRIBUTE);
      addNumber(attrName,ns,operator,number);
    }
    else if (value != null && operator != null)
    {
      if (operator.equalsIgnoreCase(LIKE))
      {
        addToWhere(EXISTSNODE + OPEN_PAREN + VALUE + OPEN_PAREN + THIS_NODE + CLOSE_PAREN + COMMA + SINGLE_QUOTE + ANY_TOP_NODE + OPEN_BRACKET + XDB_NS_ALIAS + COLON + CONTAINS + OPEN_PAREN + ATTRIBUTE);
        addStringLike(attrName,ns,value[0]);
      }
      else if (operator.equalsIgnoreCase(EQUALS))
      {
       addToWhere(EXISTSNODE + OPEN_PAREN + VALUE + OPEN_PAREN + THIS_NODE + CLOSE_PAREN + COMMA + SINGLE_QUOTE + ANY_TOP_NODE + OPEN_BRACKET + ATTRIBUTE);
       addStringEquals(attrName,ns,value[0]);
      }
      else
      {
        // Other comparators compare the element's attribute value directly; no subquery is needed
        // because the row already is the element.
        addToWhere(EXTRACTVALUE+OPEN_PAREN+VALUE+OPEN_PAREN+THIS_NODE+CLOSE_PAREN+COMMA+SINGLE_QUOTE+ANY_ATTRIBUTE);
        addStringWithComparator(attrName,ns,operator,value[0]);
      }
    }
    else if (value != null && operator == null)
    {
      addToWhere(EXTRACTVALUE+OPEN_PAREN+VALUE+OPEN_PAREN+THIS_NODE+CLOSE_PAREN+COMMA+SINGLE_QUOTE+ANY_ATTRIBUTE);
      addStringVals(attrName, ns, value);
    }

    addToWhere(CLOSE_PAREN);
  }

  /**
   * Adds the document table and its join condition only when the table name is not yet in the from
   * clause text, so repeated calls add it once.
   */
  private void addDocsTable()
  {
    if (mFromClause.indexOf(DOCS_TABLE) == -1)
    {
      mFromClause += COMMA+SPACE+DOCS_TABLE;
      mJoinClause += DOC_DOCID+EQUALS+PATH_DOCID+AND;
    }
  }
  /**
   * The attribute name doubles as its namespace prefix. Example: size, >, 5, namespace N gives
   * size:size>5]','xmlns:size="N"')>0, completing the EXISTSNODE call the caller opened.
   */
  private void addNumber(String attrName, String ns, String operator, Number number)
  {
    String alias = attrName;

    if (ns != null && !ns.equalsIgnoreCase(""))
    {
      addToWhere(alias+COLON+attrName+operator+number+CLOSE_BRACKET +SINGLE_QUOTE+COMMA
                    +SINGLE_QUOTE+XMLNS+COLON+alias+EQUALS+QUOTE+ns+QUOTE + SINGLE_QUOTE+CLOSE_PAREN+ABOVE_0);
    }
    else
    {
      addToWhere(attrName+operator+number+CLOSE_BRACKET +SINGLE_QUOTE+CLOSE_PAREN+ABOVE_0);
    }
    addDocsTable();
  }

  /**
   * Binds the value and closes the EXTRACTVALUE the caller opened, comparing with the SQL
   * operator. Example: ver, >=, no namespace, as the third bound value gives ver')>=:3.
   * String.valueOf turns a null value into the text null.
   */
  private void addStringWithComparator(String attrName, String ns, String operator, String value)
  {
    String alias = attrName;

    // the compared value is passed as a bind variable
    mBindVariables.add(String.valueOf(value));
    if (ns != null && !ns.equals(""))
    {
      addToWhere(alias+COLON+attrName+SINGLE_QUOTE+COMMA+SINGLE_QUOTE+XMLNS+COLON+alias+EQUALS+QUOTE+ns+QUOTE+SINGLE_QUOTE+CLOSE_PAREN+
                    operator+COLON+getBindNum());
    }
    else
    {
      addToWhere(attrName+SINGLE_QUOTE+CLOSE_PAREN+operator+COLON+getBindNum());
    }
  }

    private void addStringEquals(String attrName, String ns, String value)
  {
   String alias = attrName;

   mBindVariables.add(toXPathLiteral(value));
   if (ns != null && !ns.equalsIgnoreCase(""))
   {
     addToWhere(alias+ COLON +attrName+EQUALS+SINGLE_QUOTE+CONCAT+COLON+getBindNum()+CONCAT+SINGLE_QUOTE+CLOSE_BRACKET+SINGLE_QUOTE+COMMA+SINGLE_QUOTE
                    +XMLNS   +COLON+XDB_NS_ALIAS  +EQUALS+QUOTE+XDB_NS              +QUOTE+SPACE
                    +XMLNS   +COLON+alias            +EQUALS+QUOTE+ns               +QUOTE+SINGLE_QUOTE+CLOSE_PAREN+ABOVE_0);
   }
   else
   {
     addToWhere(attrName+ EQUALS +SINGLE_QUOTE+CONCAT+COLON+getBindNum()+CONCAT+SINGLE_QUOTE+CLOSE_BRACKET+SINGLE_QUOTE+COMMA+SINGLE_QUOTE
                    +XMLNS   +COLON+XDB_NS_ALIAS  +EQUALS+QUOTE+XDB_NS              +QUOTE+SINGLE_QUOTE+CLOSE_PAREN+ABOVE_0);
   }
  
 }

  private void addStringLike(String attrName, String ns, String value)
  {
    String alias = attrName;
    mBindVariables.add(toXPathLiteral(value));
    if (ns != null && !ns.equalsIgnoreCase(""))
    {
      addToWhere(alias+COLON+attrName+COMMA+SINGLE_QUOTE+CONCAT+COLON+getBindNum()+CONCAT+SINGLE_QUOTE+CLOSE_PAREN+ABOVE_0+CLOSE_BRACKET +SINGLE_QUOTE+COMMA+SINGLE_QUOTE
                    +XMLNS+COLON+XDB_NS_ALIAS+EQUALS+QUOTE+XDB_NS+QUOTE+SPACE
                    +XMLNS+COLON+alias+EQUALS+QUOTE+ns+QUOTE+SINGLE_QUOTE+CLOSE_PAREN+ABOVE_0);
    }
    else
    {
      addToWhere(attrName+COMMA+SINGLE_QUOTE+CONCAT+COLON+getBindNum()+CONCAT+SINGLE_QUOTE+CLOSE_PAREN+ABOVE_0+CLOSE_BRACKET +SINGLE_QUOTE+COMMA+SINGLE_QUOTE
                    +XMLNS+COLON+XDB_NS_ALIAS+EQUALS+QUOTE+XDB_NS+QUOTE+SINGLE_QUOTE+CLOSE_PAREN+ABOVE_0);
    }
  }


  /**
   * Closes the caller's EXTRACTVALUE and adds one placeholder per value. Example: values {a, b}
   * with two values already bound gives IN (:3,:4).
   */
  private void addStringVals(String attrName, String ns, String[] values)
  {
    boolean        firstTime = true;
    String alias = attrName;

    if (ns != null && !ns.equalsIgnoreCase(""))
    {
      addToWhere(alias+COLON+attrName+SINGLE_QUOTE+COMMA+SINGLE_QUOTE + XMLNS+COLON+alias+EQUALS+QUOTE+ns+QUOTE + SINGLE_QUOTE+CLOSE_PAREN + IN);
    }
    else
    {
      addToWhere(attrName+SINGLE_QUOTE+CLOSE_PAREN + IN);
    }

    addToWhere(OPEN_PAREN);
    for (int i = 0; i < values.length; i++)
    {
      mBindVariables.add(values[i]);
      if (firstTime)
      {
        addToWhere(COLON+getBindNum());
        firstTime = false;
      }
      else
      {
        addToWhere(COMMA+COLON+getBindNum());
      }
    }
    addToWhere(CLOSE_PAREN);
  }

  private void addToWhere(String str)
  {
    mWhereClause += str;
  }
  /**
   * Join conditions come before the where text; attribute join and order by follow it.
   */
  private String getQuery()
  {
    String query = mSelectClause + SPACE + mFromClause + SPACE + 
                   mJoinClause   + SPACE + mWhereClause + SPACE + mAttributeJoin + SPACE + 
                   mOrderByClause; 
    return query;
  }

  /**
   * Chooses the document or element form of the attribute test from the current mode.
   */
  private void processAttributeCondition(AttributeCondition attributeCondition)
  {
    if (mListDocuments)
      addAttributeOnDocument(attributeCondition);
    else
      addAttributeOnElement(attributeCondition);
  }

  /**
   * processElementCondition constructs the where clause for the process element condition.
   *
   * @param elementCondition Element condition
   */
  private void processElementCondition(ElementCondition elementCondition)
  {
    // In document mode the element may be at any depth ('//'); the prefix is the element name plus
    // a counter, e.g. field with counter 0 and namespace N gives
    // '//field0:field','xmlns:field0="N"'.
    String        ns;
    String        elementName = elementCondition.getElementName();
    String        tablePath = null;

    ns = elementCondition.getNamespace();
    addToWhere(OPEN_PAREN);
    if (mListDocuments)
    {
      tablePath = elementName + mElementAliasCounter++;
      if (ns != null && !ns.equalsIgnoreCase(""))
      {
        addToWhere(EXISTSNODE + OPEN_PAREN + DOC_CONTENTS + COMMA + SINGLE_QUOTE + MATCH_NODE + tablePath + COLON +elementName+ SINGLE_QUOTE+COMMA+SINGLE_QUOTE
                       +XMLNS + COLON + tablePath + EQUALS + QUOTE + ns + QUOTE + SINGLE_QUOTE+CLOSE_PAREN+ABOVE_0);
      }
      else
      {
        addToWhere(EXISTSNODE + OPEN_PAREN + DOC_CONTENTS + COMMA + SINGLE_QUOTE + MATCH_NODE + elementName + SINGLE_QUOTE+CLOSE_PAREN+ABOVE_0); 
      }
    }  
    else  // just elems
    {
      // In element mode '/' tests the element row itself, with the document table name as
      // namespace prefix.
      tablePath = DOCS_TABLE;
      if (ns != null && !ns.equalsIgnoreCase(""))
      {
        addToWhere(EXISTSNODE + OPEN_PAREN + VALUE + OPEN_PAREN + THIS_NODE + CLOSE_PAREN + COMMA + SINGLE_QUOTE + MATCH_TOP_NODE + tablePath + COLON +elementName+ SINGLE_QUOTE+COMMA+SINGLE_QUOTE
                         +XMLNS + COLON + tablePath + EQUALS + QUOTE + ns + QUOTE + SINGLE_QUOTE+CLOSE_PAREN+ABOVE_0);
      }
      else
      {
        addToWhere(EXISTSNODE + OPEN_PAREN + VALUE + OPEN_PAREN + THIS_NODE + CLOSE_PAREN + COMMA + SINGLE_QUOTE + MATCH_TOP_NODE + elementName + SINGLE_QUOTE+CLOSE_PAREN+ABOVE_0); 
      }
    } 
    addToWhere(CLOSE_PAREN); 
    // Ensures the document table is joined, since the test reads its contents.
    addDocsTable();
  }

  /**
   * processNameCondition constructs the where clause for the process name condition.
   *
   * @param nameCondition Name condition
   */
  private void processNameCondition(NameCondition nameCondition)
  {

    // Unlike processPackage, a failed package lookup is thrown as a runtime exception instead of
    // returning false.
    long          documentID;
    boolean       recursive = nameCondition.getRecursive();
    String        documentName = nameCondition.getDocumentName();
    String        packagePath = "";

    packagePath = nameCondition.getPackagePath();

    try {
      documentID = ((XDBMSConnection)getStoreConnection()).getDocumentID(packagePath,PACKAGE);
    } catch (MDSIOException e)
    {
      throw new MDSRuntimeException(e);
    }

    addToWhere(OPEN_PAREN);

    int index;
    {
      // The package id is bound first so its placeholder number comes before the name's.
      mBindVariables.add(new Long(documentID));
      index = getBindNum();  
      // Both forms also restrict matches to DOCUMENT entries; the recursive one uses the same
      // CONNECT BY walk as processPackage.
      if (!recursive)
      {
        //use document name and package path to narrow documents search
        addToWhere(PATH_OWNER + EQUALS + COLON+index + AND + PATH_TYPE + EQUALS + SINGLE_QUOTE + DOCUMENT + SINGLE_QUOTE);
      }
      else
      {
        addToWhere(PATH_OWNER +IN+OPEN_PAREN+SELECT+PATH_OWNER+FROM+PATH_TABLE+START_WITH +PATH_OWNER+EQUALS+COLON+index+CONNECT_BY+PATH_DOCID+EQUALS+PATH_OWNER
                        +CLOSE_PAREN+AND+PATH_TYPE+EQUALS+SINGLE_QUOTE+DOCUMENT+SINGLE_QUOTE);
      }
    }

    String operator;

    // A lone % would match every name, so no name test or bind value is added.
    if (!documentName.equals("%"))
    {
      mBindVariables.add(documentName);

      if (documentName.indexOf('%') != -1)
        operator = SPACE + LIKE + SPACE;
      else
        operator = new String(EQUALS);
      addToWhere(AND + PATH_NAME + operator + COLON + getBindNum());
    }

    addToWhere(CLOSE_PAREN);
  }

  /**
   * processReferenceCondition constructs the where clause for the reference
   * condition: the document has a relation (MDS_RELATIONS) to the reference.
   *
   * @param refCondition Reference condition
   */
  private void processReferenceCondition(ReferenceCondition refCondition)
  {
    // Matches entries whose full name appears as a source document in the relations table for this
    // target; each extra filter binds its own value in order.
    MDSReference  reference = refCondition.getReference();
    String        attrName = refCondition.getAttributeName();
    String        ns = refCondition.getAttributeNS();

    mBindVariables.add(reference.getMOName().getAbsoluteName());
    addToWhere(OPEN_PAREN + PATH_FULLNAME + IN + OPEN_PAREN + SELECT + DBStoreHelper.REL_SRC_DOCNAME + FROM + DBStoreHelper.RELATIONS_TABLE
               + SPACE + WHERE + DBStoreHelper.REL_TGT_DOCNAME + EQUALS + COLON + getBindNum());
    // With a local reference, only relations to that element of the target qualify.
    if (reference.getLocalReference() != null)
    {
      mBindVariables.add(reference.getLocalReference().getLocalReferenceValue());
      addToWhere(AND + DBStoreHelper.REL_TGT_LOCALNAME + EQUALS + COLON + getBindNum());
    }
    if (attrName != null)
    {
      mBindVariables.add(attrName);
      addToWhere(AND + DBStoreHelper.REL_SRC_ATT_NAME + EQUALS + COLON + getBindNum());
      // The namespace filter is added only together with an attribute name.
      if (ns != null && !ns.equals(""))
      {
        mBindVariables.add(ns);
        addToWhere(AND + DBStoreHelper.REL_SRC_ATT_NSURI + EQUALS + COLON + getBindNum());
      }
    }
    // Closes the subquery; the final CLOSE_PAREN closes the outer group.
    addToWhere(CLOSE_PAREN);
    // An element name further requires such an element, using the same test as a plain element
    // condition and joined with AND.
    if (refCondition.getElementName() != null)
    {
      addToWhere(AND);
      processElementCondition(new ElementCondition(refCondition.getElementName(), refCondition.getElementNS()));
    }
    addToWhere(CLOSE_PAREN);
  }

  /**
   * processTextCondition constructs the where clause for the process text condition.
   *
   * @param textCondition Text condition
   */
  private void processTextCondition(TextCondition textCondition)
  {
    // The text is bound before either branch, so getBindNum below returns its number.
    String            value = textCondition.getTextValue();
    mBindVariables.add(value);
    // Document mode uses a correlated EXISTS over element rows under its own path alias, matching
    // any element whose direct text equals the value; element mode tests the row's own text.
    if (mListDocuments)
    {
       String alias = PATH_TABLE + mPathAliasCounter++;
       addToWhere(EXISTS+OPEN_PAREN+ SELECT+X+FROM+PATH_TABLE+SPACE+alias+COMMA+DOCS_TABLE+COMMA+TABLE+OPEN_PAREN+XMLSEQUENCE+OPEN_PAREN+EXTRACT+OPEN_PAREN+DOC_CONTENTS+COMMA+SINGLE_QUOTE+    ANY_NODE+SINGLE_QUOTE+CLOSE_PAREN+CLOSE_PAREN+CLOSE_PAREN+THIS_NODE+SPACE+WHERE+EXTRACTVALUE+OPEN_PAREN+VALUE+OPEN_PAREN+THIS_NODE+CLOSE_PAREN+COMMA+SINGLE_QUOTE+ANY_TOP_NODE+TEXT+SINGLE_QUOTE+CLOSE_PAREN
                 +EQUALS+COLON+getBindNum()+AND+alias+DOT+PATH_DOCID+EQUALS+DOC_DOCID+AND+alias+DOT+PATH_DOCID+EQUALS+PATH_TABLE+DOT+PATH_DOCID+CLOSE_PAREN);
    }
    else
    {
      addToWhere(EXTRACTVALUE+OPEN_PAREN+VALUE+OPEN_PAREN+THIS_NODE+CLOSE_PAREN+COMMA+SINGLE_QUOTE+ANY_TOP_NODE+TEXT+SINGLE_QUOTE+CLOSE_PAREN+EQUALS+COLON+getBindNum());
    }
  }

  /**
   * processTopLevelElementCondition constructs the where clause for the process top level element condition.
   *
   * @param elementCondition Element condition
   */
  private void processTopLevelElementCondition(TopLevelElementCondition elementCondition)
  {
    // In document mode '/' on DOC_CONTENTS tests only the document's root element.
    String        ns;
    String        elementName = elementCondition.getElementName();
    String        tablePath = null;

    ns = elementCondition.getNamespace();
    addToWhere(OPEN_PAREN);
    if (mListDocuments)
    {
      tablePath = elementName + mElementAliasCounter++;
      if (ns != null && !ns.equalsIgnoreCase(""))
      {
        addToWhere(EXISTSNODE + OPEN_PAREN + DOC_CONTENTS + COMMA + SINGLE_QUOTE + MATCH_TOP_NODE + tablePath + COLON +elementName+ SINGLE_QUOTE+COMMA+SINGLE_QUOTE
                       +XMLNS + COLON + tablePath + EQUALS + QUOTE + ns + QUOTE + SINGLE_QUOTE+CLOSE_PAREN+ABOVE_0);
      }
      else
      {
        addToWhere(EXISTSNODE + OPEN_PAREN + DOC_CONTENTS + COMMA + SINGLE_QUOTE + MATCH_TOP_NODE + elementName + SINGLE_QUOTE+CLOSE_PAREN+ABOVE_0); 
      }
    } 
    else 
    {
      // Element mode also requires the row's serialized element to equal the serialized document
      // root, so only the root element's row qualifies.
      tablePath = elementName;
      if (ns != null && !ns.equalsIgnoreCase(""))
      {
        addToWhere(EXISTSNODE + OPEN_PAREN + DOC_CONTENTS + COMMA + SINGLE_QUOTE + MATCH_TOP_NODE + tablePath + COLON +elementName+ SINGLE_QUOTE+COMMA+SINGLE_QUOTE
                       +XMLNS + COLON + tablePath + EQUALS + QUOTE + ns + QUOTE + SINGLE_QUOTE+CLOSE_PAREN+ABOVE_0+AND+EXTRACT+OPEN_PAREN+VALUE+OPEN_PAREN+THIS_NODE+CLOSE_PAREN+COMMA+SINGLE_QUOTE+ANY_TOP_NODE+SINGLE_QUOTE+CLOSE_PAREN+DOT+
		        GETSTRINGVAL+EQUALS+
		        EXTRACT+OPEN_PAREN+DOC_CONTENTS+COMMA+SINGLE_QUOTE+ANY_TOP_NODE+SINGLE_QUOTE+CLOSE_PAREN+DOT+
		        GETSTRINGVAL);
      }
      else
      {
        addToWhere(EXISTSNODE + OPEN_PAREN + DOC_CONTENTS + COMMA + SINGLE_QUOTE + MATCH_TOP_NODE + elementName + SINGLE_QUOTE+CLOSE_PAREN+ABOVE_0+AND+EXTRACT+OPEN_PAREN+VALUE+OPEN_PAREN+THIS_NODE+CLOSE_PAREN+COMMA+SINGLE_QUOTE+ANY_TOP_NODE+SINGLE_QUOTE+CLOSE_PAREN+DOT+
		        GETSTRINGVAL+EQUALS+
		        EXTRACT+OPEN_PAREN+DOC_CONTENTS+COMMA+SINGLE_QUOTE+MATCH_TOP_NODE+SINGLE_QUOTE+CLOSE_PAREN+DOT+
		        GETSTRINGVAL); 
      }
    }
    addToWhere(CLOSE_PAREN);
    // Ensures the document table is joined, since the test reads DOC_CONTENTS.
    addDocsTable();
  }


  /**
   * Called right after adding a value, the list size is that value's placeholder number, e.g.
   * after three adds it returns 3 for :3.
   */
  private int getBindNum()
  {
    return mBindVariables.size();
  }

  /**
   * Picks quoting that the text cannot break: no double quote gives "text"; a double but no single
   * quote gives 'text'; both are split on double quotes and rejoined with concat. Example: a"b'c
   * gives concat("a",'"',"b'c").
   */
  private static String toXPathLiteral(String value)
  {
    String text = String.valueOf(value);
    if (text.indexOf('"') == -1)
      return QUOTE + text + QUOTE;
    if (text.indexOf('\'') == -1)
      return SINGLE_QUOTE + text + SINGLE_QUOTE;
    // The -1 limit keeps trailing empty pieces, so a" becomes concat("a",'"',"") and the final
    // quote is kept.
    String[] parts = text.split(QUOTE, -1);
    StringBuffer literal = new StringBuffer("concat(");
    for (int i = 0; i < parts.length; i++)
    {
      if (i > 0)
        literal.append(COMMA + SINGLE_QUOTE + QUOTE + SINGLE_QUOTE + COMMA);
      literal.append(QUOTE + parts[i] + QUOTE);
    }
    return literal.append(CLOSE_PAREN).toString();
  }

}

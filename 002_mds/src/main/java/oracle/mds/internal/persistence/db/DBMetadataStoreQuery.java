/*
 * Turns a tree of query conditions into one Oracle SQL statement over the MDS_PATHS,
 * MDS_COMPONENTS, MDS_ATTRIBUTES and MDS_REFERENCES tables, runs it with positional bind values,
 * and turns the rows into SearchResultImpl objects. Callers first pick documents or components as
 * the row source with setDocumentSearch. Then processCondition, processRetrievedAttributes and
 * processOrderByAttributes add text to separate select, from, join, where, attribute-join and
 * order-by strings, and put each value they need into mBindVariables as they write its
 * placeholder. getQuery joins those strings in a fixed order, execute binds the list and keeps the
 * ResultSet open, and fetch pages through it. Table aliases come from getAlias and two counters,
 * so a repeated name reuses one alias while each reference or text search gets a new one.
 */
package oracle.mds.internal.persistence.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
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
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.MetadataStoreConnection;
import oracle.mds.query.AttributeCondition;
import oracle.mds.query.Condition;
import oracle.mds.query.ElementCondition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.ReferenceCondition;
import oracle.mds.query.TextCondition;
import oracle.mds.query.TopLevelElementCondition;

/**
 * Holds the state of one query: the clause strings, bind list, alias map and open result set build
 * up across calls and are never cleared, except that setDocumentSearch overwrites the select and
 * from lists, so each search needs a new instance from create.
 */
public final class DBMetadataStoreQuery extends MetadataStoreQuery {
  // table names
  private static final String PATH_TABLE = "MDS_PATHS";

  /**
   * PATH_OWNER holds the doc id of the enclosing package, which the hierarchical package queries
   * follow with CONNECT BY, and PATH_TYPE separates DOCUMENT rows from PACKAGE rows.
   */
  private static final String PATH_NAME = "PATH_NAME";

  private static final String PATH_DOCID = "PATH_DOCID";

  private static final String PATH_OWNER = "PATH_OWNER_DOCID";

  private static final String PATH_TYPE = "PATH_TYPE";

  /**
   * MDS_COMPONENTS rows are the elements of a document, identified by COMP_DOCID plus COMP_SEQ;
   * the top-level element condition relies on the root element having COMP_SEQ 0.
   */
  private static final String COMP_TABLE = "MDS_COMPONENTS";

  private static final String COMP_DOCID = "COMP_DOCID";

  private static final String COMP_SEQ = "COMP_SEQ";

  private static final String COMP_NSID = "COMP_NSID";

  private static final String COMP_LOCALNAME = "COMP_LOCALNAME";

  private static final String COMP_VALUE = "COMP_VALUE";

  private static final String COMP_ID = "COMP_ID";

  /**
   * Attribute rows point to their element through ATT_COMP_DOCID and ATT_COMP_SEQ; component
   * searches join both columns, document searches join only the doc id against PATH_DOCID.
   */
  private static final String ATTR_TABLE = "MDS_ATTRIBUTES";

  private static final String ATTR_DOCID = "ATT_COMP_DOCID";

  private static final String ATTR_COMP_SEQ = "ATT_COMP_SEQ";

  private static final String ATTR_NSID = "ATT_NSID";

  private static final String ATTR_LOCALNAME = "ATT_LOCALNAME";

  private static final String ATTR_VALUE = "ATT_VALUE";

  /**
   * Reference rows tie a source element and attribute to a target document name; REF_SRC_DOCID has
   * no constant and is written out in processReferenceCondition.
   */
  private static final String REF_TABLE = "MDS_REFERENCES";

  private static final String REF_COMP_SEQ = "REF_SRC_COMP_SEQ";

  private static final String REF_ATT_NSID = "REF_SRC_ATT_NSID";

  private static final String REF_ATT_LOCALNAME = "REF_SRC_ATT_LOCALNAME";

  private static final String REF_TARGET = "REF_TGT_DOCNAME";

  /**
   * Filters for the outer-joined attribute columns added by addAttributes and addOrderBy; each
   * piece starts with ' AND ', so getQuery can place it straight after the where clause.
   */
  private String mAttributeJoin = new String("");

  // generated table aliases, keyed by the name and namespace id they stand for;
  // an element and an attribute of one name share an alias, which Oracle
  // allows as MDS_COMPONENTS and MDS_ATTRIBUTES have no column name in common
  private Map mAliases = new HashMap();

  /**
   * Retrieved attribute descriptors, loaded again from the base class on each fetch; entry i is
   * read from the i-th attribute column after the fixed ones.
   */
  private List mAttributes;

  /**
   * Bind values in placeholder order. Each fragment adds its value first and then writes ':' plus
   * getBindNum, so the Nth value belongs to placeholder :N, and execute binds the list by position
   * in that order.
   */
  private java.util.List mBindVariables = new Vector();

  /**
   * JDBC connection taken from the DB store connection at construction and cleared by close;
   * execute prepares the statement on it.
   */
  private Connection mConnection;

  /**
   * From list, replaced by setDocumentSearch; each join helper looks for the text 'TABLE alias'
   * before appending ', TABLE alias', so an alias is listed once however many conditions use it.
   */
  private String mFromClause;

  /**
   * Starts as ' where ' and gains one 'x=y AND ' predicate per joined alias, so the where
   * conditions that getQuery appends next complete the last conjunction.
   */
  private String mJoinClause = new String(" where ");

  // true when the search returns documents rather than components
  private boolean mListDocuments = true;

  /**
   * Empty until addOrderBy writes 'ORDER BY ' for the first sort attribute; later attributes
   * follow ' , '.
   */
  private String mOrderByClause = new String("");

  /**
   * Numbers the MDS_REFERENCES aliases; every reference condition takes the next value, so two
   * reference conditions join separate reference rows, MDS_REFERENCES0 and MDS_REFERENCES1.
   */
  private int mRefAliasCounter;

  /**
   * Result of the last execute, left open and read forward by successive fetch calls.
   */
  private ResultSet mResultSet;

  /**
   * Select list, reset by setDocumentSearch to the fixed columns fetch reads by position;
   * addAttributes and addOrderBy append one ATT_VALUE column per alias not yet selected.
   */
  private String mSelectClause;

  /**
   * Numbers the extra MDS_COMPONENTS aliases that text conditions get in a document search:
   * MDS_COMPONENTS_0, MDS_COMPONENTS_1 and so on.
   */
  private int mTextAliasCounter;

  /**
   * Condition text written by processCondition and its handlers; removeFromWhere trims it back
   * when one side of a logical condition adds nothing.
   */
  private String mWhereClause = new String("");


  /**
   * Reached only through create. The store connection must be a DBMetadataStoreConnection, or the
   * cast throws ClassCastException.
   */
  private DBMetadataStoreQuery(MetadataStore store, 
                               MetadataStoreConnection storeConnection) {
    super(store, storeConnection);
    mConnection = ((DBMetadataStoreConnection) storeConnection).getConnection();
  }

  // ---------------------------------------------- public methods ----------------------------------------------

  public static DBMetadataStoreQuery create(MetadataStore store,
                                            MetadataStoreConnection storeConnection) {
    // Static factory for the private constructor; each call gives an independent query with empty
    // clauses.
    return new DBMetadataStoreQuery(store, storeConnection);
  }

  /**
   * Closes the store connection and clears mConnection, after which execute would throw a
   * NullPointerException; call it once the last fetch is done.
   */
  public void close() {
    ((DBMetadataStoreConnection) super.getStoreConnection()).close();
    mConnection = null;
  }

  /**
       * Reads up to maxResults further search results from the executed query.
       */
  public java.util.List fetch(int maxResults) {
    // Taken from the base class on every call; in a component search its size decides how many
    // attribute columns each row supplies.
    mAttributes = super.getAttributes();
    java.util.List searchResults = new java.util.Vector();

    try {
      // Stops once maxResults results are collected or the rows run out. Rows that give no result,
      // or throw an invalid-reference exception, are consumed without counting, so more than
      // maxResults rows may be read; a maxResults of zero or less reads none.
      while (searchResults.size() < maxResults && mResultSet.next()) {
        java.util.List attValues = new LinkedList();
        int itemIndex = 1;
        
        // Columns are read by position to match setDocumentSearch: column 1 is the document name,
        // then either COMP_ID, COMP_LOCALNAME and COMP_SEQ, or PATH_TYPE and PATH_DOCID.
        String documentName = mResultSet.getString(itemIndex++);
        String componentIDString = null;
        String componentLocalName = null;

        String componentType = null;
        LocalReference localRef = null;

        SearchResultImpl snippet = null;
        java.util.List topLevelElementIDs = null;

        if (!mListDocuments) {
          componentIDString = mResultSet.getString(itemIndex++);
          componentLocalName = mResultSet.getString(itemIndex++);
          // Skips COMP_SEQ, which is selected but not used here, so attribute values start at
          // column 5.
          itemIndex++;
        }
        else {
          // path type: package or document
          componentType = mResultSet.getString(itemIndex++);
          // PATH_DOCID, used to look up the document's top-level element IDs with one more
          // connection call per document row.
          int pathID = mResultSet.getInt(itemIndex++);
          // get the topLevelElementIDs from pathID
          topLevelElementIDs = ((DBMetadataStoreConnection) super.getStoreConnection()).
            getTopLevelElementID(pathID);
        }

        // add attribute to SearchResult objects
        if (!mListDocuments && mAttributes != null) {
          // Reads one column per entry in list order, which assumes each entry added its own
          // column, in that order, before any order-by column was appended to the select.
          int attSize = mAttributes.size();

          for (int attNum = 0; attNum < attSize; attNum++) {
            DBQueryAttribute dbAtt = (DBQueryAttribute) mAttributes.get(attNum);
            QueryAttributeValue attValue = 
              new QueryAttributeValue(dbAtt.getQueryAttribute(), 
                                      dbAtt.getQueryAttributeNS(), 
                                      mResultSet.getString(itemIndex++));
            attValues.add(attValue);
          }
        }
        try {
          // Document search: DOCUMENT rows become references or plain document names; any other
          // path type is reported by its name string as a package.
          if (mListDocuments && componentType != null) {
            // return documents objects
            if (componentType.equalsIgnoreCase("DOCUMENT")) {
              DocumentName documentNameObj = null;
              documentNameObj = DocumentName.create(documentName);

              // make sure its a valid metadata object name
              if (documentNameObj.isMetadataObjectName()) {
                MDSReference md = 
                  MDSReference.create(documentName);
                snippet = new SearchResultImpl(md, topLevelElementIDs);
              }
              else {
                // The name is not a metadata object name, so the result holds the DocumentName
                // alone, without a reference or top-level IDs.
                snippet = new SearchResultImpl(documentNameObj);
              }
            }
            // this must be a package name
            else {
              // Package rows reach here when no condition restricts PATH_TYPE, for example under
              // processPackage, whose owner clause matches packages as well as documents.
              snippet = new SearchResultImpl(documentName);
            }
          }
          // return document + attributes objects
          else {
            // local reference will be null if its a document object name
            if (componentIDString != null) {
              localRef = 
                  LocalReference.createLocalReference(componentIDString);
            }

            DocumentName dn = DocumentName.create(documentName);

            // A non-null COMP_ID becomes a local reference that is combined with the document name
            // into one MDSReference, while a null one yields a reference to the document alone. If
            // the name is not a metadata object name, snippet stays null and the row is dropped.
            if (dn.isMetadataObjectName()) {
              MDSReference md = null;

              if (localRef != null) {
                md = MDSReference.create((MOName) dn, localRef);
              }
              else {
                md = MDSReference.create(documentName);
              }

              // Attribute values are attached only when retrieved attributes exist and were read;
              // the component's local name is kept either way.
              if (mAttributes != null && attValues.size() > 0) {
                snippet = 
                    new SearchResultImpl(md, componentLocalName, attValues);
              }
              else {
                snippet = new SearchResultImpl(md, componentLocalName);
              }
            }
          }
        } catch (InvalidReferenceTypeException irte) {
          continue;
        } catch (InvalidReferenceException ire) {
          continue;
        }

        // add SearchResult object to searchResults
        if (snippet != null) {
          searchResults.add(snippet);
        }
      }
    } catch (SQLException sql) {
      // The SQL text goes into the message arguments, so a failure in next or getString reports
      // the statement that produced the rows.
      final String[] args = { getQuery() };
      throw new MDSRuntimeException(sql, "QAPI_SQL_ERROR", args);
    }

    return searchResults;
  }

  // ---------------------------------------------- protected methods ----------------------------------------------

  protected void execute() {
    // Must follow all condition, attribute and order-by processing, because it reads the finished
    // clause strings and bind list, and must come before fetch, which reads the result set stored
    // here.
    String queryString = getQuery();
    PreparedStatement pstmt = null;

    try {
      pstmt = mConnection.prepareStatement(queryString);

      int bindVariableSize = mBindVariables.size();

      // JDBC parameters are 1-based, so entry i binds to parameter i+1, matching the :N written
      // when it was added. Numbers other than Long and Integer, which processAttributeCondition
      // can add, go through setObject.
      for (int bindVarInd = 0; bindVarInd < bindVariableSize; bindVarInd++) {
        Object bindVar = mBindVariables.get(bindVarInd);

        if (bindVar instanceof String) {
          pstmt.setString(bindVarInd + 1, (String) bindVar);
        } else if (bindVar instanceof Long) {
          pstmt.setLong(bindVarInd + 1, ((Long) bindVar).longValue());
        } else if (bindVar instanceof Integer) {
          pstmt.setInt(bindVarInd + 1, 
                       ((Integer) bindVar).intValue());
        } else if (bindVar instanceof Number) {
          pstmt.setObject(bindVarInd + 1, bindVar);
        }
      }

      mResultSet = pstmt.executeQuery();
    } catch (SQLException sql) {
      // The failure is rethrown unchecked with the full query text as the message argument.
      final String[] args = { queryString };
      throw new MDSRuntimeException(sql, "QAPI_SQL_ERROR", args);
    }
  }

  /**
   * Appends the SQL for one condition and returns whether any text was added. Every handler leaves
   * mWhereClause untouched when it returns false, which the cleanup of logical conditions depends
   * on; conditions the base class says do not apply, and unlisted types, add nothing.
   */
  protected boolean processCondition(Condition condition) {
    boolean conditionAdded = false;

    if (condition != null && super.conditionApplies(condition)) {
      if (condition.getLogical() != null) {
        // Operator padded with spaces, e.g. ' OR ', kept whole so removeFromWhere can take it off
        // again.
        String logical = 
          new StringBuffer().append(" ").append(condition.getLogical()).append(" ")
            .toString();
        boolean firstConditionUsed = false;
        // Opened before either side is processed, since the first side's text must follow it.
        addToWhere("(");

        if (processCondition(condition.getFirstCondition())) {
          conditionAdded = true;
          firstConditionUsed = true;
          addToWhere(logical);
        }

        // Cleanup when the second side adds nothing. Example: the first side writes '(X)' and the
        // operator is OR, giving '((X) OR '; the trailing ' OR ' is removed and ')' closes,
        // leaving '((X))'. If neither side wrote text, only the '(' is removed and false is
        // returned.
        if (!processCondition(condition.getSecondCondition())) {
          if (firstConditionUsed) {
            removeFromWhere(logical);
            addToWhere(")");
          } else {
            removeFromWhere("(");
          }
        } else {
          conditionAdded = true;
          addToWhere(")");
        }
      } else if (condition instanceof AttributeCondition) {
        conditionAdded = 
            processAttributeCondition((AttributeCondition) condition);
      } else if (condition instanceof TopLevelElementCondition) {
        conditionAdded = 
            processTopLevelElementCondition((TopLevelElementCondition) condition);
      } else if (condition instanceof ElementCondition) {
        conditionAdded = 
            processElementCondition((ElementCondition) condition);
      } else if (condition instanceof NameCondition) {
        conditionAdded = 
            processNameCondition((NameCondition) condition);
      } else if (condition instanceof ReferenceCondition) {
        conditionAdded = 
            processReferenceCondition((ReferenceCondition) condition);
      } else if (condition instanceof TextCondition) {
        conditionAdded = 
            processTextCondition((TextCondition) condition);
      }

    }

    return conditionAdded;
  }

  /**
   * Looks up a namespace ID only for sort attributes that have a namespace but a negative ID, so
   * an ID set earlier is kept; a negative lookup result is stored and addOrderBy treats it like no
   * namespace.
   */
  protected void processOrderByAttributes(java.util.List orderBy) {
    int orderBySize = orderBy.size();

    for (int orderByNum = 0; orderByNum < orderBySize; orderByNum++) {
      DBOrderByAttribute att = 
        (DBOrderByAttribute) orderBy.get(orderByNum);
      String namespace = att.getOrderByAttributeNS();

      if (namespace != null && att.getOrderByAttributeNSID() < 0) {
        att.setOrderByAttributeNSID(((DBMetadataStoreConnection) super.getStoreConnection()).getNamespaceID(namespace));
      }
    }

    addOrderBy(orderBy);
  }

  /**
   * Adds a condition for paths directly under a package, or anywhere below it when recursive,
   * optionally narrowed by document name. It returns false and writes nothing when the store list
   * excludes this store, the package path is null, or the package is not found.
   */
  protected boolean processPackage(NameCondition nc) {
    String joinType = "(";
    boolean added = false;

    // A null store list means every store; otherwise this store must be in it.
    if (nc.getStoreList() == null || 
        nc.getStoreList().contains(getStore())) {
      boolean recursive = nc.getRecursive();
      String docName = nc.getDocumentName();
      String packageName = nc.getPackagePath();

      if (packageName != null) {
        long packageRefNum = 
          ((DBMetadataStoreConnection) super.getStoreConnection()).
          getDocumentID(packageName, "PACKAGE");

        // -1 is the not-found result of getDocumentID.
        if (packageRefNum == -1) {
          return false;
        }
        else {
          // add package condition to where clause
          mBindVariables.add(new Long(packageRefNum));

          // Bind number of the package ID, reused inside the clause text below.
          int packageBindNum = getBindNum();

          // START WITH takes paths owned by the package and CONNECT BY PRIOR PATH_DOCID=PATH_OWNER
          // walks down owner links, so the subquery yields the package and each owner found
          // beneath it. There is no PATH_TYPE filter here, so packages match as well as documents.
          if (recursive) {
            addToWhere(new String(new StringBuffer().append(joinType).append(PATH_OWNER)
                  .append(
                                                                                                      " IN (SELECT ").append(PATH_OWNER)
                    .append(" FROM ").append(PATH_TABLE).append(" START WITH ").append(PATH_OWNER)
                    .append(
                                                                                                      "=:").append(packageBindNum)
                    .append(" ").append("CONNECT BY PRIOR ").append(PATH_DOCID)
                    .append(
                                                                                                      "=").append(PATH_OWNER)
                    .append(")")
              .toString()));
            joinType = " AND ";
            added = true;
          }
          else {
            // Direct children only, e.g. '((PATH_OWNER=:1)'.
            addToWhere(new String(new StringBuffer().append(joinType).append("(").append(PATH_OWNER)
                  .append(
                                                                                                      "=:").append(packageBindNum)
                  .append(")")
              .toString()));
            joinType = " AND ";
            added = true;
          }

          // Here a lone '%' is still bound and compared with LIKE, which matches every non-null
          // name.
          if (docName != null) {
            mBindVariables.add(docName);
            String operation;

            // Any '%' switches to LIKE: 'page%' uses LIKE, 'page.xml' uses =, and a name with only
            // '_' is compared literally.
            if (docName.indexOf('%') != -1) {
              operation = " LIKE ";
            } else {
              operation = " = ";
            }

            addToWhere(new String(new StringBuffer().append(joinType).append("(").append(PATH_NAME)
                  .append(
                                                                                                      operation)
                .append(":").append(getBindNum()).append(")")
              .toString()));

            joinType = " AND ";
            added = true;
          }

          // added is always true once the package was found; the ')' closes the '(' that opened
          // the first clause, and setFromAndJoin adds MDS_PATHS only in a component search.
          if (added) {
            addToWhere(")");
            setFromAndJoin(PATH_TABLE, PATH_TABLE);
          }
        }
      }
    }

    return added;
  }

  /**
   * Resolves missing namespace IDs as processOrderByAttributes does, then adds the attribute
   * columns; it must run before processOrderByAttributes so fetch finds attribute values right
   * after the fixed columns.
   */
  protected void processRetrievedAttributes(java.util.List attributes) {
    int attSize = attributes.size();

    for (int attNum = 0; attNum < attSize; attNum++) {
      DBQueryAttribute att = (DBQueryAttribute) attributes.get(attNum);
      String namespace = att.getQueryAttributeNS();

      if (namespace != null && att.getQueryAttributeNSID() < 0) {
        att.setQueryAttributeNSID(((DBMetadataStoreConnection) super.getStoreConnection()).getNamespaceID(namespace));
      }
    }

    addAttributes(attributes);
  }

  /**
   * Chooses documents or components as the row source and resets the select and from lists; it
   * must run before any condition or attribute is processed, since those read mListDocuments and
   * extend these two strings.
   */
  protected void setDocumentSearch(boolean newValue) {
    mListDocuments = newValue;

    if (mListDocuments) {
      mFromClause = "from MDS_PATHS MDS_PATHS";
      // Three fixed columns for fetch: the document name computed in the database from the doc id,
      // the path type and the doc id.
      mSelectClause = 
          "select DISTINCT MDS_INTERNAL.GETDOCUMENTNAME(PATH_DOCID), PATH_TYPE, PATH_DOCID";
    } else {
      mFromClause = "from MDS_COMPONENTS MDS_COMPONENTS";
      // Four fixed columns: document name, component ID, local name and COMP_SEQ, which fetch
      // skips.
      mSelectClause = 
          "select DISTINCT MDS_INTERNAL.GETDOCUMENTNAME(COMP_DOCID), COMP_ID, COMP_LOCALNAME, COMP_SEQ";
    }
  }

  // ---------------------------------------------- private methods ----------------------------------------------

  /**
    * Add attributes to query
    * @param attributes
    */
  private void addAttributes(java.util.List attributes) {
    // For each attribute, makes sure there is one ATT_VALUE column and one outer-joined
    // MDS_ATTRIBUTES alias, then adds name and namespace filters to mAttributeJoin. The (+) on
    // those filters keeps them inside Oracle's outer join, so a component without the attribute
    // still gives a row with a null value.
    int attSize = attributes.size();

    for (int attNum = 0; attNum < attSize; attNum++) {
      String attLocalName = 
        ((DBQueryAttribute) attributes.get(attNum)).getQueryAttribute();
      int namespaceID = 
        ((DBQueryAttribute) attributes.get(attNum)).getQueryAttributeNSID();
      String attNameSpace = null;

      // build the table alias from the name and namespace id
      if (namespaceID > 0) {
        // Alias key example: 'version' with namespace ID 3 becomes 'version_3', which getAlias
        // maps to an alias such as 'A0_'; without a positive ID the bare name is the key.
        attNameSpace = 
            new StringBuffer().append(attLocalName).append("_").append(namespaceID).toString();
      }
      else {
        attNameSpace = attLocalName;
      }
      attNameSpace = getAlias(attNameSpace);

      String selectString = 
        new StringBuffer().append(attNameSpace).append(".").append(ATTR_VALUE).toString();
      String aliasString = 
        new StringBuffer().append(ATTR_TABLE).append(" ").append(attNameSpace).toString();

      // Text check so a column already selected for this alias, by an earlier attribute or sort,
      // is not selected twice.
      if (mSelectClause.indexOf(selectString) == -1) {
        mSelectClause = 
            new StringBuffer().append(mSelectClause).append(",").append(selectString).toString();
      }

      // An alias already in the from list, for example from an attribute condition, is not joined
      // again.
      if (mFromClause.indexOf(aliasString) == -1) {
        setAttFromAndJoin(attNameSpace);
      }

      // Filters and bind values are appended for every entry, even when the alias was seen before.
      mBindVariables.add(attLocalName);
      mAttributeJoin = 
          new StringBuffer().append(mAttributeJoin).append(" AND ").append(attNameSpace)
          .append(".").append(ATTR_LOCALNAME).append("(+)= :").append(getBindNum())
          .toString();

      if (namespaceID > 0) {
        mBindVariables.add(new Integer(namespaceID));
        mAttributeJoin = 
            new StringBuffer().append(mAttributeJoin).append(" AND ").append(attNameSpace)
            .append(".").append(ATTR_NSID).append("(+)= :").append(getBindNum()).toString();
      } else {
        // No namespace, or an ID of 0 or less, binds 0, so the attribute row must have ATT_NSID 0.
        mBindVariables.add(new Integer(0));
        mAttributeJoin = 
            new StringBuffer().append(mAttributeJoin).append(" AND ").append(attNameSpace)
            .append(".").append(ATTR_NSID).append("(+)= :").append(getBindNum()).toString();
      }
    }
  }

  /**
    * Add order by attribute to query
    */
  private void addOrderBy(java.util.List orderBy) {
    // Adds each sort attribute as an outer-joined column, as addAttributes does, and appends it to
    // ORDER BY with asc or desc. Example: 'a' ascending then 'b' descending, no namespaces and no
    // earlier aliases, give 'ORDER BY A0_.ATT_VALUE asc , A1_.ATT_VALUE desc'.
    int byListSize = orderBy.size();

    for (int byNum = 0; byNum < byListSize; byNum++) {
      String attLocalName = 
        ((DBOrderByAttribute) orderBy.get(byNum)).getOrderByAttribute();
      int namespaceID = 
        ((DBOrderByAttribute) orderBy.get(byNum)).getOrderByAttributeNSID();
      boolean isAsc = ((DBOrderByAttribute) orderBy.get(byNum)).isAscending();

      if (mOrderByClause.indexOf("ORDER BY") == -1) {
        mOrderByClause = "ORDER BY ";
      } else {
        mOrderByClause = 
            new StringBuffer().append(mOrderByClause).append(" , ").toString();
      }

      String attAlias = attLocalName;

      if (namespaceID > 0) {
        attAlias = 
            new StringBuffer().append(attAlias).append("_").append(namespaceID).toString();
      }
      attAlias = getAlias(attAlias);

      String selectClause = 
        new StringBuffer().append(attAlias).append(".").append(ATTR_VALUE).toString();

      // With SELECT DISTINCT, Oracle accepts only ORDER BY expressions that appear in the select
      // list, so the sort column is selected too unless already there.
      if (mSelectClause.indexOf(selectClause) == -1) {
        mSelectClause = 
            new StringBuffer().append(mSelectClause).append(", ").append(selectClause).toString();
      }

      String aliasClause = 
        new StringBuffer().append(ATTR_TABLE).append(" ").append(attAlias).toString();

      if (mFromClause.indexOf(aliasClause) == -1) {
        setAttFromAndJoin(attAlias);
      }

      // Same name and namespace filters as in addAttributes; an ID of 0 or less binds 0.
      mBindVariables.add(attLocalName);
      mAttributeJoin = 
          new StringBuffer().append(mAttributeJoin).append(" AND ").append(attAlias)
          .append(".").append(ATTR_LOCALNAME).append("(+)= :").append(getBindNum())
          .toString();

      if (namespaceID > 0) {
        mBindVariables.add(new Integer(namespaceID));
        mAttributeJoin = 
            new StringBuffer().append(mAttributeJoin).append(" AND ").append(attAlias)
            .append(".").append(ATTR_NSID).append("(+)= :").append(getBindNum()).toString();
      } else {
        mBindVariables.add(new Integer(0));
        mAttributeJoin = 
            new StringBuffer().append(mAttributeJoin).append(" AND ").append(attAlias)
            .append(".").append(ATTR_NSID).append("(+)= :").append(getBindNum()).toString();
      }

      mOrderByClause = 
          new StringBuffer().append(mOrderByClause).append(attAlias).append(".").append(ATTR_VALUE)
          .toString();

      if (isAsc) {
        mOrderByClause = 
            new StringBuffer().append(mOrderByClause).append(" ").append("asc").toString();
      } else {
        mOrderByClause = 
            new StringBuffer().append(mOrderByClause).append(" ").append("desc")
              .toString();
      }
    }
  }

  /**
   * Concatenates the parts in SQL order with single spaces; it changes no state, so execute and
   * the error paths can both call it.
   */
  private String getQuery() {
    String query = 
      new StringBuffer().append(mSelectClause).append(" ").append(mFromClause).append(" ").append(mJoinClause)
              .append(" ").append(mWhereClause).append(" ").append(mAttributeJoin)
              .append(" ")
        .append(mOrderByClause)
        .toString();

    return query;
  }

  /**
   * Adds a filter on an attribute by local name, optional namespace and value, then joins its
   * MDS_ATTRIBUTES alias to the path or component rows. A null name adds nothing and returns
   * false; a namespace that is not found throws QAPI_INVALID_NS.
   */
  private boolean processAttributeCondition(AttributeCondition ac) {
    boolean addedToWhere = false;
    String attLocalName = ac.getAttributeName();
    String attNamesSpace = ac.getNamespace();
    String comparator = ac.getComparator();
    Number numeric = ac.getAttributeNumberValue();
    String[] strings = ac.getAttributeStringValues();
    String attAlias = null;
    int namespaceID = -1;
    String joinOperator = "(";

    if (attLocalName == null) {
      return addedToWhere;
    }

    // get namespaceID
    if (attNamesSpace != null && attNamesSpace.length() > 0) {
      namespaceID = 
          ((DBMetadataStoreConnection) super.getStoreConnection()).getNamespaceID(attNamesSpace);

      // A null namespace adds no ATT_NSID filter, an empty one adds ATT_NSID = 0, and only a
      // non-empty name is looked up, where a negative ID means not found.
      if (namespaceID < 0) {
        final String[] args = { attNamesSpace };
        throw new MDSRuntimeException("QAPI_INVALID_NS", args);
      } else {
        attAlias = 
            new StringBuffer().append(attLocalName).append("_").append(namespaceID).toString();
      }
    } else {
      attAlias = attLocalName;
    }
    attAlias = getAlias(attAlias);

    // build attLocalName
    mBindVariables.add(attLocalName);
    // Example: name 'id' in namespace 2 with value 'x' under '=', first alias and empty bind list,
    // gives '((A0_.ATT_LOCALNAME = :1) AND (A0_.ATT_NSID = :2) AND (A0_.ATT_VALUE = :3))'.
    addToWhere(new StringBuffer().append(joinOperator).append("(").append(attAlias)
               .append(
                                                                                                       ".").append(ATTR_LOCALNAME)
               .append(
                                                                                                       " = :").append(getBindNum())
               .append(
                                                                                                       ")")
      .toString());

    joinOperator = " AND ";
    addedToWhere = true;

    // build namespace
    if (namespaceID >= 0) {
      mBindVariables.add(new Integer(namespaceID));
      addToWhere(new StringBuffer().append(joinOperator).append("(").append(attAlias)
                   .append(
                                                                                                        ".").append(ATTR_NSID)
        .append(" = :").append(getBindNum()).append(")")
          .toString());
    } else if (attNamesSpace != null) {
      mBindVariables.add(new Integer(0));
      addToWhere(new StringBuffer().append(joinOperator).append("(").append(attAlias)
                   .append(
                                                                                                        ".").append(ATTR_NSID)
        .append(" = :").append(getBindNum()).append(")")
          .toString());
    }

    // build value
    if (numeric != null) {
      // A numeric value wraps the stored value in MDS_INTERNAL.toNumber and compares it with the
      // given comparator.
      mBindVariables.add(numeric);
      addToWhere(new StringBuffer().append(joinOperator).append("(").append("MDS_INTERNAL.toNumber(").append(attAlias)
                   .append(
                                                                                                        ".").append(ATTR_VALUE)
        .append(") ")
        .append(comparator).append(" :").append(getBindNum()).append(")")
          .toString());
    } else if ((strings != null) && (comparator != null)) {
      // there should be only one string value in the attribute value
      // creator
      mBindVariables.add(strings[0]);
      addToWhere(new StringBuffer().append(joinOperator).append("(").append(attAlias)
                   .append(
                                                                                                        ".").append(ATTR_VALUE)
        .append(" ").append(comparator).append(" :").append(getBindNum())
        .append(")").toString());
    } else if ((strings != null) && (comparator == null)) {
      // Without a comparator all strings form an IN list with one placeholder each; after binds :1
      // and :2, values 'a' and 'b' give ' AND (A0_.ATT_VALUE IN (:3, :4)'.
      addToWhere(new StringBuffer().append(joinOperator).append("(").append(attAlias)
                   .append(
                                                                                                        ".").append(ATTR_VALUE)
        .append(" IN ("
                                                                                                        ).toString());

      for (int j = 0; j < strings.length; j++) {
        if (j > 0) {
          addToWhere(", ");
        }

        mBindVariables.add(strings[j]);
        addToWhere(new StringBuffer().append(":").append(getBindNum()).toString());
      }

      addToWhere(")");

      // In a component search this branch also ties the attribute row to the selected component's
      // COMP_SEQ.
      if (!mListDocuments) {
        addToWhere(new StringBuffer().append(joinOperator).append(" ")
                     .append("(").append(COMP_SEQ)
                     .append(
                                                                                                           "=").append(attAlias)
                     .append(".").append(ATTR_COMP_SEQ)
          .append(") ")
            .toString());
      }

      // Closes the ' AND (' group opened before IN; the ')' written at the end of the method then
      // closes the leading '('.
      addToWhere(")");
    }

    // addedToWhere is already true once the name filter is written, so this always closes the
    // group and joins the alias: to PATH_DOCID in a document search, or outer-joined on doc id and
    // sequence in a component search.
    if (addedToWhere) {
      addToWhere(")");
      setFromAndJoin(ATTR_TABLE, attAlias);
    }

    return addedToWhere;
  }

  /**
   * Matches an element by local name and optional namespace. In a document search each distinct
   * name gets its own MDS_COMPONENTS alias joined to the path, so two element conditions can match
   * different components of one document; in a component search the test applies to the selected
   * row itself.
   */
  private boolean processElementCondition(ElementCondition ec) {
    boolean addedToWhere = false;
    String localName = ec.getElementName();
    String namespaceName = ec.getNamespace();
    String aliasName = null;
    int namespaceID = -1;
    String joinOperator = "(";

    if (localName == null) {
      return addedToWhere;
    }

    // get namespaceID
    if (namespaceName != null && namespaceName.length() > 0) {
      namespaceID = 
          ((DBMetadataStoreConnection) super.getStoreConnection()).getNamespaceID(namespaceName);

      if (namespaceID < 0) {
        final String[] args = { namespaceName };
        throw new MDSRuntimeException("QAPI_INVALID_NS", args);
      }
    }

    if (mListDocuments) {
      // if this is a document search, an alias for the component
      // must be built
      if (namespaceID >= 0) {
        // Same key form as attributes: 'item' in namespace 4 is 'item_4', and an attribute
        // condition on 'item' in namespace 4 gets the same alias.
        aliasName = 
            new StringBuffer().append(localName).append("_").append(namespaceID).toString();
      } else {
        aliasName = localName;
      }
      aliasName = getAlias(aliasName);
    } else {
      // when this is document + attributes search
      aliasName = COMP_TABLE;
    }

    // build local name
    mBindVariables.add(localName);
    // A null namespace adds no COMP_NSID filter, an empty one adds COMP_NSID = 0, and a namespace
    // that is not found has thrown before anything is written.
    addToWhere(new StringBuffer().append(joinOperator).append("(").append(aliasName)
                 .append(".").append(COMP_LOCALNAME)
                 .append(
                                                                                                     " = :").append(getBindNum())
               .append(
                                                                                                     ")")
      .toString());

    joinOperator = " AND ";
    addedToWhere = true;

    if (namespaceID >= 0) {
      mBindVariables.add(new Integer(namespaceID));
      addToWhere(new StringBuffer().append(joinOperator).append("(").append(aliasName)
                   .append(
                                                                                                       ".").append(COMP_NSID)
        .append(" = :").append(getBindNum()).append(")")
          .toString());
    } else if (namespaceName != null) {
      mBindVariables.add(new Integer(0));
      addToWhere(new StringBuffer().append(joinOperator).append("(").append(aliasName)
                   .append(
                                                                                                       ".").append(COMP_NSID)
        .append(" = :").append(getBindNum()).append(")")
          .toString());
    }

    if (addedToWhere) {
      addToWhere(")");
      // In a component search 'MDS_COMPONENTS MDS_COMPONENTS' is already listed, so nothing is
      // added; in a document search the alias is added once with its COMP_DOCID join to
      // PATH_DOCID.
      this.setFromAndJoin(COMP_TABLE, aliasName);
    }

    return addedToWhere;
  }

  /**
   * Matches documents by package and name pattern; the package clause also requires PATH_TYPE
   * 'DOCUMENT', and the method returns false when neither part is present.
   */
  private boolean processNameCondition(NameCondition nc) {
    boolean recursive = nc.getRecursive();
    String docName = nc.getDocumentName();
    String packageName = nc.getPackagePath();
    String joinType = "(";
    boolean conditionAdded = false;

    if (packageName != null) {
      long packageID = 
        ((DBMetadataStoreConnection) super.getStoreConnection()).getDocumentID(packageName, 
                                                                               "PACKAGE");

      // getDocumentID looks the path up by name and type PACKAGE; its ID is bound once and used by
      // number in either clause.
      mBindVariables.add(new Long(packageID));
      int packageNumBind = getBindNum();

      // Recursive form: '((PATH_OWNER IN (SELECT PATH_OWNER FROM MDS_PATHS START WITH
      // PATH_OWNER=:1 CONNECT BY PRIOR PATH_DOCID=PATH_OWNER) AND PATH_TYPE='DOCUMENT')', reaching
      // documents owned by the package or by owners found beneath it.
      if (recursive) {
        addToWhere(new String(new StringBuffer().append(joinType).append("(").append(PATH_OWNER)
                              .append(" IN (SELECT ").append(PATH_OWNER)
                              .append(" FROM ").append(PATH_TABLE)
                              .append(
                                                                                                                 " START WITH ").append(PATH_OWNER)
                              .append(
                                                                                                                 "=:").append(packageNumBind)
                              .append(
                                                                                                                 " ")
                              .append("CONNECT BY PRIOR ").append(PATH_DOCID)
                              .append(
                                                                                                                 "=").append(PATH_OWNER)
                              .append(
                                                                                                                 ")")
                              .append(" AND ").append(PATH_TYPE)
                              .append(
                                                                                                                 "='DOCUMENT')")
          .toString()));
        joinType = " AND ";
        conditionAdded = true;
      } else {
        // Direct children only: '((PATH_OWNER=:1 AND PATH_TYPE='DOCUMENT')'.
        addToWhere(new String(new StringBuffer().append(joinType).append("(").append(PATH_OWNER)
                              .append(
                                                                                                                 "=:").append(packageNumBind)
                              .append(" AND ").append(PATH_TYPE)
                              .append(
                                                                                                                 "='DOCUMENT')")
          .toString()));
        joinType = " AND ";
        conditionAdded = true;
      }
    }

    // 'orders%' uses LIKE and 'orders.xml' uses =; a lone '%' is dropped since LIKE '%' would only
    // exclude null names.
    if (docName != null && !docName.equals("%")) {
      mBindVariables.add(docName);
      String operation;

      if (docName.indexOf('%') != -1) {
        operation = " LIKE ";
      } else {
        operation = " = ";
      }

      addToWhere(new String(new StringBuffer().append(joinType).append("(").append(PATH_NAME)
                            .append(operation).append(":").append(getBindNum())
                            .append(")")
        .toString()));

      joinType = " AND ";
      conditionAdded = true;
    }

    // Closes the '(' opened by the first part; MDS_PATHS is joined with PATH_DOCID=COMP_DOCID only
    // in a component search, as a document search already selects from it.
    if (conditionAdded) {
      addToWhere(")");
      setFromAndJoin(PATH_TABLE, PATH_TABLE);
    }

    return conditionAdded;
  }

  /**
   * Matches rows whose document holds a reference to the given target, optionally only from a
   * named attribute and from an element of a given name. Each call uses a new MDS_REFERENCES alias
   * joined on REF_SRC_DOCID, and it always returns true.
   */
  private boolean processReferenceCondition(ReferenceCondition rc) {
    String joinOperator = "(";
    boolean hasElement = false;
    MDSReference mdsRef = rc.getReference();
    String attName = rc.getAttributeName();
    String attNS = rc.getAttributeNS();
    String childName = rc.getElementName();
    String childNS = rc.getElementNS();
    String attAliasName = null;
    String childAliasName = null;

    int attNamespaceID = -1;
    int childNamespaceID = -1;

    // The target is compared in its absolute form, so only reference rows storing that same text
    // match.
    String componentName = mdsRef.getAbsoluteReference();
    String aliasName = 
      new StringBuffer().append(REF_TABLE).append(mRefAliasCounter++).toString();

    // add ref to condition
    mBindVariables.add(componentName);
    addToWhere(new StringBuffer().append(joinOperator).append("(").append(aliasName)
                 .append(".").append(REF_TARGET)
                 .append(
                                                                                                     " = :").append(getBindNum())
               .append(
                                                                                                     ")")
      .toString());

    joinOperator = " AND ";

    // The counter makes the alias new, so this normally adds it, joining the reference source to
    // PATH_DOCID or COMP_DOCID by search kind.
    if (mFromClause.indexOf(aliasName) == -1) {
      mFromClause = 
          new StringBuffer().append(mFromClause).append(", ").append(REF_TABLE).append(" ")
          .append(aliasName).toString();
      // the reference is one of the listed document's (component's)
      mJoinClause = new StringBuffer().append(mJoinClause).append(aliasName).append(".REF_SRC_DOCID=")
          .append(mListDocuments ? PATH_DOCID : COMP_DOCID).append(" AND ").toString();
    }

    if (attName != null) {
      // the alias is prefixed with the still unset attAliasName
      attAliasName = 
          new StringBuffer().append(attAliasName).append(attName).toString();

      // The key has no '_' separator, so attribute 'src' in namespace 5 gives a key ending in
      // 'src5', unlike the 'src_5' key an attribute condition would use.
      if (attNS != null && attNS.length() > 0) {
        attNamespaceID = 
            ((DBMetadataStoreConnection) super.getStoreConnection()).getNamespaceID(attNS);

        if (attNamespaceID < 0) {
          final String[] args = { attNS };
          throw new MDSRuntimeException("QAPI_INVALID_NS", args);
        }

        attAliasName = 
            new StringBuffer().append(attAliasName).append(attNamespaceID).toString();
      }

      attAliasName = getAlias(attAliasName);
      // Joins the attribute alias to the document rows and to the reference alias's source
      // attribute name and namespace.
      setMDSRefFromAndJoin(ATTR_TABLE, attAliasName, aliasName);

      mBindVariables.add(attName);
      // These filters sit on the reference row; the joined attribute row has to match them through
      // setMDSRefFromAndJoin.
      addToWhere(new StringBuffer().append(joinOperator).append("(").append(aliasName)
                   .append(
                                                                                                       ".").append(REF_ATT_LOCALNAME)
                   .append(
                                                                                                       " = :").append(getBindNum())
                   .append(
                                                                                                       ")")
        .toString());

      joinOperator = " AND ";

      // Same namespace rule as elsewhere: null adds no filter, empty binds 0, and a namespace that
      // was not found has already thrown.
      if (attNamespaceID >= 0) {
        mBindVariables.add(new Integer(attNamespaceID));
        addToWhere(new StringBuffer().append(joinOperator).append("(").append(aliasName)
                     .append(
                                                                                                         ".").append(REF_ATT_NSID)
          .append(" = :").append(getBindNum()).append(")")
            .toString());
      } else if (attNS != null) {
        mBindVariables.add(new Integer(0));
        addToWhere(new StringBuffer().append(joinOperator).append("(").append(aliasName)
                     .append(
                                                                                                         ".").append(REF_ATT_NSID)
          .append(" = :").append(getBindNum()).append(")")
            .toString());
      }

    }

    // set child element
    if (childName != null) {
      hasElement = true;

      if (childNS != null && childNS.length() > 0) {
        childNamespaceID = 
            ((DBMetadataStoreConnection) super.getStoreConnection()).getNamespaceID(childNS);

        if (childNamespaceID < 0) {
          final String[] args = { childNS };
          throw new MDSRuntimeException("QAPI_INVALID_NS", args);
        }
      }

      if (mListDocuments) {
        // if this is a document search, an alias for the component
        // must be built
        if (childNamespaceID >= 0) {
          // In a document search the child gets a name-keyed alias that it shares with element
          // conditions on the same name and namespace.
          childAliasName = 
              new StringBuffer().append(childName).append("_").append(childNamespaceID)
              .toString();
        } else {
          childAliasName = childName;
        }
        childAliasName = getAlias(childAliasName);
      } else {
        // when this is document + attributes search
        childAliasName = COMP_TABLE;
      }

      // build local name
      mBindVariables.add(childName);
      // Both child filters start with ' AND ', since joinOperator was switched after the target
      // filter.
      addToWhere(new StringBuffer().append(joinOperator).append("(").append(childAliasName)
                   .append(".").append(COMP_LOCALNAME)
                   .append(
                                                                                                       " = :").append(getBindNum())
                   .append(
                                                                                                       ")")
        .toString());

      if (childNamespaceID >= 0) {
        mBindVariables.add(new Integer(childNamespaceID));
        addToWhere(new StringBuffer().append(joinOperator).append("(").append(childAliasName)
                     .append(
                                                                                                         ".").append(COMP_NSID)
          .append(" = :").append(getBindNum()).append(")")
            .toString());
      } else if (childNS != null) {
        mBindVariables.add(new Integer(0));
        addToWhere(new StringBuffer().append(joinOperator).append("(").append(childAliasName)
                     .append(
                                                                                                         ".").append(COMP_NSID)
          .append(" = :").append(getBindNum()).append(")")
            .toString());
      }
    }

    if (hasElement) {
      // Ties the child element to the reference's source sequence and, in a document search, to
      // the document.
      setMDSRefFromAndJoin(COMP_TABLE, 
                           childAliasName, aliasName);
    }

    // Closes the leading '('; the target filter is always written, so the method always reports a
    // condition.
    addToWhere(")");
    return true;
  }

  /**
   * Matches an element by its exact COMP_VALUE text; a null text adds nothing. In a document
   * search each text condition gets a new alias from mTextAliasCounter, so two texts may be found
   * in different elements of one document; in a component search the selected row's value is
   * compared.
   */
  private boolean processTextCondition(TextCondition tc) {
    boolean addedToWhere = false;
    String text = tc.getTextValue();
    String aliasName = COMP_TABLE;
    String joinOperator = "(";

    if (text != null) {
      if (mListDocuments) {
        // if this is a document search, an alias for the component
        // must be built
        aliasName = 
            new StringBuffer().append(aliasName).append("_").append(mTextAliasCounter++)
            .toString();
      }

      // build text value
      mBindVariables.add(text);
      // Example: text 'Hello' after three binds writes '((MDS_COMPONENTS_0.COMP_VALUE = :4)' in a
      // document search.
      addToWhere(new StringBuffer().append(joinOperator).append("(").append(aliasName)
                   .append(".").append(COMP_VALUE)
                   .append(
                                                                                                     " = ").append(":")
        .append(getBindNum()).append(")")
          .toString());

      joinOperator = " AND ";
      addedToWhere = true;
    }

    if (addedToWhere) {
      addToWhere(")");
      this.setFromAndJoin(COMP_TABLE, aliasName);
    }

    return addedToWhere;
  }

  /**
   * Like processElementCondition but also requires COMP_SEQ = 0, a literal with no bind value, so
   * only the root element matches. It shares the name-keyed alias with element conditions on the
   * same name and namespace, which then both apply to that one row.
   */
  private boolean processTopLevelElementCondition(TopLevelElementCondition teC) {
    boolean addedToWhere = false;
    String localName = teC.getElementName();
    String namespaceName = teC.getNamespace();
    String aliasName = null;
    int namespaceID = -1;
    String joinOperator = "(";

    if (localName == null) {
      return addedToWhere;
    }

    // get namespaceID
    if (namespaceName != null && namespaceName.length() > 0) {
      namespaceID = 
          ((DBMetadataStoreConnection) super.getStoreConnection()).getNamespaceID(namespaceName);

      if (namespaceID < 0) {
        final String[] args = { namespaceName };
        throw new MDSRuntimeException("QAPI_INVALID_NS", args);
      }
    }

    if (mListDocuments) {
      // if this is a document search, an alias for the component
      // must be built
      if (namespaceID >= 0) {
        aliasName = 
            new StringBuffer().append(localName).append("_").append(namespaceID).toString();
      } else {
        aliasName = localName;
      }
      aliasName = getAlias(aliasName);
    } else {
      // when this is document + attributes search
      aliasName = COMP_TABLE;
    }

    // build top level element local name
    mBindVariables.add(localName);
    addToWhere(new StringBuffer().append(joinOperator).append("(").append(aliasName)
                 .append(".").append(COMP_LOCALNAME)
                 .append(
                                                                                                     " = :").append(getBindNum())
               .append(
                                                                                                     ")")
      .toString());

    joinOperator = " AND ";
    addedToWhere = true;

    // make sure this is the top level element
    addToWhere(new StringBuffer().append(joinOperator).append("(").append(aliasName)
                 .append(".").append(COMP_SEQ)
                 .append(" = 0 )")
      .toString());

    // The namespace filter follows the sequence test, so its bind number comes right after the
    // local name's.
    if (namespaceID >= 0) {
      mBindVariables.add(new Integer(namespaceID));
      addToWhere(new StringBuffer().append(joinOperator).append("(").append(aliasName)
                   .append(
                                                                                                       ".").append(COMP_NSID)
        .append(" = :").append(getBindNum()).append(")")
          .toString());
    } else if (namespaceName != null) {
      mBindVariables.add(new Integer(0));
      addToWhere(new StringBuffer().append(joinOperator).append("(").append(aliasName)
                   .append(
                                                                                                       ".").append(COMP_NSID)
        .append(" = :").append(getBindNum()).append(")")
          .toString());
    }

    if (addedToWhere) {
      addToWhere(")");
      this.setFromAndJoin(COMP_TABLE, aliasName);
    }

    return addedToWhere;
  }

  /**
   * Appends without any separator; callers supply their own spaces, operators and parentheses.
   */
  private void addToWhere(String clause) {
    mWhereClause = 
        new StringBuffer().append(mWhereClause).append(clause).toString();
  }

  /**
       * Removes clause from the end of the where clause if it ends with it.
       */
  private void removeFromWhere(String clause) {
    // Expects the where clause to be at least as long as clause, which holds because removal only
    // follows appending that text; a shorter clause would make substring throw.
    int clauseSize = clause.length();
    int whereSize = mWhereClause.length();

    if (mWhereClause.substring(whereSize - clauseSize).equals(clause)) {
      mWhereClause = mWhereClause.substring(0, whereSize - clauseSize);
    }
  }

  /**
       * @return the index of the last added bind variable
       */
  private int getBindNum() {
    // Equals the 1-based position of the value just added, so it must be called after adding, as
    // each fragment does; before any add it returns 0.
    return mBindVariables.size();
  }

  /**
       * @return the table alias generated for the given name
       */
  private String getAlias(String name) {
    // Returns the alias already issued for this key, or issues 'A' plus the map size plus '_'.
    // Example: keys 'item', 'id_2', 'item' give 'A0_', 'A1_', 'A0_'; the map never shrinks, so
    // aliases stay stable for the query's life.
    String alias = (String) mAliases.get(name);

    if (alias == null) {
      alias = 
          new StringBuffer().append("A").append(mAliases.size()).append("_").toString();
      mAliases.put(name, alias);
    }

    return alias;
  }

  /**
  * Set the join for the attribute select
  * @param attAlias
  */
  private void setAttFromAndJoin(String attAlias) {
    // Lists an attribute alias and outer-joins it on ATT_COMP_DOCID and ATT_COMP_SEQ to the
    // MDS_COMPONENTS alias that setDocumentSearch lists for a component search; callers first
    // check the from list.
    mFromClause = 
        new StringBuffer().append(mFromClause).append(", ").append(ATTR_TABLE).append(" ")
        .append(attAlias).toString();
    mJoinClause = 
        new StringBuffer().append(mJoinClause).append(attAlias).append(".").append(ATTR_DOCID)
        .append("(+)=").append(COMP_TABLE).append(".").append(COMP_DOCID)
        .append(" AND ")
          .toString();
    mJoinClause = 
        new StringBuffer().append(mJoinClause).append(attAlias).append(".").append(ATTR_COMP_SEQ)
        .append("(+)=").append(COMP_TABLE).append(".").append(COMP_SEQ)
        .append(" AND ").toString();
  }

  /**
  * @param tableName
  * @param aliasName
  */
  private void setFromAndJoin(String tableName, String aliasName) {
    // Adds 'table alias' to the from list with the join that links it to the selected rows, unless
    // that exact text is already listed; combinations not handled below add nothing.
    String tempTable = 
      new StringBuffer().append(tableName).append(" ").append(aliasName).toString();

    if (mFromClause.indexOf(tempTable) == -1) {
      if (mListDocuments) {
        // doc attribute search
        if (tableName.equalsIgnoreCase(ATTR_TABLE)) {
          // Document search: attribute and component aliases are inner-joined to the path on doc
          // id only, so the document must have a matching row.
          mFromClause = 
              new StringBuffer().append(mFromClause).append(", ").append(tableName).append(" ")
              .append(aliasName).toString();
          mJoinClause = 
              new StringBuffer().append(mJoinClause).append(aliasName).append(".").append(ATTR_DOCID)
              .append("=").append(PATH_DOCID).append(" AND ")
              .toString();
        }
        // doc element search & doc top level element search
        else if (tableName.equalsIgnoreCase(COMP_TABLE)) {
          mFromClause = 
              new StringBuffer().append(mFromClause).append(", ").append(tableName).append(" ")
              .append(aliasName).toString();
          mJoinClause = 
              new StringBuffer().append(mJoinClause).append(aliasName).append(".").append(COMP_DOCID)
              .append("=").append(PATH_DOCID).append(" AND ")
              .toString();
        }
      } else {
        // document + attribute search
        if (tableName.equalsIgnoreCase(ATTR_TABLE)) {
          // Component search: attributes are outer-joined on doc id and sequence, but the where
          // filters on the alias carry no (+), so they still require a matching attribute row.
          mFromClause = 
              new StringBuffer().append(mFromClause).append(", ").append(tableName).append(" ")
              .append(aliasName).toString();
          mJoinClause = 
              new StringBuffer().append(mJoinClause).append(aliasName).append(".").append(ATTR_DOCID)
              .append("(+) =").append(COMP_TABLE).append(".").append(COMP_DOCID)
              .append(" AND ")
              .toString();
          mJoinClause = 
              new StringBuffer().append(mJoinClause).append(aliasName).append(".").append(ATTR_COMP_SEQ)
              .append("(+) =").append(COMP_TABLE).append(".").append(COMP_SEQ)
              .append(" AND ")
              .toString();
        }
        // document + name search
        else if (tableName.equalsIgnoreCase(PATH_TABLE)) {
          // Component search with a name or package condition: MDS_PATHS links each component to
          // its document's path row.
          mFromClause = 
              new StringBuffer().append(mFromClause).append(", ").append(tableName).append(" ")
              .append(aliasName).toString();

          mJoinClause = 
              new StringBuffer().append(mJoinClause).append("MDS_PATHS.PATH_DOCID=MDS_COMPONENTS.COMP_DOCID AND ")
              .toString();
        }
      }
    }
  }

  private void setMDSRefFromAndJoin(String alias, String ref, 
                                    String refAlias) {
    // Adds the attribute or child-element alias of a reference condition, given as table name then
    // alias, and joins it to the selected rows and to refAlias, unless 'table alias' is already
    // listed.
    String tempTable = 
      new StringBuffer().append(alias).append(" ").append(ref).toString();

    if (mFromClause.indexOf(tempTable) == -1) {
      if (alias.equalsIgnoreCase(ATTR_TABLE)) {
        mFromClause = 
            new StringBuffer().append(mFromClause).append(", ").append(alias).append(" ")
              .append(ref)
            .toString();

        // The attribute row is tied to the document through MDS_PATHS.PATH_DOCID in a document
        // search, and to the exact component by doc id and sequence in a component search.
        if (mListDocuments) {
          mJoinClause = 
              new StringBuffer().append(mJoinClause).append(ref).append(".").append(ATTR_DOCID)
              .append("=").append(PATH_TABLE).append(".").append(PATH_DOCID)
              .append(
                  " AND ").toString();
        } else {
          mJoinClause = 
              new StringBuffer().append(mJoinClause).append(ref).append(".").append(ATTR_DOCID)
              .append("=").append(COMP_TABLE).append(".").append(COMP_DOCID)
              .append(
                  " AND ").toString();
          mJoinClause = 
              new StringBuffer().append(mJoinClause).append(ref).append(".").append(ATTR_COMP_SEQ)
              .append("=").append(COMP_TABLE).append(".").append(COMP_SEQ)
              .append(
                  " AND ").toString();
        }

        // In either mode the attribute must carry the reference's source attribute namespace ID
        // and local name.
        mJoinClause = 
            new StringBuffer().append(mJoinClause).append(ref).append(".").append(ATTR_NSID)
            .append("=").append(refAlias).append(".")
              .append(REF_ATT_NSID).append(" AND ").toString();
        mJoinClause = 
            new StringBuffer().append(mJoinClause).append(ref).append(".").append(ATTR_LOCALNAME)
            .append("=").append(refAlias).append(".")
              .append(REF_ATT_LOCALNAME).append(" AND ").toString();
      } else if (alias.equalsIgnoreCase(COMP_TABLE)) {
        mFromClause = 
            new StringBuffer().append(mFromClause).append(", ").append(alias).append(" ")
              .append(ref)
            .toString();

        if (mListDocuments) {
          mJoinClause = 
              new StringBuffer().append(mJoinClause).append(ref).append(".").append(COMP_DOCID)
              .append("=").append(PATH_TABLE).append(".").append(PATH_DOCID)
              .append(
                  " AND ").toString();
        }

        // The child element must sit at the reference's source sequence REF_SRC_COMP_SEQ.
        mJoinClause = 
            new StringBuffer().append(mJoinClause).append(ref).append(".").append(COMP_SEQ)
            .append("=").append(refAlias).append(".").append(REF_COMP_SEQ)
            .append(" AND ")
          .toString();
      }
    }
  }
}

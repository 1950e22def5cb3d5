/*
 * Keeps metadata documents in database tables through the mds_internal_xdb stored procedures: path
 * rows live in MDS_XDB_PATHS and XML content in MDS_XDB_DOCUMENTS, keyed by a numeric document id.
 * Every lookup starts with getDocumentID, which maps an absolute name to an id (-1 when absent, 0
 * for the root). getDBPath then reads the path row for that id, and readDocument streams the
 * content through loadDocument using the id cached on the document's DBPath. writeDocument turns a
 * string or DOM into an XMLType, calls createDocument and then reloads the path. Queries are
 * delegated to XDBMetadataStoreQuery after the caller's attribute lists are rebuilt in place.
 */
package oracle.mds.internal.persistence.xdb;

import java.io.Reader;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import oracle.jdbc.internal.OraclePreparedStatement;
import oracle.mds.core.DocumentName;
import oracle.mds.exception.MDSException;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.persistence.InternalPManager;
import oracle.mds.internal.persistence.db.DBPDocument;
import oracle.mds.internal.persistence.db.DBPath;
import oracle.mds.internal.persistence.db.DBReader;
import oracle.mds.internal.persistence.db.DatabaseContext;
import oracle.mds.internal.util.MDSLogger;
import oracle.mds.internal.version.VersionUtils;
import oracle.mds.persistence.DocumentNotFoundException;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.PContext;
import oracle.mds.persistence.PDocument;
import oracle.mds.query.Condition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.OrderByAttribute;
import oracle.mds.query.QueryAttribute;
import oracle.mds.query.QueryIterator;
import oracle.xdb.XMLType;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * The XDBMSConnection class is an internal class that represents a connection to XDB repository.
 */
public class XDBMSConnection extends BaseXDBMSConnection {
    /**
     * getDBPath builds its SQL from these names, but loadDocument spells the table and columns out
     * in its own literal, so changing a value here does not change loadDocument.
     */
    protected final static String XDB_DOCUMENTS_TABLE = "MDS_XDB_DOCUMENTS";    
    protected final static String XDB_DOC_CONTENTS = "DOC_CONTENTS";
    protected final static String XDB_DOC_ID = "DOC_ID";    
    
    /**
     * getDBPath selects these columns in the order name, owner, type, creation date, last update
     * date and reads them back as columns 1 to 5.
     */
    protected final static String XDB_PATH_TABLE = "MDS_XDB_PATHS";
    protected final static String PATH_NAME = "PATH_NAME";
    protected final static String PATH_DOCID = "PATH_DOCID";
    protected final static String PATH_OWNER = "PATH_OWNER_DOCID";
    protected final static String PATH_TYPE = "PATH_TYPE";
    protected final static String PATH_CREATIONDATE = "CREATION_DATE";
    protected final static String PATH_LASTUPDATEDATE = "LAST_UPDATE_DATE";
        
    /**
     * Database error codes that getMDSException matches against SQLException.getErrorCode() after
     * a failed write: 20100 is a document name conflict, 20101 a package name conflict and 20102 a
     * corrupt sequence.
     */
    private final static int ERROR_BASE = 20100;   
    private final static int ERROR_DOCUMENT_NAME_CONFLICT = ERROR_BASE;   
    private final static int ERROR_PACKAGE_NAME_CONFLICT = ERROR_BASE + 1;
    private final static int ERROR_CORRUPT_SEQUENCE = ERROR_BASE + 2;
    
    /**
     * A constructor for an XDBMSConnection.
     * 
     * @param store The XDBMetadataStore.
     * @param databaseContext The DatabaseContext.
     */
    public XDBMSConnection(XDBMetadataStore store, DatabaseContext databaseContext) {
        super(store, databaseContext);
    }

    /**
     * Checks if the repository version can support this version of MDS. If not, it throws 
     * a MDSException with MDS_ERROR_REPOSITORY_VERSION error.
     * 
     * @throws MDSException MDSException with MDS_ERROR_REPOSITORY_VERSION.
     */
    public void checkRepositoryCompatibility() throws MDSException {
        // Both versions come from database functions, and VersionUtils compares them, so the check
        // always takes two calls to the database.
        VersionUtils.checkReposCompatible(executeDBFunction("mds_internal_xdb.getRepositoryVersion"),
                                          executeDBFunction("mds_internal_xdb.getMinMDSVersion"));
    }
    
    /**
     * Returns the query only when XDBMetadataStoreQuery.createQuery reports success; otherwise the
     * query is closed and null is returned, so callers must check for null.
     */
    public QueryIterator createQuery(Condition condition,
                                     boolean distinct,
                                     List orderBy,
                                     List attributes) {                                            
        // This has to run before query.createQuery so the query receives the rebuilt entries; it
        // changes the caller's lists in place.
        convertAttributeLists(orderBy, attributes);
        XDBMetadataStore metadataStore = (XDBMetadataStore)getMetadataStore();
        
        XDBMetadataStoreQuery query = 
            XDBMetadataStoreQuery.create(((InternalPManager)metadataStore.getPManager()).getMetadataStore(metadataStore), this);
        
        boolean queryCreated = query.createQuery(condition, distinct, orderBy, attributes);
        if (queryCreated) {
           return query; 
        } else {
            // No caller will hold the failed query, so it is closed here to release what it
            // opened.
            query.close();            
            return null;
        }
    }

    /**
     * Same create, check and close pattern as the variant above, but without rebuilding any
     * attribute lists.
     */
    public QueryIterator createQuery(NameCondition nameCondition) {                                            
        XDBMetadataStore metadataStore = (XDBMetadataStore)getMetadataStore();
        
        XDBMetadataStoreQuery query =                                
            XDBMetadataStoreQuery.create(((InternalPManager)metadataStore.getPManager()).getMetadataStore(metadataStore), this);
        
        boolean queryCreated = query.createQuery(nameCondition);
        if (queryCreated) {
           return query; 
        } else {
            query.close();            
            return null;
        }        
    }
    
    /**
     * Retrieve a single document with the input name from the metadata store.
     *
     * @param context The PContext.
     * @param documentName The name of the document to retrieve.
     * @return PDocument the document if found, null if not found or document deleted.
     */

    public PDocument getDocument(PContext context, DocumentName documentName) {
        XDBMetadataStore store = (XDBMetadataStore)getMetadataStore();
        
        DBPDocument doc = null;
        try {
            // getDBPath takes two database calls, one for the id and one for the path row; a null
            // path leaves doc null so an absent document returns null, and MDSException is
            // rethrown unchecked because this method declares none.
            DBPath path = getDBPath(documentName.getAbsoluteName());
            if (path != null) 
                doc = new DBPDocument(context, documentName, store, path);
        } catch (MDSException e) {
            throw new MDSRuntimeException(e);
        }
        return doc;
    }
    
    /**
     * Runs the getDocumentID database function and returns its result; callers here treat -1 as
     * not found and 0 as the root. The is_simpleDoc value is bound as SQL NULL when null, which is
     * what every caller in this class passes.
     */
    public long getDocumentID(String documentName, String is_simpleDoc) throws MDSIOException {
        CallableStatement cstmt = null;
        try {
            cstmt = getOrCreateDBConnection().prepareCall("BEGIN :1:=mds_internal_xdb.getDocumentID(:2,:3); END;");
            cstmt.registerOutParameter(1, java.sql.Types.BIGINT);
            cstmt.setString(2, documentName);
            if(is_simpleDoc == null)
                cstmt.setNull(3, java.sql.Types.VARCHAR);
            else
                cstmt.setString(3, is_simpleDoc);

            cstmt.execute();
            return cstmt.getLong(1);
        } catch (SQLException e) {
            throw new MDSIOException(e);
        } finally {
            closeStatement(cstmt);
        }
    }
    
    /**
     * The cached DBPath is cleared after the delete, so a later readDocument on the same object
     * throws DocumentNotFoundException instead of reading by a stale id.
     */
    protected void deleteDocument(PDocument document) throws MDSIOException {
        deleteDocument(document.getDocumentName());
        ((DBPDocument)document).setDBPath(null);
    }

    /**
     * Any MDSIOException from the lookup is swallowed and reported as false, so a database failure
     * looks the same as a missing document.
     */
    protected boolean exists(DocumentName documentName) {
        try {
            long id = getDocumentID(documentName.getAbsoluteName(), null);
            return (id != -1);
        } catch (MDSIOException e) {
        }
        return false;
    }
    
    /**
     * Reads by the id cached on the document's DBPath without a new name lookup; a document with
     * no path is reported as not found before touching the database.
     */
    protected InputSource readDocument(PDocument document) throws MDSIOException {
        InputSource is = null;
        DocumentName documentName = document.getDocumentName();
        Reader reader = null;                        

        try {
            final DBPath path = ((DBPDocument)document).getDBPath();
            if (path != null) {              
                reader = loadDocument(path.getDocumentID());
            } else {
                throw new DocumentNotFoundException(
                                                    "PM_READ_DOC_NOT_EXIST_IN_REPOS", documentName);
            }

            DBReader dbReader = new DBReader(reader, this);            
            is = new InputSource(dbReader);
        } catch (DocumentNotFoundException e) {
            throw e;
        } catch (MDSIOException e) {
            throw new MDSIOException(
                e, "PM_READ_REPOS_ERROR", (Object)documentName,
                (Object[])null);
        } 
        return is;
    }

    /**
     * Exactly one of data and document is expected; it is converted to an XMLType on the
     * connection, passed to createDocument under the absolute name, and the path is then reloaded
     * so the returned DBPath carries the id and dates set by the database.
     */
    protected DBPath writeDocument(DocumentName documentName,
                                   String data,
                                   Document document,
                                   boolean createOnly) throws MDSIOException {
        DBPath path = null;

        XMLType xmlDoc = null;
        CallableStatement cstmt = null;
        try { 
            // When data is null the DOM branch is taken, so the document argument must be set
            // then.
            if (data != null) { // only one param can be non-null
                xmlDoc = XMLType.createXML(getOrCreateDBConnection(), data);
            } else {
                xmlDoc = XMLType.createXML(getOrCreateDBConnection(), document);
            } 
            
            cstmt = getOrCreateDBConnection().prepareCall("BEGIN :1:=mds_internal_xdb.createDocument(:2, :3); END;");
            cstmt.registerOutParameter(1, java.sql.Types.INTEGER);
            cstmt.setString(2, documentName.getAbsoluteName());
            cstmt.setObject(3, xmlDoc);
            
            cstmt.execute();
            // Reload the path from the database so we get all of its
            // fields filled in.            
            path = getDBPath(documentName.getAbsoluteName());
            
        } catch (SQLException e) {
            // SQLException is caught ahead of the general Exception so its error code can be
            // mapped to a named error by getMDSException.
            throw getMDSException(e, documentName.getAbsoluteName());
        } catch (Exception e) {
            throw new MDSIOException(e);
        } finally {
            closeStatement(cstmt);
            // The XMLType is released in finally so it is freed even when creation or the call
            // fails.
            closeXMLType(xmlDoc);
        }
            
        return path;
    }


    /************* Private methods ******************************************/
    private void convertAttributeLists(List orderBy, List attributes) {

        // Replace the QueryAttribute entries with fresh copies.
        if (attributes != null && attributes.size() > 0 &&
        attributes.get(0) instanceof QueryAttribute) {

            // Only the first element's type is checked, so every element must be a QueryAttribute
            // or the cast throws. Removing from the head len times and then appending the copies
            // keeps the same list object and order: [a, b] becomes [a', b'].
            List qattrs = new LinkedList();
            int len = attributes.size();
            for (int i = 0; i < len; i++) {
                QueryAttribute qa = (QueryAttribute) attributes.remove(0);
                qattrs.add(new QueryAttribute( qa.getQueryAttribute(), qa.getQueryAttributeNS()));
            }
            attributes.addAll(qattrs);
        }

        // Replace the OrderByAttribute entries with fresh copies.
        if (orderBy != null && orderBy.size() > 0 &&
        orderBy.get(0) instanceof OrderByAttribute) {

            // Same in-place rebuild for the order-by list, carrying each entry's name, namespace
            // and ascending flag into the copy; the list must allow removal.
            List obAttributes = new LinkedList();
            int len = orderBy.size();
            for (int i = 0; i < len; i++) {
                OrderByAttribute oba = (OrderByAttribute) orderBy.remove(0);
                obAttributes.add(new OrderByAttribute(oba.getOrderByAttribute(),
                                                      oba.getOrderByAttributeNS(),
                                                      oba.isAscending()));
            }
            orderBy.addAll(obAttributes);
        }
    }

    /**
     * Calls the deleteDocument procedure with the absolute name; no result is read, so only an
     * SQLException signals failure.
     */
    private void deleteDocument(DocumentName documentName) throws MDSIOException {
        CallableStatement cstmt = null;
        try {
            cstmt = getOrCreateDBConnection().prepareCall("BEGIN mds_internal_xdb.deleteDocument(:1); END;");
            cstmt.setString(1, documentName.getAbsoluteName());
            cstmt.execute();
        } catch (SQLException e) {
            throw new MDSIOException(e);
        } finally {
            closeStatement(cstmt);
        }
    }
        
    /**
     * Accepts null, and turns an SQLException raised on close into an unchecked
     * MDSRuntimeException.
     */
    private void doCloseStatement(PreparedStatement stmt) {
        try {
            if (stmt != null) {
                stmt.close();
            }
        } catch (SQLException sqe) {
            throw new MDSRuntimeException(sqe);
        }
    }

    /**
     * Retrieve the DBPath for the input document name, return null if document does not exist.
     * (implemented using getDocumentID, so double roundtrip)
     * @param documentName Name of the document being queries
     * @return Return the DBPath for the document name, return null if document does not exist
     * @throws MDSIOException MDSIOException
     */
    private DBPath getDBPath(String documentName) throws MDSIOException {

        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            DBPath dbpath = null;
            // getDocumentID returns -1 for a missing document and 0 for the root; the root gets
            // the shared DBPath.ROOT without querying the path table.
            long docId = getDocumentID(documentName, null);
            
            if (docId == -1) return null;
            if (docId == 0) return DBPath.ROOT;
            
            pStmt = getOrCreateDBConnection().prepareStatement("SELECT " +
               PATH_NAME + ","  +
               PATH_OWNER + ", " +
               PATH_TYPE + ", " +
               PATH_CREATIONDATE + ", " +
               PATH_LASTUPDATEDATE + 
               " FROM " + XDB_PATH_TABLE +
               " WHERE " + PATH_DOCID + "=:1");
            pStmt.setLong(1, docId);
            try{
                // Define the column types and varchar sizes of the result set.
                OraclePreparedStatement opStmt = (OraclePreparedStatement) pStmt;
                opStmt.defineColumnType(1, java.sql.Types.VARCHAR, 60);
                opStmt.defineColumnType(2, java.sql.Types.INTEGER);
                opStmt.defineColumnType(3, java.sql.Types.VARCHAR, 30);
                opStmt.defineColumnType(4, java.sql.Types.DATE);
                opStmt.defineColumnType(5, java.sql.Types.DATE);
            }
            catch (java.lang.ClassCastException e) {
                MDSLogger.log(MDSLogger.WARNING, null, "ClassCastException when setting column type in XDBAccess for "+documentName, null);
            }

            rs = pStmt.executeQuery();

            // No row for the id leaves dbpath null, so the caller sees the same result as for a
            // missing document.
            if (rs.next()) {
                // Read the date and time of each column as one timestamp
                Date d1 = new Date(rs.getTimestamp(4).getTime());
                Date d2 = new Date(rs.getTimestamp(5).getTime());
                dbpath = new DBPath(
                    docId, rs.getString(1), rs.getInt(2), rs.getString(3), null, null, d1, d2);
            }
            return dbpath;
        } catch (SQLException e) {
            throw new MDSIOException(e);
        } finally {
            closeStatement(pStmt, rs);
        }
    }

    /**
     * Turns known procedure error codes into named MDS errors, for example code 20101 becomes
     * REPOS_PACKAGE_NAME_CONFLICT with the document name; the corrupt-sequence case carries no
     * name, and any other code is wrapped without a message key.
     */
    private MDSIOException getMDSException(SQLException sqe, String docName) {
        int sqeErrorCode = sqe.getErrorCode();
        switch (sqeErrorCode) {
            case ERROR_DOCUMENT_NAME_CONFLICT:
                return new MDSIOException(sqe, "REPOS_DOCUMENT_NAME_CONFLICT", docName);
            case ERROR_PACKAGE_NAME_CONFLICT:
                return new MDSIOException(sqe, "REPOS_PACKAGE_NAME_CONFLICT", docName);
            case ERROR_CORRUPT_SEQUENCE:                
                return new MDSIOException(sqe, "REPOS_CORRUPT_SEQUENCE", null);
            default:
                return new MDSIOException(sqe);
        }
    }
    
    /**
     * Load the document content, throws an MDSIOException if document does not exist.
     *
     * @param documentID The ID of the document.
     * @return Reader object of the document content
     * @throws MDSIOException MDSIOException
     */
    private Reader loadDocument(long documentID) throws MDSIOException {

        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            // getclobval turns the XMLType column into a CLOB so its content can be returned as a
            // character stream.
            pStmt = getOrCreateDBConnection().prepareStatement("SELECT docs.DOC_CONTENTS.getclobval() " +
            "FROM MDS_XDB_DOCUMENTS docs " +
             " WHERE " +
             " docs.DOC_ID=?");
            pStmt.setLong(1, documentID);

            rs = pStmt.executeQuery();
            
            if(!rs.next()) {
                // This is a plain MDSIOException rather than DocumentNotFoundException, so
                // readDocument wraps it as PM_READ_REPOS_ERROR.
                throw new MDSIOException(null, "DOCUMENT_NOT_EXIST", ""+documentID);                
            } 
            // readDocument wraps this reader in a DBReader together with this connection.
            return rs.getClob(1).getCharacterStream();
        } catch (SQLException e) {
            throw new MDSIOException(e);
        } finally {
            closeStatement(pStmt, rs);
        }
    }


}

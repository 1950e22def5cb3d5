/*
 * Implements the metadata store connection for a database repository, sending reads, writes,
 * deletes, commits and rollbacks through one DBAccess built from the DatabaseContext. Documents
 * are found by absolute name through getPath, and a non-null DBPath is wrapped in a DBPDocument so
 * later reads and deletes use its document ID. Writes save the source under the INTERNAL owner and
 * then read the path back. Reading hands out a DBReader that closes this connection when it is
 * closed. Database and MDS failures are wrapped in MDSIOException or MDSRuntimeException with
 * message keys naming the operation.
 */
package oracle.mds.internal.persistence.db;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import oracle.mds.core.DocumentName;
import oracle.mds.exception.MDSException;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.persistence.InternalPManager;
import oracle.mds.internal.version.VersionUtils;
import oracle.mds.persistence.DocumentNotFoundException;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MDSParseException;
import oracle.mds.persistence.MetadataStoreConnection;
import oracle.mds.persistence.PContext;
import oracle.mds.persistence.PDocument;
import oracle.mds.persistence.stores.db.DBMetadataStore;
import oracle.mds.query.Condition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.OrderByAttribute;
import oracle.mds.query.QueryAttribute;
import oracle.mds.query.QueryIterator;
import oracle.mds.type.TypeManager;

import org.w3c.dom.Document;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;

public class DBMetadataStoreConnection extends MetadataStoreConnection {
    /**
     * Set in the constructor and cleared by close(); repository operations go through it, so they
     * must not be called after close.
     */
    private DBAccess mReposConnection;
    /**
     * Passed to loadDocumentAsXML on each readDocument call; false until setFormatXMLOnLoad is
     * called.
     */
    private boolean mFormatXMLOnLoad;

    /**
     * Creates a connection to the given DBMetadataStore using the
     * given DatabaseContext.
     */
    public DBMetadataStoreConnection(DBMetadataStore store, 
                                     DatabaseContext context) {
        super(store);
        initializeDBAccess(context);

    }

    /**
     * A second call does nothing because the field is already null. A DBReader handed out by
     * readDocument calls this when it is closed.
     */
    public void close() {
        if (mReposConnection != null) {
            mReposConnection.close();
            mReposConnection = null;
        }
    }

    /**
     * Both versions are read from the repository through the same DBAccess before being checked
     * against each other.
     */
    public void checkRepositoryCompatibility() throws MDSException {

        // if repository version is ok, this will succeed.
        VersionUtils.checkReposCompatible(mReposConnection.getRepositoryVersion(),
                                          mReposConnection.getMinMDSVersion());
    }


    public PDocument createDocument(PContext context, DocumentName documentName,
                                    InputSource src) throws MDSIOException {
        DBMetadataStore store = (DBMetadataStore)getMetadataStore();
        PDocument document = null;
        DBPath documentPath = null;

        // getDBPath returns null for a name not in the repository, so a non-null result means the
        // document already exists.
        try {
            documentPath = getDBPath(documentName);
        } catch (MDSException mdse) {
            throw new MDSIOException(mdse,"PM_REPOS_DOC_CREATE_ERROR",
                                     documentName, null);
        }

        // documentPath cannot exist already for a call to createDocument
        if (documentPath != null)
            throw new MDSIOException("PM_REPOS_CREATE_ERROR_DOC_EXISTS", 
                                     documentName);

        try {
            // writeToDB stores the document and then looks its path up again, so the returned
            // DBPDocument carries the repository's document ID.
            documentPath = writeToDB(documentName, src);
            document = new DBPDocument(context, documentName, store, documentPath);
        } catch (MDSException mdse) {
            throw new MDSIOException(mdse, "PM_REPOS_DOC_CREATE_ERROR", 
                                     documentName, null);
        }

        return document;
    }

    /**
     * Same flow as the InputSource variant, but the DOM variant of writeToDB does no null check on
     * the source.
     */
    public PDocument createDocument(PContext context, DocumentName documentName,
                                    Document domDocument) throws MDSIOException {
        DBMetadataStore store = (DBMetadataStore)getMetadataStore();
        PDocument document = null;
        DBPath documentPath = null;

        try {
            documentPath = getDBPath(documentName);
        } catch (MDSException e) {
            throw new MDSIOException(e, "PM_REPOS_DOC_CREATE_ERROR", 
                                     documentName, null);
        }

        // documentPath cannot exist already for a call to createDocument
        if (documentPath != null) {
            MDSIOException mie =
                                    new MDSIOException("PM_REPOS_CREATE_ERROR_DOC_EXISTS",
                                                       documentName);
            throw mie;
        }

        try {
            documentPath = writeToDB(documentName, domDocument);
            document = new DBPDocument(context, documentName, store, 
                                       documentPath);
        } catch (MDSException mdse) {
            throw new MDSIOException(mdse, "PM_REPOS_DOC_CREATE_ERROR", 
                                     documentName, null);
        }

        return document;
    }

    public QueryIterator createQuery(Condition condition, 
                                     boolean recursive, 
                                     List orderByAttributes,
                                     List queryAttributes) {
        // Rewrites both lists in place into their DB-specific subclasses before the query sees
        // them, so the caller's lists are changed.
        convertAttributeLists(orderByAttributes, queryAttributes);
        
        DBMetadataStore store = (DBMetadataStore)getMetadataStore();
        InternalPManager ipm = 
                (InternalPManager)store.getPManager();
        DBMetadataStoreQuery query = 
            DBMetadataStoreQuery.create(ipm.getMetadataStore(store), this);
        // When the query cannot be built it is closed and null is returned instead of an empty
        // iterator.
        if (query.createQuery(condition, recursive, orderByAttributes, queryAttributes))
            return query;
        query.close();

        return null;
    }

    public QueryIterator createQuery(NameCondition condition) {
        DBMetadataStore store = (DBMetadataStore)getMetadataStore();
        InternalPManager ipm = 
                (InternalPManager)store.getPManager();
        DBMetadataStoreQuery query = 
            DBMetadataStoreQuery.create(ipm.getMetadataStore(store), this);
        if (query.createQuery(condition))
            return query;
        query.close();

        return null;
    }

    public Connection getConnection() {
        return mReposConnection.getConnection();
    }

    /**
     * Returns null when the name is not in the repository; lookup failures come out as
     * MDSRuntimeException because this method declares no checked exception.
     */
    public PDocument getDocument(PContext context, DocumentName documentName) {
        DBMetadataStore store = (DBMetadataStore)getMetadataStore();
        PDocument document = null;
        DBPath documentPath = null;

        try {
            documentPath = getDBPath(documentName);
            if (documentPath != null)
                document = 
                        new DBPDocument(context, documentName, store, documentPath);
        } catch (MDSException mdse) {
            // Wrap the MDSException in an MDSRuntimeException
            throw new MDSRuntimeException(mdse);
        }

        return document;
    }

    public long getDocumentID(String documentName, 
                              String partitionName) {
        CallableStatement ps = null;

        Connection dbConnection = getConnection();

        long docId = 0;

        try {
            // Worked: count starts at 1, so the text becomes "BEGIN
            // :1:=mds_internal.getDocumentID(:2,:3); END;", with :1 the returned ID and :2 and :3
            // the name and partition.
            int count = 1;
            String sqlQuery = 
                "BEGIN :" + count++ + ":=mds_internal.getDocumentID(:" + count + 
                ",:" + ++count + "); END;";

            ps = dbConnection.prepareCall(sqlQuery);

            // count is reset so the binds use the same positions 1, 2 and 3 as the placeholders.
            count = 1;
            ps.registerOutParameter(count++, java.sql.Types.BIGINT);
            ps.setString(count++, documentName);

            if (partitionName == null) {
                // Set partition to null for documents without partition
                // name
                ps.setNull(count++,java.sql.Types.VARCHAR);               
            }
            else {
                ps.setString(count++, partitionName);
            }

            ps.execute();

            // getLong yields 0 when the function returns SQL NULL, the same value docId started
            // with.
            docId = ps.getLong(1);

        } catch (SQLException ex) {
            throw new MDSRuntimeException(ex);
        } finally {
            doCloseStatement(ps);
        }

        return docId;
    }

    public int getNamespaceID(String ns) {
        // -1 is returned when the URI is not registered, matching the unset NSID value in
        // DBQueryAttribute and DBOrderByAttribute.
        int namespaceID = -1;
        PreparedStatement stmt = null;

        Connection dbConnection = getConnection();

        try {
            stmt = 
                    dbConnection.prepareStatement("select ns_id from mds_namespaces where ns_uri = :1");
            stmt.setString(1, ns);
            stmt.execute();
            ResultSet rs = stmt.executeQuery();

            // No results, return
            if (!rs.next())
                return namespaceID;

            // Only one result from the query
            namespaceID = rs.getInt(1);

        } catch (SQLException ex) {
            throw new MDSRuntimeException(ex);
        } finally {
            doCloseStatement(stmt);
        }

        return namespaceID;
    }

    public List getTopLevelElementID(int namespaceID) {
        PreparedStatement stmt = null;
        List ltag = null;
        Connection dbConnection = getConnection();
        // The (+) outer join keeps a component whose namespace ID has no mds_namespaces row,
        // giving a null ns_uri; comp_seq = 0 picks the first component of the document.
        String query = 
            "select comp_localname, ns_uri from mds_components comp, " + 
            " mds_namespaces ns where comp.comp_nsid=ns.ns_id(+) and comp.comp_seq = 0 and comp.comp_docid = :1";

        ltag = new LinkedList();
        try {
            stmt = dbConnection.prepareStatement(query);
            // The argument is bound as the comp_docid value.
            stmt.setInt(1, namespaceID);
            stmt.execute();
            ResultSet rs = stmt.executeQuery();

            // No results, return
            if (!rs.next())
                return null;

            // Only one result from the query
            String ts = null;
            // The list holds two entries, local name then namespace URI; null is returned instead
            // when no row matches.
            ts = rs.getString(1);
            ltag.add(ts);
            ts = rs.getString(2);
            ltag.add(ts);

        } 
        catch (SQLException ex) {
            MDSException mdse = 
                new MDSException(ex);
            throw new MDSRuntimeException(mdse);
        }
        finally {
            doCloseStatement(stmt);
        }

        return ltag;
    }

    /**
     * Affects only documents read after the call.
     */
    public void setFormatXMLOnLoad(boolean formatXMLOnLoad) {
        mFormatXMLOnLoad = formatXMLOnLoad;
    }

    protected void commit() throws MDSIOException {
        mReposConnection.commit();
    }

    /**
     * A document whose path is already null is treated as deleted. After the rows are dropped the
     * path is cleared, so a second delete is a no-op and getLastUpdateDate then returns time 0.
     */
    protected void deleteDocument(PDocument document) throws 
        MDSIOException {
        DocumentName documentName = document.getDocumentName();
        try {
            DBPDocument dbDocument = (DBPDocument)document;
            DBPath dbPath = dbDocument.getDBPath();
            if (dbPath == null) {
                return;
            }
            mReposConnection.dropDocument(dbPath.getDocumentID());
            dbDocument.setDBPath(null);
        } catch (MDSIOException mie) {

            // A document already missing from the repository is not an error for delete.
            if (mie.getErrorMsgKey().equals("ERROR_OBJ_NOTIN_REPOS"))
                return;

            throw new MDSIOException(mie, 
                                     "PM_REPOS_DEL_ERROR", documentName, 
                                     null);
        }
    }

    protected void getSAXEvents(PDocument document, 
                                ContentHandler contenthandler) throws 
        MDSParseException, MDSIOException {
        super.getSAXEvents(document, contenthandler);
    }

    protected InputSource readDocument(PDocument document) throws MDSIOException {

        DocumentName documentName = document.getDocumentName();
        InputSource inputsource = null;
        DBPath dbPath = null;
        try {
            DBPDocument dbDocument = (DBPDocument)document;
            dbPath = dbDocument.getDBPath();
            // A document that was never stored, or whose path was cleared by deleteDocument,
            // cannot be read.
            if (dbPath == null) {
                throw new DocumentNotFoundException("PM_READ_DOC_NOT_EXIST_IN_REPOS",
                                                    documentName);
            }
            DocumentReader docreader = 
                mReposConnection.loadDocumentAsXML(dbPath.getDocumentID(), 
                                                   mFormatXMLOnLoad);
            // The DBReader closes this connection when the InputSource's reader is closed, so the
            // connection cannot be used after that.
            DBReader dbreader = new DBReader(docreader, this);
            inputsource = new InputSource(dbreader);
        }

        catch (DocumentNotFoundException dnfe) {

            // Rethrown as is so its missing-document key is kept.
            throw dnfe;
        }

        catch (MDSIOException mie) {
            // The repository's own not-found key is mapped to the same DocumentNotFoundException
            // the path check throws, so callers see one error for both cases.
            if (mie.getErrorMsgKey().equals("DOCUMENT_NOT_EXIST")) {
                throw new DocumentNotFoundException("PM_READ_DOC_NOT_EXIST_IN_REPOS",
                                                    documentName);
            }

            else
                throw new MDSIOException(mie, 
                                         "PM_READ_REPOS_ERROR", 
                                         documentName, 
                                         null);
        } catch (MDSException mdse) {
            throw new MDSIOException(mdse, 
                                     "PM_READ_REPOS_ERROR", 
                                     documentName, 
                                     null);
        }

        return inputsource;
    }

    protected void rollback() throws MDSIOException {
        try {
            mReposConnection.rollback();
        } catch (MDSIOException mie) {

            throw new MDSIOException(mie);
        }
    }

    /**
     * The passed document supplies only its name; a new DBPDocument with the freshly read path is
     * returned and the original is not updated.
     */
    protected PDocument saveDocument(PContext context, PDocument document, 
                                     InputSource inputsource) throws 
        MDSIOException {
        DBMetadataStore store = (DBMetadataStore)getMetadataStore();
        PDocument saveddocument = null;
        DBPath documentPath = null;
        DocumentName documentName = document.getDocumentName();
        try {
            documentPath = writeToDB(documentName, inputsource);
            saveddocument = 
                    new DBPDocument(context, documentName, store, documentPath);
        } catch (MDSException mdse) {
            throw new MDSIOException(mdse, 
                                     "PM_SAVE_REPOS_ERROR", documentName, 
                                     null);
        }

        return saveddocument;
    }

    protected PDocument saveDocument(PContext context, PDocument document, 
                                     Document domDocument) throws 
        MDSIOException {
        DBMetadataStore store = (DBMetadataStore)getMetadataStore();
        PDocument saveddocument = null;
        DBPath documentPath = null;
        DocumentName documentName = document.getDocumentName();
        try {
            documentPath = writeToDB(documentName, domDocument);
            saveddocument = 
                    new DBPDocument(context, documentName, store, 
                                    documentPath);
        } catch (MDSException mdse) {
            throw new MDSIOException(mdse, 
                                     "PM_SAVE_REPOS_ERROR", documentName, 
                                     null);
        }

        return saveddocument;
    }

    /**
     * Only the first element's type is checked, and a null or empty list is left alone. Example:
     * [a, b] loses a and b from the front one at a time and then gets their DB versions appended,
     * ending as [dbA, dbB] in the same order, each with NSID -1.
     */
    private void convertAttributeLists( List orderByAttributes, List queryAttributes )
    {
      LinkedList newList = null;
      int numElements = 0;
      if ( queryAttributes != null &&
           (numElements=queryAttributes.size()) > 0 &&
           queryAttributes.get(0) instanceof QueryAttribute )
      {
        newList = new LinkedList();
        for ( int i=0; i<numElements; i++ )
        {
          QueryAttribute qa = (QueryAttribute)queryAttributes.remove(0);
          newList.add( new DBQueryAttribute( qa.getQueryAttribute(), qa.getQueryAttributeNS() ) );
        }
        queryAttributes.addAll( newList );
      }
      if ( orderByAttributes != null &&
           (numElements=orderByAttributes.size()) > 0 &&
           orderByAttributes.get(0) instanceof OrderByAttribute )
      {
        newList = new LinkedList();
        for ( int i=0; i<numElements; i++ )
        {
          OrderByAttribute oba = (OrderByAttribute)orderByAttributes.remove(0);
          newList.add( new DBOrderByAttribute( oba.getOrderByAttribute(), 
                                               oba.getOrderByAttributeNS(),
                                               oba.isAscending()) );
        }
        orderByAttributes.addAll( newList );
      }
    }
    
    /**
     * CallableStatement extends PreparedStatement, so getDocumentID also closes through this; a
     * failure to close becomes an MDSRuntimeException.
     */
    private void doCloseStatement(PreparedStatement stmt) {
        try {
            if (stmt != null)
                stmt.close();
        } catch (SQLException sql) {
            throw new MDSRuntimeException(sql);
        }
    }

    private DBPath getDBPath(DocumentName documentName) throws 
        MDSException {
        String s = documentName.getAbsoluteName();
        return mReposConnection.getPath(s);
    }

    /**
     * Returns null when the store has no PManager, and writeToDB passes that null on to
     * saveDocument.
     */
    private TypeManager getTypeManager() {
        TypeManager tm = null;
        InternalPManager ipm = (InternalPManager)getMetadataStore().getPManager();
        if (ipm != null)
            tm = ipm.getTypeManager();

        return tm;
    }

    private void initializeDBAccess(DatabaseContext context) {
        mReposConnection = new DBAccess(context);
    }

    private DBPath writeToDB(DocumentName documentName, InputSource src) 
        throws MDSException {
        if (src == null)
            throw new MDSException("PM_NO_SRC_METADATA");

        // The path is read back after the save to get the stored document's ID and dates.
        mReposConnection.saveDocument("INTERNAL", 
                                           documentName, src, getTypeManager());
        return mReposConnection.getPath(documentName.getAbsoluteName());
    }

    private DBPath writeToDB(DocumentName documentName, Document src) throws 
        MDSException {
        mReposConnection.saveDocument("INTERNAL", 
                                           documentName, src, getTypeManager());
        return mReposConnection.getPath(documentName.getAbsoluteName());
    }
}

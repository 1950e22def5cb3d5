/*
 * Keeps metadata documents as repository resources at the path "/public" plus the document's
 * absolute name, through the mds_internal_xdbrepos procedures. It has no numeric ids or path rows:
 * exists asks documentExists, and loadDocument finds content by joining MDS_XDBREPOS_DOCUMENTS
 * with RESOURCE_VIEW on the resource path. Documents are created with a null DBPath, so every read
 * looks up by name. A write without createOnly deletes the existing resource before creating the
 * new one.
 */
package oracle.mds.internal.persistence.xdb;

import java.io.Reader;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.mds.core.DocumentName;
import oracle.mds.exception.MDSException;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.persistence.db.DBPDocument;
import oracle.mds.internal.persistence.db.DBPath;
import oracle.mds.internal.persistence.db.DBReader;
import oracle.mds.internal.persistence.db.DatabaseContext;
import oracle.mds.internal.version.VersionUtils;
import oracle.mds.persistence.DocumentNotFoundException;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.PContext;
import oracle.mds.persistence.PDocument;
import oracle.xdb.XMLType;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * An internal connection to an XDB repository metadata store.
 */
public class XDBReposMSConnection extends BaseXDBMSConnection {
    protected final static String XDBREPOS_DOCUMENTS_TABLE = "MDS_XDBREPOS_DOCUMENTS";

    /**
     * A constructor for an XDBReposMSConnection.
     * 
     * @param store The XDBReposMetadataStore
     * @param databaseContext The DatabaseContext
     */   
    public XDBReposMSConnection(XDBReposMetadataStore store, DatabaseContext databaseContext) {
        super(store, databaseContext);
    }

    /**
     * Checks if the repository version can support this version of MDS. If not, it throws 
     * a MDSException with MDS_ERROR_REPOSITORY_VERSION error.
     * 
     * @throws MDSException MDSException with MDS_ERROR_REPOSITORY_VERSION.
     */
    public void checkRepositoryCompatibility() throws MDSException {
        // Same version check as the table-based store, but against the mds_internal_xdbrepos
        // functions.
        VersionUtils.checkReposCompatible(executeDBFunction("mds_internal_xdbrepos.getRepositoryVersion"),
                                          executeDBFunction("mds_internal_xdbrepos.getMinMDSVersion"));
    }

    protected void deleteDocument(PDocument document) throws MDSIOException {
        deleteDocument(document.getDocumentName());        
    }

    /**
     * Creates the document only after exists confirms it, giving it a null DBPath because
     * readDocument here finds content by name; a missing document returns null.
     */
    public PDocument getDocument(PContext pManager, DocumentName name) {
     	DBPDocument doc = null;
        try {
        	if (exists(name)) {
        		XDBReposMetadataStore store = (XDBReposMetadataStore)this.getMetadataStore();
        		doc = new DBPDocument(pManager, name, store, null);
            }       
        } catch (MDSException e) {
        	throw new MDSRuntimeException(e);
        }
        return doc;         	
    }
    
    /**
     * The "/public" prefix must match the one used in exists, writeDocument and loadDocument; for
     * example "/a/b.xml" is deleted as "/public/a/b.xml".
     */
    private void deleteDocument(DocumentName documentName) throws MDSIOException {
        CallableStatement cstmt = null;
        try {
            cstmt = getOrCreateDBConnection().prepareCall("BEGIN mds_internal_xdbrepos.deleteDocument(:1); END;");
            cstmt.setString(1, "/public" + documentName.getAbsoluteName());
            cstmt.execute();
        } catch (SQLException e) {
            throw new MDSIOException(e);
        } finally {
            closeStatement(cstmt);
        }
    }
    
    /**
     * Only a function result of exactly 1 counts as existing. Unlike the table-based store, an
     * SQLException here is thrown as MDSIOException instead of being reported as false.
     */
    protected boolean exists(DocumentName docName) throws MDSIOException {
        boolean  isExisting = false;
        CallableStatement cstmt = null;
        try {
            cstmt = getOrCreateDBConnection().prepareCall("BEGIN :1:=mds_internal_xdbrepos.documentExists(:2); END;");
            cstmt.registerOutParameter(1, java.sql.Types.INTEGER);
            cstmt.setString(2, "/public" + docName.getAbsoluteName());            
            cstmt.execute();
            
            isExisting = cstmt.getInt(1) == 1;                                 

        } catch (SQLException e) {
            throw new MDSIOException(e);
        } finally {
            closeStatement(cstmt);
        }
        return isExisting;
    }

    /**
     * DocumentNotFoundException from loadDocument passes through unchanged; any other
     * MDSIOException is wrapped as PM_READ_REPOS_ERROR with the document name.
     */
    protected InputSource readDocument(PDocument document) throws MDSIOException {

        DocumentName documentName = document.getDocumentName();
        InputSource is = null;
        Reader reader = null;                        

        try {
            reader = loadDocument(documentName);
            DBReader dbReader = new DBReader(reader, this);
            is = new InputSource(dbReader);
        } catch (DocumentNotFoundException e) {
            throw e;
        } catch (MDSIOException e) {
            throw new MDSIOException(e, "PM_READ_REPOS_ERROR", (Object)documentName, (Object[])null);
        } 
        return is;
    }   
        
    /**
     * Always returns null, since documents in this store carry no DBPath. When createOnly is false
     * the old resource is deleted first, and a failed delete stops the write. Every exception, SQL
     * errors included, is wrapped as a generic MDSIOException.
     */
    protected DBPath writeDocument(DocumentName documentName, String data, Document document, boolean createOnly) throws MDSIOException {

        XMLType xmlDoc = null;
        DBPath path = null;
        CallableStatement cstmt = null;
        try { 
            if (!createOnly) {
                deleteDocument(documentName);
            }

            // When data is null the DOM branch is taken, so the document argument must be set
            // then.
            if (data != null) { // only one param can be non-null

                xmlDoc = XMLType.createXML(getOrCreateDBConnection(), data);
            } else {
                xmlDoc = XMLType.createXML(getOrCreateDBConnection(), document);
            } 
            
            
            cstmt = getOrCreateDBConnection().prepareCall("BEGIN :1:=mds_internal_xdbrepos.createDocument(:2, :3); END;");
            cstmt.registerOutParameter(1, java.sql.Types.INTEGER);
            cstmt.setString(2, "/public" + documentName.getAbsoluteName());
            cstmt.setObject(3, xmlDoc);
            cstmt.execute();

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

    /**
     * Load the document content, throws a DocumentNotFoundException if document does not exist.
     * 
     * @param documentName The document name.
     * @return Reader object of the document content
     * @throws MDSIOException MDSIOException
     */
    private Reader loadDocument(DocumentName documentName) throws MDSIOException {

        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            // Joins each stored XMLType row to the resource whose XMLRef points at it, and keeps
            // the one whose path equals the bound "/public" path, so at most the content of one
            // resource is read.
            pStmt = getOrCreateDBConnection().prepareStatement(
            "SELECT docs.getclobval() " + 
            "FROM MDS_XDBREPOS_DOCUMENTS docs, " +
                  "RESOURCE_VIEW r " +
            " WHERE " +  
            "ref(docs) = EXTRACTVALUE(r.res, '/Resource/XMLRef') AND " + 
            " EQUALS_PATH(r.res, ?) = 1");
        pStmt.setString(1, "/public" + documentName.getAbsoluteName());
        rs = pStmt.executeQuery();
        
        // No matching resource raises DocumentNotFoundException, which readDocument passes on
        // unwrapped.
        if(!rs.next()) {
            throw new DocumentNotFoundException("PM_READ_DOC_NOT_EXIST_IN_REPOS", documentName);
        } 
        return rs.getClob(1).getCharacterStream();

    } catch (SQLException e) {
        throw new MDSIOException(e);
    } finally {
        closeStatement(pStmt, rs);
    }
}
}

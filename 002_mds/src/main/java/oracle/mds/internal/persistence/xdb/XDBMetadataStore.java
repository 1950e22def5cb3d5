package oracle.mds.internal.persistence.xdb;

import java.util.Map;

import oracle.mds.exception.MDSException;
import oracle.mds.internal.persistence.db.AbstractDBMSConnection;
import oracle.mds.persistence.MetadataStoreConnection;
import oracle.mds.persistence.stores.db.DBMetadataStore;

/**
 * This class supports a metadata store that uses Oracle XML DB and XMLType storage infrastructure to
 * store the metadata documents.
 */
public class XDBMetadataStore extends DBMetadataStore {

    /**
     * A constructor for an XDBMetadataStore.
     * 
     * @param msConfig The configuration object.
     * @throws MDSException if it cannot create the XDBMetadataStore.
     */
    public XDBMetadataStore(Map msConfig) throws MDSException {
        // The configuration map is handed unchanged to DBMetadataStore.
        super(msConfig);
    }

    /**
     * A constructor for an XDBMetadataStore.
     * 
     * @param database The database.
     * @param userName The user name.
     * @param password The password for the user name.
     * @throws MDSException if it cannot create the XDBMetadataStore.
     */
    public XDBMetadataStore(String database,
                             String userName,
                             String password) throws MDSException {
        // createOnly defaults to true.
        this(database, userName, password, true);
    }
    
    /**
     * A constructor for an XDBMetadataStore.
     * 
     * @param database The database.
     * @param userName The user name.
     * @param password The password for the user name.
     * @param createOnly The creation only flag.
     * @throws MDSException if it cannot create the XDBMetadataStore.
     */
    public XDBMetadataStore(String database,
                             String userName,
                             String password,
                             boolean createOnly) throws MDSException {
        // The superclass takes userName, password, database in that order, which differs from this
        // constructor's order. The final false is fixed for this store.
        super(userName, password, database, createOnly, false);
    }
    
    /**
     * A constructor for an XDBMetadataStore.
     * 
     * @param database the database.
     * @throws MDSException if it cannot create the XDBMetadataStore.
     */
    public XDBMetadataStore(String database) throws MDSException {
        // createOnly defaults to true.
        this(database, true);
    }
    
    /**
     * A constructor for an XDBMetadataStore.
     * 
     * @param database The database.
     * @param createOnly The creation only flag.
     * @throws MDSException if it cannot create the XDBMetadataStore.
     */
    public XDBMetadataStore(String database, boolean createOnly) throws MDSException {
        super(database, createOnly, false);
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     * 
     * @param obj The reference object with which to compare.
     * @return true if this object is the same as the obj argument; false otherwise
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        // Only another XDBMetadataStore or a subclass can be equal. The rest of the comparison is
        // delegated, as hashCode is, so equal stores hash alike.
        if (obj instanceof XDBMetadataStore) {
            return super.equals(obj);
        }

        return false;
    }

    /**
     * The hashCode method for XDBMetadataStore.
     * 
     * @return The hash code associated with this XDBMetadataStore
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Returns an MetadataStoreConnection.
     * 
     * @return The metadata store connection.
     */
    public MetadataStoreConnection getConnection() {
        // Every call creates a new connection. The caller owns it and must close it.
        return new XDBMSConnection(this, getDatabaseContext());
    }

    /**
     * Checks if the repository version can support this version of MDS. If not, it throws 
     * a MDSException with MDS_ERROR_REPOSITORY_VERSION error.
     * 
     * @throws MDSException MDSException with MDS_ERROR_REPOSITORY_VERSION.
     */
    protected void checkRepositoryCompatibility() throws MDSException {
        // This connection is used only for the version check and is closed in the finally block
        // even when the check throws.
        AbstractDBMSConnection mtsconn = (AbstractDBMSConnection)getConnection();
        try {
            mtsconn.checkRepositoryCompatibility();
        } finally {
            if (mtsconn != null)
                mtsconn.close();
        }            
    }
}

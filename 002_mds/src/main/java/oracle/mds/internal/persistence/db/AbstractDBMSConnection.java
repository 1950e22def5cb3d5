package oracle.mds.internal.persistence.db;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Types;
import java.util.List;

import oracle.jdbc.OracleCallableStatement;
import oracle.mds.exception.MDSException;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.persistence.InternalPManager;
import oracle.mds.internal.util.MDSLogger;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.MetadataStoreConnection;
import oracle.mds.query.Condition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.QueryIterator;
import oracle.mds.type.TypeManager;

/**
 * Base abstract class for all MetadataStoreConnection implementations that
 * use a DBMS for persistence.
 */
public abstract class AbstractDBMSConnection extends MetadataStoreConnection {


    private Connection mConnection;
    private ConnectionManager mManager;
    private DatabaseContext mDBContext;
    /**
     * True only when trace logging was enabled at construction time.
     */
    private boolean mTrackOpenConnections;

    /**
     * Constructs a new instance.
     * @param store the corresponding MetadataStore
     * @param dbContext the corresponding DatabaseContext
     */
    public AbstractDBMSConnection(MetadataStore store, DatabaseContext dbContext) {
        super(store);
        mDBContext = dbContext;

        //this is to check for connections that are not closed
        if (MDSLogger.willLog(MDSLogger.TRACE)) {
            // While tracing, finalize leaves the connection open so the ConnectionManager can
            // report it as a leak.
            mTrackOpenConnections = true;
        }
    }
    /**
     * Closes the JDBC connection.
     */
    public void close() {
        // mManager is set only by createDBConnection, so this does nothing until a connection has
        // been created. If closeConnection throws, mConnection is kept.
        if (mManager != null) {
            try {
                mManager.closeConnection(mConnection);
                mConnection = null;
            } catch (MDSIOException e) {
                throw new MDSRuntimeException(e);
            }
        }
    }

    /**
     * Creates a query based on the parameters passed. Also executes the QUERY.
     * @param condition the Condition for the QUERY
     * @param docSearch true if the QUERY is to be based on document 
     * conditions
     * @param orderbyList a List of Strings containing the path of the
     * attributes based on which the result is to be ordered
     * @param attributes a List of Strings containing the names of the
     * required attributes
     */
    public QueryIterator createQuery(Condition condition, boolean docSearch,
                                     List orderbyList, List attributes) {
        // This base returns null; callers get no iterator unless a subclass overrides this.
        return null;
    }

    /**
     * Create a query based on document name.
     * @param condition the name condition to be used in the query
     */
    public QueryIterator createQuery(NameCondition condition) {
       // This base returns null; callers get no iterator unless a subclass overrides this.
       return null;
    }

    /**
     * Returns the Connection.
     * @return the Connection
     */
    public Connection getDBConnection() {
        // Null before the first getOrCreateDBConnection and after a successful close.
        return mConnection;
    }

    /**
     * Returns the Connection, creates a new Connection if there is no Connection available.
     * @return the Connection.
     */
    public Connection getOrCreateDBConnection() {
        // Created lazily and reused until close; after close the next call creates a new
        // connection.
        if (mConnection == null) {
            mConnection = createDBConnection();
        }
        return mConnection;
    }

    /**
     * Commits the JDBC connection changes.
     * @throws MDSIOException if there is JDBC-related exception.
     */
    protected void commit() throws MDSIOException {
        try {
            // Requires an existing connection, because getDBConnection does not create one.
            getDBConnection().commit();
        } catch (SQLException sqle) {
            throw new MDSIOException(sqle);
        }
    }

    /**
     * Rolls back the JDBC connection changes.
     * @throws MDSIOException if there is JDBC-related exception.
     */
    protected void rollback() throws MDSIOException {
        try {
            // Requires an existing connection, because getDBConnection does not create one.
            getDBConnection().rollback();
        } catch (SQLException sqle) {
            throw new MDSIOException(sqle);
        }
    }

    /**
     * Checks to see if the database repository is compatible with the version of the persister.
     * @throws MDSException if there is an MDS-related exception.
     */
    public abstract void checkRepositoryCompatibility() throws MDSException;


    /**
     * Closes the prepared statement.
     * @param stmt The prepared statement to be closed.
     * @throws MDSIOException if there is JDBC-related exception.
     */
    protected static void closeStatement(PreparedStatement stmt)
                                  throws MDSIOException {
        if (stmt != null) {
            try {
                stmt.close();
            } catch (SQLException sqle) {
                throw new MDSIOException(sqle);
            }
        }
    }

    /**
     * Closes the prepared statement and the result set.
     * @param stmt The prepared statement to be closed.
     * @param rs the result set.
     * @throws MDSIOException if there is JDBC-related exception.
     */
    protected static void closeStatement(PreparedStatement stmt, ResultSet rs)
                                  throws MDSIOException {
        try {
            // The statement is closed before the result set. If stmt.close throws, rs.close is
            // skipped.
            if(stmt != null) {
                stmt.close();    
            }
            if(rs != null) {
                rs.close();
            }          
        } catch (SQLException sqle) {
            throw new MDSIOException(sqle);
        }
    }

    /**
     * Executes a single function used internally on the database.
     * @param funcName function name.
     * @return the value returned from the function, or null if the statement
     * could not be closed
     * @throws MDSIOException if there is JDBC-related exception.
     */
    protected String executeDBFunction(String funcName) throws MDSIOException {
        String value = null;
        CallableStatement stmt = null;
        try {
            // funcName is inserted verbatim into the PL/SQL block, so it must be a function
            // expression and not a bind value. For example, "f" gives "BEGIN :1:=f; END;".
            stmt = getOrCreateDBConnection().prepareCall("BEGIN :1:="+funcName+"; END;");
            try {
                ((OracleCallableStatement)stmt).registerOutParameter(1,Types.VARCHAR, 0, 32);
            } catch (ClassCastException e) {
                // Non-Oracle statements fall back to plain VARCHAR registration, without the size
                // of 32 used on the Oracle path.
                stmt.registerOutParameter(1,Types.VARCHAR);
            }
            stmt.execute();
            value = stmt.getString(1);
        } catch(SQLException e) {
            throw new MDSIOException(e);
        }finally {
            try{
                if (stmt != null ) {
                    stmt.close();
                }
            }
            catch (SQLException sqle) {
                // A failed close discards the value already read. Because this return is in a
                // finally block, it also replaces any MDSIOException thrown above with null.
                return null;
            }
        }
        return value;
    }

    /**
     * Implements finalize.
     * Closes the DB connection, if not an open-connection check.
     * @throws Throwable if it cannot implement finalize.
     */
    protected void finalize() throws Throwable {
        // While tracing, the connection is left open so the manager's leak report can include it.
        if (mTrackOpenConnections == false) {
            close();
        }

        super.finalize();
    }

    /**
     * Returns the type manager.
     * @return the type manager.
     */
    protected TypeManager getTypeManager () {
        TypeManager tm = null;
        // Assumes the store's PManager is an InternalPManager. A null PManager yields a null
        // TypeManager.
        InternalPManager aPM = (InternalPManager) getMetadataStore().getPManager();
        if (aPM != null) {
            tm = aPM.getTypeManager();
        }
        return tm;
    }

    /**
     * Rolls back the database changes to the specified savepoint, or all
     * changes if no savepoint is given.
     * @param savepoint the savepoint to roll back to, may be null.
     */
    protected void rollbackDBChanges(Savepoint savepoint) {
        try {
            // Uses mConnection directly, so a connection must already exist.
            if (savepoint != null) {
                mConnection.rollback(savepoint);
            } else {
                mConnection.rollback();
            }
        } catch (SQLException e) {
            throw new MDSRuntimeException(e);
        }
    }

    /**
     * Creates a new Connection.
     * @return a new Connection.
     */
    private Connection createDBConnection() {
        ConnectionManager connMgr = null;
        Connection conn = null;
        try {
            // Get connection manager
            connMgr = (ConnectionManager)mDBContext.getProperty
                                                  (DatabaseContext.CONNECTION_MANAGER_INSTANCE);
            if (connMgr == null) {
                connMgr = ConnectionManagerFactory.createConnectionManager(mDBContext);
                mDBContext.setProperty(DatabaseContext.CONNECTION_MANAGER_INSTANCE, connMgr);
            }
            // Set before getConnection, so close can release the connection through the manager
            // that supplied it.
            mManager = connMgr;

            // Get connection
            conn = connMgr.getConnection();
        } catch (MDSException e) {
            throw new MDSRuntimeException(e);
        }

        // A manager that returns no connection is reported as an invalid database context.
        if (conn == null) {
            throw new MDSRuntimeException("INVALID_DBCONTEXT", null);
        }

        return conn;
    }
}

package oracle.mds.internal.persistence.db;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentHashMap;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;

import oracle.mds.internal.util.MDSLogger;
import oracle.mds.persistence.MDSIOException;

/**
 * Abstract Connection manager. Each manager is responsible for getting and managing pooled and
 * non-pooled database connections. An application can write their own connection manager class
 * for different types of connections.
 * However, it is recommended that the ConnectionManager
 * instance be cached via a DatabaseContext.
 */
public abstract class ConnectionManager {

    /**
     * Maps each connection handed out to the stack trace of its getConnection call. It is filled
     * only when tracing is enabled.
     */
    private ConcurrentHashMap mOpenConnectionsMap;
    private boolean mTrackOpenConnections;

    /**
     * Constructor.
     */
    protected ConnectionManager() {
        mOpenConnectionsMap = new ConcurrentHashMap();
        //this is to check for connections that are not closed
        if (MDSLogger.willLog(MDSLogger.TRACE)) {
            mTrackOpenConnections = true;
        }
    }

    /**
     * Returns the Database Context.
     * @return the Database Context.
     */
    public abstract DatabaseContext getDatabaseContext();

    /**
     * Sets the Database Context.
     * @param dbContext the Database Context.
     * @throws MDSIOException if there is JDBC-related exception.
     */
    public abstract void setDatabaseContext(DatabaseContext dbContext)
                                    throws MDSIOException;

    /**
     * Closes the DB connection in case the connection
     * has not already been closed.
     * @param conn the Connection to be released.
     * @throws MDSIOException if there is JDBC-related exception.
     */
    public final void closeConnection(Connection conn) throws MDSIOException {  
        // The connection is released before it is untracked. If releaseConnection throws, the
        // connection stays in the map and is later reported as a leak.
        releaseConnection(conn);
        if (mTrackOpenConnections) {
            mOpenConnectionsMap.remove(conn);
        }
    }

    /**
     * Returns a Connection.
     * @return a Connection.
     * @throws MDSIOException if there is JDBC-related exception.
     */
    public final Connection getConnection() throws MDSIOException {
        Connection conn = fetchConnection();
        try {
            // Every connection handed out has auto-commit off, so callers must commit or roll back
            // their changes.
            conn.setAutoCommit(false);
        } catch(SQLException sqe) {
            throw new MDSIOException(sqe);
        }

        //this is to check for connections that are not closed
        if (mTrackOpenConnections) {
            // The trace records where an unclosed connection was obtained, for
            // reportOpenConnections.
            mOpenConnectionsMap.put(conn, new Throwable().getStackTrace());
        }

        return conn;
    }

    /**
     * Implements finalize.
     */
    public void finalize() {
        //this is to check for connections that are not closed
        if (mTrackOpenConnections) {
            // Leaks are reported only when this manager is garbage collected and only if tracing
            // was on at construction.
            reportOpenConnections();
        }
    }

    /**
     * Fetches a Connection.
     * @return a Connection.
     * @throws MDSIOException if there is JDBC-related exception.
     */
    protected abstract Connection fetchConnection() throws MDSIOException;

    /**
     * Releases the connection.
     * @param conn the Connection to be released.
     * @throws MDSIOException if there is JDBC-related exception.
     */
    protected abstract void releaseConnection(Connection conn)
                                      throws MDSIOException;

    /**
     * Returns the open Connection count.
     * @return the open Connection count.
     */
    private int getOpenConnectionCount() {
        return mOpenConnectionsMap.size();
    }

    /**
     * Reports the current open Connections.
     */
    private void reportOpenConnections() {
        // Prints to standard output, not the logger. For two leaks the header is "*** 2 Repository
        // connection leak(s) found!!", followed by entries numbered 1 and 2.
        if(mOpenConnectionsMap.size() > 0) {
            System.out.println("*** " + mOpenConnectionsMap.size() + " Repository connection leak(s) found!!");
            int count = 1;
            for(Iterator iter = mOpenConnectionsMap.values().iterator(); iter.hasNext();) {
                StackTraceElement[] stackTrace = (StackTraceElement[])iter.next();
                StringBuffer buffer = new StringBuffer("Unclosed Repository Connection # " + count++ + "\n");
                for(int i=0; i < stackTrace.length; i++) {
                    buffer.append("\t" + stackTrace[i] + "\n");
                }
                buffer.append("\n");
                System.out.println(buffer.toString());
            }          
        }
    }
}

package oracle.mds.internal.persistence.db;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import oracle.mds.persistence.MDSIOException;

/**
 * JNDI based connection manager implementation.
 * Connections are obtained from the data source looked up
 * with the JNDI location of a JNDIContextImpl.
 * <p>
 * When used outside of Application Server, it is 
 * the application's responsibility to register the data source
 * in the JNDI name space reachable through InitialContext.
 */
public class JNDIConnectionManagerImpl extends ConnectionManager {

    private InitialContext  mContext;
    private DataSource      mDataSource;
    private DatabaseContext mJNDIContext;
    
    /**
     * Gets a connection from the connection management provider.
     * JNDI connection obtained using jndi name token 
     * set thru setDatabaseContext.
     *
     * @return database connection
     * 
     * @throws MDSIOException
     */
    public Connection fetchConnection() throws MDSIOException {
        Connection connRes = null;
        try {
            connRes = mDataSource.getConnection();
        } catch ( SQLException exp ) {
            throw new MDSIOException(exp);
        }
        return connRes;
    }
    
    /**
     * Gets the database context information to be supplied
     * to the actual connection management provider.
     * @return database context
     */
    public DatabaseContext getDatabaseContext() {
        return mJNDIContext;
    } 
    
    /**
     * Releases a connection back to the connection management provider.
     * Resets auto commit to true and closes the connection.
     * @param conn a connection obtained from this connection manager
     * @throws MDSIOException on general database errors
     */
    public void releaseConnection( Connection conn ) 
        throws MDSIOException {
         try  {
             if ( conn != null ) {
                 // set the auto commit attribute to true
                 conn.setAutoCommit(true);
                 conn.close();
             }
         } catch ( SQLException exp ) {
             throw new MDSIOException(exp);
         } 
    }

    

    /**
     * Sets the database context information to be supplied to the actual 
     * connection management provider and looks up its data source.
     * @param context database context, must be a JNDIContextImpl
     * @throws MDSIOException
     */
    public void setDatabaseContext(DatabaseContext context) 
        throws MDSIOException {
      
       // Validate that the JNDI context is being set.
       if ( context instanceof JNDIContextImpl ) {
          mJNDIContext = context;
          String jndiLoc = (String)mJNDIContext.getProperty(JNDIContextImpl.JNDI_LOCATION);
          
         try {
             mContext = new InitialContext();
             // Obtain the data source for the given JNDI location.
             mDataSource = (DataSource)mContext.lookup(jndiLoc);
         } catch (NamingException exp) {
             throw new MDSIOException(exp, "INVALID_JNDI", jndiLoc);        
         }
       } //end if instanceof JNDIContextImpl
       else {
          // This is invalid for the JNDI connection manager.
          throw new MDSIOException(null, "INVALID_DBCONTEXT", null); 
       }
    } 
}

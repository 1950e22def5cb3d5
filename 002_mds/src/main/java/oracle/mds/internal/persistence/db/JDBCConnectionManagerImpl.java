/*
 * Hands out and closes database connections through an OracleDataSource built from a
 * JDBCContextImpl's URL, user name and password. setDatabaseContext must run before
 * fetchConnection, since only it creates the data source; each SQLException is rethrown wrapped in
 * an MDSIOException.
 */
package oracle.mds.internal.persistence.db;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.pool.OracleDataSource;
import oracle.mds.persistence.MDSIOException;

/**
 * ConnectionManager that hands out database connections from an
 * OracleDataSource configured from a JDBCContextImpl.
 */
public class JDBCConnectionManagerImpl extends ConnectionManager
{
  private DatabaseContext mJDBCContext;
  private String mUsername, mPassword, mJdbcURL ;
  private OracleDataSource mOds;

  public Connection fetchConnection() throws MDSIOException
  {
    try
    {   
      return mOds.getConnection();
    }
    catch (SQLException sqle)
    {
      throw new MDSIOException(sqle);
    }
  }

  public DatabaseContext getDatabaseContext()
  {
    return mJDBCContext;
  }

  public void releaseConnection(Connection connection) throws MDSIOException
  {
    try
    {
      // A null connection is ignored, so releasing one that was never fetched does nothing.
      if (connection != null)
        connection.close();
    }
    catch (SQLException sqle)
    {
      throw new MDSIOException(sqle);
    }
  }

  public void setDatabaseContext(DatabaseContext context)
    throws MDSIOException
  {
    // Any other context, including null, fails with INVALID_DBCONTEXT and keeps the earlier
    // context and data source.
    if (context instanceof JDBCContextImpl)
    {
      mJDBCContext = (JDBCContextImpl) context;

      mJdbcURL = (String)mJDBCContext.getProperty(JDBCContextImpl.URL);
      mUsername = (String) mJDBCContext.getProperty(JDBCContextImpl.USER_NAME); 
      mPassword = (String) mJDBCContext.getProperty(JDBCContextImpl.PASSWORD);       
   
    try
    {
      // Each accepted context replaces the data source, so later fetches use its URL and
      // credentials.
      mOds =new OracleDataSource();
      mOds.setConnectionCachingEnabled(true);
    }
    catch(SQLException sqle){ throw new MDSIOException(sqle); }
    mOds.setURL(mJdbcURL);
    mOds.setUser(mUsername);
    mOds.setPassword(mPassword);
   }
   else
   {
     throw new MDSIOException(null, "INVALID_DBCONTEXT", null);
   }
  }
}

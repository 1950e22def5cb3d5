/* Stand-in for Oracle JDBC's oracle.jdbc.pool.OracleDataSource. It hands
   connections on to an embedded H2 database (com.h2database:h2) run in its
   Oracle mode: the URL is an H2 URL (jdbc:h2:...), the database must exist
   already (IFEXISTS), and the Oracle call and bind syntax of the statements
   is translated by oracle.jdbc.standin.OracleSql. */
package oracle.jdbc.pool;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import javax.sql.DataSource;

import oracle.jdbc.standin.OracleSql;

/**
 * A data source handing out connections to the stand-in database.
 */
public class OracleDataSource implements DataSource
{
  private String mURL;
  private String mUser;
  private String mPassword;
  private int mLoginTimeout;

  public OracleDataSource() throws SQLException
  {
  }

  public void setURL(String url)
  {
    mURL = url;
  }

  public void setUser(String user)
  {
    mUser = user;
  }

  public void setPassword(String password)
  {
    mPassword = password;
  }

  /**
   * Enables the connection cache (the stand-in opens a connection per call).
   */
  public void setConnectionCachingEnabled(boolean enabled) throws SQLException
  {
  }

  public Connection getConnection() throws SQLException
  {
    return getConnection(mUser, mPassword);
  }

  public Connection getConnection(String user, String password)
    throws SQLException
  {
    if (mURL == null || !mURL.startsWith("jdbc:h2:"))
    {
      throw new SQLException("The stand-in database only serves jdbc:h2: " +
                             "URLs, not: " + mURL);
    }
    String url = mURL;
    if (url.toUpperCase().indexOf(";MODE=") == -1)
      url += ";MODE=Oracle";
    if (url.toUpperCase().indexOf(";IFEXISTS=") == -1)
      url += ";IFEXISTS=TRUE";
    Properties info = new Properties();
    if (user != null)
      info.setProperty("user", user);
    if (password != null)
      info.setProperty("password", password);
    return OracleSql.wrap(new org.h2.Driver().connect(url, info));
  }

  public PrintWriter getLogWriter()
  {
    return null;
  }

  public void setLogWriter(PrintWriter out)
  {
  }

  public void setLoginTimeout(int seconds)
  {
    mLoginTimeout = seconds;
  }

  public int getLoginTimeout()
  {
    return mLoginTimeout;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException
  {
    throw new SQLFeatureNotSupportedException();
  }

  public <T> T unwrap(Class<T> iface) throws SQLException
  {
    throw new SQLException("Not a wrapper");
  }

  public boolean isWrapperFor(Class<?> iface)
  {
    return false;
  }
}

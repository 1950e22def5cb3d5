/* Stand-in for Oracle JDBC's oracle.jdbc.OraclePreparedStatement: the
   members MDS calls. Statements of the stand-in data source
   (oracle.jdbc.pool.OracleDataSource) implement it. */
package oracle.jdbc;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Oracle extensions to PreparedStatement.
 */
public interface OraclePreparedStatement extends PreparedStatement
{
  /**
   * Sets the batch size of the statement (the stand-in executes each
   * update at once).
   */
  void setExecuteBatch(int batchValue) throws SQLException;
}

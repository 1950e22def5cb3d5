/* Stand-in for Oracle JDBC's oracle.jdbc.OracleCallableStatement: the
   members MDS calls. Calls of the stand-in data source
   (oracle.jdbc.pool.OracleDataSource) implement it. */
package oracle.jdbc;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * Oracle extensions to CallableStatement.
 */
public interface OracleCallableStatement
  extends CallableStatement, OraclePreparedStatement
{
  /**
   * Registers an out parameter with a scale and a maximum size.
   */
  void registerOutParameter(int paramIndex, int sqlType, int scale,
                            int maxLength)
    throws SQLException;
}

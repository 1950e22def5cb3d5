/* Stand-in for Oracle JDBC's oracle.jdbc.internal.OraclePreparedStatement:
   the members MDS calls. Statements of the stand-in data source
   (oracle.jdbc.pool.OracleDataSource) implement it. */
package oracle.jdbc.internal;

import java.sql.SQLException;

/**
 * Oracle driver internal extensions to PreparedStatement.
 */
public interface OraclePreparedStatement
  extends oracle.jdbc.OraclePreparedStatement
{
  /**
   * Defines the type of a result column (a hint; the stand-in ignores it).
   */
  void defineColumnType(int columnIndex, int type) throws SQLException;

  /**
   * Defines the type and maximum size of a result column (a hint; the
   * stand-in ignores it).
   */
  void defineColumnType(int columnIndex, int type, int maxSize)
    throws SQLException;
}

/*
 * Holds the data for one MDS_COMPONENTS row and writes lists of such rows for a document.
 * getInsertStatement prepares one insert with Oracle update batching, and insert reuses that
 * statement for every component in the list, binding the caller's document ID with each
 * component's own fields.
 */
package oracle.mds.internal.persistence.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import oracle.jdbc.OraclePreparedStatement;

class DBComponent
{
  private int mSequence;
  private int mLevel;
  private int mNamespaceID;
  private String mPrefix;
  private String mLocalName;
  private String mValue;
  private String mID;

  DBComponent(  int pSequence,
                int pLevel,
                int pNamespaceID,
               String pPrefix,
               String pLocalName,
               String pValue,
               String pID)
  {
    mSequence = pSequence;
    mLevel = pLevel;
    mNamespaceID = pNamespaceID;
    mPrefix = pPrefix;
    mLocalName = pLocalName;
    mValue = pValue;
    mID = pID;
  }

  /**
   * Changes only the value, which is used by the next insert call that includes this component.
   */
  void setValue(String pValue)
  {
    mValue = pValue;
  }

  /**
   * The caller owns the returned statement and must close it; the cast throws ClassCastException
   * unless the connection comes from the Oracle JDBC driver.
   */
  static PreparedStatement getInsertStatement(Connection connection) throws SQLException
  {
    // Use Oracle specific PreparedStatement functionality to get batch execution.
    PreparedStatement
    ps = connection.prepareStatement("insert into MDS_COMPONENTS(" 
                                        +"COMP_DOCID,"
                                        +"COMP_SEQ," 
                                        +"COMP_LEVEL,"
                                        +"COMP_NSID," 
                                        +"COMP_PREFIX," 
                                        +"COMP_LOCALNAME," 
                                        +"COMP_VALUE,"
                                        +"COMP_ID) values (?, ?, ?, ?, ?, ?, ?, ?)");
    ((OraclePreparedStatement)ps).setExecuteBatch(30);

    return ps;
  }

  /**
   * With a batch value of 30, each executeUpdate queues a row and the driver sends rows in groups
   * of 30. Some rows can still be pending when this returns, until the caller commits, sends the
   * batch or closes the statement.
   */
  static void insert(PreparedStatement ps,
                     long documentID,
                     List components) throws SQLException
  {
    // batch the whole thing up
    for (int i=0;i<components.size();i++)
      {
        DBComponent component = (DBComponent)components.get(i);
        ps.setLong   (1, documentID);
        ps.setInt    (2, component.mSequence);
        ps.setInt    (3, component.mLevel);

        // Components without a local name only store their value
        if (component.mLocalName == null)
        {
          // Example: a component with a null local name and value "abc" is stored with namespace,
          // prefix, local name and ID all NULL and only COMP_VALUE set to "abc"; its own namespace
          // ID, prefix and ID fields are ignored.
          ps.setNull(4,java.sql.Types.INTEGER);
          ps.setNull(5,java.sql.Types.VARCHAR);
          ps.setNull(6,java.sql.Types.VARCHAR);
          ps.setNull (8,java.sql.Types.VARCHAR);
          ps.setString (7, component.mValue);
        }
        else
        {
          ps.setInt    (4, component.mNamespaceID);
          ps.setString (5, component.mPrefix);
          ps.setString (6, component.mLocalName);
          ps.setString (7, component.mValue);
          ps.setString (8, component.mID);
        } 
        ps.executeUpdate();
      }
  }
}

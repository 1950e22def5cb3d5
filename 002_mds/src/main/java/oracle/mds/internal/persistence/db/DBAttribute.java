package oracle.mds.internal.persistence.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import oracle.jdbc.OraclePreparedStatement;

/**
 * One row of MDS_ATTRIBUTES for a component of a document. The document ID is not kept here; it is
 * given at insert time.
 */
class DBAttribute
{
  private int mCompSeq;
  private int mAttSeq;
  private int mNamespaceID;
  private String mPrefix;
  private String mLocalName;
  private String mStringValue;
  // SQL for inserting into MDS_ATTRIBUTES
  private static String sInsertStatement = "insert into MDS_ATTRIBUTES(" +
        "ATT_COMP_DOCID," +
        "ATT_COMP_SEQ," +
        "ATT_SEQ," +
        "ATT_NSID," +
        "ATT_PREFIX," + 
        "ATT_LOCALNAME," + 
        "ATT_VALUE) values (?, ?, ?, ?, ?, ?, ?)";

  // Same insert with the value written inline; the escaped value and "')" are appended
  private static String sInsertStatementWithUnboundValue = "insert into MDS_ATTRIBUTES(" +
        "ATT_COMP_DOCID," +
        "ATT_COMP_SEQ," +
        "ATT_SEQ," +
        "ATT_NSID," +
        "ATT_PREFIX," + 
        "ATT_LOCALNAME," + 
        "ATT_VALUE) values (?, ?, ?, ?,?, ?, '";

  DBAttribute( int pCompSeq,  int pAttSeq,
                      int pNamespaceID, String pPrefix,
                     String pLocalName, String pStringValue)
  {
    mCompSeq     = pCompSeq;
    mAttSeq      = pAttSeq;
    mNamespaceID = pNamespaceID;
    mPrefix      = pPrefix;
    mLocalName   = pLocalName;
    mStringValue = pStringValue;
  }

  String getLocalName() { return mLocalName; }
  String getValue()     { return mStringValue; }

  /**
   * Returns the shared attribute insert with Oracle batching set to 30. Each executeUpdate only
   * queues a row, so rows may not reach the database until 30 are queued or the caller flushes the
   * statement.
   */
  static PreparedStatement getInsertStatement(Connection connection) throws SQLException
  {
    // Use Oracle specific PreparedStatement functionality to get batch execution.
    PreparedStatement ps = connection.prepareStatement(sInsertStatement);
    ((OraclePreparedStatement)ps).setExecuteBatch(30);

    return ps;
  }
  
  /**
   * Binds and queues one row per element, all under documentID. Every element must be a
   * DBAttribute, and an empty list queues nothing.
   */
  static void insert(PreparedStatement ps,
		              long documentID,
                      List attributes) throws SQLException
  {
    boolean skipExecuteUpdate; 
    // batch the whole thing up
    for (int i=0;i<attributes.size();i++)
    {
      skipExecuteUpdate = false;
      DBAttribute att = (DBAttribute)attributes.get(i);
      ps.setLong  (1, documentID);
      ps.setInt   (2, att.mCompSeq);
      ps.setInt   (3, att.mAttSeq);
      ps.setInt   (4, att.mNamespaceID);
      ps.setString(5, att.mPrefix);
      ps.setString(6, att.mLocalName);
      try
      {
        ps.setString(7, att.mStringValue);
      }
      catch(SQLException e)
      {
        // The value could not be bound, so insert the attribute
        // with the value written inline into the statement.
        skipExecuteUpdate = true;
        Connection newConn = ps.getConnection();
        
        // use the statement's connection to add to repository
        att.insertWithUnboundValue(newConn,documentID);
      }
      // An attribute written by insertWithUnboundValue is already in the table, so it must not be
      // queued on the batched statement as well. Because that insert runs at once, it can reach
      // the table before earlier queued rows.
      if (!skipExecuteUpdate)
        ps.executeUpdate();
    }
  }

  /**
   * Inserts this attribute alone with its own statement, which is closed before returning.
   * Parameters 1 to 6 match the batched insert, and the escaped value goes into the SQL text.
   * mStringValue must not be null, since its length sizes the buffer.
   */
  private void insertWithUnboundValue( Connection connection, long documentID) throws SQLException
  {
    PreparedStatement ps=null;
    // Capacity is the statement text plus the value plus 2 for the closing "')". If escaping adds
    // characters, the buffer grows.
    StringBuffer sBuffer = new StringBuffer(sInsertStatementWithUnboundValue.length()+mStringValue.length()+2);
    sBuffer.append(sInsertStatementWithUnboundValue);
    // the value goes into the SQL text, so it must be escaped
    sBuffer.append(DBAccess.addEscapesForVARCHAR(mStringValue)).append("')");
    String insertStatementWithUnboundValue = sBuffer.toString();

    try
    {
      ps = connection.prepareStatement(insertStatementWithUnboundValue);
      ps.setLong  (1, documentID);
      ps.setInt   (2, mCompSeq);
      ps.setInt   (3, mAttSeq);
      ps.setInt   (4, mNamespaceID);
      ps.setString(5, mPrefix);
      ps.setString(6, mLocalName);
      ps.executeUpdate();
    }
    finally
    {
      if (ps != null)
        ps.close();
    }
  }
}

package oracle.mds.internal.persistence.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import oracle.jdbc.OraclePreparedStatement;
import oracle.mds.core.LocalReference;
import oracle.mds.core.MDSReference;

/**
 * This class represents a row in the MDS_REFERENCES table.
 */
class DBReference
{
  private int           mSrcCompSeq;
  private int           mRefAttrNSID;
  private String        mRefAttrName;
  private MDSReference  mReferenceValue;
  private static String sInsertStatement =
    "insert into MDS_REFERENCES(" +
    "REF_SRC_DOCID," +
    "REF_SRC_COMP_SEQ," +
    "REF_SRC_ATT_NSID," +
    "REF_SRC_ATT_LOCALNAME," +
    "REF_TGT_DOCNAME," +
    "REF_TGT_LOCALNAME" +
    ") values (?, ?, ?, ?, ?, ?)"; 
  
    
  /**
   * Constructor.
   * 
   * @param srcCompSeq  Sequence number of the component that contains this 
   *                    reference
   * @param refAttrNSID Attribute namespace ID of this reference
   * @param refAttrName Name of this reference attribute
   * @param refValue    The MDS Reference value
   */
  DBReference(int           srcCompSeq,
              int           refAttrNSID,
              String        refAttrName,
              MDSReference  refValue)
  {
    mSrcCompSeq    = srcCompSeq;
    mRefAttrNSID   = refAttrNSID;
    mRefAttrName   = refAttrName;
    mReferenceValue = refValue;
  }


  /**
   * Returns the reference object represented by this 
   * <tt>DBReference</tt> object.
   * 
   * @return The MDS reference object
   */
  MDSReference getReference()
  {
    return mReferenceValue;
  }


  /**
   * Creates a PreparedStatement object for inserting the references into the 
   * database.
   * 
   * @param connection Database connection
   * @return A prepared insert statement
   * @throws SQLException If an exception occurs while creating the statement
   */
  static PreparedStatement getInsertStatement(Connection connection)
    throws SQLException
  {
    // The statement uses Oracle update batching. Each executeUpdate on it queues the row, and the
    // driver sends the rows to the database in groups of 30.
    PreparedStatement ps = connection.prepareStatement(sInsertStatement);
    ((OraclePreparedStatement) ps).setExecuteBatch(30);
    return ps;
  }


  /**
   * Inserts a list of references into the database for the specified document
   * id.
   * 
   * @param statement A prepared statement object with database connection
   * @param docId      ID of the document for which references are being
   *                   inserted
   * @param references List of DBReference objects that need to be inserted
   * @exception SQLException If an error occurs during the operation
   */
  static void insert(PreparedStatement statement,
                     long              docId,
                     List              references)
    throws SQLException
  {
    DBReference ref = null;
    MDSReference target;
    LocalReference lref;
    String localName;
    
    // Every element must be a DBReference, or the cast below throws ClassCastException. An empty
    // list inserts nothing.
    for (int i = 0; i < references.size(); i++)
    {
      ref = (DBReference)references.get(i);

      statement.setLong(1, docId);
      statement.setInt(2, ref.mSrcCompSeq);
      statement.setInt(3, ref.mRefAttrNSID);
      statement.setString(4, ref.mRefAttrName);

      // Column 5 always gets the absolute document name of the target. Column 6 gets the local
      // part only when the reference has one.
      target = ref.getReference();
      statement.setString(5,
                          target.getMOName().getAbsoluteName());
      
      // This is reset on every pass, so a reference without a local part binds SQL NULL instead of
      // the previous row's local name.
      localName = null;
      lref = target.getLocalReference();
      if (lref != null)
        localName = lref.getLocalReferenceValue();
      
      statement.setString(6, localName);

      // Because of the batching set in getInsertStatement, this may only queue the row rather than
      // write it at once.
      statement.executeUpdate();
    }
  }
}

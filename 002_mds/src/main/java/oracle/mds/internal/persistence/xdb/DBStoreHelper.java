package oracle.mds.internal.persistence.xdb;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import oracle.jdbc.internal.OraclePreparedStatement;
import oracle.mds.core.DocumentName;
import oracle.mds.core.LocalReference;
import oracle.mds.exception.MDSRuntimeException;

import org.xml.sax.InputSource;

/**
 * Utility methods / common constants used by classes in this package.
 */
public final class DBStoreHelper {

  // Not instantiable; all methods are static.
  private DBStoreHelper() {
  }

  /**
   * The Oracle driver groups executeUpdate calls into batches of this size, so an executeUpdate
   * call may queue its row rather than send it.
   */
  private static final int BATCH_EXECUTE = 30;

  /**
   * These names must match the MDS_RELATIONS table columns.
   */
  protected static final String RELATIONS_TABLE = "MDS_RELATIONS";
  protected static final String REL_SRC_DOCNAME = "REL_SRC_DOCNAME";
  protected static final String REL_SRC_ATT_NSURI = "REL_SRC_ATT_NSURI";
  protected static final String REL_SRC_ATT_NAME = "REL_SRC_ATT_LOCALNAME";
  protected static final String REL_SRC_LOCALNAME = "REL_SRC_LOCALNAME";
  protected static final String REL_TGT_DOCNAME = "REL_TGT_DOCNAME";
  protected static final String REL_TGT_LOCALNAME = "REL_TGT_LOCALNAME";


  /**
   * Placeholders 1 to 6 follow the column order above and are bound by position in
   * insertRelations.
   */
  private static final String INSERT_RELATIONS_QUERY =
    "insert into " +
      RELATIONS_TABLE + "(" +
        REL_SRC_DOCNAME      + "," +
        REL_SRC_ATT_NSURI    + "," +
        REL_SRC_ATT_NAME     + "," +
        REL_SRC_LOCALNAME    + "," +
        REL_TGT_DOCNAME      + "," +
        REL_TGT_LOCALNAME    +
      ") values (?, ?, ?, ?, ?, ?)";

  // copy the entire contents of this InputSource into
  // an internal buffer
  public static String copyContents(InputSource src) throws IOException {
    // A null source gives null. A character stream is preferred; otherwise the byte stream is
    // decoded with the declared encoding, or UTF-8 if none is declared.
    if (src != null) {
      Reader reader = src.getCharacterStream();

      if (reader == null) {
        String enc = src.getEncoding();
        reader = new InputStreamReader(src.getByteStream(),
                                       enc != null ? enc : "UTF-8");
      }

      // 8192 is only the starting capacity; the buffer grows as needed.
      StringWriter sw = new StringWriter(8192);
      // Wrap the StringWriter with a buffered writer and copy the contents of
      // the 'source' reader to this StringWriter
      BufferedWriter bw = new BufferedWriter(sw);
      char[] cbuf = new char[4096];
      int nread;
      
      while ((nread = reader.read(cbuf)) != -1) {
        bw.write(cbuf, 0, nread);
      }

      // Get the stringbuffer maintained by the StringWriter--this has all the
      // content we need
      StringBuffer docContents = sw.getBuffer();

      // Closing flushes the buffered writer into the StringWriter
      bw.close();
      return docContents.toString();

    }
    return null;
  }

  //////////////////////////////////////////////////////////////////////
  //
  // Static (non-instance) methods
  //
  //////////////////////////////////////////////////////////////////////

  /**
   * Inserts data into the reference store.
   * @param documentName The relative document name.
   * @param relations The reference feeds to break down into source/target info
   * and then add to the reference store.
   * @param conn The database connection to use for the insert.
   * @throws SQLException If there is an error adding data to the references
   * store.
   */
  static public void insertRelations(DocumentName documentName,
                                     List relations,
                                     Connection conn) throws SQLException {
    // prepare SQL statements
    PreparedStatement relStmt = conn.prepareStatement(INSERT_RELATIONS_QUERY);
    ((OraclePreparedStatement)relStmt).setExecuteBatch(BATCH_EXECUTE);

    try {
      // Each relation becomes one row; an empty list inserts nothing.
      for (int i = 0; i < relations.size(); i++) {
        Relation referenceFeed = (Relation)relations.get(i);
          
        // Every row's source is the same document, by absolute name.
        relStmt.setString(1, documentName.getAbsoluteName());
        // A missing attribute namespace is stored as SQL NULL rather than an empty string.
        if (referenceFeed.getSourceAttributeNS() != null) {
          relStmt.setString(2, referenceFeed.getSourceAttributeNS());
  
        } else {
          relStmt.setNull(2, Types.VARCHAR);
        }

        relStmt.setString(3, referenceFeed.getSourceAttributeLocalName());

          // Column 4 holds the source element's local reference, or NULL when the element had
          // none.
          LocalReference localRef = referenceFeed.getSourceComponentRef();
          if (referenceFeed.getSourceComponentRef() != null) {
            relStmt.setString(4, localRef.getLocalReferenceValue());

          } else {
            relStmt.setNull(4, Types.VARCHAR);
          }

          // The target document name and the target's local reference go in columns 5 and 6; a
          // missing target reference is stored as NULL.
          relStmt.setString(5,
            referenceFeed.getReference().getMOName().getAbsoluteName());

        localRef = referenceFeed.getReference().getLocalReference();

          if (localRef != null) {
            relStmt.setString(6, localRef.getLocalReferenceValue());

          } else {
            relStmt.setNull(6, Types.VARCHAR);
          }

          relStmt.executeUpdate();
        }
    } finally {    
      // close statement
      try{
      if (relStmt != null)
        relStmt.close();
      }catch(SQLException s){
          // If the loop already threw, this exception replaces that one.
          throw new MDSRuntimeException(s);
          }
      }
    }


  } // DBStoreHelper

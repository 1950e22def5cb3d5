/*
 * Reads an XLIFF export of one document in one language as a series of string chunks returned by
 * the database function mds_internal.exportXLIFFDocument. getFirstChunk passes the document name
 * and language to the function, while getNextChunk passes SQL NULL for both. Each call stores the
 * returned flag through setExportStatus. Once that flag is set, getNextChunk returns null without
 * calling the database, which ends the sequence. Every call prepares and closes its own statement
 * on the connection held by DocumentReader.
 */
package oracle.mds.internal.persistence.db;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;

/**
 * Object to handle the export of an XLIFF document in chunks.
 * 
 */
class XLIFFDocumentReader extends DocumentReader {

  private String mLanguage;

  XLIFFDocumentReader( Connection connection, String path, String language) {
    super(connection, path, false);
    mLanguage = language;
  }


  protected String getFirstChunk()
    throws SQLException
  {
    CallableStatement stmtExportClob = null;

    try {
      // Parameter 1 is the chunk the function returns, 2 is an integer out flag where 1 marks the
      // final chunk, and 3 and 4 are the document name and language.
      stmtExportClob = getConnection().prepareCall("BEGIN :1 := mds_internal.exportXLIFFDocument(:2,:3,:4); END;");
      try {
        /* first try to register the chunk with an explicit maximum size */
        OracleCallableStatement oraStmtExportClob = (OracleCallableStatement)stmtExportClob;
        // With an Oracle statement the chunk is registered with a maximum size of 32000. Any other
        // statement fails at the cast above, before any parameter is set, and the catch below
        // repeats the setup with a plain VARCHAR.
        oraStmtExportClob.registerOutParameter(1, java.sql.Types.VARCHAR, 0, 32000);
        stmtExportClob.registerOutParameter(2, java.sql.Types.INTEGER);
        stmtExportClob.setString(3, getDocumentName());
        stmtExportClob.setString(4, mLanguage);
      } catch (ClassCastException e) {
        /* not an Oracle statement, register a plain VARCHAR */
        stmtExportClob.registerOutParameter(1, java.sql.Types.VARCHAR);
        stmtExportClob.registerOutParameter(2, java.sql.Types.INTEGER);
        stmtExportClob.setString(3, getDocumentName());
        stmtExportClob.setString(4, mLanguage);
      }

      stmtExportClob.execute();
      // Any flag value other than 1 leaves the status false, so getNextChunk will call the
      // function again.
      boolean exportStatus = stmtExportClob.getInt(2) == 1;
      setExportStatus(exportStatus);
      return stmtExportClob.getString(1);
    }
    finally {
      // Closing in finally releases the statement even when execute or a getter throws.
      if (stmtExportClob != null) stmtExportClob.close();
    }
  }

  protected String getNextChunk()
    throws SQLException
  {
    // After the final chunk, null tells the caller there is nothing more, with no further database
    // round trip.
    if (getExportStatus()) {
      return null;
    } else {

      CallableStatement stmtExportClob = null;

      try {
        stmtExportClob = getConnection().prepareCall("BEGIN :1 := mds_internal.exportXLIFFDocument(:2,:3,:4); END;");
        try {
          /* first try to register the chunk with an explicit maximum size */
          OracleCallableStatement oraStmtExportClob = (OracleCallableStatement)stmtExportClob;
          oraStmtExportClob.registerOutParameter(1, java.sql.Types.VARCHAR, 0, 32000);
          stmtExportClob.registerOutParameter(2, java.sql.Types.INTEGER);
          // Name and language are sent as SQL NULL here; only getFirstChunk supplies them.
          stmtExportClob.setNull(3, java.sql.Types.VARCHAR);
          stmtExportClob.setNull(4, java.sql.Types.VARCHAR);
        } catch (ClassCastException e) {
          /* not an Oracle statement, register a plain VARCHAR */
          stmtExportClob.registerOutParameter(1, java.sql.Types.VARCHAR);
          stmtExportClob.registerOutParameter(2, java.sql.Types.INTEGER);
          stmtExportClob.setNull(3, java.sql.Types.VARCHAR);
          stmtExportClob.setNull(4, java.sql.Types.VARCHAR);
        }

        stmtExportClob.execute();
        boolean exportStatus = stmtExportClob.getInt(2) == 1;
        setExportStatus(exportStatus);
        return stmtExportClob.getString(1);
      }
      finally {
        if (stmtExportClob != null) stmtExportClob.close();
      }
    }
  }
}

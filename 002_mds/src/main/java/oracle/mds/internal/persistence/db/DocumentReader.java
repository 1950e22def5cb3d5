package oracle.mds.internal.persistence.db;

import java.io.IOException;
import java.io.Reader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OracleCallableStatement;

/**
 * This class is an implementation of a custom reader class. It uses 
 * a callable statement for reading XML documents.
 */
class DocumentReader extends Reader
{
  /**
   * Reads a document through repeated PL/SQL calls. The first call selects the document by name or
   * by ID; later calls pass NULL instead and rely on the first call having been made on the same
   * connection.
   */
  private Connection mConnection;
  private String     mDocumentName;
  private long       mDocId;  
  private boolean    mExportFinished;
  private char[]     mChunk;
  private int        mPosition;
  private boolean    mFormatted;
  
  /**
   * Constructor.
   * 
   * @param docName    Name of the document to read
   * @param connection Database connection
   */
  DocumentReader(String docName, Connection connection)
  {
    // Note that this constructor takes its arguments in the opposite order to the others, and
    // always requests formatted output.
    this(connection, docName, true);
  }
  
  /**
   * Constructor.
   * 
   * @param connection Database connection
   * @param docName    Name of the document to read
   * @param format     Whether the document is exported formatted
   */
  DocumentReader(Connection connection, String docName, boolean format)
  {
    mDocumentName = docName;
    mFormatted = format;
    mConnection   = connection;
    mPosition     = 0;
  } 
  
  /**
   * Constructor.
   * 
   * @param connection Database connection
   * @param id         ID of the document to read
   * @param format     Whether the document is exported formatted
   */
  DocumentReader(Connection connection, long id, boolean format)
  {
    // mDocumentName stays null here, which makes the chunk calls select the document by ID.
    mDocId        = id;
    mFormatted    = format;
    mConnection   = connection;
    mPosition     = 0;
  } 

  /**
   * Closes the reader.
   */
  public void close(){}
   
  
  /**
   * Reads a defined char array chunk from the callable statement.
   * 
   * @param cbuf       Character array into which characters are read
   * @param off        Offset at which characters are stored
   * @param len        Length to be read
   * @return           Number of characters read
   * @throws IOException If an error occurs during read operation
   */  
  public int read(char[] cbuf, int off, int len) throws IOException
  {
    // Copies up to len characters, fetching new chunks as needed. Returns -1 only when nothing at
    // all could be copied. With len 0, the first chunk is still fetched, and 0 is returned.
    String  tmp;
    int     l = 0;
    int     r = 0;
  
    if (mChunk == null)
    {
      // never read a chunk before, do it now
      try
      {
        tmp = null;
        if ((tmp = getFirstChunk()) == null)
          return -1;
        else
          mChunk = tmp.toCharArray();
      } 
      catch (SQLException e)
      {
        // Only the text of the SQLException is kept in the IOException.
        throw new IOException( e.toString());
      }
    }

    // assemble chunks
    while (len > 0)
    {
      // how much is available in the current chunk
      l = mChunk.length - mPosition;
      // Whatever is left of a chunk stays in mChunk at mPosition and is handed out by the next
      // read.
      if (l > len)
        l = len;

      System.arraycopy( mChunk, mPosition, cbuf, off, l);
      mPosition += l;
      len       -= l;
      r         += l;
      off       += l;

      // if there is more to do, we need to read the next chunk
      if (len > 0)
      {
        try
        {
          if ((tmp = getNextChunk()) != null)
          {
            mChunk = tmp.toCharArray();
            mPosition = 0;
          }
          else
          {
            // not able to continue, leave the loop and return what we got
            // however, if we were not even able to just copy a single
            // character into the output buffer, return -1 indicating we
            // are done
            return (r != 0) ? r : -1;
          }
        }
        catch (SQLException e)
        {
          throw new IOException( e.toString());
        }
      }
    }
    // finally return the number of characters we could really read
    return r;
  }
  
  /**
   * Returns the initial chunk of the document.
   * 
   * @return First chunk of the document
   * @throws SQLException If an error occurs during read operation
   */
  protected String getFirstChunk()
    throws SQLException
  {
    // Parameter 1 returns up to 32000 characters of text, and parameter 2 returns 1 once the
    // export is complete. Parameter 3 is the name or ID, and parameter 4 is 1 for formatted output
    // or 0 otherwise.
    CallableStatement cStmt   = null;
    String            results = null;
    
    try
    {
      if (mDocumentName != null)
        cStmt = 
          mConnection.prepareCall("BEGIN :1 := " + 
                                  "mds_internal.exportDocumentByName(:2,:3,:4); END;");
      else
        cStmt = 
          mConnection.prepareCall("BEGIN :1 := " + 
                                  "mds_internal.exportDocumentByID(:2,:3,:4); END;");
  
      // registering the result with a maximum size needs an
      // OracleCallableStatement; otherwise fall back to a plain registration
      
      try
      {
        ((OracleCallableStatement)cStmt).registerOutParameter(1, Types.VARCHAR, 
                                                              0, 
                                                              32000);
        cStmt.registerOutParameter(2, Types.INTEGER);
      }
      catch (ClassCastException e)
      {
        // A statement that is not an OracleCallableStatement is registered without a maximum size.
        cStmt.registerOutParameter(1, Types.VARCHAR);
        cStmt.registerOutParameter(2, Types.INTEGER);
      }
      
      // set whether this is based on docName or docId
      if (mDocumentName != null)
        cStmt.setString (3, mDocumentName);
      else
        cStmt.setLong   (3, mDocId);
        
      cStmt.setInt    (4, (mFormatted ? 1 : 0)); // formatted
      
      // execute and return the document
      cStmt.execute();
      // If the whole document fits in the first chunk, this flag is 1, and getNextChunk then
      // returns null without calling the database.
      mExportFinished = (cStmt.getInt(2) == 1);
      
      results = cStmt.getString(1);
      if (results != null)
        mChunk = results.toCharArray();

    } finally
    {
      // close the callable statement
      if (cStmt != null)
        cStmt.close();
    }
    return results;
  }
  
  /**
   * Returns the next chunk of the document.
   * 
   * @return Next chunk of the document, or null once the export finished
   * @throws SQLException If an error occurs during read operation
   */
  protected String getNextChunk()
    throws SQLException
  {
    // do nothing if we already finished
    if (mExportFinished)
      return null;
    
    CallableStatement cStmt   = null;
    String            results = null;
    
    try
    {
      if (mDocumentName != null)
        cStmt = 
          mConnection.prepareCall("BEGIN :1 := " + 
                                  "mds_internal.exportDocumentByName(:2,:3); END;");
      else
        cStmt = 
          mConnection.prepareCall("BEGIN :1 := " + 
                                  "mds_internal.exportDocumentByID(:2,:3); END;");
  
      // registering the result with a maximum size needs an
      // OracleCallableStatement; otherwise fall back to a plain registration
      
      try
      {
        ((OracleCallableStatement)cStmt).registerOutParameter(1, Types.VARCHAR, 
                                                              0, 
                                                              32000);
        cStmt.registerOutParameter(2, Types.INTEGER);
      }
      catch (ClassCastException e)
      {
        cStmt.registerOutParameter(1, Types.VARCHAR);
        cStmt.registerOutParameter(2, Types.INTEGER);
      }
      
      // set whether this is based on docName or docId
      if (mDocumentName != null)
        cStmt.setNull (3, Types.VARCHAR);
      else
        cStmt.setNull  (3, Types.NUMERIC);
            
      // execute and return the document
      cStmt.execute();
      mExportFinished = (cStmt.getInt(2) == 1);
      // A null result also ends reading, because read then returns what it has already copied.
      return cStmt.getString(1);

    } finally
    {
      // close the callable statement
      if (cStmt != null)
        cStmt.close();
    }
  }
  
  /**
   * Returns the name of the document to be read. 
   * 
   * @return Document name
   */
  protected String getDocumentName()
  {
   return mDocumentName; 
  }

  /**
   * Returns the current connection.
   * 
   * @return Database connection
   */
  protected Connection getConnection()
  {
    return mConnection; 
  }
  
  /**
   * Returns the export status -- finished or not.
   * 
   * @return <code>true</code>, if export finished.
   */
  protected boolean getExportStatus()
  {
    return mExportFinished;
  }

  /**
   * Indicate whether the export finished or not.
   *
   * @param finished Boolean defining whether the export finished or not
   */
  protected void setExportStatus(boolean finished)
  {
    // Setting this to true makes every later getNextChunk return null without querying.
    mExportFinished = finished;
  }
}

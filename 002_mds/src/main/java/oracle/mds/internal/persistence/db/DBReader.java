package oracle.mds.internal.persistence.db;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import oracle.mds.persistence.MetadataStoreConnection;

/**
 * Reader that owns the store connection it reads from.
 */
public class DBReader extends BufferedReader
{
 //
  // Forces connection to close on close()
  //
  private MetadataStoreConnection mConnection;



  public DBReader( Reader pReader, MetadataStoreConnection pConnection )
  {
    super(pReader);
    mConnection = pConnection;
  }


  /**
   * Close the reader and the connection to the database.
   * The connection cannot be reused after the reader is closed.
   */
  public void close() throws IOException
  {
    // Close the underlying reader before the connection
    super.close();

    // Clearing the field keeps a second close() from closing the connection again.
    if ( mConnection != null )
    {
      mConnection.close();
      mConnection = null;
    }
  }
}

/*
 * Serves an MDS URL as a read-only connection backed by a persistence document. The document is
 * either given directly or looked up from the URL through a persistence manager and context on
 * first use, then cached. Reads and the last-modified time both go through that document, and
 * writes are always refused.
 */
package oracle.mds.internal.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownServiceException;

import oracle.mds.core.DocumentName;
import oracle.mds.exception.MDSException;
import oracle.mds.internal.persistence.DelegatingPDocument;
import oracle.mds.internal.persistence.db.DBPDocument;
import oracle.mds.internal.util.ReaderInputStream;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.PContext;
import oracle.mds.persistence.PDocument;
import oracle.mds.persistence.PManager;

import org.xml.sax.InputSource;

public class MDSURLConnection extends URLConnection
{
  public MDSURLConnection(URL u, PContext pContext, PManager pManager)
  {
    super(u);
    mPContext = pContext;
    mPManager = pManager;
  }

  public MDSURLConnection(URL u, PDocument pDocument)
  {
    super(u);
    mPDocument = pDocument;
  }

  /**
   * Nothing is opened here. The document is looked up and read only when getInputStream or
   * getLastModified needs it.
   */
  public void connect()
  {
  }

  /**
   * One level of delegation is unwrapped first. A database document reports its last update time
   * in milliseconds; anything else falls back to URLConnection's header-based value.
   */
  public long getLastModified()
  {
    PDocument pDocument = getPDocument();
    if (pDocument instanceof DelegatingPDocument)
      pDocument = ((DelegatingPDocument)pDocument).getDelegatee();
    if (pDocument instanceof DBPDocument)
    {
      return ((DBPDocument)pDocument).getLastUpdateDate().getTime();
    }
    return super.getLastModified();
  }

  public InputStream getInputStream() throws IOException
  {
    // Stays null, and is returned as null, when no document is found or the document yields no
    // input source.
    InputStream inputStream = null;
    try
    {
      PDocument pDocument = getPDocument();
      if (pDocument != null)
      {
        InputSource inputSource = pDocument.read();
        if (inputSource != null)
        {
          // Prefer Reader over InputStream.
          Reader reader = inputSource.getCharacterStream();
          if (reader != null)
          {
            // A character stream is re-encoded as UTF-8 bytes.
            inputStream = new ReaderInputStream(reader, "UTF-8");
          }
          else
          {
            inputStream = inputSource.getByteStream();
          }
        }
      }
    }
    catch (MDSIOException mdsioex)
    {
      // Persistence errors surface as an IOException carrying only the MDS error message.
      throw new IOException(mdsioex.getErrorMessage());
    }

    return inputStream;
  }

  public OutputStream getOutputStream() throws UnknownServiceException
  {
    // Writing is never supported: this method always throws.
    MDSException mdsex = new MDSException(null, "PM_CANT_WRITETO_MDS_URLS", url, "mds",
                                          null);
    throw new UnknownServiceException(mdsex.getErrorMessage());
  }

  private PDocument getPDocument()
  {
    PDocument pDocument = mPDocument;
    // Lookup needs both the manager and the context, so a connection built from a PDocument never
    // looks anything up. A found document is cached, while a null result is retried on the next
    // call.
    if (pDocument == null && mPManager != null && mPContext != null)
    {
      DocumentName docName = mPManager.getDocumentName(url);
      mPDocument = mPManager.getDocument(mPContext, docName);
      pDocument = mPDocument;
    }
    return pDocument;
  }

  private PContext mPContext;
  private PManager mPManager;
  private PDocument mPDocument;
}

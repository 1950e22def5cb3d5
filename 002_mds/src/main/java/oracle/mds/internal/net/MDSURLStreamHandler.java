/*
 * Opens MDS URL connections bound to one fixed persistence document given at construction.
 */
package oracle.mds.internal.net;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import oracle.mds.persistence.PDocument;

public class MDSURLStreamHandler extends URLStreamHandler
{

  public MDSURLStreamHandler(PDocument pDocument)
  {
    super();
    mPDocument = pDocument;
  }

  protected URLConnection openConnection(URL url)
  {
    URLConnection urlc = null;
    // Without a document there is nothing to read, so null is returned instead of a connection.
    if (mPDocument != null)
      urlc = new MDSURLConnection(url, mPDocument);
    return urlc;
  }

  private PDocument mPDocument;

}

/*
 * Represents one class path resource as a persistence document. It keeps the URL found by the
 * connection and opens a new buffered stream on it each time read is called.
 */
package oracle.mds.internal.persistence.file;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.URL;

import oracle.mds.core.DocumentName;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.PContext;
import oracle.mds.persistence.PDocument;
import oracle.mds.persistence.stores.file.ClassPathMetadataStore;

import org.xml.sax.InputSource;

/*****************************************************************************

 Class for ClassPath document.

 ***************************************************************************/
public class ClassPathPDocument extends PDocument 
{
  private URL mFileURL;
  
  ClassPathPDocument ( PContext pctx, DocumentName path, ClassPathMetadataStore store, URL fileURL )
  {
    super ( pctx, path, store );
    mFileURL = fileURL;
  }

    public InputSource read() throws MDSIOException
    {
        InputSource is = null;
        try {  
            // The stream goes into the returned InputSource and is not closed here, so whoever
            // parses it must close it. An IOException becomes an MDSIOException naming the
            // document.
            BufferedInputStream biStream = new BufferedInputStream(mFileURL.openStream());
            is = new InputSource(biStream);
        }catch (IOException e) {
            throw new MDSIOException ("PM_UNABLE_TO_READ_CP_FILE", getDocumentName());
        }
        if(is == null) {
            throw new MDSIOException ("PM_UNABLE_TO_READ_CP_FILE", getDocumentName());
        }
        return is;
    }
}

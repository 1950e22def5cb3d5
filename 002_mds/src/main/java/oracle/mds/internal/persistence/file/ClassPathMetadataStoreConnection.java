/*
 * Serves metadata documents, read-only, from resources found through a class loader: either the
 * thread's context loader or a URLClassLoader over the given URLs. getDocument and isFile turn an
 * absolute document name into a resource name by dropping its first character, then look it up
 * with that loader. getDocument wraps a resource it finds in a ClassPathPDocument, and reading
 * that document opens the resource's stream. Queries are handed to a ClassPathMetadataStoreQuery
 * built for this connection. Create, save, delete and commit throw UnsupportedOperationException
 * with a localized message, while close and rollback do nothing.
 */
package oracle.mds.internal.persistence.file;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

import oracle.mds.core.DocumentName;
import oracle.mds.exception.MDSException;
import oracle.mds.internal.persistence.MetadataStoreQuery;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MetadataStoreConnection;
import oracle.mds.persistence.PContext;
import oracle.mds.persistence.PDocument;
import oracle.mds.persistence.stores.file.ClassPathMetadataStore;
import oracle.mds.query.Condition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.QueryIterator;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/*****************************************************************************

 Class implementing a ClassPath connection to the ClassPath metadata store.

 ***************************************************************************/
public class ClassPathMetadataStoreConnection extends MetadataStoreConnection {

    /**
     * Chosen once in the constructor and used for every resource lookup; getClassLoader exposes it
     * within this package.
     */
    private ClassLoader mClassLoader;

    public ClassPathMetadataStoreConnection( ClassPathMetadataStore mds, 
                                             URL[]
                                             urls )
    {
      super(mds);

      if(urls == null) {
        // Without URLs, lookups use the context loader that the constructing thread has at that
        // moment, not the one in place at lookup time.
        mClassLoader = Thread.currentThread().getContextClassLoader();
      }
      else {
        mClassLoader = new URLClassLoader(urls);
      }
    }

    public void close ()
    {
    }


    public PDocument createDocument ( PContext pctx, DocumentName docName, InputSource source )
    {
        // The MDSException only supplies a localized message for the unchecked exception and is
        // never thrown itself.
        MDSException e = new MDSException ("PM_CREATE_UNSUPPORTED_ON_CP");
        throw new UnsupportedOperationException(e.getLocalizedMessage()); 
    }

    public PDocument createDocument ( PContext pctx, DocumentName docName, Document dom )
    {
        MDSException e = new MDSException ("PM_CREATE_UNSUPPORTED_ON_CP");
        throw new UnsupportedOperationException(e.getLocalizedMessage()); 
    }
	
    public QueryIterator createQuery ( Condition condition,
                                       boolean exact,
                                       List orderByAttributes,
                                       List directionvalues
                                       )
    {
        // The query object is returned as the iterator only when its createQuery accepts the
        // condition. Otherwise it is closed here, and null tells the caller that no query was
        // made.
        MetadataStoreQuery msq = ClassPathMetadataStoreQuery.create(this.getMetadataStore (), this);
        if (msq.createQuery( condition, exact, orderByAttributes, directionvalues) )
           return msq; 
        msq.close ();
        return null;
    }

    public QueryIterator createQuery ( NameCondition condition )
    {
      MetadataStoreQuery msq = ClassPathMetadataStoreQuery.create(this.getMetadataStore (), this);
      if (msq.createQuery(condition))
        return msq;
      msq.close ();
      return null;
    }

    public PDocument getDocument( PContext pctx, DocumentName path )
    {
        ClassPathMetadataStore mds = (ClassPathMetadataStore) this.getMetadataStore();
        URL fileURL;
        String strFilePath;
        // Example: the name /a/b.xml becomes the resource name a/b.xml, since class loader
        // resource names carry no leading slash.
        String strAbs = path.getAbsoluteName();
        // prepare file name that should be found in class path (removed first '/')
        strFilePath = strAbs.substring(1);
        fileURL = mClassLoader.getResource(strFilePath);
        // getResource returns null if the resource is not in the class path
        if(fileURL == null) {
          // A missing resource gives null rather than an exception, so callers must check for it.
          return null;
        }
        return new ClassPathPDocument ( pctx, path, mds, fileURL);
    }

    /**
     * For /a/, the last slash is at index 2, and 2 plus one equals the length 3, so the path
     * counts as a directory and false is returned without a lookup. An empty path also returns
     * false there, because -1 plus one equals its length 0.
     */
    public boolean isFile (String path) {

      // a path ending with '/' names a directory
      if (path.lastIndexOf("/") + 1 == path.length()) {
        return false;
      }
      
      String strFilePath;
      // prepare file name that should be found in class path (removed first '/')
      strFilePath = path.substring(1);
      // Uses the same first-character drop as getDocument, so /a/b.xml is looked up as a/b.xml.
      URL fileURL = mClassLoader.getResource(strFilePath);
      boolean result = false;
      if(fileURL != null) {
        // resources that are not plain files (e.g. in a jar) are treated as files
          URI fileURI = null;
          try {
              // A resource URL that does not parse as a URI is reported as not a file.
              fileURI = new URI(fileURL.toString());
          } catch (URISyntaxException e) {
              //invalid uri
              return false;
          }

          String strScheme = fileURI.getScheme();
          // A resource with any scheme other than file, such as a jar entry, counts as a file,
          // because it cannot be checked on the file system.
          if(!strScheme.equals("file")) {
            return true;
          }

          // file scheme is there, i.e. we are in the directory, so we need to check that
          // it is a file and not a directory
          File fl = new File(fileURI);
          // A directory on the class path also resolves to a file URL, so both exists and isFile
          // are needed to reject it.
          result = fl.exists() && fl.isFile();          
      }
      return result;
    }

    protected void commit ()
    {
        // Commit is refused like any write, even when nothing is pending; rollback, by contrast,
        // does nothing.
        MDSException e = new MDSException ("PM_CREATE_UNSUPPORTED_ON_CP");
        throw new UnsupportedOperationException(e.getLocalizedMessage()); 
    }

    protected void deleteDocument ( PDocument document )
    {
        MDSException e = new MDSException ("PM_DELETE_UNSUPPORTED_ON_CP");
        throw new UnsupportedOperationException(e.getLocalizedMessage()); 
    }

    protected InputSource readDocument ( PDocument document ) throws MDSIOException
    {
        // Reading is left to the document itself; for documents from getDocument, that means
        // ClassPathPDocument.read opening its URL.
        return document.read();
    }

    protected void rollback ()
    {
    }

    protected PDocument saveDocument ( PContext pctx, PDocument document, InputSource source )
    {
      MDSException e = new MDSException ("PM_SAVE_UNSUPPORTED_ON_CP");
      throw new UnsupportedOperationException(e.getLocalizedMessage()); 
    }

    protected PDocument saveDocument ( PContext pctx, PDocument document, Document dom )
    {
      MDSException e = new MDSException ("PM_SAVE_UNSUPPORTED_ON_CP");
      throw new UnsupportedOperationException(e.getLocalizedMessage()); 
    }

    ClassLoader getClassLoader() { return mClassLoader; }
}

package oracle.mds.persistence;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.mds.core.DocumentName;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;

/**
 * A document held in a metadata store. Its content is read through a
 * connection to its store.
 */
public class PDocument
{
  private final PContext mPContext;

  private final DocumentName mDocumentName;

  private final MetadataStore mStore;

  /**
   * Creates a document.
   * @param context the persistence context the document was obtained in
   * @param name the name of the document
   * @param store the metadata store that holds the document
   */
  protected PDocument(PContext context, DocumentName name, MetadataStore store)
  {
    mPContext = context;
    mDocumentName = name;
    mStore = store;
  }

  /**
   * Returns the name of this document.
   * @return the name of this document
   */
  public DocumentName getDocumentName()
  {
    return mDocumentName;
  }

  /**
   * Returns the persistence context this document was obtained in.
   * @return the persistence context
   */
  public PContext getPContext()
  {
    return mPContext;
  }

  /**
   * Returns the metadata store that holds this document.
   * @return the metadata store of this document
   */
  public MetadataStore getMetadataStore()
  {
    return mStore;
  }

  /**
   * Opens the content of this document. The caller closes it.
   * @return the content of this document
   * @throws MDSIOException the document is missing or could not be read
   */
  public InputSource read() throws MDSIOException
  {
    return getMetadataStore().getConnection().readDocument(this);
  }

  /**
   * Reads this document and reports its content as SAX events.
   * @param handler the handler to receive the events
   * @throws MDSParseException the content is not well-formed XML
   * @throws MDSIOException the document could not be read
   */
  public void getSAXEvents(ContentHandler handler)
    throws MDSParseException, MDSIOException
  {
    getMetadataStore().getConnection().getSAXEvents(this, handler);
  }

  /**
   * Returns the URL of this document, if its store gives one.
   * @return the URL of this document, or null
   * @throws MalformedURLException the URL cannot be formed
   */
  public URL getURL() throws MalformedURLException
  {
    return getMetadataStore().getURL(this);
  }
}

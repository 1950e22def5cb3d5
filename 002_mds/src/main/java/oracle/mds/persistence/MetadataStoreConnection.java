package oracle.mds.persistence;

import java.io.IOException;
import java.util.List;

import oracle.mds.core.DocumentName;
import oracle.mds.internal.persistence.PersistenceUtils;
import oracle.mds.internal.util.SAXHelper;
import oracle.mds.internal.util.TextJoiner;
import oracle.mds.query.Condition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.QueryIterator;

import org.w3c.dom.Document;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * A connection to a metadata store. Documents are looked up, created and
 * queried through it; saves, deletes, commits and rollbacks go through a
 * {@link PTransaction}.
 */
public abstract class MetadataStoreConnection
{
  private final MetadataStore mStore;

  /**
   * Creates a connection to the given store.
   * @param store the metadata store of this connection
   */
  protected MetadataStoreConnection(MetadataStore store)
  {
    mStore = store;
  }

  /**
   * Returns the metadata store of this connection.
   * @return the metadata store of this connection
   */
  public MetadataStore getMetadataStore()
  {
    return mStore;
  }

  /**
   * Closes this connection.
   */
  public abstract void close();

  /**
   * Creates a document from the given content.
   * @param context the persistence context
   * @param name the name of the new document
   * @param source the content of the document
   * @return the new document
   * @throws MDSIOException the document exists or could not be written
   */
  public abstract PDocument createDocument(PContext context, DocumentName name,
                                           InputSource source)
    throws MDSIOException;

  /**
   * Creates a document from the given DOM document.
   * @param context the persistence context
   * @param name the name of the new document
   * @param document the content of the document
   * @return the new document
   * @throws MDSIOException the document exists or could not be written
   */
  public abstract PDocument createDocument(PContext context, DocumentName name,
                                           Document document)
    throws MDSIOException;

  /**
   * Looks up a document of the store.
   * @param context the persistence context
   * @param name the name of the document
   * @return the document, or null if the store does not have it
   */
  public abstract PDocument getDocument(PContext context, DocumentName name);

  /**
   * Creates a query on the documents of the store.
   * @param condition the search condition
   * @param docSearch true to return documents only
   * @param orderByAttributes the attributes to order the results by
   * @param retrievedAttributes the attributes to return with the results
   * @return the query results, or null if the condition does not apply
   */
  public abstract QueryIterator createQuery(Condition condition,
                                            boolean docSearch,
                                            List orderByAttributes,
                                            List retrievedAttributes);

  /**
   * Creates a query on the names of the documents of the store.
   * @param condition the name condition
   * @return the query results, or null if the condition does not apply
   */
  public abstract QueryIterator createQuery(NameCondition condition);

  /**
   * Commits the changes made through this connection.
   * @throws MDSIOException the commit failed
   */
  protected abstract void commit() throws MDSIOException;

  /**
   * Rolls back the changes made through this connection.
   * @throws MDSIOException the rollback failed
   */
  protected abstract void rollback() throws MDSIOException;

  /**
   * Deletes a document.
   * @param document the document to delete
   * @throws MDSIOException the document could not be deleted
   */
  protected abstract void deleteDocument(PDocument document)
    throws MDSIOException;

  /**
   * Opens the content of a document.
   * @param document the document to read
   * @return the content of the document
   * @throws MDSIOException the document is missing or could not be read
   */
  protected abstract InputSource readDocument(PDocument document)
    throws MDSIOException;

  /**
   * Saves new content for a document.
   * @param context the persistence context
   * @param document the document to save
   * @param source the new content
   * @return the saved document
   * @throws MDSIOException the document could not be written
   */
  protected abstract PDocument saveDocument(PContext context,
                                            PDocument document,
                                            InputSource source)
    throws MDSIOException;

  /**
   * Saves a DOM document as the content of a document.
   * @param context the persistence context
   * @param document the document to save
   * @param xmlDocument the new content
   * @return the saved document
   * @throws MDSIOException the document could not be written
   */
  protected abstract PDocument saveDocument(PContext context,
                                            PDocument document,
                                            Document xmlDocument)
    throws MDSIOException;

  /**
   * Reads a document and reports its content as SAX events, the text of an
   * element in one piece.
   * @param document the document to read
   * @param handler the handler to receive the events
   * @throws MDSParseException the content is not well-formed XML
   * @throws MDSIOException the document could not be read
   */
  protected void getSAXEvents(PDocument document, ContentHandler handler)
    throws MDSParseException, MDSIOException
  {
    InputSource source = readDocument(document);
    try
    {
      TextJoiner joiner = new TextJoiner(null);
      joiner.setContentHandler(handler);
      SAXHelper.parse(source, joiner, null);
    }
    catch (SAXException e)
    {
      throw new MDSParseException(e, "PM_GET_SAX_EVENTS_ERROR", // NOI18N
                                  new Object[] { document.getDocumentName() });
    }
    catch (IOException e)
    {
      throw new MDSIOException(e, "PM_GET_SAX_EVENTS_ERROR", // NOI18N
                               document.getDocumentName(), null);
    }
    finally
    {
      try
      {
        PersistenceUtils.closeInputSource(source);
      }
      catch (IOException e)
      {
        // the content has been read
      }
    }
  }
}

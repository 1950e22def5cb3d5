/*
 * Hands every operation of a connection on to a connection of the delegatee store, which the
 * private getDelegatee opens the first time an operation needs it. Documents returned by the
 * delegatee are wrapped with the delegating store as their store. Documents passed in are
 * unwrapped first, so the delegatee only sees its own documents. close, commit and rollback act
 * only when that inner connection is open, so on an unused connection they do nothing. close
 * clears the field, so a later operation opens a fresh inner connection.
 */
package oracle.mds.persistence;

import java.util.List;

import oracle.mds.core.DocumentName;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.persistence.DelegatingPDocument;
import oracle.mds.query.Condition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.QueryIterator;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * A connection of a {@link DelegatingMetadataStore}. Every operation is
 * handed on to a connection of the delegatee store, opened on first use.
 * Documents of the delegatee are returned wrapped in
 * {@link DelegatingPDocument}s of the delegating store, and unwrapped again
 * when handed back.
 */
public class DelegatingMetadataStoreConnection extends MetadataStoreConnection
{
  /**
   * Null until first use and again after close; close, commit and rollback read it directly, all
   * other operations go through getDelegatee.
   */
  private MetadataStoreConnection mDelegatee;

  /**
   * Creates a connection of the given delegating store.
   * @param store the delegating store
   */
  public DelegatingMetadataStoreConnection(DelegatingMetadataStore store)
  {
    super(store);
  }

  public void close()
  {
    if (mDelegatee != null)
    {
      mDelegatee.close();
      mDelegatee = null;
    }
  }

  public PDocument createDocument(PContext context, DocumentName name,
                                  InputSource source)
    throws MDSIOException
  {
    return wrap(getDelegatee().createDocument(context, name, source));
  }

  public PDocument createDocument(PContext context, DocumentName name,
                                  Document document)
    throws MDSIOException
  {
    return wrap(getDelegatee().createDocument(context, name, document));
  }

  public PDocument getDocument(PContext context, DocumentName name)
  {
    try
    {
      return wrap(getDelegatee().getDocument(context, name));
    }
    catch (MDSIOException e)
    {
      // getDocument declares no checked exception, so a failure to open the inner connection is
      // rethrown unchecked; both createQuery methods do the same.
      throw new MDSRuntimeException(e);
    }
  }

  public QueryIterator createQuery(Condition condition, boolean docSearch,
                                   List orderByAttributes,
                                   List retrievedAttributes)
  {
    try
    {
      // The delegatee's query results are returned as they are, without wrapping.
      return getDelegatee().createQuery(condition, docSearch,
                                        orderByAttributes,
                                        retrievedAttributes);
    }
    catch (MDSIOException e)
    {
      throw new MDSRuntimeException(e);
    }
  }

  public QueryIterator createQuery(NameCondition condition)
  {
    try
    {
      return getDelegatee().createQuery(condition);
    }
    catch (MDSIOException e)
    {
      throw new MDSRuntimeException(e);
    }
  }

  protected void commit() throws MDSIOException
  {
    // With no inner connection opened, no change has reached the delegatee, so there is nothing to
    // commit.
    if (mDelegatee != null)
    {
      mDelegatee.commit();
    }
  }

  protected void rollback() throws MDSIOException
  {
    if (mDelegatee != null)
    {
      mDelegatee.rollback();
    }
  }

  protected void deleteDocument(PDocument document) throws MDSIOException
  {
    // A wrapper handed back by a caller is unwrapped, since the delegatee works on its own
    // documents.
    getDelegatee().deleteDocument(unwrap(document));
  }

  protected InputSource readDocument(PDocument document) throws MDSIOException
  {
    return getDelegatee().readDocument(unwrap(document));
  }

  protected PDocument saveDocument(PContext context, PDocument document,
                                   InputSource source)
    throws MDSIOException
  {
    return wrap(getDelegatee().saveDocument(context, unwrap(document), source));
  }

  protected PDocument saveDocument(PContext context, PDocument document,
                                   Document xmlDocument)
    throws MDSIOException
  {
    return wrap(getDelegatee().saveDocument(context, unwrap(document),
                                            xmlDocument));
  }

  /**
   * Returns the connection of the delegatee store, opening it on first use.
   */
  private MetadataStoreConnection getDelegatee() throws MDSIOException
  {
    if (mDelegatee == null)
    {
      // The cast holds because the only constructor takes a DelegatingMetadataStore.
      mDelegatee =
        ((DelegatingMetadataStore)getMetadataStore()).getDelegatee().getConnection();
    }
    return mDelegatee;
  }

  private PDocument wrap(PDocument document)
  {
    // A null result, such as a missing document from getDocument, stays null instead of becoming
    // an empty wrapper.
    if (document == null)
    {
      return null;
    }
    return new DelegatingPDocument(document, getMetadataStore());
  }

  private static PDocument unwrap(PDocument document)
  {
    // A document that is not a wrapper passes through unchanged.
    if (document instanceof DelegatingPDocument)
    {
      return ((DelegatingPDocument)document).getDelegatee();
    }
    return document;
  }
}

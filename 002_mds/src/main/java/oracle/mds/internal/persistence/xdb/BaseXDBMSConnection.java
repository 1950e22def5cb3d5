package oracle.mds.internal.persistence.xdb;

import java.io.StringReader;
import java.sql.Savepoint;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXResult;

import oracle.mds.core.DocumentName;
import oracle.mds.exception.MDSException;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.persistence.db.AbstractDBMSConnection;
import oracle.mds.internal.persistence.db.DBPDocument;
import oracle.mds.internal.persistence.db.DBPath;
import oracle.mds.internal.persistence.db.DatabaseContext;
import oracle.mds.internal.util.SAXHelper;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.PContext;
import oracle.mds.persistence.PDocument;
import oracle.mds.persistence.stores.db.DBMetadataStore;
import oracle.mds.type.TypeManager;
import oracle.xdb.XMLType;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * BaseXDBMSConnection.java
 * <p/>
 * Extends AbstractDBMSConnection with implementations of
 * {@link oracle.mds.persistence.PConnection#saveDocument} and
 * {@link oracle.mds.persistence.PConnection#createDocument} that also
 * record the MDS relations of the written documents.
 * <p/>
 */
public abstract class BaseXDBMSConnection extends AbstractDBMSConnection {

  public BaseXDBMSConnection(DBMetadataStore store, DatabaseContext dbCtx) {
    super(store, dbCtx);
  }

  /**
   * A utility method used by other methods within this class to write a
   * document to the database. Subclasses must implement this method.
   *
   * @param docName   The document name to write
   * @param contents  The contents to write as a String if InputSource is being
   *                  used, null otherwise
   * @param document  The contents to write as a Document if DOM is being used,
   *                  null otherwise
   * @param doSqlInsert  A boolean indicating whether the document is new
   * @return The DBPath of the document that was written
   * @throws MDSIOException
   */
  abstract protected DBPath writeDocument(DocumentName docName, String contents,
              Document document, boolean doSqlInsert) throws MDSIOException;

  /**
   * Check if a document exists.
   * Subclasses must implement this method.
   * @param docName  Document Name to check
   * @return boolean indicating whether a document already exists
   * @throws MDSIOException
   */
  abstract protected boolean exists(DocumentName docName) throws MDSIOException;


  /**
   * createDocument that takes a DOM Document object
   *
   * @param context  PContext when creating {PDocument}
   * @param docName  Document Name for new document
   * @param document The document contents as a DOM document
   */
  public PDocument createDocument(PContext context, DocumentName docName, Document document) throws MDSIOException
  {
    // An existing document fails with PM_REPOS_CREATE_ERROR_DOC_EXISTS before anything is written.
    DBMetadataStore mds = (DBMetadataStore)getMetadataStore();
    if (exists(docName)) {
      throw new MDSIOException("PM_REPOS_CREATE_ERROR_DOC_EXISTS", docName);
    }
    try {
    //all work is done in this private writeDocument method
      DBPath path = writeDocument(docName, document, getTypeManager(), true);
      return new DBPDocument(context, docName, mds, path);
     }
     catch(MDSException e) {
        // An MDSException from the write is reported as a create error for this document, with the
        // cause attached.
        throw new  MDSIOException(e, "PM_REPOS_DOC_CREATE_ERROR",
                                       docName, (Object[])null);


     }
  }
  /**
   * createDocument that takes an InputSource.
   *
   * @param context  PContext when creating {PDocument}
   * @param docName  Document Name for new document
   * @param docInput The document contents as an InputSource
   */
  public PDocument createDocument(PContext context, DocumentName docName, InputSource docInput) throws MDSIOException
  {
    // Same existence rule as the DOM version.
    if (exists(docName)) {
      throw new MDSIOException("PM_REPOS_CREATE_ERROR_DOC_EXISTS", docName);
    }
    DBMetadataStore mds = (DBMetadataStore)getMetadataStore();
    try {
      //all work is done in this private writeDocument method
      DBPath path = writeDocument(docName, docInput, getTypeManager(), true);
      return new DBPDocument(context, docName, mds, path);
    }
    catch(MDSException e) {
       throw new  MDSIOException(e, "PM_REPOS_DOC_CREATE_ERROR",
                                      docName, (Object[])null);
    }

  }

  /**
   * Save processing utility method for documents given as an InputSource.
   *
   * @param context  PContext when creating PDocument
   * @param document the document being saved
   * @param docInput the new document contents
   * @return the saved document
   */
  //sax version
  protected PDocument saveDocument(PContext context, PDocument document, InputSource docInput) throws MDSIOException
  {
    DBMetadataStore mds = (DBMetadataStore)getMetadataStore();
    DocumentName docName = document.getDocumentName();
    try {
      // false tells the write that the document already exists.
      DBPath path = writeDocument(docName, docInput, getTypeManager(), false);
      return new DBPDocument(context, docName, mds, path);
    }
    catch(MDSException e) {
        throw new  MDSIOException(e, "PM_SAVE_REPOS_ERROR",
                                       docName, (Object[])null);

    }

  }

  //DOM version
  protected PDocument saveDocument(PContext context, PDocument document, Document docDOM) throws MDSIOException
  {
    DBMetadataStore mds = (DBMetadataStore)getMetadataStore();
    DocumentName docName = document.getDocumentName();
    try {
      //work is done in this private writeDocument method
      DBPath path = writeDocument(docName, docDOM, getTypeManager(), false);
      return new DBPDocument(context, docName, mds, path);
    }
   catch(MDSException e) {
    throw new  MDSIOException(e, "PM_SAVE_REPOS_ERROR",
                                     docName, (Object[])null);

    }

  }


  // Private method used to update a document in the database.  Computes
  // relationships first, and if a document can be written, then writes the
  // document then creates relationships.  Relationships are stored in a
  // separate table (MDS_RELATIONS).
  private DBPath writeDocument(DocumentName docName, InputSource source, TypeManager tm, boolean newDoc)
                                          throws MDSIOException
  {
    // The relations are parsed before the savepoint is taken, so a document that fails to parse is
    // rejected before any database change. In that case save is still null when rollbackDBChanges
    // is called.
    Savepoint save = null;
    String contents = null;

    // This check comes before the try block, so a missing source propagates as a runtime exception
    // rather than an MDSIOException.
    if (source == null) {
        throw new MDSRuntimeException("PM_NO_SRC_METADATA", null);
    }


    try {
        // Copy the contents so they can be parsed and also written
        // to the database.
        contents = DBStoreHelper.copyContents(source);
        // The source stream can only be read once, so its text is copied. The parser reads a new
        // reader over the copy, and the same string is written, so both see identical content.
        InputSource copiedSrc = new InputSource(new StringReader(contents));

        //Compute Relationships/References from Contents
        RelationParser relParser = new RelationParser(docName,
          tm);
        SAXHelper.parse(copiedSrc, relParser, relParser);


        // save beginning state of the database in case any operation fails
        save = getOrCreateDBConnection().setSavepoint();

        //Write file to Database
        DBPath path = writeDocument(docName, contents, null, newDoc);

        //Write Relationships
        DBStoreHelper.insertRelations(docName, relParser.getRelations(), getOrCreateDBConnection());

        // This is reached only after both the document and its relations are written. Nothing here
        // commits.
        return path;
   }
   catch(MDSIOException e)
   {
       // Undoes any partial document or relation rows. An MDSIOException is rethrown unchanged;
       // anything else, such as SQL, SAX or I/O errors, is wrapped.
       rollbackDBChanges(save);
       throw e;
   }
   catch(Exception e)
   {
       rollbackDBChanges(save);
       throw new MDSIOException(e);
   }
  }

  // Private method used to update a document in the database.  Computes
  // relationships first, and if a document can be written, then writes the
  // document then creates relationships.  Relationships are stored in a
  // separate table (MDS_RELATIONS).
  private DBPath writeDocument(DocumentName docName, Document document,
                               TypeManager tm, boolean newDoc) throws MDSIOException {
    Savepoint save = null;

    try {
      // An identity transform replays the DOM as SAX events, so one RelationParser serves both
      // input forms. The document itself is written as a DOM.
      RelationParser relParser= new RelationParser(docName, tm);   
      //transform passed in DOM document to SAX,
      //and call RelationParser startElement listener
      Transformer transf = TransformerFactory.newInstance().newTransformer();
      DOMSource source = new DOMSource(document);
      SAXResult result = new SAXResult(relParser);
      transf.transform(source, result);

      // save beginning state of the database in case any operation fails
      save = getOrCreateDBConnection().setSavepoint();

      // Contents are null and the DOM is given; the abstract write receives exactly one of the
      // two.
      DBPath path = writeDocument(docName, null, document, newDoc);
      DBStoreHelper.insertRelations(docName, relParser.getRelations(), getOrCreateDBConnection());
      return path;
    }
    catch(MDSIOException e) {
      rollbackDBChanges(save);
      throw e;
    }
    catch(Exception e) {
      // Rolls back to the savepoint taken after the relation parse.
      rollbackDBChanges(save);
      throw new MDSIOException(e);
    }
  }

  /**
   * Closes an XML value written to the database, releasing its temporary
   * LOB; a failure to close is ignored.
   * @param xmlDoc the XML value, or null
   */
  protected static void closeXMLType(XMLType xmlDoc) {
    // Null is accepted, and a failure to close never reaches the caller.
    if (xmlDoc != null) {
      try {
        xmlDoc.close();
      } catch (Exception e) {
      }
    }
  }
}

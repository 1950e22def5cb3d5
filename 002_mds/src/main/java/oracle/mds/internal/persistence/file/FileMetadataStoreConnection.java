/*
 * Stores metadata documents as files under a list of metadata directories and reads them back.
 * Lookups go through FileUtils.getFile with the directory list and the excluded-path map. Writes
 * go to the first directory, or to a document's existing file when it already belongs to this
 * store. Each successful write returns a new FilePDocument that points at the written file, and
 * write failures are wrapped in MDSIOException with the target path. commit, rollback and close do
 * nothing, so every write reaches disk as soon as it is made.
 */
package oracle.mds.internal.persistence.file;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.util.List;
import java.util.Map;

import javax.xml.transform.stream.StreamResult;

import oracle.mds.core.DocumentName;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.persistence.MetadataStoreQuery;
import oracle.mds.internal.util.DOMUtil;
import oracle.mds.internal.util.FileUtils;
import oracle.mds.persistence.DocumentNotFoundException;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MetadataStoreConnection;
import oracle.mds.persistence.PContext;
import oracle.mds.persistence.PDocument;
import oracle.mds.persistence.stores.file.FileMetadataStore;
import oracle.mds.query.Condition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.QueryIterator;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Connection for one file store; it keeps only the path settings passed in by the store and opens
 * no resources of its own.
 */
public class FileMetadataStoreConnection extends MetadataStoreConnection
{
  /**
   * Raw metadata path as configured; isFile splits it again into directories, and not-found errors
   * quote it.
   */
  private String mMetadataPath;
  /**
   * Directories searched for documents; element 0 is where new documents and copies of documents
   * from other stores are written, so it must exist.
   */
  private String[] mMetadataPathDirs;
  /**
   * Passed unchanged to FileUtils.getFile on each lookup.
   */
  private Map mExcludedPathMap;

  public FileMetadataStoreConnection(FileMetadataStore store,
                                     String metadataPath, String[] metadataPathDirs,
                                     Map excludedPathMap)
  {
    super(store);
    mMetadataPath = metadataPath;
    mMetadataPathDirs = metadataPathDirs;
    mExcludedPathMap = excludedPathMap;
  }

  /**
   * Empty, as is rollback: saveDocument and createDocument write straight to the file, so a
   * rollback leaves those writes in place.
   */
  protected void commit()
  {
  }

  protected void rollback()
  {
  }

  public void close()
  {
  }

  /**
   * A document with no file object is skipped. A file already gone from disk is also a no-op, and
   * the document keeps its file object.
   */
  protected void deleteDocument(PDocument pdoc) throws MDSIOException
  {
    DocumentName docName = pdoc.getDocumentName();
    // The cast assumes the document came from a file store; any other PDocument type throws
    // ClassCastException.
    FilePDocument fpdc = (FilePDocument)pdoc;
    File docFileObj = fpdc.getFileObject();
    if (docFileObj == null)
    {
      return;
    }

    if (docFileObj.exists())
    {
      if (!docFileObj.delete())
        throw new MDSIOException("PM_FILESTORE_DEL_FAILED", docName,
                                 docFileObj.getAbsolutePath());
      // Clearing the file object makes a second delete of the same document return early and makes
      // readDocument report it as not found.
      fpdc.setFileObject(null);
    }
  }

  /**
   * Returns null instead of throwing when FileUtils.getFile finds no file; no file is opened here,
   * and the context is only stored in the new FilePDocument.
   */
  public PDocument getDocument(PContext context, DocumentName documentName)
  {
    FileMetadataStore store =
      (FileMetadataStore )getMetadataStore();
    PDocument pdoc = null;

    File fileObj = FileUtils.getFile(mMetadataPathDirs, mExcludedPathMap,
                                     documentName);

    if (fileObj != null)
    {
      pdoc = new FilePDocument(context, documentName, store, fileObj);
    }

    return pdoc;
  }

  /**
   * Builds a new query object on every call; when the condition gives nothing to search, the query
   * is closed and null is returned, so callers must handle null.
   */
  public QueryIterator createQuery(Condition condition,
                                   boolean outputDocumentsOnly,
                                   List orderByAttrList,
                                   List retrievedAttrList)
  {
    MetadataStoreQuery query =
        FileMetadataStoreQuery.create(getMetadataStore(), this);
    if (query.createQuery(condition,
                          outputDocumentsOnly,
                          orderByAttrList,
                          retrievedAttrList))
      return query;

    // The query holds this connection, and its close calls close() here, which is empty, so the
    // connection stays usable.
    query.close();
    return null;
  }

  /**
   * Package-name form with the same null return when there is nothing to search.
   */
  public QueryIterator createQuery(NameCondition nameCondition)
  {
    MetadataStoreQuery query =
        FileMetadataStoreQuery.create(getMetadataStore(), this);
    if (query.createQuery(nameCondition))
      return query;

    query.close();
    return null;
  }

  /**
   * Opens the file and hands the buffered stream to the caller inside an InputSource; nothing here
   * closes it, so it stays open for whoever parses it.
   */
  protected InputSource readDocument(PDocument pdoc) throws MDSIOException
  {
    FileInputStream is = null;
    BufferedInputStream bis = null;
    File docFileObj = ((FilePDocument)pdoc).getFileObject();
    // A null file object, as left by deleteDocument, is reported as not found with the configured
    // metadata path.
    if (docFileObj == null)
    {
      throw new DocumentNotFoundException(null,
                                          "PM_READ_DOC_NOTFOUND_IN_FILESTORE",
                                          pdoc.getDocumentName(),
                                          getMetadataPath());
    }
    try
    {
      is = new FileInputStream(docFileObj);
      bis = new BufferedInputStream(is);
      InputSource docStream = new InputSource(bis);
      return docStream;
    }
    catch (FileNotFoundException e)
    {
      // The file can disappear between lookup and open; that case gives the same not-found error
      // with the cause attached.
      throw new DocumentNotFoundException(e,
                                          "PM_READ_DOC_NOTFOUND_IN_FILESTORE",
                                          pdoc.getDocumentName(),
                                          getMetadataPath());
    }
  }

  /**
   * Overwrites the document's own file when pdoc belongs to this store; otherwise writes a copy
   * into the first metadata directory. Any failure, including an InputSource with no stream,
   * becomes PM_FILESTORE_SAVE_ERROR.
   */
  protected PDocument saveDocument(PContext context, PDocument pdoc,
                                   InputSource xmlDoc) throws MDSIOException 
  {
    FileMetadataStore pmStore =
      (FileMetadataStore )getMetadataStore();
    File outputFile = getFileForSave(pdoc, pmStore);

    try 
    {
      writeToFile(xmlDoc, outputFile);

      // return the saved proxy PDocument to the application
      PDocument tmpPdoc = new FilePDocument(context,
                                            pdoc.getDocumentName(),
                                            pmStore, outputFile);
      return tmpPdoc;
    } 
    catch (Exception e) 
    {
      throw new MDSIOException(e, "PM_FILESTORE_SAVE_ERROR",
                               pdoc.getDocumentName(),
                               new Object[] { outputFile.getAbsolutePath() });
    }

  }

  /**
   * Same flow as the InputSource form, but the DOM is serialized through DOMUtil.
   */
  protected PDocument saveDocument(PContext context, PDocument pdoc,
                                   Document xmlDoc) throws MDSIOException 
  {
    FileMetadataStore pmStore =
      (FileMetadataStore )getMetadataStore();
    File outputFile = getFileForSave(pdoc, pmStore);

    try 
    {
      writeToFile(xmlDoc, outputFile);

      // return the saved proxy PDocument to the application
      PDocument tmpPdoc = new FilePDocument(context,
                                            pdoc.getDocumentName(),
                                            pmStore, outputFile);
      return tmpPdoc;
    } 
    catch (Exception e) 
    {
      throw new MDSIOException(e, "PM_FILESTORE_SAVE_ERROR",
                               pdoc.getDocumentName(),
                               new Object[] { outputFile.getAbsolutePath() });
    }

  }

  /**
   * Never overwrites: getFileForCreate throws PM_FS_CREATE_ERROR_DOC_EXISTS before anything is
   * written. That throw is outside the try, so it is not wrapped again as a create error.
   */
  public PDocument createDocument(PContext context, DocumentName name,
                                  InputSource xmlDoc) throws MDSIOException
  {
    FileMetadataStore pmStore =
      (FileMetadataStore)getMetadataStore();
    File outputFile = getFileForCreate(name);

    try
    {
      writeToFile(xmlDoc, outputFile);

      // return the saved proxy PDocument to the application
      PDocument tmpPdoc = new FilePDocument(context, name, pmStore,
                                            outputFile);
      return tmpPdoc;
    }
    catch (Exception e )
    {
      throw new MDSIOException(e, "PM_FILESTORE_CREATE_ERROR",
                               name,
                               new Object[] { outputFile.getAbsolutePath() });
    }
  }

  /**
   * DOM form of the create above, with the same existence check.
   */
  public PDocument createDocument(PContext context, DocumentName name,
                                  Document xmlDoc) throws MDSIOException
  {
    FileMetadataStore pmStore =
      (FileMetadataStore )getMetadataStore();
    File outputFile = getFileForCreate(name);

    try
    {
      writeToFile(xmlDoc, outputFile);

      // return the saved proxy PDocument to the application
      PDocument tmpPdoc = new FilePDocument(context, name, pmStore,
                                            outputFile);
      return tmpPdoc;
    }
    catch (Exception e)
    {
      throw new MDSIOException(e, "PM_FILESTORE_CREATE_ERROR",
                               name,
                               new Object[] { outputFile.getAbsolutePath() });
    }

  }

  /**
   * Package-private so FileSearchStrategy can pass the raw path to its file scan.
   */
  String getMetadataPath()
  {
    return mMetadataPath;
  }

  /**
   * Tries each directory that FileUtils.getPDFilePathDirs derives from the raw path and returns
   * true at the first regular file found; a directory with that name does not count.
   */
  public boolean isFile(String relativeFileName)
  {
    String[] filePathDirs = FileUtils.getPDFilePathDirs(getMetadataPath());
    for (int i = 0; i < filePathDirs.length; i++)
    {
      // Plain concatenation with no separator added, so directory "/md" and name "/a/b.xml" give
      // "/md/a/b.xml"; the separator must come from one of the two parts.
      File file = new File(filePathDirs[i] + relativeFileName);
      if (file.isFile())
        return true;
    }
    return false;
  }

  /**
   * Converts the absolute document name to a file name and places it under directory 0; if a file
   * already exists there, it throws instead of returning.
   */
  private File getFileForCreate(DocumentName docName) throws MDSIOException
  {
    String docFileName = FileUtils.convertToFileName(docName.getAbsoluteName());
    File outputFile = new File(getMetadataPathDirs()[0]  + File.separator + docFileName);

    if (outputFile.exists())
      throw new MDSIOException("PM_FS_CREATE_ERROR_DOC_EXISTS", docName,
                               outputFile.getAbsolutePath());

    return outputFile;
  }

  private File getFileForSave(PDocument pdoc, FileMetadataStore pmStore)
  {
    File outputFile = null;
    String docName = pdoc.getDocumentName().getAbsoluteName();

    // check if the pdoc is a proxy PDocument for the FilePDocument
    // in case the pdoc is stored in another PM
    // then we cannot get its file object
    if (pdoc.getMetadataStore() == pmStore)
      outputFile = ((FilePDocument)pdoc).getFileObject();
    else
    {
      // A document from another store is placed as a create would place it, but without the
      // existence check, so an existing file at that spot is overwritten.
      String docFileName = FileUtils.convertToFileName(docName);
      outputFile = new File(getMetadataPathDirs()[0] + File.separator
                            + docFileName);
    }

    return outputFile;
  }
  
  private String[] getMetadataPathDirs()
  {
    return mMetadataPathDirs;
  }

  /**
   * Copies the source in chunks of 4096 and prefers the character stream when both streams are
   * set. Characters are encoded with the InputSource encoding, or UTF-8 when it has none; a byte
   * stream is copied unchanged.
   */
  private void writeToFile(InputSource xmlDoc, File outputFile)
    throws IOException 
  {
    Reader rdr = xmlDoc.getCharacterStream();
    InputStream inputStream = xmlDoc.getByteStream();

    // Checked before mkdirs, so an empty source creates no directories; the callers' catch of
    // Exception wraps this runtime exception.
    if ((null == rdr) && (null == inputStream))
    {
      throw new MDSRuntimeException("PM_NO_SRC_METADATA", null);
    }

    File parentDir = outputFile.getParentFile();
    // A false return, for example when the directories already exist, is ignored; a real failure
    // shows up when the FileOutputStream opens.
    parentDir.mkdirs();

    BufferedWriter wfp = null;
    BufferedOutputStream bos = null;
    try 
    {
      if (null != rdr) 
      {
        int len = 0;
        char buf[] = new char[4096];
        BufferedReader brdr = new BufferedReader(rdr);
        String enc = (xmlDoc.getEncoding() != null) ? xmlDoc.getEncoding() : "UTF-8";
        OutputStreamWriter fw =
          new OutputStreamWriter(new FileOutputStream(outputFile), enc);
        wfp = new BufferedWriter(fw);
        while((len=brdr.read(buf))!=-1) 
        {
          wfp.write(buf, 0, len);
        }
      } 
      else if (null != inputStream) 
      {
        int len = 0;
        byte buf[] = new byte[4096];
        BufferedInputStream bis = new BufferedInputStream(inputStream);
        FileOutputStream fos  = new FileOutputStream(outputFile);
        bos = new BufferedOutputStream(fos);
        while((len=bis.read(buf))!=-1) 
        {
          bos.write(buf, 0, len);
        }        
      }
    } 
    finally 
    {
      // Closing the buffered writer or stream flushes the last partial buffer to the file.
      if (null != wfp) 
      {
        wfp.close();
      } 
      else if (null != bos) 
      {
        bos.close();
      }
    }
  }

  /**
   * Serializes the DOM into the file through DOMUtil; the finally block flushes and closes the
   * buffer even if serialization throws partway.
   */
  private void writeToFile(Document doc, File outputFile)
    throws IOException 
  {
    File parentDir = outputFile.getParentFile();
    parentDir.mkdirs();

    BufferedOutputStream bos = null;
    FileOutputStream fos = null;
    try 
    {
      fos = new FileOutputStream(outputFile);
      bos = new BufferedOutputStream(fos);
      StreamResult sr = new StreamResult(bos);
      DOMUtil.writeDocToStream(doc, sr);
    } 
    finally 
    {
      if (null != bos)
        bos.close();
    }
  }
}

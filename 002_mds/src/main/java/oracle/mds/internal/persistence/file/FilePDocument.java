/*
 * Document handle for the file store that also carries its backing File, which
 * FileMetadataStoreConnection reads, overwrites and clears on delete.
 */
package oracle.mds.internal.persistence.file;

import java.io.File;

import oracle.mds.core.DocumentName;
import oracle.mds.persistence.PContext;
import oracle.mds.persistence.PDocument;
import oracle.mds.persistence.stores.file.FileMetadataStore;

public class FilePDocument extends PDocument
{
  /**
   * Null after deleteDocument has removed the file; readDocument then reports the document as not
   * found.
   */
  private File mDocFileObj = null;

  FilePDocument(PContext context, DocumentName docName,
                FileMetadataStore pmStore, File docFileObj)
  {
    super(context, docName, pmStore);
    mDocFileObj = docFileObj;
  }

  /**
   * Return the mDocFileObj.
   * @return File
   */
  public File getFileObject()
  {
    return mDocFileObj;
  }

  /**
   * Set the mDocFileObj to docFile.
   * @param docFile
   */
  void setFileObject(File docFile)
  {
    mDocFileObj = docFile;
  }

}

/*
 * Base for processors that handle model change events for one target document. That document is
 * identified either by a persisted PDocument or by its name alone. Subclasses supply event
 * processing, change detection, compaction and the resulting UpdateDocument.
 */
package oracle.mds.internal.update;

import oracle.mds.core.DocumentName;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.model.event.ChangeEvent;
import oracle.mds.persistence.PDocument;

public abstract class ChangeEventProcessor {

  private DocumentName mDocName;
  private PDocument mPDoc;

  public ChangeEventProcessor(PDocument pdocument) {
    if (pdocument == null) {
      throw new MDSRuntimeException ("DOC_IS_NULL", null);
    }
    mPDoc = pdocument;
    mDocName = mPDoc.getDocumentName();
  }

  /**
   * This constructor leaves the PDocument unset, so getPDocument returns null for processors built
   * from a name only.
   */
  public ChangeEventProcessor(DocumentName docName) {
    if (docName == null) {
      throw new MDSRuntimeException ("DOC_IS_NULL", null);
    }
    mDocName = docName;
  }

  public abstract UpdateDocument getUpdateDocument();
  public abstract boolean hasChanges();
  public abstract void process(ChangeEvent[] changeEvents);

  protected abstract void compact();

  protected PDocument getPDocument() {
    return mPDoc;
  }
  
  public DocumentName getTargetDocumentName() {
   return mDocName;
  }
  
}

package oracle.mds.internal.update;

import java.io.Reader;

import oracle.mds.core.DocumentName;
import oracle.mds.persistence.PDocument;

import org.w3c.dom.Document;

//////////////////////////////////////////////////////////////////////////////
/**
 * This class represents the result of change events processing. It
 * aggregates all the results that are needed by MDS's update coordinator
 * to update persistance and caches.
 */
//////////////////////////////////////////////////////////////////////////////
public class DefaultUpdateDocument implements UpdateDocument 
{
  //---------------------------------------------------------------------------
  /**
   * Creates a new instance.
   * @param docName The name of the affected document.
   * @param pdoc persistence document
   * @param doc Document (if the document is represented by a DOM document)
   * @param reader Reader (if the document is represented by a document reader)
   * @param isNew true if representation was newly created
   * @param hasChanges true if change events were processed
   */
  //---------------------------------------------------------------------------
  public DefaultUpdateDocument(DocumentName docName, PDocument pdoc,
                                           Document doc, Reader reader, boolean isNew,
                                           boolean hasChanges)
  {
    // All arguments are stored as given, with no copies or null checks, so later edits to the DOM
    // tree are visible through getDOMDocument().
    mDocName = docName;
    mPDoc = pdoc;
    mDOMDoc = doc;
    mReader = reader;
    mIsNew = isNew;
    mIsDocDirty = hasChanges;
  }

  //---------------------------------------------------------------------------
  /**
   * Returns the name of the document which is the target of the update.
   * @return The name of the document which is the target of the update.
   */
  //---------------------------------------------------------------------------
  public DocumentName getDocumentName()
  {
    return mDocName;
  }

  //---------------------------------------------------------------------------
  /**
   * Returns the changed document in the form of a reference to the persistence
   * document. This method returns the reference whether the document has actually
   * changed verification of actual change should be done using the hasChanges or
   * isNew methods.
   * @return the changed document in the form of a reference to the persistence
   * document.
   */
  //---------------------------------------------------------------------------
  public PDocument getPDocument()
  {
    return mPDoc;
  }

  //---------------------------------------------------------------------------
  /**
   * Returns the changed document in the form of a document DOM tree. This method
   * returns the reference whether the document has actually
   * changed verification of actual change should be done using the hasChanges or
   * isNew methods.
   * @return the changed document in the form of a document DOM tree.
   */
  //---------------------------------------------------------------------------
  public Document getDOMDocument()
  {
    // Returns whatever was passed in, which may be null.
    return mDOMDoc;
  }

  //---------------------------------------------------------------------------
  /**
   * Returns the changed document in the form of a reader. This method
   * returns the reference whether the document has actually
   * changed verification of actual change should be done using the hasChanges or
   * isNew methods.
   * @return the changed document in the form of a reader.
   */
  //---------------------------------------------------------------------------
  public Reader getReader()
  {
    // CustDocChangeEventProcessor always passes null here, so callers must not assume a reader
    // exists.
    return mReader;
  }

  //---------------------------------------------------------------------------
  /**
   * Returns an indicator if the represented document actually changed.
   * @return true if the represented document actually changed
   */
  //---------------------------------------------------------------------------
  public boolean hasChanges()
  {
    // The flag is fixed at construction and does not follow later edits to the DOM tree.
    return mIsDocDirty;
  }

  //---------------------------------------------------------------------------
  /**
   * Checks if the represented document is a new document (or the delta at the
   * time of a change event processors initialization).
   * @return true if the represented document is a new document
   */
  //---------------------------------------------------------------------------
  public boolean isNew()
  {
    // Independent of hasChanges(): a new document can report no changes, and an existing one can
    // report changes.
    return mIsNew;
  }

  /**
   * The name of the document being represented
   */
  private DocumentName mDocName;

  /**
   * The representation as a persistent document
   */
  private PDocument mPDoc;

  /**
   * The representation as a document DOM tree
   */
  private Document mDOMDoc;

  /**
   * The representation as a reader.
   */
  private Reader mReader;

  /**
   * An indicator if the document possesses changes pending save.
   */
  private boolean mIsDocDirty;

  /**
   * An indicator if the document has been newly created.
   */
  private boolean mIsNew;
}

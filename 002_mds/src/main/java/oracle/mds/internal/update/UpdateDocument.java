package oracle.mds.internal.update;

import java.io.Reader;

import oracle.mds.core.DocumentName;
import oracle.mds.persistence.PDocument;

import org.w3c.dom.Document;

//////////////////////////////////////////////////////////////////////////////
/**
 * This interface represents the result of change events processing. It
 * aggregates all the results that are needed by MDS's update coordinator
 * to update persistance and caches.
 */
//////////////////////////////////////////////////////////////////////////////
public interface UpdateDocument 
{
  //---------------------------------------------------------------------------
  /**
   * Returns the name of the document which is the target of the update.
   * @return The name of the document which is the target of the update.
   */
  //---------------------------------------------------------------------------
  public DocumentName getDocumentName();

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
  public PDocument getPDocument();

  //---------------------------------------------------------------------------
  /**
   * Returns the changed document in the form of a document DOM tree. This
   * method returns the reference whether the document has actually
   * changed verification of actual change should be done using the hasChanges or
   * isNew methods.
   * @return the changed document in the form of a document DOM tree.
   */
  //---------------------------------------------------------------------------
  public Document getDOMDocument();

  //---------------------------------------------------------------------------
  /**
   * Returns the changed document in the form of a reader. This method
   * returns the reference whether the document has actually
   * changed verification of actual change should be done using the hasChanges or
   * isNew methods.
   * @return the changed document in the form of a reader.
   */
  //---------------------------------------------------------------------------
  public Reader getReader();

  //---------------------------------------------------------------------------
  /**
   * Returns an indicator if the represented document actually changed.
   * @return true if the represented document actually changed
   */
  //---------------------------------------------------------------------------
  public boolean hasChanges();
  
  //---------------------------------------------------------------------------
  /**
   * Checks if the represented document is a new document (or the delta at the
   * time of a change event processors initialization).
   * @return true if the represented document is a new document
   */
  //---------------------------------------------------------------------------
  public boolean isNew();
}

package oracle.mds.internal.update;

import oracle.mds.core.DocumentName;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.model.event.ChangeEvent;
import oracle.mds.internal.type.annotation.TypeAnnotationProvider;
import oracle.mds.persistence.PDocument;

//////////////////////////////////////////////////////////////////////////////
/**
 * Processor for translation document change events.
 */
public class TransDocChangeEventProcessor extends ChangeEventProcessor
{

  //---------------------------------------------------------------------------
  /**
   * Constructs a new instance of
   * <code>TransDocChangeEventProcessor</code> for the given document.
   * @param annotationProvider The <code>TypeAnnotationProvider</code> instance.
   * @param doc The name of the target document.
   * @param baseDocName The document being translated
   */
  //---------------------------------------------------------------------------
  public TransDocChangeEventProcessor(TypeAnnotationProvider annotationProvider,
                                      DocumentName doc, DocumentName baseDocName)
  {
    // Both arguments are validated but neither is kept; this processor produces no output
    // document.
    super(doc);
    // This constructor reports a null provider and a null base name under separate keys.
    if (annotationProvider == null)
      throw new MDSRuntimeException("ANNOT_PROVIDER_IS_NULL", null);
    if (baseDocName == null)
      throw new MDSRuntimeException("DOC_IS_NULL", null);
  }

  //---------------------------------------------------------------------------
  /**
   * Constructs a new instance of
   * <code>TransDocChangeEventProcessor</code> for the given document.
   * @param annotationProvider The <code>TypeAnnotationProvider</code> instance.
   * @param doc The persistence document.
   * @param baseDocName The document being translated
   */
  //---------------------------------------------------------------------------
  public TransDocChangeEventProcessor(TypeAnnotationProvider annotationProvider,
                                      PDocument doc, DocumentName baseDocName)
  {
    super(doc);
    // Unlike the name-based constructor, both null cases share the DOC_IS_NULL key.
    if (annotationProvider == null || baseDocName == null)
      throw new MDSRuntimeException("DOC_IS_NULL", null);
  }

  //---------------------------------------------------------------------------
  /**
   * Returns the changed document represented by this
   * <code>TransDocChangeEventProcessor</code>.
   * @return Always null.
   */
  //---------------------------------------------------------------------------
  public UpdateDocument getUpdateDocument()
  {
    // Callers must handle a null result; this processor never produces an update document.
    return null;
  }

  //---------------------------------------------------------------------------
  /**
   * Returns true if the document represented by this
   * <code>TransDocChangeEventProcessor</code> has changes of a
   * relevant type. These are changes which must be accounted for when this
   * <code>TransDocChangeEventProcessor</code>'s <code>getUpdateDocument</code>
   * is used to obtain the changed document.
   * @return Always false.
   */
  //---------------------------------------------------------------------------
  public boolean hasChanges()
  {
    // Stays false because process() ignores all events.
    return false;
  }

  //---------------------------------------------------------------------------
  /**
   * Processes the supplied <code>ChangeEvent</code> objects.
   * @param changeEvents The change events to process.
   */
  //---------------------------------------------------------------------------
  public void process(ChangeEvent[] changeEvents)
  {
    // Does nothing
  }
  
  //---------------------------------------------------------------------------
  /**
   * Does nothing
   */
  //---------------------------------------------------------------------------
  protected void compact()
  { // Does nothing
  }

}

/*
 * A processor that does nothing: it ignores every event, never reports changes and returns a null
 * update document. Callers must therefore handle null from getUpdateDocument.
 */
package oracle.mds.internal.update;

import oracle.mds.internal.model.event.ChangeEvent;
import oracle.mds.persistence.PDocument;

public class BaseDocChangeEventProcessor extends ChangeEventProcessor {

  public BaseDocChangeEventProcessor(PDocument pdocument) {
    super(pdocument);
  }

  @Override
  public UpdateDocument getUpdateDocument() {
    return null;
  }
  
  @Override
  public boolean hasChanges() {
    return false;
  }

  @Override
  protected void compact() {
  }
  
  @Override
  public void process(ChangeEvent[] changeEvents) {
    // do nothing
  }
  
 
}

package oracle.mds.internal.model;

import oracle.mds.exception.MDSException;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.model.event.ChangeEventDispatcher;

/**
 * Mutable document. Changes take ModelNode, so read-only nodes cannot be added or removed.
 */
public interface ModelDocument extends ImmutableModelDocument {

  /**
   * insertPos can only be one of the three Location constants or null, since Location cannot be
   * instantiated elsewhere.
   */
  public boolean addNode(MDSContext runtimeContext, ModelNode node, Location insertPos, 
                         ModelNode newNode);

  public boolean removeNode(MDSContext runtimeContext, ModelNode node);

  /**
   * Closes the model document. This allows the document to remove any external references or
   * circularly defined modelNode structures defined in it
   */
  public void endDocument();

  public Object getContentModel();

  public void setContentModel(Object objModel);

  public ChangeEventDispatcher getChangeEventDispatcher() throws MDSException;

  public ModelReusingNode[] findReusingNodes();
}

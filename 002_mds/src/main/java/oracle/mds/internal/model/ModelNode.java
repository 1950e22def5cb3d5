/*
 * Mutable model node that adds child, text and attribute changes to the read-only node view,
 * passing the MDS context where given.
 */
package oracle.mds.internal.model;

import oracle.mds.internal.core.MDSContext;

public interface ModelNode extends ImmutableModelNode {

  public void addNode(MDSContext runtimeContext, ModelNode node);

  public void addText(String data, boolean isCDATA);

  public void setAttribute(MDSContext runtimeContext, String namespace, String name,
                           Object value);

  public void removeAttribute(MDSContext runtimeContext, String namespace, String name);
}

package oracle.mds.internal.model;

import oracle.mds.core.LocalReference;
import oracle.mds.internal.core.MDSContext;

/**
 * Read-only view of a document; ModelDocument adds the mutating operations.
 */
public interface ImmutableModelDocument {

  public Object clone();

  /**
   * Returns a Traversal object for the nodes .
   *
   * @param   runtimeContext the MDS Runtime Context or null in case of being called
   *                   as a result of parsing
   * @param   node  reference node
   * @param   traversalType the traversal type 
   * @return  Traversal object for the nodes satisfying the type
   */
  public Traversal getTraversal(MDSContext runtimeContext, ImmutableModelNode node,
                                TraversalType traversalType);

  /**
   * Returns the descendents of the given node that contains the given local reference
   *
   * @param reference  the local reference
   * @return           the nodes that defines the identifier specified by the local reference
   */
  public Traversal findNodes(LocalReference reference);

  /**
   * LocationPathUtil casts a non-null result for an element to Id, so element references must be
   * Id instances.
   */
  public LocalReference getReference(ImmutableModelNode node);

  public void setIdReferenceableNode(String id, ImmutableModelNode node);

  public boolean isDescendant(MDSContext context, ImmutableModelNode node, 
                              ImmutableModelNode ancestor);
}

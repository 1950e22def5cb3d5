package oracle.mds.internal.model;

/**
 * Selects the model nodes a {@link FilteredTraversal} passes on.
 */
public interface ModelNodeFilter
{
  /**
   * @return true if the node is accepted
   */
  public boolean acceptModelNode(ImmutableModelNode node);
}

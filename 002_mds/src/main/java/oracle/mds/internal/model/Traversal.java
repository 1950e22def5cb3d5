package oracle.mds.internal.model;

/**
 * A bidirectional walk over the nodes of a model document.
 */
public interface Traversal
{
  /**
   * @return true if a node follows the current position
   */
  public boolean hasNext();

  /**
   * @return true if a node precedes the current position
   */
  public boolean hasPrevious();

  /**
   * Moves forward and returns the node passed over.
   */
  public ImmutableModelNode getNextNode();

  /**
   * Moves backward and returns the node passed over.
   */
  public ImmutableModelNode getPreviousNode();
}

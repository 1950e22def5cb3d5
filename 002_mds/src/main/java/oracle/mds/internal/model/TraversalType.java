package oracle.mds.internal.model;

/**
 * A public constant class to indicate Sibling axis and Child axis.
 */ 
public final class TraversalType {

  private TraversalType() {
  }

  /**
   * Identity constants. The private constructor keeps these two the only values.
   */
  public static final TraversalType SIBLING_TRAVERSAL = new TraversalType();
  public static final TraversalType CHILD_TRAVERSAL = new TraversalType();
}

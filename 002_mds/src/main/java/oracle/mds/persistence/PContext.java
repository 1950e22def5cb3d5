package oracle.mds.persistence;

/**
 * The context in which documents are read from and written to metadata
 * stores. It is handed through the persistence layer to the stores.
 */
public class PContext
{
  /**
   * Creates a persistence context.
   */
  public PContext()
  {
  }
}

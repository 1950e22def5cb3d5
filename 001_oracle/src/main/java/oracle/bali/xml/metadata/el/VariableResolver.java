package oracle.bali.xml.metadata.el;

/**
 * Resolves the top-level identifiers of an expression to objects.
 */
public interface VariableResolver
{
  /**
   * Returns the value of the named variable, or null if there is none.
   */
  public Object resolveVariable(String name) throws ELException;
}

package oracle.bali.xml.metadata.el;

/**
 * A function that can be called from an expression as prefix:name(args).
 */
public abstract class Function
{
  /**
   * Calls the function with the given arguments.
   */
  public abstract Object evaluate(VariableResolver vResolver, Object[] args)
    throws ELException;

  /**
   * Returns the types the arguments are converted to, or null.
   */
  public abstract Class[] getArgumentTypes();

  /**
   * Returns the type of the value the function returns.
   */
  public abstract Class getReturnType();

  /**
   * Returns true if the arguments are handed over as their text rather
   * than evaluated.
   */
  public abstract boolean isMacro();
}

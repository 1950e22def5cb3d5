package oracle.bali.xml.metadata.el;

/**
 * A parsed expression, evaluated against a VariableResolver.
 */
public abstract class Expression
{
  /**
   * Returns the result of evaluating this expression.
   */
  public abstract Object getValue(VariableResolver vResolver)
    throws ELException;

  /**
   * Assigns the value to the location this expression stands for.
   */
  public abstract void setValue(VariableResolver vResolver, Object value)
    throws ELException;

  /**
   * Returns true if the expression cannot be updated by setValue.
   */
  public abstract boolean isReadOnly(VariableResolver vResolver)
    throws ELException;

  /**
   * Returns the type of the value of this expression.
   */
  public abstract Class getType(VariableResolver vResolver)
    throws ELException;

  /**
   * Returns true if the value of this expression never changes.
   */
  public abstract boolean isConstant();
}

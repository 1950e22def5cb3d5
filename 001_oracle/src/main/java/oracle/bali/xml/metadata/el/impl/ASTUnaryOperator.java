package oracle.bali.xml.metadata.el.impl;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.VariableResolver;

/**
 * Base class of the operators used by ASTUnaryExpression.
 */
abstract class ASTUnaryOperator
{
  /**
   * Returns the result of applying this operator to the operand.
   */
  public abstract Object apply(VariableResolver vResolver, ASTOperand operand)
    throws ELException;

  /**
   * Assigns a value through this operator; by default not allowed.
   */
  public void apply(VariableResolver vResolver, ASTOperand operand,
                    Object newValue)
    throws ELException
  {
    StringBuffer buffer = new StringBuffer();
    toString(buffer, operand);
    throw new ELException("Expression " + buffer + " cannot be updated");
  }

  /**
   * Returns true if the value cannot be assigned; by default true.
   */
  public boolean isReadOnly(VariableResolver vResolver, ASTOperand operand)
    throws ELException
  {
    return true;
  }

  /**
   * Returns the type of the result.
   */
  public abstract Class getType(VariableResolver vResolver, ASTOperand operand)
    throws ELException;

  /**
   * Appends the text of the expression to the buffer.
   */
  public abstract void toString(StringBuffer buffer, ASTOperand operand);
}

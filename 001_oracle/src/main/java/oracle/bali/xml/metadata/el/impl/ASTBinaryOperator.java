package oracle.bali.xml.metadata.el.impl;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.VariableResolver;

/**
 * Base class of the shared operator objects used by ASTBinaryExpression.
 */
abstract class ASTBinaryOperator
{
  /**
   * Returns the result of applying this operator to the operands.
   */
  public abstract Object apply(VariableResolver vResolver,
                               ASTOperand left, ASTOperand right)
    throws ELException;

  /**
   * Returns the type of the result.
   */
  public abstract Class getType(VariableResolver vResolver,
                                ASTOperand left, ASTOperand right)
    throws ELException;

  /**
   * Appends the text of the expression to the buffer.
   */
  public abstract void toString(StringBuffer buffer,
                                ASTOperand left, ASTOperand right);

  /**
   * Returns true if the result never changes; by default when both
   * operands are constant.
   */
  public boolean isConstant(ASTOperand left, ASTOperand right)
  {
    return left.isConstant() && right.isConstant();
  }
}

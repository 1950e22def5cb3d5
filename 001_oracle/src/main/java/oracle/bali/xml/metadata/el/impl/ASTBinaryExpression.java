/*
 * Tree node that pairs a binary operator with its two operands. Evaluation, constancy, typing and
 * printing are all handed to the operator, which receives both operands and so decides how and in
 * what order they are evaluated. The operands are stored in the node rather than in the operator,
 * which lets one operator object serve many nodes, as ASTDivide's shared instance does.
 */
package oracle.bali.xml.metadata.el.impl;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.VariableResolver;

/**
 * A binary operator applied to two operands.
 */
final class ASTBinaryExpression extends ASTOperand
{
  public ASTBinaryExpression(ASTBinaryOperator operator, ASTOperand left,
                             ASTOperand right)
  {
    _operator = operator;
    _left = left;
    _right = right;
  }

  public Object getValue(VariableResolver vResolver) throws ELException
  {
    return _operator.apply(vResolver, _left, _right);
  }

  public boolean isConstant()
  {
    return _operator.isConstant(_left, _right);
  }

  public Class getType(VariableResolver vResolver) throws ELException
  {
    return _operator.getType(vResolver, _left, _right);
  }

  protected void toString(StringBuffer buffer)
  {
    _operator.toString(buffer, _left, _right);
  }

  private final ASTBinaryOperator _operator;
  private final ASTOperand        _left;
  private final ASTOperand        _right;
}

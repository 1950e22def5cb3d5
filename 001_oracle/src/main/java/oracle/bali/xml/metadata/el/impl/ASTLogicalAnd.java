/*
 * Evaluates EL "&&" by coercing both operands to boolean, and renders the node as "(left &&
 * right)". The shared stateless instance also reports when the whole node can be folded to a
 * constant.
 */
package oracle.bali.xml.metadata.el.impl;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.VariableResolver;

final class ASTLogicalAnd extends ASTBinaryOperator
{
  public Object apply(VariableResolver vResolver, ASTOperand left,
    ASTOperand right)
    throws ELException {
    // Java's && short-circuits, so when the left side coerces to false the right operand is never
    // evaluated.
    return PrimitiveTypes.getBoolean(
      Coercions.toBoolean(left.getValue(vResolver))
      && Coercions.toBoolean(right.getValue(vResolver)));
  }

  public void toString(StringBuffer buffer, ASTOperand left,
    ASTOperand right)
  {
    buffer.append('(');
    left.toString(buffer);
    buffer.append(" && ");
    right.toString(buffer);
    buffer.append(')');
  }

  /**
   * Constant when the left side is constant and either evaluates to FALSE, which decides the
   * result alone, or the right side is also constant. For example, "false && x" counts as constant
   * even when x is not.
   */
  public boolean isConstant(ASTOperand left, ASTOperand right)
  {
    return left.isConstant()
           &&  (Boolean.FALSE.equals(left.getValue(null))
                || right.isConstant());
  }

  public Class getType(VariableResolver  vResolver,
    ASTOperand left, ASTOperand right)
    throws ELException {
    return Boolean.class;
  }

  public static ASTLogicalAnd sharedInstance()
  {
    return _sInstance;
  }

  private ASTLogicalAnd()
  {
  }
  private static final ASTLogicalAnd _sInstance =
    new ASTLogicalAnd();
}

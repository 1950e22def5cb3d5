/*
 * Implements the == and eq operator by asking the shared ASTNotEquals instance and inverting its
 * answer, so the two operators cannot disagree. The result type is always Boolean.
 */
package oracle.bali.xml.metadata.el.impl;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.VariableResolver;

/**
 * The == (eq) operator: the negation of ASTNotEquals.
 */
final class ASTEquals extends ASTBinaryOperator
{
  public Object apply(VariableResolver vResolver, ASTOperand left,
    ASTOperand right)
    throws ELException
  {
    // Only a Boolean.FALSE from ASTNotEquals yields true. The coercion rules and any ELException
    // come from that call.
    return PrimitiveTypes.getBoolean(Boolean.FALSE.equals(
      ASTNotEquals.sharedInstance().apply(vResolver, left, right)));
  }

  public void toString(StringBuffer buffer, ASTOperand left,
    ASTOperand right)
  {
    buffer.append('(');
    left.toString(buffer);
    buffer.append(" == ");
    right.toString(buffer);
    buffer.append(')');
  }

  public Class getType(VariableResolver vResolver, ASTOperand left,
    ASTOperand right)
    throws ELException
  {
    return Boolean.class;
  }

  public static ASTEquals sharedInstance()
  {
    return _sInstance;
  }

  private ASTEquals()
  {
  }

  private static final ASTEquals _sInstance = new ASTEquals();
}

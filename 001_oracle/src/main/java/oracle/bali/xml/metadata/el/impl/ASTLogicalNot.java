/*
 * Evaluates EL "not" by coercing the single operand to boolean and negating it. It prints as "(not
 * operand)" and always reports the type Boolean.
 */
package oracle.bali.xml.metadata.el.impl;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.VariableResolver;

final class ASTLogicalNot extends ASTUnaryOperator
{
  public Object apply(VariableResolver vResolver, ASTOperand operand)
    throws ELException {
    Object result = operand.getValue(vResolver);

    // The value is passed through Coercions.toBoolean before negation, so non-boolean operands are
    // handled by that coercion.
    return PrimitiveTypes.getBoolean(!Coercions.toBoolean(result));
  }

  public Class getType(VariableResolver  vResolver,
    ASTOperand operand)
    throws ELException {
    return Boolean.class;
  }

  public void toString(StringBuffer buffer, ASTOperand operand)
  {
    buffer.append("(not ");
    operand.toString(buffer);
    buffer.append(')');
  }

  public static ASTLogicalNot sharedInstance()
  {
    return _sInstance;
  }

  private ASTLogicalNot()
  {
  }
  private static final ASTLogicalNot _sInstance =
    new ASTLogicalNot();
}

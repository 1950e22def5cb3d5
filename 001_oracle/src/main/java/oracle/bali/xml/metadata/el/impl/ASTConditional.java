/*
 * Evaluates condition ? ifTrue : ifFalse. The condition's value is coerced with
 * Coercions.toBoolean, and only the chosen branch is then evaluated. getType also evaluates the
 * condition, so the type it reports is that of the branch taken at run time.
 */
package oracle.bali.xml.metadata.el.impl;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.VariableResolver;

/**
 * The choice <code>condition ? ifTrue : ifFalse</code>.
 */
final class ASTConditional extends ASTOperand
{
  public ASTConditional(ASTOperand condition, ASTOperand ifTrue,
                        ASTOperand ifFalse)
  {
    _condition = condition;
    _ifTrue = ifTrue;
    _ifFalse = ifFalse;
  }

  public Object getValue(VariableResolver vResolver) throws ELException
  {
    return _choose(vResolver).getValue(vResolver);
  }

  /**
   * Constant only when all three parts are constant; a constant condition alone is not enough.
   */
  public boolean isConstant()
  {
    return _condition.isConstant() && _ifTrue.isConstant() &&
           _ifFalse.isConstant();
  }

  public Class getType(VariableResolver vResolver) throws ELException
  {
    return _choose(vResolver).getType(vResolver);
  }

  protected void toString(StringBuffer buffer)
  {
    // The parentheses keep the grouping visible when conditionals are nested inside other
    // expressions.
    buffer.append('(');
    _condition.toString(buffer);
    buffer.append(" ? ");
    _ifTrue.toString(buffer);
    buffer.append(" : ");
    _ifFalse.toString(buffer);
    buffer.append(')');
  }

  /**
   * The condition is evaluated again on every call, so getValue and getType each evaluate it once.
   */
  private ASTOperand _choose(VariableResolver vResolver)
  {
    return Coercions.toBoolean(_condition.getValue(vResolver)) ?
           _ifTrue : _ifFalse;
  }

  private final ASTOperand _condition;
  private final ASTOperand _ifTrue;
  private final ASTOperand _ifFalse;
}

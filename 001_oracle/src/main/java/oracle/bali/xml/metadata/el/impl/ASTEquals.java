package oracle.bali.xml.metadata.el.impl;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.VariableResolver;

/**
 * The == (eq) operator.
 */
final class ASTEquals extends ASTBinaryOperator
{
  public Object apply(VariableResolver vResolver, ASTOperand left,
    ASTOperand right)
    throws ELException
  {
    Object lhs = left.getValue(vResolver);
    Object rhs = right.getValue(vResolver);

    if (lhs == rhs)
      return Boolean.TRUE;
    if (lhs == null || rhs == null)
      return Boolean.FALSE;

    // Coerce both operands to the first matching type, in order
    // double, long, boolean, string; otherwise use equals()
    if (Relational.shouldCoercetoDouble(lhs)
    ||  Relational.shouldCoercetoDouble(rhs))
    {
      return PrimitiveTypes.getBoolean(
        Coercions.toDouble(lhs) == Coercions.toDouble(rhs));
    }
    else if (Relational.shouldCoercetoLong(lhs)
    ||       Relational.shouldCoercetoLong(rhs))
    {
      return PrimitiveTypes.getBoolean(
        Coercions.toLong(lhs) == Coercions.toLong(rhs));
    }
    else if (Relational.shouldCoercetoBoolean(lhs)
    ||       Relational.shouldCoercetoBoolean(rhs))
    {
      return PrimitiveTypes.getBoolean(
        Coercions.toBoolean(lhs) == Coercions.toBoolean(rhs));
    }
    else if (Relational.shouldCoercetoString(lhs)
    ||       Relational.shouldCoercetoString(rhs))
    {
      return PrimitiveTypes.getBoolean(
        Coercions.toString(lhs).equals(Coercions.toString(rhs)));
    }

    return PrimitiveTypes.getBoolean(lhs.equals(rhs));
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

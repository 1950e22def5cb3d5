/*
 * Evaluates the EL "<=" operator with the same order of checks as the other relational nodes:
 * double, then long, then string, then Comparable, and throwing ELException if none applies. One
 * stateless instance is shared through sharedInstance.
 */
package oracle.bali.xml.metadata.el.impl;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.VariableResolver;

final class ASTLessThanOrEquals extends ASTBinaryOperator
{
  public Object apply(VariableResolver  vResolver,
    ASTOperand left, ASTOperand right)
    throws ELException {
    Object   lhs = left.getValue(vResolver);

    // A null left operand gives false and skips evaluating the right operand. A null right operand
    // also gives false, so null <= null is false.
    if (lhs == null)
    {
      return Boolean.FALSE;
    }

    Object   rhs = right.getValue(vResolver);

    if (rhs == null)
    {
      return PrimitiveTypes.getBoolean(false);
    }

    // The double test comes first, so mixed operands that pass both the double and the long tests
    // are compared as doubles.
    if (Relational.shouldCoercetoDouble(lhs)
    ||  Relational.shouldCoercetoDouble(rhs))
    {
      return PrimitiveTypes.getBoolean(
        Coercions.toDouble(lhs) <= Coercions.toDouble(rhs));
    }
    else if (Relational.shouldCoercetoLong(lhs)
    ||       Relational.shouldCoercetoLong(rhs))
    {
      return PrimitiveTypes.getBoolean(
        Coercions.toLong(lhs) <= Coercions.toLong(rhs));
    }
    else if (Relational.shouldCoercetoString(lhs)
    ||       Relational.shouldCoercetoString(rhs))
    {
      return PrimitiveTypes.getBoolean(
        Coercions.toString(lhs).compareTo(Coercions.toString(rhs)) <= 0);
    }
    else if (lhs instanceof Comparable)
    {
      return PrimitiveTypes.getBoolean(((Comparable)lhs).compareTo(rhs) <= 0);
    }
    else if (rhs instanceof Comparable)
    {
      return PrimitiveTypes.getBoolean(((Comparable)rhs).compareTo(lhs) >= 0);
    }

    throw new ELException(lhs + " <= " + rhs);
  }

  public void toString(StringBuffer buffer, ASTOperand left,
    ASTOperand right)
  {
    buffer.append('(');
    left.toString(buffer);
    buffer.append(" <= ");
    right.toString(buffer);
    buffer.append(')');
  }

  public Class getType(VariableResolver  vResolver, ASTOperand left,
    ASTOperand right)
    throws ELException {
    return Boolean.class;
  }

  public static ASTLessThanOrEquals sharedInstance()
  {
    return _sInstance;
  }

  private ASTLessThanOrEquals()
  {
  }
  private static final ASTLessThanOrEquals _sInstance =
    new ASTLessThanOrEquals();
}

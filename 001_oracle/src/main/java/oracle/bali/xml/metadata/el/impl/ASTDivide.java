/*
 * Division operator for the expression tree, used as a single shared stateless instance obtained
 * through sharedInstance(). The left operand is evaluated before the right. If both are null the
 * result is Long 0. If either operand is a BigDecimal or BigInteger, both are divided as
 * BigDecimal with half-up rounding; otherwise both are coerced to double.
 */
package oracle.bali.xml.metadata.el.impl;

import java.math.BigDecimal;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.VariableResolver;

/**
 * The / (div) operator; the result is a Double, or a BigDecimal if either
 * operand is a BigDecimal or BigInteger.
 */
final class ASTDivide extends ASTBinaryOperator
{
  public Object apply(VariableResolver vResolver, ASTOperand left,
    ASTOperand right)
    throws ELException
  {
    Object lhs = left.getValue(vResolver);
    Object rhs = right.getValue(vResolver);

    // Only when both sides are null; a single null goes on to coercion.
    if (lhs == null && rhs == null)
      return PrimitiveTypes.getLong(0L);

    if (Arithmetic.isBigDecimal(lhs) || Arithmetic.isBigDecimal(rhs) ||
        Arithmetic.isBigInteger(lhs) || Arithmetic.isBigInteger(rhs))
    {
      try
      {
        // This divide overload keeps the left operand's scale, so 7 / 2 at scale 0 gives 3.5,
        // which rounds half up to 4. Division by zero throws an ArithmeticException, which is
        // rethrown as an ELException.
        return Coercions.toBigDecimal(lhs).divide(
          Coercions.toBigDecimal(rhs), BigDecimal.ROUND_HALF_UP);
      }
      catch (ArithmeticException e)
      {
        throw new ELException(e);
      }
    }

    // Double division does not throw: 1 / 0 gives Infinity and 0 / 0 gives NaN.
    return PrimitiveTypes.getDouble(
      Coercions.toDouble(lhs) / Coercions.toDouble(rhs));
  }

  public void toString(StringBuffer buffer, ASTOperand left,
    ASTOperand right)
  {
    buffer.append('(');
    left.toString(buffer);
    buffer.append(" / ");
    right.toString(buffer);
    buffer.append(')');
  }

  public Class getType(VariableResolver vResolver, ASTOperand left,
    ASTOperand right)
    throws ELException
  {
    // Reports Number without evaluating anything, because the result may be a Long, Double or
    // BigDecimal.
    return Number.class;
  }

  public static ASTDivide sharedInstance()
  {
    return _sInstance;
  }

  private ASTDivide()
  {
  }

  private static final ASTDivide _sInstance = new ASTDivide();
}

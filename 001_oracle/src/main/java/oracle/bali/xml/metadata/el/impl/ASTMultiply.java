/*
 * Evaluates EL multiplication, choosing the number type from the operands: BigDecimal, then
 * double, then BigInteger, then long. It prints as "(left * right)", and getType always reports
 * Number.
 */
package oracle.bali.xml.metadata.el.impl;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.VariableResolver;

final class ASTMultiply extends ASTBinaryOperator
{
  public Object apply(VariableResolver  vResolver, ASTOperand left,
    ASTOperand right)
    throws ELException {
    Object  lhs = left.getValue(vResolver);
    Object  rhs = right.getValue(vResolver);

    // Both operands null gives the long 0. If only one is null, it goes on to the coercions below.
    if (lhs == null && rhs == null)
    {
      return PrimitiveTypes.getLong(0L);
    }

    // BigDecimal on either side takes precedence, so the product is exact in BigDecimal.
    if (Arithmetic.isBigDecimal(lhs)
    ||  Arithmetic.isBigDecimal(rhs))
    {
      return Coercions.toBigDecimal(lhs).multiply(Coercions.toBigDecimal(rhs));
    }
    else if (Arithmetic.shouldCoercetoDouble(lhs)
    ||       Arithmetic.shouldCoercetoDouble(rhs))
    {
      // When double is called for but one side is a BigInteger, the product is done in BigDecimal
      // rather than double.
      if (Arithmetic.isBigInteger(lhs)
      ||  Arithmetic.isBigInteger(rhs))
      {
        return Coercions.toBigDecimal(lhs).multiply(Coercions.toBigDecimal(rhs));
      }
      else
      {
        return PrimitiveTypes.getDouble(
          Coercions.toDouble(lhs) * Coercions.toDouble(rhs));
      }
    }
    else if (Arithmetic.isBigInteger(lhs)
    ||       Arithmetic.isBigInteger(rhs))
    {
      return Coercions.toBigInteger(lhs).multiply(Coercions.toBigInteger(rhs));
    }
    else
    {
      // Long multiplication wraps silently on overflow. For example, Long.MAX_VALUE * 2 gives -2.
      return PrimitiveTypes.getLong(Coercions.toLong(lhs) * Coercions.toLong(rhs));
    }
  }

  public void toString(StringBuffer buffer, ASTOperand left,
    ASTOperand right)
  {
    buffer.append('(');
    left.toString(buffer);
    buffer.append(" * ");
    right.toString(buffer);
    buffer.append(')');
  }

  public Class getType(VariableResolver  vResolver, ASTOperand left,
    ASTOperand right)
    throws ELException {
    return Number.class;
  }

  public static ASTMultiply sharedInstance()
  {
    return _sInstance;
  }

  private ASTMultiply()
  {
  }
  private static final ASTMultiply _sInstance =
    new ASTMultiply();
}

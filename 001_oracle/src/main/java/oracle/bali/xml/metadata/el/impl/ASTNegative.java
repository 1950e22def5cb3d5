/*
 * Evaluates unary minus on one operand. BigDecimal and BigInteger values are negated exactly; any
 * other value produces a Double or a Long.
 */
package oracle.bali.xml.metadata.el.impl;

import java.math.BigDecimal;
import java.math.BigInteger;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.VariableResolver;

/**
 * The unary - operator.
 */
final class ASTNegative extends ASTUnaryOperator
{
  public Object apply(VariableResolver vResolver, ASTOperand operand)
    throws ELException
  {
    Object value = operand.getValue(vResolver);

    // A null operand negates to Long 0.
    if (value == null)
      return PrimitiveTypes.getLong(0L);
    if (value instanceof BigDecimal)
      return ((BigDecimal)value).negate();
    if (value instanceof BigInteger)
      return ((BigInteger)value).negate();
    // Arithmetic decides when the operand is treated as a double. Any remaining value goes through
    // Coercions.toLong, so a Long 5 becomes -5.
    if (Arithmetic.shouldCoercetoDouble(value))
      return PrimitiveTypes.getDouble(-Coercions.toDouble(value));

    return PrimitiveTypes.getLong(-Coercions.toLong(value));
  }

  public Class getType(VariableResolver vResolver, ASTOperand operand)
    throws ELException
  {
    // The result is reported as Number because its concrete class depends on the operand value at
    // evaluation time.
    return Number.class;
  }

  public void toString(StringBuffer buffer, ASTOperand operand)
  {
    buffer.append("(-");
    operand.toString(buffer);
    buffer.append(')');
  }

  public static ASTNegative sharedInstance()
  {
    return _sInstance;
  }

  private ASTNegative()
  {
  }

  private static final ASTNegative _sInstance = new ASTNegative();
}

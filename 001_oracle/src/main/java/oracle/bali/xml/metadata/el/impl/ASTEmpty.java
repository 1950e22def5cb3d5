/*
 * Evaluates the unary empty operator. The single operand is evaluated once, and the result is a
 * Boolean that is true for null, a zero-length String, an empty Collection or Map, or a
 * zero-length array. The parser shares one stateless instance through sharedInstance, and toString
 * renders the operand as (empty x).
 */
package oracle.bali.xml.metadata.el.impl;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.VariableResolver;

/**
 * The empty operator: true for null, "", and empty arrays, Collections and
 * Maps.
 */
final class ASTEmpty extends ASTUnaryOperator
{
  public Object apply(VariableResolver vResolver, ASTOperand operand)
    throws ELException
  {
    Object value = operand.getValue(vResolver);
    boolean empty;

    // The checks run in this order. Any other object, such as a Long 0 or Boolean false, counts as
    // not empty.
    if (value == null)
      empty = true;
    else if (value instanceof String)
      empty = ((String)value).length() == 0;
    else if (value instanceof Collection)
      empty = ((Collection)value).isEmpty();
    else if (value instanceof Map)
      empty = ((Map)value).isEmpty();
    else if (value.getClass().isArray())
      empty = Array.getLength(value) == 0;
    else
      empty = false;

    return PrimitiveTypes.getBoolean(empty);
  }

  public Class getType(VariableResolver vResolver, ASTOperand operand)
    throws ELException
  {
    return Boolean.class;
  }

  public void toString(StringBuffer buffer, ASTOperand operand)
  {
    buffer.append("(empty ");
    operand.toString(buffer);
    buffer.append(')');
  }

  public static ASTEmpty sharedInstance()
  {
    return _sInstance;
  }

  private ASTEmpty()
  {
  }

  /**
   * One instance serves every empty expression because the operator keeps no state of its own.
   */
  private static final ASTEmpty _sInstance = new ASTEmpty();
}

/*
 * Implements the [index] suffix for reads, writes, read-only checks and type queries, all
 * delegated to a PropertyResolver. Each method evaluates the base operand and the index expression
 * afresh. It then calls the resolver's int-index overload for Lists and arrays, or its String-name
 * overload for anything else, such as Maps and beans.
 */
package oracle.bali.xml.metadata.el.impl;

import java.util.List;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.PropertyResolver;
import oracle.bali.xml.metadata.el.VariableResolver;

/**
 * The <code>[index]</code> suffix: an int index into Lists and arrays,
 * otherwise a property name.
 */
final class ASTIndexSuffix extends ASTUnaryOperator
{
  public ASTIndexSuffix(PropertyResolver presolver, ASTOperand index)
  {
    _presolver = presolver;
    _index = index;
  }

  public Object apply(VariableResolver vResolver, ASTOperand operand)
    throws ELException
  {
    Object value = operand.getValue(vResolver);
    Object index = _index.getValue(vResolver);
    // Both sides are evaluated before the null check, so a null base still evaluates the index. A
    // null on either side gives a null result.
    if (value == null || index == null)
      return null;
    // The index goes through Coercions.toLong and is narrowed to int, so a Long 2 reads element 2.
    // A long outside the int range wraps when narrowed.
    if (_isIndexed(value))
      return _presolver.getValue(value, (int)Coercions.toLong(index));

    // For a base that is not indexed, the index becomes a property name. A Map indexed by Long 5
    // is looked up by Coercions.toString of 5.
    return _presolver.getValue(value, Coercions.toString(index));
  }

  public void apply(VariableResolver vResolver, ASTOperand operand,
                    Object newValue)
    throws ELException
  {
    Object value = operand.getValue(vResolver);
    Object index = _index.getValue(vResolver);
    // Assignment through a null base or a null index does nothing.
    if (value == null || index == null)
      return;
    if (_isIndexed(value))
      _presolver.setValue(value, (int)Coercions.toLong(index), newValue);
    else
      _presolver.setValue(value, Coercions.toString(index), newValue);
  }

  public boolean isReadOnly(VariableResolver vResolver, ASTOperand operand)
    throws ELException
  {
    Object value = operand.getValue(vResolver);
    Object index = _index.getValue(vResolver);
    // A missing base or index is reported as read-only.
    if (value == null || index == null)
      return true;
    if (_isIndexed(value))
      return _presolver.isReadOnly(value, (int)Coercions.toLong(index));

    return _presolver.isReadOnly(value, Coercions.toString(index));
  }

  public Class getType(VariableResolver vResolver, ASTOperand operand)
    throws ELException
  {
    Object value = operand.getValue(vResolver);
    Object index = _index.getValue(vResolver);
    if (value == null || index == null)
      return Object.class;
    if (_isIndexed(value))
      return _presolver.getType(value, (int)Coercions.toLong(index));

    return _presolver.getType(value, Coercions.toString(index));
  }

  public void toString(StringBuffer buffer, ASTOperand operand)
  {
    operand.toString(buffer);
    buffer.append('[');
    _index.toString(buffer);
    buffer.append(']');
  }

  /**
   * Only List and array bases use numeric indexing. A Map is looked up by name even when its keys
   * are numbers.
   */
  private static boolean _isIndexed(Object value)
  {
    return (value instanceof List) || value.getClass().isArray();
  }

  private final PropertyResolver _presolver;
  private final ASTOperand       _index;
}

/*
 * Holds a constant value made by the parser, returns it whatever resolver is passed, and renders
 * it back as expression text.
 */
package oracle.bali.xml.metadata.el.impl;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.VariableResolver;

/**
 * A literal: a String, Long, Double, Boolean or null.
 */
final class ASTLiteral extends ASTOperand
{
  public ASTLiteral(Object value)
  {
    _value = value;
  }

  public Object getValue(VariableResolver vResolver) throws ELException
  {
    return _value;
  }

  /**
   * This always returns true, so an ASTText made only of literals and plain text reports itself
   * constant.
   */
  public boolean isConstant()
  {
    return true;
  }

  public Class getType(VariableResolver vResolver) throws ELException
  {
    return (_value == null) ? Object.class : _value.getClass();
  }

  protected void toString(StringBuffer buffer)
  {
    if (_value instanceof String)
    {
      String s = (String)_value;
      buffer.append('\'');
      for (int i = 0; i < s.length(); i++)
      {
        char c = s.charAt(i);
        // Quotes and backslashes are escaped so that the output reparses to the same string. For
        // example, it's becomes 'it\'s'.
        if (c == '\'' || c == '\\')
          buffer.append('\\');
        buffer.append(c);
      }
      buffer.append('\'');
    }
    else
    {
      // Numbers and Booleans use their own text. A null value appends the text null.
      buffer.append(_value);
    }
  }

  private final Object _value;
}

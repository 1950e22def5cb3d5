package oracle.bali.xml.metadata.el.impl;

import java.util.List;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.VariableResolver;

/**
 * The root of a parsed text: plain text mixed with <code>#{...}</code>
 * expressions.  A single expression keeps its value; otherwise the parts
 * are joined into a String.  The result is converted to the expected type.
 */
final class ASTText extends ASTNode
{
  /**
   * @param parts        Strings (plain text) and ASTOperands (expressions)
   * @param expectedType the type of the result; null for any
   */
  public ASTText(List parts, Class expectedType)
  {
    _parts = parts.toArray();
    _expectedType = expectedType;
  }

  public Object getValue(VariableResolver vResolver) throws ELException
  {
    Object value;

    if (_parts.length == 1)
    {
      value = _getPartValue(_parts[0], vResolver);
    }
    else
    {
      StringBuffer buffer = new StringBuffer();
      for (int i = 0; i < _parts.length; i++)
        buffer.append(Coercions.toString(_getPartValue(_parts[i], vResolver)));
      value = buffer.toString();
    }

    return Coercions.coerce(value, _expectedType);
  }

  public void setValue(VariableResolver vResolver, Object value)
    throws ELException
  {
    if (_parts.length == 1 && _parts[0] instanceof ASTOperand)
      ((ASTOperand)_parts[0]).setValue(vResolver, value);
    else
      super.setValue(vResolver, value);
  }

  public boolean isReadOnly(VariableResolver vResolver) throws ELException
  {
    if (_parts.length == 1 && _parts[0] instanceof ASTOperand)
      return ((ASTOperand)_parts[0]).isReadOnly(vResolver);

    return true;
  }

  public boolean isConstant()
  {
    for (int i = 0; i < _parts.length; i++)
    {
      if (_parts[i] instanceof ASTOperand &&
          !((ASTOperand)_parts[i]).isConstant())
        return false;
    }

    return true;
  }

  public Class getType(VariableResolver vResolver) throws ELException
  {
    if (_expectedType != null)
      return _expectedType;
    if (_parts.length == 1 && _parts[0] instanceof ASTOperand)
      return ((ASTOperand)_parts[0]).getType(vResolver);

    return String.class;
  }

  protected void toString(StringBuffer buffer)
  {
    for (int i = 0; i < _parts.length; i++)
    {
      if (_parts[i] instanceof ASTOperand)
      {
        buffer.append("#{");
        ((ASTOperand)_parts[i]).toString(buffer);
        buffer.append('}');
      }
      else
      {
        buffer.append(_parts[i]);
      }
    }
  }

  private static Object _getPartValue(Object part, VariableResolver vResolver)
  {
    if (part instanceof ASTOperand)
      return ((ASTOperand)part).getValue(vResolver);

    return part;
  }

  private final Object[] _parts;
  private final Class    _expectedType;
}

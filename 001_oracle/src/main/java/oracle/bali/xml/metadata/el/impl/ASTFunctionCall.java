/*
 * Evaluates a parsed function call by building an argument array from the operand nodes and
 * passing it to the resolved Function's evaluate method. An ordinary function gets each argument's
 * value, coerced to its declared parameter type where one exists. A macro function gets text
 * instead. The prefix and name are used only to rebuild the source text.
 */
package oracle.bali.xml.metadata.el.impl;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.Function;
import oracle.bali.xml.metadata.el.VariableResolver;

/**
 * A call <code>prefix:name(args)</code>.  The arguments are converted to
 * the function's argument types; a macro function gets the text of each
 * argument instead (the value of a literal).
 */
final class ASTFunctionCall extends ASTOperand
{
  public ASTFunctionCall(Function function, String prefix, String name,
                         ASTOperand[] args)
  {
    _function = function;
    _prefix = prefix;
    _name = name;
    _args = args;
  }

  public Object getValue(VariableResolver vResolver) throws ELException
  {
    Object[] values = new Object[_args.length];
    // Macros never have their arguments coerced, so their argument types are not fetched.
    Class[] types = _function.isMacro() ? null : _function.getArgumentTypes();

    for (int i = 0; i < _args.length; i++)
    {
      ASTOperand arg = _args[i];
      if (_function.isMacro())
      {
        // A literal supplies its value as a String, so the literal 'a b' gives a b. Any other
        // operand supplies its own expression text, unevaluated.
        values[i] = (arg instanceof ASTLiteral) ?
                    Coercions.toString(arg.getValue(vResolver)) :
                    arg.toString();
      }
      else
      {
        values[i] = arg.getValue(vResolver);
        // Arguments beyond the declared types pass through uncoerced. With types [Integer] and
        // arguments (x, y), only x is converted.
        if (types != null && i < types.length)
          values[i] = Coercions.coerce(values[i], types[i]);
      }
    }

    return _function.evaluate(vResolver, values);
  }

  public Class getType(VariableResolver vResolver) throws ELException
  {
    Class type = _function.getReturnType();
    return (type == null) ? Object.class : type;
  }

  protected void toString(StringBuffer buffer)
  {
    // An empty prefix is left out, giving len(a, b) rather than :len(a, b).
    if (_prefix.length() > 0)
      buffer.append(_prefix).append(':');
    buffer.append(_name).append('(');
    for (int i = 0; i < _args.length; i++)
    {
      if (i > 0)
        buffer.append(", ");
      _args[i].toString(buffer);
    }
    buffer.append(')');
  }

  private final Function     _function;
  private final String       _prefix;
  private final String       _name;
  private final ASTOperand[] _args;
}

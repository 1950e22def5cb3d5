/*
 * Resolves a named variable through the VariableResolver each time its value or type is requested.
 */
package oracle.bali.xml.metadata.el.impl;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.VariableResolver;

/**
 * A variable, looked up with the VariableResolver.
 */
final class ASTIdentifier extends ASTOperand
{
  public ASTIdentifier(String name)
  {
    _name = name;
  }

  public Object getValue(VariableResolver vResolver) throws ELException
  {
    // Without a resolver every variable reads as null, and getType then reports Object.
    if (vResolver == null)
      return null;

    return vResolver.resolveVariable(_name);
  }

  public Class getType(VariableResolver vResolver) throws ELException
  {
    // The type comes from the current value, so the variable is resolved again and the type can
    // change between calls.
    Object value = getValue(vResolver);
    return (value == null) ? Object.class : value.getClass();
  }

  protected void toString(StringBuffer buffer)
  {
    buffer.append(_name);
  }

  private final String _name;
}

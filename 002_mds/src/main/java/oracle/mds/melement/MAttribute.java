package oracle.mds.melement;

import javax.servlet.jsp.el.VariableResolver;

import oracle.mds.el.Expression;

/**
 * An attribute of an {@link MElement}. Its value is typed after the
 * attribute's simple type and may be an EL expression.
 */
public abstract class MAttribute
{
  /**
   * @return the qualified name (prefix:localName) of the attribute
   */
  public abstract String getQName();

  /**
   * @return the namespace of the attribute, or null
   */
  public abstract String getNamespaceURI();

  /**
   * @return the local name of the attribute
   */
  public abstract String getLocalName();

  /**
   * @return the value as an expression
   */
  public abstract Expression getValueExpression();

  /**
   * @param resolver resolves the variables of an EL value, or null
   * @return the typed value of the attribute
   */
  public abstract Object getValue(VariableResolver resolver);
}

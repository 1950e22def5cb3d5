package oracle.bali.xml.metadata.el.parser;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.Expression;
import oracle.bali.xml.metadata.el.PropertyResolver;
import oracle.bali.xml.metadata.el.VariableResolver;

/**
 * Parses text, plain or mixed with <code>#{...}</code> expressions, into
 * Expression objects; obtained from ExpressionParserFactory.
 */
public abstract class ExpressionParser
{
  /**
   * Parses the expression text.
   * @param expression   the text to parse
   * @param expectedType the type the value is converted to (null: no conversion)
   * @param fmapper      resolves function calls
   * @param presolver    resolves properties
   * @param vresolver    resolves variables
   */
  public abstract Expression parseExpression(String expression,
                                             Class expectedType,
                                             FunctionMapper fmapper,
                                             PropertyResolver presolver,
                                             VariableResolver vresolver)
    throws ELException, ELParseException;

  /**
   * Converts literal text to the expected type.
   */
  public abstract Object parseLiteral(String value, Class expectedType)
    throws ELParseException;
}

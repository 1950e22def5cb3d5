/* Stand-in for Oracle JSP's oracle.jsp.el.OracleExpressionEvaluator: the
   members MDS calls. Parsing and evaluation are handed on to the JSP 2.0
   EL implementation of commons-el; parsed expressions are
   OracleExpressions, so that their value can also be set. */
package oracle.jsp.el;

import javax.servlet.jsp.el.ELException;
import javax.servlet.jsp.el.Expression;
import javax.servlet.jsp.el.ExpressionEvaluator;
import javax.servlet.jsp.el.FunctionMapper;
import javax.servlet.jsp.el.VariableResolver;

import org.apache.commons.el.ExpressionEvaluatorImpl;

/**
 * Expression evaluator whose parsed expressions are OracleExpressions.
 */
public class OracleExpressionEvaluator extends ExpressionEvaluator
{
  public OracleExpressionEvaluator()
  {
  }

  /**
   * Parses the expression (throwing ELException on a syntax error) and
   * returns it as an OracleExpression.
   */
  public Expression parseExpression(String expression, Class expectedType,
                                    FunctionMapper fMapper)
    throws ELException
  {
    sEvaluator.parseExpressionString(expression);
    return new OracleExpression(sEvaluator, expression, expectedType, fMapper);
  }

  public Object evaluate(String expression, Class expectedType,
                         VariableResolver vResolver, FunctionMapper fMapper)
    throws ELException
  {
    return sEvaluator.evaluate(expression, expectedType, vResolver, fMapper);
  }

  static final ExpressionEvaluatorImpl sEvaluator = new ExpressionEvaluatorImpl();
}

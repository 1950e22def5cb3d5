/* Stand-in for Oracle JSP's oracle.jsp.el.OracleExpression: a parsed
   expression that can be evaluated (by commons-el) and, for an expression
   naming a property or an entry (${a.b}, ${a['b']}), given a value. */
package oracle.jsp.el;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.el.ELException;
import javax.servlet.jsp.el.Expression;
import javax.servlet.jsp.el.FunctionMapper;
import javax.servlet.jsp.el.VariableResolver;

import org.apache.commons.el.ArraySuffix;
import org.apache.commons.el.ComplexValue;
import org.apache.commons.el.ExpressionEvaluatorImpl;
import org.apache.commons.el.Logger;
import org.apache.commons.el.PropertySuffix;
import org.apache.commons.el.ValueSuffix;

/**
 * A parsed EL expression whose value can be set.
 */
public class OracleExpression extends Expression
{
  OracleExpression(ExpressionEvaluatorImpl evaluator, String expression,
                   Class expectedType, FunctionMapper fMapper)
  {
    mEvaluator = evaluator;
    mExpression = expression;
    mExpectedType = expectedType;
    mFunctions = fMapper;
  }

  public Object evaluate(VariableResolver vResolver)
    throws ELException
  {
    return mEvaluator.evaluate(mExpression, mExpectedType, vResolver,
                               mFunctions);
  }

  /**
   * Sets the value the expression names: the last property or entry of a
   * single expression such as ${a.b.c} or ${a['b']} is set on the object
   * that the rest of it evaluates to (a Map, a List, an array or a bean).
   */
  public void setValue(VariableResolver vResolver, Object value)
    throws ELException
  {
    Object parsed = mEvaluator.parseExpressionString(mExpression);
    if (!(parsed instanceof ComplexValue))
      throw new ELException("Expression " + mExpression +
                            " does not name a property to set");
    ComplexValue cv = (ComplexValue)parsed;
    List suffixes = cv.getSuffixes();
    Object base = cv.getPrefix().evaluate(vResolver, mFunctions, sLogger);
    for (int i = 0; i < suffixes.size() - 1; i++)
    {
      base = ((ValueSuffix)suffixes.get(i)).evaluate(base, vResolver,
                                                     mFunctions, sLogger);
    }
    ArraySuffix last = (ArraySuffix)suffixes.get(suffixes.size() - 1);
    Object key = (last instanceof PropertySuffix) ?
      ((PropertySuffix)last).getName() :
      last.getIndex().evaluate(vResolver, mFunctions, sLogger);
    if (base == null || key == null)
      throw new ELException("Cannot set " + mExpression + ": null base or key");
    try
    {
      if (base instanceof Map)
        ((Map)base).put(key, value);
      else if (base instanceof List)
        ((List)base).set(Integer.parseInt(key.toString()), value);
      else if (base.getClass().isArray())
        Array.set(base, Integer.parseInt(key.toString()), value);
      else
        setProperty(base, key.toString(), value);
    }
    catch (ELException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new ELException("Cannot set " + mExpression, e);
    }
  }

  private void setProperty(Object bean, String name, Object value)
    throws Exception
  {
    PropertyDescriptor[] pds =
      Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors();
    for (int i = 0; i < pds.length; i++)
    {
      if (pds[i].getName().equals(name) && pds[i].getWriteMethod() != null)
      {
        pds[i].getWriteMethod().invoke(bean, new Object[] {value});
        return;
      }
    }
    throw new ELException("No writable property " + name + " in " +
                          bean.getClass().getName());
  }

  private final ExpressionEvaluatorImpl mEvaluator;
  private final String mExpression;
  private final Class mExpectedType;
  private final FunctionMapper mFunctions;
  private static final Logger sLogger = new Logger(System.err);
}

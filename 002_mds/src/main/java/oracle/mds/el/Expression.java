/*
 * Holds a parsed EL expression with its source text, a target class and an optional builtin type
 * name, and evaluates or assigns it through a VariableResolver. getValue first evaluates the
 * parsed expression directly. Only if that throws ELException does it reparse the source as a
 * String expression and convert the resulting text to the target type. Evaluation errors and class
 * lookup errors surface as MDSRuntimeException, and setValue delegates to the OracleExpression
 * implementation.
 */
package oracle.mds.el;

import java.util.ArrayList;

import javax.servlet.jsp.el.ELException;
import javax.servlet.jsp.el.VariableResolver;

import oracle.jsp.el.OracleExpression;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.el.ELUtils;
import oracle.mds.internal.util.ClassCache;
import oracle.mds.internal.util.DatatypeConversion;

/**
 * Wraps a parsed EL expression together with its source string and
 * evaluates or sets its value through a VariableResolver.
 *  
 * @mds.internal
 */
public class Expression
{
  /**
   * mBuiltin names the simple type that DatatypeConversion uses when a failed direct evaluation
   * falls back to text conversion.
   */
  public Expression(String exprString, javax.servlet.jsp.el.Expression expression, Class clazz, String builtin)
  {
    mExpression = expression;
    mExprString = exprString;
    mClass = clazz;
    mBuiltin = builtin;
  }
  /**
   * With no builtin, the fallback conversion applies only when the target class is Class; any
   * other target rethrows the original error.
   */
  public Expression(String exprString, javax.servlet.jsp.el.Expression expression, Class clazz)
  {
    mExpression = expression;
    mExprString = exprString;
    mClass = clazz;
    mBuiltin = null;
  }
  public Object getValue(VariableResolver resolver)
  {
    Object ret = null;
    try
    {
      try
      {
        ret = mExpression.evaluate(resolver);
      }
      catch (ELException e)
      {
        // Reparsing with String as the target makes the expression yield raw text, which the
        // branches below convert themselves.
        Expression expr = ELUtils.parseExpression(mExprString, mExprString.getClass());
        ret = expr.mExpression.evaluate(resolver);
  
        // A result still starting with "${" is returned as is
        if (ret == null || !ret.toString().startsWith("${"))
        {
          if (mClass == Class.class)
          {
            // A Class target treats the text as a class name; a ClassNotFoundException is wrapped
            // by the outer catch.
            ret = ClassCache.getClass((String)ret);
          }
          else if (mBuiltin != null)
          {
            if (mClass == ArrayList.class)
            {
              // Create result list and store it in ret
              String[] values = ret.toString().split("\\s+");
              ArrayList list = new ArrayList(values.length);
              for (int i = 0; i < values.length; i++)
              {
                Object item = DatatypeConversion.getSimpleTypeValue(mBuiltin, values[i]);
                if (item.getClass() == ArrayList.class)
                {
                  // A token that itself converts to a list is merged element by element rather
                  // than nested.
                  list.addAll((ArrayList)item);
                }
                else
                {
                  list.add(i, item);
                }
              }
              ret = list;
            }
            else
            {
              ret = DatatypeConversion.getSimpleTypeValue(mBuiltin, ret.toString());
            }
          }
          else
          {
            // Without a builtin or a Class target, the original evaluation error is rethrown and
            // then wrapped by the outer catch.
            throw e;
          }
        }
      }
    }
    catch (ELException e)
    {
      throw new MDSRuntimeException(e);
    }
    catch (ClassNotFoundException e)
    {
      throw new MDSRuntimeException(e);
    }
    return ret;
  }
  public void setValue(VariableResolver resolver, Object value)
  {
    try 
    {
      ((OracleExpression)mExpression).setValue(resolver, value);
    }
    catch (ELException e)
    {
      throw new MDSRuntimeException(e);
    }
  }

  public String toString() 
  { 
    return(mExprString); 
  }
  
  private javax.servlet.jsp.el.Expression mExpression;
  private String mExprString;
  private Class mClass;
  private String mBuiltin;
}

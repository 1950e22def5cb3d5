package oracle.mds.internal.el;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.el.ELException;
import javax.servlet.jsp.el.ExpressionEvaluator;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.SimpleType;
import oracle.jsp.el.OracleExpressionEvaluator;
import oracle.mds.el.Expression;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.util.DatatypeConversion;

public final class ELUtils
{
  /**
   * One evaluator instance is shared by every call in the class.
   */
  private static final ExpressionEvaluator sExpressionEvaluator = new OracleExpressionEvaluator();

  /**
   * Only "${" counts as an expression marker. A null value throws.
   */
  public static final boolean containsExpression(String pValue)
  {
    return pValue.indexOf("${")==-1 ? false : true;
  }
  /**
   * Get the value from the configuration file. This may return an object (for a non-expression), an expression 
   * or a collection consisting of an object or an expression.  
   * @param pAttr the attribute from which the value is to be retrieved.
   * @param pValue the raw value.
   * @param pParseExpression whether the EL expressions  are to be parsed.
   * @return the value.
   */
  public static Object getValue( AttributeDef pAttr, String pValue, 
                                 boolean pParseExpression )
  {
    // Null in, null out.
    if (pValue == null)
      return null;
    String lBuiltInBaseType;
    SimpleType lStaticType = null;
    Object lAV = null;
    
    if (pAttr == null)
    {
      // With no attribute definition the value is treated as a plain string, and there is no
      // static type to validate against.
      lBuiltInBaseType = "string"; //need not lowercase this.
    }
    else
    {
      lStaticType = getNonExpressionPartOfUnion(pAttr);
      // Raw values are checked against the static type only when expressions are not parsed. A
      // failure is rethrown wrapping the grammar's source exception.
      if (!pParseExpression)
      {
        try
        {
          lStaticType.validateValue(pValue);
        }
        catch (GrammarException ge)
        {
          throw new MDSRuntimeException(ge.getSourceException());
        }
      }
      lBuiltInBaseType = lStaticType.getBuiltInBaseType().getName();
      if ((lBuiltInBaseType == null) || (lBuiltInBaseType.length() == 0))
        lBuiltInBaseType = "anySimpleType";
    }
    
    Expression lEL = null;

    if (pParseExpression){
      Expression lELObj = null;
      // The string case never reaches here, so lStaticType is non-null in this branch.
      if (lBuiltInBaseType.equals("anySimpleType"))
      {  
        // variety 1 is a list type
        if (lStaticType.getVariety() == 1)
        {
          lELObj = parseExpression(pValue,ArrayList.class,
                                   lStaticType.getListItemType().getBuiltInBaseType().getName());
        }
        else
        { 
          //if its the anySimpleType its either of these
          lELObj = parseExpression(pValue,Object.class);
        }
      }
      else
      {
        //otherwise, use the lBuiltInBaseType information.
        lELObj = parseExpression(pValue,DatatypeConversion.getClass(lBuiltInBaseType),lBuiltInBaseType);
      }
      //fall back to parsing it as a string.
      if (lELObj != null)
        lEL = lELObj;
      else
        lEL = parseExpression(pValue,String.class);
    }
    
    // value is not an expression and it is AnySimpleType list or single
    // have to get the base Simple Type.
    if (! (lEL != null))
    {
      // Non-expression path: convert through the static type, keeping the raw string if conversion
      // yields null.
      if (lStaticType != null)
      {
        lAV = DatatypeConversion.getSimpleTypeValue(lStaticType,pValue);
      }
      else
      {
        lAV = pValue;
      }
      if (lAV == null)
        lAV = pValue;
    }
    // When pParseExpression is true the parse helpers always return an Expression, so the result
    // is an Expression even for text without "${".
    return (lEL != null) ? lEL : lAV;
  }

  /**
   * Parses with the expected type only. ELException is rethrown as MDSRuntimeException.
   */
  public static Expression parseExpression( String pExpr, Class pExpectedType )
  {
    javax.servlet.jsp.el.Expression lEL = null;
    try
    {
      lEL = sExpressionEvaluator.parseExpression(pExpr, pExpectedType, null);
    }
    catch (ELException e)
    {
      throw new MDSRuntimeException(e);
    }
    return new Expression(pExpr, lEL, pExpectedType);
  }


  private ELUtils() {}
  private static Expression parseExpression( String pExpr, Class pExpectedType, String pTypeName )
  {
    javax.servlet.jsp.el.Expression lEL = null;
    try
    {
      lEL = sExpressionEvaluator.parseExpression(pExpr, pExpectedType, null);
    }
    catch (ELException e)
    {
      throw new MDSRuntimeException(e);
    }
    return new Expression(pExpr, lEL, pExpectedType, pTypeName);
    
  }
  /**
   * Returns the single union member not named expressionType (case-insensitive). For example,
   * {expressionType, boolean} gives boolean. With zero or several such members, or no union at
   * all, the declared type is returned unchanged.
   */
  private static SimpleType getNonExpressionPartOfUnion( AttributeDef pAttr )
  {
    SimpleType lType = pAttr.getType();
    SimpleType lNewType = null;
    List lUnionMemberTypes = lType.getUnionMemberTypes();
    if (lUnionMemberTypes != null)
    {
      Iterator lItr = lUnionMemberTypes.iterator();
      while (lItr.hasNext())
      {
        SimpleType lMemType = (SimpleType)lItr.next();
        if ("expressionType".equalsIgnoreCase(lMemType.getName()) == false)
        {
          if (lNewType != null)
          {
            lNewType=null;
            break;
          }
          lNewType = lMemType;
        }
      }
    } 
    if (lNewType != null)
      lType = lNewType;
    return lType;
  }
}

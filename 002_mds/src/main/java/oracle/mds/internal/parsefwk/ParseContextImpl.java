/*
 * Keeps parse properties in a HashMap, with one ExpressionContext per parse context holding the
 * prefix mapping.
 */
package oracle.mds.internal.parsefwk;

import java.util.HashMap;
import java.util.Map;

/**
 * A {@link ParseContext} that keeps its properties in a map.
 */
public class ParseContextImpl
  implements ParseContext
{
  public ParseContextImpl()
  {
  }

  public Object getProperty(Object key)
  {
    // Returns null both for a missing key and for a stored null.
    return mProps.get(key);
  }

  public void setProperty(Object key, Object value)
  {
    // A repeated key replaces the earlier value.
    mProps.put(key, value);
  }

  public ExpressionContext getExpressionContext()
  {
    return mExpressionContext;
  }

  private final Map mProps = new HashMap();
  private final ExpressionContext mExpressionContext = new ExpressionContext();
}

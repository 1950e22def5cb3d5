package oracle.mds.internal.parsefwk;

/**
 * State shared by the node parsers of one parse.
 */
public interface ParseContext
{
  /**
   * @return the value stored under the key, or null
   */
  public Object getProperty(Object key);

  /**
   * Stores a value under the key.
   */
  public void setProperty(Object key, Object value);

  /**
   * @return the expression context, which maps the namespace prefixes in
   *         scope at the current element
   */
  public ExpressionContext getExpressionContext();
}

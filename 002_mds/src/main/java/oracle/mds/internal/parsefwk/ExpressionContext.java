package oracle.mds.internal.parsefwk;

/**
 * The context to resolve names against while parsing: the namespace
 * prefixes in scope.
 */
public class ExpressionContext
{
  /**
   * @return the mapping of prefixes in scope to namespaces
   */
  public PrefixMapper getPrefixMapper()
  {
    return mPrefixMapper;
  }

  private final PrefixMapper mPrefixMapper = new PrefixMapper();
}

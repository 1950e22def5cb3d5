package oracle.mds.internal.parsefwk;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of {@link ParserFactory}s, by root parser class and namespace.
 */
public class ParserManager
{
  public ParserManager()
  {
  }

  /**
   * @param baseClass the root parser class of the kind of document
   * @param key the namespace of the root element, or null
   * @return the registered factory, or null
   */
  public ParserFactory getFactory(Class baseClass, String key)
  {
    Map factories = (Map)mFactories.get(baseClass);
    return (factories == null) ? null : (ParserFactory)factories.get(key);
  }

  /**
   * Registers a factory for a root parser class and namespace.
   */
  public void registerFactory(Class baseClass, String key,
                              ParserFactory factory)
  {
    Map factories = (Map)mFactories.get(baseClass);
    if (factories == null)
    {
      factories = new HashMap();
      mFactories.put(baseClass, factories);
    }
    factories.put(key, factory);
  }

  private final Map mFactories = new HashMap();
}

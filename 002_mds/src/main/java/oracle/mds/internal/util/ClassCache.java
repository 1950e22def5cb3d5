package oracle.mds.internal.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache of classes loaded by name.
 */
public final class ClassCache
{
  /**
   * Returns the class of the given name, loading it through the context
   * class loader (or this class's loader) the first time.
   * @param className the fully qualified class name
   * @return the class
   * @throws ClassNotFoundException if the class can not be found
   */
  public static Class getClass(String className)
    throws ClassNotFoundException
  {
    synchronized (sClasses)
    {
      Class cls = (Class)sClasses.get(className);
      if (cls == null)
      {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null)
          loader = ClassCache.class.getClassLoader();
        cls = Class.forName(className, true, loader);
        sClasses.put(className, cls);
      }
      return cls;
    }
  }

  private ClassCache()
  {
  }

  private static final Map sClasses = new HashMap();
}

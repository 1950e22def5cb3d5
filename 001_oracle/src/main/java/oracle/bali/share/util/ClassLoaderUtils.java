package oracle.bali.share.util;

/**
 * Static helpers for loading classes.
 */
public final class ClassLoaderUtils
{
  /**
   * Loads the named class with the context class loader, falling back to
   * the loader of this class.
   */
  public static Class loadClass(String name) throws ClassNotFoundException
  {
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    if (loader != null)
    {
      try
      {
        return Class.forName(name, true, loader);
      }
      catch (ClassNotFoundException e)
      {
        // try this class's own loader below
      }
    }

    return Class.forName(name, true, ClassLoaderUtils.class.getClassLoader());
  }

  /**
   * Loads the named class with the given class loader; a null loader
   * means the default one of {@link #loadClass(String)}.
   */
  public static Class loadClass(String name, ClassLoader loader)
    throws ClassNotFoundException
  {
    if (loader == null)
      return loadClass(name);

    return Class.forName(name, true, loader);
  }

  private ClassLoaderUtils()
  {
  }
}

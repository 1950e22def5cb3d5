package oracle.bali.xml.metadata;

import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.util.JavaTypeManager;
import oracle.bali.xml.grammar.util.SimpleTypeConverter;

/**
 * This class defines the converter classes, given a classloader, 
 * which are registered on the JavaTypeManager as the converters which 
 * understand the simple types defined by the XML metadata schema.
 */
public class XmlMetadataTypeConverters
{
  /**
   * Private no-arguments constructor to prevent instantiation.
   */
  private XmlMetadataTypeConverters()
  {
  }

  /**
   * Register instances of JavaClassConverter, JavaClassInstanceConverter 
   * and ResourceBundleConverter on the JavaTypeManager, using the given 
   * classloader and locale. If either parameter is null, the context 
   * classloader and/or default locale will be used.
   */
  public static void registerConverters(ClassLoader loader, Locale locale)
  {
    // Defaults are captured once here, so a later change of the context class loader or default
    // locale does not reach converters already registered.
    if (loader == null)
      loader = Thread.currentThread().getContextClassLoader();
    if (locale == null)
      locale = Locale.getDefault();
    JavaTypeManager typeManager = JavaTypeManager.getInstance();
    // The three converters share one loader; the locale only affects resource bundle lookup.
    typeManager.registerSimpleTypeConverter(
      XmlMetadataConstants.TYPE_JAVACLASS,
      new JavaClassConverter(loader));
    typeManager.registerSimpleTypeConverter(
      XmlMetadataConstants.TYPE_JAVACLASSINSTANCE,
      new JavaClassInstanceConverter(loader));
    typeManager.registerSimpleTypeConverter(
      XmlMetadataConstants.TYPE_RESOURCEBUNDLE,
      new ResourceBundleConverter(loader, locale));
  }

  //=========================================================================
  // Converters
  //=========================================================================

  /**
   * The converter for javaClass simple values.
   */
  private static class JavaClassConverter implements SimpleTypeConverter
  {
    /**
     * Creates a converter that loads classes with the given ClassLoader.
     */
    public JavaClassConverter(ClassLoader loader)
    {
      _loader = loader;
    }

    /**
     * Returns the Java class corresponding to a simple value of the type 
     * for which this converter is registered. For example, a converted 
     * object for the simple value "int" is the Class instance representing 
     * the fundamental "int" type.
     */
    public Object convertToJavaType(String value, SimpleType simpleType)
      throws GrammarException
    {
      // if the value matches one of the primitive types, look up the
      // corresponding Class instance in the primitive types table
      Class primitiveClass = (Class) _sPrimitiveTypes.get(value);
      // Primitive names are resolved from the table first, because a class loader cannot load
      // "int" or other primitive names; the match is exact and case-sensitive.
      if (primitiveClass != null)
      {
        return primitiveClass;
      }

      // otherwise, see if we're missing the java.lang. prefix
      if (Character.isUpperCase(value.charAt(0)))
      {
        // A leading capital is taken as a bare java.lang name, so "String" becomes
        // "java.lang.String" before loading.
        value = "java.lang." + value;
      }

      // every array value is treated as String[]
      if (value.endsWith("[]"))
      {
        // This check runs after the primitive lookup and prefixing, so "int[]" and "String[]" both
        // yield String[].class.
        return String[].class;
      }
      try
      {
        return ClassLoaderUtils.loadClass(value, _loader);
      }
      catch (Exception e)
      {
        // Any load failure surfaces as a GrammarException, with the original exception kept as the
        // cause.
        throw new GrammarException("error converting to Java class", e);
      }
    }

    /**
     * Returns the Java class corresponding to the representation 
     * of simple values of the type.
     */
    public Class getJavaClass(SimpleType type)
    {
      // Every converted value is a Class, including the primitive ones from the table.
      return Class.class;
    }


    // the fundamental types, and a static initializer block that puts them in
    private static HashMap _sPrimitiveTypes = new HashMap();
    /**
     * Only the eight primitive types are listed; "void" is not, so it goes through normal class
     * loading.
     */
    static
    {
      _sPrimitiveTypes.put("char", char.class);
      _sPrimitiveTypes.put("byte", byte.class);
      _sPrimitiveTypes.put("short", short.class);
      _sPrimitiveTypes.put("int", int.class);
      _sPrimitiveTypes.put("long", long.class);
      _sPrimitiveTypes.put("float", float.class);
      _sPrimitiveTypes.put("double", double.class);
      _sPrimitiveTypes.put("boolean", boolean.class);
    }

    private ClassLoader _loader;
  }

  /**
   * The converter for javaClassInstance simple values.
   */
  private static class JavaClassInstanceConverter implements SimpleTypeConverter
  {
    /**
     * Creates a converter that loads classes with the given ClassLoader.
     */
    public JavaClassInstanceConverter(ClassLoader loader)
    {
      _loader = loader;
    }

    /**
     * Loads the class named by the simple value and returns a new 
     * instance of it.
     */
    public Object convertToJavaType(String value, SimpleType simpleType)
      throws GrammarException
    {
      // Creating the instance needs an accessible no-argument constructor; any failure from
      // loading or construction is wrapped below.
      try
      {
        // use the specified class loader to load the class whose namestring 
        // is the simple value of the JavaClassInstance element
        Class javaClass = ClassLoaderUtils.loadClass(value, _loader);

        // create an object of the Java class
        return javaClass.newInstance();
      }
      catch (Exception e)
      {
        throw new GrammarException("error converting to Java class", e);
      }
    }

    /**
     * Returns the Java class corresponding to the representation of simple 
     * values of the type.
     */
    public Class getJavaClass(SimpleType type)
    {
      // Object is reported because the converted value's class depends on the class named in the
      // document.
      return Object.class;
    }

    private ClassLoader _loader;
  }


  private static class ResourceBundleConverter implements SimpleTypeConverter
  {
    private Locale _locale = null;
    private ClassLoader _loader = null;

    /**
     * Creates a converter that loads bundles with the given ClassLoader 
     * and Locale.
     */
    public ResourceBundleConverter(ClassLoader loader, Locale locale)
    {
      _loader = loader;
      _locale = locale;
    }

    /**
     * Loads the ResourceBundle named by the lexical value, using this 
     * converter's locale and class loader.
     */
    public Object convertToJavaType(String value, SimpleType simpleType)
      throws GrammarException
    {
      try
      {
        // The lookup uses the registered locale and loader rather than the caller's, with the
        // usual ResourceBundle fallback to parent locales.
        return ResourceBundle.getBundle(value, _locale, _loader);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        // The trace is printed here and the exception is still rethrown, wrapped with its cause.
        throw new GrammarException("error converting to ResourceBundle", e);
      }
    }

    /**
     * Returns the Java class corresponding to the representation 
     * of simple values of the type.
     */
    public Class getJavaClass(SimpleType type)
    {
      return ResourceBundle.class;
    }

  }

  private static class IconConverter implements SimpleTypeConverter
  {
    private Locale _locale = null;
    private ClassLoader _loader = null;

    /**
     * Creates a converter using the given ClassLoader.
     */
    public IconConverter(ClassLoader loader)
    {
      _loader = loader;
    }

    /**
     * Icon conversion is not supported; always returns null.
     */
    public Object convertToJavaType(String value, SimpleType simpleType)
      throws GrammarException
    {
      Icon icon = null;
	  return icon; 
    }

    /**
     * Returns the Java class corresponding to the representation 
     * of simple values of the type.
     */
    public Class getJavaClass(SimpleType type)
    {
      return ResourceBundle.class;
    }

  }
}

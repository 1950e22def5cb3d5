/*
 * Maps qualified function names to MetadataFunction objects: either a MethodFunction built from a
 * class name and method signature, or an instance of a named class created through its no-argument
 * constructor. Registering the same namespace and name again replaces the earlier entry, and
 * lookups of unknown names return null.
 */
package oracle.bali.xml.metadata;

import java.util.HashMap;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.functions.MethodFunction;

public class MetadataFunctionRegistry
{

  public void registerMethod(String namespace, String name, String className, String methodAndSignature, boolean valuesAsStrings)
  {
    _functionMap.put(QualifiedName.getQualifiedName(namespace, name), new MethodFunction(className, methodAndSignature, valuesAsStrings));
  }

  public void registerInstanceFunction(String namespace, String name, String className)
  {
    // If the class cannot be loaded or instantiated, null comes back and nothing is registered, so
    // any earlier function under that name stays in place.
    MetadataFunction mdf = _createFunctionFromInstance(className);
    if (mdf != null)
    {
      _functionMap.put(QualifiedName.getQualifiedName(namespace, name), mdf);
    }
  }

  public void unregisterFunction(String namespace, String name)
  {
    _functionMap.remove(QualifiedName.getQualifiedName(namespace, name));
  }
  
  public MetadataFunction getFunction(String namespace, String name)
  {
    return (MetadataFunction)_functionMap.get(QualifiedName.getQualifiedName(namespace, name));
  }

  private MetadataFunction _createFunctionFromInstance(String className)
  {
    try
    {
      Class functionClass = ClassLoaderUtils.loadClass(className);
      Object functionInstance = functionClass.newInstance();
      // A loaded class that is not a MetadataFunction throws ClassCastException, which is not
      // caught here and reaches the caller.
      return (MetadataFunction)functionInstance;
    }
    catch (InstantiationException ie)
    {
      ie.printStackTrace();
    }
    catch (IllegalAccessException iae)
    {
      iae.printStackTrace();
    }
    catch (ClassNotFoundException cnfe)
    {
      cnfe.printStackTrace();
    }
    return null;
  }

  private HashMap _functionMap = new HashMap();
}

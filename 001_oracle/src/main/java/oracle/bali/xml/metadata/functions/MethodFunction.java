/*
 * Exposes a public static Java method as a metadata function, named by a class name and a
 * name-and-signature string. _getJavaMethod resolves the Method lazily and caches it, so evaluate,
 * getArgumentTypes and getReturnType share one lookup; until a lookup succeeds, each call retries
 * it. Failures are logged first. evaluate then wraps them in MetadataException, while the two type
 * queries return null.
 */
package oracle.bali.xml.metadata.functions;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.bali.xml.metadata.MetadataException;
import oracle.bali.xml.metadata.MetadataFunction;

public class MethodFunction implements MetadataFunction {
    public MethodFunction(String className,
                          String nameAndSig,
                          boolean isMacro) {
        _className = className;
        _nameAndSig = nameAndSig;
        _isMacro = isMacro;
    }

    public Object evaluate(Map implicitObjects, Object[] args) throws MetadataException {
        try {
            Method javaMethod = _getJavaMethod();
            // A null receiver works only for static methods; args is passed as-is, so its length
            // and element types must match the parameters.
            return javaMethod.invoke(null, args);
        }
        catch (Exception e) {      
            _LOGGER.log(Level.SEVERE, "Unable to evaluate MethodFunction: class " + _className + " nameAndSig " + 
                _nameAndSig + "\n" + e.getMessage(),e.getCause());
            // Reflection and loading failures alike surface as MetadataException, with the
            // original exception as cause.
            throw new MetadataException(e.getMessage(), e);
        }

    }

    public Class[] getArgumentTypes() {
        try {
            Method javaMethod = _getJavaMethod();
            return javaMethod.getParameterTypes();
        }
        catch (Exception e) {
            _LOGGER.log(Level.SEVERE, "Unable to getArgTypes MethodFunction: class " + _className + " nameAndSig" + 
                _nameAndSig + "\n" + e.getMessage(),e);
            return null;
        }
    }

    public Class getReturnType() {
        try {
            Method javaMethod = _getJavaMethod();
            return javaMethod.getReturnType();
        }
        catch (Exception e) {
            _LOGGER.log(Level.SEVERE, "Unable to getReturnType MethodFunction: class " + _className + " nameAndSig" + 
                _nameAndSig + "\n" + e.getMessage());
            return null;
        }
    }

    public boolean isMacro() {
        return _isMacro;
    }

    /**
     * Will setup the method if not has not allready been setup.  Otherwise,
     * the allready cached method will be returned.
     */
    @SuppressWarnings("unchecked")
    private Method _getJavaMethod() throws ClassNotFoundException, NoSuchMethodException {
        // Lookup runs only while nothing is cached; if the class loader yields null, null is
        // returned and the next call tries again.
        if (_method == null) {
            Class theClass = ClassLoaderUtils.loadClass(_className);

            if (theClass != null) {
                String methodName = null;
                Class[] paramTypes = null;

                // If there are not parens, no parameters to parse.
                // Otherwise, parse the parameters.
                int index = _nameAndSig.indexOf('(');
                if (index != -1) {
                    methodName = _nameAndSig.substring(0, index);

                    // Takes everything between the '(' and the last character, which is assumed to
                    // be ')'. For "concat(String, java.util.Locale)" this gives methodName
                    // "concat" and argsString "String, java.util.Locale".
                    String argsString = _nameAndSig.substring(index + 1, _nameAndSig.length() - 1);
                    // Empty parentheses leave paramTypes null, which getMethod treats as no
                    // parameters.
                    if (argsString != null && !"".equals(argsString)) {
                        String[] argTypes = argsString.split(",");
                        if (argTypes != null) {
                            paramTypes = new Class[argTypes.length];
                            for (int i = 0; i < argTypes.length; i++) {
                                // Trimming removes the space that split leaves after each comma.
                                String cln = argTypes[i].trim();

                                // if the first char is upper case, assume it is
                                // a java.lang class
                                if (Character.isUpperCase(cln.charAt(0)))
                                    cln = "java.lang." + cln;

                                // In the example, "String" becomes java.lang.String, while
                                // "java.util.Locale" starts lowercase and is loaded as written.
                                paramTypes[i] = ClassLoaderUtils.loadClass(cln);
                            }
                        }
                    }
                }
                else
                    methodName = _nameAndSig;

                // getMethod finds only public methods, inherited ones included. A name without
                // parentheses also means no parameters, so an overloaded method that takes
                // arguments needs its full signature.
                _method = theClass.getMethod(methodName, paramTypes);
            }
        }

        return _method;
    }      
        
    private static final Logger _LOGGER =
        Logger.getLogger("oracle.bali.xml.metadata.MetadataEvaluator"); 

    private String _className;
    private String _nameAndSig;
    private Method _method;
    /**
     * Set by the constructor and reported unchanged by isMacro.
     */
    private boolean _isMacro = false;
}

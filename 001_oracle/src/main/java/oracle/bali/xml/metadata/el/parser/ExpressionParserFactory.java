/*
 * Finds and creates the concrete factory subclass that hands out expression parsers. newInstance
 * resolves a class name in a fixed order: a system property named after this class's fully
 * qualified name, then the first line of a services resource on the classpath, then a built-in
 * default. It loads that class through the thread's context class loader, or through this class's
 * own loader when there is none. Each call builds a new factory, since nothing is cached.
 */
package oracle.bali.xml.metadata.el.parser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class ExpressionParserFactory {
    public static final ExpressionParserFactory newInstance() {
        ClassLoader loader = _getClassLoader();
        String factoryClassName = ExpressionParserFactory.class.getName();

        String propertyValue = System.getProperty(factoryClassName);

        if (propertyValue == null) {
            try {
                String resourcePath = "META-INF/services/" + factoryClassName;
                InputStream is = loader.getResourceAsStream(resourcePath);
                // Retries with a lowercase directory name when the standard uppercase resource
                // path is not found.
                if (is == null) {
                    resourcePath = "meta-inf/services/" + factoryClassName;
                    is = loader.getResourceAsStream(resourcePath);
                }

                if (is != null) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is,
                                                                                     "UTF-8"));
                    // Only the first line counts; an empty resource gives null here, so the
                    // built-in default is used.
                    propertyValue = reader.readLine();
                    reader.close();
                }
            }
            catch (IOException ioe) {
            }
        }

        if (propertyValue == null) {
            propertyValue = "oracle.bali.xml.metadata.el.impl.ExpressionParserFactoryImpl";
        }

        // Class.newInstance needs an accessible no-argument constructor. A loaded class that is
        // not a subclass fails the cast and is reported as not instantiable rather than not found.
        try {
            Class factoryClass = loader.loadClass(propertyValue);
            return (ExpressionParserFactory)factoryClass.newInstance();
        }
        catch (ClassNotFoundException cnfe) {
            throw new FactoryConfigurationError(cnfe,
                                                "Factory " + propertyValue + " not found");
        }
        catch (Exception exc) {
            throw new FactoryConfigurationError(exc,
                                                "Factory " + propertyValue + " could not be instantiated");
        }
    }

    public abstract ExpressionParser newExpressionParser();

    protected ExpressionParserFactory() {
    }


    private static final ClassLoader _getClassLoader() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();

        if (loader == null) {
            loader = ExpressionParserFactory.class.getClassLoader();
        }

        return loader;
    }
}

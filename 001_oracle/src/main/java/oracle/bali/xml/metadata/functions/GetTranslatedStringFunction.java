/*
 * Reads the evaluator and the current key from the implicit objects map, and both must be present.
 * The bundle is looked up by namespace alone, so every element and attribute in one target
 * namespace resolves keys through the same bundle. When no bundle is registered, the miss is
 * logged at fine level and null is returned instead of failing.
 */
package oracle.bali.xml.metadata.functions;

import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.MetadataException;
import oracle.bali.xml.metadata.MetadataFunction;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.XmlMetadataConstants;

/**
 * Takes a string argument, looks up that argument in the appropriate ResourceBundle
 * and returns the result.  The appropriate ResourceBundle is defined by
 * the XmlMetadataConstants.GRAMMAR_DEFAULTBUNDLE for the targetnamespace of the current
 * key.
 */
public class GetTranslatedStringFunction implements MetadataFunction {
  public GetTranslatedStringFunction() {
    super();
  }

  public Object evaluate(Map implicitObjects,
                         Object[] args) throws MetadataException {
    String resourceKey = (String)args[0];
    MetadataEvaluator eval = (MetadataEvaluator)implicitObjects.get("evaluator");
    XmlKey currKey = (XmlKey)implicitObjects.get("key");
    Locale loc = (Locale)implicitObjects.get("locale");
    // Falls back to the JVM default locale when none is supplied.
    if (loc == null) {
      loc = Locale.getDefault();
    }
    // Reassigning keeps only the namespace, so the bundle is fetched as grammar-level metadata;
    // the log message below reads the namespace from this new key.
    currKey = ImmutableXmlKey.createNamespaceKey(currKey.getTargetNamespace());
    ResourceBundle defaultBundle =
        (ResourceBundle)eval.getMetadataItem(currKey,
                                             XmlMetadataConstants.GRAMMAR_DEFAULTBUNDLE,
                                             null);
    if (defaultBundle != null) {
      // ResourceBundle.getString throws MissingResourceException when the bundle exists but lacks
      // the key, rather than returning null.
      return defaultBundle.getString(resourceKey);
    } else {
        _LOGGER.fine("Default ResourceBundle not found for namespace " + currKey.getTargetNamespace() +
                        " .  Unable to lookup key " + resourceKey);
      return null;
    }
  }

  /**
   * A fresh one-element array on every call, so callers may change it without affecting others.
   */
  public Class[] getArgumentTypes() {
    Class[] returnClasses = new Class[1];
    returnClasses[0] = String.class;
    return returnClasses;
  }

  public Class getReturnType() {
    return String.class;
  }

  public boolean isMacro() {
    return true;
  }
    /**
     * Shares the evaluator's logger name, so these messages go through the same logger as the
     * evaluator's own.
     */
    private static final Logger _LOGGER =
        Logger.getLogger("oracle.bali.xml.metadata.MetadataEvaluator");
}

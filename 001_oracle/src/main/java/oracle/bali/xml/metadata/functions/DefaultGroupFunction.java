/*
 * Metadata function that chooses a default group name from the node type of its single XmlKey
 * argument: attributes map to "General", elements to "namespacegroup", and every other node type
 * to null.
 */
package oracle.bali.xml.metadata.functions;

import java.util.Locale;
import java.util.Map;

import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.MetadataException;
import oracle.bali.xml.metadata.MetadataFunction;
import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.Node;

public class DefaultGroupFunction implements MetadataFunction {
    /**
     * Filled once by the static initializer; getArgumentTypes returns this same array, not a copy.
     */
    private static Class[] _argTypes = new Class[1];

  public Object evaluate(Map implicitObjects,
                         Object[] args) throws MetadataException {
    System.out.println("getting default group");

    MetadataEvaluator evaluator =
      (MetadataEvaluator)implicitObjects.get("evaluator");
    Locale locale = (Locale)implicitObjects.get("locale");
    // args[0] must be an XmlKey, matching the declared argument types.
    XmlKey key = (XmlKey)args[0];
    if (key.getNodeType() == Node.ATTRIBUTE_NODE)
      return "General";
    else if (key.getNodeType() == Node.ELEMENT_NODE)
      return "namespacegroup";

    return null;
  }


  public Class[] getArgumentTypes() {
    return _argTypes;
  }

  public Class getReturnType() {
    return String.class;
  }

  public boolean isMacro() {
    return false;
  }

    static {
        _argTypes[0] = XmlKey.class;
    }
}

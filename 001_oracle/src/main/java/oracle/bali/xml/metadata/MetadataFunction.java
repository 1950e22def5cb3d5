package oracle.bali.xml.metadata;

import java.util.Map;

/**
 * A function that metadata expressions can call.
 */
public interface MetadataFunction
{
  /**
   * Calls the function.
   * @param implicitObjects the objects of the evaluation context, by name
   *                        (evaluator, provider, locale, node, key, ...)
   * @param args            the arguments
   */
  public Object evaluate(Map implicitObjects, Object[] args)
    throws MetadataException;

  /**
   * Returns the types the arguments are converted to.
   */
  public Class[] getArgumentTypes();

  /**
   * Returns the type of the result.
   */
  public Class getReturnType();

  /**
   * Returns true if the arguments are handed over as their text.
   */
  public boolean isMacro();
}

package oracle.bali.xml.metadata.el.parser;

import oracle.bali.xml.metadata.el.Function;

/**
 * Maps the prefix:name of a function call in an expression to a Function.
 */
public interface FunctionMapper
{
  /**
   * Returns the function, or null if there is none of that name.
   */
  public Function resolveFunction(String prefix, String name);
}

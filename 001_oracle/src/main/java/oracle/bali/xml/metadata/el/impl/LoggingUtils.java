/*
 * Holds a single Logger for the expression package, created when the class loads and returned by
 * every call.
 */
package oracle.bali.xml.metadata.el.impl;

import java.util.logging.Logger;

/**
 * The logger of the expression implementation.
 */
final class LoggingUtils
{
  public static Logger getLogger()
  {
    return _LOGGER;
  }

  private LoggingUtils()
  {
  }

  private static final Logger _LOGGER =
    Logger.getLogger("oracle.bali.xml.metadata.el");
}

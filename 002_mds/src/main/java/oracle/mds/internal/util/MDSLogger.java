package oracle.mds.internal.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides access to a Logger and Levels for MDS runtime events such as logging or tracing.
 */
public final class MDSLogger
{
  /**
   * Internal error level constant.
   */
  public static final MDSLogLevel INTERNAL_ERROR =
          new MDSLogLevel("INTERNAL_ERROR", Level.SEVERE.intValue());

  /**
   * Error level constant. Value is between WARNING and SEVERE.
   */
  public static final MDSLogLevel ERROR =
          new MDSLogLevel("ERROR",
                          (Level.WARNING.intValue() + Level.SEVERE.intValue())/2);

  /**
   * Warning level constant.
   */
  public static final MDSLogLevel WARNING = new MDSLogLevel("WARNING", Level.WARNING.intValue());

  /**
   * Informational level constant.
   */
  public static final MDSLogLevel NOTIFICATION =
          new MDSLogLevel("NOTIFICATION", Level.INFO.intValue());

  /**
   * Tracing level constant.
   */
  public static final MDSLogLevel TRACE =
          new MDSLogLevel("TRACE", Level.FINE.intValue());

  /**
   * Every level defined here is logged through and checked against this one logger, named
   * "oracle.mds".
   */
  private static Logger sDefaultLogger = Logger.getLogger("oracle.mds");

  /**
   * Private constructor for static utility class.
   */
  private MDSLogger()
  {
    super();
  }

  /**
   * Returns the default logger that should be used for MDS runtime logging.
   * <p>
   * Most messages in MDS are associated with bundles, so callers should use
   * {@link #log} test methods.
   *
   * @see java.util.logging.Logger
   * @see #log(MDSLogLevel, String, String, Object[])
   */
  public static Logger getLogger()
  {
    return sDefaultLogger;
  }


  /**
   * Logs a localizable message using a resource bundle and optional parameter
   * substition.
   *
   * @param level the severity of the message
   * @param bundlePath the resource bundle path
   * @param key the string identifier for the message within the bundle
   * @param parms the optional parameters of the message
   * @see java.util.logging.Handler
   */
  public static void log(MDSLogLevel level, String bundlePath, String key, Object[] parms)
  {
    // No source class or method is recorded. The key is resolved against the bundle named by
    // bundlePath when the record is formatted, and parms fill its placeholders.
    sDefaultLogger.logrb(level, null, null, bundlePath, key, parms);
  }

  /**
   * Returns true if a message would be logged.
   * <p>
   * Returns true if a message logged at the given level would be logged by at least one output
   * medium.  This test should be used for methods that cause a tracing message to be logged.
   *
   * @param l the severity of the message being tested
   * @see java.util.logging.Handler
   */
  public static boolean willLog(final MDSLogLevel l)
  {
    // Check this before building expensive trace parameters. Log calls below the logger's level
    // are discarded anyway.
    return sDefaultLogger.isLoggable(l);
  }
}

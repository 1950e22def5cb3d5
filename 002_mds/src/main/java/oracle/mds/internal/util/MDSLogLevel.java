package oracle.mds.internal.util;

import java.util.logging.Level;

/**
 * Extension to Level to implement additional MDS log levels.
 */
public final class MDSLogLevel extends Level
{
  /**
   * Package-private, so new levels can only be created from within this package.
   */
  MDSLogLevel(String name, int value)
  {
    super(name, value);
  }
}

package oracle.mds.internal.model;

/**
 * A public constant class to indicate location
 *
 */
public final class Location {

  private Location() {
  }

  /**
   * Compared as identity constants. The private constructor keeps these three the only instances.
   */
  public static final Location BEFORE_LOCATION = new Location();
  public static final Location AFTER_LOCATION = new Location();

  public static final Location FIRST_LOCATION = new Location();
}

package oracle.mds.internal.version;

/**
 * Holds the MDS version.
 */
public final class Version 
{  
  /** MDS product name */
  public static final String NAME = "Oracle MDS";

  /** MDS product short name */
  public static final String NAME_SHORT = "MDS";

  /** MDS version number as a float */
  public static final float VERSION = 10.13f;
  public static final String VER = "10.1.3";
  public static final String BUILD_NUM = "4157";
  /**
   * getCurrentVersion returns this value, and checkReposCompatible compares client versions
   * against it token by token.
   */
  public static final String VER_FULL = "10.1.3.41.57";
}

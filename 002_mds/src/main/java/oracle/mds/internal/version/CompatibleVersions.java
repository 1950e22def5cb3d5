package oracle.mds.internal.version;

/**
 * Lists the versions that are compatible with this version of MDS.
 */
public final class CompatibleVersions
{
  /** 
   * Min MDS version compatible with this version of MDS 
   */
  private static final String MIN_REPOS_VERSION = "10.1.3.01.82";     
  
  /** Gets the MIN_REPOS_VERSION */
  public static String getMinReposVersion() { return MIN_REPOS_VERSION; }
  
  /**
   * Private constructor. This class only provides static methods.
   */
  private CompatibleVersions() { }
}

package oracle.mds.internal.version;

import java.util.StringTokenizer;

import oracle.mds.exception.MDSException;

/**
 * Used to check for compatibility between various MDS versions.
 */
public final class VersionUtils
{
    /**
     * Checks whether the repository and JDBC drivers
     * are compatible with the current MDS.
     * 
     * @param reposVersion the repository version
     * @param clientVersion the client version, usually the MDS driver version
     * @throws MDSException if the versions are incompatible.
     */
    public static void checkReposCompatible(String reposVersion,
                                            String clientVersion)
        throws MDSException
    {
        // compareVersions raises IllegalArgumentException only when both strings are null or
        // empty. It is rewrapped here so callers see only MDSException.
        try
        {            
            // Compares the repository version with the min compatible version 
            String minReposVersion = CompatibleVersions.getMinReposVersion();
            // The result is 1 only when the minimum is newer than the repository. For example,
            // minimum "10.1.3.01.82" against "10.1.3.01.80" differs in the last token (82 > 80),
            // so the check fails.
            if (compareVersions(minReposVersion, reposVersion) == 1)
            {
                throw new MDSException(null, "REPOS_INCOMPATIBLE_REPOS",
                                    new Object[]
                                        { reposVersion, minReposVersion });
            }

            // Compare driver version with current application version
            if (compareVersions(clientVersion, getCurrentVersion()) == 1)
            {
                // A client newer than this MDS is rejected, while an older or equal client passes.
                // The message arguments are current version first, then client version.
                throw new MDSException(null, "REPOS_INCOMPATIBLE_MIDTIER",
                                    new Object[]
                                        { getCurrentVersion(), clientVersion });
            }
        }
        catch (IllegalArgumentException e)
        {
          // The version strings could not be compared
          throw new MDSException(e);
        }
    }

    /**
     * Compares two MDS version strings.
     * @param version1 version string 1
     * @param version2 version string 2
     * @return -1 if ver1 less than ver2, 1 if ver1 greater than ver2,
     *          else 0.
     * @throws IllegalArgumentException if both version strings
     *         are null or empty.
     */
    public static int compareVersions(String version1, String version2)
        throws IllegalArgumentException
    {
        // Tokens are compared pairwise from the left, and the first unequal pair decides the
        // result. A missing token counts as 0, so "10.1" equals "10.1.0". One null or empty side
        // is compared against zeros, so "" equals "0.0".
        StringTokenizer st1 = null;
        StringTokenizer st2 = null;
        
        // Treat null versions as empty strings
        String ver1 = (version1 == null) ? "" : version1;
        String ver2 = (version2 == null) ? "" : version2;

        // If both versions are empty strings, then there is nothing to compare
        if (ver1.equals("") && ver2.equals(""))
        {
            throw new IllegalArgumentException();
        }
        
        // Break version string into tokens delimited by '.' or '_'
        st1 = new StringTokenizer(ver1, "._");
        st2 = new StringTokenizer(ver2, "._");

        int i1, i2;
        String s1, s2;

        // Loop through each set of tokens
        while (st1.hasMoreTokens() || st2.hasMoreTokens())
        {
            i1 = i2 = 0;
            // This flag is reset for each pair. If either token fails to parse, both tokens of
            // that pair are compared as strings.
            boolean isNumeric = true;

            // Compare each token as numeric values
            // If the new token is not a numeric string, then do a case-
            // sensitive string comparison.
            if (st1.hasMoreTokens())
            {
                s1 = st1.nextToken();
                try 
                { 
                    // Leading zeros only vanish on the numeric path, so "01" equals "1". Tokens
                    // outside the int range, or containing letters, fall through to the string
                    // comparison.
                    i1 = (new Integer(s1)).intValue(); 
                }
                catch (NumberFormatException e)
                {
                    isNumeric = false;
                }
            }
            else
            {
                // An exhausted side still takes part, as 0 for numbers and "0" for strings. This
                // lets "1.a" and "1" compare as "a" against "0".
                i1 = 0;
                s1 = "0";
            }

            if (st2.hasMoreTokens())
            {
                s2 = st2.nextToken();
                try 
                { 
                    i2 = (new Integer(s2)).intValue(); 
                }
                catch (NumberFormatException e)
                {
                    isNumeric = false;
                }
            }
            else
            {
                i2 = 0;
                s2 = "0";
            }

            // Got two valid integers
            if (isNumeric)
            {
                if (i1 < i2)
                {
                    return -1;
                }
                else if (i1 > i2)
                {
                    return 1;
                }
            }
            // At least one of them is a non-numeric string
            else
            {
                // This is a case-sensitive character comparison, so "10" against "9a" gives -1
                // because '1' sorts before '9'.
                int res  = s1.compareTo(s2);  // $JL-I18N$
                if (res < 0)
                {
                    return -1;
                }
                else if (res > 0)
                {
                    return 1;
                }
            }
      }
      // Reached only when every pair, including padded ones, compared equal.
      return 0;
    }

  /**
   * Gets the current MDS version.
   */
  public static String getCurrentVersion() 
  { 
    return Version.VER_FULL; 
  }
  
  
  /**
   * Private constructor. This class only provides static methods.
   */
  private VersionUtils() { }
}

package oracle.mds.internal.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class to handle string manipulations.
 */
public final class StringUtil
{
  // static class - never instantiated.
  private StringUtil()
  {
    // do nothing
  }

  /**
   * Create padding (indentation) for the given depth level.
   * <p>
   * @param level
   * @return The padding string for the given level.
   */
  public static String createPadding(int level)
  {
    int pad = level;
    // A zero or negative level gives an empty string.
    if (pad <= 0)
    {
      return "";
    }
    StringBuffer padding = new StringBuffer(pad);
    for (int i = 0; i < pad; i++)
    {
      padding.append(' ');
    }
    return padding.toString();
  }

  /**
   * Determine whether a string is empty or null.
   */
  public static boolean isEmptyOrNull(String s)
  {
    // A string of only whitespace counts as empty because it is trimmed first.
    return (((s == null) || (s.trim().length() == 0))) ? true : false;
  }

  /**
   * Utility method to join the pairs of strings into a single list.
   * Each element from each pair is joined using the given separator unless
   * the first element already ends or the second begins with it.
   * @param aryOfPairs the given array of pairs
   * @param descrSeparator the separator
   * @return joined list, or null if either argument is null
   */
  public static List join(String[][] aryOfPairs, String descrSeparator)
  {
    if (aryOfPairs == null || descrSeparator == null)
    {
      return null;
    }
    List joinedList = new ArrayList(aryOfPairs.length);
    for (int i = 0; i < aryOfPairs.length; i++)
    {
      // Each row needs at least two elements. A shorter row raises ArrayIndexOutOfBoundsException,
      // and a null row raises NullPointerException.
      String firstPart = aryOfPairs[i][0];
      String secondPart = aryOfPairs[i][1];

      if (firstPart == null && secondPart == null)
      {
        // A null entry is still added, so the result has one entry per input pair and positions
        // stay aligned.
        joinedList.add(null);
      }
      else if (firstPart == null)
      {
        joinedList.add(secondPart);
      }
      else if (secondPart == null)
      {
        joinedList.add(firstPart);
      }
      else if (firstPart.endsWith(descrSeparator) ||
               secondPart.startsWith(descrSeparator))
      {
        // don't add descrSeparator
        joinedList.add(new StringBuffer().append(firstPart).append(secondPart).toString());
      }
      else
      {
        // For example, with "/" as separator: ("a","b") gives "a/b" and ("a/","b") gives "a/b".
        // ("a/","/b") gives "a//b", since the separator is not removed from either part.
        joinedList.add(new StringBuffer().append(firstPart).append(descrSeparator).
            append(secondPart).toString());
      }
    }
    return joinedList;
  }

  /**
   * Get the list of part(s) 1 from the given array. The first (0th) part of each pair is
   * collected into the list and returned.
   *
   * @param aryOfPairs the given array of pairs
   * @return A list of part(s) 1
   */
  public static List getFirstPartList(String[][] aryOfPairs)
  {
    List firstPartList = null;
    if (aryOfPairs == null)
    {
      return null;
    }
    firstPartList = new ArrayList(aryOfPairs.length);
    for (int i = 0; i < aryOfPairs.length; i++)
    {
      // Only index 0 is read, so a row needs just one element here.
      firstPartList.add(aryOfPairs[i][0]);
    }
    return firstPartList;
  }

  /**
   * Returns the given package name after removing a trailing "/" if any.
   * @param packageName the package name
   * @return The given package name after removing a trailing "/" if any.
   */
  public static String stripTrailingPackageSeparator(String packageName)
  {
    String strippedPackageName = packageName;
    // Null, blank and root "/" are returned unchanged. Only one trailing slash is removed, so
    // "/a//" gives "/a/".
    if (!isEmptyOrNull(packageName) && packageName.endsWith("/") &&
            !packageName.equals("/"))
    {
      strippedPackageName = packageName.substring(0, packageName.length() - 1);
    }

    return strippedPackageName;
  }
}

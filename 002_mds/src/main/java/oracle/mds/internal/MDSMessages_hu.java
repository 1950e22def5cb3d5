/*
 * Locale hu bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_hu extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_hu.WPTG, "STUB-TRANSLATION/Hungarian: " + "MDSMessages_hu"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

/*
 * Locale ja bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_ja extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_ja.WPTG, "STUB-TRANSLATION/Japanese: " + "MDSMessages_ja"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

/*
 * Locale sv bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_sv extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_sv.WPTG, "STUB-TRANSLATION/Swedish: " + "MDSMessages_sv"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

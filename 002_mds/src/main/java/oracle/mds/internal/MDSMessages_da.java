/*
 * Locale da bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_da extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_da.WPTG, "STUB-TRANSLATION/Danish: " + "MDSMessages_da"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

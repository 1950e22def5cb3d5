/*
 * Locale pt bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_pt extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_pt.WPTG, "STUB-TRANSLATION/Portuguese: " + "MDSMessages_pt"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

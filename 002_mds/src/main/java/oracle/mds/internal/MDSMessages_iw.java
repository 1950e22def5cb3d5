/*
 * Locale iw bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_iw extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_iw.WPTG, "STUB-TRANSLATION/Hebrew: " + "MDSMessages_iw"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

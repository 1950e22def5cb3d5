/*
 * Locale cs bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_cs extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_cs.WPTG, "STUB-TRANSLATION/Czech: " + "MDSMessages_cs"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

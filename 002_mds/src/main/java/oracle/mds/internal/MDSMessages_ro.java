/*
 * Locale ro bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_ro extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_ro.WPTG, "STUB-TRANSLATION/Romanian: " + "MDSMessages_ro"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

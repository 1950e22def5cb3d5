/*
 * Locale no bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_no extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_no.WPTG, "STUB-TRANSLATION/Norwegian: " + "MDSMessages_no"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

/*
 * Locale ko bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_ko extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_ko.WPTG, "STUB-TRANSLATION/Korean: " + "MDSMessages_ko"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

/*
 * Locale nl bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_nl extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_nl.WPTG, "STUB-TRANSLATION/Dutch: " + "MDSMessages_nl"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

/*
 * Locale fi bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_fi extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_fi.WPTG, "STUB-TRANSLATION/Finnish: " + "MDSMessages_fi"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

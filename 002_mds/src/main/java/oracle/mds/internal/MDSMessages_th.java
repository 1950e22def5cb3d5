/*
 * Locale th bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_th extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_th.WPTG, "STUB-TRANSLATION/Thai: " + "MDSMessages_th"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

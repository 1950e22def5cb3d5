/*
 * Locale tr bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_tr extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_tr.WPTG, "STUB-TRANSLATION/Turkish: " + "MDSMessages_tr"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

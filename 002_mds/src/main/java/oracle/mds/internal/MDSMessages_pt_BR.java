/*
 * Locale pt_BR bundle with only key WPTG (language label plus class name); other keys resolve
 * through the pt bundle, then the base.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_pt_BR extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_pt_BR.WPTG, "STUB-TRANSLATION/Brazilian_Portuguese: " + "MDSMessages_pt_BR"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

/*
 * Locale ar bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_ar extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_ar.WPTG, "STUB-TRANSLATION/Arabic: " + "MDSMessages_ar"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

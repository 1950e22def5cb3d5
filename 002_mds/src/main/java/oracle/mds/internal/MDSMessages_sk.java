/*
 * Locale sk bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_sk extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_sk.WPTG, "STUB-TRANSLATION/Slovak: " + "MDSMessages_sk"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

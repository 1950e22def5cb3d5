/*
 * Locale fr_CA bundle with only key WPTG (language label plus class name); other keys resolve
 * through the fr bundle, then the base.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_fr_CA extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_fr_CA.WPTG, "STUB-TRANSLATION/Canadian_French: " + "MDSMessages_fr_CA"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

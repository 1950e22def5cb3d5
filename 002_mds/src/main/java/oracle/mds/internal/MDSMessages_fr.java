/*
 * Locale fr bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_fr extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_fr.WPTG, "STUB-TRANSLATION/French: " + "MDSMessages_fr"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

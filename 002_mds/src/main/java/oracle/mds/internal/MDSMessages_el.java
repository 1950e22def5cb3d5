/*
 * Locale el bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_el extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_el.WPTG, "STUB-TRANSLATION/Greek: " + "MDSMessages_el"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

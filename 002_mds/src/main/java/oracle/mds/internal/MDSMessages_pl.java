/*
 * Locale pl bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_pl extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_pl.WPTG, "STUB-TRANSLATION/Polish: " + "MDSMessages_pl"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

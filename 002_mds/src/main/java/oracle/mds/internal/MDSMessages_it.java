/*
 * Locale it bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_it extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_it.WPTG, "STUB-TRANSLATION/Italian: " + "MDSMessages_it"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

/*
 * Locale ru bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_ru extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_ru.WPTG, "STUB-TRANSLATION/Russian: " + "MDSMessages_ru"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

/*
 * Locale ru bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.exception;

import java.util.ListResourceBundle;

public class MDSResources_ru extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSResources_ru.WPTG, "STUB-TRANSLATION/Russian: " + "MDSResources_ru"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()
  {
    return contents;
  }

}

/*
 * Locale ro bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.exception;

import java.util.ListResourceBundle;

public class MDSResources_ro extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSResources_ro.WPTG, "STUB-TRANSLATION/Romanian: " + "MDSResources_ro"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

/*
 * Locale sv bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.exception;

import java.util.ListResourceBundle;

public class MDSResources_sv extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSResources_sv.WPTG, "STUB-TRANSLATION/Swedish: " + "MDSResources_sv"}
  }; 

  public static final String WPTG = "WPTG";

  public Object[][] getContents()
  {
    return contents;
  }

}

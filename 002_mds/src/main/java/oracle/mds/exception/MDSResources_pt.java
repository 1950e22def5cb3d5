/*
 * Locale pt bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.exception;

import java.util.ListResourceBundle;

public class MDSResources_pt extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSResources_pt.WPTG, "STUB-TRANSLATION/Portuguese: " + "MDSResources_pt"}
  }; 

  public static final String WPTG = "WPTG";

  public Object[][] getContents()
  {
    return contents;
  }
}

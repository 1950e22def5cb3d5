/*
 * Locale th bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.exception;

import java.util.ListResourceBundle;

public class MDSResources_th extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSResources_th.WPTG, "STUB-TRANSLATION/Thai: " + "MDSResources_th"}
  }; 

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

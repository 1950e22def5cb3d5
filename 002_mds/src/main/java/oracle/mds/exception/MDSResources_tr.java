/*
 * Locale tr bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.exception;

import java.util.ListResourceBundle;

public class MDSResources_tr extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSResources_tr.WPTG, "STUB-TRANSLATION/Turkish: " + "MDSResources_tr"}
  }; 

  public static final String WPTG = "WPTG";

  public Object[][] getContents()
  {
    return contents;
  }

}

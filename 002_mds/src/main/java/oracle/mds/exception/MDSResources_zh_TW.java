/*
 * Locale zh_TW bundle with only key WPTG (language label plus class name); other keys resolve
 * through any zh bundle, then the base.
 */
package oracle.mds.exception;

import java.util.ListResourceBundle;

public class MDSResources_zh_TW extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSResources_zh_TW.WPTG, "STUB-TRANSLATION/Traditional_Chinese: " + "MDSResources_zh_TW"}
  }; 

  public static final String WPTG = "WPTG";

  public Object[][] getContents()
  {
    return contents;
  }

}

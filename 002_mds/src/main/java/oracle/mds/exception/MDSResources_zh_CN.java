/*
 * Locale zh_CN bundle with only key WPTG (language label plus class name); other keys resolve
 * through any zh bundle, then the base.
 */
package oracle.mds.exception;

import java.util.ListResourceBundle;

public class MDSResources_zh_CN extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSResources_zh_CN.WPTG, "STUB-TRANSLATION/Simplified_Chinese: " + "MDSResources_zh_CN"}
  }; 

  public static final String WPTG = "WPTG";

  public Object[][] getContents()
  {
    return contents;
  }

}

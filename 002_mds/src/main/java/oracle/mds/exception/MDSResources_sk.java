/*
 * Locale sk bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.exception;

import java.util.ListResourceBundle;

public class MDSResources_sk extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSResources_sk.WPTG, "STUB-TRANSLATION/Slovak: " + "MDSResources_sk"}
  }; 

  public static final String WPTG = "WPTG";

  public Object[][] getContents()
  {
    return contents;
  }

}

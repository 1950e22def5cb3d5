/*
 * Locale es_ES bundle with only key WPTG (language label plus class name); other keys resolve
 * through the es bundle, then the base.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_es_ES extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_es_ES.WPTG, "STUB-TRANSLATION/Spanish: " + "MDSMessages_es_ES"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

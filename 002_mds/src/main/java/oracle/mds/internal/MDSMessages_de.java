/*
 * Locale de bundle with only key WPTG (language label plus class name); other keys resolve through
 * parent bundles.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_de extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_de.WPTG, "STUB-TRANSLATION/German: " + "MDSMessages_de"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

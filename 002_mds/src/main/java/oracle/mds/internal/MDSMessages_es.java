/*
 * Locale es bundle with only key WPTG (language label plus class name); it is also the parent of
 * es_ES, ahead of the base.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_es extends ListResourceBundle
{
  static final Object[][] contents = {
    {MDSMessages_es.WPTG, "STUB-TRANSLATION/Latin_American_Spanish: " + "MDSMessages_es"}
  };

  public static final String WPTG = "WPTG";

  public Object[][] getContents()

  {
    return contents;
  }

}

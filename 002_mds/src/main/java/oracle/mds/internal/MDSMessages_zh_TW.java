/*
 * Traditional Chinese resource bundle; getContents exposes one pair mapping the key WPTG to its
 * message text.
 */
package oracle.mds.internal;

import java.util.ListResourceBundle;

public class MDSMessages_zh_TW extends ListResourceBundle {
  static final Object[][] contents = new Object[][] {

{ "WPTG", "STUB-TRANSLATION/Traditional_Chinese: MDSMessages_zh_TW" },

              };

  public Object[][] getContents() {
      return contents;
  }

    /**
     * Key name to pass to getString for the only message in contents.
     */
    public static final String WPTG = "WPTG";
}

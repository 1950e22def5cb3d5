package oracle.mds.internal.tools.resource;

import java.util.ListResourceBundle;

/**
 * <p>This class is a regional Hungarian resource tools class. It defines the actual
 * list of resources (key/value pairs).</p>
 *
 */
public class ToolsResources_hu extends ListResourceBundle
{
  /**
   * Only WPTG is defined here. ResourceBundle resolves every other key from ToolsResources through
   * the parent chain.
   */
  static final Object[][] contents = {
      {"WPTG", "STUB-TRANSLATION/Hungarian: ToolsResources_hu"},
  };

  // String definitions
  public static final String WPTG = "WPTG";

  /**
   * <p>Returns the list of resources in an array.</p>
   * @return 2-dimensional array of <code>Object</code>.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}

package oracle.mds.exception;

import java.util.ListResourceBundle;

public class MDSResources_ar extends ListResourceBundle
{

  /*
   * @see ListResourceBundle#getContents()
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * The Arabic table holds only the WPTG stub; loaded through ResourceBundle.getBundle, every
   * other key falls back to the parent MDSResources bundle.
   */
  static final Object[][] contents = { { "WPTG", // do not change
      "STUB-TRANSLATION/Arabic: MDSResources_ar" }
    // END OF MATERIAL TO LOCALIZE
  };
  /*
   * NOTE: This is the property marker that stands for a translatable string text : -
   * translatable marker WPTG : till real text is received, STUB-TRANSLATION/<langname>: <key-name> is added. 
   * String "xyz" : untranslatable string. already translated non-text : no translation needed Templates are not
   * used for exception handling.
   */
  public static final String WPTG = "WPTG";
  

}

/*
 * Fetches message text by key from a resource bundle and, when arguments are given, fills its
 * placeholders with MessageFormat. The one- to three-argument overloads pack their values into an
 * array for the array form.
 */
package oracle.mds.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Class to format Messages from a Resource
 */
public class MessageFormatResource {

  private ResourceBundle mResourceBundle;

  public MessageFormatResource(String bundleName) {
    mResourceBundle = ResourceBundle.getBundle(bundleName);
  }

  public MessageFormatResource(ResourceBundle resourceBundle) {
    mResourceBundle = resourceBundle;
  }

  public String getMessage(String key) {
    // The literal null picks the Object[] overload, so the bundle text comes back unformatted.
    return getMessage(key, null);
  }

  public String getMessage(String key, Object arg0) {
    // A single null argument is still wrapped, so formatting runs and a {0} placeholder is filled
    // with "null".
    return getMessage(key, new Object[]{arg0});
  }

  public String getMessage(String key, Object arg0, Object arg1) {
    return getMessage(key, new Object[]{arg0, arg1});
  }

  public String getMessage(String key, Object arg0, Object arg1, Object arg2) {
    return getMessage(key, new Object[]{arg0, arg1, arg2});
  }

  public String getMessage(String key, Object[] args) {
    // A key missing from the bundle raises MissingResourceException.
    String message = mResourceBundle.getString(key);
    if (args != null) {
      message = MessageFormat.format(message, args);
    }
    return message;
  }
}

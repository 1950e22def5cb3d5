/*
 * Collects XML parse and validation reports into three lists by severity and renders them as
 * localized one-line messages. Reports arrive in two ways: through the SAX ErrorHandler callbacks,
 * which carry their own position, or through the three-argument error method, which reads the
 * position from the inherited locator. Both end in the eight-argument error method, which files an
 * Error by type code (0 fatal, 1 error, 2 warning). The lists grow in arrival order until
 * flushErrors clears them.
 */
package oracle.bali.xml.grammar.schema.error;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.xml.parser.v2.XMLError;
import oracle.xml.parser.v2.XMLParseException;

import org.xml.sax.ErrorHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XmlErrorLog extends XMLError implements ErrorHandler
{
  /**
   * Key of the shared line pattern "{0}: Line {1,number}, Column {2,number}: {3}", which is filled
   * with the severity label, line, column and message.
   */
  private static final String _KEY_ERROR = "ERROR_LOG";

  // error type strings
  private static final String _KEY_ERROR_ERROR       = "ERROR_LOG_ERROR";
  private static final String _KEY_ERROR_WARNING     = "ERROR_LOG_WARNING";
  private static final String _KEY_ERROR_FATAL       = "ERROR_LOG_FATAL_ERROR";

  private ArrayList _errors      = new ArrayList();
  private ArrayList _fatalErrors = new ArrayList();
  private ArrayList _warnings    = new ArrayList();
  

  public class Error {
    private int _line;
    private int _col;
    private String _pubID;
    private String _sysID;
    private String _message;
    private int    _id;
    private int    _type;
    private boolean _stop;
    public int getLine()     { return _line; }
    public String getPubID() { return _pubID; }
    public String getSysID() { return _sysID; }
    public String getMessage() { return _message; }
    public int getColumn()   { return _col; }
    public int getID()   { return _id; }
    public int getType()   { return _type; }
    public boolean getStop()  {return _stop; }
    Error(int line, int col, String pubId, String sysId, String mesg, 
        int id, int type, boolean stop) {
          _line = line;
          _col = col;
          _pubID = pubId;
          _sysID = sysId;
          _message = mesg;
          _id = id;
          _type = type;
          _stop = stop;
    }
    public String toString() {
      String unformatedText = _getTranslatedString(_KEY_ERROR);

      MessageFormat format = new MessageFormat(unformatedText);
      Object[] args = new Object[4];
      String key = null;
      // 0 = fatal error, 1 = error, 2 = warning
      switch (getType()) {
        case 0 :
          key = _KEY_ERROR_FATAL;
          break;
        case 1 :
          key = _KEY_ERROR_ERROR;
          break;
        case 2 :
          key = _KEY_ERROR_WARNING;
                break;
      }

      // A type outside 0 to 2 leaves key null, so the lookup fails inside _getTranslatedString and
      // the label becomes "Key not found".
      args[0] = _getTranslatedString(key);
      args[1] = new Integer(getLine());
      args[2] = new Integer(getColumn());
      String message = getMessage();
      String id = getSysID();
      // Drops everything up to and including the first occurrence of the system id. For example,
      // id "file:/a.xsd" and message "file:/a.xsd: bad element" give ": bad element". A null id,
      // or an id the message does not contain, keeps the message whole.
      int index = (id == null) ? -1 : message.indexOf(id);
      if (index != -1) {
          message = message.substring(index+id.length());
      }
      args[3] = message;
      return format.format(args);
    }
  }

  public XmlErrorLog() {
    super();
    this.showWarnings(true);
  }

  public void flushErrors() {
      _errors.clear();
      _fatalErrors.clear();
      _warnings.clear();
  }
  
  public boolean hasFatalErrors() {
      return (_fatalErrors.size() > 0);
  }

  public boolean hasErrors() {
      return (_errors.size() > 0);
  }

  public boolean hasWarnings() {
      return (_warnings.size() > 0);
  }

  /**
   * Counts warnings too, so a log holding only warnings returns true.
   */
  public boolean hasAnyErrors() {
      return (hasWarnings() || hasErrors() || hasFatalErrors());
  }
  
  /**
   * Position comes from the locator at call time; with no locator the entry gets line and column
   * -1 and empty public and system ids. Stop is always false here.
   */
  public void error(int id, int type, String mesg) {
    // Any exception from recording, including the declared XMLParseException, is discarded, so
    // callers never see a failure.
    try {
      // ask the parser for the line/column info
      int line = -1;
      int col = -1;
      String pubID = "";
      String sysID = "";
      Locator locator = getLocator();
      if (locator != null) {
        line = locator.getLineNumber();
        col = locator.getColumnNumber();
        pubID = locator.getPublicId();
        sysID = locator.getSystemId();
      }
      error(line, col, pubID, sysID, mesg, id, type, false);
    } catch (Exception e) {
    }
  }

  /**
   * Both the locator-based method and the SAX callbacks end here. Types 0, 1 and 2 are kept in
   * their lists; any other type is passed to the superclass method and not kept.
   */
  public void error(int line, int col, String pubId, String sysId,
                    String mesg, int id, int type, boolean stop)
                    throws XMLParseException {
    // first build an error object
    Error e = new Error(line, col, pubId, sysId, mesg, id, type, stop);
    // 0 = fatal error, 1 = error, 2 = warning
    switch (type) {
    case 1 :
      _errors.add(e);
      break;
    case 0 :
      _fatalErrors.add(e);
      break;
    case 2 :
      _warnings.add(e);
      break;
    default:
      super.error(line, col, pubId, sysId, mesg, id, type, stop);
    }
  }
  
  /**
   * Prints fatal errors, then errors, then warnings, each group in arrival order, one entry per
   * line with a trailing newline; an empty log gives an empty string. Unlike Error.toString,
   * messages are used unchanged, with no system-id prefix removed.
   */
  public String toString() {
      StringBuffer buffer = new StringBuffer();
      String unformatedText = _getTranslatedString(_KEY_ERROR);

      MessageFormat format = new MessageFormat(unformatedText);
      Object[] args = new Object[4];
      args[0] = _getTranslatedString(_KEY_ERROR_FATAL);
      Error[] fatalErrors = getFatalErrors();
      for (int i = 0; i < fatalErrors.length; i++) {
          Error e = fatalErrors[i];
          args[1] = new Integer(e.getLine());
          args[2] = new Integer(e.getColumn());
          args[3] = e.getMessage();
          buffer.append(format.format(args));
          buffer.append("\n");
      }
      
      args[0] = _getTranslatedString(_KEY_ERROR_ERROR);
      Error[] errors = getErrors();
      for (int i = 0; i < errors.length; i++) {
          Error e = errors[i];
          args[1] = new Integer(e.getLine());
          args[2] = new Integer(e.getColumn());
          args[3] = e.getMessage();
          buffer.append(format.format(args));
          buffer.append("\n");
      }

      args[0] = _getTranslatedString(_KEY_ERROR_WARNING);
      Error[] warnings = getWarnings();
      for (int i = 0; i < warnings.length; i++) {
          Error e = warnings[i];
          args[1] = new Integer(e.getLine());
          args[2] = new Integer(e.getColumn());
          args[3] = e.getMessage();
          buffer.append(format.format(args));
          buffer.append("\n");
      }
      
      return buffer.toString();
  }
  
  /**
   * Each getter copies its list into a new array, so the result is a snapshot that later reports
   * and flushErrors do not change.
   */
  public Error[] getErrors() {
    return (Error[])_errors.toArray(new Error[0]);
  }

  public Error[] getFatalErrors() {
    return (Error[])_fatalErrors.toArray(new Error[0]);
  }

  public Error[] getWarnings() {
    return (Error[])_warnings.toArray(new Error[0]);
  }
  
  /**
   * Called when the parser has detected a warning in the XML
   * document being parsed.
   * @param e The warning as a SAXParseException.
   * @exception org.xml.sax.SAXException Any SAX exception, possibly wrapping another exception.
   */
  public void warning (SAXParseException e) throws SAXException
  {
      // All three SAX callbacks use id -1 and stop false and differ only in type code: 2 here, 1
      // in error, 0 in fatalError.
      error(e.getLineNumber(), e.getColumnNumber(), e.getPublicId(), e.getSystemId(), 
                            e.getMessage(), -1, 2, false);
  }
  
  /**
   * Called when the parser has detected an error in the XML
   * document being parsed, but which doesn't prevent continuing with
   * processing the file.
   * @param e The error as a SAXParseException.
   * @exception org.xml.sax.SAXException Any SAX exception, possibly wrapping another exception.
   */
  public void error (SAXParseException e) throws SAXException
  {
      error(e.getLineNumber(), e.getColumnNumber(), e.getPublicId(), e.getSystemId(), 
                          e.getMessage(), -1, 1, false);
  }
  
  /**
   * Called when the parser has detected a fatal error in the XML
   * document being parsed, which means that further processing is
   * not possible.
   * @param e The fatal error as a SAXParseException.
   * @exception org.xml.sax.SAXException Any SAX exception, possibly wrapping another exception.
   */
  public void fatalError (SAXParseException e) throws SAXException
  {
      error(e.getLineNumber(), e.getColumnNumber(), e.getPublicId(), e.getSystemId(), 
                              e.getMessage(), -1, 0, false);
  }

  /**
   * Looks up key in the ErrorBundle family for the default locale. Any failure, such as a missing
   * bundle, a missing key or a null key, returns the literal "Key not found". If the ERROR_LOG
   * pattern itself is missing, each formatted line reduces to that text.
   */
  private static String _getTranslatedString(String key)
  {
      try {
         ResourceBundle b = ResourceBundle.getBundle("oracle.bali.xml.grammar.schema.error.resource.ErrorBundle", Locale.getDefault());
         return b.getString(key);
      } catch (Exception e) {
          return "Key not found";
      }
  }
}

/*
 * Collects parser diagnostics into parallel arrays indexed by message number and builds their text
 * from a resource bundle keyed like MSG-0250. It can also write the collected messages to a
 * Writer. The arrays are allocated on the first recorded error and hold at most 1000 entries. Type
 * 2 entries are kept only after showWarnings(true), and other types update firsterr and lasterr.
 * reset clears the counters but keeps the arrays, locator, stream and settings.
 */
package oracle.jdevimpl.xml.dtd.parser;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import org.xml.sax.Locator;

public class BaseParserError
{
  
  Locale   eLocale;
  ResourceBundle messages;
  
  
  protected int  line[];
  protected int  col[];
  protected int  types[];
  protected int  errid[]; 
 
  protected String mesg[];
  protected String  sysId[];
  protected String  pubId[];
  protected Exception exp[];
   
  int     nerrors;
  int   firsterr;
  int   lasterr;
  boolean    warning = false;
  
  boolean  flushed = false;
  
  Locator     locator;
  Exception   lastExp;
  
  Writer out;
  
  /**
   * Reused by idToString, which overwrites its last four characters on each call.
   */
  char[] errID = new char[] {'M','S','G','-','0','0','0','0'};
  
  static final int ERRIDLEN = 8;
    
  
  
  static String eFilename = "oracle.jdevimpl.webapp.parser.mesg.ParserErrorMesg"; 
    
  
  public BaseParserError()
  {
    nerrors = 0;
    firsterr = -1;
    lasterr = -1;
  }

  /**
   * Every getMessage variant calls this first, so the locale defaults to en_US and the bundle is
   * loaded on first use.
   */
  void alloc()
  {
    if (eLocale == null)
      eLocale = new Locale("en", "US");

    if (messages == null)
      getMessageBundle();
  }

  /**
   * Once 1000 entries exist, further calls are dropped. Line, column and ids are stored only when
   * a locator is set, otherwise those slots keep whatever they held. A pending exception from
   * setException is attached to this entry and cleared.
   */
  public void error(int id, int type, String mesg, int line, int col)
  {
    if (this.mesg == null)
      init();
    if (nerrors == 1000)
      return;
    if (type == 2){
      if (warning == false)
        return;
      // With no non-warning entry recorded, type 2 entries stop at 999, so at most 999 warnings
      // are kept.
      if ((lasterr == -1) && (nerrors == 999))
        return;
    } else {
      if (firsterr == -1)
        firsterr = nerrors;
      lasterr = nerrors;
    }
    if (locator != null) {
      this.line[nerrors] = line;
      this.col[nerrors] = col;
      pubId[nerrors] = locator.getPublicId();
      sysId[nerrors] = locator.getSystemId();
    }
    this.mesg[nerrors] = mesg;
    errid[nerrors] = id;
    types[nerrors] = type;
    if (lastExp != null){
      exp[nerrors] = lastExp;
      lastExp = null;
    }
    nerrors++;
  }
  
  /**
   * Same recording rules as the overload above, but line and column come from the locator.
   */
  public void error(int id, int type, String mesg)
  {
    if (this.mesg == null)
      init();
    if (nerrors == 1000)
      return;
    if (type == 2){
      if (warning == false)
        return;
      if ((lasterr == -1) && (nerrors == 999))
        return;
    } else {
      if (firsterr == -1)
        firsterr = nerrors;
      lasterr = nerrors;
    }
    if (locator != null) {
      this.line[nerrors] = locator.getLineNumber();
      this.col[nerrors] = locator.getColumnNumber();
      pubId[nerrors] = locator.getPublicId();
      sysId[nerrors] = locator.getSystemId();
    }
    this.mesg[nerrors] = mesg;
    errid[nerrors] = id;
    types[nerrors] = type;
    if (lastExp != null){
      exp[nerrors] = lastExp;
      lastExp = null;
    }
    nerrors++;
  }

  public void error(int id, int type, String[] args)
  {
    error(id, type, getMessage(id, args));
  }

  /**
   * error0 through error3 format the bundle message for id with zero to three arguments, then
   * record it using the locator's current position.
   */
  public void error0(int id, int type)
  {
    error(id, type, getMessage0(id));
  }

  public void error1(int id, int type, String msg0)
  {
    error(id, type, getMessage1(id, msg0));
  }

  public void error1(int id, int type, String msg0, int line, int col)
  {
    error(id, type, getMessage1(id, msg0), line, col);
  }

  public void error2(int id, int type, String msg0, String msg1)
  {
    error(id, type, getMessage2(id, msg0, msg1));
  }

  public void error3(int id, int type, String msg0, String msg1, String msg2)
  {
    error(id, type, getMessage3(id, msg0, msg1, msg2));
  }

  /**
   * Writes at most once until reset. flushed is set even when no stream is set, which suppresses
   * later calls. Each message is preceded by a line separator, and one more follows the last.
   */
  public void flushErrorStream()
   throws IOException
  {
    if (nerrors == 0 || flushed)
      return;
    flushed = true;

    if (out != null){
      for(int i=0; i < nerrors; i++){
        out.write(System.getProperty("line.separator"));
        out.write(formatErrorMesg(i));
      }
      out.write(System.getProperty("line.separator"));
      out.flush();
    }
  }
   
  /**
   * Returns only the stored text, without position, type or id.
   */
  public String formatErrorMesg(int msgno)
  {
    StringBuffer eout = new StringBuffer();
    eout.append(mesg[msgno]);
    return eout.toString();
  }

  public int getColumnNumber(int msgno){
    return col[msgno];
  }

  public int getColumnNumber(){
    return ( (locator == null ) ? 0 : locator.getColumnNumber() );
  }

  public Exception getException(int msgno){
    return exp[msgno];
  }

  public int getFirstError()
  {
    return firsterr;
  }

  public int getLineNumber(int msgno){
    return line[msgno];
  }

  public int getLineNumber(){
    return ( (locator == null ) ? 0 : locator.getLineNumber() );
  }

  public Locator getLocator(){
    return locator;
  }

  public String getMessage(int msgno){
    return mesg[msgno];
  }
 
  /**
   * The key comes from idToString, and MessageFormat replaces {0}, {1}, … with args. A key missing
   * from the bundle makes ResourceBundle throw MissingResourceException.
   */
  public String getMessage(int id, String[] args)
  {
    alloc();
    String mesg = messages.getString(idToString(id));
    mesg = MessageFormat.format(mesg, args);
    return mesg;
  }

  public String getMessage0(int id)
  {
    alloc();
    String mesg = messages.getString(idToString(id));
    return mesg;
  }

  public String getMessage1(int id, String item)
  {
    alloc();
    String mesg = messages.getString(idToString(id));
    String[] args = {item};
    mesg = MessageFormat.format(mesg, args);
    return mesg;
  }

  public String getMessage2(int id, String item1, String item2)
  {
    alloc();
    String mesg = messages.getString(idToString(id));
    String[] args = {item1, item2};
    mesg = MessageFormat.format(mesg, args);
    return mesg;
  }

  public String getMessage3(int id, String item1, String item2, String item3)
  {
    alloc();
    String mesg = messages.getString(idToString(id));
    String[] args = {item1, item2, item3};
    mesg = MessageFormat.format(mesg, args);
    return mesg;
  }

  public String getMessage4(int id, String item1, String item2, String item3,
                            String item4)
  {
    alloc();
    String mesg = messages.getString(idToString(id));
    String[] args = {item1, item2, item3, item4};
    mesg = MessageFormat.format(mesg, args);
    return mesg;
  }

  public String getMessage5(int id, String item1, String item2, String item3,
                            String item4, String item5)
  {
    alloc();
    String mesg = messages.getString(idToString(id));
    String[] args = {item1, item2, item3, item4, item5};
    mesg = MessageFormat.format(mesg, args);
    return mesg;
  }

  /**
   * Any failure to load the named bundle falls back to ParserErrorMsg.
   */
  void getMessageBundle()
  {
    try{
      messages = ResourceBundle.getBundle(eFilename, eLocale);
    }catch(Exception e){
      messages = new ParserErrorMsg();
    }
  }

  public int getMessageType(int msgno){
    return types[msgno];
  }

  public int getNumMessages()
  {
    return nerrors;
  }

  public String getPublicId(int msgno){
    return pubId[msgno];
  }

  public String getSystemId(int msgno){
    return sysId[msgno];
  }

  /**
   * Writes the four lowest decimal digits of id into positions 7 down to 4, adding 48 to form
   * ASCII digits. For example, 250 gives MSG-0250, and 12345 drops its leading digit to give
   * MSG-2345.
   */
  String idToString(int id)
  {
    errID[0] = 'M';
    errID[1] = 'S';
    errID[2] = 'G';

    for (int ix = 1; ix < 5; ix++)
    {
      errID[ERRIDLEN-ix] = (char) ((id % 10) + 48);
      id = id / 10;
    }

    return new String(errID);
  }

  /**
   * 1001 slots, one more than the 1000-entry cap enforced in error.
   */
  private void init()
  {
    line    = new int[1001];
    col     = new int[1001];
    types   = new int[1001];
    errid   = new int[1001];
    mesg    = new String[1001];
    sysId   = new String[1001];
    pubId   = new String[1001];
    exp     = new Exception[1001];

  }

  /**
   * Same output as flushErrorStream but ignores the flushed flag, so every call writes all
   * messages again.
   */
  public void printErrorListener()
    throws IOException
  {
    if (nerrors == 0)
      return;
    flushed = true;
    if (out != null){
      for(int i=0; i < nerrors; i++){
        out.write(System.getProperty("line.separator"));
        out.write(formatErrorMesg(i));
      }
      out.write(System.getProperty("line.separator"));
      out.flush();
    }
  }

  /**
   * Arrays are not cleared. Old entries are overwritten as new errors are recorded.
   */
  public void reset()
  {
    lastExp    = null;
    nerrors    = 0;
    firsterr   = -1;
    lasterr    = -1;
    flushed    = false;
  }

  /**
   * Uses the platform default charset. The overload with enc throws UnsupportedEncodingException
   * for an unknown encoding name.
   */
  public void setErrorStream(OutputStream out){
    this.out = new OutputStreamWriter(out);
  }

  public void setErrorStream(OutputStream out, String enc)
    throws IOException
  {
    this.out = new OutputStreamWriter(out, enc);
  }

  public void setErrorStream(PrintWriter out){
    this.out = out;
  }

  public void setException(Exception e){
    lastExp = e;
  }

  /**
   * Reloads the bundle at once, so later messages use the new locale.
   */
  public void setLocale(Locale loc){
    eLocale = loc;
    getMessageBundle();
  }

  public void setLocator(Locator loc){
    locator = loc;
  }

  public void showWarnings(boolean warning)
  {
    this.warning = warning;
  }
  
  public Writer getErrorStream(){
    return out;
  }

  /**
   * Maps types 0, 1 and 2 to bundle messages 1, 2 and 3, and any other type to "".
   */
  String typeToString(int type)
  {
    switch (type)
    {
      case 0:
        return getMessage0(1);
      case 1:
        return getMessage0(2);
      case 2:
        return getMessage0(3);
      default:
        return "";
    }
  }
  
}

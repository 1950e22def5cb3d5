package oracle.mds.exception;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * MDS exception, thrown by metadata service operations.
 * 
 */
public class MDSException extends java.lang.Exception
{
  /**
   * Constructor
   */
  public MDSException()
  {
    // Uses the "default" key, which gives the bundle's default text only while no cause is set.
    this(DEFAULT_EXCEPTION_MSGKEY);
  }
  
  /**
   * Constructor
   * @param originalExceptionMsgKey The Original exception key that is used to lookup
   * the string in the Resource Bundle. Please call init() before calling this API.
   */
  public MDSException(String originalExceptionMsgKey)
  {
    // With no arguments, the looked-up text is returned as is, without MessageFormat substitution.
    this(null, originalExceptionMsgKey, null); 
  }
  
  /**
   * Constructor
   * @param originalExceptionMsgKey The Original exception key that is used to lookup
   * the string in the Resource Bundle. Please call init() before calling this API.
   * @param args contains parameters to substitute in the looked up string.
   */
  public MDSException(String originalExceptionMsgKey, Object[] args)
  {
    this(null, originalExceptionMsgKey, args); 
  }
  
  /**
   * Constructor
   * @param originalExceptionMsgKey The Original exception key that is used to lookup
   * the string in the Resource Bundle. Please call init() before calling this API.
   * @param bundle a resource bundle that could be defined by callers.
   * @period.tag caution caution Caution 
   * @period.span
   * There is no way to to format localized exceptions with this constructor.
   * @period.tag caution caution Caution
   */
  public MDSException(String originalExceptionMsgKey, ResourceBundle bundle)
  {
    // The caller's bundle replaces the static default bundle for this instance only.
    this(null, originalExceptionMsgKey, bundle, null); 
  }

  /**
   * Constructor
   * @param originalException original exception that caused this exception
   */
  public MDSException(Throwable originalException)
  {
    // With the default key and a cause, the local message is empty, so getErrorMessage shows only
    // the cause's message.
    this(originalException, DEFAULT_EXCEPTION_MSGKEY, null);
  }
  
  /**
   * Constructor
   * @param originalException original exception that caused this exception
   * @param originalExceptionMsgKey The Original exception key that is used to lookup
   * the string in the Resource Bundle. Please call init() before calling this API.
   * @param parm1 parameter to be combined with the looked up string
   * @param parm2 parameter to be combined with the looked up string
   * @param parm3 parameter to be combined with the looked up string
   */
  public MDSException( Throwable originalException, String originalExceptionMsgKey,
                       Object parm1, Object parm2, Object parm3 )
  {
    // The three parameters become {0}, {1} and {2} in the message pattern; null parameters are
    // passed on as they are.
    this(originalException, originalExceptionMsgKey,
      new Object[] { parm1, parm2, parm3 } );
  }

  /**
   * Constructor
   * @param originalException original exception that caused this exception
   * @param originalExceptionMsgKey The Original exception key that is used to lookup
   * the string in the Resource Bundle. Please call init() before calling this API.
   * @param bundle a resource bundle that could be defined by callers.
   * @param parm1 parameter to be combined with the looked up string
   * @param parm2 parameter to be combined with the looked up string
   * @param parm3 parameter to be combined with the looked up string
   */
  public MDSException( Throwable originalException, String originalExceptionMsgKey,
                       ResourceBundle bundle, Object parm1, Object parm2, Object parm3 )
  {
    this(originalException, originalExceptionMsgKey, bundle,
      new Object[] { parm1, parm2, parm3 } );
  }
  
  /**
   * Constructor
   * @param originalException original exception that caused this exception
   * @param originalExceptionMsgKey The Original exception key that is used to lookup
   * the string in the Resource Bundle. Please call init() before calling this API.
   * @param args array of parameters to be combined with the looked up string
   */
  public MDSException( Throwable originalException, String originalExceptionMsgKey,
                        Object[] args )
  {
    this(originalException, originalExceptionMsgKey, null, args);
  }
  
  /**
   * Constructor
   *
   * @param originalException the original exception that caused this one, if any
   * @param originalExceptionMsgKey The Original exception key that is used to lookup
   * the string in the Resource Bundle. Please call init() before calling this API.
   * @param bundle a resource bundle that could be defined by callers.
   * @param args array of parameters to be combined with the looked up string
   */
  public MDSException(Throwable originalException, String originalExceptionMsgKey,  
       ResourceBundle bundle, Object[] args)
  {
    // Every constructor ends here; the cause is kept in mCause, not handed to Throwable, and
    // getCause is overridden to return it.
    mCause = originalException;
    mErrorMsgKey = originalExceptionMsgKey;
    mResourceBundle = bundle;
    mMsgArgs = args;
  }

  //  PUBLIC STATIC OPERATIONS
  public static void init(String className) throws java.util.MissingResourceException
  {
    // Replaces the shared default bundle for every instance without its own bundle, including
    // instances already built, because lookup happens when a message is read.
    sDefaultResourceBundle = ResourceBundle.getBundle(className);
  }

  //  PUBLIC IMPLEMENTED METHODS
  /**
   * Returns the exception message key that is used to lookup the string in the Resource Bundle <br/>.
   * The default value for this key is "default". <br/>
   * This API can be used in order to differentiate exceptions by permutating different msgkeys while
   * constructing different exceptions.
   * @return The exception message key
   */
  public String getErrorMsgKey()
  {
    return mErrorMsgKey;
  }
  
  /**
   * Return a single string consisting of the concatenation
   * of the message representation for this exception and each cause. 
   *
   * @return a message with cause strings concatenated.
   */
  public String getErrorMessage()
  {
    // Messages chain recursively through MDSException causes; any other cause contributes only its
    // getMessage, and a null message adds nothing.
    String errorMessage = getLocalErrorMessage();
    
    if ( mCause != null )
    {
      // The separator is appended whenever a cause exists, even if that cause has no message.
      errorMessage += "    \n";
      
      if ( mCause instanceof MDSException )
      {
        String msg = ((MDSException)mCause).getErrorMessage();
        
        if ( msg != null )
        {
          errorMessage += msg;
        }
      }
      else
      {
        String msg = mCause.getMessage();
        
        if ( msg != null )
        {
          errorMessage += msg;
        }
      }
    }
    return(errorMessage);
  }

  /**
   * Return the message for the exception without the message of the
   * exception that caused this one, if it is set.
   *
   * @return A message string without the message string of the next cause.
   */
  public String getLocalErrorMessage()
  {
  
    String errorString = "";

    // The default key with no cause gives the bundle's "default" text; with a cause it gives an
    // empty string, so the cause supplies the message.
    if (mErrorMsgKey.equals(DEFAULT_EXCEPTION_MSGKEY))
    {
      //if there is no causing exception then show "default" message
      if (mCause == null)
      {
        errorString = getResourceBundle().getString(mErrorMsgKey);
      }
    }
    else
    {
      // A key missing from the bundle makes getString throw MissingResourceException.
      errorString = getResourceBundle().getString(mErrorMsgKey);

      // check for msg substitutions
      if (mMsgArgs != null)
      {
        // Example: pattern "Object {0} not found" with args {"x"} gives "Object x not found".
        MessageFormat m = new MessageFormat(errorString);
        errorString = m.format(mMsgArgs);
      }
      
    }
    return(errorString);
  }
  
  /**
   * Prints object's error message using the <code>println</code> method of 
   * standard output stream.
   *
   */
  public void printErrorMessage()
  {
    System.out.println(getErrorMessage());
  }
  
  /**
   * Prints error message with stack trace on standard error stream. 
   *
   */
  public void printStackTrace()
  {
    printStackTrace(System.err);
  }

  /**
   * Prints error message with stack trace on stream
   *
   * @param stream Output stream to which data will be written.
   */
  public void printStackTrace(PrintStream stream)
  {
    // print out our jstack
    stream.println();
    stream.println(" Exception: ");
    super.printStackTrace(stream);
    if (mCause != null)
    {
      stream.println( "Cause: " );
      mCause.printStackTrace(stream);
    }
    stream.println();
  }

  /**
   * Writes error message with stack trace on an output writer.
   * Same function as printStackTrace(PrintStream) but uses <code>PrintWriter</code>.
   * @param writer <code>PrintWriter</code> object-writer to be used as 
   *               an output destination.
   */
  public void printStackTrace(PrintWriter writer)
  {
    // print out our jstack
    writer.println();
    writer.println("Exception: ");
    super.printStackTrace(writer);
    if (mCause != null)
    {
      writer.println( "Cause: " );
      mCause.printStackTrace(writer);
    }
    writer.println();
    // Flushes so the trace appears at once even when the writer is buffered.
    writer.flush();
  }
  /**
   * Returns the cause of this throwable or <code>null</code> if the cause is
   * nonexistent or unknown.
   *
   * @return The cause of this throwable.
   */
  public Throwable getCause()
  {
    return mCause;
  }

  /**
   * Returns the localized description of this exception.
   * @return the same value as returned by <code>getErrorMessage</code> method.
   */
  public String getLocalizedMessage()
  {
    // Throwable.toString uses getLocalizedMessage, so it shows the full chained message, not just
    // this exception's text.
    return getErrorMessage();
  }

  //  PRIVATE OPERATIONS
  private ResourceBundle getResourceBundle()
  {
    //  If there is a specific resource bundle for this object then return it
    if (mResourceBundle != null)
    {
      return (mResourceBundle);
    }
    else
    {
      return (sDefaultResourceBundle);
    }
  }
  
  //resource bundle class name for MDS exceptions.
  private static final String DEFAULT_RESOURCE_BUNDLE_CLASS =
    "oracle.mds.exception.MDSResources";
  //  PRIVATE AND PROTECTED INSTANCE FIELDS
  private Throwable mCause;
  private String    mErrorMsgKey;
  private Object[]  mMsgArgs;
  private ResourceBundle mResourceBundle;
  
  private static final String DEFAULT_EXCEPTION_MSGKEY = "default"; 
  /**
   * Loaded once by the static block below and replaced by any later call to init.
   */
  private static ResourceBundle sDefaultResourceBundle;
  
  static {
    // load the default resource bundle on startup.
      try {
        // If the bundle cannot be found, a notice is printed to standard output and the default
        // bundle stays unset.
        init(DEFAULT_RESOURCE_BUNDLE_CLASS); 
    } catch (MissingResourceException mre) {
       System.out.println("Missing resource bundle MDSResources file");
    }
  }

} // class MDSException

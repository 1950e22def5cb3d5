package oracle.mds.jsp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jsp.provider.JspResourceProvider;
import oracle.mds.core.MDSSession;
import oracle.mds.internal.util.JSPUtil;
import oracle.mds.internal.util.MDSLogger;
import oracle.mds.internal.util.StringUtil;

/**
  * JSP resource provider.  JSPX pages are read through JSPUtil,
  * all other resources are read from and written to the file system
  * below the physical root.
  *
  * translateToAbsolutePath() is used to derive an absolute path
  * based on a (filename or) JSP VPath relative to the app root.
  * <p>
  *
  * No error checking is done here, return values
  * could be null even in normal conditions.
  */
public class MDSJSPProvider
             implements JspResourceProvider
{
  private String mRepositoryRoot;          // the root of our repository
  private String mContextRoot;             // e.g. /adf (into App Server)
  private String mAppPath;                 // e.g. /MyApp (into App Root)
  private String mPhysicalRoot;            // mRepositoryRoot + mAppPath
  private String mVirtualRoot;             // contextRoot + mAppPath
  private int    mVirtualRootLength;
  private boolean mNeedsInit = true;
  private ServletContext mServletContext;
  private boolean mRepositoryProvided = false;
  private String mWebAppRoot;
  
  private static final String MDS_WEB_APP_ROOT = "oracle.mds.web-app-root";

  //to track the path to aid in forming the filename for mdsjspprovider methods.
  public static final Object SERVLET_CONTEXT_PATH = new Object();
  public static final Object SERVLET_PATH = new Object();
  
  public MDSJSPProvider()
  {
  }

  // Returns an InputStream given a path name to an XML doc
  public InputStream fromStream(String path)
    throws FileNotFoundException, IOException
  {
    InputStream fin = null;    
    if (JSPUtil.isJSPX(path))
      fin = JSPUtil.getInputStream(path);
    else
    {
      String filename = translateToAbsolutePath(path);
      fin = new FileInputStream(filename);
    }
     
    return fin;    
  }

  // Returns an InputStreamReader given a path name to an XML doc
  // using the default encode
  public InputStreamReader fromReader(String name)
                    throws FileNotFoundException, IOException
  {
    try
    {
      return fromReader(name, null);
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IOException("### MESSAGE STRING no_encoding");
    }
  }

  // Returns an InputStreamReader given a path name to an XML doc
  // using the given encode
  public InputStreamReader fromReader(String name, String encode)
                    throws FileNotFoundException, IOException,
                           UnsupportedEncodingException
  {
    if (encode != null)
    {
      InputStream fin = fromStream(name);
      return new InputStreamReader(fin, encode);
    }
    else
    {
      return new InputStreamReader( fromStream(name) );
    }
  }

  public String getRepositoryRoot()
  {
    return mRepositoryRoot;
  }

  public String getContextRoot()
  {
    return null;
  }

  public String getAppRoot()
  {
    return null;
  }

  public String getAbsolutePath(String fileName)
  {
    return translateToAbsolutePath(fileName);
  }
 
  /**
    * Returns the actual filename for the JSPX page
    * to be used.  Other URIs are returned unchanged.
    */
  public String getProviderURI(String uri)
  {             
    // ONLY for JSP/JSPX pages
    if (JSPUtil.isJSPX(uri))
    {
      String cusVar = getCustVariantName(uri);
      
      if (MDSLogger.willLog(MDSLogger.TRACE))
      {
        MDSLogger.log(MDSLogger.TRACE, null, 
          "MDSJSPProvider::getProviderURI: " + 
           uri + " : --> : " + cusVar, 
          null);
      }
    
      return cusVar;      
    }

    return uri;
  }  
  

  /**
   * This method is used by the JSP runtime to check the 
   * freshness of a page.
   *
   * @param path JSP URI.
   * @param request the Servlet request object for this client
   *
   * @return time in milliseconds
   */
  public long getLastModified(String path, HttpServletRequest request)
             throws FileNotFoundException, IOException
  {
    long rv = 0;

    // ONLY for JSPX pages
    if (JSPUtil.isJSPX(path))
    {
      int ignoreJPSPrincipalCtx = 0;
      String ignorePrincipalStr = 
        (String)request.getAttribute(JSPHelper.IGNORE_PRINCIPAL_CHANGE);
      if (!StringUtil.isEmptyOrNull(ignorePrincipalStr))
      {
        if (ignorePrincipalStr.equalsIgnoreCase(JSPHelper.IGNORE_PRINCIPAL_CHANGE))
          ignoreJPSPrincipalCtx = 1;
        else ignoreJPSPrincipalCtx = 0;
      }
      else
      {
        ignoreJPSPrincipalCtx = 0;  
      }
      if (ignoreJPSPrincipalCtx == 1)
      {
        rv = JSPUtil.getLastModified(path, JSPUtil.MODIFIED_MODE_ADF);
      }
      else
      {
        rv = JSPUtil.getLastModified(path);
      }
    }
    else
    {      
      rv = nonJSPLastModified(path);
    }

    return rv;
  }

  /**
   * Same as getLastModified(path, request), except that
   * the request is ignored.
   */
  public long getLastModified(String path)
             throws FileNotFoundException, IOException
  {
    long rv = 0;

    // ONLY for JSPX pages
    if (JSPUtil.isJSPX(path))
    {
      rv = JSPUtil.getLastModified(path);
    }
    else
    {
      rv = nonJSPLastModified(path);    
    }

    return rv;
  }  

  // Passes in the various roots that are needed for
  // providing the correct absolute path.
  public void init(String repositoryRoot,
                   String contextRoot,
                   String appRoot,
                   ServletContext servletContext,
                   HttpServletRequest request,
                   Hashtable settings)    
    throws IllegalStateException
  {
    // init should *only* be called the first time.
    if (mNeedsInit)
    {
      mNeedsInit = false;
    }
    else
    {
      return;
    }
    
    mServletContext = servletContext;
    
    mWebAppRoot = servletContext.getInitParameter(MDS_WEB_APP_ROOT);
    if (mWebAppRoot == null)
      mWebAppRoot = "";
    
    if (contextRoot == null || appRoot == null)
    {
      throw new IllegalStateException("init: contextRoot or appRoot not set!");
    }

    setRoots(repositoryRoot, contextRoot, appRoot, servletContext);

    // Ensure this path exists
    ensurePath("/");
  }

  /**
   * Returns a list of all jar files only in the specified directory
   * @param srcFileInput source directory
   * @return list of jars as string array, null if the directory
   *         cannot be listed
   */
  public String[] listClassRepositories(String srcFileInput)
  {
    File  srcFile;

    if (srcFileInput.charAt(0) == '/')
    {
      srcFile = new File(
       mPhysicalRoot + 
         srcFileInput.replace('/', File.separatorChar).substring(1) );
    }
    else
    {
      srcFile = new File( 
       mPhysicalRoot + 
         srcFileInput.replace('/', File.separatorChar) );
    }

    String  list[] = srcFile.list();

    if (list == null) 
    {
      return null;
    }
    else
    {
      String actualJarFiles[];
      int    i = 0, index = 0;

      for (i = 0; i < list.length; i++)
      {
        if (isJarFile(list[i]))
        {
          list[index++] = list[i];
        }
      }
      actualJarFiles = new String[index];
      for (i = 0; i < index; i++)
      {
        actualJarFiles[i] = list[i];
      }

      return actualJarFiles;
    }
  }

  // Given a "path name" return an output stream
  public OutputStream toStream(String name)
         throws FileNotFoundException, IOException
  {
    // Create the missing directories if the file cannot be opened
    String trueName = translateToAbsolutePath(name);
    FileOutputStream fos;

    try
    {
      fos = new FileOutputStream(trueName);
    }
    catch (FileNotFoundException ignored)
    {
      createPath( stripTarget(trueName, File.separator) );
      fos = new FileOutputStream(trueName);
    }

    return fos;
  }

  public PrintWriter toPrintWriter(String name)
                   throws FileNotFoundException, IOException
  {
    return new PrintWriter(toWriter(name));
  }


  public PrintWriter toPrintWriter(String name, String encode)
                   throws FileNotFoundException, IOException,
                          UnsupportedEncodingException
  {
    return new PrintWriter(toWriter(name, encode));
  }

  public OutputStreamWriter toWriter(String name)
                            throws FileNotFoundException, IOException
  {
    try
    {
      return toWriter(name, null);
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IOException("### MESSAGE STRING no_encoding");
    }
  }

  public OutputStreamWriter toWriter(String name, String encode)
                            throws FileNotFoundException, IOException,
                                   UnsupportedEncodingException
  {
    OutputStreamWriter osw = null;

    if (encode != null)
    {
      osw = new OutputStreamWriter(toStream(name), encode);
    }
    else
    {
      osw = new OutputStreamWriter(toStream(name));
    }

    return osw;
  }

  //
  // Warning: loss of translation --> original File seperator will be used
  //          imagine a file with a slash in the name, being returned...
  //          although this should never happen
  //
  public String translateToContextPath(String fileName)
  {
    if (fileName.charAt(0) == '/')
    {
      if (fileName.length() == 1)
      { 
        // Special case for root directory
        if (mAppPath.length() != 1 &&
            mAppPath.charAt(mAppPath.length()-1) == '/' )
          return mAppPath.substring(0, mAppPath.length()-1);
        else
          return mAppPath;
      }
      return  mAppPath + fileName.substring(1);
    }
    else
    {
      return  mAppPath + fileName;
    }
  }

  //
  // Warning: loss of translation --> original File seperator will be used
  //          imagine a file with a slash in the name, being returned...
  //          although this should never happen
  //
  public String translateToAbsolutePath(String fileName)
  {
    String relName = fileName.replace('/',File.separatorChar);
    
    String fqName = concatPaths(mPhysicalRoot,relName,File.separator);

    return fqName;
  }

  /**
   * Used for MDS jsp support, returns the cust var name
   * for a given JSPX (filename), using the context path
   * stored in the MDSSession.
   */
  private String getCustVariantName(String filename)
  {
    // Get the MDSSession and lookup the ContextPath property
    MDSSession session = JSPHelper.getMDSSession();
    
    if (session == null)
    {
      if (MDSLogger.willLog(MDSLogger.TRACE))
        MDSLogger.log(MDSLogger.TRACE, null, 
        "MDSJSProvider -  MDS Session is null ", null);
     
      return filename;
    }
    
    // Get the context path
    String contextPath = 
      (String) session.getProperty(
        MDSJSPProvider.SERVLET_CONTEXT_PATH);
    
    if (contextPath == null)
    {
      if (MDSLogger.willLog(MDSLogger.WARNING))
        MDSLogger.log(MDSLogger.WARNING, null, 
          "MDSJSProvider -  NULL ContextPath from MDSSession ", null);
    }
    
    // Simply call JSPUtil to get the filename
    return JSPUtil.getFilename(filename, contextPath, mWebAppRoot);
  }

  //
  // Helper functions
  //

  // The following private methods aid in carrying out tasks
  // regarding how to transform a path to a name, find the
  // absolute path etc in full collaboration with the above
  // public methods

  private String concatPaths(String path1, String path2, String delimiter)
  {
   /**
    * Joins the two paths with exactly one delimiter between them.
    */
    int lastCharIndex = path1.length();
    boolean path1EndsWithDelim =
      (path1.charAt(lastCharIndex-1) == delimiter.charAt(0)) ? true : false;

    boolean path2StartsWithDelim =
      (path2.charAt(0) == delimiter.charAt(0)) ? true : false;

    String rv;

    //
    // Trivial cases AND the empty case
    //

    // Simulates start-up with "/" (for app and context root)
    if (lastCharIndex == 1 &&
        path1EndsWithDelim &&
        path2StartsWithDelim)
    {
      rv = path2;
    }
    else
    //
    // One of the paths does have a trailing (path1) or
    // leading (path2) "/".
    // 
    if ((path1EndsWithDelim == true &&
         path2StartsWithDelim == false) ||
        (path1EndsWithDelim == false &&
         path2StartsWithDelim == true))
    {
      rv = path1 + path2;
    }
    else
    //
    // BOTH paths need a concatenation/separator in between
    //
    if (path1EndsWithDelim == false &&
        path2StartsWithDelim == false)
    {
      rv = path1 + delimiter + path2;
    }
    else
    //
    // Both paths have the delimiter, drop the trailing one of path1.
    //
    {
      rv = path1.substring(0,lastCharIndex-1 /*Trailing '/'*/) + path2;
    }    
 
    return rv;
  }

  //
  // Creates the directory for the given name, including any
  // missing parent directories.
  //
  private void createPath(String name)
  {
    File file = new File(name);
    if (!file.exists())
    {
      file.mkdirs();
    }
  }

  //
  // where path is *relative*...if it exists, fine
  //
  private void ensurePath(String relPath)
  {
    String filename = translateToAbsolutePath(relPath);
    createPath( stripTarget(filename, File.separator) );
  }

  /*
   * Returns the web-apps real path for the specified path
   */
  private String getServletContextRealPath(String path)
  {
    return mServletContext.getRealPath(path);
  }

  // 
  // Helper method that ensures a given *root* string:
  //   -- at least "/"
  //   -- follows the form: <delim>path<delim>
  //
  private String normalizeRoot(String path, String delim)
  {
    String rv;
    int last = path.length();

    if (last == 0)
      rv = delim;
    else
    {
      boolean startsWithSep =
        (path.charAt(0) == delim.charAt(0)) ? true : false;
      boolean endsWithSep =
        (path.charAt(last-1) == delim.charAt(0)) ? true : false;

      if ( (startsWithSep && endsWithSep) ||
           startsWithSep && last == 1)
        rv = path;
      else if (!startsWithSep && !endsWithSep)
        rv = delim + path + delim;
      else if (!startsWithSep && endsWithSep)
        rv = delim + path;
      else
      {
        rv = path + delim;
      }
    }

    return rv;    
  }
  
  /**
   * Set root elements for this provider.
   * 
   * @param repositoryRoot to use unless null
   * @param contextRoot the context root
   * @param appRoot the application root
   * @param context   the application's ServletContext
   */
  private void setRoots(String repositoryRoot, String contextRoot, 
    String appRoot,
    ServletContext context)
  {
    // Where to look for jsp content
    mRepositoryRoot = repositoryRoot;

    if (mRepositoryRoot == null)
    {
      mRepositoryRoot = getRepositoryRoot(context);
      mRepositoryProvided = false;
    }
    else
    {
      mRepositoryProvided = true;
    }

    mContextRoot = normalizeRoot(contextRoot, "/");
    mAppPath = normalizeRoot(appRoot, "/");
    mVirtualRoot = 
        concatPaths(mContextRoot, mAppPath, "/");  // This is already normalized
    mVirtualRootLength = mVirtualRoot.length();
    mPhysicalRoot = concatPaths(
      mRepositoryRoot.replace('/', File.separatorChar),
      mAppPath.replace('/', File.separatorChar),
      File.separator); // This is already normalized
  }
  
  /**
   * Returns the part of inputPath before the last occurrence of target,
   * or target itself if target is not found after the start of inputPath.
   */
  private String stripTarget(String inputPath, String target)
  {
    String rv;

    // Index in inputPath where you found the target          
    int    targetIndex = inputPath.lastIndexOf(target);

    if (targetIndex <= 0)
    {
      //
      // No match found, default to file seperator we expect
      //
      rv = target;
    }
    else 
    {
      rv = inputPath.substring(0, targetIndex);
    }

    return rv;
  }
  
  /**
   * Get modification time for file based on absolute path
   * @param path jsp virtual path
   * @return modification time
   * @throws IOException if the time cannot be read
   * @throws FileNotFoundException if file does not exist
   */
  private long nonJSPLastModified(String path)
             throws FileNotFoundException, IOException
  {
    long rv = 0;
    
    File file = new File(translateToAbsolutePath(path));
    rv = file.lastModified();
    if (rv == 0)
    {
      if (file.exists())
      {
        throw new IOException(path);
      }
      else
      {
        throw new FileNotFoundException(path);
      }
    }
    
    return rv;
  }
  
  /**
   * Checks whether the file is a JAR or ZIP file.
   *
   * @param name the file in question
   */
  private boolean isJarFile(String name)
  {
    String uc = name.toUpperCase();         // $JL-I18N$
    return (uc.endsWith(".JAR") || uc.endsWith(".ZIP"));
  }


  /**
   * Finds the repository root from the real path of the web context.
   * 
   * @param context <code>ServletContext</code> to work against.
   * @return the real path of the web context root.
   */
  private String getRepositoryRoot(ServletContext context)
  {
    // Where to look for jsp content
    String realPath = getServletContextRealPath("/"); // works for filesystem 
                                                      // only
    if (realPath == null)
    {
      realPath = context.getRealPath("/");
      if ( realPath == null )
      {
        throw new IllegalStateException("### MESSAGE STRING no_real_path");
      }
    }

    return realPath.replace('/',File.separatorChar);
  }  
}

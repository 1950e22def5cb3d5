package oracle.mds.internal.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import oracle.mds.core.MDSSession;
import oracle.mds.core.MOReference;
import oracle.mds.core.MetadataNotFoundException;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.ReferenceException;
import oracle.mds.cust.CustClassList;
import oracle.mds.cust.CustomizationClass;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.MDSConstants;
import oracle.mds.jsp.JSPHelper;
import oracle.mds.xml.MergedXML;

import org.xml.sax.SAXException;

/**
 * JSP UTILITY CLASS
 * This Class provides helper methods used to manage JSP translation/compilation.
 */
public final class JSPUtil
{
  // Control types for the lastModified method
  public static final Object MODIFIED_MODE_NORMAL = new Object();
  public static final Object MODIFIED_MODE_ADF = new Object();

  private JSPUtil(){}

  /**
   * Create a JSP file that the request for 'uri' will be redirected to.
   * Considers dynamically pulled metadata for Java if present.
   *
   * @param uri           The URI for this request
   * @param mappedPath    The mdssys alias in the URI
   * @param outputDir     The location on disk being used for JSP compilation
   * @param webAppRoot    The web application's root in MDS, put before the
   *                      document name
   *
   * @return String       The location of the transformed file written to disk
   */
  public static String createJSP(String uri, String mappedPath,
                                 String outputDir, String webAppRoot)
  {
    String        moName     = webAppRoot +
                               JSPUtil.getDocFromUri(uri, mappedPath, null);
    String        filename   = JSPUtil.getFilename(uri, mappedPath,
                                                   webAppRoot);
    String        fullPath   = outputDir + filename.replace('/',
                                                            File.separatorChar);
    String        pathDir    = fullPath.substring(0, fullPath
                                                  .lastIndexOf(File.separatorChar));
    File          file       = new File(fullPath);
    boolean       exists     = file.exists();
    boolean       outOfDate  = true;
    FileOutputStream fileOut;
    PrintStream      outStream;

    //Verify if the source has been updated since the last creation
    if(exists)
    {
      if (file.lastModified() + MDSConstants.LAST_MODIFIED_MARGIN < getLastModified(moName))
        outOfDate = true;
      else
        outOfDate = false;
    }

    if (outOfDate)
    {
      fileOut = null;
      outStream = null;

      try
      {
        File dir = new File(pathDir);

        if (!dir.exists())
        {
          if (! dir.mkdirs())
          {
            throw new MDSRuntimeException("UNABLE_CREATE_JSP_DIR",
                                          new Object[] {pathDir});
          }
        }
        else if (!dir.isDirectory())
        {
          throw new MDSRuntimeException("JSP_DIR_NOT_DIR",
                                        new Object[] {pathDir});
        }

        fileOut   = new FileOutputStream(fullPath);
        outStream = new PrintStream(fileOut);
      }
      catch (FileNotFoundException e)
      {
        throw new MDSRuntimeException(e, "UNABLE_WRITE_JSP_FILE",
                                         new Object[] {fullPath});
      }

      //Read the file from the MetadataManager to create a text file in the
      //file system.
      try
      {
        InputStream stream = MergedXML.getXMLInputStream(moName,
                                                         getMDSSession());

        int c;
 
        while ((c = stream.read()) != -1)
        { 
          outStream.write(c); 
        }
      }
      catch (Exception e)
      {
        outStream.close();
        file.delete();
        throw new MDSRuntimeException(e, 
                                      "UNABLE_CREATE_JSP_FILE",
                                      new Object[] {moName});
      }
      finally
      {
        outStream.close();
      }

      if(MDSLogger.willLog(MDSLogger.TRACE))
      {
        MDSLogger.log(MDSLogger.TRACE, null,
                      "JSPUtil.createJSP :: created "+fullPath+" for redirect of "+uri
                      +" to " +filename, null);
      }
    }

    return filename;
  }

  /**
   * Derive the filename that the ReferenceJSPServlet will create
   * from the parameters provided in the requested URI.
   *
   * @param uri           The URI for this request
   * @param mappedPath    The mdssys alias in the URI
   * @param outputDir     The location on disk being used for JSP compilation
   *
   * @return String       The location of the transformed file written to disk
   */
  public static String getFilename(String uri, String mappedPath,
                                   String outputDir)
  {
    return JSPUtil.getFilename(uri, mappedPath, null, outputDir);
  }

  /**
   * Derive the filename that the ReferenceJSPServlet will create
   * from the parameters provided in the requested URI.
   *
   * @param uri           The URI for this request
   * @param mappedPath    The mdssys alias in the URI
   * @param customizationContext  The customizationContext
   * @param outputDir     The location on disk being used for JSP compilation
   *
   * @return String       The location of the transformed file in the MDS repository
   */
  public static String getFilename(String uri, String mappedPath,
                                   String customizationContext,
                                   String outputDir)
  {
    String moName = JSPUtil.getDocFromUri(uri, mappedPath, customizationContext);
    return JSPUtil.getMOId(outputDir + moName);
  }

  /**
   * Derive the MDS name of the requested resource from the requested URI.
   *
   * @param uri           The URI for this request
   *
   * @return String       The MDS synatx name for the requested resource
   */
  public static String getMOName(String uri)
  {
    String moName;
    int domainAliasIndex = uri.lastIndexOf("mdssys");
    if (domainAliasIndex < 0)
    {
      moName = uri;
    }
    else
    {
      moName = uri.substring(domainAliasIndex + "mdssys".length(),
                             uri.length());
    }

    return moName;
  }

  public static boolean isJSPX(String uri)
  {
    boolean result = false;

    if (uri.toUpperCase().endsWith(".JSPX") ||
        uri.toUpperCase().endsWith(".JSPF"))
      result = true;

    return result;
  }

  /**
   * This method will account for dynamically pulled metadata when determining the
   * lastModified time for the requested resource or dependent resources.
   *
   * @param uri           The URI for this request
   *
   * @return long         The last modified time of the requested resource
   */
  public static long getLastModified(String uri)
  {
    return JSPUtil.getLastModified(uri, JSPUtil.MODIFIED_MODE_NORMAL);
  }

  /**
   * This method will account for dynamically pulled metadata when determining the
   * lastModified time for the requested resource or dependent resources.
   *
   * @param uri           The URI for this request
   * @param LMEMode       The lastModified mode
   *
   * @return long         The last modified time of the requested resource
   */
  public static long getLastModified(String uri, Object LMEMode)
  {
    long currentTime = 0;
    long lastModified = 0;
    String metadataName = "";

    if(MDSLogger.willLog(MDSLogger.TRACE))
      currentTime = System.currentTimeMillis();

    String extraInfo = " ";
    try
    {
      MDSSession session = JSPUtil.getMDSSession();

      if(session != null)
      {
        metadataName = JSPUtil.getMOName(uri);
        MetadataObject mo = session.getMetadataObject(metadataName);

        if (LMEMode == JSPUtil.MODIFIED_MODE_NORMAL)
        {
          lastModified = getLastModifiedAndUpdateCache(session, mo);
        }
        else if (LMEMode == JSPUtil.MODIFIED_MODE_ADF)
        {
          lastModified = calculateLastModified(session, mo);
          extraInfo = "[ADF LIE]";
        }
        else
        {
          String[] args = new String[]{"Unsupported lastModified Mode"};  
          throw new MDSRuntimeException("INTERNAL_ERROR", args);
        }
      }
    }
    catch (ReferenceException re)
    {
      throw new MDSRuntimeException(re);
    }
    catch (MetadataNotFoundException mnfe)
    {
      String[] args = new String[]{metadataName};
      throw new MDSRuntimeException(mnfe, "METADATA_NOT_FOUND", args); 
    }
    long endTime = (System.currentTimeMillis() - currentTime);
    if (MDSLogger.willLog(MDSLogger.TRACE))
    {
      MDSLogger.log(MDSLogger.TRACE, null,
                    "MDS::lastModified"+extraInfo+"(" + uri + "): " +
                    lastModified +  "   elapsed=" + endTime, null);
    }

    return lastModified;
  }

  /**
   * Obtain the MDSSession
   *
   * @return MDSSession The MDSSession for the current thread
   */
  private static MDSSession getMDSSession()
  {
    return JSPHelper.getMDSSession();
  }

  public static InputStream getInputStream(String uri)
                         throws IOException
  {
    /*
       Returns the merged XML content of the metadata object that the
       requested JSP uri maps to.
     */
    InputStream mdserInputStream = null;
    MDSSession  session = null;
    long        startTime = 0;

    if(MDSLogger.willLog(MDSLogger.TRACE))
    {
      startTime = System.currentTimeMillis();
    }

    session = JSPUtil.getMDSSession();

    String metadataName       = "";
    if(MDSLogger.willLog(MDSLogger.TRACE))
    {
      MDSLogger.log(MDSLogger.TRACE, null,
                    "MDSJSPProvider::fromStream - " +
                      uri, null);
    }

    try
    {
      if (session == null)
      {
        // Bad configuration: no session available
        if(MDSLogger.willLog(MDSLogger.ERROR))
        {
          MDSLogger.log(MDSLogger.ERROR, null,
                        "MDSJSPProvider::fromStream - No MDSInstance!!", null);
        }

        String[] args = new String[]{"No MDSInstance available."};
        throw new MDSRuntimeException("INVALID_CONFIG", args);
      }
      else
      {
        /* Note: uri contains something like /mds/default/foo/test.js
                 and we now have the actual MO name /Content/foo/test.js
        */
        metadataName = JSPUtil.getMOName(uri);

        long tmpTime = 0;

        if(MDSLogger.willLog(MDSLogger.TRACE))
          tmpTime = System.currentTimeMillis();

        mdserInputStream = MergedXML.getXMLInputStream(metadataName,
                                                       session);
        
        if(MDSLogger.willLog(MDSLogger.TRACE))
        {
          MDSLogger.log(MDSLogger.TRACE, null,
                        "MDSJSPProvider::fromStream - " +
                          "getXMLInputStream - " +
                          ((System.currentTimeMillis() - tmpTime)) +
                          "ms",
                        null);

        }
      }
    }
    catch (SAXException e)
    {
      IOException ioe = new IOException(e.getMessage());
      ioe.initCause(e);
      throw ioe;
    }
    catch (ReferenceException re)
    {
      String[] args = new String[]{uri};
      throw new MDSRuntimeException(re, "METADATA_NOT_FOUND", args);       
    }
    catch (MetadataNotFoundException mnfe)
    {
      String[] args = new String[]{uri};
      throw new MDSRuntimeException(mnfe, "METADATA_NOT_FOUND", args); 
    }

    if(MDSLogger.willLog(MDSLogger.TRACE))
    {
      long duration = System.currentTimeMillis() - startTime;

      MDSLogger.log(MDSLogger.TRACE, null,
                    "MDSJSPProvider::fromStream - " +
                      duration +"ms", null);
    }

    return mdserInputStream;
  }

  /////////////////////////////////////////////////////////////////////////////
  // PRIVATE METHODS START HERE
  /////////////////////////////////////////////////////////////////////////////
  private static final Object FILENAME_KEY       = new Object();
  private static final Object LASTMODIFIED_KEY   = new Object();

  private static String getDocFromUri(String uri, String mappedPath,
                                      String customizationContext)
  {
    //Get the MDS name from the URI by parsing for the "<mappedPath>/" string
    String  moName;
    String  searchString = mappedPath + "/";
    int index = uri.indexOf(searchString);
    int aliasIndex = uri.indexOf(mappedPath);
    if(index >= 0)
    {
      moName = uri.substring(aliasIndex + mappedPath.length());
    }
    else
    {
      String utfEncodedUrl = null;

      try
      {
        // The URI may arrive double encoded; decode it to get the correct
        // name, and fall back to the original value if that fails.
        utfEncodedUrl = new String(uri.getBytes("ISO8859-1"), "UTF-8");

        // Check for 'mdssys' one more time...
        aliasIndex = utfEncodedUrl.indexOf(mappedPath);

        if (utfEncodedUrl.indexOf(searchString) >= 0)
          moName = utfEncodedUrl.substring(aliasIndex + mappedPath.length());
        else
          moName = uri;
      }
      catch (UnsupportedEncodingException uee)
      {
        //if this fails, we just return the original value
        moName = uri;
      }
    }

    return moName;

  }

  private static String getMOId(String name)
  {
    MetadataObject mo;
    String filename = null;

    try
    {
      MDSSession session = JSPUtil.getMDSSession();
      mo = session.getMetadataObject(name);
      filename = (String)mo.getClientObject(FILENAME_KEY);

      if (filename == null)
      {
        //perform the filename caching trick...
        //get path and truncate the actual filename
        String path = mo.toString();

        String domainAlias = "/mdssys";

        String domainAliasPath = domainAlias;

        if (!"".equals(path))
        {
          if (path.startsWith("/"))
            domainAliasPath = domainAlias + path;
          else
            domainAliasPath = domainAlias +
                              "/" + path;

          domainAliasPath += "mdssys";
        }

        filename = domainAliasPath + name;
        mo.setClientObject(FILENAME_KEY, filename);
      }
    }
    catch (ReferenceException re)
    {
      String[] args = new String[]{name};
      throw new MDSRuntimeException(re, "METADATA_NOT_FOUND", args); 
    }
    catch (MetadataNotFoundException mnfe)
    {
      String[] args = new String[]{name};
      throw new MDSRuntimeException(mnfe, "METADATA_NOT_FOUND", args); 
    }

    return filename;
  }

 /**
  * Calcualte the Last Modifed Time of a metadata object including all its 
  * dependent objects 
  *
  * @param session session
  * @param mo metadataObject
  *
  * @return lastModifiedTime
  */
  private static long calculateLastModified(MDSSession session, 
                                            MetadataObject mo)
  {
    long         result = 0;
    List         custClassList = new ArrayList(5);
    MOReference  moReference   = mo.getReference();

    CustClassList custListObj = 
          session.getMDSInstance().getCustomizationManager().getCustClassList(
                                                 session.getCustConfig(), mo);

    if (custListObj != null)
    {
      // remove last element - do not customize base
      int len = custListObj.size();
      for (int i = 0; i < len-1; i++)
      {
        custClassList.add(custListObj.item(i));
      }
    }

    CustomizationClass[] custClasses = (CustomizationClass[]) 
        custClassList.toArray(new CustomizationClass[custClassList.size()]);
    
    CustClassList ccl = new CustClassList(custClasses);

    try
    {
      result = getLastModifiedAndUpdateCache(session, 
               session.getMetadataObject(moReference, ccl, session.getLocale()));
    }
    catch (MetadataNotFoundException mnfe)
    {
      throw new MDSRuntimeException(mnfe, "METADATA_NOT_FOUND", 
                                    new String[]{mo.getName()});
    }
    return result;
  }


 /**
  * Get LastModifed Time of a metadata object and also update the cache
  *
  * @param session session
  * @param mo metadataObject
  *
  * @return lastModifiedTime
  */
  private static long getLastModifiedAndUpdateCache(MDSSession session, 
                                                    MetadataObject mo)
  {
    Long cacheLastModTime = (Long)mo.getClientObject(LASTMODIFIED_KEY);
    long cachedLastModTime = (cacheLastModTime != null) ?
                             cacheLastModTime.longValue() : -1;
    long currentLastModifiedTime = mo.lastModified();

    if(cachedLastModTime == -1)
      mo.setClientObject(LASTMODIFIED_KEY, 
                         new Long(currentLastModifiedTime));
    else if(currentLastModifiedTime > cachedLastModTime)
    {
      session.getMDSInstance().clearCache();
      mo.setClientObject(LASTMODIFIED_KEY, 
                         new Long(currentLastModifiedTime));
    }

    return currentLastModifiedTime;
  }

}

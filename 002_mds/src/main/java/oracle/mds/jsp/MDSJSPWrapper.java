/*
 * Request wrapper whose getPathInfo returns the filename that JSPUtil derives from the request URI
 * and servlet path, in place of the container's path info.
 */
package oracle.mds.jsp;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import oracle.mds.internal.util.JSPUtil;
import oracle.mds.internal.util.MDSLogger;

/**
 * MDSJSPWrapper uses the servlet path to
 * create the correct filename to lookup the cust variant page.
 */
public class MDSJSPWrapper
  extends HttpServletRequestWrapper 
{
  public MDSJSPWrapper(HttpServletRequest request)
    throws IllegalArgumentException
  {
    super(request);
    
    if (MDSLogger.willLog(MDSLogger.TRACE))
      MDSLogger.log(MDSLogger.TRACE, null, 
        "MDSJSPWrapper::constructor", null);
  }  
  
  public String getPathInfo()
  {
    String requestURI = getRequestURI();
    // The servlet path is passed as the second argument and an empty web-app root as the third.
    String filename = JSPUtil.getFilename(requestURI, getServletPath(), "");
    
    if (MDSLogger.willLog(MDSLogger.TRACE))
    {
      MDSLogger.log(MDSLogger.TRACE, null, 
      "MDSJSPWrapper::getPathInfo: " + requestURI + " -> " + filename, 
      null);
    }
    
    return filename;
  }

}

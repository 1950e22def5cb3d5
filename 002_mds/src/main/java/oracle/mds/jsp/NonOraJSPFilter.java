/*
 * Serves MDS pages on a JSP runtime other than Oracle's. The filter asks JSPUtil.createJSP for a
 * JSP name built from the request URI, context path, source directory and web-app root, then
 * includes that JSP through the servlet context. The chain is never called, so the include is the
 * whole response.
 */
package oracle.mds.jsp;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.util.JSPUtil;

/**
 * Enables support for non-Oracle JSP runtime.
 */
public class NonOraJSPFilter
  implements Filter
{
  private String mJspSourceDir;
  /**
   * Static, so every instance shares it and the latest init sets its value.
   */
  private static ServletContext sSC;
  private static final String JSP_SOURCE_DIR = "jspSourceDir";
  private static final String MDS_WEB_APP_ROOT = "oracle.mds.web-app-root";  
  private String mWebAppRoot;

  public void init(FilterConfig filterConfig)
    throws ServletException
  {
    // Stays null when the parameter is absent and is passed on to createJSP unchanged.
    mJspSourceDir = filterConfig.getInitParameter(JSP_SOURCE_DIR);
    System.out.println("NonOraJSPFilter initialized to JSP source dir " + 
      mJspSourceDir);
    
    sSC = filterConfig.getServletContext();
    mWebAppRoot = sSC.getInitParameter(MDS_WEB_APP_ROOT);
    // An empty string replaces a missing parameter.
    if (mWebAppRoot == null)
      mWebAppRoot = "";
  }
  
  public void doFilter(ServletRequest request,
                       ServletResponse response,
                       FilterChain filterChain)
  {
    HttpServletRequest hreq = (HttpServletRequest) request;
    String reqURI = hreq.getRequestURI();    
    try
    {
      String jspName = JSPUtil.createJSP(reqURI, 
                                         hreq.getContextPath(), 
                                         mJspSourceDir, 
                                         mWebAppRoot);
      sSC.getRequestDispatcher(jspName).include(hreq, response);
    }
    catch (Exception e)
    {
      // Any failure, from createJSP or the include, is rethrown unchecked as MDSRuntimeException.
      throw new MDSRuntimeException(e);
    }
  }
  
  public void destroy()
  {  
  }
}

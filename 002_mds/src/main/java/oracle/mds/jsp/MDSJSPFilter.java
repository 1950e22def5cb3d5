/*
 * For a JSPX request URI, copies the request's context path and servlet path onto the current
 * thread's MDSSession, under the two MDSJSPProvider keys, so provider calls later on that thread
 * can build the page filename. Other requests are passed straight down the chain.
 */
package oracle.mds.jsp;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import oracle.mds.core.MDSSession;
import oracle.mds.internal.util.JSPUtil;
import oracle.mds.internal.util.MDSLogger;

public class MDSJSPFilter  implements Filter 
{
  
  public void init(FilterConfig filterConfig) throws ServletException 
  {
  }

  public void destroy() 
  {
  }

  public MDSJSPFilter() 
  {
    super();
  }
  
  public void doFilter(ServletRequest request, 
                       ServletResponse response, 
                       FilterChain chain)
    throws ServletException , IOException 
  {
    if (MDSLogger.willLog(MDSLogger.TRACE))
      MDSLogger.log(MDSLogger.TRACE, null, 
         "MDSJSPFilter::doFilter", null);
    
    // Assumes an HTTP request, because the cast fails for any other kind.
    HttpServletRequest hreq = (HttpServletRequest) request;
    
    String path = hreq.getRequestURI();

    if (JSPUtil.isJSPX(path))
    {

      // If the lookup through ADFContext fails, MDSRuntimeException is thrown here and the chain
      // is never called.
      MDSSession session = JSPHelper.getMDSSession();

      if (session == null)
      {
        if (MDSLogger.willLog(MDSLogger.WARNING))
          MDSLogger.log(MDSLogger.WARNING, null, 
          "MDSJSPFilter -  MDSSession is NULL ", null);
      }
      else
      {
        session.setProperty(MDSJSPProvider.SERVLET_CONTEXT_PATH, 
          hreq.getContextPath());
        session.setProperty(MDSJSPProvider.SERVLET_PATH, 
          hreq.getServletPath());
      }
    }
    
    chain.doFilter(request, response);
  }
 
}

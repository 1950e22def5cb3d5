package oracle.mds.jsp;

import java.lang.reflect.Method;

import oracle.mds.core.MDSSession;
import oracle.mds.exception.MDSRuntimeException;

/**
Helper methods for JSP support.
<p>
 getWebXMLConfig() returns the web.xml fragment that registers the
 MDSJSPFilter, maps it to the JSP servlet and configures the JSP servlet
 to use MDSJSPProvider.
*/
public final class JSPHelper
{
  // Holds the MDSSession for the current thread.
  private static ThreadLocal sSession = new ThreadLocal();
  
  
  // use these pieces to construct the web.xml config and write it out
  private static String sFilterDef = "" + 
    "<filter>\n" + 
    "  <filter-name>mdsFilter</filter-name>\n" + 
    "  <filter-class>oracle.mds.jsp.MDSJSPFilter</filter-class>\n" + 
    "</filter>\n";
  
  /**
   * Only requests forwarded to the servlet named "jsp" pass through mdsFilter. Direct requests to
   * that servlet do not.
   */
  private static String sFilterMap = "" + 
    "<filter-mapping>\n" + 
    "  <filter-name>mdsFilter</filter-name>\n" + 
    "  <servlet-name>jsp</servlet-name>\n" + 
    "  <dispatcher>FORWARD</dispatcher>\n" + 
    "</filter-mapping>\n";
  
  /**
   * The servlet-name must stay "jsp" to match the filter mapping and the servlet mapping. Both
   * page_provider and page_repository name MDSJSPProvider.
   */
  private static String sJSPServlet = "" + 
    "<!-- jsp servlet -->\n" + 
    "<servlet>\n" + 
    "  <servlet-name>jsp</servlet-name>\n" + 
    "  <servlet-class>oracle.jsp.runtimev2.JspServlet</servlet-class>\n" + 
    "  <init-param>\n" + 
    "    <param-name>tags_reuse_default</param-name>\n" + 
    "    <param-value>none</param-value>\n" + 
    "  </init-param>\n" + 
    "  <init-param>\n" + 
    "    <param-name>check_page_scope</param-name>\n" + 
    "    <param-value>true</param-value>\n" + 
    "  </init-param>\n" + 
    "  <init-param>\n" + 
    "    <param-name>debug_mode</param-name>\n" + 
    "    <param-value>true</param-value>\n" + 
    "  </init-param>\n" + 
    "  <init-param>\n" + 
    "    <param-name>page_provider</param-name>\n" + 
    "    <param-value>oracle.mds.jsp.MDSJSPProvider</param-value>\n" + 
    "  </init-param>\n" + 
    "  <init-param>\n" + 
    "    <param-name>page_repository</param-name>\n" + 
    "    <param-value>oracle.mds.jsp.MDSJSPProvider</param-value>\n" + 
    "  </init-param>\n" + 
    "  <load-on-startup>1</load-on-startup>\n" + 
    "</servlet>\n";
  
  private static String sJSPServletMapping = "" + 
    "  <servlet-mapping>\n" + 
    "    <servlet-name>jsp</servlet-name>\n" + 
    "    <url-pattern>/*.jspx</url-pattern>\n" + 
    "  </servlet-mapping>\n";  

  /**
   * Used internally to set the MDSSession in the ThreadLocal field.
   *
   * @param session a MDSSession instance
   */
  public static void setMDSSession(MDSSession session)
  {
    // The session stays on this thread until it is set again. Setting null makes getMDSSession
    // fall back to ADFContext.
    sSession.set(session);
  }
  
  /**
   * Used internally to get the MDSSession object stored in the ThreadLocal
   * field.
   * 
   * @throws MDSRuntimeException if there is an exception while trying
   *                             to get the MDSSession via
   *                             ADFContext.getMDSSessionAsObject()
   */
  public static MDSSession getMDSSession()
  {
    // A session set on this thread always wins. ADFContext is only consulted when none is set.
    MDSSession session = (MDSSession)(sSession.get());
    
    if (session == null)
    {
      // Looking the class up by name means ADF is needed only at run time. If it is absent, or any
      // step below fails (including the cast), the failure surfaces as MDSRuntimeException.
      try
      {
        // Try to get the MDSSession from the ADFContext object.
        Class cls = Class.forName("oracle.adf.share.ADFContext");
        
        // Both ADFContext methods called here take no arguments. getCurrent is invoked with a null
        // target, so it must be static.
        Class[] paramTypes = new Class[0];
        Object[] paramValues = new Object[0];
          
        // Get ADFContext.getCurrent()
        Method adfContextMeth1 = 
          cls.getMethod("getCurrent", paramTypes);
          
        // Invoke ADFContext.getCurrent()
        Object adfContext = adfContextMeth1.invoke(null, paramValues);
          
        // Get ADFContext.getMDSSessionAsObject()
        Method adfContextMeth2 = 
          cls.getMethod("getMDSSessionAsObject", paramTypes);
        
        // Invoke ADFContext.getMDSSessionAsObject()
        Object sessionObj = adfContextMeth2.invoke(adfContext, paramValues);
          
        // Just on last cast to get the MDSSession
        session = (MDSSession) sessionObj;
      } 
      catch (Exception e)
      {
        // Throw a RuntimeException if an exception occurred
        throw new MDSRuntimeException(e);
      }
    }
    
    // The result is not stored in the ThreadLocal, so each call without a set session repeats the
    // reflective lookup. It can still be null if ADFContext returns null, so callers check for
    // that.
    return session;
  }
  
  /**
   * Gets the necessary config information, in the form of
   * a string, to register the MDSJSPFilter with your web.xml.
   */
  public static String getWebXMLConfig()
  {
    StringBuffer buffy = new StringBuffer();
    
    // Keep this order: filter before filter-mapping and servlet before servlet-mapping, as the
    // web.xml element order expects. The result is a fragment to paste into web.xml, not a whole
    // file.
    buffy.append(sFilterDef).
          append(sFilterMap).
          append(sJSPServlet).
          append(sJSPServletMapping);
          
    return buffy.toString();
  }
  
  /**
   * Private constructor. This class only provides static methods.
   */
  private JSPHelper() 
  { 
  }
  
  /**
   * Request attribute name and value used to ignore principal changes
   * when checking the freshness of a JSPX page.
   */
  public static final String IGNORE_PRINCIPAL_CHANGE =
    "oracle.mds.ignorePrincipalChange";  
}

/*
 * Starts an embedded Jetty web application that serves a `.jspx` page stored in an MDS file store,
 * and checks that the page comes back customized. The `web.xml` maps `SessionFilter` on every
 * request, then the JSP configuration from `JSPHelper` with Jasper in place of the JSP servlet
 * named there, then `NonOraJSPFilter` on forwards to the "jsp" servlet; the `Faces` servlet
 * forwards each `/faces` request to its path info. After the request, the tests check the returned
 * markup, the context path left in the session and the customized file written under
 * `jspSourceDir`. A further test calls `MDSJSPProvider` directly, outside the server. `sSession`
 * is static so that `SessionFilter`, which Jetty instantiates, can reach the session built by the
 * test.
 */
package oracle.mds.jsp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import java.net.HttpURLConnection;
import java.net.URL;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.util.Hashtable;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.mds.config.CustClassListMapping;
import oracle.mds.config.CustConfig;
import oracle.mds.config.MDSConfig;
import oracle.mds.config.PConfig;
import oracle.mds.config.TypeConfig;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.RestrictedSession;
import oracle.mds.cust.CacheHint;
import oracle.mds.cust.CustClassList;
import oracle.mds.cust.CustomizationClass;
import oracle.mds.internal.util.NamingUtil;
import oracle.mds.persistence.stores.file.FileMetadataStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import org.mortbay.jetty.Server;
import org.mortbay.jetty.bio.SocketConnector;
import org.mortbay.jetty.webapp.WebAppContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * MDSJSPFilter and NonOraJSPFilter in Jetty with Jasper as the JSP
 * servlet: a .jspx page stored in MDS is served customized.
 */
public class JSPFilterTest
{
  /**
   * Used both as the document name in the store and as the request path. Its leading slash is
   * dropped by `write()`.
   */
  static final String PAGE = "/page.jspx";

  /** The session of the requests (set by SessionFilter). */
  static MDSSession sSession;

  /**
   * Each test gets a fresh temporary folder, so the "store" and "web" folders of one test never
   * see another test's files.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * A request forwarded to a .jspx page passes MDSJSPFilter (context path
   * into the session) and NonOraJSPFilter, which writes the customized
   * page under jspSourceDir and includes it.
   */
  @Test
  public void customizedPage() throws Exception
  {
    // An empty web-app root puts the page and its customization at the top of the store.
    customizedPage("");
  }

  /** The same, with the pages stored under the web application's root. */
  @Test
  public void customizedPageUnderWebAppRoot() throws Exception
  {
    // With "/app", the page is stored as `app/page.jspx`, and the written copy is expected at
    // `mdssys/layer/v1/mdssys/app/page.jspx`.
    customizedPage("/app");
  }

  /** Without a web-app root, MDSJSPProvider names the page's customized file. */
  @Test
  public void providerUriWithoutWebAppRoot() throws Exception
  {
    File store = tmp.newFolder("store");
    write(store, PAGE, "<jsp:root xmlns:jsp='http://java.sun.com/JSP/Page'/>");
    JSPHelper.setMDSSession(session(store, "v1"));
    // The provider is given the same context path the request test has, so "/ctx/page.jspx" below
    // can be resolved against it.
    JSPHelper.getMDSSession().setProperty(MDSJSPProvider.SERVLET_CONTEXT_PATH, "/ctx");
    MDSJSPProvider provider = new MDSJSPProvider();
    provider.init(null, "/", "/",
                  MDSJSPProviderExample.servletContext(tmp.newFolder("web")),
                  null, new Hashtable());
    // The expected name drops the context path "/ctx" and puts "/mdssys" before the page path.
    assertEquals("/mdssys" + PAGE, provider.getProviderURI("/ctx" + PAGE));
  }

  private void customizedPage(String webAppRoot) throws Exception
  {
    // no EL in the page: the javax.el of jsp-api 2.1, first on Maven's
    // class path, is older than the one Jasper needs
    File store = tmp.newFolder("store");
    // The expression `1 + 2` should render as 3. The `div` carries id `d1` so that the
    // customization below can address it.
    write(store, webAppRoot + PAGE,
      "<jsp:root xmlns:jsp='http://java.sun.com/JSP/Page' version='2.0'>" +
      "<div id='d1' title='Base'><jsp:expression>1 + 2</jsp:expression></div></jsp:root>");
    // The customization lies in layer "layer", value "v1", matching what `LayerCC` returns for the
    // session built next. It changes `d1`'s title from Base to Custom.
    write(store, webAppRoot + "/mdssys/cust/layer/v1/" +
      NamingUtil.generateCustDocLocalName(NamingUtil.createMOName(PAGE)),
      "<mds:customization xmlns:mds='http://xmlns.oracle.com/mds'>" +
      "<mds:modify element='d1'><mds:attribute name='title' value='Custom'/>" +
      "</mds:modify></mds:customization>");
    sSession = session(store, "v1");

    File web = tmp.newFolder("web");
    // The session filter's mapping is listed before those of `JSPHelper`'s configuration, so the
    // session is set before the MDS filters run. The forward to the JSP servlet then stays on the
    // same thread.
    write(web, "/WEB-INF/web.xml",
      "<web-app xmlns='http://java.sun.com/xml/ns/javaee' version='2.5'>" +
      "<context-param><param-name>oracle.mds.web-app-root</param-name>" +
      "<param-value>" + webAppRoot + "</param-value></context-param>" +
      filter("session", SessionFilter.class.getName(), "") +
      "<filter-mapping><filter-name>session</filter-name>" +
      "<url-pattern>/*</url-pattern></filter-mapping>" +
      // the configuration MDS gives, with Jasper for Oracle's JSP servlet
      JSPHelper.getWebXMLConfig().replace("oracle.jsp.runtimev2.JspServlet",
        "org.apache.jasper.servlet.JspServlet") +
      filter("nonOra", NonOraJSPFilter.class.getName(),
        "<init-param><param-name>jspSourceDir</param-name>" +
        "<param-value>" + web.getPath() + "</param-value></init-param>") +
      "<filter-mapping><filter-name>nonOra</filter-name>" +
      "<servlet-name>jsp</servlet-name><dispatcher>FORWARD</dispatcher>" +
      "</filter-mapping>" +
      "<servlet><servlet-name>faces</servlet-name><servlet-class>" +
      Faces.class.getName() + "</servlet-class></servlet>" +
      "<servlet-mapping><servlet-name>faces</servlet-name>" +
      "<url-pattern>/faces/*</url-pattern></servlet-mapping></web-app>");

    Server server = new Server();
    SocketConnector connector = new SocketConnector();
    connector.setHost("127.0.0.1");
    // Port 0 lets the system pick a free port; the port is read back with `getLocalPort()` once
    // the server has started.
    connector.setPort(0);
    server.addConnector(connector);
    WebAppContext app = new WebAppContext(web.getPath(), "/ctx");
    // Keeps the work files Jasper produces inside the test's temporary folder.
    app.setTempDirectory(tmp.newFolder("work"));
    server.setHandler(app);
    server.start();
    String body;
    try
    {
      // "/ctx/faces/page.jspx" reaches the `Faces` servlet with path info "/page.jspx", which it
      // forwards as a FORWARD dispatch to the JSP servlet.
      URL url = new URL("http://127.0.0.1:" + connector.getLocalPort() +
                        "/ctx/faces" + PAGE);
      HttpURLConnection con = (HttpURLConnection)url.openConnection();
      assertEquals(200, con.getResponseCode());
      InputStream in = con.getInputStream();
      body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      in.close();
    }
    finally
    {
      // Stopping in `finally` frees the port and threads even when the request or its assertion
      // fails.
      server.stop();
    }

    // `(?s)` lets `.` cross line breaks. A match needs both the customized title and the evaluated
    // expression in the same `div`.
    assertTrue(body, body.matches("(?s).*<div[^>]*title=\"Custom\"[^>]*>3</div>.*"));
    assertEquals("/ctx", sSession.getProperty(MDSJSPProvider.SERVLET_CONTEXT_PATH));
    // For root "", this is `web/mdssys/layer/v1/mdssys/page.jspx`.
    String written = new String(Files.readAllBytes(
      new File(web, "mdssys/layer/v1/mdssys" + webAppRoot + PAGE).toPath()),
      StandardCharsets.UTF_8);
    assertTrue(written, written.contains("Custom"));
  }

  private static MDSSession session(File store, String layer) throws Exception
  {
    CustClassList ccl =
      new CustClassList(new CustomizationClass[] { new LayerCC() });
    MDSConfig config =
      new MDSConfig(new TypeConfig(new URL[0]),
                    new PConfig(new FileMetadataStore(store.getPath())),
                    new CustConfig(new CustClassListMapping[] {
                      new CustClassListMapping("/", null, null, ccl) }));
    // The name carries `System.nanoTime()` so that each call creates a new instance over its own
    // store, rather than getting one created earlier under the same name.
    MDSSession session =
      MDSInstance.getOrCreateInstance("jsp-" + System.nanoTime(), config)
        .createSession(IsolationLevel.READ_COMMITTED, null, null, null);
    // `LayerCC.getValue` reads this property to pick the customization layer value.
    session.setProperty("layer", layer);
    return session;
  }

  private static File write(File dir, String name, String text) throws IOException
  {
    // `name` must start with "/", because its first character is dropped to make the path relative
    // to `dir`.
    File f = new File(dir, name.substring(1));
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return f;
  }

  private static String filter(String name, String cls, String params)
  {
    // `params` is inserted as is, so it must already be valid `init-param` markup, or empty.
    return "<filter><filter-name>" + name + "</filter-name><filter-class>" +
      cls + "</filter-class>" + params + "</filter>";
  }

  /** Customization layer "layer", valued by the session property. */
  public static class LayerCC extends CustomizationClass
  {
    public String getName()
    {
      return "layer";
    }

    public CacheHint getCacheHint()
    {
      return CacheHint.ALL_USERS;
    }

    public String[] getValue(RestrictedSession session, MetadataObject mo)
    {
      // Returns the value set by `session()`. A session without the property yields a one-element
      // array holding null.
      return new String[] { (String)session.getProperty("layer") };
    }
  }

  /** Gives the request's thread the session, as an application does. */
  public static class SessionFilter implements Filter
  {
    public void init(FilterConfig config)
    {
    }

    public void doFilter(ServletRequest request, ServletResponse response,
                         FilterChain chain)
      throws IOException, ServletException
    {
      // Runs on every request before the rest of the chain, so the filters and the page see the
      // test's session.
      JSPHelper.setMDSSession(sSession);
      chain.doFilter(request, response);
    }

    public void destroy()
    {
    }
  }

  /** Forwards to the page, as the JSF servlet of an application does. */
  public static class Faces extends HttpServlet
  {
    protected void doGet(HttpServletRequest request,
                         HttpServletResponse response)
      throws IOException, ServletException
    {
      // For "/ctx/faces/page.jspx", the path info is "/page.jspx".
      request.getRequestDispatcher(request.getPathInfo())
        .forward(request, response);
    }
  }
}

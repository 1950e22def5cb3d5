package oracle.mds.jsp;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import java.net.URL;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.util.Hashtable;

import javax.servlet.ServletContext;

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

/**
 * Example of MDSJSPProvider doing the part Oracle's JSP container gives
 * it: init, then getLastModified and fromReader / fromStream of a .jspx
 * page stored (and customized) in MDS, and of a plain file of the web
 * application.
 */
public class MDSJSPProviderExample
{
  public static void main(String[] args) throws Exception
  {
    // An MDS store with a page and a customization of it (layer "site"),
    // and a web application folder with a plain file
    File dir = Files.createTempDirectory("mds-jsp-example").toFile();
    File store = new File(dir, "store");
    File web = new File(dir, "web");
    write(store, "page.jspx",
      "<jsp:root xmlns:jsp='http://java.sun.com/JSP/Page' version='2.0'>" +
      "<h1 id='title'>Orders</h1></jsp:root>");
    write(store, "mdssys/cust/site/acme/" +
      NamingUtil.generateCustDocLocalName(NamingUtil.createMOName("/page.jspx")),
      "<mds:customization xmlns:mds='http://xmlns.oracle.com/mds'>" +
      "<mds:modify element='title'><mds:attribute name='class' value='acme'/>" +
      "</mds:modify></mds:customization>");
    write(web, "index.html", "<p>plain file</p>");

    // The session of the request's thread, as the application sets it
    CustClassList ccl =
      new CustClassList(new CustomizationClass[] { new SiteCC() });
    MDSConfig config =
      new MDSConfig(new TypeConfig(new URL[0]),
                    new PConfig(new FileMetadataStore(store.getPath())),
                    new CustConfig(new CustClassListMapping[] {
                      new CustClassListMapping("/", null, null, ccl) }));
    MDSSession session = MDSInstance.getOrCreateInstance("jsp-example", config)
      .createSession(IsolationLevel.READ_COMMITTED, null, null, null);
    JSPHelper.setMDSSession(session);

    // What the JSP container does: init with the web application's roots
    MDSJSPProvider provider = new MDSJSPProvider();
    provider.init(null, "/", "/", servletContext(web), null, new Hashtable());

    System.out.println("/page.jspx last modified: " +
                       provider.getLastModified("/page.jspx"));
    BufferedReader page =
      new BufferedReader(provider.fromReader("/page.jspx", "UTF-8"));
    for (String line; (line = page.readLine()) != null; )
      System.out.println("  " + line);
    page.close();

    System.out.println("/index.html last modified: " +
                       provider.getLastModified("/index.html"));
    InputStream plain = provider.fromStream("/index.html");
    System.out.println("  " + new String(plain.readAllBytes(), "UTF-8"));
    plain.close();
  }

  /** A servlet context with no init parameters, its real paths in web. */
  static ServletContext servletContext(final File web)
  {
    return (ServletContext)Proxy.newProxyInstance(
      ServletContext.class.getClassLoader(), new Class[] { ServletContext.class },
      new InvocationHandler()
      {
        public Object invoke(Object proxy, Method m, Object[] a)
        {
          return m.getName().equals("getRealPath") ?
            new File(web, (String)a[0]).getPath() : null;
        }
      });
  }

  /** Customization layer "site" with the value "acme". */
  public static class SiteCC extends CustomizationClass
  {
    public String getName()
    {
      return "site";
    }

    public CacheHint getCacheHint()
    {
      return CacheHint.ALL_USERS;
    }

    public String[] getValue(RestrictedSession session, MetadataObject mo)
    {
      return new String[] { "acme" };
    }
  }

  private static void write(File dir, String name, String text)
    throws Exception
  {
    File f = new File(dir, name);
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
  }
}

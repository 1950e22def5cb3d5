/* Stand-in for Oracle JSP's oracle.jsp.provider.JspResourceProvider: the
   page-provider interface of Oracle's JSP container (configured by the
   JspServlet init parameters page_provider and page_repository), with the
   members MDS's oracle.mds.jsp.MDSJSPProvider implements. */
package oracle.jsp.provider;

import java.io.FileNotFoundException;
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

/**
 * Reads JSP pages for the JSP container and writes its generated files.
 */
public interface JspResourceProvider
{
  /**
   * Passes in the roots the provider derives absolute paths from.
   */
  void init(String repositoryRoot, String contextRoot, String appRoot,
            ServletContext servletContext, HttpServletRequest request,
            Hashtable settings)
    throws IllegalStateException;

  InputStream fromStream(String path)
    throws FileNotFoundException, IOException;

  InputStreamReader fromReader(String name)
    throws FileNotFoundException, IOException;

  InputStreamReader fromReader(String name, String encode)
    throws FileNotFoundException, IOException, UnsupportedEncodingException;

  OutputStream toStream(String name)
    throws FileNotFoundException, IOException;

  OutputStreamWriter toWriter(String name)
    throws FileNotFoundException, IOException;

  OutputStreamWriter toWriter(String name, String encode)
    throws FileNotFoundException, IOException, UnsupportedEncodingException;

  PrintWriter toPrintWriter(String name)
    throws FileNotFoundException, IOException;

  PrintWriter toPrintWriter(String name, String encode)
    throws FileNotFoundException, IOException, UnsupportedEncodingException;

  /**
   * Returns the time in milliseconds the page was last modified.
   */
  long getLastModified(String path)
    throws FileNotFoundException, IOException;

  long getLastModified(String path, HttpServletRequest request)
    throws FileNotFoundException, IOException;

  /**
   * Returns the URI the container uses for the page of the given URI.
   */
  String getProviderURI(String uri);

  String getRepositoryRoot();

  String getContextRoot();

  String getAppRoot();

  String getAbsolutePath(String fileName);

  String translateToAbsolutePath(String fileName);

  String translateToContextPath(String fileName);

  /**
   * Lists the jar and zip files in the given directory.
   */
  String[] listClassRepositories(String srcFileInput);
}

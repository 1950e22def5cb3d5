// Stand-in for Oracle's oracle.xml.parser.schema.XSDBuilder (Oracle XDK): builds an XMLSchema
// from a schema document, handing the work on to the Xerces schema loader (XSModel).
package oracle.xml.parser.schema;

import java.io.InputStream;
import java.net.URL;

import oracle.xml.parser.v2.XMLError;
import oracle.xml.parser.v2.XMLParseException;

import org.apache.xerces.dom.DOMInputImpl;
import org.apache.xerces.impl.xs.XMLSchemaLoader;
import org.apache.xerces.util.EntityResolverWrapper;
import org.apache.xerces.xs.StringList;
import org.apache.xerces.xs.XSModel;
import org.apache.xerces.xs.XSNamespaceItem;
import org.apache.xerces.xs.XSNamespaceItemList;

import org.w3c.dom.DOMError;
import org.w3c.dom.DOMErrorHandler;
import org.w3c.dom.DOMLocator;

import org.xml.sax.EntityResolver;

/**
 * Builds XML schemas.
 */
public class XSDBuilder
{
  public XSDBuilder()
  {
  }

  public void setDebugMode(boolean debug)
  {
    _debug = debug;
  }

  public void setEntityResolver(EntityResolver resolver)
  {
    _resolver = resolver;
  }

  /** Sets the log the errors of a build are reported to. */
  public void setError(XMLError error)
  {
    _error = error;
  }

  /**
   * Builds the schema of a schema document and of the documents it
   * includes and imports.
   * @throws XMLParseException for the first error, after building what
   *   could be built (see {@link #getObject})
   */
  public XMLSchema build(URL url) throws XMLParseException
  {
    return _build(null, url);
  }

  /** Builds the schema of a schema document read from a stream. */
  public XMLSchema build(InputStream in, URL url) throws XMLParseException
  {
    return _build(in, url);
  }

  /** The schema of the last build, or null. */
  public Object getObject()
  {
    return _schema;
  }

  private XMLSchema _build(InputStream in, URL url) throws XMLParseException
  {
    String systemId = (url == null) ? null : url.toExternalForm();
    XMLSchemaLoader loader = new XMLSchemaLoader();
    if (_resolver != null)
      loader.setEntityResolver(new EntityResolverWrapper(_resolver));
    ErrorCollector errors = new ErrorCollector();
    loader.setParameter("error-handler", errors);
    XSModel model;
    if (in != null)
      model = loader.load(new DOMInputImpl(null, systemId, null, in, null));
    else
      model = loader.loadURI(systemId);

    _schema = (model == null) ? null :
      new XMLSchema(model, _rootNamespace(model, systemId));
    if (errors.first != null)
      throw errors.first;
    if (model == null)
      throw new XMLParseException("Could not build schema", null, systemId, -1, -1);
    return _schema;
  }

  private static String _rootNamespace(XSModel model, String systemId)
  {
    XSNamespaceItemList items = model.getNamespaceItems();
    String found = null;
    for (int i = 0; i < items.getLength(); i++)
    {
      XSNamespaceItem item = items.item(i);
      StringList locations = item.getDocumentLocations();
      if (systemId != null && locations.contains(systemId))
        return item.getSchemaNamespace();
      if (found == null &&
          !XMLSchema.SCHEMA_NAMESPACE.equals(item.getSchemaNamespace()))
        found = item.getSchemaNamespace();
    }
    return found;
  }

  /** Reports the loader's errors to the XMLError log. */
  private class ErrorCollector implements DOMErrorHandler
  {
    public boolean handleError(DOMError error)
    {
      DOMLocator loc = error.getLocation();
      int line = (loc == null) ? -1 : loc.getLineNumber();
      int col = (loc == null) ? -1 : loc.getColumnNumber();
      String sysId = (loc == null) ? null : loc.getUri();
      int type = (error.getSeverity() == DOMError.SEVERITY_WARNING) ? 2 :
                 (error.getSeverity() == DOMError.SEVERITY_ERROR) ? 1 : 0;
      XMLParseException e =
        new XMLParseException(error.getMessage(), null, sysId, line, col);
      if (type != 2 && first == null)
        first = e;
      if (_error != null)
      {
        try
        {
          _error.error(line, col, null, sysId, error.getMessage(), 0, type, false);
        }
        catch (XMLParseException ignored)
        {
          // not thrown: stop is false
        }
      }
      else if (_debug)
      {
        System.err.println(sysId + "<" + line + ":" + col + "> " +
                           error.getMessage());
      }
      return true;
    }

    XMLParseException first;
  }

  private boolean _debug;
  private EntityResolver _resolver;
  private XMLError _error;
  private XMLSchema _schema;
}

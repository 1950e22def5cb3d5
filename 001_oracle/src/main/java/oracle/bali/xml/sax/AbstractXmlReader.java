/*
 * Supplies the handler part of the SAX XMLReader contract. The four handlers are held in plain
 * fields that the setters store and the getters return without any checks. The system-id form of
 * parse wraps the id in an InputSource and calls the abstract InputSource form.
 */
package oracle.bali.xml.sax;

import java.io.IOException;

import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Base XMLReader that holds the handlers. Subclasses supply
 * <code>parse(InputSource)</code> and the feature and property methods.
 */
public abstract class AbstractXmlReader implements XMLReader
{
  protected AbstractXmlReader()
  {
  }

  public ContentHandler getContentHandler()
  {
    return _contentHandler;
  }

  public void setContentHandler(ContentHandler handler)
  {
    _contentHandler = handler;
  }

  public DTDHandler getDTDHandler()
  {
    return _dtdHandler;
  }

  public void setDTDHandler(DTDHandler handler)
  {
    _dtdHandler = handler;
  }

  public EntityResolver getEntityResolver()
  {
    return _entityResolver;
  }

  public void setEntityResolver(EntityResolver resolver)
  {
    _entityResolver = resolver;
  }

  public ErrorHandler getErrorHandler()
  {
    return _errorHandler;
  }

  public void setErrorHandler(ErrorHandler handler)
  {
    _errorHandler = handler;
  }

  /**
   * Parses the input named by the system id.
   */
  public void parse(String systemId)
    throws IOException, SAXException
  {
    // Only the system id is set, with no byte or character stream, so the subclass's parse must
    // open the resource itself.
    parse(new InputSource(systemId));
  }

  /**
   * Each handler is null until its setter is called, and a setter may set it back to null.
   */
  private ContentHandler _contentHandler;
  private DTDHandler _dtdHandler;
  private EntityResolver _entityResolver;
  private ErrorHandler _errorHandler;
}

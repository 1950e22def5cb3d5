package oracle.bali.xml.sax;

import org.w3c.dom.Document;
import org.xml.sax.Locator;

/**
 * Locator for SAX events generated from a DOM document: it knows the
 * document's URI but no line or column.
 */
public class DummyLocator implements Locator
{
  public DummyLocator(Document document)
  {
    _document = document;
  }

  public String getPublicId()
  {
    return null;
  }

  public String getSystemId()
  {
    return (_document != null) ? _document.getDocumentURI() : null;
  }

  public int getLineNumber()
  {
    return -1;
  }

  public int getColumnNumber()
  {
    return -1;
  }

  private final Document _document;
}

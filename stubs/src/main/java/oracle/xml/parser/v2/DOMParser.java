// Stand-in for Oracle's oracle.xml.parser.v2.DOMParser (Oracle XDK): parses with the Xerces
// DOM parser into an XMLDocument, whose nodes are XMLElement, XMLText, ... nodes.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

import java.net.URL;

import org.w3c.dom.Node;

import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * DOM parser giving Oracle DOM documents.
 */
public class DOMParser
{
  public DOMParser()
  {
  }

  /**
   * Whether text nodes of white space only are kept (the default) or dropped.
   */
  public void setPreserveWhitespace(boolean flag)
  {
    _preserveWhitespace = flag;
  }

  /**
   * Sets the stream warnings are printed to.
   */
  public void setErrorStream(OutputStream out)
  {
    _err = (out == null || out instanceof PrintStream) ?
      (PrintStream) out : new PrintStream(out, true);
  }

  public void parse(URL url) throws SAXException, IOException
  {
    parse(new InputSource(url.toExternalForm()));
  }

  public void parse(InputSource in) throws SAXException, IOException
  {
    org.apache.xerces.parsers.DOMParser parser =
      new org.apache.xerces.parsers.DOMParser();
    parser.setFeature("http://xml.org/sax/features/namespaces", true);
    parser.setFeature("http://apache.org/xml/features/dom/defer-node-expansion",
                      false);
    parser.setFeature("http://apache.org/xml/features/dom/create-entity-ref-nodes",
                      false);
    parser.setProperty("http://apache.org/xml/properties/dom/document-class-name",
                       XMLDocument.class.getName());
    parser.setErrorHandler(new ErrorHandler()
      {
        public void warning(SAXParseException e)
        {
          if (_err != null)
            _err.println(e.getSystemId() + "<" + e.getLineNumber() + ":" +
                         e.getColumnNumber() + "> Warning: " + e.getMessage());
        }

        public void error(SAXParseException e) throws SAXException
        {
          throw new XMLParseException(e);
        }

        public void fatalError(SAXParseException e) throws SAXException
        {
          throw new XMLParseException(e);
        }
      });
    _document = null;
    parser.parse(in);
    _document = (XMLDocument) parser.getDocument();
    if (!_preserveWhitespace)
      _stripWhitespace(_document);
  }

  /**
   * The document of the last parse.
   */
  public XMLDocument getDocument()
  {
    return _document;
  }

  private static void _stripWhitespace(Node parent)
  {
    Node n = parent.getFirstChild();
    while (n != null)
    {
      Node next = n.getNextSibling();
      if (n.getNodeType() == Node.TEXT_NODE &&
          n.getNodeValue().trim().length() == 0)
        parent.removeChild(n);
      else if (n.getNodeType() == Node.ELEMENT_NODE)
        _stripWhitespace(n);
      n = next;
    }
  }

  private boolean _preserveWhitespace = true;
  private PrintStream _err = System.err;
  private XMLDocument _document;
}

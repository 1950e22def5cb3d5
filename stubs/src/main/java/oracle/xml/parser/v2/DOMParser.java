// Stand-in for Oracle's oracle.xml.parser.v2.DOMParser (Oracle XDK): parses with the Xerces
// DOM parser into an XMLDocument, whose nodes are XMLElement, XMLText, ... nodes.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

import java.net.URL;

import oracle.xml.parser.schema.XMLSchema;

import org.apache.xerces.impl.xs.SchemaGrammar;
import org.apache.xerces.util.XMLGrammarPoolImpl;
import org.apache.xerces.xni.grammars.Grammar;
import org.apache.xerces.xni.grammars.XMLGrammarDescription;
import org.apache.xerces.xs.XSModel;
import org.apache.xerces.xs.XSNamespaceItemList;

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

  /**
   * The validation mode: 0 does not validate (the default), 3 (schema
   * validation) validates against the schema set by {@link #setXMLSchema},
   * or the schemas the document names; other modes validate with the DTD.
   */
  public void setValidationMode(int mode)
  {
    _validationMode = mode;
  }

  /**
   * The schema documents are validated against.
   */
  public void setXMLSchema(XMLSchema schema)
  {
    _schema = schema;
  }

  public void parse(URL url) throws SAXException, IOException
  {
    parse(new InputSource(url.toExternalForm()));
  }

  public void parse(InputSource in) throws SAXException, IOException
  {
    org.apache.xerces.parsers.DOMParser parser =
      new org.apache.xerces.parsers.DOMParser(null, _grammarPool());
    parser.setFeature("http://xml.org/sax/features/validation",
                      _validationMode != 0);
    parser.setFeature("http://apache.org/xml/features/validation/schema",
                      _validationMode == 3);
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

  /**
   * A pool with the grammars of the schema set, or null.
   */
  private XMLGrammarPoolImpl _grammarPool()
  {
    XSModel model = (_schema == null) ? null : _schema.getXSModel();
    if (_validationMode != 3 || model == null)
      return null;
    XMLGrammarPoolImpl pool = new XMLGrammarPoolImpl();
    XSNamespaceItemList items = model.getNamespaceItems();
    for (int i = 0; i < items.getLength(); i++)
    {
      if (items.item(i) instanceof SchemaGrammar)
        pool.cacheGrammars(XMLGrammarDescription.XML_SCHEMA,
                           new Grammar[] { (SchemaGrammar) items.item(i) });
    }
    return pool;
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

  private int _validationMode;
  private XMLSchema _schema;
  private boolean _preserveWhitespace = true;
  private PrintStream _err = System.err;
  private XMLDocument _document;
}

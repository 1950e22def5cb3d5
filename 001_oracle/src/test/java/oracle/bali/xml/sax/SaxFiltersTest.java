/*
 * Tests SAX readers and filters that turn a DOM walk into SAX events, add attributes, map ids to
 * DOM nodes, and write prefixed names from namespace-qualified calls. Every result is serialized
 * by StringCaptureXmlFilter into indented text and compared as a string.
 */
package oracle.bali.xml.sax;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.dom.traversal.DomTreeWalker;
import oracle.bali.xml.grammar.QualifiedName;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.TreeWalker;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.AttributesImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class SaxFiltersTest
{
  /**
   * Namespace awareness gives the parsed nodes namespace URIs and local names, which the SAX
   * events built from them carry.
   */
  private static Document parse(String xml) throws Exception
  {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
  }

  /**
   * Wraps the reader in a capture filter and parses an empty InputSource; events come from the
   * reader itself, here driven by the walker. Returns the serialized text.
   */
  private static String capture(XMLReader reader) throws Exception
  {
    StringCaptureXmlFilter capture = new StringCaptureXmlFilter(reader, false);
    capture.parse(new InputSource());
    return capture.getXMLSource();
  }

  @Test
  public void treeWalkerReaderGivesBackTheXml() throws Exception
  {
    Document doc = parse("<r xmlns='urn:x'><a k='v&quot;'>t&amp;</a><!--c-->" +
                         "<![CDATA[x<y]]><?pi d?><b/></r>");
    TreeWalker walker = new DomTreeWalker(doc, NodeFilter.SHOW_ALL, null);
    // The expected text shows how the capture writes: two-space indentation with newlines, escaped
    // text kept escaped, and the closing tag on its own line after text. Empty elements appear as
    // <b />, and the default namespace declaration on r is not written out.
    assertEquals("<r>\n  <a k=\"v&quot;\">t&amp;\n  </a>\n  <!--c-->\n  <![CDATA[x<y]]>" +
                 "\n  <?pi d?>\n  <b />\n</r>\n",
                 capture(new TreeWalkerXmlReader(walker)));
  }

  @Test
  public void filtersAddAttributesAndMapIds() throws Exception
  {
    Document doc = parse("<r><a id='one'/><b id='two' n='old'/></r>");
    final TreeWalker walker = new DomTreeWalker(doc, NodeFilter.SHOW_ALL, null);
    // Each time the multiplexer is asked for a delegate, it returns a new TreeWalkerXmlReader over
    // the one shared walker.
    XmlReaderMultiplexer multiplexer = new XmlReaderMultiplexer()
    {
      protected XMLReader getDelegate(InputSource input)
      {
        return new TreeWalkerXmlReader(walker);
      }
    };
    Map idToDom = new HashMap();
    Map domToId = new HashMap();
    // The id filter sits between the multiplexer and the attribute adder. It fills both maps: id
    // to DOM node and DOM node to id.
    XMLReader ids = new CreateIdToDomMapsXmlFilter(multiplexer, walker, idToDom, domToId);
    XMLReader adder = new AbstractAddAttributeXmlFilter(ids)
    {
      protected String getAttributeLocalName()
      {
        return "n";
      }

      protected String computeAttributeValue(String ns, String local, String qName,
                                             Attributes attrs)
      {
        // Returning null leaves r without an n attribute; every other element gets its local name
        // in upper case.
        return "r".equals(local) ? null : local.toUpperCase();
      }

      // Allowing replacement is why b's existing n="old" comes out as "B".
      protected boolean mayReplaceExistingAttribute(String ns, String local, String qName)
      {
        return true;
      }
    };

    assertEquals("<r>\n  <a id=\"one\" n=\"A\" />\n  <b id=\"two\" n=\"B\" />\n</r>\n",
                 capture(adder));
    assertSame(doc.getElementsByTagName("b").item(0), idToDom.get("two"));
    assertEquals("one", domToId.get(doc.getElementsByTagName("a").item(0)));
  }

  @Test
  public void prefixAssistingFilterComputesQNames() throws Exception
  {
    // With no parent reader, the capture only receives the events passed to it as content handler.
    StringCaptureXmlFilter capture = new StringCaptureXmlFilter(null, false);
    PrefixAssistingXmlFilter generator = new PrefixAssistingXmlFilter()
    {
      public void parse(InputSource ignored) throws SAXException
      {
        // The helper methods take QualifiedName values and build the qualified names. urn:r has no
        // prefix mapping, so r and c come out unprefixed, while the urn:p attribute is written as
        // p:x after p is mapped.
        QualifiedName r = QualifiedName.getQualifiedName("urn:r", "r");
        QualifiedName c = QualifiedName.getQualifiedName("urn:r", "c");
        startDocument();
        startElementHelper(r);
        startPrefixMapping("p", "urn:p");
        AttributesImpl attrs = new AttributesImpl();
        addAttribute(attrs, QualifiedName.getQualifiedName("urn:p", "x"), "CDATA", "1");
        addAttribute(attrs, QualifiedName.getQualifiedName(null, "y"), "CDATA", "2");
        startElementHelper(c, attrs);
        endElementHelper(c);
        endElementHelper(r);
        endDocument();
      }
    };
    generator.setContentHandler(capture);
    generator.parse(new InputSource());
    assertEquals("<r>\n  <c p:x=\"1\" y=\"2\" />\n</r>\n", capture.getXMLSource());
  }

  @Test
  public void prefixAssistingFilterEndsAPrefixWithItsElement() throws Exception
  {
    StringCaptureXmlFilter capture = new StringCaptureXmlFilter(null, false);
    PrefixAssistingXmlFilter generator = new PrefixAssistingXmlFilter()
    {
      public void parse(InputSource ignored) throws SAXException
      {
        QualifiedName r = QualifiedName.getQualifiedName("urn:r", "r");
        QualifiedName c = QualifiedName.getQualifiedName("urn:r", "c");
        QualifiedName d = QualifiedName.getQualifiedName("urn:p", "d");
        startDocument();
        startElementHelper(r);
        // an element passed through, then one made by the helper
        startPrefixMapping("p", "urn:p");
        // A plain startElement passes its own qualified name, p:a, through unchanged.
        startElement("urn:p", "a", "p:a", new AttributesImpl());
        endElement("urn:p", "a", "p:a");
        endPrefixMapping("p");
        // The p mapping ended just above, so d in urn:p is written as plain d.
        startElementHelper(d);
        endElementHelper(d);
        // Mapping p again right before c ties it to c, so once c ends the mapping is gone and the
        // second d is again written unprefixed.
        startPrefixMapping("p", "urn:p");
        startElementHelper(c);
        endElementHelper(c);
        startElementHelper(d);
        endElementHelper(d);
        endElementHelper(r);
        endDocument();
      }
    };
    generator.setContentHandler(capture);
    generator.parse(new InputSource());
    assertEquals("<r>\n  <p:a />\n  <d />\n  <c />\n  <d />\n</r>\n", capture.getXMLSource());
  }
}

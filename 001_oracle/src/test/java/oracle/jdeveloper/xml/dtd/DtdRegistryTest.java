/*
 * Tests that DtdRegistry reads DTDs registered under test system ids, from classpath resources or
 * temporary files, into DtdGrammar objects. It checks content groups, content varieties,
 * occurrence bounds, attribute types, defaults, fixed values and descriptions. It also checks that
 * such a grammar drives Validator, that a syntax error carries its line number in the cause, and
 * that DTDs in ISO-8859-1, UTF-16 and UTF-32 with mixed line ends are decoded. Registrations
 * persist in DtdRegistry's static state across tests, which is why _library registers only when
 * needed.
 */
package oracle.jdeveloper.xml.dtd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ConstrainingFacet;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.Particle;
import oracle.bali.xml.grammar.SimpleGrammarProvider;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.util.TypeUtils;
import oracle.bali.xml.validator.Validator;
import oracle.jdeveloper.xml.dtd.grammar.DtdAttribute;
import oracle.jdeveloper.xml.dtd.grammar.DtdElement;
import oracle.jdeveloper.xml.dtd.grammar.DtdGrammar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class DtdRegistryTest
{
  /**
   * Creates fresh files for each test and deletes them after it, so the file names can repeat
   * between tests.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void loadsXmlDtd()
    throws Exception
  {
    DtdGrammar g = _library();

    assertEquals(8, g.getElementDefs().size());
    ContentGroup library = _group(g, "library");
    assertEquals(ContentGroup.VARIETY_SEQUENCE, library.getVariety());
    // The group's toString uses DTD syntax. Its three parts map to bounds as follows: book+ is 1
    // to UNBOUNDED, the choice with * is 0 to UNBOUNDED, and note? is 0 to 1.
    assertEquals("(book+,(magazine|news)*,note?)", library.toString());
    List parts = library.getComponents();
    _assertOccurs((Particle)parts.get(0), 1, Particle.UNBOUNDED);
    ContentGroup choice = (ContentGroup)parts.get(1);
    assertEquals(ContentGroup.VARIETY_CHOICE, choice.getVariety());
    _assertOccurs(choice, 0, Particle.UNBOUNDED);
    _assertOccurs((Particle)parts.get(2), 0, 1);

    // mixed content through a parameter entity
    assertEquals(ComplexType.VARIETY_MIXED, g.getElementDefByName("para").getType().getVariety());
    ContentGroup para = _group(g, "para");
    _assertOccurs(para, 0, Particle.UNBOUNDED);
    assertEquals(Arrays.asList(g.getElementDefByName("em")), para.getComponents());
    assertEquals(ComplexType.VARIETY_SIMPLE, g.getElementDefByName("title").getType().getVariety());
    assertEquals(ComplexType.VARIETY_EMPTY, g.getElementDefByName("magazine").getType().getVariety());
    // ANY allows every declared element
    assertSame(g.getElementDefByName("title"),
               g.getElementDefByName("news").getElementDefByName(null, "title"));

    ElementDef book = g.getElementDefByName("book");
    // Checks attribute types, defaults and required flags: id has an ID type, lang and kind have
    // defaults and are not required, and isbn is required.
    assertTrue(TypeUtils.isIdType(_attr(book, "id").getType()));
    assertEquals("en", _attr(book, "lang").getDefaultValue());
    assertEquals(Arrays.asList("novel", "poetry"), _enumeration(_attr(book, "kind")));
    assertEquals("novel", _attr(book, "kind").getDefaultValue());
    assertTrue(_attr(book, "isbn").isRequired());
    assertFalse(_attr(book, "lang").isRequired());
    assertEquals("ACME \u00a9 & co", _attr(book, "publisher").getDefaultValue());
    // A fixed value is reported only through getFixedValue; getDefaultValue stays null.
    assertEquals("1", _attr(book, "edition").getFixedValue());
    assertNull(_attr(book, "edition").getDefaultValue());

    ElementDef magazine = g.getElementDefByName("magazine");
    assertEquals(Arrays.asList("gif"), _enumeration(_attr(magazine, "cover")));
    // refs has a list simple type, which is what lets it hold the ID value b1 in the next test.
    assertEquals(SimpleType.VARIETY_LIST, _attr(magazine, "refs").getType().getVariety());
  }

  @Test
  public void validatesAgainstDtdGrammar()
    throws Exception
  {
    SimpleGrammarProvider provider = new SimpleGrammarProvider();
    // The grammar is added to the provider directly rather than being found by system id.
    provider.addGrammar(_library());
    // Covers mixed text with em in para, ANY content with text in news, and a refs value matching
    // a declared id.
    assertEquals("", _validate(provider,
      "<library><book id='b1' isbn='1'><title>T</title><para>x <em>y</em></para></book>" +
      "<news><title>n</title>text</news><magazine refs='b1'/></library>"));
    // book without id is allowed, and note? allows one note, so only the second note is an error.
    assertEquals("Unexpected element note; ", _validate(provider,
      "<library><book isbn='1'><title>T</title></book><note/><note/></library>"));
    // drama is not in the enumeration novel and poetry.
    assertEquals("The value of attribute kind is not of the expected type; ", _validate(provider,
      "<library><book isbn='1' kind='drama'><title>T</title></book></library>"));
  }

  @Test
  public void loadsSgmlDtd()
    throws Exception
  {
    DtdRegistry.registerSystemId("test:doc-sgml.dtd",
                                 "/oracle/jdeveloper/xml/dtd/doc-sgml.dtd");
    // The namespace passed here becomes the grammar's target namespace, as the next line checks.
    DtdGrammar g = DtdRegistry.getGrammarDefinition("urn:doc", "doc", "test:doc-sgml.dtd");

    assertEquals("urn:doc", g.getTargetNamespace());
    assertEquals("(head,body)", _group(g, "doc").toString());
    assertEquals("(h1|h2|p)+", _group(g, "body").toString());
    assertEquals(ComplexType.VARIETY_SIMPLE, g.getElementDefByName("h2").getType().getVariety());
    assertEquals(ComplexType.VARIETY_SIMPLE, g.getElementDefByName("em").getType().getVariety());
    ElementDef br = g.getElementDefByName("br");
    assertEquals(ComplexType.VARIETY_EMPTY, br.getType().getVariety());
    assertEquals("left", _attr(br, "clear").getDefaultValue());
    assertEquals("document head", ((DtdElement)g.getElementDefByName("head")).getDescription());

    ElementDef p = g.getElementDefByName("p");
    // Attribute defs keep declaration order.
    assertEquals("[id, class, align, width]", p.getAttributeDefs().toString());
    assertEquals("left", _attr(p, "align").getDefaultValue());
    assertEquals("alignment", ((DtdAttribute)_attr(p, "align")).getDescription());
    SimpleType number = _attr(p, "width").getType();
    // The NUMBER-typed width accepts digits. A unit suffix must raise GrammarException, which the
    // empty catch accepts as the expected outcome.
    number.validateValue("12");
    try
    {
      number.validateValue("12px");
      fail("NUMBER accepted 12px");
    }
    catch (GrammarException e)
    {
    }
  }

  @Test
  public void reportsSyntaxErrorLine()
    throws Exception
  {
    File dtd = tmp.newFile("bad.dtd");
    Writer w = new FileWriter(dtd);
    // The third line uses an unknown default keyword, so parsing must fail there.
    w.write("<!ELEMENT a (b)*>\n<!ELEMENT b EMPTY>\n<!ATTLIST b x CDATA #BOGUS>\n");
    w.close();
    DtdRegistry.registerSystemId("test:bad.dtd", dtd.toURI().toURL(), true, true);
    try
    {
      DtdRegistry.getGrammarDefinition(null, "a", "test:bad.dtd");
      fail("no error reported");
    }
    catch (IOException e)
    {
      // The IOException wraps a SAXParseException that points at that third line.
      assertEquals(3, ((SAXParseException)e.getCause()).getLineNumber());
    }
  }

  @Test
  public void readsDtdInDeclaredEncoding()
    throws Exception
  {
    File dtd = tmp.newFile("latin1.dtd");
    // The bytes are ISO-8859-1 and the XML declaration says so, so é reads back as one character
    // only if the declared encoding is honoured.
    Writer w = new OutputStreamWriter(new FileOutputStream(dtd), "ISO-8859-1");
    w.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n" +
            "<!ELEMENT a EMPTY>\n<!ATTLIST a x CDATA \"caf\u00e9\">\n");
    w.close();
    DtdRegistry.registerSystemId("test:latin1.dtd", dtd.toURI().toURL(), true, true);
    DtdGrammar g = DtdRegistry.getGrammarDefinition(null, "a", "test:latin1.dtd");
    assertEquals("caf\u00e9", _attr(g.getElementDefByName("a"), "x").getDefaultValue());
  }

  @Test
  public void readsDtdInUtf16AndUcs4LineEnds()
    throws Exception
  {
    // Line ends CR LF and a lone CR both become line feeds, which attribute-value normalization
    // then turns into spaces: "A\r\nB\r" plus the emoji gives "A B " plus the emoji. The surrogate
    // pair must come back intact.
    assertEquals("A B \uD83D\uDE00", _defaultOfX("utf16.dtd", "UTF-16BE",
      "<!ELEMENT a EMPTY>\r\n<!ATTLIST a x CDATA \"A\r\nB\r\uD83D\uDE00\">\r\n"));
    // The same normalization in UTF-32BE, with a blank line between declarations: "A\nB" gives "A
    // B".
    assertEquals("A B", _defaultOfX("ucs4.dtd", "UTF-32BE",
      "<!ELEMENT a EMPTY>\n\n<!ATTLIST a x CDATA \"A\nB\">\n"));
  }

  private String _defaultOfX(String name, String encoding, String text)
    throws Exception
  {
    File dtd = tmp.newFile(name);
    FileOutputStream out = new FileOutputStream(dtd);
    out.write(text.getBytes(encoding));
    out.close();
    // Each caller passes a different file name, so each gets its own system id "test:" plus that
    // name.
    DtdRegistry.registerSystemId("test:" + name, dtd.toURI().toURL(), true, true);
    DtdGrammar g = DtdRegistry.getGrammarDefinition(null, "a", "test:" + name);
    return _attr(g.getElementDefByName("a"), "x").getDefaultValue();
  }

  private static DtdGrammar _library()
    throws Exception
  {
    // Tests share DtdRegistry's static registrations, so library.dtd is registered only by the
    // first test that needs it.
    if (!DtdRegistry.isSystemIdRegisteredLocally("test:library.dtd"))
      DtdRegistry.registerSystemId("test:library.dtd",
                                   "/oracle/jdeveloper/xml/dtd/library.dtd", true, true);
    return DtdRegistry.getGrammarDefinition(null, "library", "test:library.dtd");
  }

  // returns the messages of the errors, or "" for a valid document
  private static String _validate(SimpleGrammarProvider provider, String xml)
    throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    Document doc =
      factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    // Only errors are collected, each followed by "; ". DefaultHandler's warning does nothing, so
    // warnings leave no trace here.
    final StringBuffer errors = new StringBuffer();
    DefaultHandler handler = new DefaultHandler()
    {
      public void error(SAXParseException e)
      {
        errors.append(e.getMessage()).append("; ");
      }
    };
    boolean valid = Validator.validateDocument(doc, handler, provider);
    // The validator's result must agree with whether any error was collected.
    assertEquals(errors.length() == 0, valid);
    return errors.toString();
  }

  private static ContentGroup _group(DtdGrammar g, String element)
  {
    // Casts the element's type to ComplexType, so the named element must have one.
    return ((ComplexType)g.getElementDefByName(element).getType()).getContentGroup();
  }

  private static AttributeDef _attr(ElementDef element, String name)
  {
    return element.getAttributeDefByName(null, name);
  }

  private static List _enumeration(AttributeDef attr)
  {
    // Reads only the first facet and asserts that it is an enumeration before returning its
    // values.
    ConstrainingFacet facet =
      (ConstrainingFacet)attr.getType().getConstrainingFacets().iterator().next();
    assertEquals(ConstrainingFacet.ENUMERATION, facet.getFacetID());
    return (List)facet.getEnumerationValues();
  }

  private static void _assertOccurs(Particle particle, int min, int max)
  {
    assertEquals(min, particle.getMinOccurs());
    // A max of Particle.UNBOUNDED stands for an unbounded repeat such as + or *.
    assertEquals(max, particle.getMaxOccurs());
  }
}

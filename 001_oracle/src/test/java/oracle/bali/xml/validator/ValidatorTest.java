/*
 * Tests Validator against a small XML Schema, which loadSchema writes to a temporary file and
 * loads into one SchemaGrammarProvider that every test shares. Each test turns a body into a DOM
 * with parse, which puts the whole document in the urn:t namespace. It then runs validateDocument,
 * validateSubtree or validateAttribute with a Collector. Reports are recorded as severity-prefixed
 * messages, and the test compares the list's string form. The default locale is switched to
 * English before any test, so that message text matches the asserted strings, and is restored
 * after the last one.
 */
package oracle.bali.xml.validator;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ValidatorTest
{
  /**
   * root holds one or more item, each with a required ID attribute id and an optional int
   * attribute size, followed by exactly one end. box holds 2 to 3 picks of a or b, then an
   * optional unchecked element from another namespace. set is an all group: x is required, y is
   * optional, and they may come in any order.
   */
  private static final String XSD =
    "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='urn:t'" +
    " xmlns='urn:t' elementFormDefault='qualified'>" +
    " <xs:element name='root'><xs:complexType><xs:sequence>" +
    "  <xs:element name='item' maxOccurs='unbounded'><xs:complexType>" +
    "   <xs:attribute name='id' type='xs:ID' use='required'/>" +
    "   <xs:attribute name='size' type='xs:int'/>" +
    "  </xs:complexType></xs:element>" +
    "  <xs:element name='end' type='xs:string'/>" +
    " </xs:sequence></xs:complexType></xs:element>" +
    " <xs:element name='box'><xs:complexType><xs:sequence>" +
    "  <xs:choice minOccurs='2' maxOccurs='3'>" +
    "   <xs:element name='a'/><xs:element name='b'/></xs:choice>" +
    "  <xs:any namespace='##other' processContents='skip' minOccurs='0'/>" +
    " </xs:sequence></xs:complexType></xs:element>" +
    " <xs:element name='set'><xs:complexType><xs:all>" +
    "  <xs:element name='x'/><xs:element name='y' minOccurs='0'/>" +
    " </xs:all></xs:complexType></xs:element>" +
    "</xs:schema>";

  private static GrammarProvider _provider;
  /**
   * Default locale from before loadSchema, put back by restoreLocale.
   */
  private static Locale _locale;

  /** Collects "E: message" and "W: message" lines. */
  private static class Collector implements ErrorHandler
  {
    public void warning(SAXParseException e)
    {
      seen.add("W: " + e.getMessage());
    }

    public void error(SAXParseException e)
    {
      seen.add("E: " + e.getMessage());
    }

    public void fatalError(SAXParseException e)
    {
      seen.add("F: " + e.getMessage());
    }

    /**
     * Reports in the order the validator sends them; its toString gives the "[E: ..., W: ...]"
     * form the tests compare against.
     */
    final List seen = new ArrayList();
  }

  @BeforeClass
  public static void loadSchema() throws Exception
  {
    // Saved before switching, so that restoreLocale can undo a JVM-wide change that would
    // otherwise leak into later test classes.
    _locale = Locale.getDefault();
    Locale.setDefault(Locale.ENGLISH);
    // The provider takes the schema by URL, so the string is written to a real file in UTF-8;
    // deleteOnExit removes it when the JVM ends.
    File xsd = File.createTempFile("validator", ".xsd");
    xsd.deleteOnExit();
    Files.write(xsd.toPath(), XSD.getBytes("UTF-8"));
    SchemaGrammarProvider provider = new SchemaGrammarProvider();
    provider.addSchema(xsd.toURI().toURL());
    _provider = provider;
  }

  @AfterClass
  public static void restoreLocale()
  {
    Locale.setDefault(_locale);
  }

  private static Document parse(String body) throws Exception
  {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    // Only the first '>' gets the default namespace, so "<root><end/>" becomes "<root
    // xmlns='urn:t'><end/>". The body must therefore begin with a non-empty start tag of the
    // document element.
    return f.newDocumentBuilder().parse(new InputSource(new StringReader(
      body.replaceFirst(">", " xmlns='urn:t'>"))));
  }

  private static List validate(String body) throws Exception
  {
    Collector c = new Collector();
    boolean valid = Validator.validateDocument(parse(body), c, _provider);
    // The returned flag must be false exactly when an "E: " entry was collected. A "W: " entry
    // alone still counts as valid.
    assertEquals(c.seen.toString(), !valid,
                 c.seen.toString().contains("E: "));
    return c.seen;
  }

  @Test
  public void documentsAreValidatedAgainstTheSchema() throws Exception
  {
    assertEquals("[]", validate("<root><item id='a' size='1'/><item id='b'/>" +
                                "<end>x</end></root>").toString());
    assertEquals("[E: Missing required attribute id on element item]",
                 validate("<root><item size='1'/><end/></root>").toString());
    assertEquals("[E: The value of attribute size is not of type int]",
                 validate("<root><item id='a' size='big'/><end/></root>").toString());
    // end arriving before any item breaks the sequence and is an error. The unmet sequence is then
    // reported again as a warning when root closes.
    assertEquals("[E: Unexpected element end, " +
                 "W: Missing required child (item|end) in element root]",
                 validate("<root><end/><item id='a'/></root>").toString());
    // An undeclared top-level element is reported with the document node, named #document, as its
    // parent.
    assertEquals("[E: Element other not defined in parent #document]",
                 validate("<other></other>").toString());
    // Both ids are valid xs:ID values on their own; only their repetition within one document is
    // an error.
    assertEquals("[E: Duplicate ID \"a\". This ID must be unique in the document]",
                 validate("<root><item id='a'/><item id='a'/><end/></root>").toString());
  }

  @Test
  public void callbacksReportThroughTheContext() throws Exception
  {
    // Marks every element whose definition is named end. The document is otherwise valid, so the
    // false result and the single message both come from this callback. Its reportError reaches
    // the handler as an error.
    ValidatorCallback noEnd = new ValidatorCallback()
    {
      public void validateDocument(ValidationContext context,
                                   PerValidationState state, Document document)
      {
      }

      public void validateElement(ValidationContext context,
                                  PerValidationState state, Element element,
                                  ElementDef elementDef, int processingRule,
                                  boolean deep)
      {
        if ("end".equals(elementDef.getName()))
          context.reportError(state, 1000, "no end", element, null, null);
      }

      public void validateAttribute(ValidationContext context,
                                    PerValidationState state, Attr attribute,
                                    AttributeDef attributeDef, int processingRule)
      {
      }
    };
    Collector c = new Collector();
    assertFalse(Validator.validateDocument(parse("<root><item id='a'/><end/></root>"),
                                           c, _provider, noEnd));
    assertEquals("[E: no end]", c.seen.toString());
  }

  @Test
  public void childrenFollowTheContentModel() throws Exception
  {
    // a choice occurring 2 to 3 times, then an optional foreign element
    assertEquals("[]", validate("<box><a/><b/><o:z xmlns:o='urn:o'/></box>").toString());
    // One pick is below the choice's minimum of 2, which gives only a warning, so validate expects
    // the document to count as valid.
    assertEquals("[W: Missing required child (a|b) in element box]",
                 validate("<box><b/></box>").toString());
    // The fourth pick exceeds maxOccurs 3, so the last a cannot be placed.
    assertEquals("[E: Unexpected element a]",
                 validate("<box><a/><b/><b/><a/></box>").toString());
    // end is in urn:t, not another namespace, so the ##other wildcard does not accept it after the
    // two picks.
    assertEquals("[E: Unexpected element end]",
                 validate("<box><a/><a/><end/></box>").toString());

    // an all group in any order, with an optional particle
    assertEquals("[]", validate("<set><y/><x/></set>").toString());
    // y alone leaves the required x of the all group unmet, which is again only a warning.
    assertEquals("[W: Missing required child x in element set]",
                 validate("<set><y/></set>").toString());
    // Each member of an all group may occur at most once, so the second x is rejected.
    assertEquals("[E: Unexpected element x]",
                 validate("<set><x/><y/><x/></set>").toString());
  }

  @Test
  public void subtreesAndAttributesAreValidatedAlone() throws Exception
  {
    // item lacks id and has a non-int size, while end is valid, so each check below has a known
    // answer.
    Document doc = parse("<root><item size='x'/><end/></root>");
    Element item = (Element)doc.getDocumentElement().getFirstChild();

    Collector c = new Collector();
    // Checks item with its own attributes but not root's sequence around it, so exactly the two
    // attribute errors appear.
    assertFalse(Validator.validateSubtree(item, c, _provider));
    assertEquals("[E: Missing required attribute id on element item, " +
                 "E: The value of attribute size is not of type int]",
                 c.seen.toString());

    c = new Collector();
    // Checks only the size attribute, so the missing id is not reported.
    assertFalse(Validator.validateAttribute(item.getAttributeNode("size"), c, _provider));
    assertEquals("[E: The value of attribute size is not of type int]",
                 c.seen.toString());

    item.setAttribute("size", "7");
    // c still holds the earlier error, so only the returned flag is checked here.
    assertTrue(Validator.validateAttribute(item.getAttributeNode("size"), c, _provider));

    c = new Collector();
    // This overload takes the provider first; the last child of root is the valid end element.
    assertTrue(Validator.validateSubtree(_provider, doc.getDocumentElement().getLastChild(), c));
  }
}

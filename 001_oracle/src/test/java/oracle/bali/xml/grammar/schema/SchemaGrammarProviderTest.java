/*
 * Loads a test XSD into a SchemaGrammarProvider and checks the grammar model built from it. The
 * checks cover element and attribute definitions, occurrence limits, enumerations, defaults,
 * wildcards, imported simple content, substitution groups and annotation appinfo. They also cover
 * validation and conversion of simple-type values. Both tests start from a provider built by
 * _provider, which expects the set returned by addSchema to hold two entries; lookups then go to
 * namespaces A and B.
 */
package oracle.bali.xml.grammar.schema;

import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.Wildcard;
import oracle.bali.xml.grammar.util.AttributeValueUtils;
import oracle.bali.xml.grammar.util.TypeUtils;

import org.junit.Test;

import org.w3c.dom.Element;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class SchemaGrammarProviderTest
{
  /**
   * A names the loaded schema's own components; B is used for the imported elements extra and
   * extra2.
   */
  private static final String A = "urn:test:a";
  private static final String B = "urn:test:b";

  private static SchemaGrammarProvider _provider() throws GrammarException
  {
    // The XSD is found on the classpath by absolute resource path, so the test does not depend on
    // this class's package.
    URL xsd = SchemaGrammarProviderTest.class.getResource(
      "/oracle/bali/xml/grammar/a.xsd");
    SchemaGrammarProvider provider = new SchemaGrammarProvider();
    Set added = provider.addSchema(xsd);
    assertEquals(2, added.size());
    return provider;
  }

  /** addSchema: definitions, types, enumerations and appinfo match the XSD. */
  @Test
  public void testAddSchema() throws Exception
  {
    SchemaGrammarProvider provider = _provider();
    Grammar a = provider.getGrammarForNamespace(A);
    assertEquals("grammar", _firstAppInfoChild(a).getLocalName());

    ElementDef root = a.getElementDefByName("root");
    assertEquals(QualifiedName.getQualifiedName(A, "root"), root.getQualifiedName());
    assertEquals("element", _firstAppInfoChild(root).getLocalName());
    ComplexType rootType = (ComplexType)root.getType();
    assertEquals(ComplexType.VARIETY_ELEMENT_ONLY, rootType.getVariety());

    // Lookups take a namespace and a local name: item exists in A as a reference, but the same
    // local name in B gives null.
    ElementDef item = root.getElementDefByName(A, "item");
    assertTrue(item.isReference());
    assertEquals(-1, item.getMaxOccurs());
    assertEquals(0, root.getElementDefByName(A, "size").getMinOccurs());
    assertNull(root.getElementDefByName(B, "item"));

    // A null namespace looks up an attribute that has no namespace.
    AttributeDef color = root.getAttributeDefByName(null, "color");
    assertTrue(color.isRequired());
    // Enumeration values are compared as sets, so their order does not matter.
    assertEquals(new TreeSet(Arrays.asList("green", "red")),
                 AttributeValueUtils.getAttributeValues(color));
    assertTrue(AttributeValueUtils.isConstrainedToEnumerations(color));
    // The default value comes back as its raw lexical string, "1 2", not converted to a list.
    assertEquals("1 2", root.getAttributeDefByName(null, "sizes").getDefaultValue());
    assertEquals(3, root.getAttributeDefs().size());

    // The root has exactly one element wildcard, with lax processing. It matches a foreign
    // namespace but neither A itself nor the null namespace.
    List wildcards = TypeUtils.getElementWildcards(root);
    assertEquals(1, wildcards.size());
    assertEquals(Wildcard.PROCESS_LAX, ((Wildcard)wildcards.get(0)).getProcessingRule());
    assertNotNull(TypeUtils.getMatchingWildcard(wildcards, "urn:other"));
    assertNull(TypeUtils.getMatchingWildcard(wildcards, A));
    assertNull(TypeUtils.getMatchingWildcard(wildcards, null));

    // imported element with simple content
    ElementDef extra = root.getElementDefByName(B, "extra");
    ComplexType extraType = (ComplexType)extra.getType();
    assertEquals(ComplexType.VARIETY_SIMPLE, extraType.getVariety());
    // For simple content, the nearest simple-type ancestor of the complex type is decimal, and the
    // unit attribute carries the fixed value cm.
    assertEquals("decimal", TypeUtils.getSimpleTypeAncestor(extraType).getName());
    assertEquals("cm", extra.getAttributeDefByName(null, "unit").getFixedValue());
    // a member of the substitution group of a referenced element
    assertEquals("extra2", root.getElementDefByName(B, "extra2").getName());
  }

  /** Simple types validate values and convert them. */
  @Test
  public void testSimpleTypeValues() throws Exception
  {
    // The cast to OracleSchema gives access to getTypeByName for named types.
    OracleSchema a = (OracleSchema)_provider().getGrammarForNamespace(A);
    SimpleType small = (SimpleType)a.getTypeByName("small");
    SimpleType list = (SimpleType)a.getTypeByName("smallList");
    SimpleType union = (SimpleType)a.getTypeByName("colorOrSmall");

    // Conversion trims the surrounding spaces, so " 7 " becomes Integer 7.
    assertEquals(Integer.valueOf(7), small.convertToJavaType(" 7 "));
    // The list type splits "1 2" on whitespace and converts each item through its item type,
    // small, giving two Integers.
    assertEquals(Arrays.asList(new Object[] { Integer.valueOf(1), Integer.valueOf(2) }),
                 list.convertToJavaType("1 2"));
    assertEquals("int", small.getBuiltInBaseType().getName());
    assertEquals(SimpleType.VARIETY_LIST, list.getVariety());
    assertSame(small, list.getListItemType());
    // The union accepts a value matching either member: a color name such as red, or a number such
    // as 3.
    union.validateValue("red");
    union.validateValue("3");

    // Each pair is a type name and a value that type is expected to reject; the loop fails the
    // test if validateValue returns normally.
    String[][] bad = { { "small", "12" }, { "small", "x" }, { "smallList", "1 x" },
                       { "colorOrSmall", "blue" }, { "color", "blue" } };
    for (int i = 0; i < bad.length; i++)
    {
      try
      {
        ((SimpleType)a.getTypeByName(bad[i][0])).validateValue(bad[i][1]);
        fail(bad[i][1] + " accepted by " + bad[i][0]);
      }
      catch (GrammarException expected)
      {
        // Every rejection is expected to carry an underlying cause, reachable through
        // getSourceException.
        assertNotNull(expected.getSourceException());
      }
    }
  }

  /**
   * Returns the first element child of a component's single appinfo element, skipping text nodes.
   * It fails the test unless there is exactly one appinfo entry and that entry has an element
   * child.
   */
  private static Element _firstAppInfoChild(oracle.bali.xml.grammar.GrammarComponent c)
  {
    Collection appInfo = c.getAnnotation().getApplicationInformation();
    assertEquals(1, appInfo.size());
    Element e = (Element)appInfo.iterator().next();
    for (org.w3c.dom.Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element)
        return (Element)n;
    fail("empty appinfo");
    // fail throws an AssertionError, so this return only satisfies the compiler.
    return null;
  }
}

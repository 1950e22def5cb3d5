/*
 * Checks metadata evaluation for XML keys in two setups. In the first, metadata comes from a
 * schema's annotations through a grammar resolver. In the second, two SimpleXmlMetadataProvider
 * layers are stacked, and the outer evaluator falls back to a base evaluator. Values are read
 * through XmlMetadataMethods, and some of them are expressions evaluated against the key or the
 * element passed in.
 */
package oracle.bali.xml.metadata;

import java.util.Collection;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;
import oracle.bali.xml.metadata.grammar.GrammarMetadataProvider;

import org.junit.BeforeClass;
import org.junit.Test;

import org.w3c.dom.Element;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CoreMetadataEvaluatorTest
{
  private static final String NS = "urn:order";

  /**
   * Runs once for the class, before either test builds an evaluator, and registers the metadata
   * language schema under the metadata namespace.
   */
  @BeforeClass
  public static void registerMetadataLanguage()
  {
    MetadataSchemaRegistry.getInstance().registerSchema(
      CoreMetadataEvaluatorTest.class.getResource("mdlang.xsd"),
      XmlMetadataConstants.NAMESPACE);
  }

  @Test
  public void testGrammarMetadata() throws Exception
  {
    SchemaGrammarProvider grammars = new SchemaGrammarProvider();
    grammars.addSchema(getClass().getResource("order.xsd"));
    GrammarResolver resolver = new GrammarResolver(grammars);
    // The same resolver serves both the grammar metadata provider and the evaluator, so both see
    // the grammars loaded from order.xsd.
    MetadataEvaluator evaluator =
      new CoreMetadataEvaluator(new GrammarMetadataProvider(resolver), resolver);

    Element order = DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .newDocument().createElementNS(NS, "order");
    // The expected display name "Order 42" includes this id, so that name depends on the element
    // passed in, not only on the key.
    order.setAttribute("id", "42");
    XmlKey orderKey = ImmutableXmlKey.createElementKey(NS, "order");

    assertEquals("Order 42",
                 XmlMetadataMethods.getShortDisplayName(evaluator, orderKey, order));
    assertEquals(Boolean.FALSE,
                 XmlMetadataMethods.isHidden(evaluator, orderKey, order));
    assertEquals(Integer.valueOf(5),
                 XmlMetadataMethods.getDisplayOrder(evaluator, orderKey, order));

    // The order key is expected to have exactly one pseudo key, rush; it has its own display name,
    // read here with no element.
    Collection pseudoKeys = evaluator.getPseudoXmlKeys(orderKey);
    assertEquals(1, pseudoKeys.size());
    XmlKey rushKey = (XmlKey)pseudoKeys.iterator().next();
    assertEquals("rush", rushKey.getElementQName().getIdentifier());
    assertEquals("Rush order",
                 XmlMetadataMethods.getShortDisplayName(evaluator, rushKey, null));

    // a local child keeps the parent's path; a reference is the global element
    XmlKey itemKey = DerivedXmlKey.createElementKey(
      resolver, orderKey, QualifiedName.getQualifiedName(NS, "item"));
    // The local child's key path holds two names, order and then item.
    assertEquals(2, itemKey.getElementQNamePath().size());
    assertEquals("Line item",
                 XmlMetadataMethods.getShortDisplayName(evaluator, itemKey, null));
    XmlKey noteKey = DerivedXmlKey.createElementKey(
      resolver, orderKey, QualifiedName.getQualifiedName(NS, "note"));
    // note is reached through a reference, so its derived key equals a plain global element key
    // for note.
    assertEquals(ImmutableXmlKey.createElementKey(NS, "note"), noteKey);
    assertEquals(Boolean.TRUE,
                 XmlMetadataMethods.isHidden(evaluator, noteKey, null));

    // Attribute keys are also derived from the parent key; id with a null namespace gets the group
    // "General".
    XmlKey idKey = DerivedXmlKey.createAttributeKey(
      resolver, orderKey, QualifiedName.getQualifiedName(null, "id"));
    assertEquals("General", XmlMetadataMethods.getGroup(evaluator, idKey, null));
  }

  @Test
  public void testSimpleProviderOverBase() throws Exception
  {
    // The resolver has no schemas, so all metadata in this test comes from the two simple
    // providers.
    GrammarResolver resolver = new GrammarResolver(new SchemaGrammarProvider());
    SimpleXmlMetadataProvider base = new SimpleXmlMetadataProvider();
    // The hidden flag is an expression over the key, which is true for the order element.
    base.setElementMetadataItem(NS, "order", XmlMetadataConstants.ELEMENT_HIDDEN,
                                "#{key.localName == 'order'}");
    base.setElementMetadataItem(NS, "order", _SHORT_DISPLAY_NAME, "Order");
    SimpleXmlMetadataProvider layer = new SimpleXmlMetadataProvider();
    // ${2 * 3} is evaluated to 6, while "$5", which has no braces, stays as literal text.
    layer.setElementMetadataItem(NS, "order", _SHORT_DISPLAY_NAME,
                                 "Bestellung ${2 * 3}, $5");

    MetadataEvaluator baseEvaluator = new CoreMetadataEvaluator(base, resolver);
    // layer is asked first; items it does not define, such as the hidden flag, come from
    // baseEvaluator.
    MetadataEvaluator evaluator =
      new CoreMetadataEvaluator(layer, resolver, baseEvaluator);
    XmlKey orderKey = ImmutableXmlKey.createElementKey(NS, "order");

    assertEquals("Bestellung 6, $5",
                 XmlMetadataMethods.getShortDisplayName(evaluator, orderKey, null));
    assertEquals(Boolean.TRUE,
                 XmlMetadataMethods.isHidden(evaluator, orderKey, null));
    // Neither provider defines anything for other, so its display name is null.
    assertNull(XmlMetadataMethods.getShortDisplayName(
                 evaluator, ImmutableXmlKey.createElementKey(NS, "other"), null));
  }

  /**
   * The item name of the short display name in the metadata namespace, as the simple providers
   * take it.
   */
  private static final QualifiedName _SHORT_DISPLAY_NAME =
    QualifiedName.getQualifiedName(XmlMetadataConstants.NAMESPACE,
                                   "shortDisplayName");
}

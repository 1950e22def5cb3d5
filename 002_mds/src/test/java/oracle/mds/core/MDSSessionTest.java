/*
 * Exercises sessions on a file store that each test builds fresh. _instance writes a base page
 * with three items into a temporary "store" folder and sets up an instance with page.xsd as its
 * schema and one customization class mapped to names under "/a/". _session opens a read-committed
 * session and, given a layer name, sets the session's "layer" property. Tests write customization
 * and translation documents straight to files with _write, read the results through a session, and
 * check them with _ids and _item. Because _instance creates the store folder, it must run once per
 * test, before any _write.
 */
package oracle.mds.core;

import java.io.File;
import java.io.InputStream;

import java.net.URL;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.mds.config.CustClassListMapping;
import oracle.mds.config.CustConfig;
import oracle.mds.config.MDSConfig;
import oracle.mds.config.PConfig;
import oracle.mds.config.TypeConfig;
import oracle.mds.cust.CustClassList;
import oracle.mds.cust.CustomizationClass;
import oracle.mds.internal.util.NamingUtil;
import oracle.mds.melement.MElement;
import oracle.mds.persistence.stores.file.FileMetadataStore;
import oracle.mds.query.ElementCondition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.Query;
import oracle.mds.query.SearchResult;
import oracle.mds.xml.MergedXML;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Sessions on a file store: reading, customizing, translating, updating,
 * querying and merging metadata objects.
 */
public class MDSSessionTest
{
  /**
   * NS is the namespace of the page and item elements, MDS that of the customization instructions,
   * and PAGE the base document's name, which _write maps to a path under the store folder.
   */
  private static final String NS = "http://example.com/core";
  private static final String MDS = "http://xmlns.oracle.com/mds";
  private static final String PAGE = "/a/b/page.xml";

  /**
   * The rule gives each test a new root folder, so the "store" folder made by _instance never
   * exists twice within one root.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** getMetadataObject: DOM and MElement content, typed attribute values. */
  @Test
  public void readDocument() throws Exception
  {
    // With no locale and no layer, the session sees the base document as written by _instance.
    MDSSession session = _session(_instance(), null, null);
    MetadataObject mo = session.getMetadataObject(PAGE);

    assertEquals(Arrays.asList("i1", "i2", "i3"), _ids(mo.getDocument()));
    assertEquals("n", mo.getDocument().getDocumentElement().getAttributeNS("urn:x", "note"));
    MElement page = mo.getMElement();
    assertEquals("page", page.getLocalName());
    // The values come back typed (Integer, Boolean, and a list split from 'x y'); the only type
    // information configured is the page.xsd schema given to _instance.
    assertEquals(Integer.valueOf(5), page.getAttributeValue("width"));
    assertEquals(Boolean.TRUE, page.getAttributeValue("visible"));
    assertEquals(Arrays.asList("x", "y"), page.getAttributeValue("tags"));
    assertEquals(3, page.getChildren().length());
    // The element is found by its id value, here the second item.
    assertEquals("Two", mo.getMElement(null, "i2").getAttributeValue("text"));

    try
    {
      // No file exists under this name in the store, so the lookup must throw; reaching fail()
      // means it returned something.
      session.getMetadataObject("/a/b/none.xml");
      fail();
    }
    catch (MetadataNotFoundException e)
    {
      // expected
    }
  }

  /** Customization documents of two layer values give two results. */
  @Test
  public void customizationLayers() throws Exception
  {
    // Traced from the base order i1,i2,i3: the insert gives i1,i4,i2,i3; the move gives
    // i3,i1,i4,i2; the empty replace removes i2, leaving i3,i1,i4. The modify instructions set
    // i1's text to One! and the root's width to 7.
    MDSInstance inst = _instance();
    _write(_custName("v1"),
           "<mds:customization xmlns:mds='" + MDS + "' xmlns:c='" + NS + "'>" +
           "<mds:modify element='i1'><mds:attribute name='text' value='One!'/></mds:modify>" +
           "<mds:insert after='i1'><c:item id='i4' text='Four'/></mds:insert>" +
           "<mds:move node='i3' before='i1'/>" +
           "<mds:replace node='i2'/>" +
           "<mds:modify element='p'><mds:attribute name='width' value='7'/></mds:modify>" +
           "</mds:customization>");
    // Replacing i2 with i5 keeps its position, giving i1,i5,i3; none of v1's instructions apply in
    // this layer.
    _write(_custName("v2"),
           "<mds:customization xmlns:mds='" + MDS + "' xmlns:c='" + NS + "'>" +
           "<mds:replace node='i2'><c:item id='i5' text='Five'/></mds:replace>" +
           "</mds:customization>");

    Document v1 = _session(inst, null, "v1").getMetadataObject(PAGE).getDocument();
    assertEquals(Arrays.asList("i3", "i1", "i4"), _ids(v1));
    assertEquals("One!", _item(v1, "i1").getAttribute("text"));
    // the root element, customized by its id, in this layer only
    assertEquals(Integer.valueOf(7),
                 _session(inst, null, "v1").getMetadataObject(PAGE)
                   .getMElement().getAttributeValue("width"));
    // A session with no layer still reads width 5, which shows that the v1 customization did not
    // alter the base document.
    assertEquals(Integer.valueOf(5),
                 _session(inst, null, null).getMetadataObject(PAGE)
                   .getMElement().getAttributeValue("width"));

    Document v2 = _session(inst, null, "v2").getMetadataObject(PAGE).getDocument();
    assertEquals(Arrays.asList("i1", "i5", "i3"), _ids(v2));
    assertEquals("One", _item(v2, "i1").getAttribute("text"));
  }

  /**
   * An indented XLIFF document for the session's locale translates values,
   * also those the parser reports in pieces.
   */
  @Test
  public void translation() throws Exception
  {
    MDSInstance inst = _instance();
    // The translation document's name is derived from PAGE and the locale by NamingUtil, so the
    // test follows whatever naming it produces.
    Locale fr = new Locale("fr", "FR");
    _write(NamingUtil.generateTransDocName(DocumentName.create(PAGE), fr)
             .getAbsoluteName(),
           "<xliff version='1.0'>\n <file source-language='en' target-language='fr-FR'" +
           " original='page' datatype='xml'>\n  <body>\n" +
           "   <trans-unit id='a.b.page..i1...text'>\n    <source>One</source>\n" +
           "    <target>Au revoir &amp; merci</target>\n   </trans-unit>\n  </body>\n </file>\n</xliff>");

    Document doc = _session(inst, fr, null).getMetadataObject(PAGE).getDocument();
    assertEquals("Au revoir & merci", _item(doc, "i1").getAttribute("text"));
    // i2 has no trans-unit, so its text keeps the base value.
    assertEquals("Two", _item(doc, "i2").getAttribute("text"));
  }

  /** Changes to updateable content are written by flushChanges. */
  @Test
  public void updateAndFlush() throws Exception
  {
    MDSInstance inst = _instance();
    MDSSession session = _session(inst, null, null);
    // A mutable object's DOM can be edited in place; the edits reach the store only when
    // flushChanges runs.
    MetadataObject mo = session.getMutableMO(PAGE);
    _item(mo.getDocument(), "i1").setAttribute("text", "Changed");
    session.flushChanges();

    // The check goes both to the file on disk and through a new session, so it covers both the
    // stored text and a fresh read.
    assertTrue(_read(PAGE).contains("Changed"));
    Document doc = _session(inst, null, null).getMetadataObject(PAGE).getDocument();
    assertEquals("Changed", _item(doc, "i1").getAttribute("text"));

    // in a customization layer the change goes to the customization document
    MDSSession custSession = _session(inst, null, "v3");
    MetadataObject cust = custSession.getMutableMO(PAGE);
    _item(cust.getDocument(), "i2").setAttribute("text", "Custom");
    custSession.flushChanges();

    // With a layer set, the edit lands in that layer's customization document and the base file
    // stays unchanged.
    assertTrue(_read(_custName("v3")).contains("Custom"));
    assertTrue(!_read(PAGE).contains("Custom"));
    doc = _session(inst, null, "v3").getMetadataObject(PAGE).getDocument();
    assertEquals("Custom", _item(doc, "i2").getAttribute("text"));

    // The same mutable object is edited again after the first flush.
    _item(cust.getDocument(), "i1").setAttribute("text", "Again");
    // a second flush saves into the customization document the first created
    custSession.flushChanges();
    // Both values must be present, so the second flush kept the first change instead of writing
    // only the newest one.
    String custDoc = _read(_custName("v3"));
    assertTrue(custDoc, custDoc.contains("Custom") && custDoc.contains("Again"));
  }

  /** Extended metadata of a mutable object is saved and read back. */
  @Test
  public void extendedMetadata() throws Exception
  {
    MDSInstance inst = _instance();
    MDSSession session = _session(inst, null, null);
    // The extended metadata belongs to the mutable object; flushChanges writes it to the document
    // named by getMDXDocumentName.
    ExtendedMetadata saved = session.getMutableMO(PAGE).getExtendedMetadata();
    saved.add(Predicate.TITLE, "Page");
    saved.add(Predicate.DATE, "2026-12-18");
    session.flushChanges();
    // stored as the Dublin Core elements
    String mdxText = _read(saved.getMDXDocumentName().getAbsoluteName());
    // (?s) lets .* cross line ends; the pattern accepts a date element with any prefix and
    // attributes whose text is the saved value.
    assertTrue(mdxText, mdxText.matches("(?s).*[<:]date[^>]*>2026-12-18<.*"));

    ExtendedMetadata mdx =
      _session(inst, null, null).getMetadataObject(PAGE).getExtendedMetadata();
    assertEquals(Arrays.asList("Page"), mdx.getValue(Predicate.TITLE));
    // The first triple returned by the iterator is the first one added.
    assertEquals(Predicate.TITLE, ((RDFTriple) mdx.iterator().next()).getPredicate());
  }

  /** Query lists documents, elements and objects of the store. */
  @Test
  public void query() throws Exception
  {
    MDSInstance inst = _instance();

    List docs = new ArrayList();
    // "%" matches any name in /a/b, and PAGE is the only document written there.
    Iterator it = Query.create(inst, new NameCondition("/a/b", "%")).listDocuments();
    while (it.hasNext())
      docs.add(((SearchResult) it.next()).getDocumentName().getAbsoluteName());
    assertEquals(Arrays.asList(PAGE), docs);

    int items = 0;
    it = Query.create(inst, new ElementCondition("item", NS)).listElements();
    while (it.hasNext())
    {
      it.next();
      items++;
    }
    // The element query counts the three item elements of the base page.
    assertEquals(3, items);

    it = Query.create(inst, new NameCondition("/a/b", "%")).listObjects();
    // listObjects yields MOReference values, named by the document's absolute name.
    assertEquals(PAGE, ((MOReference) it.next()).getName());
  }

  /** MergedXML gives the XML of the metadata object. */
  @Test
  public void mergedXML() throws Exception
  {
    MDSInstance inst = _instance();
    // An empty replace removes i2 in layer v1.
    _write(_custName("v1"),
           "<mds:customization xmlns:mds='" + MDS + "'>" +
           "<mds:replace node='i2'/></mds:customization>");
    // The stream carries the document as the v1 session sees it, with the customization applied.
    InputStream in = MergedXML.getXMLInputStream(PAGE, _session(inst, null, "v1"));
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    Document doc = dbf.newDocumentBuilder().parse(in);
    in.close();
    // The root's namespace survives the serialization, and i2 is gone.
    assertEquals(NS, doc.getDocumentElement().getNamespaceURI());
    assertEquals(Arrays.asList("i1", "i3"), _ids(doc));
  }

  private MDSInstance _instance() throws Exception
  {
    // newFolder throws if "store" already exists, which is why _instance can run only once per
    // test.
    File store = tmp.newFolder("store");
    _write(PAGE,
           "<c:page xmlns:c='" + NS + "' xmlns:x='urn:x' id='p' width='5'" +
           " visible='true' tags='x y' x:note='n'>" +
           "<c:item id='i1' text='One'/><c:item id='i2' text='Two'/>" +
           "<c:item id='i3' text='Three'/></c:page>");
    URL xsd = getClass().getResource("page.xsd");
    // The mapping covers every name under "/a/", so PAGE and its customization documents fall
    // under the single customization class.
    CustClassList ccl =
      new CustClassList(new CustomizationClass[] { new LayerCC() });
    MDSConfig config =
      new MDSConfig(new TypeConfig(new URL[] { xsd }),
                    new PConfig(new FileMetadataStore(store.getPath(), true)),
                    new CustConfig(new CustClassListMapping[] {
                      new CustClassListMapping("/a/", null, null, ccl) }));
    // Each call uses a new instance name, so getOrCreateInstance never returns an instance bound
    // to an earlier test's store.
    return MDSInstance.getOrCreateInstance("session-" + System.nanoTime(),
                                           config);
  }

  private MDSSession _session(MDSInstance inst, Locale locale, String layer)
  {
    MDSSession session =
      inst.createSession(IsolationLevel.READ_COMMITTED, locale, null, null);
    if (layer != null)
      session.setProperty("layer", layer);
    return session;
  }

  /**
   * For layer "v1" this gives "/a/b/mdssys/cust/layer/v1/" followed by the local name NamingUtil
   * derives from PAGE.
   */
  private String _custName(String layer) throws Exception
  {
    MOName name = NamingUtil.createMOName(PAGE);
    return "/a/b/mdssys/cust/layer/" + layer + "/" +
           NamingUtil.generateCustDocLocalName(name);
  }

  private void _write(String name, String xml) throws Exception
  {
    // The leading slash is dropped so the name resolves inside the store folder, as in
    // "/a/b/page.xml" becoming store/a/b/page.xml.
    File f = new File(new File(tmp.getRoot(), "store"), name.substring(1));
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), xml.getBytes(StandardCharsets.UTF_8));
  }

  private String _read(String name) throws Exception
  {
    File f = new File(new File(tmp.getRoot(), "store"), name.substring(1));
    return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
  }

  private static List _ids(Document doc)
  {
    List ids = new ArrayList();
    // getElementsByTagNameNS lists the elements in document order, so the ids reflect element
    // order, not just membership.
    NodeList items = doc.getElementsByTagNameNS(NS, "item");
    for (int i = 0; i < items.getLength(); i++)
      ids.add(((Element) items.item(i)).getAttribute("id"));
    return ids;
  }

  private static Element _item(Document doc, String id)
  {
    NodeList items = doc.getElementsByTagNameNS(NS, "item");
    for (int i = 0; i < items.getLength(); i++)
    {
      if (id.equals(((Element) items.item(i)).getAttribute("id")))
        return (Element) items.item(i);
    }
    // An unknown id fails the test with a message that names the id.
    throw new AssertionError("no item " + id);
  }
}

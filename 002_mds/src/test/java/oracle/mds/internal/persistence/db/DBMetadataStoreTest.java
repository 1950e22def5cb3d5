/*
 * Runs the database store against an H2 database that each test creates in a new temporary
 * directory from a repository script. The tests cover several areas: documents round-tripped from
 * text and DOM, queries by name, reference, element and attribute value, deletion, long multibyte
 * text, external entities, and connection failures. Stored and reloaded XML are compared through
 * canonical, which renders a parsed element tree as a string that ignores prefixes, namespace
 * declarations, attribute order and whitespace-only text. This keeps the comparisons valid when
 * loading re-indents the document.
 */
package oracle.mds.internal.persistence.db;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.mds.config.PConfig;
import oracle.mds.config.TypeConfig;
import oracle.mds.core.DocumentName;
import oracle.mds.core.MDSReference;
import oracle.mds.exception.MDSException;
import oracle.mds.internal.persistence.InternalPManager;
import oracle.mds.persistence.DocumentNotFoundException;
import oracle.mds.persistence.MetadataStoreConnection;
import oracle.mds.persistence.PContext;
import oracle.mds.persistence.PDocument;
import oracle.mds.persistence.PManager;
import oracle.mds.persistence.PTransaction;
import oracle.mds.persistence.stores.db.DBMetadataStore;
import oracle.mds.query.AttributeCondition;
import oracle.mds.query.ElementCondition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.QueryIterator;
import oracle.mds.query.ReferenceCondition;
import oracle.mds.query.SearchResult;
import oracle.mds.type.TypeManager;

import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The database store on the stand-in database (H2 with the MDS repository
 * script).
 */
public class DBMetadataStoreTest
{
  /**
   * The sample mixes escaped characters in text and in an attribute, a namespaced attribute, and
   * trailing mixed text, so a round trip has to keep all of them.
   */
  public static final String XML =
    "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
    "<page xmlns=\"http://example.com/ui\" xmlns:x=\"http://example.com/x\"" +
    " id=\"p1\" x:mode=\"a &amp; &quot;b&quot;\">\n" +
    "  <title>Hello &lt;World&gt; &amp; more</title>\n" +
    "  <x:item name=\"one\"/>\n" +
    "  tail text\n" +
    "</page>\n";

  private String mURL;

  @Before
  public void createRepository() throws Exception
  {
    mURL = createRepository("db/mds_repository.sql");
  }

  /** Makes an H2 database in a temporary folder and runs a script in it. */
  public static String createRepository(String script) throws Exception
  {
    // A new directory on each call keeps tests from seeing each other's rows.
    File dir = Files.createTempDirectory("mdsdb").toFile();
    String url = "jdbc:h2:file:" + new File(dir, "mds").getAbsolutePath();
    // The compatibility mode is set only on the connection that runs the script; the returned URL
    // has none.
    Connection c = DriverManager.getConnection(url + ";MODE=Oracle", "mds", "mds");
    c.createStatement().execute(
      "RUNSCRIPT FROM 'classpath:/oracle/mds/internal/persistence/" + script + "'");
    c.close();
    return url;
  }

  @Test
  public void documentsRoundTripListAndDelete() throws Exception
  {
    // the properties form, as in a configuration: it formats the XML on load
    java.util.Map props = new java.util.HashMap();
    props.put(DBMetadataStore.JDBC_USER_NAME, "mds");
    props.put(DBMetadataStore.JDBC_PASSWORD, "mds");
    props.put(DBMetadataStore.JDBC_URL, mURL);
    DBMetadataStore store = new DBMetadataStore(props);
    // The type manager built from ref.xsd is set on the manager; the reference query below relies
    // on page.xml's uses attribute being stored as a reference.
    PManager pm = PManager.create(new PConfig(store));
    ((InternalPManager)pm).setTypeManager(TypeManager.create(new TypeConfig(
      new java.net.URL[] { getClass().getResource(
        "/oracle/mds/internal/persistence/xdb/ref.xsd") })));
    DocumentName a = DocumentName.create("/oracle/test/a.xml");
    DocumentName b = DocumentName.create("/oracle/test/sub/b.xml");
    PTransaction tx = new PTransaction(pm);
    // One document is given as text and the others as DOM, so both input forms get written.
    tx.createDocument(new PContext(), a, new InputSource(new StringReader(XML)));
    tx.createDocument(new PContext(), b, parse("<b><c>1</c></b>"));
    tx.createDocument(new PContext(), DocumentName.create("/oracle/ref/page.xml"),
                      parse("<page xmlns=\"http://example.com/ref\" uses=\"/oracle/test/a.xml\"/>"));
    // None of the three documents is visible to other readers until this commit.
    tx.commit();

    PDocument doc = pm.getDocument(new PContext(), a);
    // Both sides are compared in canonical form because the loaded text is formatted.
    assertEquals(canonical(XML), canonical(doc.read()));
    tx = new PTransaction(pm);
    // Saving replaces b's content entirely with the new mixed-content paragraph.
    tx.saveDocument(new PContext(), pm.getDocument(new PContext(), b),
                    new InputSource(new StringReader("<p>Hello there<b>bold</b>and more</p>")));
    tx.commit();
    // mixed content comes back as the rows hold it, no whitespace added
    assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<p>Hello there<b>bold</b>and more</p>",
                 new java.util.Scanner(pm.getDocument(new PContext(), b).read()
                   .getCharacterStream()).useDelimiter("\\A").next());

    MetadataStoreConnection conn = store.getConnection();
    // The true flag lets the match reach into /oracle/test/sub, as the expected sub/b.xml shows.
    assertEquals("[/oracle/test/a.xml, /oracle/test/sub/b.xml]",
                 documents(conn.createQuery(
                   new NameCondition("/oracle/test", "%", true), true, null, null)));
    // a reference query finds the referencing document only
    assertEquals("[/oracle/ref/page.xml]",
                 documents(store.getConnection().createQuery(new ReferenceCondition(
                   MDSReference.create("/oracle/test/a.xml")), true, null, null)));

    // an element listing gives each element's name and reference
    QueryIterator pages = store.getConnection().createQuery(
      new ElementCondition("page", "http://example.com/ui"), false, null, null);
    // The reference is built from the document name plus the root's id, p1.
    SearchResult page = (SearchResult)pages.next();
    assertEquals("page", page.getElementName());
    assertEquals("/oracle/test/a.xml#p1", page.getMDSReference().getAbsoluteReference());

    tx = new PTransaction(pm);
    tx.deleteDocument(pm.getDocument(new PContext(), a));
    tx.commit();
    // After deletion the manager finds no document under the name.
    assertNull(pm.getDocument(new PContext(), a));
    try
    {
      // A PDocument obtained before the delete still exists as an object, but reading it must
      // fail.
      doc.read();
      fail("read a deleted document");
    }
    catch (DocumentNotFoundException e)
    {
      // expected
    }
  }

  /** Text of multibyte characters longer than a value column, an external entity; a decimal value. */
  @Test
  public void longMultibyteTextAndDecimalCondition() throws Exception
  {
    DBMetadataStore store = new DBMetadataStore("mds", "mds", mURL);
    PManager pm = PManager.create(new PConfig(store));
    // The text is 2000 euro signs, which take 3 bytes each in UTF-8, 6000 bytes in all.
    String text = new String(new char[2000]).replace('\0', '\u20ac');
    String xml = "<page><title>" + text + "</title><field width=\"2.5\"/></page>";
    PTransaction tx = new PTransaction(pm);
    tx.createDocument(new PContext(), DocumentName.create("/a/page.xml"), parse(xml));
    tx.createDocument(new PContext(), DocumentName.create("/a/list.xml"),
                      parse("<page><field width=\"1.5\"/></page>"));
    tx.commit();
    assertEquals(canonical(xml), canonical(
      pm.getDocument(new PContext(), DocumentName.create("/a/page.xml")).read()));

    // an external entity is not read into the stored document
    File ext = File.createTempFile("entity", ".txt");
    Files.write(ext.toPath(), "outside".getBytes("UTF-8"));
    DocumentName entityDoc = DocumentName.create("/a/entity.xml");
    tx.createDocument(new PContext(), entityDoc, new InputSource(new StringReader(
      "<!DOCTYPE page [<!ENTITY e SYSTEM \"" + ext.toURI() + "\">]><page>&e;</page>")));
    // The same PTransaction is reused after its earlier commit.
    tx.commit();
    ext.delete();
    // The result is a root with no namespace, no attributes and no content, so the entity's text
    // "outside" never reached the stored rows.
    assertEquals("{null}page[[]]()", canonical(pm.getDocument(new PContext(), entityDoc).read()));
    // Only page.xml has a width above 2.0 (2.5); list.xml's 1.5 fails and entity.xml has no width,
    // so the value is compared as a number.
    assertEquals("[/a/page.xml]", documents(store.getConnection().createQuery(
      new NameCondition("/a", "%").and(
        new AttributeCondition("width", ">", Double.valueOf(2.0))), true, null, null)));
  }

  @Test
  public void wrongPasswordOrMissingDatabaseGiveTheStoresMessage()
  {
    // The pairs are a good URL with a wrong password and a wrong URL with the right password; each
    // must fail with a message naming the MDS repository.
    String[] urls = { mURL, mURL + "-not-there" };
    String[] passwords = { "wrong", "mds" };
    for (int i = 0; i < urls.length; i++)
    {
      try
      {
        new DBMetadataStore("mds", passwords[i], urls[i]);
        fail("connected to " + urls[i]);
      }
      catch (MDSException e)
      {
        assertTrue(e.getErrorMessage(),
                   e.getErrorMessage().indexOf("MDS repository") != -1);
      }
    }
  }

  /** The sorted names of the documents a query finds. */
  public static String documents(QueryIterator it)
  {
    List names = new ArrayList();
    while (it.hasNext())
    {
      SearchResult r = (SearchResult)it.next();
      // Only document results count, and sorting makes the string independent of the query's
      // order.
      if (r.isDocument())
        names.add(r.getDocumentName().getAbsoluteName());
    }
    Collections.sort(names);
    return names.toString();
  }

  /**
   * Writes a document as text that leaves out where namespaces are declared
   * and blank text.
   */
  public static String canonical(String xml) throws Exception
  {
    return canonical(new InputSource(new StringReader(xml)));
  }

  public static String canonical(InputSource src) throws Exception
  {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    StringBuilder sb = new StringBuilder();
    canonical(f.newDocumentBuilder().parse(src).getDocumentElement(), sb);
    return sb.toString();
  }

  public static Document parse(String xml) throws Exception
  {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
  }

  private static void canonical(Node n, StringBuilder sb)
  {
    if (n.getNodeType() == Node.TEXT_NODE)
    {
      // Trimming and skipping empty text make indentation added on load invisible.
      String text = n.getNodeValue().trim();
      if (text.length() > 0)
        sb.append('"').append(text).append('"');
      return;
    }
    // Comments, processing instructions and other node kinds add nothing.
    if (n.getNodeType() != Node.ELEMENT_NODE)
      return;
    Element e = (Element)n;
    // For example, <page xmlns="u" id="p1"/> renders as {u}page[{null}id=p1](); attributes with no
    // namespace show {null}.
    sb.append('{').append(e.getNamespaceURI()).append('}')
      .append(e.getLocalName()).append('[');
    List atts = new ArrayList();
    NamedNodeMap map = e.getAttributes();
    for (int i = 0; i < map.getLength(); i++)
    {
      Node a = map.item(i);
      // Namespace declarations are skipped, so where a prefix is declared does not change the
      // result.
      if (!"http://www.w3.org/2000/xmlns/".equals(a.getNamespaceURI()))
        atts.add("{" + a.getNamespaceURI() + "}" + a.getLocalName() + "=" +
                 a.getNodeValue());
    }
    // Sorting makes the output independent of attribute order.
    Collections.sort(atts);
    sb.append(atts).append("](");
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
      canonical(c, sb);
    sb.append(')');
  }
}

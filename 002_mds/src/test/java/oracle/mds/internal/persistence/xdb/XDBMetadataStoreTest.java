/*
 * Tests two XML DB store classes, XDBMetadataStore and XDBReposMetadataStore, on an H2 database
 * built before each test from the XDB repository script by DBMetadataStoreTest.createRepository.
 * Documents are written and deleted through save and delete, each in its own committed
 * transaction. They are then read back and compared with DBMetadataStoreTest.canonical, and
 * queried with name, reference, element, text and attribute conditions through the shared
 * documents helper. One test also reads MDS_RELATIONS over plain JDBC to see the relation row that
 * a reference attribute produces.
 */
package oracle.mds.internal.persistence.xdb;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.mds.config.PConfig;
import oracle.mds.config.TypeConfig;
import oracle.mds.core.DocumentName;
import oracle.mds.core.MDSReference;
import oracle.mds.internal.persistence.InternalPManager;
import oracle.mds.internal.persistence.db.DBMetadataStoreTest;
import oracle.mds.persistence.DocumentNotFoundException;
import oracle.mds.persistence.PContext;
import oracle.mds.persistence.PDocument;
import oracle.mds.persistence.PManager;
import oracle.mds.persistence.PTransaction;
import oracle.mds.query.AttributeCondition;
import oracle.mds.query.ElementCondition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.QueryIterator;
import oracle.mds.query.ReferenceCondition;
import oracle.mds.query.SearchResult;
import oracle.mds.query.TextCondition;
import oracle.mds.type.TypeManager;

import org.junit.Before;
import org.junit.Test;
import org.xml.sax.InputSource;

import static oracle.mds.internal.persistence.db.DBMetadataStoreTest.documents;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/**
 * The XML DB stores on the stand-in database (H2 with the XDB repository
 * script).
 */
public class XDBMetadataStoreTest
{
  /**
   * A page in the ref namespace whose uses attribute names a.xml and whose id is p; the relation
   * checks expect uses, not id, to hold the reference.
   */
  private static final String PAGE =
    "<page xmlns=\"http://example.com/ref\" id=\"p\" uses=\"/oracle/test/a.xml\"/>";

  /**
   * JDBC URL of the fresh database for the current test.
   */
  private String mURL;

  @Before
  public void createRepository() throws Exception
  {
    // The script path is relative to the persistence test package on the class path.
    mURL = DBMetadataStoreTest.createRepository("xdb/mds_xdb_repository.sql");
  }

  @Test
  public void xdbStoreRoundTripListRelationsAndDelete() throws Exception
  {
    // URL first, then user and password: the reverse of DBMetadataStore's three-argument
    // constructor.
    XDBMetadataStore store = new XDBMetadataStore(mURL, "mds", "mds");
    // getResource with a relative name resolves against this class's package, so the ref.xsd
    // loaded here is the xdb one.
    PManager pm = PManager.create(new PConfig(store));
    ((InternalPManager)pm).setTypeManager(TypeManager.create(new TypeConfig(
      new java.net.URL[] { getClass().getResource("ref.xsd") })));
    DocumentName a = DocumentName.create("/oracle/test/a.xml");
    DocumentName page = DocumentName.create("/oracle/test/sub/page.xml");
    // a is committed in its own transaction before page, so the document page refers to already
    // exists when page is created.
    save(pm, a, DBMetadataStoreTest.XML);
    PTransaction tx = new PTransaction(pm);
    tx.createDocument(new PContext(), page, DBMetadataStoreTest.parse(PAGE));
    tx.commit();

    PDocument doc = pm.getDocument(new PContext(), a);
    assertEquals(DBMetadataStoreTest.canonical(DBMetadataStoreTest.XML),
                 DBMetadataStoreTest.canonical(doc.read()));

    assertEquals("[/oracle/test/a.xml, /oracle/test/sub/page.xml]",
                 documents(store.getConnection().createQuery(
                   new NameCondition("/oracle/test", "%", true), true, null, null)));

    // A separate JDBC connection reads the relations table directly, to see what the store
    // recorded.
    Connection c = DriverManager.getConnection(mURL, "mds", "mds");
    ResultSet rs = c.createStatement().executeQuery(
      "select REL_SRC_DOCNAME, REL_SRC_ATT_LOCALNAME, REL_TGT_DOCNAME " +
      "from MDS_RELATIONS");
    // Only the first row is compared, expecting page.xml's uses attribute to point at a.xml.
    rs.next();
    assertEquals("/oracle/test/sub/page.xml uses /oracle/test/a.xml",
                 rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3));
    c.close();

    // a reference query reads the relations: by the referenced document,
    // and by the attribute that holds the reference
    MDSReference ref = MDSReference.create("/oracle/test/a.xml");
    // A reference condition with no attribute name matches the reference in any attribute, so
    // page.xml is found through uses.
    assertEquals("[/oracle/test/sub/page.xml]",
                 documents(store.getConnection().createQuery(
                   new ReferenceCondition(ref), true, null, null)));
    // Naming the attribute restricts the match to it; id holds p, not a reference to a.xml, so
    // nothing is found.
    assertEquals("[]",
                 documents(store.getConnection().createQuery(
                   new ReferenceCondition("id", ref), true, null, null)));

    delete(pm, a);
    assertNull(pm.getDocument(new PContext(), a));
  }

  /** Element listing, text conditions and attribute comparisons. */
  @Test
  public void xdbStoreQueries() throws Exception
  {
    XDBMetadataStore store = new XDBMetadataStore(mURL, "mds", "mds");
    PManager pm = PManager.create(new PConfig(store));
    // page.xml has two fields and a note whose text has escaped <, & and >; list.xml has one
    // field.
    save(pm, DocumentName.create("/a/page.xml"), "<page xmlns=\"urn:t\">" +
         "<field id=\"f1\" label=\"Name\"/><field id=\"f2\" label=\"Amount\"/>" +
         "<note>Tom &lt;&amp;&gt; Jerry</note></page>");
    save(pm, DocumentName.create("/a/list.xml"),
         "<page xmlns=\"urn:t\"><field id=\"l1\" label=\"Row\"/></page>");
    List found = new ArrayList();
    // With false the query returns element results; each field's reference is its document name,
    // "#", and its id, and sorting fixes the order for the comparison.
    QueryIterator it = store.getConnection().createQuery(
      new ElementCondition("field", "urn:t"), false, null, null);
    while (it.hasNext())
    {
      SearchResult r = (SearchResult)it.next();
      found.add(r.getElementName() + " " + r.getMDSReference());
    }
    Collections.sort(found);
    assertEquals("[field /a/list.xml#l1, field /a/page.xml#f1, field /a/page.xml#f2]",
                 found.toString());
    // The text condition gives the unescaped text, so the store must compare against the text
    // after entity decoding.
    assertEquals("[/a/page.xml]", documents(store.getConnection().createQuery(
      new NameCondition("/a", "%").and(new TextCondition("Tom <&> Jerry")),
      true, null, null)));
    // Compared as strings: "Row" sorts after "Q", while "Name" and "Amount" sort before it, so
    // only list.xml matches.
    assertEquals("[/a/list.xml]", documents(store.getConnection().createQuery(
      new NameCondition("/a", "%").and(new AttributeCondition("label", ">", "Q")),
      true, null, null)));
    assertEquals("[/a/page.xml]", documents(store.getConnection().createQuery(
      new NameCondition("/a", "%").and(new AttributeCondition("label", "LIKE", "Am%")),
      true, null, null)));
    // values with quotes
    save(pm, DocumentName.create("/a/quotes.xml"),
         "<page xmlns=\"urn:t\"><field label=\"Don't &quot;save&quot;\"/></page>");
    // The value holds both an apostrophe and double quotes, in an equality here and in a LIKE
    // pattern next, so quote characters must reach the comparison unchanged.
    assertEquals("[/a/quotes.xml]", documents(store.getConnection().createQuery(
      new NameCondition("/a", "%").and(new AttributeCondition("label", "=", "Don't \"save\"")),
      true, null, null)));
    assertEquals("[/a/quotes.xml]", documents(store.getConnection().createQuery(
      new NameCondition("/a", "%").and(new AttributeCondition("label", "LIKE", "Don't%")),
      true, null, null)));
  }

  @Test
  public void xdbReposStoreRoundTripAndDelete() throws Exception
  {
    // Same argument order as XDBMetadataStore; no type manager is set for this store.
    XDBReposMetadataStore store = new XDBReposMetadataStore(mURL, "mds", "mds");
    PManager pm = PManager.create(new PConfig(store));
    DocumentName a = DocumentName.create("/oracle/test/a.xml");
    save(pm, a, DBMetadataStoreTest.XML);
    PDocument doc = pm.getDocument(new PContext(), a);
    assertEquals(DBMetadataStoreTest.canonical(DBMetadataStoreTest.XML),
                 DBMetadataStoreTest.canonical(doc.read()));
    delete(pm, a);
    assertNull(pm.getDocument(new PContext(), a));
    try
    {
      // The handle read before the delete now throws DocumentNotFoundException.
      doc.read();
      fail("read a deleted document");
    }
    catch (DocumentNotFoundException e)
    {
      // expected
    }
  }

  /**
   * Creates one document from XML text and commits, so later reads and queries see it.
   */
  private static void save(PManager pm, DocumentName name, String xml)
    throws Exception
  {
    PTransaction tx = new PTransaction(pm);
    tx.createDocument(new PContext(), name, new InputSource(new StringReader(xml)));
    tx.commit();
  }

  /**
   * Looks up the current PDocument by name and deletes it in a transaction of its own.
   */
  private static void delete(PManager pm, DocumentName name) throws Exception
  {
    PTransaction tx = new PTransaction(pm);
    tx.deleteDocument(pm.getDocument(new PContext(), name));
    tx.commit();
  }
}

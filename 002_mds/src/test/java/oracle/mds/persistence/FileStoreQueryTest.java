/*
 * Runs queries over a FileMetadataStore rooted in a temporary folder. Each test writes small XML
 * files, opens a connection and compares the set of names a query returns. names(QueryIterator)
 * turns results into sorted sets: packages appear as their name plus "/", documents as absolute
 * names. Result order and repeats therefore don't matter. The one-argument createQuery lists a
 * folder's documents and subfolders, and the four-argument form is called with true where
 * documents are expected and false where element results are read.
 */
package oracle.mds.persistence;

import java.io.File;

import java.nio.file.Files;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import oracle.mds.persistence.stores.file.FileMetadataStore;
import oracle.mds.query.AttributeCondition;
import oracle.mds.query.ElementCondition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.QueryIterator;
import oracle.mds.query.SearchResult;
import oracle.mds.query.TextCondition;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Queries over the documents of a file store.
 */
public class FileStoreQueryTest
{
  /**
   * A fresh folder for each test; all files go under its root.
   */
  @Rule
  public TemporaryFolder mTmp = new TemporaryFolder();

  @Test
  public void queriesListMatchingDocuments() throws Exception
  {
    File root = mTmp.getRoot();
    write(new File(root, "q/one.xml"), "<page title=\"t1\"/>");
    write(new File(root, "q/two.xml"), "<page title=\"t2\"/>");
    write(new File(root, "q/sub/three.xml"), "<page title=\"t1\"/>");
    write(new File(root, "r/four.xml"), "<page title=\"t2\"/>");
    MetadataStoreConnection conn =
      new FileMetadataStore(root.getPath()).getConnection();

    // "%" lists one.xml, two.xml and the sub folder as a package, but not three.xml inside it.
    assertEquals(names("/q/one.xml", "/q/two.xml", "/q/sub/"),
                 names(conn.createQuery(new NameCondition("/q", "%"))));
    // Only one.xml starts with "o"; two.xml and sub do not.
    assertEquals(names("/q/one.xml"),
                 names(conn.createQuery(new NameCondition("/q", "o%"))));
    // With true the name condition reaches sub/three.xml; two.xml has title t2 and four.xml is
    // outside /q.
    assertEquals(names("/q/one.xml", "/q/sub/three.xml"),
                 names(conn.createQuery(
                   new NameCondition("/q", "%", true)
                     .and(new AttributeCondition("title", "=", "t1")),
                   true, null, null)));
    // The OR joins the exact name one.xml and everything under /r.
    assertEquals(names("/q/one.xml", "/r/four.xml"),
                 names(conn.createQuery(
                   new NameCondition("/q", "one.xml")
                     .or(new NameCondition("/r", "%")),
                   true, null, null)));
  }

  /**
   * Text conditions see the whole text of an element, also where the parser
   * reports it in pieces; an element condition without namespace finds the
   * elements in no namespace.
   */
  @Test
  public void textAndElementConditions() throws Exception
  {
    File root = mTmp.getRoot();
    // &amp; is decoded on parse, and the text may come in more than one piece, yet the condition
    // gives the whole decoded text.
    write(new File(root, "q/one.xml"), "<page><note>Tom &amp; Jerry</note></page>");
    write(new File(root, "q/two.xml"), "<page xmlns=\"urn:x\"><note>Hello</note></page>");
    MetadataStoreConnection conn =
      new FileMetadataStore(root.getPath()).getConnection();

    assertEquals(names("/q/one.xml"),
                 names(conn.createQuery(new NameCondition("/q", "%")
                   .and(new TextCondition("Tom & Jerry")), true, null, null)));
    // Without a namespace the condition matches only no-namespace elements, so two.xml's note in
    // urn:x is not found and a single result is left.
    QueryIterator notes = conn.createQuery(new NameCondition("/q", "%")
      .and(new ElementCondition("note")), false, null, null);
    SearchResult note = (SearchResult)notes.next();
    assertEquals("/q/one.xml", note.getDocumentName().getAbsoluteName());
    assertEquals("note", note.getElementName());
    assertFalse(notes.hasNext());
  }

  /**
   * An OR of a branch and a stricter one finds what the less strict branch
   * finds.
   */
  @Test
  public void orKeepsTheLessStrictBranch() throws Exception
  {
    File root = mTmp.getRoot();
    write(new File(root, "q/one.xml"), "<page title=\"t1\"/>");
    write(new File(root, "q/two.xml"), "<page title=\"t1\" label=\"x\"/>");
    write(new File(root, "q/three.xml"), "<page title=\"t2\"/>");
    MetadataStoreConnection conn =
      new FileMetadataStore(root.getPath()).getConnection();
    NameCondition all = new NameCondition("/q", "%");
    AttributeCondition title = new AttributeCondition("title", "=", "t1");

    // The second branch has no title condition, so all three files match, t2 included.
    assertEquals(names("/q/one.xml", "/q/two.xml", "/q/three.xml"),
                 names(conn.createQuery(all.and(title).or(all), true, null, null)));
    // The stricter branch finds only two.xml and the other branch finds one.xml and two.xml, so
    // the union is those two, without three.xml.
    assertEquals(names("/q/one.xml", "/q/two.xml"),
                 names(conn.createQuery(
                   all.and(title).and(new AttributeCondition("label", "=", "x"))
                     .or(all.and(title)),
                   true, null, null)));
  }

  /** Document names and LIKE values match as written, apart from their wildcards. */
  @Test
  public void namesAndLikeValuesAreLiteral() throws Exception
  {
    File root = mTmp.getRoot();
    write(new File(root, "q/a.b.xml"), "<page title=\"t.1\"/>");
    write(new File(root, "q/aXb.xml"), "<page title=\"tx1\"/>");
    write(new File(root, "q/c.xml"), "<page title=\"(c)\"/>");
    MetadataStoreConnection conn =
      new FileMetadataStore(root.getPath()).getConnection();

    // The dot is literal: a.b.xml matches, and aXb.xml, which a dot as any character would also
    // match, does not.
    assertEquals(names("/q/a.b.xml"),
                 names(conn.createQuery(new NameCondition("/q", "a.b.xml"))));
    // "t.%" matches t.1 but not tx1, again taking the dot literally.
    assertEquals(names("/q/a.b.xml"),
                 names(conn.createQuery(new NameCondition("/q", "%")
                   .and(new AttributeCondition("title", "LIKE", "t.%")), true, null, null)));
    // The parenthesis is literal, so "(%" matches "(c)".
    assertEquals(names("/q/c.xml"),
                 names(conn.createQuery(new NameCondition("/q", "%")
                   .and(new AttributeCondition("title", "LIKE", "(%")), true, null, null)));
  }

  /**
   * Expected names as a sorted set, for comparison with names(QueryIterator).
   */
  private static Set names(String... names)
  {
    return new TreeSet(Arrays.asList(names));
  }

  private static Set names(QueryIterator results)
  {
    Set names = new TreeSet();
    while (results.hasNext())
    {
      SearchResult result = (SearchResult)results.next();
      // Packages get a trailing "/" so they can't be mistaken for documents of the same name.
      names.add(result.isPackage() ? result.getPackageName() + "/"
                                   : result.getDocumentName().getAbsoluteName());
    }
    return names;
  }

  private static void write(File file, String text) throws Exception
  {
    // Creates missing parent folders, such as q/sub, before writing the file in UTF-8.
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), text.getBytes("UTF-8"));
  }
}

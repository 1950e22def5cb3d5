/*
 * Checks that documents created, saved and deleted through a `PTransaction` on a
 * `FileMetadataStore` show up as files under the store's root once committed, and read back
 * through `PManager.getDocument` and `PDocument.read`. Failed calls and rollback leave the
 * committed file as it was. A store built with `false` as its second argument refuses create, save
 * and delete, each with its own message key, and leaves its files unchanged. A null store path is
 * refused in the constructor.
 */
package oracle.mds.persistence;

import java.io.File;
import java.io.StringReader;

import java.nio.file.Files;

import oracle.mds.config.PConfig;
import oracle.mds.core.DocumentName;
import oracle.mds.exception.MDSException;
import oracle.mds.internal.persistence.PersistenceUtils;
import oracle.mds.internal.util.DOMUtil;
import oracle.mds.persistence.stores.file.FileMetadataStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.InputSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Documents written through a PTransaction to a file store and read back
 * through the PManager.
 */
public class FileStoreTransactionTest
{
  @Rule
  public TemporaryFolder mTmp = new TemporaryFolder();

  /**
   * One context is shared by every call in a test.
   */
  private final PContext mContext = new PContext();

  @Test
  public void createSaveDeleteChangeTheFiles() throws Exception
  {
    File root = mTmp.getRoot();
    PManager pm = PManager.create(new PConfig(new FileMetadataStore(root.getPath())));
    DocumentName name = DocumentName.create("/pkg/doc.xml");
    // The file's path is the document name without its leading slash, under the store root.
    File file = new File(root, "pkg/doc.xml");
    // One transaction is reused across several commits and a rollback.
    PTransaction tx = new PTransaction(pm);

    assertNull(pm.getDocument(mContext, name));
    tx.createDocument(mContext, name, source("<a v=\"1\"/>"));
    tx.commit();
    assertEquals("<a v=\"1\"/>", text(file));
    PDocument doc = pm.getDocument(mContext, name);
    assertEquals("<a v=\"1\"/>", content(doc));

    tx.saveDocument(mContext, doc, DOMUtil.parse(source("<b/>")));
    tx.commit();
    assertTrue(content(pm.getDocument(mContext, name)).endsWith("<b/>"));

    try
    {
      // Creating a name that already exists fails at the call itself, before any commit.
      tx.createDocument(mContext, name, source("<c/>"));
      fail();
    }
    catch (MDSIOException e)
    {
      assertEquals("PM_FS_CREATE_ERROR_DOC_EXISTS", e.getErrorMsgKey());
    }
    // After the failed create, rolling back keeps the content saved by the earlier commit.
    tx.rollback();
    assertTrue(text(file).endsWith("<b/>"));

    // The `PDocument` obtained before the save is still accepted for deleting.
    tx.deleteDocument(doc);
    tx.commit();
    assertFalse(file.exists());
    assertNull(pm.getDocument(mContext, name));
    try
    {
      // A `PDocument` kept after its deletion fails when read, rather than returning its old
      // content.
      doc.read();
      fail();
    }
    catch (DocumentNotFoundException e)
    {
      assertEquals("PM_READ_DOC_NOTFOUND_IN_FILESTORE", e.getErrorMsgKey());
    }
  }

  @Test
  public void readOnlyStoreRefusesWrites() throws Exception
  {
    File root = mTmp.getRoot();
    File file = new File(root, "pkg/doc.xml");
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), "<a/>".getBytes("UTF-8"));
    // Per the assertions below, `false` opens the store read-only.
    PManager pm = PManager.create(new PConfig(new FileMetadataStore(root.getPath(), false)));
    DocumentName name = DocumentName.create("/pkg/doc.xml");
    PDocument doc = pm.getDocument(mContext, name);
    assertEquals("<a/>", content(doc));

    PTransaction tx = new PTransaction(pm);
    try
    {
      tx.createDocument(mContext, DocumentName.create("/pkg/new.xml"), source("<n/>"));
      fail();
    }
    catch (MDSIOException e)
    {
      assertEquals("PM_CREATE_FAILED_READONLY_STORE", e.getErrorMsgKey());
    }
    try
    {
      tx.saveDocument(mContext, doc, source("<s/>"));
      fail();
    }
    catch (MDSIOException e)
    {
      assertEquals("PM_SAVE_FAILED_READONLY_STORE", e.getErrorMsgKey());
    }
    try
    {
      tx.deleteDocument(doc);
      fail();
    }
    catch (MDSIOException e)
    {
      assertEquals("PM_DEL_FAILED_READONLY_STORE", e.getErrorMsgKey());
    }
    // The refused calls changed nothing on disk.
    assertEquals("<a/>", text(file));
    assertFalse(new File(root, "pkg/new.xml").exists());
  }

  @Test
  public void nullMetadataPathIsRefused() throws Exception
  {
    try
    {
      // The cast selects the `String` constructor for the null argument.
      new FileMetadataStore((String)null);
      fail();
    }
    catch (MDSException e)
    {
      assertEquals("XMLPATH_NULL", e.getErrorMsgKey());
    }
  }

  static InputSource source(String xml)
  {
    return new InputSource(new StringReader(xml));
  }

  static String text(File file) throws Exception
  {
    return new String(Files.readAllBytes(file.toPath()), "UTF-8");
  }

  static String content(PDocument doc) throws Exception
  {
    InputSource in = doc.read();
    try
    {
      return new String(in.getByteStream().readAllBytes(), "UTF-8");
    }
    finally
    {
      // Closed in `finally` so the stream is released even if reading fails.
      PersistenceUtils.closeInputSource(in);
    }
  }
}

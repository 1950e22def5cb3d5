package oracle.mds.persistence;

import java.io.File;

import java.nio.file.Files;

import oracle.mds.config.MDSConfigurationException;
import oracle.mds.config.PConfig;
import oracle.mds.core.DocumentName;
import oracle.mds.persistence.stores.file.FileMetadataStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static oracle.mds.persistence.FileStoreTransactionTest.content;
import static oracle.mds.persistence.FileStoreTransactionTest.source;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * A PManager with two stores mapped by namespace.
 */
public class PManagerMappingTest
{
  @Rule
  public TemporaryFolder mTmp = new TemporaryFolder();

  @Test
  public void namespacePicksStoreForReadsAndWrites() throws Exception
  {
    File dirA = mTmp.newFolder("A");
    File dirB = mTmp.newFolder("B");
    write(new File(dirA, "a/x.xml"), "<inA/>");
    write(new File(dirB, "a/x.xml"), "<inB/>");
    write(new File(dirB, "b/y.xml"), "<y/>");
    PManager pm = PManager.create(new PConfig(new FileMetadataStore(dirB.getPath())));
    FileMetadataStore storeA = new FileMetadataStore(dirA.getPath());
    pm.mapNamespace("/a/", storeA, storeA);
    PContext context = new PContext();

    assertEquals("<inA/>", content(pm.getDocument(context, DocumentName.create("/a/x.xml"))));
    assertEquals("<y/>", content(pm.getDocument(context, DocumentName.create("/b/y.xml"))));

    PTransaction tx = new PTransaction(pm);
    tx.createDocument(context, DocumentName.create("/a/n.xml"), source("<n/>"));
    tx.createDocument(context, DocumentName.create("/b/n.xml"), source("<n/>"));
    tx.commit();
    assertTrue(new File(dirA, "a/n.xml").isFile());
    assertFalse(new File(dirB, "a/n.xml").exists());
    assertTrue(new File(dirB, "b/n.xml").isFile());
  }

  @Test
  public void mappingNeedsStoresAndWritableWriteStore() throws Exception
  {
    File dir = mTmp.getRoot();
    PManager pm = PManager.create(new PConfig(new FileMetadataStore(dir.getPath())));
    try
    {
      pm.mapNamespace("/a/", null, null);
      fail();
    }
    catch (MDSConfigurationException e)
    {
      assertEquals("PM_NS_STORE_MAPPING_NOSTORES", e.getErrorMsgKey());
    }
    FileMetadataStore readOnly = new FileMetadataStore(dir.getPath(), false);
    try
    {
      pm.mapNamespace("/a/", readOnly, readOnly);
      fail();
    }
    catch (MDSConfigurationException e)
    {
      assertEquals("PM_NONWRITABLE_WRITE_STORE", e.getErrorMsgKey());
    }
    pm.mapNamespace("/a/", readOnly, null);
    try
    {
      new PTransaction(pm).createDocument(new PContext(),
                                          DocumentName.create("/a/n.xml"),
                                          source("<n/>"));
      fail();
    }
    catch (MDSIOException e)
    {
      assertEquals("PM_SAVE_NO_WRITE_STORE", e.getErrorMsgKey());
    }
  }

  private static void write(File file, String text) throws Exception
  {
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), text.getBytes("UTF-8"));
  }
}

package oracle.mds.persistence;

import oracle.mds.config.PConfig;
import oracle.mds.core.DocumentName;
import oracle.mds.persistence.stores.file.ClassPathMetadataStore;

import org.junit.Test;

import static oracle.mds.persistence.FileStoreTransactionTest.content;
import static oracle.mds.persistence.FileStoreTransactionTest.source;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/**
 * Documents read from the class path, which refuses writes.
 */
public class ClassPathStoreTest
{
  @Test
  public void readsFromClassPathAndRefusesWrites() throws Exception
  {
    ClassPathMetadataStore store = new ClassPathMetadataStore();
    PManager pm = PManager.create(new PConfig(store));
    PContext context = new PContext();
    DocumentName name = DocumentName.create("/oracle/mds/persistence/cpdoc.xml");

    PDocument doc = pm.getDocument(context, name);
    assertEquals("<cp/>", content(doc));
    assertNull(pm.getDocument(context,
                              DocumentName.create("/oracle/mds/persistence/none.xml")));

    try
    {
      new PTransaction(pm).saveDocument(context, doc, source("<x/>"));
      fail();
    }
    catch (MDSIOException e)
    {
      assertEquals("PM_SAVE_FAILED_READONLY_STORE", e.getErrorMsgKey());
    }
    try
    {
      store.getConnection().createDocument(context,
                                           DocumentName.create("/p/new.xml"),
                                           source("<x/>"));
      fail();
    }
    catch (UnsupportedOperationException e)
    {
      // expected
    }
  }
}

package oracle.mds.persistence;

import oracle.mds.config.PConfig;
import oracle.mds.core.DocumentName;
import oracle.mds.persistence.stores.file.ClassPathMetadataStore;

import org.junit.Test;

import static oracle.mds.persistence.FileStoreTransactionTest.content;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Documents read from the class path.
 */
public class ClassPathStoreTest
{
  @Test
  public void readsFromClassPath() throws Exception
  {
    ClassPathMetadataStore store = new ClassPathMetadataStore();
    PManager pm = PManager.create(new PConfig(store));
    PContext context = new PContext();
    DocumentName name = DocumentName.create("/oracle/mds/persistence/cpdoc.xml");

    PDocument doc = pm.getDocument(context, name);
    assertEquals("<cp/>", content(doc));
    assertNull(pm.getDocument(context,
                              DocumentName.create("/oracle/mds/persistence/none.xml")));
  }
}

package oracle.mds.persistence;

import java.io.File;
import java.io.FileOutputStream;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import oracle.mds.config.PConfig;
import oracle.mds.core.DocumentName;
import oracle.mds.persistence.stores.file.ClassPathMetadataStore;
import oracle.mds.query.NameCondition;
import oracle.mds.query.QueryIterator;
import oracle.mds.query.SearchResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static oracle.mds.persistence.FileStoreTransactionTest.content;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Documents read from the class path.
 */
public class ClassPathStoreTest
{
  @Rule
  public TemporaryFolder mTmp = new TemporaryFolder();

  @Test
  public void readsFromClassPath() throws Exception
  {
    // With no argument the store reads from the class path. cpdoc.xml must be a resource in
    // package oracle/mds/persistence of the test class path.
    ClassPathMetadataStore store = new ClassPathMetadataStore();
    PManager pm = PManager.create(new PConfig(store));
    PContext context = new PContext();
    DocumentName name = DocumentName.create("/oracle/mds/persistence/cpdoc.xml");

    PDocument doc = pm.getDocument(context, name);
    assertEquals("<cp/>", content(doc));
    // A name with no resource gives null rather than an exception.
    assertNull(pm.getDocument(context,
                              DocumentName.create("/oracle/mds/persistence/none.xml")));
  }

  @Test
  public void listsPackageOfJar() throws Exception
  {
    File jar = mTmp.newFile("res.jar");
    JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
    // The directory entries are written along with the files, and every entry is empty. The query
    // below must list only the two documents and no package.
    for (String entry : new String[] {"ext/", "ext/res/", "ext/res/a.xml", "ext/res/b.xml"})
    {
      out.putNextEntry(new JarEntry(entry));
      out.closeEntry();
    }
    out.close();
    QueryIterator results = new ClassPathMetadataStore(jar.getPath()).getConnection()
      .createQuery(new NameCondition("/ext/res", "%"));

    Set names = new HashSet();
    while (results.hasNext())
    {
      SearchResult result = (SearchResult)results.next();
      // A trailing "/" marks a package entry, so a listed package would show up as a separate name
      // in the set.
      names.add(result.isPackage() ? result.getPackageName() + "/"
                                   : result.getDocumentName().getAbsoluteName());
    }
    assertEquals(new HashSet(Arrays.asList("/ext/res/a.xml", "/ext/res/b.xml")), names);
  }
}

/*
 * Builds a file store in a temporary folder, rewrites a classpath mds-config resource so that its
 * store path is absolute, loads it into an MDSConfig and checks the store path and schema URL the
 * config reports. It then creates a named MDSInstance from that config and checks that it reads
 * the store document, knows the schema's elements and annotations, and maps the page document to
 * SiteCC. A second test writes four broken configs and expects each to be rejected with
 * MDSConfigurationException. _checkInstance releases the instance in a finally block so that a
 * failed assertion still frees the name.
 */
package oracle.mds.config;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;

import java.nio.file.Files;

import oracle.bali.xml.grammar.ElementDef;
import oracle.mds.core.DocumentName;
import oracle.mds.core.MDSInstance;
import oracle.mds.cust.CustClassList;
import oracle.mds.internal.type.annotation.AnnotationPropertyName;
import oracle.mds.internal.type.annotation.TypeAnnotationProvider;
import oracle.mds.persistence.PContext;
import oracle.mds.persistence.stores.file.FileMetadataStore;
import oracle.mds.type.TypeManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class MDSConfigTest
{
  private static final String NS = "http://example.com/pages";

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** mds-config file -> MDSConfig -> MDSInstance with store, types, customization. */
  @Test
  public void instanceFromConfigFile() throws Exception
  {
    File dir = tmp.getRoot();
    // The store must hold /pages/a.xml before the instance is created, because _checkInstance
    // reads that document from it.
    _makeStore(dir);
    File cfg = new File(dir, "mds-config.xml");
    InputStream in = getClass().getResourceAsStream("mds-config.xml");
    // the resource names the store "store"; give it the absolute path
    String xml = new String(in.readAllBytes(), "UTF-8").replace(
      "value=\"store\"", "value=\"" + new File(dir, "store").getAbsolutePath() + "\"");
    in.close();
    // The XML is written back as UTF-8, the same encoding it was decoded with, so characters
    // beyond ASCII keep their meaning.
    Files.write(cfg.toPath(), xml.getBytes("UTF-8"));

    MDSConfig config = new MDSConfig(cfg.toURI().toURL());
    FileMetadataStore store =
      (FileMetadataStore) config.getPConfig().getMetadataStores()[0];
    // Canonical files are compared so that a temporary path written in another form (symbolic
    // link, relative parts) still counts as the same directory.
    assertEquals(new File(dir, "store").getCanonicalFile(),
                 store.getMetadataPath()[0].getCanonicalFile());
    // The schema location in the config must resolve to the same URL as pages.xsd next to this
    // class on the classpath.
    assertEquals(getClass().getResource("pages.xsd"),
                 config.getTypeConfig().getXSDs()[0]);
    _checkInstance("cfgFile", config);
  }

  /** Configs that break the config schema or its rules. */
  @Test
  public void brokenConfigs() throws Exception
  {
    String head = "<mds-config xmlns='http://xmlns.oracle.com/mds/config_10_1_3_001'>";
    // The loop catches only MDSConfigurationException; any other exception thrown while loading
    // propagates and fails the test.
    String[] bad = {
      // persistence-config without metadata-stores
      head + "<persistence-config/></mds-config>",
      // metadata-store without class-name
      head + "<persistence-config><metadata-stores><metadata-store/>" +
        "</metadata-stores></persistence-config></mds-config>",
      // customization class that is not a CustomizationClass
      head + "<cust-config><match path='/a/'><customization-class name='java.lang.String'/>" +
        "</match></cust-config></mds-config>",
      // not well-formed
      head + "<type-config></mds-config>"
    };
    for (int i = 0; i < bad.length; i++)
    {
      // Each config gets its own file name, because TemporaryFolder.newFile refuses a name that
      // already exists.
      File f = tmp.newFile("bad" + i + ".xml");
      FileWriter w = new FileWriter(f);
      w.write(bad[i]);
      w.close();
      try
      {
        new MDSConfig(f.toURI().toURL());
        fail("no MDSConfigurationException for " + bad[i]);
      }
      catch (MDSConfigurationException e)
      {
        // expected
      }
    }
  }

  private static void _makeStore(File dir) throws Exception
  {
    // Document name /pages/a.xml maps to store/pages/a.xml; mkdirs also creates the store folder
    // itself.
    File pages = new File(dir, "store/pages");
    pages.mkdirs();
    FileWriter w = new FileWriter(new File(pages, "a.xml"));
    w.write("<page xmlns='" + NS + "' title='A'/>");
    w.close();
  }

  private static void _checkInstance(String name, MDSConfig config)
    throws Exception
  {
    // The instance is looked up or created by name, and the finally block releases that same name.
    MDSInstance mds = MDSInstance.getOrCreateInstance(name, config);
    try
    {
      // the file store
      assertNotNull(mds.getPersistenceManager().getDocument(
        new PContext(), DocumentName.create("/pages/a.xml")));

      TypeManager tm = mds.getTypeManager();
      ElementDef page = tm.getElementDef(NS, "page");
      assertNotNull(page);
      assertNotNull(tm.getAttributeDef(page, "", "title"));
      // An element the schema does not define gives null rather than an exception.
      assertNull(tm.getElementDef(NS, "nopage"));

      // The annotation value is the Boolean TRUE, not the string "true".
      assertEquals(Boolean.TRUE,
                   TypeAnnotationProvider.getOrCreateInstance(tm)
                     .getAnnotationValue(NS, "label", AnnotationPropertyName.TRANSLATABLE));

      // The mapping is found by document path, element namespace and local name; a path outside
      // the configured match gives null, not an empty list.
      CustClassList ccl = config.getCustConfig().findMapping("/pages/a.xml", NS, "page");
      assertEquals(1, ccl.size());
      assertTrue(ccl.item(0) instanceof SiteCC);
      assertNull(config.getCustConfig().findMapping("/other/b.xml", null, null));
    }
    finally
    {
      MDSInstance.releaseInstance(name);
    }
  }
}

/*
 * Runs the mdsbeangen tool through ToolRunner on XML Schema files written to a temporary folder,
 * then compiles the generated sources with the system compiler into the same output folder.
 * Compiled classes are loaded through a URLClassLoader on that folder whose parent is the test's
 * own loader, so the generated classes can resolve JAXB and MDS types. One test unmarshals a
 * document through a JAXBContext of the generated package, one checks the error status and usage
 * text, and one makes the new loader the thread's context loader so an MDS session can return the
 * generated bean for a stored document.
 */
package oracle.mds.tools.bean;

import java.io.File;
import java.io.StringReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;
import javax.xml.bind.JAXBContext;
import javax.xml.transform.stream.StreamSource;

import oracle.mds.config.CustClassListMapping;
import oracle.mds.config.CustConfig;
import oracle.mds.config.MDSConfig;
import oracle.mds.config.PConfig;
import oracle.mds.config.TypeConfig;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.persistence.stores.file.FileMetadataStore;
import oracle.mds.tools.transfer.ToolRunner;
import oracle.xml.jaxb.JaxbUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * mdsbeangen run as its main method runs it.
 */
public class MDSBeanGenToolTest
{
  /**
   * Namespace of XML Schema itself, bound to the xsd prefix in each schema string below.
   */
  private static final String XSD_NS = "http://www.w3.org/2001/XMLSchema";

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Beans of a schema naming its package and of one that does not (default
   * package of its namespace) compile, and the JAXB 1.0 context of the named
   * package reads a document into them.
   */
  @Test
  public void generatesCompilableBeans() throws Exception
  {
    // This schema binds its namespace to the package test.order through a jaxb:schemaBindings
    // annotation, so its sources land under test/order; OrderType has a repeated item element and
    // an int id attribute, which the unmarshalling below reads back.
    File named = ToolRunner.write(tmp.getRoot(), "order.xsd",
      "<xsd:schema xmlns:xsd='" + XSD_NS + "' targetNamespace='urn:order'" +
      " xmlns:jaxb='http://java.sun.com/xml/ns/jaxb' jaxb:version='1.0'" +
      " xmlns='urn:order' elementFormDefault='qualified'>" +
      "<xsd:annotation><xsd:appinfo><jaxb:schemaBindings>" +
      "<jaxb:package name='test.order'/></jaxb:schemaBindings></xsd:appinfo>" +
      "</xsd:annotation>" +
      "<xsd:element name='order' type='OrderType'/>" +
      "<xsd:complexType name='OrderType'><xsd:sequence>" +
      "<xsd:element name='item' type='xsd:string' maxOccurs='unbounded'/>" +
      "</xsd:sequence><xsd:attribute name='id' type='xsd:int'/></xsd:complexType>" +
      "</xsd:schema>");
    String ns = "http://example.com/shop";
    // This schema names no package, so the tool uses the default package JaxbUtil derives from the
    // namespace; the test asks JaxbUtil for that name rather than spelling it out.
    File unnamed = ToolRunner.write(tmp.getRoot(), "shop.xsd",
      "<xsd:schema xmlns:xsd='" + XSD_NS + "' targetNamespace='" + ns + "'>" +
      "<xsd:element name='shop' type='xsd:string'/></xsd:schema>");
    File out = new File(tmp.getRoot(), "out");

    ToolRunner runner = new ToolRunner();
    // runner.output is the assertion message so a wrong status shows what the tool printed; both
    // schemas go through one call.
    assertEquals(runner.output, 0, runner.run(new MDSBeanGenTool(), "--outputdir",
      out.getPath(), named.getPath(), unnamed.getPath()));
    assertTrue(runner.output, runner.output.contains("Bean generation completed."));
    assertTrue(new File(out, "test/order/jaxb.properties").isFile());
    assertTrue(new File(out, "test/order/impl/OrderImpl.java").isFile());
    // Package dots become folder separators, so a package a.b.c would be checked as
    // a/b/c/Shop.java.
    String shop = JaxbUtil.getDefaultPackageName(ns).replace('.', '/');
    assertTrue(shop, new File(out, shop + "/Shop.java").isFile());

    _compile(out);

    // The loader is closed after the checks by try-with-resources.
    try (URLClassLoader loader = new URLClassLoader(new URL[] { out.toURI().toURL() },
                                                    getClass().getClassLoader()))
    {
      // The document carries id 7 and two items, which the reflective calls below expect back as
      // getId giving 7 and getItem a list of size 2.
      Object order = JAXBContext.newInstance("test.order", loader).createUnmarshaller()
        .unmarshal(new StreamSource(new StringReader(
          "<order xmlns='urn:order' id='7'><item>a</item><item>b</item></order>")));
      // The generated types are reachable only through the new loader, so they are looked up by
      // name and called by reflection.
      Class<?> type = loader.loadClass("test.order.OrderType");
      assertTrue(type.isInstance(order));
      assertEquals(7, type.getMethod("getId").invoke(order));
      assertEquals(2, ((List<?>) type.getMethod("getItem").invoke(order)).size());
    }
  }

  /**
   * A schema with an error fails with FAILED_TO_PROCESS_SCHEMA and status 1,
   * writing nothing; no arguments print the usage.
   */
  @Test
  public void badSchemaAndNoArguments() throws Exception
  {
    // NoSuchType is defined nowhere, so the schema cannot be processed; the test expects status 1,
    // the undefined name in the output, and no output folder created.
    File bad = ToolRunner.write(tmp.getRoot(), "bad.xsd",
      "<xsd:schema xmlns:xsd='" + XSD_NS + "'>" +
      "<xsd:element name='a' type='NoSuchType'/></xsd:schema>");
    File out = new File(tmp.getRoot(), "out");

    ToolRunner runner = new ToolRunner();
    assertEquals(runner.output, 1, runner.run(new MDSBeanGenTool(), "--outputdir",
      out.getPath(), bad.getPath()));
    assertTrue(runner.output, runner.output.contains("NoSuchType"));
    assertTrue(runner.output, runner.output.contains(
      "Failed to generate java source for schema file \"" + bad.getPath() + "\""));
    assertFalse(out.exists());

    // The same runner is reused, and its output now holds only this run; with no arguments the
    // tool prints usage and returns 0.
    assertEquals(0, runner.run(new MDSBeanGenTool()));
    assertTrue(runner.output, runner.output.contains("usage: mdsbeangen"));
  }

  /**
   * A metadata object of a type whose beans were generated and are on the
   * class path gives its bean.
   */
  @Test
  public void metadataObjectGivesBean() throws Exception
  {
    File xsd = ToolRunner.write(tmp.getRoot(), "page.xsd",
      "<xsd:schema xmlns:xsd='" + XSD_NS + "' targetNamespace='urn:page'" +
      " xmlns:jaxb='http://java.sun.com/xml/ns/jaxb' jaxb:version='1.0'>" +
      "<xsd:annotation><xsd:appinfo><jaxb:schemaBindings>" +
      "<jaxb:package name='test.page'/></jaxb:schemaBindings></xsd:appinfo>" +
      "</xsd:annotation>" +
      "<xsd:element name='page'><xsd:complexType>" +
      "<xsd:attribute name='title' type='xsd:string'/>" +
      "</xsd:complexType></xsd:element></xsd:schema>");
    File out = new File(tmp.getRoot(), "out");
    assertEquals(0, new ToolRunner().run(new MDSBeanGenTool(), "--outputdir",
                                         out.getPath(), xsd.getPath()));
    _compile(out);
    File store = tmp.newFolder("store");
    // The file a/page.xml under the store folder is the document the session reads below as
    // /a/page.xml.
    ToolRunner.write(store, "a/page.xml", "<page xmlns='urn:page' title='Home'/>");

    Thread thread = Thread.currentThread();
    // The previous context loader is kept so the finally block can restore it even if a step
    // fails.
    ClassLoader old = thread.getContextClassLoader();
    try (URLClassLoader loader = new URLClassLoader(new URL[] { out.toURI().toURL() },
                                                    getClass().getClassLoader()))
    {
      // The context loader is switched before the MDS instance is created, so the lookup below
      // runs with the generated classes visible.
      thread.setContextClassLoader(loader);
      // The type configuration points at the schema file itself, the file store is opened with
      // true as its second argument, and no customization classes are mapped.
      MDSConfig config =
        new MDSConfig(new TypeConfig(new URL[] { xsd.toURI().toURL() }),
                      new PConfig(new FileMetadataStore(store.getPath(), true)),
                      new CustConfig(new CustClassListMapping[0]));
      MDSSession session =
        MDSInstance.getOrCreateInstance("beangen-" + System.nanoTime(), config)
                   .createSession(IsolationLevel.READ_COMMITTED, null, null, null);
      Object bean = session.getMetadataObject("/a/page.xml").getBean();
      Class<?> page = loader.loadClass("test.page.Page");
      assertTrue(page.isInstance(bean));
      assertEquals("Home", page.getMethod("getTitle").invoke(bean));
    }
    finally
    {
      thread.setContextClassLoader(old);
    }
  }

  /** Compiles the sources under out into out. */
  private static void _compile(File out) throws Exception
  {
    // -nowarn quiets warnings from generated code, the test's own class path lets the sources
    // resolve JAXB, and -d writes classes beside their sources.
    List<String> args = new ArrayList<String>();
    args.add("-nowarn");
    args.add("-cp");
    args.add(System.getProperty("java.class.path"));
    args.add("-d");
    args.add(out.getPath());
    // Files.walk holds folders open, so its stream is closed by try-with-resources; only paths
    // ending in .java reach the compiler.
    try (Stream<java.nio.file.Path> files = Files.walk(out.toPath()))
    {
      args.addAll(files.map(Object::toString).filter(f -> f.endsWith(".java"))
                       .collect(Collectors.toList()));
    }
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    // run returns 0 on success; the null streams leave compiler messages on the standard streams.
    assertEquals(0, javac.run(null, null, null, args.toArray(new String[0])));
  }
}

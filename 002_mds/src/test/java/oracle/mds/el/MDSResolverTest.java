/*
 * The first test creates a session on a fresh file store whose schema types size as int, resolves
 * mds.value['document#path/@attribute'] expressions through MDSResolver, and expects each
 * malformed or dangling reference to throw MDSRuntimeException. The second test uses a plain
 * VariableResolver over a map to check that Expression.setValue writes into the map entry an
 * expression names and refuses an expression that names no value. _session writes the schema and
 * the document under the temporary folder and returns a READ_COMMITTED session with no
 * customization config.
 */
package oracle.mds.el;

import java.io.File;

import java.net.URL;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.jsp.el.VariableResolver;

import oracle.mds.config.MDSConfig;
import oracle.mds.config.PConfig;
import oracle.mds.config.TypeConfig;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.el.ELUtils;
import oracle.mds.persistence.stores.file.FileMetadataStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * EL expressions over the metadata objects of a session (MDSResolver), and
 * setting the value an expression names.
 */
public class MDSResolverTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** ${mds.value['mo#path/@attr']} gives attribute values of an MO. */
  @Test
  public void resolveAttributeValues() throws Exception
  {
    MDSResolver resolver = new MDSResolver(_session());

    // After the '#', a bare path addresses the root element and f1 addresses the element with that
    // id.
    assertEquals("Orders", _value("${mds.value['/a/page.xml#/@title']}", resolver));
    assertEquals("Name", _value("${mds.value['/a/page.xml#f1/@label']}", resolver));
    // The xmlns(...) part declares prefix x so the attribute x:note can be named.
    assertEquals("n", _value("${mds.value['/a/page.xml#xmlns(x=urn:x)/@x:note']}", resolver));
    // typed by the schema: an int that EL adds to
    assertEquals(Long.valueOf(42), _value("${mds.value['/a/page.xml#/@size'] + 2}", resolver));

    // In order: no '#', an empty attribute name, prefix x never declared, a prefix declaration not
    // in xmlns(...) form, a document not in the store, and an id that no element has.
    String[] bad = { "/a/page.xml/@title", "/a/page.xml#/@", "/a/page.xml#/@x:note",
                     "/a/page.xml#p(x=urn:x)/@x:note", "/a/none.xml#/@title",
                     "/a/page.xml#nofield/@label" };
    for (int i = 0; i < bad.length; i++)
    {
      try
      {
        // Only MDSRuntimeException is caught; any other exception fails the test.
        _value("${mds.value['" + bad[i] + "']}", resolver);
        fail(bad[i]);
      }
      catch (MDSRuntimeException e)
      {
        // expected
      }
    }
  }

  /** setValue sets the entry or property the expression names. */
  @Test
  public void setValue() throws Exception
  {
    final Map vars = new HashMap();
    // The inner map is the object that ${page['title']} writes into and reads back from.
    vars.put("page", new HashMap());
    VariableResolver resolver = new VariableResolver()
    {
      public Object resolveVariable(String name)
      {
        return vars.get(name);
      }
    };
    Expression e = ELUtils.parseExpression("${page['title']}", Object.class);
    e.setValue(resolver, "New");
    assertEquals("New", e.getValue(resolver));

    try
    {
      // A sum of literals names nothing that can be set, so setValue throws MDSRuntimeException.
      ELUtils.parseExpression("${1 + 2}", Object.class).setValue(resolver, "x");
      fail();
    }
    catch (MDSRuntimeException ex)
    {
      // expected: not a value that can be set
    }
  }

  private static Object _value(String expr, MDSResolver resolver)
  {
    return ELUtils.parseExpression(expr, Object.class).getValue(resolver);
  }

  private MDSSession _session() throws Exception
  {
    // The anyAttribute with namespace ##other and processContents skip lets the x:note attribute
    // pass the schema.
    File xsd = _write("page.xsd",
      "<xsd:schema xmlns:xsd='http://www.w3.org/2001/XMLSchema'" +
      " targetNamespace='urn:t' elementFormDefault='qualified'>" +
      "<xsd:element name='page'><xsd:complexType><xsd:sequence>" +
      "<xsd:element name='field' minOccurs='0' maxOccurs='unbounded'>" +
      "<xsd:complexType><xsd:attribute name='id' type='xsd:string'/>" +
      "<xsd:attribute name='label' type='xsd:string'/></xsd:complexType>" +
      "</xsd:element></xsd:sequence>" +
      "<xsd:attribute name='title' type='xsd:string'/>" +
      "<xsd:attribute name='size' type='xsd:int'/>" +
      "<xsd:anyAttribute namespace='##other' processContents='skip'/>" +
      "</xsd:complexType></xsd:element></xsd:schema>");
    _write("store/a/page.xml",
      "<page xmlns='urn:t' xmlns:x='urn:x' title='Orders' size='40' x:note='n'>" +
      "<field id='f1' label='Name'/></page>");
    // A null customization config means no customization layers apply to the session.
    MDSConfig config =
      new MDSConfig(new TypeConfig(new URL[] { xsd.toURI().toURL() }),
                    new PConfig(new FileMetadataStore(
                      new File(tmp.getRoot(), "store").getPath())),
                    null);
    // A new name per call keeps earlier instances from being reused.
    MDSInstance inst =
      MDSInstance.getOrCreateInstance("el-" + System.nanoTime(), config);
    return inst.createSession(IsolationLevel.READ_COMMITTED, null, null, null);
  }

  private File _write(String name, String text) throws Exception
  {
    File f = new File(tmp.getRoot(), name);
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return f;
  }
}

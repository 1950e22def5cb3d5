/*
 * Writes a schema and one page document to a temporary folder, builds an MDSConfig from that
 * schema and a file store with no customization config, and opens an instance and a READ_COMMITTED
 * session. It reads the metadata object and prints the page title and each field's id and size,
 * with the runtime class of size to show that values are typed by the schema rather than returned
 * as strings. The write helper creates parent folders and returns the file so the schema's URL can
 * go into the TypeConfig.
 */
package oracle.mds.example;

import java.io.File;

import java.net.URL;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.mds.config.MDSConfig;
import oracle.mds.config.PConfig;
import oracle.mds.config.TypeConfig;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MetadataObject;
import oracle.mds.melement.MElement;
import oracle.mds.melement.MNodeList;
import oracle.mds.persistence.stores.file.FileMetadataStore;

/**
 * Example of the MDS library: a configuration (schema and file store), an
 * instance, a session and a metadata object read from the store.
 */
public class ReadMetadataExample
{
  public static void main(String[] args) throws Exception
  {
    // A store folder with one document, and the schema of its elements
    File dir = Files.createTempDirectory("mds-example").toFile();
    // size is declared xsd:int, so getAttributeValue returns a number for it rather than the text
    // "40".
    File xsd = write(dir, "page.xsd",
      "<xsd:schema xmlns:xsd='http://www.w3.org/2001/XMLSchema'" +
      " targetNamespace='urn:example' elementFormDefault='qualified'>" +
      "<xsd:element name='page'><xsd:complexType><xsd:sequence>" +
      "<xsd:element name='field' minOccurs='0' maxOccurs='unbounded'>" +
      "<xsd:complexType><xsd:attribute name='id' type='xsd:string'/>" +
      "<xsd:attribute name='size' type='xsd:int'/></xsd:complexType>" +
      "</xsd:element></xsd:sequence>" +
      "<xsd:attribute name='title' type='xsd:string'/></xsd:complexType>" +
      "</xsd:element></xsd:schema>");
    // The file store.../example/page.xml is read as document name /example/page.xml, relative to
    // the store folder.
    write(dir, "store/example/page.xml",
      "<page xmlns='urn:example' title='Orders'>" +
      "<field id='customer' size='40'/><field id='amount' size='12'/></page>");

    // Configuration, instance and session
    MDSConfig config =
      new MDSConfig(new TypeConfig(new URL[] { xsd.toURI().toURL() }),
                    new PConfig(new FileMetadataStore(
                      new File(dir, "store").getPath())),
                    null);
    MDSInstance instance = MDSInstance.getOrCreateInstance("example", config);
    MDSSession session =
      instance.createSession(IsolationLevel.READ_COMMITTED, null, null, null);

    // The metadata object and its typed content
    MetadataObject mo = session.getMetadataObject("/example/page.xml");
    MElement page = mo.getMElement();
    System.out.println(mo.getName() + ": " + page.getLocalName() +
                       " title=" + page.getAttributeValue("title"));
    // The document has no whitespace between elements, so every child is a field element and the
    // cast below holds.
    MNodeList fields = page.getChildren();
    for (int i = 0; i < fields.length(); i++)
    {
      MElement field = (MElement) fields.item(i);
      // Each field in the written document has size; a field without it would give null, and
      // getClass would then throw.
      Object size = field.getAttributeValue("size");
      System.out.println("  field " + field.getAttributeValue("id") +
                         " size=" + size + " (" +
                         size.getClass().getSimpleName() + ")");
    }
  }

  private static File write(File dir, String name, String text)
    throws Exception
  {
    // The name is relative to dir, and mkdirs creates its subfolders.
    File f = new File(dir, name);
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return f;
  }
}

/*
 * Runs StandaloneMetadataFileGenerator on a small XSD written to a temporary folder and checks the
 * metadata XML it produces. It then launches the generator in a separate JVM with only two
 * arguments and checks that it prints a usage message and exits with status 1.
 */
package oracle.bali.xml.metadata.tools;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StandaloneMetadataFileGeneratorTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void testGeneratesMetadataFile() throws Exception
  {
    // The schema has a root element book with an isbn attribute and two children: bookTitle, a
    // string, and chapter, a complex type with a page-count attribute.
    File xsd = tmp.newFile("book.xsd");
    FileWriter w = new FileWriter(xsd);
    w.write("<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' " +
            "targetNamespace='urn:book' elementFormDefault='qualified'>" +
            "<xs:element name='book'><xs:complexType><xs:sequence>" +
            "<xs:element name='bookTitle' type='xs:string'/>" +
            "<xs:element name='chapter'><xs:complexType>" +
            "<xs:attribute name='page-count' type='xs:int'/>" +
            "</xs:complexType></xs:element>" +
            "</xs:sequence><xs:attribute name='isbn' type='xs:string'/>" +
            "</xs:complexType></xs:element></xs:schema>");
    w.close();
    File out = new File(tmp.getRoot(), "book.xml");

    // The arguments are the schema path, the output path, the target namespace and the root
    // element name.
    new StandaloneMetadataFileGenerator().run(xsd.getPath(), out.getPath(),
                                              "urn:book", "book");

    String text = new String(Files.readAllBytes(out.toPath()), "UTF-8");
    assertTrue(text, text.contains("targetNamespace=\"urn:book\""));
    assertTrue(text, text.contains("<metadata:elementMetadata elementName=\"book\">"));
    assertTrue(text, text.contains("attributeName=\"isbn\""));
    // Display names are derived from the names: camel-case bookTitle becomes "Book Title", and
    // hyphenated page-count becomes "Page Count".
    assertTrue(text, text.contains("<metadata:shortDisplayName>Book Title</metadata:shortDisplayName>"));
    // the complex child gets its own entry below the root
    assertTrue(text, text.contains("<metadata:shortDisplayName>Page Count</metadata:shortDisplayName>"));
    // The chapter entry is expected after the bookTitle entry, matching the order of the schema's
    // sequence.
    assertTrue(text, text.indexOf("elementName=\"chapter\"") > text.indexOf("elementName=\"bookTitle\""));
  }

  @Test
  public void testMissingArgumentPrintsUsage() throws Exception
  {
    // Uses the java launcher of the running JVM and the same class path, so the child process
    // finds the generator class.
    String java = System.getProperty("java.home") + File.separator + "bin" +
                  File.separator + "java";
    Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                                   StandaloneMetadataFileGenerator.class.getName(),
                                   "a.xsd", "out.xml")
      .redirectErrorStream(true).start();
    InputStream in = p.getInputStream();
    String output = new String(in.readAllBytes(), "UTF-8");
    // waitFor returns the exit status, which is expected to be 1 when arguments are missing.
    assertEquals(1, p.waitFor());
    assertTrue(output, output.startsWith("Usage:"));
  }
}

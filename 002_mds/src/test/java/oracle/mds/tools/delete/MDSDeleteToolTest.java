/*
 * Runs mdsdelete through ToolRunner against a file store in a temporary folder, configured by a
 * parameter file. One call deletes a named page together with its customization and extended
 * metadata documents plus the documents a pattern matches, then checks which files are gone and
 * which remain; a second call naming a read-only store class must be refused with status 1.
 */
package oracle.mds.tools.delete;

import java.io.File;

import oracle.mds.internal.util.NamingUtil;
import oracle.mds.tools.transfer.ToolRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * mdsdelete run as its main method runs it.
 */
public class MDSDeleteToolTest
{
  private static final String PAGE = "/a/b/page.xml";

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * A named document with its customization and extended metadata, and a
   * pattern, are deleted from a writable store; a read-only store is refused.
   */
  @Test
  public void deleteNamedAndPattern() throws Exception
  {
    File store = tmp.newFolder("store");
    // The extended metadata and customization names come from NamingUtil, so they match the names
    // the tool derives for the page's associated documents.
    String mdx = NamingUtil.generateMDXDocName(NamingUtil.createMOName(PAGE))
                           .getAbsoluteName();
    String cust = "/a/b/mdssys/cust/layer/v1/" +
                  NamingUtil.generateCustDocLocalName(NamingUtil.createMOName(PAGE));
    String item = "<item xmlns='urn:tools'/>";
    String[] deleted = { PAGE, mdx, cust, "/a/c/one.xml", "/a/c/two.xml" };
    String[] kept = { "/a/b/keep.xml", "/a/c/d/three.xml" };
    for (String name : deleted)
      ToolRunner.write(store, name, item);
    for (String name : kept)
      ToolRunner.write(store, name, item);
    // include-all-customizations makes the tool take the page's customization documents along with
    // it.
    String params = ToolRunner.paramFile(tmp.getRoot(),
      ToolRunner.fileStore("source-store", store) +
      "<associated-docs><customizations><include-all-customizations value='true'/>" +
      "</customizations></associated-docs>");

    ToolRunner runner = new ToolRunner();
    assertEquals(runner.output, 0,
                 runner.run(new MDSDeleteTool(), "--paramfile", params, PAGE, "/a/c/*"));
    assertTrue(runner.output, runner.output.contains("Delete completed."));
    for (String name : deleted)
      assertFalse(name, new File(store, name.substring(1)).exists());
    for (String name : kept)
      assertTrue(name, new File(store, name.substring(1)).isFile());

    // The same store element with its class name swapped for ClassPathMetadataStore makes the tool
    // refuse the delete.
    params = ToolRunner.paramFile(tmp.getRoot(),
      ToolRunner.fileStore("source-store", store)
        .replace(ToolRunner.FILE_STORE,
                 "oracle.mds.persistence.stores.file.ClassPathMetadataStore"));
    assertEquals(1, runner.run(new MDSDeleteTool(), "--paramfile", params, "/a/b/keep.xml"));
    assertTrue(runner.output,
               runner.output.contains("source metadata store is readonly"));
  }
}

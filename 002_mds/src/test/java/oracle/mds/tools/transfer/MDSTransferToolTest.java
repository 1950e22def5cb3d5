/*
 * Runs mdstransfer through ToolRunner, and once through the MDSTransfer API directly, copying from
 * a source folder laid out by _source into a fresh target folder. Each test then checks file by
 * file which documents reached the target: the page, its customization, French and German
 * translations and extended metadata, and documents picked by plain and recursive patterns. The
 * store-to-store test also loads type definitions from tools.xsd on the class path, and other.xml,
 * an item document matching its pattern, is expected to stay out of the target. SkipListener keeps
 * back every unit it is given.
 */
package oracle.mds.tools.transfer;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.mds.core.DocumentName;
import oracle.mds.core.MDSInstance;
import oracle.mds.internal.transfer.TransferUtil;
import oracle.mds.internal.util.NamingUtil;
import oracle.mds.persistence.stores.file.FileMetadataStore;
import oracle.mds.transfer.MDSTransfer;
import oracle.mds.transfer.TransOption;
import oracle.mds.transfer.TransferContext;
import oracle.mds.transfer.TransferListener;
import oracle.mds.transfer.TransferOption;
import oracle.mds.transfer.TransferOptions;
import oracle.mds.transfer.TransferType;
import oracle.mds.transfer.TransferUnitList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * mdstransfer run as its main method runs it: documents, patterns and
 * associated documents copied; wrong use refused.
 */
public class MDSTransferToolTest
{
  private static final String PAGE = "/a/b/page.xml";

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * One runner serves each test; every run overwrites its output field, so each assertion reads it
   * right after its own run.
   */
  private final ToolRunner mRunner = new ToolRunner();

  /** Named documents and patterns with their customizations, translations and extended metadata. */
  @Test
  public void transferFromSourceDir() throws Exception
  {
    File src = _source();
    File target = tmp.newFolder("target");
    String params = ToolRunner.paramFile(tmp.getRoot(),
      "<source-dir value='" + src.getPath() + "'/>" +
      ToolRunner.fileStore("target-store", target) +
      "<associated-docs>" +
      "<customizations><include-all-customizations value='true'/></customizations>" +
      "<translations><include-all-translations value='true'/></translations>" +
      "</associated-docs>");

    assertEquals(mRunner.output, 0,
                 mRunner.run(new MDSTransferTool(), "--paramfile", params, PAGE,
                             "/a/c/*.xml", "/a/e/**/t*.xml"));
    assertTrue(mRunner.output, mRunner.output.contains("Transfer completed."));
    _assertFiles(target, true, PAGE, _cust(), _trans("fr", "FR"), _trans("de", "DE"),
                 _mdx(), "/a/c/one.xml", "/a/e/three.xml", "/a/e/g/ten.xml");
    _assertFiles(target, false, "/a/b/other.xml", "/a/c/d/two.xml", "/a/e/g/four.xml");
  }

  /**
   * Store to store: translations of one locale, extended metadata excluded,
   * and the listener of the item type keeps the item documents back.
   */
  @Test
  public void transferBetweenStores() throws Exception
  {
    File src = _source();
    File target = tmp.newFolder("target");
    // Both ends are file stores here; the locale list asks for fr-FR only, and exclude='true'
    // keeps the page's extended metadata document back.
    String params = ToolRunner.paramFile(tmp.getRoot(),
      ToolRunner.fileStore("source-store", src) +
      ToolRunner.fileStore("target-store", target) +
      "<type-config><type-definitions><classpath>oracle/mds/tools/tools.xsd</classpath>" +
      "</type-definitions></type-config>" +
      "<associated-docs>" +
      "<translations><locale-list><locale value='fr-FR'/></locale-list></translations>" +
      "<extended-metadata exclude='true'/>" +
      "</associated-docs>");

    assertEquals(mRunner.output, 0,
                 mRunner.run(new MDSTransferTool(), "--paramfile", params, "/a/b/*.xml"));
    _assertFiles(target, true, PAGE, _trans("fr", "FR"));
    // No customizations were asked for in this parameter file, so the customization document is
    // expected to stay behind as well.
    _assertFiles(target, false, "/a/b/other.xml", _cust(), _trans("de", "DE"), _mdx());
  }

  /** Through the transfer API: the translation of a language-only locale comes along. */
  @Test
  public void transferWithLanguageOnlyLocale() throws Exception
  {
    File src = _source();
    // A translation name for French with no country is built here and written as an extra document
    // alongside those from _source.
    String fr = NamingUtil.generateTransDocName(DocumentName.create(PAGE),
                                                new Locale("fr")).getAbsoluteName();
    ToolRunner.write(src, fr, "<xliff version='1.0'/>");
    File target = tmp.newFolder("target");
    MDSInstance source =
      TransferUtil.createMDSInstance(new FileMetadataStore(src.getPath()), null);
    // The only option is a TransOption for the language-only locale fr.
    TransferOptions options = new TransferOptions(new TransferOption[] {
      new TransOption(new Locale[] { new Locale("fr") }) });

    // The units built from PAGE with these options are copied into a new file store on the target
    // folder; the check then expects the page and the language-only translation there.
    MDSTransfer.getInstance(source).transferToStore(
      new FileMetadataStore(target.getPath()),
      TransferUnitList.create(source, Arrays.asList(PAGE), options, true, true),
      TransferType.TRANSFER_GENERIC, false);
    _assertFiles(target, true, PAGE, fr);
  }

  /** --help prints the usage; wrong use is refused with the tool's message. */
  @Test
  public void refusesWrongUse() throws Exception
  {
    // --help returns status 0, and the check looks for both the usage line and the paramfile
    // option.
    assertEquals(0, mRunner.run(new MDSTransferTool(), "--help"));
    assertTrue(mRunner.output, mRunner.output.contains("mdstransfer <") &&
                               mRunner.output.contains("--paramfile <file>"));

    // A null body means no --paramfile argument at all, only the document name.
    _refused("Parameter \"paramfile\" has not been supplied", null);

    File src = _source();
    File target = tmp.newFolder("target");
    String both = "<source-dir value='" + src.getPath() + "'/>" +
                  ToolRunner.fileStore("target-store", target);
    // both names a valid source and target, so the unknown element is the only fault in this file.
    _refused("Invalid paramater file", both + "<unknown/>");
    _refused("must not have both \"source-dir\" and \"target-dir\"",
             "<source-dir value='" + src.getPath() + "'/>" +
             "<target-dir value='" + target.getPath() + "'/>");
    // Naming target for both ends gives two identical store definitions.
    _refused("same store definition", ToolRunner.fileStore("source-store", target) +
                                      ToolRunner.fileStore("target-store", target));
    // Swapping the target class name for ClassPathMetadataStore makes the target read-only, which
    // the tool refuses.
    _refused("target metadata store is readonly",
             ToolRunner.fileStore("source-store", src) +
             ToolRunner.fileStore("target-store", target)
               .replace(ToolRunner.FILE_STORE,
                        "oracle.mds.persistence.stores.file.ClassPathMetadataStore"));
  }

  /** Listener of the item type: keeps back every unit it is given. */
  public static class SkipListener extends TransferListener
  {
    /**
     * Set by initOperation and handed back whole by getTransferUnitsNotToProcess, so every unit
     * the listener is given is excluded.
     */
    private TransferUnitList mUnits;

    public void initOperation(TransferContext context, TransferUnitList units)
    {
      mUnits = units;
    }

    public TransferUnitList getTransferUnitsNotToProcess()
    {
      return mUnits;
    }

    public TransferUnitList getAdditionalTransferUnitsToProcess()
    {
      // Adds nothing: null is returned in place of a list.
      return null;
    }

    public void postOperation(TransferContext context, TransferUnitList units, List results)
    {
    }

    public void rollback(TransferContext context, TransferUnitList units, List results)
    {
    }
  }

  private void _refused(String message, String body) throws Exception
  {
    // Each refusal must return status 1 and print the expected text from this run's output.
    String[] args = (body == null) ? new String[] { PAGE } :
      new String[] { "--paramfile", ToolRunner.paramFile(tmp.getRoot(), body), PAGE };
    assertEquals(mRunner.output, 1, mRunner.run(new MDSTransferTool(), args));
    assertTrue(mRunner.output, mRunner.output.contains(message));
  }

  /** A source folder: a page with associated documents, and documents for the patterns. */
  private File _source() throws Exception
  {
    // newFolder throws if source already exists, so _source can be called only once per test.
    File src = tmp.newFolder("source");
    String page = "<page xmlns='urn:tools'/>";
    String item = "<item xmlns='urn:tools'/>";
    ToolRunner.write(src, PAGE, page);
    ToolRunner.write(src, _cust(), "<mds:customization xmlns:mds='http://xmlns.oracle.com/mds'/>");
    ToolRunner.write(src, _trans("fr", "FR"), "<xliff version='1.0'/>");
    ToolRunner.write(src, _trans("de", "DE"), "<xliff version='1.0'/>");
    ToolRunner.write(src, _mdx(), "<RDF xmlns='http://www.w3.org/1999/02/22-rdf-syntax-ns#'/>");
    for (String name : new String[] { "/a/b/other.xml", "/a/c/one.xml", "/a/c/d/two.xml",
                                      "/a/e/three.xml", "/a/e/g/ten.xml", "/a/e/g/four.xml" })
      ToolRunner.write(src, name, item);
    return src;
  }

  /**
   * The customization document sits under mdssys/cust/layer/v1 beside the page, with the local
   * name NamingUtil derives from the page.
   */
  private static String _cust() throws Exception
  {
    return "/a/b/mdssys/cust/layer/v1/" +
           NamingUtil.generateCustDocLocalName(NamingUtil.createMOName(PAGE));
  }

  private static String _trans(String language, String country) throws Exception
  {
    return NamingUtil.generateTransDocName(DocumentName.create(PAGE),
                                           new Locale(language, country)).getAbsoluteName();
  }

  private static String _mdx() throws Exception
  {
    return NamingUtil.generateMDXDocName(NamingUtil.createMOName(PAGE))
                     .getAbsoluteName();
  }

  /**
   * isFile is checked, so a folder of the same name counts as missing; each name's leading slash
   * is dropped to make it relative to dir.
   */
  private static void _assertFiles(File dir, boolean exist, String... names)
  {
    for (String name : names)
      assertEquals(name, exist, new File(dir, name.substring(1)).isFile());
  }
}

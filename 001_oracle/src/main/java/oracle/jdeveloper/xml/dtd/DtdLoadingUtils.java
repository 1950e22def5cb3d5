package oracle.jdeveloper.xml.dtd;

import java.io.IOException;

import oracle.jdeveloper.xml.dtd.grammar.DtdGrammar;
import oracle.jdeveloper.xml.dtd.grammar.DtdLoader;
import oracle.jdevimpl.xml.dtd.parser.AbstractDtdParser;
import oracle.jdevimpl.xml.dtd.parser.SgmlDtdParser;
import oracle.jdevimpl.xml.dtd.parser.XmlDtdParser;

import org.xml.sax.SAXException;

/**
 * Loads a DTD into a grammar.
 */
public final class DtdLoadingUtils
{
  private DtdLoadingUtils()
  {
  }

  /**
   * Parses the DTD of a system id (resolved through the DtdRegistry) into
   * a grammar of the namespace.
   * @param root the name of the document element (not needed by a DTD
   *             grammar, whose declared elements are all global)
   * @param xmlFormat true for an XML DTD, false for an SGML one
   * @param caseSensitive false to keep element and attribute names in
   *                      lower case
   * @throws IOException if the DTD cannot be read or has errors; the
   *         cause is then the ParseException of the first error, with its
   *         line
   */
  public static DtdGrammar loadDtd(String namespace, String publicId,
                                   String systemId, String root,
                                   boolean xmlFormat, boolean caseSensitive)
    throws IOException
  {
    AbstractDtdParser parser = xmlFormat ? (AbstractDtdParser)new XmlDtdParser()
                                         : new SgmlDtdParser();
    DtdLoader loader = new DtdLoader(namespace, caseSensitive);
    parser.setLoader(loader);
    try
    {
      if (parser.pushExternalDTD(systemId, publicId))
        parser.parseDocument();
      parser.getError().flushErrors();
    }
    catch (SAXException e)
    {
      IOException ioe = new IOException(e.getMessage());
      ioe.initCause(e);
      throw ioe;
    }
    finally
    {
      parser.getReader().close();
    }
    return loader.getGrammar();
  }
}

/*
 * Reads the persisted document supplied by the base builder and parses it into a DOM-backed model
 * document. execute ignores the model passed in and returns a new one, or null when no persisted
 * document is available. Parse and read failures become MDSRuntimeException carrying this
 * builder's document name. Once the input source has been opened, it is closed on every path.
 */
package oracle.mds.internal.model;

import java.io.IOException;

import oracle.mds.core.DocumentName;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.model.dom.DOMModelDocument;
import oracle.mds.internal.persistence.PersistenceUtils;
import oracle.mds.internal.util.DOMUtil;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.PDocument;
import oracle.mds.persistence.PManager;
import oracle.mds.type.TypeManager;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class MDXDocBuilder extends DefaultContentModelBuilder {

  public MDXDocBuilder(PManager pmanager, TypeManager typeManager, DocumentName mdxDocName) {
    super(pmanager, typeManager);

    mMdxDocName = mdxDocName;
  }

  public ModelDocument execute(MDSContext context,
                               BuilderContext bcontext,
                               oracle.mds.internal.model.ModelFactory factory,
                               ModelDocument model) {

    ModelDocument modelDoc = null;
    // Parse the document and wrap it in a DOM model document.
    PDocument pdoc = getPDocument();

    InputSource inputSrc = null;

    // Without a persisted document there is nothing to parse, so null is returned rather than an
    // empty model.
    if (pdoc == null) {
      return modelDoc;
    }

    Document mdxDoc;

    try {

      inputSrc = pdoc.read();     
      mdxDoc = DOMUtil.parse(inputSrc);
      modelDoc = new DOMModelDocument(mdxDoc);
    }
    catch (SAXException e) {          
      String[] msgTokens = { getDocumentName().getAbsoluteName() };
      throw new MDSRuntimeException(e, "SAX_PARSE_ERROR", msgTokens);
     
    }
    catch (IOException e) {  
      String[] msgTokens = { getDocumentName().getAbsoluteName() };
      throw new MDSRuntimeException(e, "PM_READ_REPOS_ERROR", msgTokens);
    }
    catch (MDSIOException e) {
      String[] msgTokens = { getDocumentName().getAbsoluteName() };
      throw new MDSRuntimeException(e, "PM_READ_REPOS_ERROR", msgTokens);
    }
    finally {
      // A close failure is wrapped too. If it happens while a parse error is propagating, it
      // replaces that error.
      if (inputSrc != null) {
        try {
          PersistenceUtils.closeInputSource(inputSrc);
        }
        catch(IOException e) {
          throw new MDSRuntimeException(e);
        }
            }
        }

    return modelDoc;
  }

  /**
   * Return the mdxDocName loaded by this builder.
   */
  public
  DocumentName getDocumentName() {
    // Supplies the name placed in the messages of execute's three catch blocks.
    return mMdxDocName;
  }

  /**
   * The mdx document name
   */
  private DocumentName mMdxDocName;

  private static boolean sJAXPNotAvailable = false;
}

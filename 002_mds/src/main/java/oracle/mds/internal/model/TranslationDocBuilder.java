/*
 * Parses a locale's translation document into an existing model document. The translation document
 * name is derived from the base document name and the locale at construction. execute reads the
 * persisted translation document and has SAXParserUtils parse it into the given model. It then
 * returns that same model object, so the result is always the argument passed in. Read and parse
 * failures become MDSRuntimeException naming the translation document.
 */
package oracle.mds.internal.model;

import java.io.IOException;
import java.util.Locale;

import oracle.mds.core.DocumentName;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.model.parse.SAXParserUtils;
import oracle.mds.internal.persistence.PersistenceUtils;
import oracle.mds.internal.util.NamingUtil;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.PDocument;
import oracle.mds.persistence.PManager;
import oracle.mds.type.TypeManager;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class TranslationDocBuilder extends DefaultContentModelBuilder {

  public TranslationDocBuilder(PManager pmanager, TypeManager typeManager, 
                               Locale locale, DocumentName docName) {

    super(pmanager, typeManager);

    if (locale == null)
      throw new IllegalArgumentException();

    mTransDocName = NamingUtil.generateTransDocName(docName, locale);
    mLocale = locale;
  }

  public ModelDocument execute(MDSContext context, BuilderContext bcontext, 
                               ModelFactory factory, ModelDocument modelDocument) {

    ModelDocument modelDoc = modelDocument;
    PDocument pdoc = null;
    InputSource inputSrc = null;

    Locale bcLocale = bcontext.getCurrentLocale();

    // When the builder context already uses this builder's locale, the model is returned untouched
    // and no document is read.
    if (mLocale.equals(bcLocale))
      return modelDocument; // return the base document

    try {

      pdoc = getPDocument();

      // A missing base model and a missing translation document both leave the model unchanged.
      if (modelDoc == null || pdoc == null) {
        return modelDocument;
      }

      inputSrc = pdoc.read();
      // Setting the SAX system id to the absolute name lets parser errors and relative references
      // be tied to that document.
      inputSrc.setSystemId(pdoc.getDocumentName().getAbsoluteName());

      try {

        SAXParserUtils.parseTranslationDocument(context, mLocale, getTypeManager(), 
                                                inputSrc, factory, modelDocument);
      }
      catch (SAXException e) {
        String[] msgTokens = { mTransDocName.getAbsoluteName() };
        throw new MDSRuntimeException(e, "SAX_PARSE_ERROR", msgTokens);
      }
      catch (IOException e) {
        String[] msgTokens = { mTransDocName.getAbsoluteName() };
        throw new MDSRuntimeException(e, "PM_READ_REPOS_ERROR", msgTokens);
      }

    }   
    catch (MDSIOException e) {
      String[] msgTokens = { mTransDocName.getAbsoluteName() };
      throw new MDSRuntimeException(e, "PM_READ_REPOS_ERROR", msgTokens);
    }
    finally {
      // The input source is closed whether parsing succeeded or threw. A failure to close replaces
      // any error already propagating.
      if (inputSrc != null) {
        try {
          PersistenceUtils.closeInputSource(inputSrc);
        }
        catch(IOException e) {
          throw new MDSRuntimeException(e);
        }
      }
    }

    return modelDocument;
  }

  /**
   * Return the name of the translation document for this builder
   *
   * @return DocumentName trans doc name
   */
  public final
  DocumentName getDocumentName() {
    return mTransDocName;
  }

  public final Locale getLocale() {
    return mLocale;
  }

  private DocumentName mTransDocName;
  private Locale mLocale;
}

/*
 * Applies a customization document to an existing model. execute gets the customization PDocument
 * from the inherited getPDocument. If there is none, the model is returned unchanged; otherwise
 * the customization is SAX-parsed into the given model document, which is then returned. Read and
 * parse failures become MDSRuntimeException that names the customization document, and the input
 * source is closed in every case once opened.
 */
package oracle.mds.internal.model;

import java.io.IOException;

import oracle.mds.core.DocumentName;
import oracle.mds.cust.CacheHint;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.model.parse.SAXParserUtils;
import oracle.mds.internal.persistence.PersistenceUtils;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.PDocument;
import oracle.mds.persistence.PManager;
import oracle.mds.type.TypeManager;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class CustDocBuilder
  extends DefaultContentModelBuilder
{
  /**
   * custScope replaces the inherited ALL_USERS default as the cache hint, and custDocName is the
   * document that getPDocument looks up.
   */
  public CustDocBuilder(PManager pm,
                        TypeManager typeMgr,
                        DocumentName custDocName,
                        CacheHint custScope)
  {
    super(pm, typeMgr);
    mCustScope = custScope;
    mCustDocName = custDocName;
  }

  public ModelDocument execute(MDSContext context, BuilderContext bContext,
                               ModelFactory modelFactory,
                               ModelDocument modelDocument)
  {
    InputSource source = null;
    try
    {
      PDocument pDoc = getPDocument();
      //There may not be any customizations for the document.
      if(pDoc == null)
      {
        // Null means no customizations are stored, so the document passes through unchanged.
        return modelDocument;
      }

      source = pDoc.read();

      source.setSystemId(pDoc.getDocumentName().getAbsoluteName());

      // Parses into the passed document in place instead of building a new one, so the same object
      // is returned at the end.
      SAXParserUtils.parseCustomizationDocument(context, getTypeManager(),
                                                source, modelFactory, modelDocument);
    }
    catch (SAXException e)
    {
      // Errors name the customization document, not the base object.
      throw new MDSRuntimeException(e, "SAX_PARSE_ERROR",
                                    new String[]{
                                    mCustDocName.getAbsoluteName()});
    }
    catch (IOException e)
    {
      throw new MDSRuntimeException(e, "PM_READ_REPOS_ERROR",
                                    new String[]{
                                    mCustDocName.getAbsoluteName()});
    }
    catch (MDSIOException e)
    {
      throw new MDSRuntimeException(e, "PM_READ_REPOS_ERROR",
                                    new String[]{
                                    mCustDocName.getAbsoluteName()});
    }
    finally
    {
      if(source != null)
      {
        try
        {
          //Close the input source reader eagerly so file is closed.
          PersistenceUtils.closeInputSource(source);
        }
        catch (IOException e)
        {
          // A failure to close is thrown even when the parse succeeded.
          throw new MDSRuntimeException(e);
        }
      }
    }
    // The same object that was passed in, now with the customizations applied.
    return modelDocument;
  }

  public DocumentName getDocumentName()
  {
    return mCustDocName;
  }

  public CacheHint getCacheHint()
  {
    return mCustScope;
  }

  private DocumentName mCustDocName;
  private CacheHint mCustScope;
}

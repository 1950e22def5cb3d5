package oracle.mds.internal.model;

import oracle.mds.cust.CacheHint;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.persistence.PDocument;

/**
 * Composite builder that executes the customization document followed
 * by the translation document associated with the right locale.
 *
 * @see CustDocBuilder
 * @see TranslationDocBuilder
 */
public class CustTransContentBuilder extends CompositeContentBuilder
{

  public CustTransContentBuilder(CustDocBuilder customizationBuilder,
                                 TranslationDocBuilder transBuilder)
  {
    super(customizationBuilder, transBuilder);
  }

  public ModelDocument execute(MDSContext context, BuilderContext bContext,
                               ModelFactory modelFactory,
                               ModelDocument modelDocument)
  {
    CustDocBuilder customizationBuilder =
      (CustDocBuilder)getPrimaryBuilder();
    TranslationDocBuilder transBuilder =
      (TranslationDocBuilder)getSecondaryBuilder();

    PDocument custDoc = customizationBuilder.getPDocument();
    // The input document is returned whether or not either builder runs.
    ModelDocument result = modelDocument;

    //There may not be any customizations for the document.
    if(custDoc != null)
    {
      //First the customizaton documents are read.
      ModelDocument localResult = customizationBuilder.execute(context, bContext, modelFactory, modelDocument);

      //If the loaded locale and current requested locale match, no need to re-parse
      //the translation doc again.
      if (!transBuilder.getLocale().equals(bContext.getCurrentLocale()))
      {
        // Translation works on the customization result and runs only when a customization exists
        // and the locales differ.
        transBuilder.execute(context, bContext, modelFactory, localResult);
      }
    }

    return result;
  }

  public CacheHint getCacheHint()
  {
    return ((CustDocBuilder)getPrimaryBuilder()).getCacheHint();
  }

  public Object getKey()
  {
    // Cached under the customization document name only; the translation locale is not part of the
    // key.
    return ((CustDocBuilder)getPrimaryBuilder()).getDocumentName();
  }

  public boolean willMakeChanges()
  {
    // Reports changes only when a customization exists, matching the guard in execute.
    return ((CustDocBuilder)getPrimaryBuilder()).getPDocument() != null;
  }
}

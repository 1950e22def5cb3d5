package oracle.mds.internal.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.mds.internal.core.MDSContext;

/**
 * A ContentModelPipeline is used to create a ModelDocument. The
 * set of contentModelBuilders configured on the ContentModelPipeline
 * are executed one by one in the order they are added to
 * the ContentModelPipeline.
 *
 * The pipeline is built up of objects that implement the ContentModelBuilder
 * interface.
 *
 * A ContentModelBuilder does not have to change the contents of the
 * ModelDocument object.
 */
public class ContentModelPipeline {

/**
 * The running BuilderContext is published on the MDSContext under this key, and cleared when
 * processPipeline ends.
 */
public static final Object
BUILDER_CONTEXT_KEY = new Object();

  public ContentModelPipeline(List builderList) {
    // The list is kept as given, not copied, so later changes to it change the pipeline.
    mBuilderList = builderList;
  }

  public ContentModelPipeline() {
    mBuilderList = new ArrayList( 2 );
  }

  public List getBuilderList() {
    // A read-only view that still reflects later additions.
    return Collections.unmodifiableList(mBuilderList);
  }

  /**
   * Executes this content model pipeline to generate the content model.
   */
  public ModelDocument processPipeline(MDSContext context, BuilderContext bContext,
                               ModelFactory modelFactory, ModelDocument doc)
  {
    int size = mBuilderList.size();
    ModelDocument modelDoc = doc;

    //There could be re-entrant builders so it is important to save the ModelDocument that was returned.
    ModelDocument modelDocToReturn = modelDoc;

    try
    {
        // Published before the first builder runs so that builders can read it from the context.
        context.setProperty(BUILDER_CONTEXT_KEY, bContext);

        for (int i = 0; i < size; i++)
        {
            // Builders run in list order, each given the latest non-null result.
            ContentModelBuilder builder = (ContentModelBuilder)mBuilderList.get(i);
            bContext.setCurrentBuilder(builder);
            ModelDocument localResult = builder.execute(context, bContext, modelFactory, modelDoc);

            // A ContentModelBuilder can return a different ModelDocument object than
            // the one it was passed; that document is then passed to the subsequent
            // ContentModelBuilders in the pipeline.

            // A null return implies that the ModelDocument was not changed by this builder.

            if (localResult != null)
            {
                // For example, builder 1 returns D1 and builder 2 returns null: builder 3 receives
                // D1, and D1 is returned.
                modelDocToReturn = localResult;
            }

            //reset modelDoc after every loop.
            modelDoc = modelDocToReturn;
        }
    }
    finally
    {
        //reset the property to null.
        context.setProperty(BUILDER_CONTEXT_KEY, null);

        //set the current builder to null.
        bContext.setCurrentBuilder(null);
    }

    // With an empty list, doc is returned unchanged.
    return modelDocToReturn;
  }

  public void addContentModelBuilder(ContentModelBuilder builder) {
    mBuilderList.add(builder);
  }


  private List mBuilderList;
}

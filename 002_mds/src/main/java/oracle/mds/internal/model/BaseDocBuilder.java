/*
 * A root builder that creates a new ModelDocument for a named metadata object and fills it from
 * the stored document. execute asks the factory for an empty document and reads the PDocument from
 * the inherited getPDocument. It then parses that either with SAX straight into the model or into
 * a DOM that becomes the content model, as the BuilderContext flag says. Read and parse failures
 * become MDSRuntimeException with the object's absolute reference, and the input source is closed
 * in every case once opened.
 */
package oracle.mds.internal.model;

import java.io.IOException;

import oracle.mds.core.DocumentName;
import oracle.mds.core.MDSReference;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.model.parse.SAXParserUtils;
import oracle.mds.internal.persistence.PersistenceUtils;
import oracle.mds.internal.type.annotation.TypeAnnotationProvider;
import oracle.mds.internal.util.DOMUtil;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.PDocument;
import oracle.mds.persistence.PManager;
import oracle.mds.type.TypeManager;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Default builder class to generate base MModels for regular and customization
 * documents.
 */
public class BaseDocBuilder extends DefaultContentModelBuilder
{
    public BaseDocBuilder(PManager pm, TypeManager typeMgr,
                          MDSReference MOName)
    {
        super(pm, typeMgr);
        // This reference is used to create the document, in error messages and by getDocumentName.
        mMOName = MOName;
    }

    /**
     * Must be the first build step: a passed document that already has a content model causes
     * IllegalArgumentException. A null or empty document is accepted, and a new one is created in
     * its place.
     */
    public ModelDocument execute(MDSContext context, BuilderContext bContext,
                                 ModelFactory modelFactory, ModelDocument modelDocument)
    {
        //This must be a root build. Disable re-entrancy.
        if (modelDocument != null && modelDocument.getContentModel() !=
                                null) throw new IllegalArgumentException();

        // Declared outside the try so that finally can close it.
        InputSource source = null;
        ModelDocument mdl = null;

        //This API does not take a type handler as input. So we need a new TypeAnnotationProvider.
        TypeAnnotationProvider typeAnn =
            TypeAnnotationProvider.getOrCreateInstance(getTypeManager());

        try
        {
            // The incoming modelDocument is not used; the result is a new factory document bound
            // to the type annotation provider.
            mdl =
                modelFactory.createDocument(getMOName(), typeAnn);

            //Get a PDocument.
            PDocument pDoc = getPDocument();


            //Create a new input source.
            source = pDoc.read();
            //Set the system id.
            source.setSystemId(pDoc.getDocumentName().getAbsoluteName());

            //If the SAX parser can be used.
            if (bContext.useSAX())
            {
                // SAX path: the parser builds nodes directly into mdl through the factory.
                SAXParserUtils.parseBaseDocument(context, getTypeManager(),
                                                 source, modelFactory, mdl);
            }
            else
            {
                // DOM path: the whole source is parsed into a DOM, which then becomes the content
                // model.
                mdl.setContentModel(DOMUtil.parse(source));
            }
        }
        catch (SAXException e)
        {
            // The error carries the object's absolute reference as its message argument.
            throw new MDSRuntimeException(e, "SAX_PARSE_ERROR",
                                          new String[] { getMOName().getAbsoluteReference() });
        }
        catch (IOException e)
        {
            throw new MDSRuntimeException(e, "PM_READ_REPOS_ERROR",
                                          new String[] { getMOName().getAbsoluteReference() });
        }
        catch (MDSIOException e)
        {
            throw new MDSRuntimeException(e, "PM_READ_REPOS_ERROR",
                                          new String[] { getMOName().getAbsoluteReference() });
        }
        finally
        {
            if (source != null)
            {
                try
                {
                    // Runs after success or failure so the stream is not left open. A failure to
                    // close is thrown as its own MDSRuntimeException.
                    PersistenceUtils.closeInputSource(source);
                }
                catch (IOException e)
                {
                    throw new MDSRuntimeException(e);
                }
            }
        }

        // Reached only after a successful parse and close.
        mdl.endDocument();

        return mdl;
    }

    public DocumentName getDocumentName()
    {
        // The object's document name, which the inherited getKey also returns as the cache key.
        return getMOName().getMOName();
    }

    protected MDSReference getMOName()
    {
        return mMOName;
    }

    private MDSReference mMOName;

}

/*
 * Converts metadata content between JAXB beans, DOM documents, serialized text and MElement
 * documents, using the bean context path or the persistence and type managers of the MDS instance
 * behind the given content. The MElement path serializes the DOM to a string and wraps that text
 * in an in-memory PDocument. It then surfaces the document through a one-layer pipeline whose only
 * builder is a base-document builder, and the shared MElement model factory builds the result.
 * JAXB, parser and IO failures are rethrown as unchecked MDSRuntimeException.
 */
package oracle.mds.core;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.bind.Element;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.stream.StreamResult;

import oracle.mds.cust.CacheHint;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.melement.MDocument;
import oracle.mds.internal.melement.MElementModelFactory;
import oracle.mds.internal.model.BaseDocBuilder;
import oracle.mds.internal.model.BuilderContext;
import oracle.mds.internal.model.ContentModelBuilder;
import oracle.mds.internal.model.ContentModelPipeline;
import oracle.mds.internal.model.DefaultContentModelBuilder;
import oracle.mds.internal.util.DOMUtil;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MDSParseException;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.PContext;
import oracle.mds.persistence.PDocument;
import oracle.mds.persistence.PManager;
import oracle.mds.type.TypeManager;

import org.w3c.dom.Document;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;

final class ContentAdapter
{
  /**
   * The private constructor leaves only the static methods usable.
   */
  private ContentAdapter()
  {}

  /**
   * A new JAXBContext is built on every call from the instance's bean context path, and the bean
   * is marshalled into a fresh empty Document.
   */
  public static Document adaptBeanToDOM(Element pElement,
                                        UpdateableMOContent pContent)
  {
    try
    {
      JAXBContext lJAXBContext  = JAXBContext.newInstance(pContent.
                                                          getMDSInstance().
                                                          getBeanContextPath());
      DocumentBuilderFactory lFactory  = DocumentBuilderFactory.newInstance();
      // Namespace awareness keeps the marshalled elements' namespaces in the new DOM.
      lFactory.setNamespaceAware(true);
      Document               lDocument = lFactory.newDocumentBuilder().
                                                            newDocument();
      Marshaller             lMarshaller = lJAXBContext.createMarshaller();
      lMarshaller.marshal(pElement, lDocument);

      return lDocument;
    }
    catch (JAXBException lJAXBEx)
    {
      // Both checked failures become unchecked, so callers declare no throws clause.
      throw new MDSRuntimeException(lJAXBEx);
    }
    catch (ParserConfigurationException lPCEx)
    {
      throw new MDSRuntimeException(lPCEx);
    }
  }


  public static Element adaptDOMToBean(Document pDoc,
                                       UpdateableMOContent pContent)
  {
    try
    {
      JAXBContext lJAXBContext = JAXBContext.newInstance(pContent.
                                                         getMDSInstance().
                                                         getBeanContextPath());
      Unmarshaller lUnmarshaller = lJAXBContext.createUnmarshaller();

      // The cast assumes the unmarshalled root is a javax.xml.bind.Element; any other root type
      // fails with ClassCastException.
      return (Element) lUnmarshaller.unmarshal(pDoc);
    }
    catch(JAXBException lEx)
    {
      throw new MDSRuntimeException(lEx);
    }
  }


  public static MDocument adaptDOMToMElement(Document pDoc,
                                             UpdateableMOContent pContent)
  {
    MDSInstance                               lMDSInstance;
    MDSReference                              lRef;
    PManager                                  lPManager;
    TypeManager                               lTypeManager;
    MDSContext                                lContext;
    StringReader                              lReader;
    ContentModelBuilder                       lInMemBuilder;
    BuilderContext                            lBuilderContext;
    MElementModelFactory                      lFactory;
    ContentModelPipeline                      lPipeline;
    Writer                                    lWriter;
    InMemoryPDocument                         lInMemPDoc;
    PContext                                  lPContext;

    // The reference, managers and context all come from the content being adapted, so the built
    // MDocument belongs to the same MDS instance and context.
    lMDSInstance  = pContent.getMDSInstance();
    lRef          = pContent.getMOName().getMDSReference();
    lPManager     = lMDSInstance.getPersistenceManager();
    lTypeManager  = lMDSInstance.getTypeManager();
    lContext      = pContent.getMDSContext();

    // Use a BuilderContext, because we don't want to collect Melements.
    // Collection may otherwise occur when the MDocument is used to create
    // a model document for another layer.

    lBuilderContext = new BuilderContext(true);

    // Serialize the DOM to a text stream so that we can then create an
    // input source
    lWriter = adaptDOMToWriter(pDoc, new StringWriter());

    // Read the serialized text back
    lReader = new StringReader(lWriter.toString());

    // Create a temporary PDocument which returns the InputSource
    lPContext = DefaultContentModelBuilder.getPContext(lContext);
    // No metadata store is passed. The temporary document only hands out the reader's InputSource,
    // and its other accessors throw.
    lInMemPDoc = new InMemoryPDocument(lPContext, 
                                       lRef.getMOName(), null,
                                       new InputSource(lReader));

    // Create the builder to surface the PDocument
    lInMemBuilder = new InMemoryBuilder(lPManager, lTypeManager,
                                        lRef, lInMemPDoc);

    // Create a pipeline to convert the DOM to MElement using the
    // shared MElementModelFactory
    lFactory = MElementModelFactory.sharedInstance();
    // A single-layer pipeline makes the in-memory builder both the base layer and the last layer,
    // so the result reflects that document alone.
    lPipeline = new ContentModelPipeline();
    lPipeline.addContentModelBuilder(lInMemBuilder);
    // The cast relies on the MElement model factory producing an MDocument.
    return (MDocument) lPipeline.processPipeline(lContext,
                                                lBuilderContext,
                                                lFactory,
                                                null);
  }

  /**
   * Writes the document into the caller's writer and returns that same writer. This lets
   * adaptDOMToMElement read the text back through toString on the StringWriter.
   */
  public static Writer adaptDOMToWriter(Document pDoc,
                                        Writer pWriter)
  {
      try
      {
        DOMUtil.writeDocToStream(pDoc, new StreamResult(pWriter));
        return pWriter;
      }
      catch(IOException lEx)
      {
          // An IOException from writing is rethrown unchecked.
          throw new MDSRuntimeException(lEx);
      }
  }

  /**
   * A base-document builder that returns the PDocument handed in at construction.
   */
  private static class InMemoryBuilder
    extends BaseDocBuilder
  {
    InMemoryBuilder(PManager pPManager, TypeManager pTypeManager, MDSReference pRef, PDocument pDoc)
    {
      super(pPManager, pTypeManager, pRef);
      mDoc = pDoc;
    }

    public CacheHint getCacheHint()
    {
      // Reports the REQUEST cache hint for this temporary document.
      return CacheHint.REQUEST;
    }

    public PDocument getPDocument()
    {
      return mDoc;
    }

    public long lastModified()
    {
      // Always reports the current time, so the document always looks newly modified.
      return System.currentTimeMillis();
    }

    private PDocument  mDoc;
  }

  /**
   * A PDocument over a single InputSource: only read works, while the store, SAX and URL accessors
   * throw UnsupportedOperationException.
   */
  private static class InMemoryPDocument
    extends PDocument
  {

    protected InMemoryPDocument(PContext pPContext, DocumentName pName,
    MetadataStore pMetadataStore, InputSource pSource)
    {
      super (pPContext, pName, pMetadataStore);
      mReader = pSource;
    }


    public MetadataStore getMetadataStore()
    {
      throw new UnsupportedOperationException();
    }


    public void getSAXEvents(ContentHandler pContentHandler)
      throws MDSParseException, MDSIOException
    {
      throw new UnsupportedOperationException();
    }


    public URL getURL() throws MalformedURLException
    {
      throw new UnsupportedOperationException();
    }


    public InputSource read() throws MDSIOException
    {
      // Returns the same InputSource on every call, so a second read gets the same StringReader,
      // which may already have been consumed.
      return mReader;
    }

    private InputSource  mReader;
  }
}

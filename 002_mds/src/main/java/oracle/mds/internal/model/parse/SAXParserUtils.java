/*
 * Runs SAX parses of base, customization and translation documents into a model document. All
 * three entry points share one path: they fetch a parser manager, build a fresh parse context
 * holding the inputs, and let a TreeBuilder drive the parse from a chosen root parser class. The
 * parser manager is static and is built once, from the type manager passed on the first call, then
 * reused by every later call. Only the base parse adds the resulting root to the document itself.
 */
package oracle.mds.internal.model.parse;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.model.Location;
import oracle.mds.internal.model.ModelDocument;
import oracle.mds.internal.model.ModelFactory;
import oracle.mds.internal.model.ModelNode;
import oracle.mds.internal.parsefwk.ParseContext;
import oracle.mds.internal.parsefwk.ParserManager;
import oracle.mds.internal.parsefwk.TreeBuilder;
import oracle.mds.type.TypeManager;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class SAXParserUtils
{

  /**
   * The root is added as the document's first node. The relative node is null, so the location
   * alone decides where it goes.
   */
  public static Object parseBaseDocument(MDSContext mdsContext, TypeManager typeManager,
                                         InputSource inputSource, ModelFactory modelFactory,
                                         ModelDocument modelDocument) throws IOException,
                                                                             SAXException
  {
    ModelNode rootNode =
      (ModelNode)parse(mdsContext, null, typeManager, inputSource, modelFactory, modelDocument,
                       sBaseRootClass);
    // Finish up with setting up the root node.
    modelDocument.addNode(mdsContext, rootNode, Location.FIRST_LOCATION, null);
    return rootNode;
  }

  /**
   * Unlike the base parse, the root is returned without being added to the document.
   */
  public static Object parseCustomizationDocument(MDSContext mdsContext, TypeManager typeManager,
                                                  InputSource inputSource,
                                                  ModelFactory modelFactory,
                                                  ModelDocument modelDocument) throws IOException,
                                                                                      SAXException
  {
    ModelNode rootNode =
      (ModelNode)parse(mdsContext, null, typeManager, inputSource, modelFactory, modelDocument,
                       sCustRootClass);
    return rootNode;
  }

  /**
   * The locale reaches the node parsers through the parse context. As with customization, the root
   * is not added to the document.
   */
  public static Object parseTranslationDocument(MDSContext mdsContext, Locale locale,
                                                TypeManager typeManager, InputSource inputSource,
                                                ModelFactory modelFactory,
                                                ModelDocument modelDocument) throws IOException,
                                                                                    SAXException
  {
    ModelNode rootNode =
      (ModelNode)parse(mdsContext, locale, typeManager, inputSource, modelFactory, modelDocument,
                       sTransRootClass);
    return rootNode;
  }

  //
  // Prevents instantiation.
  //
  private SAXParserUtils()
  {
  }

  /**
   * Creates the parser manager and registers the base document factory for
   * every grammar namespace and the customization document factory.
   *
   * @param typeManager the type manager.
   */
  private static ParserManager createAndInitializePM(TypeManager typeManager)
  {
    // Create the parser manager.
    ParserManager pm = new MDSParserManager();

    // Set up the DefaultBaseDocumentFactory.

    String[] namespaces = getNamespaces(typeManager.getGrammarProvider());

    if (namespaces == null)
      throw new MDSRuntimeException(null, "NO_NAMESPACE_REGISTERED", null);

    // Base Parse
    for (int i = namespaces == null ? 0 : namespaces.length; i > 0; i--)
      {
        // Registration runs from the last namespace to the first. With three grammars, the base
        // factory is registered for indices 2, 1, then 0, all under the same root parser class.
        String ns = namespaces[i - 1];
        pm.registerFactory(sBaseRootClass, ns, DefaultBaseDocumentFactory.sharedInstance());
      }

    // Customization Parse
    pm.registerFactory(sCustRootClass, "http://xmlns.oracle.com/mds",
                       DefaultCustDocumentFactory.sharedInstance());

    return pm;
  } // createAndInitializePM

  /**
   * A new context is created for each parse. The parser manager passed in is the shared one.
   */
  private static ParseContext createParseContext(MDSContext mdsContext, Locale locale,
                                                 TypeManager typeManager,
                                                 ModelFactory modelFactory,
                                                 ModelDocument modelDocument, String systemId,
                                                 ParserManager pm)
  {
    ParseContext mdsParseContext =
      new MDSParseContextImpl(mdsContext, locale, typeManager, modelFactory, modelDocument,
                              systemId, pm);

    return mdsParseContext;
  } // createParseContext


  /**
   * Returns one entry per grammar, in the provider's iteration order; an empty provider gives an
   * empty array, not null. The array is sized from one getGrammars() call and filled from another,
   * so both calls are expected to return the same grammars.
   */
  private static String[] getNamespaces(GrammarProvider gp)
  {
    int i = 0;
    // Collect the target namespace of each grammar in the grammar
    // provider.
    String namespaces[] = (new String[gp.getGrammars().size()]);
    for (Iterator ns = gp.getGrammars().iterator(); ns.hasNext(); ++i)
      namespaces[i] = (((Grammar)ns.next()).getTargetNamespace());

    return (namespaces);
  }

  /**
   * Builds the shared manager lazily on the first call. Every later call returns that same manager
   * and ignores its argument, so the registered namespaces are those of the first type manager
   * seen.
   */
  private static ParserManager getParserManager(TypeManager typeManager)
  {
    if (sManager == null)
      sManager = createAndInitializePM(typeManager);
    return (sManager);
  }

  /**
   * The root parser class picks which registered factories start the tree. The input's system id
   * goes into the context, and whatever the tree builder returns is handed back as the root.
   */
  private static Object parse(MDSContext mdsContext, Locale locale, TypeManager typeManager,
                              InputSource inputSource, ModelFactory modelFactory,
                              ModelDocument modelDocument, Class rootParserClass) throws IOException,
                                                                                         SAXException
  {
    ParserManager pm = getParserManager(typeManager);

    TreeBuilder tb = new TreeBuilder(pm, rootParserClass);
    ParseContext context =
      createParseContext(mdsContext, locale, typeManager, modelFactory, modelDocument,
                         inputSource.getSystemId(), pm);

    MDSXMLProvider xmlProvider = new MDSXMLProvider(context);
    return (tb.parse(xmlProvider, inputSource, context));
  }

  /**
   * Set once by getParserManager and never reset.
   */
  private static ParserManager sManager;

  /**
   * Context property keys. Each is a distinct Object, so a key equals only itself and cannot clash
   * with any other key.
   */
  static final Object DOCUMENT_PROP = new Object();

  static final Object MDSCONTEXT_PROP = new Object();

  static final Object LOCALE_PROP = new Object();

  static final Object TYPEMANAGER_PROP = new Object();

  static final Object DOCBEINGPARSED_PROP = new Object();

  static final Object MDSINSTANCE_PROP = new Object();

  static final Object FACTORY_PROP = new Object();

  // Root Parser Classes

  static final Class sBaseRootClass = MDSNodeParser.class;

  /**
   * This class is registered only for the MDS namespace, whereas the base root class is registered
   * for every grammar namespace.
   */
  static final Class sCustRootClass = MDSCustNodeParser.class;

  static final Class sTransRootClass = MDSTransNodeParser.class;
} // SAXParserUtils

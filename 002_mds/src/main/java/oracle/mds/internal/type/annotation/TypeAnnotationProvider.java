/*
 * Looks up annotation values for XML elements through a Bali CoreMetadataEvaluator. The evaluator
 * combines the grammar of a given TypeManager with grammars loaded from annotation schemas found
 * on the context class loader. Instances are cached, one per TypeManager, in a weakly keyed map
 * that is only touched under a lock, so callers obtain them through getOrCreateInstance. Each
 * lookup wraps any runtime failure from the evaluator in MDSRuntimeException.
 */
package oracle.mds.internal.type.annotation;

import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.WeakHashMap;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.metadata.CoreMetadataEvaluator;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.grammar.GrammarMetadataProvider;
import oracle.mds.config.MDSConfigurationException;
import oracle.mds.config.TypeConfig;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.type.TypeManager;

public final class TypeAnnotationProvider {
  public Object getAnnotationValue(XmlKey key, AnnotationPropertyName attrName) {
    try {
      return mCoreME.getMetadataItem(key, attrName.getQualifiedName(), null);
    } catch (RuntimeException e) {
      throw new MDSRuntimeException(e);
    }
  }

  /**
   * Builds an element key from the namespace and local name, then performs the same lookup as the
   * XmlKey overload.
   */
  public Object getAnnotationValue(String namespace, String name, AnnotationPropertyName attrName) {
    XmlKey key = ImmutableXmlKey.createElementKey(namespace, name);
    try {
      return mCoreME.getMetadataItem(key, attrName.getQualifiedName(), null);
    } catch (RuntimeException e) {
      throw new MDSRuntimeException(e);
    }
  }

  /**
   * The lookup and the insert happen under the map's lock, so concurrent callers with the same
   * TypeManager share one provider instead of building two.
   */
  public static TypeAnnotationProvider getOrCreateInstance(TypeManager typeManager) {
    synchronized(sTypeAnnotationProviders) {
      TypeAnnotationProvider tap =
        (TypeAnnotationProvider) sTypeAnnotationProviders.get(typeManager);
      if (tap == null) {
        tap = new TypeAnnotationProvider(typeManager);
        sTypeAnnotationProviders.put(typeManager, tap);
      }
      return tap;
    }
  }

  public GrammarResolver getGrammarResolver() {
    return mGrammarResolver;
  }

  private TypeAnnotationProvider(TypeManager typeManager) {
    ArrayList<URL> schemaUrls = new ArrayList<URL>();
    // A schema missing from the class path is skipped rather than failing, so the TypeConfig may
    // hold fewer than the two listed URLs.
    for (int i = 0; i < ANNO_SCHEMA_NAMES.length; i++) {
      URL schemaUrl =
        Thread.currentThread().getContextClassLoader().getResource(ANNO_SCHEMA_NAMES[i]);
      if (schemaUrl != null) {
        schemaUrls.add(schemaUrl);
      }
    }
    URL[] urls = schemaUrls.toArray(new URL[schemaUrls.size()]);
    TypeConfig typeConfig = new TypeConfig(urls);
    TypeManager typeAnnotationManagerTmp = null;
    // A configuration failure is rethrown unchecked, so getOrCreateInstance can throw
    // MDSRuntimeException.
    try {
      typeAnnotationManagerTmp = TypeManager.create(typeConfig);
    } catch(MDSConfigurationException e) {
      throw new MDSRuntimeException(e);
    }

    // The caller's grammar gets its own resolver, kept in mGrammarResolver and returned by
    // getGrammarResolver. The annotation schemas get a second resolver, which is handed to the
    // evaluator after the first pair.
    GrammarProvider grammarProvider = typeManager.getGrammarProvider();
    mGrammarResolver = new GrammarResolver(grammarProvider);
    GrammarMetadataProvider grammarMetadataProvider =
      new GrammarMetadataProvider(mGrammarResolver);

    grammarProvider = typeAnnotationManagerTmp.getGrammarProvider();
    GrammarResolver grammarResolver = new GrammarResolver(grammarProvider);
    GrammarMetadataProvider grammarMetadataProviderTmp =
      new GrammarMetadataProvider(grammarResolver);
    mCoreME = new CoreMetadataEvaluator(grammarMetadataProvider,
                                        mGrammarResolver,
                                        grammarMetadataProviderTmp,
                                            grammarResolver,
                                        null,
                                        Locale.getDefault());
  }

  private GrammarResolver mGrammarResolver;

  /** The core Bali metadata evaluator instance used to resolve annotations. */
  private CoreMetadataEvaluator mCoreME;

  // Set that determines which schemas need to be loaded in
  // order to provide the required annotation basics.
  private static final String [] ANNO_SCHEMA_NAMES = 
    new String [] { "oracle/bali/xml/metadata/XmlMetadata.xsd",
                    "oracle/mds/xsd/typeAnnotation.xsd" };
  /**
   * A raw map from TypeManager to provider, keyed weakly. Every access goes through the
   * synchronized block in getOrCreateInstance.
   */
  private static WeakHashMap sTypeAnnotationProviders = new WeakHashMap();
}

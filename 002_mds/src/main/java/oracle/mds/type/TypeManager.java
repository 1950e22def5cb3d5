/*
 * Builds one grammar provider from the XSD URLs in a TypeConfig and then answers lookups for
 * element and attribute definitions by namespace and name. Instances come only from create, whose
 * private constructor registers the configured schemas and then, if there is no config or the
 * provider has no grammar for the mds namespace, adds the default schema found on the thread's
 * context class loader. Each lookup first asks the given parent element definition and falls back
 * to the grammar registered for the namespace. The provider and the resolver built on it are
 * exposed so callers share the same registered grammars.
 */
package oracle.mds.type;

import java.net.URL;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.SimpleGrammarProvider;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.grammar.schema.OracleSchema;
import oracle.bali.xml.grammar.schema.OracleSchemaFactory;
import oracle.mds.config.MDSConfigurationException;
import oracle.mds.config.TypeConfig;

/**
 * The TypeManager loads the configured schemas into a grammar provider and looks up
 * element and attribute definitions from them.
 */
public final class TypeManager {

  // schema factory
  private OracleSchemaFactory mSchemaFactory = new OracleSchemaFactory();

  // handles lifecycle of grammar objects
  private SimpleGrammarProvider mGrammarProvider;

  // handles schema imports / includes
  private GrammarResolver mGrammarResolver;

  // default schema for mds metadata
  private static final String DEFAULT_SCHEMA_NAME = "oracle/mds/xsd/mds.xsd";

  public static TypeManager create(TypeConfig typeConfig, GrammarProvider grammarProvider)
    throws MDSConfigurationException {
    return new TypeManager(typeConfig, grammarProvider);
  }

  public static TypeManager create(TypeConfig typeConfig) throws MDSConfigurationException {
    // A null provider makes the constructor start from a new, empty SimpleGrammarProvider.
    return create(typeConfig, null);
  }

  public AttributeDef getAttributeDef(ElementDef parentElementDef, String namespace,
                                      String attributeName)
  {
    Grammar grammar;
    AttributeDef attributeDef = null;

    // Normalizing "" to null makes the empty namespace and no namespace find the same definitions,
    // both on the parent and in the provider.
    if ("".equals(namespace)) {
      namespace = null;
    }

    if (parentElementDef != null) {
      attributeDef = parentElementDef.getAttributeDefByName(namespace, attributeName);
    }

    // The grammar-wide lookup runs only when the parent gave nothing. For example, with a null
    // parent and namespace "", the grammar for the null namespace is asked; if none is registered,
    // the result is null.
    if (attributeDef == null) {
      grammar = mGrammarProvider.getGrammarForNamespace(namespace);

      if (grammar != null) {
        attributeDef = grammar.getAttributeDefByName(attributeName);
      }
    }

    return attributeDef;
  }


  public AttributeDef getAttributeDef(String namespace, String attributeName)
  {
    // With no parent, only the grammar registered for the namespace is searched.
    AttributeDef attributeDef = getAttributeDef(null, namespace, attributeName);
    return attributeDef;
  }

  public ElementDef getElementDef(String namespace, String elementName) {
    return getElementDef(null, namespace, elementName);
  }

  public ElementDef getElementDef(ElementDef parentElementDef, String namespace,
                                  String elementName) {
    Grammar grammar;
    ElementDef elementDef = null;

    if ("".equals(namespace)) {
      namespace = null;
    }

    // A definition scoped to the parent takes priority over a global one with the same name.
    if (parentElementDef != null) {
      elementDef = parentElementDef.getElementDefByName(namespace, elementName);
    }

    if (elementDef == null) {
      grammar = mGrammarProvider.getGrammarForNamespace(namespace);

      if (grammar != null) {
        elementDef = grammar.getElementDefByName(elementName);
      }
    }

    return elementDef;
  }

  public GrammarProvider getGrammarProvider() {
    return mGrammarProvider;
  }

  public GrammarResolver getGrammarResolver() {
    return mGrammarResolver;
  }

  private TypeManager(TypeConfig typeConfig, GrammarProvider grammarProvider)
    throws MDSConfigurationException
  {
    if (grammarProvider == null) {
      mGrammarProvider = new SimpleGrammarProvider();
    }
    else {
      mGrammarProvider = new SimpleGrammarProvider(grammarProvider);
    }

    // The resolver is built on the same provider instance that the schemas below are added to.
    mGrammarResolver = new GrammarResolver(mGrammarProvider);

    URL[] grammarUrls;

    if (typeConfig != null) {
      grammarUrls = typeConfig.getXSDs();

      // register the configured schemas, starting with the last one
      for (int i = grammarUrls.length - 1; i >= 0; i--) {
        // For three URLs this registers index 2, then 1, then 0. Null entries are skipped by
        // registerSchema.
        registerSchema(grammarUrls[i]);
      }
    }

    // register default mds schema if
    // - no typeConfig
    // - typeConfig exists but does not import mds-schema
    if (typeConfig == null ||
        mGrammarProvider.getGrammarForNamespace("http://xmlns.oracle.com/mds") == null) {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      // A missing resource fails construction with TYPE_SCHEMAFILE_NOT_FOUND rather than leaving
      // the mds namespace without a grammar.
      URL xsdUrl = classLoader.getResource(DEFAULT_SCHEMA_NAME);
      if (xsdUrl == null)
        throw new MDSConfigurationException("TYPE_SCHEMAFILE_NOT_FOUND",
                                            new Object[] { DEFAULT_SCHEMA_NAME });

      registerSchema(xsdUrl);
    }

  }

  private void registerSchema(URL schemaUrl) throws MDSConfigurationException {
    if (schemaUrl == null) {
      return;
    }

    OracleSchema[] contributingSchemas = null;
    try {
      // One URL can yield several schemas, each added to the provider separately.
      contributingSchemas = mSchemaFactory.buildSchemas(schemaUrl);
    }
    catch (GrammarException e) {
      throw new MDSConfigurationException("TYPE_SCHEMA_LOAD_FAILED", new Object[] { schemaUrl });
    }

    // Adding stops at the first failure, and schemas added before it stay in the provider.
    for (int i = 0; i < contributingSchemas.length; i++) {
      try {
        mGrammarProvider.addGrammar(contributingSchemas[i]);
      }
      catch (GrammarException e) {
        throw new MDSConfigurationException("TYPE_ADD_FAILED",
                                            new Object[] { contributingSchemas[i
                                            ].getTargetNamespace(), schemaUrl });
      }
    }
  }
}

package oracle.bali.xml.metadata;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.grammar.resolver.GrammarResolverAdapter;
import oracle.bali.xml.grammar.resolver.GrammarResolverEvent;
import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.Expression;
import oracle.bali.xml.metadata.el.Function;
import oracle.bali.xml.metadata.el.PropertyResolver;
import oracle.bali.xml.metadata.el.PropertyResolverProxy;
import oracle.bali.xml.metadata.el.VariableResolver;
import oracle.bali.xml.metadata.el.impl.DefaultPropertyResolver;
import oracle.bali.xml.metadata.el.parser.ExpressionParser;
import oracle.bali.xml.metadata.el.parser.ExpressionParserFactory;
import oracle.bali.xml.metadata.el.parser.FunctionMapper;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Core implementation of a <code>MetadataEvaluator</code>.<p>
 *
 * This implementation gets the raw metadata object to process from
 * {@link MetadataProvider#getMetadataItem}, then evaluates the metadata object
 * according to these rules:<ul>
 *
 * <li>if the metadata object is a String, convert it to either a string or other
 * type, using the metadata language for the item key. The string is either a
 * constant or an EL expression. If the string is an EL expression, the
 * evaluation context will contain the following variables:<ul>
 *
 * <li><code>node</code> - the internal XmlKey node, if it was created from one</li>
 *
 * <li><code>key</code> - the XmlKey for the metadata item</li>
 *
 * <li><code>locale</code> - the Locale of the metadata evaluator</li>
 *
 * </ul>
 *
 * <li>otherwise use the object's value as is, if it is of the expected type.
 * This allows metadata providers to specify any arbitrary object to represent
 * a metadata value, without requiring the object to first be converted to a
 * String representation.</li>
 *
 * </li></ul>
 */
public class CoreMetadataEvaluator extends LayeredMetadataEvaluator
{
  /**
   * Creates a new <code>CoreMetadataEvaluator</code>.
   * The default Locale is used and no base metadata evaluator will be consulted, so
   * this evaluator will be the sole source of metadata information.
   * @param metadataProvider metadata provider used to extract metadata information
   * @param grammarResolver grammar resolver used to access resources to create functions
   */
  public CoreMetadataEvaluator(MetadataProvider metadataProvider,
                               GrammarResolver grammarResolver)
  {
    this(metadataProvider, grammarResolver, null);
  }

  /**
   * Creates a new <code>CoreMetadataEvaluator</code> with the specified
   * base metadata evaluator.
   * The default Locale is used.
   * @param metadataProvider metadata provider used to extract metadata information
   * @param grammarResolver grammar resolver used to access resources to create functions
   * @param baseMetadata base metadata evaluator (nullable)
   */
  public CoreMetadataEvaluator(MetadataProvider metadataProvider,
                               GrammarResolver grammarResolver,
                               MetadataEvaluator baseMetadata)
  {
    this(metadataProvider, grammarResolver, baseMetadata, Locale.getDefault());
  }

  /**
   * Creates a new <code>CoreMetadataEvaluator</code> with the specified
   * {@link Locale} and base metadata evaluator.
   * @param metadataProvider metadata provider used to extract metadata information
   * @param grammarResolver grammar resolver used to access resources to create functions
   * @param baseMetadata base metadata evaluator (nullable)
   * @param locale context locale
   */
  public CoreMetadataEvaluator(MetadataProvider metadataProvider,
                               GrammarResolver grammarResolver,
                               MetadataEvaluator baseMetadata,
                               Locale locale)
  {
    // The metadata-language provider and resolver come from the shared MetadataSchemaRegistry
    // instance. They must be non-null, or the check below throws.
    this(metadataProvider, grammarResolver,
         MetadataSchemaRegistry.getInstance().getMetadataProvider(),
         MetadataSchemaRegistry.getInstance().getMetadataGrammarResolver(),
         baseMetadata, locale);
  }

  /**
   * Creates a new <code>CoreMetadataEvaluator</code> with the specified
   * {@link Locale} and base metadata evaluator.
   * @param metadataProvider metadata provider used to extract metadata information
   * @param grammarResolver grammar resolver used to access resources to create functions
   * @param metadataLanguageProvider metadata provider used to resolve functions in the metadata language
   * @param metadataLanguageGrammarResolver grammar resolver used to access resources in the metadata language
   * @param baseMetadata base metadata evaluator (nullable)
   * @param locale context locale
   */
  public CoreMetadataEvaluator(MetadataProvider metadataProvider,
                               GrammarResolver grammarResolver,
                               MetadataProvider metadataLanguageProvider,
                               GrammarResolver metadataLanguageGrammarResolver,
                               MetadataEvaluator baseMetadata,
                               Locale locale)
  {
    super(baseMetadata);

    // The set is static and shared by all instances, so each constructor call adds the same
    // classes again. Being a set, it keeps a single entry for each.
    _TYPES_EL_SUPPORTS.add(String.class);
    _TYPES_EL_SUPPORTS.add(Boolean.class);
    _TYPES_EL_SUPPORTS.add(Integer.class);
    _TYPES_EL_SUPPORTS.add(Float.class);
    _TYPES_EL_SUPPORTS.add(Double.class);
    _TYPES_EL_SUPPORTS.add(Number.class);
    _TYPES_EL_SUPPORTS.add(Short.class);
    _TYPES_EL_SUPPORTS.add(Long.class);
    _TYPES_EL_SUPPORTS.add(Byte.class);
    _TYPES_EL_SUPPORTS.add(Character.class);

    if (metadataProvider == null)
      throw new IllegalArgumentException("MetadataProvider must not be null");

    if (grammarResolver == null)
      throw new IllegalArgumentException("GrammarResolver must not be null");
      
    if (metadataLanguageProvider == null)
      throw new IllegalArgumentException("metadataLanguageProvider must not be null");

    if (metadataLanguageGrammarResolver == null)
      throw new IllegalArgumentException("metadataLanguageGrammarResolver must not be null");

    _provider = metadataProvider;
    _grammarResolver = grammarResolver;
    _metadataLanguageProvider = metadataLanguageProvider;
    _metadataLanguageGrammarResolver = metadataLanguageGrammarResolver;
    _implicitObjects = new HashMap();
    // These three names are visible to every expression. The locale is not checked, so a null
    // locale reaches expressions as null.
    _implicitObjects.put("evaluator",       this);
    _implicitObjects.put("provider",        metadataProvider);
    _implicitObjects.put("locale",          locale);
    
    _converter  = new MetadataValueConverter(_metadataLanguageGrammarResolver);
    _elEvaluator= new BaliElEvaluator();
  }

  /**
   * Return a collection of the pseudo-XML keys for the specified master key.<p>
   * This implementation delegates to {@link MetadataProvider#getPseudoXmlKeys}.
   * @param rootKey master key
   * @return collection of pseudo XML keys
   * @see MetadataProvider#getPseudoXmlKeys
   */
  protected Collection getLayerPseudoXmlKeys(Object rootKey)
  {
    return _provider.getPseudoXmlKeys(rootKey);
  }

  /**
   * Get the metadata for a specific key/item key/node combination.<p>
   * This implementation gets the raw metadata object to process from
   * {@link MetadataProvider#getMetadataItem}, then evaluates the metadata object
   * according to these rules:<ul>
   *
   * <li>if the metadata object is a String, convert it to either a string or other
   * type, using the metadata language for the item key. The string is either a
   * constant or an EL expression. If the string is an EL expression, the
   * evaluation context will contain the following variables:<ul>
   *
   * <li><code>node</code> - the internal XmlKey node, if it was created from one</li>
   *
   * <li><code>key</code> - the XmlKey for the metadata item</li>
   *
   * <li><code>locale</code> - the Locale of the metadata evaluator</li>
   *
   * </ul>
   *
   * <li>otherwise use the object's value as is, if it is of the expected type.
   * This allows metadata providers to specify any arbitrary object to represent
   * a metadata value, without requiring the object to first be converted to a
   * String representation.</li>
   *
   * </li></ul>
   *
   * @param key         an XML-like key
   * @param itemKey     metadata item key
   * @param node        internal node used to create this XML key
   * @return metadata info, or null if this evaluator does not have
   *         information for this key/item key
   */
  protected MetadataInfo getLayerMetadataInfo(
    Object     key,
    Object     itemKey,
    Node       node)
  {
    MetadataInfo    mi;

    mi  = null;

    try
    {
      Map       additionalObjects;
      Class     expectedType;
      Class     elSupportedType;
      Object    metadata;

      additionalObjects = new HashMap();
      // The node may be null; it is still bound, so "node" resolves to null instead of to an
      // implicit object of that name.
      additionalObjects.put("node",             node);
      additionalObjects.put("key",              key);
      additionalObjects.put("itemKey",          itemKey);

      expectedType      = _converter.getExpectedMetadataType(itemKey);

      // EL only supports a handful of types. If the expected type is one
      //  of those types, use it directly. Otherwise we will fetch the
      //  resultValue as an Object and then use  _converter to coerce the
      //  metadata value our expectedType
      elSupportedType   = Object.class;
      // The match is on the exact class. A subclass, an interface or a primitive class falls back
      // to Object, and the converter does the coercion afterwards.
      if (_TYPES_EL_SUPPORTS.contains(expectedType))
        elSupportedType = expectedType;

      metadata          = getMetadataProvider().getMetadataItem(key, itemKey);

      // A missing item means this layer has no information for the key, and nothing is evaluated
      // or logged.
      if (metadata == null)
        return null;
        
      // A non-String value is used as is only when it is already an instance of the expected type.
      // Otherwise a warning is logged and null is returned, with no attempt at coercion.
      if (!(metadata instanceof String))
      {
        if (expectedType.isInstance(metadata))
        {
          // Values taken as is always carry cache type 0.
          mi = new MetadataInfo(metadata, 0);
        }
        else
        {
          getLogger().log(
            Level.WARNING,
            "Metadata for key " +
            key +
            ", item key " +
            itemKey +
            ", node " +
            node +
            "is not of expected type: " +
            expectedType);
        }

        return mi;
      }

      // EL expression   
      String    value;

      value = (String)metadata;

      // An empty string counts as no metadata and is never handed to the EL parser.
      if (value.length() <= 0)
      {
        return null;
      }

      mi = evaluateValue(
        value,
        elSupportedType,
        additionalObjects);

      // An expression that evaluates to null yields no information rather than a null value.
      if (mi == null)
      {
        return null;
      }
      
      // Convert value to desired target type as specified in the schema
      mi.value  = _converter.coerceMetadataValue(mi.value, itemKey);

      return mi;
    }
    catch (Exception ex)
    { 
      getLogger().log(
        Level.WARNING,
        "Error getting metadata for key " +
        key +
        ", item key " +
        itemKey + 
        ", node " +
        node, 
        ex);

      return null;
    }
  }

  /**
   * Implementation hook. Called from {@link #getLayerMetadataInfo} to evaluate
   * the String representation of a metadata value.
   * @param   value             String-based representation of a metadata value
   *                            as read from the underlying metadata provider
   * @param   expectedType      expected data type of evaluated metadata value.
   *                            the  value of the resultValue must be coerced
   *                            to this type
   * @param   additionalObjects additional objects made available to the
   *                            expression during evaluation
   * @return  MetadataInfo with the evaluated result, or null if the
   *          expression evaluated to null
   * @throws  MetadataException was an error with the expression; could not be
   *                            parsed, evaluated, etc
   */
  protected MetadataInfo evaluateValue(
    String    value,
    Class     expectedType,
    Map       additionalObjects)
    throws MetadataException
  {
    return _elEvaluator.evaluateValue(value, expectedType, additionalObjects);
  }

  /**
   * Get the {@link MetadataProvider} used by this evaluator.
   * @return metadata provider used by this evaluator (non-null)
   */
  protected MetadataProvider getMetadataProvider()
  {
    return _provider;
  }

  /**
   * Get the implicit objects provided to EL expressions when evaluated by this
   * CoreMetadataEvaluator.
   * @return context for EL expressions (non-null)
   */
  protected Map getImplicitObjects()
  {
    return _implicitObjects;
  }

  /**
   * Creates a new <code>CoreMetadataEvaluator</code>.
   * The default Locale is used and no base metadata evaluator will be consulted, so
   * this evaluator will be the sole source of metadata information.
   * @param metadataProvider metadata provider used to extract metadata information
   * @param grammarProvider grammar provider used to access resources to create functions
   */
  public CoreMetadataEvaluator(MetadataProvider metadataProvider,
                               GrammarProvider grammarProvider)
  {
    this(metadataProvider, grammarProvider, null);
  }

  /**
   * Creates a new <code>CoreMetadataEvaluator</code> with the specified
   * base metadata evaluator.
   * The default Locale is used.
   * @param metadataProvider metadata provider used to extract metadata information
   * @param grammarProvider grammar provider used to access resources to create functions
   * @param baseMetadata base metadata evaluator (nullable)
   */
  public CoreMetadataEvaluator(MetadataProvider metadataProvider,
                               GrammarProvider grammarProvider,
                               MetadataEvaluator baseMetadata)
  {
    this(metadataProvider, grammarProvider, baseMetadata, Locale.getDefault());
  }

  /**
   * Creates a new <code>CoreMetadataEvaluator</code> with the specified
   * {@link Locale} and base metadata evaluator.
   * @param metadataProvider metadata provider used to extract metadata information
   * @param grammarProvider grammar provider used to access resources to create functions
   * @param baseMetadata base metadata evaluator (nullable)
   * @param locale context locale
   */
  public CoreMetadataEvaluator(MetadataProvider metadataProvider,
                               GrammarProvider grammarProvider,
                               MetadataEvaluator baseMetadata,
                               Locale locale)
  {
    this(metadataProvider, grammarProvider,
         MetadataSchemaRegistry.getInstance().getMetadataProvider(),
         MetadataSchemaRegistry.getInstance().getMetadataGrammars(),
         baseMetadata, locale);
  }

  /**
   * Creates a new <code>CoreMetadataEvaluator</code> with the specified
   * {@link Locale} and base metadata evaluator.
   * @param metadataProvider metadata provider used to extract metadata information
   * @param grammarProvider grammar provider used to access resources to create functions
   * @param metadataLanguageProvider metadata provider used to resolve functions in the metadata language
   * @param metadataLanguageGrammarProvider grammar provider used to access resources in the metadata language
   * @param baseMetadata base metadata evaluator (nullable)
   * @param locale context locale
   */
  public CoreMetadataEvaluator(MetadataProvider metadataProvider,
                               GrammarProvider grammarProvider,
                               MetadataProvider metadataLanguageProvider,
                               GrammarProvider metadataLanguageGrammarProvider,
                               MetadataEvaluator baseMetadata,
                               Locale locale)
  {
    // Each GrammarProvider is wrapped in a new GrammarResolver, so these constructors end in the
    // same checks as the resolver-based ones.
    this(metadataProvider, new GrammarResolver(grammarProvider),
         metadataLanguageProvider, new GrammarResolver(metadataLanguageGrammarProvider),
         baseMetadata, locale);
  }

  /**
   * Exposes a VariableResolver as a read-only Map, so that a MetadataFunction sees the
   * expression's variables. Only get and containsKey work; size and isEmpty throw, as do the
   * BaseMap operations.
   */
  private static class VariableResolverMap extends BaseMap
  {
    public VariableResolverMap(VariableResolver resolver)
    {
      super();
      _resolver = resolver;
    }

    public int size()
    {
      throw new UnsupportedOperationException("not implemented");
    }

    public boolean isEmpty()
    {
      throw new UnsupportedOperationException("not implemented");
    }
    
    /**
     * A variable bound to null reports as absent, because presence is judged by a non-null value.
     */
    public boolean containsKey(Object key)
    {
      return get(key) != null;
    }
    
    public Object get(Object key)
    {
      // Non-String keys never resolve and yield null.
      if (key instanceof String)
        return _resolver.resolveVariable((String)key);

      return null;
    }

    private final VariableResolver _resolver;
  }

  /**
   * Read-only Map base; value lookups, mutators and views are unsupported.
   */
  private static abstract class BaseMap implements Map
  {
    public boolean containsValue(Object value)
    {
      throw new UnsupportedOperationException("not implemented");
    }

    public Object put(Object key, Object value)
    {
      throw new UnsupportedOperationException("not implemented");
    }

    public Object remove(Object key)
    {
      throw new UnsupportedOperationException("not implemented");
    }

    public void putAll(Map t)
    {
      throw new UnsupportedOperationException("not implemented");
    }

    public void clear()
    {
      throw new UnsupportedOperationException("not implemented");
    }

    public Set keySet()
    {
      throw new UnsupportedOperationException("not implemented");
    }

    public Collection values()
    {
      throw new UnsupportedOperationException("not implemented");
    }
    
    public Set entrySet()
    {
      throw new UnsupportedOperationException("not implemented");
    }
  }

    /**
     * Adapts the attributes of a DOM node to a read-only Map from attribute name to attribute
     * value string, so that expressions can read attributes by name.
     */
    private static class NamedNodeJavaMap extends BaseMap
{
  public NamedNodeJavaMap(NamedNodeMap nodeMap)
  {
    super();
    _nodeMap = nodeMap;
  }

  /** Returns the number of key-value mappings in this map. */
  public int size()
  {
    return _nodeMap.getLength();
  }

  /** Returns true if this map contains no key-value mappings. */
  public boolean isEmpty()
  {
    return (size() == 0);
  }

  /** Returns true if this map contains a mapping for the specified key. */
  public boolean containsKey(Object key)
  {
    if (key instanceof String)
      return _nodeMap.getNamedItem((String)key) != null;
      
    return false;
  }

  /** Returns the value to which this map maps the specified key. */
  public Object get(Object key)
  {
    if (key instanceof String)
    {
      Node    node;
  
      node = _nodeMap.getNamedItem((String)key);
    
      if (node != null)
        return node.getNodeValue();
        
    }
    
    return null;
  }
  
  private final NamedNodeMap _nodeMap;
}

  /**
   * Maps a grammar's preferred prefix to its target namespace. The map is built lazily from the
   * resolver's grammars and dropped on invalidate, so the next lookup rebuilds it. An unknown
   * prefix yields null.
   */
  private class PrefixLookup extends GrammarResolverAdapter
  {
    private Map _prefixMap;
    private GrammarResolver _prefixLookupGrammarResolver;
    private MetadataProvider _prefixLookupMetadataProvider;


    public PrefixLookup(MetadataProvider prefixLookupMetadataProvider,
                        GrammarResolver prefixLookupGrammarResolver)
    {
      _prefixLookupMetadataProvider = prefixLookupMetadataProvider;
      _prefixLookupGrammarResolver = prefixLookupGrammarResolver;
    }
    
    public String getDefaultNamespace(String prefix)
    {
      return (String) _getPrefixMap().get(prefix);
    }

    public void invalidate(GrammarResolverEvent e)
    {
      _clearPrefixCache();
    }

    private synchronized void _clearPrefixCache()
    {
      _prefixMap = null;
    }

    private synchronized Map _getPrefixMap()
    {
      if (_prefixMap == null)
      {
        _prefixMap = new HashMap(13);
        Collection grammars = _prefixLookupGrammarResolver.getGrammars();
        Iterator iter = grammars.iterator();
        // Map the preferred prefix of every grammar being resolved to its
        // target namespace
        while (iter.hasNext())
        {
          Grammar g = (Grammar)iter.next();
          String ns = g.getTargetNamespace();
          XmlKey gKey = ImmutableXmlKey.createNamespaceKey(ns);
          // The preferred prefix is itself a metadata item, read from the namespace key of each
          // grammar.
          Object preferredPrefix = _prefixLookupMetadataProvider.getMetadataItem(gKey, _PREFERRED_PREFIX);
          // When two grammars share a preferred prefix, the one iterated later wins. A grammar
          // with no preferred prefix is stored under a null key.
          _prefixMap.put(preferredPrefix,ns);
        }
      }
      return _prefixMap;
    }
  }

  /**
   * Parses, caches and evaluates EL strings for this evaluator. The parser, mapper and property
   * resolver are created once per evaluator and shared by all calls.
   */
  private class BaliElEvaluator
  {
    public BaliElEvaluator()
    {

    }
   /**
    * @see CoreMetadataEvaluator#evaluateValue
    */
    public MetadataInfo evaluateValue(
      String    input,
      Class     expectedType,
      final Map   additionalObjects)
      throws MetadataException
    {
      try        
      {
        // Both "${" and "#{" forms are turned into the "#{" form before lookup and parsing, so
        // "${a}" and "#{a}" share one parsed expression and one cache entry. Every occurrence in
        // the string is replaced, not only the first.
        String input1 = input.replace("${", "#{");
        Expression expr   = (Expression) _exprMap.get(input1);
        // The implicit objects are copied into a fresh map, so per-call entries never change
        // _implicitObjects. They are put first so that an additional object with the same name
        // replaces the implicit one for this call only.
        Map evaluationObjects = new HashMap(CoreMetadataEvaluator.this.getImplicitObjects());
        evaluationObjects.putAll(additionalObjects);
        VariableResolver vresolver = new MetadataVariableResolver(evaluationObjects);
        int cacheType = 0;

        if (expr == null)
        {
          expr = _parser.parseExpression(
                            input1, expectedType,
                            _fmapper, _presolver, vresolver);
          // A constant expression gets cache type 1 and a non-constant one gets 0. The type
          // travels with the result in MetadataInfo.
          cacheType = expr.isConstant() ? 1 : 0;

          // Only non-constant expressions are kept in _exprMap. A constant string is therefore
          // parsed again on every call. The cache key is the normalized text, so the expected type
          // of the first parse is the one kept for that text.
          if (cacheType == 0)
              _exprMap.put(input1, expr);
        }

        final Object metadataValue = expr.getValue(vresolver);
        if (metadataValue == null)
          return null;

        return new MetadataInfo(metadataValue, cacheType);
      }
      catch (ELException e)
      {
        getLogger().log(Level.WARNING, e.getMessage(), e);
        throw new MetadataException(e.getMessage(), e);
      }
    }

    private final ExpressionParser _parser  = ExpressionParserFactory.newInstance().newExpressionParser();
    private final FunctionMapper   _fmapper = new MetadataFunctionMapper();
    private final PropertyResolver _presolver = new MetadataPropertyResolver();
    private final Map   _exprMap  = new HashMap();

    /**
     * Resolves prefix:name calls to MetadataFunction objects from either the metadata-language
     * provider or this evaluator's provider, caching adapters per qualified name.
     */
    private class MetadataFunctionMapper implements FunctionMapper
     {
       private Map _functionMap = new HashMap();
       private PrefixLookup _prefixLookup;
       private PrefixLookup _metadataLanguagePrefixLookup;


       public MetadataFunctionMapper()
       {
         _prefixLookup = new PrefixLookup(_provider, _grammarResolver);
         // Only the grammar-side lookup listens for resolver changes. The metadata-language lookup
         // is never invalidated, so its prefix map is built once and kept for the life of this
         // mapper.
         _grammarResolver.addGrammarResolverListener(_prefixLookup);
         _metadataLanguagePrefixLookup =
           new PrefixLookup(_metadataLanguageProvider, _metadataLanguageGrammarResolver);
         
       }

       /** @see FunctionMapper#resolveFunction */
       public Function resolveFunction(String prefix, String name)
       {
         Function elFunction = null;
         
         // Look in the metadata language first
         //
         String ns = _metadataLanguagePrefixLookup.getDefaultNamespace(prefix);
         if (ns != null)
         {
           QualifiedName qName = QualifiedName.getQualifiedName(ns, name);
           elFunction = (Function) _functionMap.get(qName);
           if (elFunction == null)
           {
             MetadataFunction metadataFunction =
               (MetadataFunction)_metadataLanguageProvider.getFunction(ns,name);
             if (metadataFunction == null)
             {
               getLogger().log(Level.WARNING, "function " +
               prefix + ":" + name + " not found");
               return null; 
             }
             elFunction = new MetadataFunctionAdapter(metadataFunction);
             // Only functions that were found are cached, keyed by qualified name, so the two
             // branches cannot collide unless they resolve to the same namespace. Misses are
             // looked up again on every call.
             _functionMap.put(qName,elFunction);            
           }    
         }
         // Look in the grammars being resolved by Core Metadata Evaluator
         //
         else
         {
           ns = _prefixLookup.getDefaultNamespace(prefix);
           QualifiedName qName = QualifiedName.getQualifiedName(ns, name);
           elFunction = (Function) _functionMap.get(qName);
           if (elFunction == null)
           {
             MetadataFunction metadataFunction =
               (MetadataFunction)getMetadataProvider().getFunction(ns, name);
             if (metadataFunction == null)
             {
               getLogger().log(Level.WARNING, "function " +
               prefix + ":" + name + " not found");
               return null; 
             }
             elFunction = new MetadataFunctionAdapter(metadataFunction);
             _functionMap.put(qName,elFunction);            
           }
       }
       return elFunction;
     }
  }

    /**
     * Lets a MetadataFunction act as an EL Function. Variables are passed in as a Map, and a
     * MetadataException is logged and rethrown as ELException so that the EL evaluation stops.
     */
    private class MetadataFunctionAdapter extends Function
     {
       private MetadataFunction _function;
       public MetadataFunctionAdapter(MetadataFunction function)
       {
         _function = function;
       }
       /** @see Function#evaluate */
       public Object evaluate(VariableResolver vresolver, Object [] args)
       {
         try
         {
           return _function.evaluate
             (new VariableResolverMap(vresolver), args);
         }
         catch (MetadataException e)
         {
           getLogger().log(Level.WARNING, e.getMessage());
           throw new ELException(e);
         }
       }

       public Class[] getArgumentTypes()
       {
         return _function.getArgumentTypes();
       }
       
       public Class getReturnType()
       {
         return _function.getReturnType();
       }       

       public boolean isMacro()
       {
         return _function.isMacro();
       }
     }
     
  /**
   * Resolves variables from the merged per-call map, so implicit and additional objects are read
   * by the same name lookup. An unknown name yields null.
   */
  private class MetadataVariableResolver implements VariableResolver
  {
    private Map _evaluationObjects;
  
    public MetadataVariableResolver(Map evaluationObjects)
    {
      _evaluationObjects = evaluationObjects;
    }   
    
    public Object resolveVariable(String name)
    {                
      return _evaluationObjects.get(name);
    }

  }   
       
  /**
   * Gives a Node an "attr" property that returns its attributes as a map. Every other property,
   * and "attr" on a non-Node base, goes to the shared default resolver.
   */
  private class MetadataPropertyResolver extends PropertyResolverProxy
  {
    protected PropertyResolver getPropertyResolver()
    {
      return _presolver;
    }
          
    public Object getValue(Object base, String name) throws ELException 
    {
      if ("attr".equals(name) && base instanceof Node)
        return new NamedNodeJavaMap(((Node)base).getAttributes());
        
      return super.getValue(base, name);        

    }
    private PropertyResolver _presolver = DefaultPropertyResolver.sharedInstance();
    
  }

  }

  private final MetadataProvider    _provider;
  private final GrammarResolver     _grammarResolver;
  private final MetadataProvider    _metadataLanguageProvider;
  private final GrammarResolver     _metadataLanguageGrammarResolver;
  private final Map                 _implicitObjects;
  private final MetadataValueConverter _converter;
  private final BaliElEvaluator      _elEvaluator;
  /**
   * The metadata item on a namespace key that names the preferred prefix for that namespace.
   */
  private static final QualifiedName _PREFERRED_PREFIX = 
    QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata", 
    "preferredPrefix");

  /**
   * Classes that the EL evaluation can produce directly. It is filled by the constructor, not
   * here.
   */
  private static final Set _TYPES_EL_SUPPORTS = new HashSet();

}

package oracle.bali.xml.grammar.schema;

import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.Type;
import oracle.xml.parser.schema.XMLSchema;
import oracle.xml.parser.schema.XMLSchemaNode;
import oracle.xml.parser.schema.XSDAny;
import oracle.xml.parser.schema.XSDAttribute;
import oracle.xml.parser.schema.XSDBuilder;
import oracle.xml.parser.schema.XSDComplexType;
import oracle.xml.parser.schema.XSDElement;
import oracle.xml.parser.schema.XSDGroup;
import oracle.xml.parser.schema.XSDNode;
import oracle.xml.parser.schema.XSDSimpleType;
import oracle.xml.parser.v2.XMLError;

import org.xml.sax.EntityResolver;

/**
 * Factory for building XML Schemas.
 * It provides two functions:
 * 1. Facilitates the building and caching of XML Schemas from one or more schema
 * location URL
 * 2. Resolves element, attribute and type references.
 */

public final class OracleSchemaFactory {

  /**
   * Default constructor.
   */
  public OracleSchemaFactory()
  {
  }

  /**
   * Construct an OracleSchemaFactory.
   * @param resolver the EntityResolver to use in {@link #buildSchemas(URL)}
   */
  public OracleSchemaFactory(
    EntityResolver resolver)
  {
    this._resolver = resolver;
  }

  /**
   * Fetches a singleton instance of the Oracle Schema Factory.
   */
  public static OracleSchemaFactory getSharedInstance()
  {
    // The shared instance comes from the default constructor, so it has no EntityResolver.
    return OracleSchemaFactory._sSharedInstance;
  }

  /**
   * Validates a set of schemas and returns the target namespace of the root schema.
   */
  public static String validateSchemas(URL schemaLocation, XMLError error) throws Exception
  {
    if (schemaLocation == null)
      throw new GrammarException("OracleSchema:: Schema Location cannot be null");

    if (error == null)
    {
      error = new XMLError();
      error.setErrorStream(new NullOutputStream());
    }

    XSDBuilder xsdBuilder = null;
    try
    {
      // A fresh builder per call, in debug mode, keeps validation apart from the shared builder
      // and the wrapper caches.
      xsdBuilder = new XSDBuilder();
      xsdBuilder.setDebugMode(true);
    }
    catch (Exception e)
    {
      throw new GrammarException("OracleSchemaFactory:: Could not instantiate the Oracle Schema Processor");
    }

    xsdBuilder.setError(error);

    // Build failures propagate from here, unlike buildSchemas, which logs them and continues.
    XMLSchema dummySchema = (XMLSchema) xsdBuilder.build(schemaLocation);
    return dummySchema.getSchemaTargetNS();
  }

  /**
   * Loads up the Root Schema for the schemaLocation provided and
   * builds all the OracleSchema instances that it imports or includes
   * (including the root schema itself).
   * @param schemaLocation the location of the root schema
   * @return An array of OracleSchema instances
   */
  public OracleSchema[] buildSchemas(URL schemaLocation) throws GrammarException
  {
    return buildSchemas(schemaLocation, null);
  }

  /**
   * Loads up the Root Schema for the schemaLocation provided and
   * builds all the OracleSchema instances that it imports or includes
   * (including the root schema itself).
   * @param schemaLocation the location of the root schema
   * @return An array of OracleSchema instances
   */
  public OracleSchema[] buildSchemas(URL schemaLocation, XMLError error) throws GrammarException
  {
    if (schemaLocation == null)
      throw new GrammarException("OracleSchema:: Schema Location cannot be null");

    // With no sink given, errors go to a stream that drops every byte.
    if (error == null)
    {
      error = new XMLError();
      error.setErrorStream(new NullOutputStream());
    }

    XMLSchema rootSchema;

    // Stays as the empty list when no root schema was obtained, so the method returns an empty
    // array rather than null.
    List newSchemas = Collections.EMPTY_LIST;
    
    // the XSDBuilder is shared, so access to it is synchronized
    synchronized (_buildLock)
    {
      if (_xsdBuilder == null)
      {
        try
        {
          _xsdBuilder = new XSDBuilder();
          // The resolver is applied only when the builder is created; later builds reuse that
          // builder until clearCache discards it.
          if (_resolver != null)
            {
              _xsdBuilder.setEntityResolver(_resolver);
            }
          _xsdBuilder.setDebugMode(false);
        }
        catch (Exception e)
        {
          throw new GrammarException("OracleSchemaFactory:: Could not instantiate the Oracle Schema Processor");
        }
      }
      // The builder is shared, so the error sink is set again on every build; each build reports
      // to its own caller's sink.
      _xsdBuilder.setError(error);
      try
      {
        // Exceptions from the build do not reach the caller: they are logged and the partially
        // built object is taken from the builder, so a broken schema can still yield some
        // wrappers, or an empty array when nothing was parsed.
        rootSchema = (XMLSchema) _xsdBuilder.build(schemaLocation);
      }
      catch (Exception e)
      {
        _getLogger().log(Level.SEVERE, "Errors processing schema:" + schemaLocation, e);
        // since there are errors - save what was parsed and get it
        rootSchema = (XMLSchema) _xsdBuilder.getObject();
      }
    }
    if (rootSchema != null)
    {
      String[] namespaces = rootSchema.getAllTargetNS();
      // The namespace count is only an upper bound; skipped and already cached namespaces make the
      // list shorter.
      newSchemas = new ArrayList(namespaces.length);

      // For each of the namespaces get the schema
      for (int i = 0; i < namespaces.length; ++i)
      {
        String ns = namespaces[i];

        // special case - if both of the following conditions are met,
        // we skip this schema since it is not needed:
        // a) The namespace of the schema is http://www.w3.org/2001/XMLSchema
        // b) The schema declares no elements
        XMLSchemaNode currentNode = rootSchema.getSchemaByTargetNS(ns);
        // A schema for the XML Schema namespace is skipped when its element set is null or empty;
        // with any declared element it is wrapped like any other namespace.
        if (_SCHEMA_NAMESPACE.equals(ns) && 
            !(currentNode.getElementSet() != null && 
              currentNode.getElementSet().length != 0))
          continue;
        // Check to see if we already have an OracleSchema wrapper instance
        synchronized (_buildLock)
        {
          // The cache is keyed by node identity, and only wrappers created by this call are added,
          // so the returned array leaves out namespaces whose nodes were already wrapped by an
          // earlier build.
          OracleSchema currentSchema = (OracleSchema) this._schemaCache.get(currentNode);
          // If not, then store the new instance in the cache
          if (currentSchema == null)
          {
            currentSchema = new OracleSchema(this, currentNode, schemaLocation);
            this._schemaCache.put(currentNode, currentSchema);
            newSchemas.add(currentSchema);
          }
        }
      }
    }

    OracleSchema[] schemaArray = new OracleSchema[newSchemas.size()];
    schemaArray = (OracleSchema[])newSchemas.toArray(schemaArray);
    return schemaArray;
  }


  /**
   *
   * @return A Collection of OracleSchema instances
   */
  public Collection getOracleSchemas()
  {
    return Collections.unmodifiableCollection(this._schemaCache.values());
  }

  /**
   * Get the ElementDef referenced by an element reference.
   * @param refNamespace the namespace uri from the reference element
   * @param refLocalName the local name of the reference element
   * @return the referenced ElementDef, or null if the reference could not
   * be resolved by this OracleSchemaFactory
   */
  public ElementDef resolveElementReference(
    String refNamespace, String refLocalName)
  {
    ElementDef referencedElementDef = null;
    // A null namespace or local name gives null without consulting the builder.
    if (refNamespace != null && refLocalName != null)
    {
      // Only namespaces from the most recent build are found; a namespace whose node was skipped
      // or wrapped by no build has no cache entry and gives null.
      XMLSchema xmlSchema = getXMLSchema();
      if (xmlSchema != null)
      {
        XMLSchemaNode schemaNode =
         xmlSchema.getSchemaByTargetNS(refNamespace);
        OracleSchema oracleSchema =
         (OracleSchema) _schemaCache.get(schemaNode);
        if (oracleSchema != null)
        {
          referencedElementDef =
            oracleSchema.getElementDefByName(refLocalName);
        }
      }
    }

    return referencedElementDef;
  }

  /**
   * Get the AttributeDef referenced by an attribute reference.
   * @param refNamespace the namespace uri from the reference attribute
   * @param refLocalName the local name of the reference attribute
   * @return the referenced AttributeDef, or null if the reference could not
   * be resolved by this OracleSchemaFactory
   */
  public AttributeDef resolveAttributeReference(
    String refNamespace, String refLocalName)
  {
    AttributeDef referencedAttributeDef = null;
    if (refNamespace != null && refLocalName != null)
    {
      XMLSchema xmlSchema = getXMLSchema();
      if (xmlSchema != null)
      {
        XMLSchemaNode schemaNode =
         xmlSchema.getSchemaByTargetNS(refNamespace);
        OracleSchema oracleSchema =
         (OracleSchema) _schemaCache.get(schemaNode);
        if (oracleSchema != null)
        {
          referencedAttributeDef =
            oracleSchema.getAttributeDefByName(refLocalName);
        }
      }
    }

    return referencedAttributeDef;
  }

  /**
   * Get the Type referenced by a type name.
   * @param refNamespace the namespace uri from the name of the referenced type
   * @param refLocalName the local name of the referenced type
   * @return the referenced Type, or null if the reference could not be
   * resolved by this OracleSchemaFactory
   */
  public Type resolveTypeReference(
    String refNamespace, String refLocalName)
  {
    Type referencedType = null;
    if (refNamespace != null && refLocalName != null)
    {
      XMLSchema xmlSchema = getXMLSchema();
      if (xmlSchema != null)
      {
        XMLSchemaNode schemaNode =
         xmlSchema.getSchemaByTargetNS(refNamespace);
        OracleSchema oracleSchema =
         (OracleSchema) _schemaCache.get(schemaNode);
        if (oracleSchema != null)
        {
          referencedType = oracleSchema.getTypeByName(refLocalName);
        }
      }
    }

    return referencedType;
  }

  /**
   * Get the XMLSchema that was most recently built by running a build
   * using this OracleSchemaFactory.
   * @return the constructed XMLSchema, or null if no schema has been built
   */
  public XMLSchema getXMLSchema()
  {
    XMLSchema schema = null;
    // retrieve right XMLSchema under the protection of the build lock
    synchronized (_buildLock)
    {
      if (_xsdBuilder != null)
      {
        // Null until the first buildSchemas call and again after clearCache, since the builder is
        // created lazily.
        schema = (XMLSchema)_xsdBuilder.getObject();
      }
    }
    return schema;
  }
  
  /**
   * Clear the cache for OracleElementDefs , OracleAttributeDefs, 
   * OracleSimpleTypes and OracleComplexTypes.
   */
  public void clearCache()
  {
    // throw away old builder; the next build creates a fresh one
    _xsdBuilder = null;

    // Wrappers handed out before this call are not returned again; later lookups create new
    // instances.
    this._schemaCache.clear();
    this._wrapperCache.clear();
    this._typeCache.clear();
    this._wildcardCache.clear();
  }

  OracleElementDef getElementWrapper(XSDElement xsdElement)
  {
    OracleElementDef wrapper = null;
    if (xsdElement != null)
    {
      // Elements and attributes share one identity map, keyed by their own node objects.
      wrapper = (OracleElementDef) this._wrapperCache.get(xsdElement);
      if (wrapper == null)
      {
        wrapper = new OracleElementDef(this, xsdElement);
        this._wrapperCache.put(xsdElement, wrapper);
      }
    }
    return wrapper;
  }

  OracleAttributeDef getAttributeWrapper(XSDAttribute xsdAttribute)
  {
    OracleAttributeDef wrapper = null;
    if (xsdAttribute != null)
    {
      wrapper = (OracleAttributeDef) this._wrapperCache.get(xsdAttribute);
      if (wrapper == null)
      {
        wrapper = new OracleAttributeDef(this, xsdAttribute);
        this._wrapperCache.put(xsdAttribute, wrapper);
      }
    }
    return wrapper;
  }

  OracleSimpleType getSimpleTypeWrapper(XSDSimpleType xsdSimpleType)
  {
    OracleSimpleType wrapper = null;
    if (xsdSimpleType != null)
    {
      // Simple types, complex types and groups share one identity map keyed by node identity, so
      // each node maps to a single wrapper.
      wrapper = (OracleSimpleType) this._typeCache.get(xsdSimpleType);
      if (wrapper == null)
      {
        wrapper = new OracleSimpleType(this, xsdSimpleType);
        this._typeCache.put(xsdSimpleType, wrapper);
      }
    }
    return wrapper;
  }

  OracleComplexType getComplexTypeWrapper(XSDComplexType xsdComplexType)
  {
    OracleComplexType wrapper = null;
    if (xsdComplexType != null)
    {
      wrapper = (OracleComplexType) this._typeCache.get(xsdComplexType);
      if (wrapper == null)
      {
        wrapper = new OracleComplexType(this, xsdComplexType);
        this._typeCache.put(xsdComplexType, wrapper);
      }
    }
    return wrapper;
  }

  Type getTypeWrapper(XSDNode xsdType)
  {
    Type wrapper = null;
    if (xsdType != null)
    {
      // Nodes that are neither simple nor complex types give null.
      if (xsdType instanceof XSDSimpleType)
      {
        XSDSimpleType simpleType = (XSDSimpleType)xsdType;
        wrapper = getSimpleTypeWrapper(simpleType);
      }
      else if (xsdType instanceof XSDComplexType)
      {
        XSDComplexType complexType = (XSDComplexType)xsdType;
        wrapper = getComplexTypeWrapper(complexType);
      }
    }
    return wrapper;
  }

  OracleContentGroup getContentGroupWrapper(XSDGroup xsdGroup)
  {
    OracleContentGroup wrapper = null;
    if (xsdGroup != null)
    {
      wrapper = (OracleContentGroup) this._typeCache.get(xsdGroup);
      if (wrapper == null)
      {
        wrapper = new OracleContentGroup(this, xsdGroup);
        this._typeCache.put(xsdGroup, wrapper);
      }
    }
    return wrapper;
  }

  OracleWildcard getWildcardWrapper(XSDAny xsdAny)
  {
    OracleWildcard wrapper = null;
    if (xsdAny != null)
    {
      wrapper = (OracleWildcard) this._wildcardCache.get(xsdAny);
      if (wrapper == null)
      {
        // Unlike the other wrappers, the wildcard wrapper is built without a reference to this
        // factory.
        wrapper = new OracleWildcard(xsdAny);
        this._wildcardCache.put(xsdAny, wrapper);
      }
    }
    return wrapper;
  }

  /**
   * Discards every byte written, used as the error stream when the caller supplies no XMLError.
   */
  static class NullOutputStream extends OutputStream
  {
    public void write(int b)
    {
      // Do nothing. Send the output to the nil device
    }
  }

  private static Logger _getLogger()
  {
    // Logger.getLogger returns the same logger for a given name, so a repeated lookup here leads
    // to the same instance.
    if (_logger == null)
    {
      _logger = Logger.getLogger("oracle.bali.xml.grammar");
    }
    return _logger;
  }

  // Hash table for caching Oracle wrapper instances
  private IdentityHashMap _wrapperCache = new IdentityHashMap(313);

  // Hash table for caching Oracle type wrapper instances
  private IdentityHashMap _typeCache = new IdentityHashMap(313);

  // Hash table for caching Oracle wildcard wrapper instances
  private IdentityHashMap _wildcardCache = new IdentityHashMap();

  // Hash table for caching Schemas
  private IdentityHashMap _schemaCache = new IdentityHashMap();
  
  // object for protecting build activities
  private Object _buildLock = new Object();
  /**
   * Created lazily by buildSchemas and set back to null by clearCache.
   */
  private XSDBuilder _xsdBuilder = null;
  private EntityResolver _resolver;

  private static Logger _logger = null;

  // Singleton shared instance of the OracleSchemaFactory
  private static final OracleSchemaFactory _sSharedInstance = new OracleSchemaFactory();
  
  /**
   * Target namespace of the schema-for-schemas, compared in buildSchemas to decide whether to skip
   * it.
   */
  private static final String _SCHEMA_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

}

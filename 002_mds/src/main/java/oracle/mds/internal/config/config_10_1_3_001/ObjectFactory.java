/*
 * Creates the binding objects for the config schema, each built against the one owner XMLDocument
 * that the factory holds. The typed create methods construct a new Impl directly. newInstance
 * chooses the Impl from the requested interface's fully qualified name. unmarshal chooses it from
 * an existing DOM node's local name and wraps that node. Each create reads the ownerDocument field
 * at call time, so setOwnerDocument must be called before the objects that should belong to that
 * document are created.
 */
package oracle.mds.internal.config.config_10_1_3_001;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

public class ObjectFactory {
    
   /**
    * Starts as a new empty document and is replaced only through setOwnerDocument.
    */
   private XMLDocument ownerDocument = new XMLDocument();

   public ObjectFactory() {
   }
                
   /* Factory methods for schema build in local elements of schema */
   public PersistenceConfigType createPersistenceConfigType()
   {
        return new PersistenceConfigTypeImpl(this.ownerDocument);
   }

   public PersistenceConfigType.MetadataStoresType createPersistenceConfigTypeMetadataStoresType()
   {
        return new PersistenceConfigTypeImpl.MetadataStoresTypeImpl(this.ownerDocument);
   }

   public MdsConfigType createMdsConfigType()
   {
        return new MdsConfigTypeImpl(this.ownerDocument);
   }

   public TypeDefinitionsType createTypeDefinitionsType()
   {
        return new TypeDefinitionsTypeImpl(this.ownerDocument);
   }

   public TypeDefinitionsType.Url createTypeDefinitionsTypeUrl(String value)
   {
        // Builds an empty element and then calls setValue, so this overload differs from the one
        // without an argument only by that extra call.
        TypeDefinitionsType.Url url = new TypeDefinitionsTypeImpl.UrlImpl(this.ownerDocument);
        url.setValue(value);
        return url;
   }
   
   public TypeDefinitionsType.Url createTypeDefinitionsTypeUrl()
   {
        return new TypeDefinitionsTypeImpl.UrlImpl(this.ownerDocument);
   }
   
   public TypeDefinitionsType.Mds createTypeDefinitionsTypeMds(String value)
   {
        TypeDefinitionsType.Mds mds = new TypeDefinitionsTypeImpl.MdsImpl(this.ownerDocument);
        mds.setValue(value);
        return mds;
   }
   
   public TypeDefinitionsType.Mds createTypeDefinitionsTypeMds()
   {
        return new TypeDefinitionsTypeImpl.MdsImpl(this.ownerDocument);
   }
   
   public TypeDefinitionsType.File createTypeDefinitionsTypeFile(String value)
   {
        TypeDefinitionsType.File file = new TypeDefinitionsTypeImpl.FileImpl(this.ownerDocument);
        file.setValue(value);
        return file;
   }
   
   public TypeDefinitionsType.File createTypeDefinitionsTypeFile()
   {
        return new TypeDefinitionsTypeImpl.FileImpl(this.ownerDocument);
   }

   public TypeDefinitionsType.Classpath createTypeDefinitionsTypeClasspath(String value)
   {
        TypeDefinitionsType.Classpath classpath= new TypeDefinitionsTypeImpl.ClasspathImpl(this.ownerDocument);
        classpath.setValue(value);
        return classpath;
   }
   
   public TypeDefinitionsType.Classpath createTypeDefinitionsTypeClasspath()
   {
        return new TypeDefinitionsTypeImpl.ClasspathImpl(this.ownerDocument);
   }

   /* Factory methods for ELEMENT declaration in the schemas */

   public CustConfig createCustConfig()
   {
        return new CustConfigImpl(this.ownerDocument);
   }

   public TypeConfig createTypeConfig()
   {
        return new TypeConfigImpl(this.ownerDocument);
   }

   public PropertyType createPropertyType()
   {
        return new PropertyTypeImpl(this.ownerDocument);
   }

   public MetadataStore createMetadataStore()
   {
        return new MetadataStoreImpl(this.ownerDocument);
   }

   public PersistenceConfig createPersistenceConfig()
   {
        return new PersistenceConfigImpl(this.ownerDocument);
   }

   public MdsConfig createMdsConfig()
   {
        return new MdsConfigImpl(this.ownerDocument);
   }

   public MatchType createMatchType()
   {
        return new MatchTypeImpl(this.ownerDocument);
   }

   public MatchType.CustomizationClassType createMatchTypeCustomizationClassType()
   {
        return new MatchTypeImpl.CustomizationClassTypeImpl(this.ownerDocument);
   }
   /* Factory methods for COMPLEX TYPES declaration in the schemas */

   public MetadataStoreType createMetadataStoreType()
   {
        return new MetadataStoreTypeImpl(this.ownerDocument);
   }

   public CustConfigType createCustConfigType()
   {
        return new CustConfigTypeImpl(this.ownerDocument);
   }

   public TypeConfigType createTypeConfigType()
   {
        return new TypeConfigTypeImpl(this.ownerDocument);
   }

   public Object newInstance(Class javaContentInterface) throws JAXBException {
     Object rType = null;
     String cObjName = javaContentInterface.getName();
     try {
     // Only the five top-level element interfaces are recognised. Any other class, including the
     // complex-type and nested interfaces, falls through to the null return.
     if (cObjName.equals("oracle.mds.internal.config.config_10_1_3_001.CustConfig"))
         return new CustConfigImpl(this.ownerDocument);
     else
     if (cObjName.equals("oracle.mds.internal.config.config_10_1_3_001.TypeConfig"))
         return new TypeConfigImpl(this.ownerDocument);
     else
     if (cObjName.equals("oracle.mds.internal.config.config_10_1_3_001.MetadataStore"))
         return new MetadataStoreImpl(this.ownerDocument);
     else
     if (cObjName.equals("oracle.mds.internal.config.config_10_1_3_001.PersistenceConfig"))
         return new PersistenceConfigImpl(this.ownerDocument);
     else
     if (cObjName.equals("oracle.mds.internal.config.config_10_1_3_001.MdsConfig"))
         return new MdsConfigImpl(this.ownerDocument);
     } catch (Exception e) {
         // Any failure while constructing is reported as a JAXBException that carries only the
         // cause's string form.
         throw new JAXBException(e.toString()) ;
     }
     return rType;
   }

   public Object getProperty(String name) {
     // Properties are not supported: this always returns null and setProperty ignores its
     // arguments.
     return null;
   }

   public void setProperty(String name, Object value) {
   }

   public Object unmarshal(Node node) throws UnmarshalException {
     // Dispatch uses only the local name, so the node's namespace is never checked.
     String itfName = node.getLocalName();
     try {
     // A node that is not an XMLElement fails the cast, and a null local name fails the equals
     // call. Both are caught below and rethrown as an UnmarshalException.
     if (itfName.equals("cust-config"))   
         return new CustConfigImpl((XMLElement)node);   
     else
     if (itfName.equals("type-config"))   
         return new TypeConfigImpl((XMLElement)node);   
     else
     if (itfName.equals("metadata-store"))   
         return new MetadataStoreImpl((XMLElement)node);   
     else
     if (itfName.equals("persistence-config"))   
         return new PersistenceConfigImpl((XMLElement)node);   
     else
     if (itfName.equals("mds-config"))   
         return new MdsConfigImpl((XMLElement)node);   
     } catch (Exception e) {
         throw new UnmarshalException(e.toString()) ;
     }
     // Unrecognised element names return null instead of throwing.
     return null;
   }

   /**
    * Later create, newInstance and unmarshal-free construction calls use this document.
    */
   public void setOwnerDocument(XMLDocument doc) { this.ownerDocument = doc; }
   
   public XMLDocument getOwnerDocument() { return this.ownerDocument; }

   public Object getSchemaLocation() throws Exception {
     // The path is resolved from the classpath root. getResource returns null when the schema file
     // is not on the classpath.
     return ObjectFactory.class.getResource("/oracle/mds/xsd/mdsConfig.xsd");
   }
}

package oracle.mds.core;

import java.util.Iterator;
import java.util.Locale;

import javax.xml.bind.Element;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.mds.cust.CustClassList;
import oracle.mds.internal.cache.LayeredCache;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.cust.CustomizationLayer;
import oracle.mds.internal.cust.CustomizationUtils;
import oracle.mds.internal.melement.MDocument;
import oracle.mds.internal.model.BaseDocBuilder;
import oracle.mds.internal.model.ContentModelBuilder;
import oracle.mds.internal.model.ContentModelPipeline;
import oracle.mds.internal.model.CustDocBuilder;
import oracle.mds.internal.model.CustTransContentBuilder;
import oracle.mds.internal.model.TranslationDocBuilder;
import oracle.mds.melement.MElement;
import oracle.mds.persistence.PManager;
import oracle.mds.query.Condition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.Query;
import oracle.mds.query.ReferenceCondition;
import oracle.mds.query.SearchResult;
import oracle.mds.type.TypeManager;

import org.w3c.dom.Document;

/**
 * The MetadataObject class represents a metadata object that is identified by a 
 * absolute name. It is a logical representation of a document. 
 * It also contains the resource, DOM and bean contents and provides methods to access them. 
 * The derived metadata content from persistent and non-persistent customization layers are also present in this class.
 * 
 * <BR>Instances created by the seeker may be shared across multiple sessions, by instantiating the MetadataObject using the same MDSInstance. 
 * The customization and translation layers get reset whenever a new MetadataObject is instantiated using the same MDSInstance. 
 * For example, consider the following scenario: a seeker with a MDSSession, with non-persistent customization layer "session1" 
 * and an existing MetadataObject "A". Creating a new MetadataObject "B" by passing in the same MDSInstance and the session "session1", 
 * will result in a new thread (a thread reading the metadata from the store) for "B" and all the translation and non-persistent customization
 * layer details are preserved.  If a new MetadataObject is created after destroying "B" by passing the same MDSInstance 
 * and the session which contains the persistent customization layer details and no non-persistent customization layer details "session2", 
 * then the non-persistent customization details are lost or reset. But one can always reset the persistent or non-persistent customization 
 * layers on an existing MetadataObject.
 * 
 * <BR>It is recommended to destroy the instance after use. 
 *
 * <BR>Thread safety:
 * <BR>Thread Safe
 */

public class MetadataObject
{
  
  /**
   * Almost every public method delegates here, and setMOContent can replace it after construction.
   */
  private MOContent             mMOContent ;
  private ExtendedMetadata      mMDX;
  private String                mTypeQName;
  private String                mTypeNameSpace;
  /**
   * Type names are looked up lazily, at most once per object.
   */
  private boolean               mNeedGetTypeInfo = true;
  
  /**
   * Get the Bean content of this MO.
   * @return The Bean content of this MO, or null in case none is found for the current MO.
   */
  public Element getBean()
  {
    return mMOContent.getBean();
  }
  
  /**
   * Returns the cached object associated with this MetadataObject and this key. 
   * @param key The key of the cached object.
   * @return The cached content object.
   */
  public synchronized Object getClientObject(Object key)
  {
    return mMOContent.getClientObject( key );
  }
  
  /**
   * Get the DOM content of this MO.
   * @return The DOM content of this MO, or null in case none is found for the current MO.
   */
  public  Document getDocument() 
  {
    return mMOContent.getDocument();
  }
  
  /**
   * Get the Metadata Extension for the current MO
   * @return The Extension object for this MO, or null in case none is found for the current MO.
   */
  synchronized public ExtendedMetadata getExtendedMetadata() 
  {
    return getMOContent().getExtendedMetadata();
  }
  
  /**
   * Return the MDSInstance associated with this MO.
   * @return The MDS Instance associated with the current MO.
   */
  public MDSInstance getMDSInstance()
  {
    return mMOContent.getMDSInstance();
  }
  
  /**
   * Get the MElement content of the current MO.
   * Returns the top-level element of the MO
   * @return the top level MElement of the MO's DOM content.
   */
  public MElement getMElement()
  {
    // Null when the content has no MDocument; otherwise its top element.
    return ( mMOContent.getMDocument() == null ? null : mMOContent.getMDocument().getTopElement() );
  }
  
  /**
   * Get the MElement content of the current MO.
   * @param elem The MElement object used to limit the search, or null to search the top level element.
   * @param id The string used to uniquely identify the MElement.
   * @return The MElement that belongs to the MO's DOM content with the given identifier.
   */
  public MElement getMElement(MElement elem, String id)
  {
    MDocument mDocument = mMOContent.getMDocument();
    // Looks the id up across the whole document first, then drops the match if it lies outside
    // elem.
    MElement actualElem = mDocument.getElement(id);
    
    // make sure that the actual element is contained within the input element
    if (elem == null) elem = mDocument.getTopElement();
    // A match counts as inside when it is elem itself or a descendant. A null elem means the top
    // element, so the whole document is searched.
    if (actualElem != null && actualElem != elem && !mDocument.isDescendant(elem, actualElem))
    {
      actualElem = null;
    }
    
    return actualElem;
  }
  /**
   * Returns the absolute name of this MetadataObject. 
   * @return The name of the current MO.
   */
  public String getName()
  {
    return mMOContent.getMOReference().getName();
  }
  
  /**
   * Returns a MOReference object for this MetadataObject.
   * @return The MOReference object for the current MO.
   */
  public MOReference getReference()
  {
    return mMOContent.getMOReference();
  }
  
  /**
   * Returns an iterator of metadata objects that reference this metadata object.
   * @param condition Condition to further refine the query or null. Only  
   *   referencing objects that satisfy this condition (in addition to the inherent "references(this.reference())")
   *   will be returned.
   * @return A iterator of metadata objects that reference this metadata object.
   */  
  public Iterator getReferencingObjects(Condition condition)
  {
    // The query always requires references to this object; a non-null condition is ANDed onto
    // that.
    ReferenceCondition refCond = new ReferenceCondition(getReference().getMOName().getMDSReference());
    Query query = null;
    if (condition != null) {
      query = Query.create(getMDSInstance(), refCond.and(condition));
    } else {
      query = Query.create(getMDSInstance(), refCond);
    }
    
    return query.listObjects();
  }
  
  /**
   * Returns the element definition of the type for this metadata object.
   * @return The ElementDef object for the current document or null if there is no ElementDef known.
   */
  public ElementDef getTypeDef()
  {
    ElementDef elemDef = null;
    String qName = getTypeQName();
    String ns = getTypeNamespaceURI();
  
    // No ElementDef is looked up without a QName; the namespace may still be null.
    if (qName != null)
    {
      TypeManager typeManager = getMDSInstance().getTypeManager();
      elemDef = typeManager.getElementDef( ns, qName );
    }
   
    return elemDef;
  }
  
  /**
   * Returns the namespace name of the type for this metadata object.
   * @return The namespace name of the type  for this document or null.
   */
  public String getTypeNamespaceURI()
  {
    getTypeInfoFromQuery();
    return mTypeNameSpace;
    
  }
  
  /**
   * Returns type QName for this metadata object.
   * @return The qualified name of the type  for this document or null.
   */
  public String getTypeQName()
  {
    getTypeInfoFromQuery();
    return mTypeQName;
  }
  
  /**
   * Returns the hash code for this metadata object.
   * @return The hash code for this metadata object.
   */
  public int hashCode()
  {
    // Hash of the name only, so objects with the same name share a hash code.
    return getName().hashCode();
  }
  
  /**
   * Returns true if metdata contained in this MO identified by <code>MetadataObject.getName()</code> can 
   * be updated.
   * @return True if metdata contained in the current MO can be updated.
   */
  public boolean isMutable()
  {
    return mMOContent.isMutable();  
  }

  /**
   * Returns true if metdata associated with this MO has been newly created 
   * identified by <code>MetadataObject.getName()</code>.
   * @return True if metadata for this MO was newly created.
   */
  public boolean isNew()
  {
    boolean isNew = false;
    // The cast is done only for mutable content; read-only objects always report false.
    if ( isMutable() ) isNew = ((UpdateableMOContent)mMOContent).isNew();  
    
    return isNew;
  }

  /**
   * Returns true if metdata associated with this MO has been updated 
   * for example as a result of setBean(),
   * identified by <code>MetadataObject.getName()</code>.
   * 
   * <P><CODE>isUpdated</CODE> will always return false if in read only session state
   * 
   * @return True if metadata for this MO was updated.
   */
  public boolean isUpdated()
  {
    boolean isUpdated = false;
    if ( isMutable() ) 
    {
      UpdateableMOContent moContent =  (UpdateableMOContent )mMOContent;
      // Dirty content counts as updated only in update mode.
      if ( moContent.isUpdateMode() && moContent.isDirty())    
        isUpdated = true;
    }  
    return isUpdated;
  }
  
  /**
   * Returns the time when the metadata that is referenced by this MO
   * was last modified. 
   * The lastModified time is set  not only by the MetadataObject API such as setBean, 
   * but by any API that alters the MetadataObject data. 
   * If lastModified() is called on a MetadataObject that has multiple customizations 
   * applied to it, the latest lastModified() among all of the layers is returned.
   * The time is from the DMS server, if the metadata is persistent.
   * @return The last modified time, as the number of milliseconds since 
   * January 1, 1970, GMT.
   */
  public long lastModified()
  {
    return mMOContent.lastModified();
  }

  /**
   * Sets a cached object for this MetadataObject and this key.
   * If a cached object exists, it will be replaced. The element to be stored in
   * the cache should implement <code>Cloneable</code> interface. The normal
   * usage should look like this:
   * <pre>
   *   setClientObject ( MyObject.class, new MyObject () );
   * </pre>
   *
   * @param key   The key of the cached object.
   * @param value The content object to be cached.
   */
  public synchronized void setClientObject ( Object key, Object value )
  {
    mMOContent.setClientObject (key, value);
  }
  
  /**
   * Returns the String representation the MetadataObject. 
   * @return The name of this MO.
   */
  public String toString()
  {
    return mMOContent.toString();
  }
 
  /**
   * The base pipeline holds exactly one BaseDocBuilder, and getBaseMO and createPipeline read it
   * as element 0.
   */
  static ContentModelPipeline createBasePipeline(MDSInstance inst, MOName name) 
    throws MetadataNotFoundException
  {
    PManager     mgr       = inst.getPersistenceManager();
    TypeManager  typeMgr   = inst.getTypeManager();
    MDSReference mdsRef    = name.getMDSReference();
    ContentModelBuilder builder= new BaseDocBuilder( mgr,  typeMgr, mdsRef);   
     
    ContentModelPipeline pipeline = new ContentModelPipeline();
    pipeline.addContentModelBuilder(builder);
    return pipeline;

  }
  
  /**
   * Returns the cached base MO when present, otherwise a new one. isCached records which of the
   * two it was.
   */
  static BaseMOHolder getBaseMO(MDSInstance inst, MDSContext ctx, MOName name) 
    throws MetadataNotFoundException
  {
    boolean       isCached        = true;
    LayeredCache  cache           = inst.getCache();
    MetadataObject moFromCache    = null;
    ContentModelPipeline pipeline = createBasePipeline(inst, name);
    if ( cache != null )
    {
      // The builder list is the cache key.
      moFromCache    = (MetadataObject)cache.get(ctx, pipeline.getBuilderList());
    }
    
    if ( moFromCache  == null ) 
    {
      isCached      = false;
      // Not cached! Create instance
      // READ DOCUMENT CONTENT
      BaseDocBuilder cmBuilder =  (BaseDocBuilder)pipeline.getBuilderList().get(0);
      // No persisted document means there is nothing to build, so this fails before any MOContent
      // is created.
      if ( cmBuilder.getPDocument() == null)
      {
        throw new MetadataNotFoundException( name.getMDSReference() );
      }
      
      MOContent content = new MOContent (inst, ctx, name,pipeline);
      moFromCache       = new MetadataObject(content); 
    }
    BaseMOHolder result = new BaseMOHolder( moFromCache, isCached );
    return result;
  }

  // return the associated MOContent object
  MOContent getMOContent()
  {
    return this.mMOContent;
  }
  
  MetadataObject(MOContent content)
  {
    this.mMOContent = content;
  }
  
  void setMOContent(MOContent content)
  {
    this.mMOContent = content;
  }
  
  /**
   * Builder order is: the base builder, then the base translation when a locale is given, then one
   * builder per customization layer in class-list order. When a locale is given, each layer is
   * paired with its own translation.
   */
  static ContentModelPipeline createPipeline(MDSInstance inst, RestrictedSession session, MetadataObject moref, 
                                             CustClassList  custClassList, Locale locale)
    throws MetadataNotFoundException
  {
    MOName moName = moref.getReference().getMOName();
    ContentModelPipeline pipeline = new ContentModelPipeline();
    // pipeline has to reuse base bulder from corresponding MOContent object 
    pipeline.addContentModelBuilder((ContentModelBuilder)moref.getMOContent().getPipeline().getBuilderList().get(0));
    PManager mgr   = inst.getPersistenceManager();
    TypeManager tm = inst.getTypeManager();
    
    if (locale != null)
    {
      ContentModelBuilder cmBuilder = new TranslationDocBuilder( mgr, tm, locale, moName);
      pipeline.addContentModelBuilder(cmBuilder);
    }

    if (custClassList != null)
    {
      for (int idx=0, len = custClassList.size(); idx < len; ++idx)
      {
        // retrieve a single layer iterator for the customization class
        Iterator layerIter = CustomizationUtils.getCLIterator(session, moref, custClassList.item(idx));
       
        // A null iterator means the class has no layers, and it is skipped.
        if (layerIter!= null )
        {
          while( layerIter.hasNext()) 
          {
            CustomizationLayer layer = (CustomizationLayer)layerIter.next();
            ContentModelBuilder custCMBuilder = new CustDocBuilder(mgr, tm, layer.getRef(), layer.getCacheHint());
            if (locale != null)
            {
              ContentModelBuilder transCMBuilder = new TranslationDocBuilder( mgr, tm, locale, layer.getRef());
              ContentModelBuilder custTransCMBuilder = new CustTransContentBuilder((CustDocBuilder)custCMBuilder,(TranslationDocBuilder)transCMBuilder);
              pipeline.addContentModelBuilder(custTransCMBuilder);
            } 
            else
            {
              pipeline.addContentModelBuilder(custCMBuilder);
            }
          }
        }
      }
    }
    return pipeline;
  }
  /**
   * Takes the type from the document's root element when known, otherwise from the first
   * repository search result. If neither gives a result, both names stay null.
   */
  private synchronized void getTypeInfoFromQuery()
  {
  
    if(!mNeedGetTypeInfo)
    {
      return;
    }
    String qName = null;
    String ns = null;
    
    // Cleared before the lookup, so an empty or failed lookup is not retried.
    mNeedGetTypeInfo = false;
    // First, try to get the type from the document itself
    QualifiedName qn = this.getMOContent().getRootQualifiedName();
    if (qn != null)
    {
      qName = qn.getName();
      ns = qn.getNamespace();
      mTypeQName =qName;
      mTypeNameSpace = ns;
      return;
    }
     
    // Next, if that didn't work, try the repository
    // note that if the document isn't in the repository at all, then
    // the query will return an empty iterator, and we won't find a type
      MOName moName        =  getReference().getMOName();
      String packageName   =  moName.getPackageName();
      String name          =  moName.getLocalName();
      NameCondition nameCond = new NameCondition( packageName, name);
      Query qry = Query.create(this.mMOContent.getMDSInstance(), nameCond,false);
      Iterator iter = qry.listDocuments();
      if ( iter.hasNext() )
      {
          SearchResult sr = (SearchResult)iter.next();
          mTypeQName = sr.getRootElementName();
          mTypeNameSpace = sr.getRootElementNameNS();
      }
      // Only the first result is read before closing.
      qry.close();
  }
  
  static MetadataObject findMO(MDSInstance inst, MDSSession session, BaseMOHolder baseMoRef, 
                               CustClassList  custClassList, Locale locale) 
    throws MetadataNotFoundException
  {


    RestrictedSession actualSession =  session.getRestrictedSession();
    Object[] info = findMOInfo(inst, session.getMDSContext(), 
                               actualSession, 
                               baseMoRef, 
                               custClassList, locale);

    return (MetadataObject)(info[0]);
    
  }
  
  /**
   * Returns {MetadataObject, pipeline}. Without classes or locale, this is the base MO and its own
   * pipeline. Otherwise it is the layered MO from the cache, or a new uncached one when caching is
   * off.
   */
  static Object[] findMOInfo(MDSInstance inst, MDSContext ctx, 
                             RestrictedSession rs, BaseMOHolder baseMoRef, 
                        CustClassList  custClassList, Locale locale) 
    throws MetadataNotFoundException
  {
     MetadataObject moref = null;
     ContentModelPipeline pipeline = null;
     
    // Without customization classes and locale the base MO is the result
    moref = baseMoRef.getBaseMO();
    if ( custClassList == null && locale == null )
    {
      baseMoRef.ensureCached();
      pipeline = moref.getMOContent().getPipeline();
    }
    else
    {
      MetadataObject moFromCache  = null;
      LayeredCache   cache        = inst.getCache();
      pipeline = createPipeline(inst, rs,moref, custClassList, locale);

      // The base MO is cached before the layered lookup when its content holds cached metadata.
      if (moref.getMOContent().containsCachedMetadata() == true)
      {
        baseMoRef.ensureCached();
      }
      if ( cache == null )
      {
        // Caching is disabled, create the MO and don't cache
        MOName  name      = moref.getReference().getMOName();
        MOContent content = new MOContent(inst, ctx, name, pipeline);
        moFromCache       = new MetadataObject(content);
      }
      else 
      {
        // On a miss, or when layers are added, MOValueProvider builds the value from the base MO.
        moFromCache = (MetadataObject )cache.get(ctx, pipeline.getBuilderList(), new MOValueProvider(ctx, moref));
      }
      moref = moFromCache;
    
    }
  
    Object[] result = new Object[2];
    result[0] = moref;
    result[1] = pipeline;
    return result;
    
  }
}

package oracle.mds.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.core.MDSContext;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Represents the RDF document (MDX) for the specified
 * metadata object.
 * 
 * @see RDFTriple
 * 
 * @mds.internal
 */
public class ExtendedMetadata 
{  
  // mFlags keeps track of document state
  private int mFlags;
  
  // MetadataObject corresponding to this EMD object.
  private MOName mName;
  
  // Extended Metadata document that is internally represented 
  // as XML DOM
  private Document mExtendedMetadata;

  // The mdx document name.
  private DocumentName mMDXDocumentName;

  // In memory cache of RDF Triples representing ExtendedMetadata content
  private List mRDFList;

  // true if this object was instantiated to support a mutable MDX, 
  // false if created for a readonly MDX
  private boolean mIsMutable;
  
  // NULL MDX represents empty extended metadata
  static final EmptyExtendedMetadata EMPTY_MDX = new EmptyExtendedMetadata();

  /** 
   * Attaches a RDF triple with this extended metadata
   * <p>
   * 
   * @param  predicate  Predicate. Property being added. 
   * @param  value  Object. Property value.
   */
  public final void add(
    Predicate predicate, 
    Object value
  ) {
    // A readonly instance is refused before the document is touched.
    if(!isMutable())
    {
      throw new MDSRuntimeException("READONLY_MDX_NOT_WRITABLE", 
        new Object[]{getMDXDocumentName().getAbsoluteName()});        
    }

    // Creates the shell RDF document when none exists yet.
    if(mExtendedMetadata == null)
    {
      mExtendedMetadata = this.createDocument(getMOName());
    }
    
    
    // The new element always goes under the first rdf:Description. createDocument always creates
    // exactly one.
    NodeList nl = mExtendedMetadata.getElementsByTagNameNS(
      "http://www.w3.org/1999/02/22-rdf-syntax-ns#",
      "Description");

    Element elem = mExtendedMetadata.createElementNS(predicate.getNameSpace(), predicate.getName());
    // Only value.toString() is stored, so getValue returns Strings, not the object passed in.
    elem.appendChild(mExtendedMetadata.createTextNode(value.toString()));
    nl.item(0).appendChild(elem);
    
    // Flag transition: a detached-invisible instance becomes a create. (flags ^ CREATE) == CREATE
    // holds only when flags is 0, so UPDATE is added only to an instance with no flags set. An
    // instance already in CREATE stays CREATE.
    int flags = getModifiers();
    
    if((flags & MOState.TXN_DETACHED_INVISIBLE_STATE) == MOState.TXN_DETACHED_INVISIBLE_STATE)
    {
      flags = (flags & ~MOState.TXN_DETACHED_INVISIBLE_STATE) | MOState.TXN_CREATE_STATE;
    }
    else if((flags ^ MOState.TXN_CREATE_STATE) == MOState.TXN_CREATE_STATE)
    {
      flags = flags | MOState.TXN_UPDATE_STATE;
    }
    setModifiers(flags);
  }


  /** 
   * Attaches a RDF triple with this extended metadata
   * <p>
   * 
   * @param  rdf  RDF Triple. 
   */
  public final void add(RDFTriple rdf) 
  {
    add(rdf.getPredicate(),rdf.getValue());
  }

 
  /**
   * Deletes the value of the RDF triple from this extended metadata
   * <p>
   * 
   * @param predicate  Predicate. Property being deleted. 
   *
   * @return Returns true if the predicate had a value
   */
  public final boolean delete(Predicate predicate) 
  {
    if(!isMutable())
    {
      throw new MDSRuntimeException("READONLY_MDX_NOT_WRITABLE", 
          new Object[]{getMDXDocumentName().getAbsoluteName()});
    }  
    boolean deleted=false;
    // With no document there is nothing to delete; returns false and leaves the flags unchanged.
    if(mExtendedMetadata == null) return deleted;
    
    // Matches every element with this name in the whole document, not only under rdf:Description.
    NodeList nl = mExtendedMetadata.getElementsByTagNameNS(predicate.getNameSpace(), 
                                                           predicate.getName());
    int len = nl.getLength(); 
      
    //If nlist is empty, then the predicate doesn't exist
    if(len == 0)
    {
       return deleted;
    }
    // The NodeList is live, so nodes are removed from the end. Walking forward would skip the
    // element after each removal.
    for(int i=len-1; i >=0; i--) 
    {
      Node n=nl.item(i);
      String localName=n.getLocalName();
      String nameSpace=n.getNamespaceURI();
      
      if(n != null)
      {
        n.getParentNode().removeChild(n);
        deleted=true;
      }
    }
    // Same flag rule as add: UPDATE is set only when no flag was set.
    int flags = mFlags;
    if((flags ^ MOState.TXN_CREATE_STATE) == MOState.TXN_CREATE_STATE)
    {
      mFlags = mFlags | MOState.TXN_UPDATE_STATE;
    }

    return deleted;
  }
  
  
  /** 
   * Deletes the value from the triple from this extended metadata
   * <p>
   * 
   * @param  predicate  Predicate. Property where value is deleted. 
   * @param  val  Object. Property value.
   *
   * @return Returns true if delete was successful
   */
  public final boolean delete(Predicate predicate, Object val) 
  {
    if(!isMutable())
    {
      throw new MDSRuntimeException("READONLY_MDX_NOT_WRITABLE", 
                                    new Object[]{getMDXDocumentName().getAbsoluteName()});
    }

    // A null value is rejected. delete(Predicate) is used to remove all values.
    if ( val == null ){
      throw new MDSRuntimeException("ERROR_NULL_PARAMETER", 
                                 new Object[]{"value"});
    }
    boolean deleted=false;
    if(mExtendedMetadata == null) return deleted;
    
    NodeList nl = mExtendedMetadata.getElementsByTagNameNS(predicate.getNameSpace(), 
                                                           predicate.getName());
    int len = nl.getLength(); 
    //if nlist is empty then the predicate doesn't exist
    if(len == 0)
    {
       return deleted;
    }

    for(int i=len-1; i >=0; i--) 
    {
      Node n=nl.item(i);
      String localName=n.getLocalName();
      String nameSpace=n.getNamespaceURI();
      
      String nodeVal=n.getFirstChild().getNodeValue();
      
      // The stored text is a String, so only a String argument can compare equal. An Integer 5
      // never matches the text "5". Each matched element is expected to have a text child.
      if( (n != null) &&(n.getFirstChild().getNodeValue().equals(val)) )
      {
        n.getParentNode().removeChild(n);
        deleted = true;
      }
    }
    int flags = mFlags;
    if((flags ^ MOState.TXN_CREATE_STATE) == MOState.TXN_CREATE_STATE)
    {
      mFlags = mFlags | MOState.TXN_UPDATE_STATE;
    }    
    return deleted;
  }


  /** 
   * Deletes the value from the triple from this extended metadata
   * <p>
   * 
   * @param  rdf  RDFTriple. 
   *
   * @return Returns true if delete was successful 
   */
  public final boolean delete(RDFTriple rdf) 
  {
    return delete(rdf.getPredicate(),rdf.getValue() );
  }

  
  /**
   * Returns a List of Object corresponding to property name.
   * <p>
   * 
   * @param predicate  Predicate of the property whose value is checked. 
   *
   * @return Returns the list of values if predicate exists, else returns an empty list
   */
  public List getValue(Predicate predicate) 
  {
    // Returns the stored text of every matching element, in document order. It is empty when the
    // predicate is absent.
    List values = new ArrayList();
    NodeList nl = mExtendedMetadata.getElementsByTagNameNS(predicate.getNameSpace(), 
                                                           predicate.getName());    
    for (int i=0; i < nl.getLength() ; i++) 
    {
      Node n=nl.item(i);
      values.add(n.getFirstChild().getNodeValue());  
    }
    return values;
  }


  /**
   * Checks if the extended metadata document was a mutable
   * document.
   * 
   * @return boolean true if document is mutable document
   */
  public final boolean isMutable()
  {
    return mIsMutable;
  }


  /**
   * Returns a iterator of RDF Triples that stores 
   * Metadata object or Metadata layer Extended Metadata.
   */
  public Iterator iterator() 
  {
    // A readonly instance built without a document has no triples.
    if(mExtendedMetadata == null)
    {
      return EMPTY_MDX.iterator();
    }
    // the triples are rebuilt on every call for a mutable document,
    // and only once for a readonly document
    if((isMutable()) || (! isMutable() && mRDFList == null))
    {
      NodeList nl = mExtendedMetadata.getElementsByTagNameNS(
            "http://www.w3.org/1999/02/22-rdf-syntax-ns#",
            "Description");
        
      // Only children of the first rdf:Description become triples.
      Node n = nl.item(0);
      NodeList nList=n.getChildNodes();
      int len = nList.getLength();
      mRDFList = new ArrayList(len);
    
      for(int i=0; i < len; i++)
      {
        Node thisTriple=nList.item(i);
        // Text and whitespace nodes have a null local name and are skipped.
        if(thisTriple.getLocalName() != null)
        {
          Predicate pred = Predicate.create(thisTriple.getLocalName(), thisTriple.getNamespaceURI());
          RDFTriple triple = RDFTriple.create(getMOName().getMDSReference(), pred, 
                                         thisTriple.getFirstChild().getNodeValue());
          mRDFList.add(triple);      
        }
      }
      // The list is unmodifiable, so removing through the returned iterator fails.
      mRDFList = Collections.unmodifiableList(mRDFList);
    }
    return mRDFList.iterator();
  }
  

  /** 
   * Updates a RDF triple with a new value
   * <p>
   * This method replaces the single old value with the new value.
   * If there are multiple old values of a property, you should use the
   * update(Predicate, Object, Object) method
   * <p>
   * 
   * @param  predicate  Predicate. Property being updated. 
   * @param  newVal  Object. New value of the property.
   *
   * @return Returns true if update was successful
   */
  public final boolean update(Predicate predicate, Object newVal) 
  {
    if(!isMutable())
    {
      throw new MDSRuntimeException("READONLY_MDX_NOT_WRITABLE", 
          new Object[]{getMDXDocumentName().getAbsoluteName()});
    }    
    boolean updated = false;
    if(mExtendedMetadata == null) return updated;
    
    NodeList nl = mExtendedMetadata.getElementsByTagNameNS(predicate.getNameSpace(), 
                                                           predicate.getName());
    int len = nl.getLength(); 
    //if nlist is empty then the predicate doesn't exist
    if(len == 0)
    {
       return updated;
    }

    // Every element of this predicate receives newVal, not just one. Because values are changed in
    // place, the live list does not shrink.
    for(int i=len-1; i >=0; i--) 
    {
      Node n=nl.item(i);
      if(n != null) 
      {
        n.getFirstChild().setNodeValue(newVal.toString());
        updated = true;
      }
    }
    int flags = mFlags;
    if((flags ^ MOState.TXN_CREATE_STATE) == MOState.TXN_CREATE_STATE)
    {
      mFlags = mFlags | MOState.TXN_UPDATE_STATE;
    }    
    return updated;
  }


  /**
   * updates multiple old values of the given predicate
   * <p>
   * Given the predicate, update(predicate, oldVal, newVal) changes oldVal to newVal.
   * If the oldVal is not found, nothing is done.
   * <p>
   * This method is most useful when the property being updated is
   * a multi-valued one.
   * 
   * @param  predicate  Predicate. Property being updated. 
   * @param  oldVal  old value of the predicate to be replaced.. 
   * @param  newVal  Object. New value of the property.
   *
   * @return Returns true if the update was successful.
   */

  public final boolean update(Predicate predicate, Object oldVal, Object newVal) 
  {
    if(!isMutable())
    {
      throw new MDSRuntimeException("READONLY_MDX_NOT_WRITABLE", 
          new Object[]{getMDXDocumentName().getAbsoluteName()});
    }
    // Only oldVal is checked for null. It must be a String to match stored text, as in delete.
    if ( oldVal == null ){
      throw new MDSRuntimeException("ERROR_NULL_PARAMETER", 
                                 new Object[]{"oldVal"});
    }   
    boolean updated = false;
    if(mExtendedMetadata == null) return updated;
    
    NodeList nl = mExtendedMetadata.getElementsByTagNameNS(predicate.getNameSpace(), 
                                                           predicate.getName());
    int len = nl.getLength(); 
    //if nlist is empty then the predicate doesn't exist
    if(len == 0)
    {
       return updated;
    }

    for(int i=len-1; i >=0; i--) 
    {
      Node n=nl.item(i);

      if( (n != null) && (n.getFirstChild().getNodeValue().equals(oldVal)) )
      {
        n.getFirstChild().setNodeValue(newVal.toString());
        updated = true;
      }
    }
    int flags = mFlags;
    if((flags ^ MOState.TXN_CREATE_STATE) == MOState.TXN_CREATE_STATE)
    {
      mFlags = mFlags | MOState.TXN_UPDATE_STATE;
    }    
    return updated;
  }


  /** 
   * Updates a RDF triple with a new value
   * <p>
   * <p>
   * 
   * @param  rdf  RDFTriple. Old triple to be replaced. 
   * @param  newVal  Object. New value of the triple.
   *
   * @return Returns true if the update was successful.
   */
  public final boolean update(RDFTriple rdf, Object newVal) 
  {
    // The triple's value is the old value that gets replaced.
    return update(rdf.getPredicate(), rdf.getValue(), newVal);
  }


  /** 
   * Returns the modified flags of this ExtendedMetadata instnace
   *
   * @return int
   */
  final int getModifiers()
  {
    return mFlags;
  }


  // set the modified flag of this instance
  final void setModifiers(int flags)
  {
    mFlags = flags;
  }
  
  // returns the name of the mdx document
  DocumentName getMDXDocumentName()
  {
    return mMDXDocumentName;
  }

  // Constructor used by MOReference to create the Extended Metadata object
  // doc - the DOM format of the MDX Document
  // If doc is null when the MDX is mutable and seed content was not found
  // Then a shell document is created to hold the custom metadata
  ExtendedMetadata(MOName moName,
                   DocumentName mdxDocumentName, 
                   Document doc,
                   boolean bIsMutable)
  {
    mName = moName;
    mMDXDocumentName = mdxDocumentName;
    // A readonly instance with a null document keeps it null. Readers such as iterator() handle
    // that case.
    mExtendedMetadata = (doc == null && bIsMutable)?
                        createDocument(moName) : doc;    
    mIsMutable = bIsMutable;
  }

  // internal method - for performance module
  Document getMDXDocument() 
  {
    return mExtendedMetadata;
  }
  

  // get the Metadata object name
  MOName getMOName()
  {
    return mName;
  }

  // Returns a mutable copy built from the MDX document read from the repository
  protected final Object clone(MDSInstance mdsInst, MDSContext mdsCtx)
  {
    // Re-reads the MDX from the repository, so unsaved changes on this instance are not carried
    // over. The copy is always mutable.
    Document doc = MOContent.readMDX(mdsInst, mdsCtx, getMDXDocumentName());
    ExtendedMetadata clonedMetadata = 
          new ExtendedMetadata(getMOName(), getMDXDocumentName(), doc, true);
    return clonedMetadata;
  }

  /** 
   * Returns a new RDF document
  */
  private final Document createDocument(MOName metaObjName)
  {
    try 
    {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      DocumentBuilder docBldr = dbf.newDocumentBuilder();
      Document doc = docBldr.newDocument();

      // Builds <rdf:RDF> declaring the rdf and dc prefixes, with one rdf:Description whose
      // rdf:about is the object's local name.
      Element root = doc.createElementNS("http://www.w3.org/1999/02/22-rdf-syntax-ns#", 
        "rdf:RDF");
        
      root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:rdf",
                          "http://www.w3.org/1999/02/22-rdf-syntax-ns#");
      

      root.setAttributeNS("http://www.w3.org/2000/xmlns/", 
                          "xmlns:dc",
                          "http://purl.org/dc/elements/1.1/");

      Element desc = doc.createElementNS("http://www.w3.org/1999/02/22-rdf-syntax-ns#", 
        "rdf:Description");
        
        desc.setAttributeNS("http://www.w3.org/1999/02/22-rdf-syntax-ns#", 
          "rdf:about", 
          metaObjName.getLocalName());
                          
      root.appendChild(desc);
      
      doc.appendChild(root);
      return doc;
    } 
    catch(ParserConfigurationException ex)
    {
      // The checked parser configuration failure is rethrown as a runtime exception.
      throw new MDSRuntimeException(ex);
    }
  }


  /**
   * This should only be called from the static member {@link #EMPTY_MDX}
   * to ensure that only one instance is created
   */
  private ExtendedMetadata() 
  {
    // All null and readonly, so the constructor creates no document.
    this(null, null, null, false);
  }

  /**
   * Empty EMD object
   */
  static class EmptyExtendedMetadata extends ExtendedMetadata
  {

    private List mEmptyList;

    public EmptyExtendedMetadata()
    {
      super();
      // Mutators still refuse this instance because it is readonly. Readers get this one shared
      // empty list.
      mEmptyList = Collections.unmodifiableList(new ArrayList(0));
    }

    public Iterator iterator()
    {
      return mEmptyList.iterator();
    }

    public List getValue(Predicate predicate)
    {
      return mEmptyList;
    }
  }
}

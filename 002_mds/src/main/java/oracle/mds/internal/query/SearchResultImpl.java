/*
 * Holds one search hit. A hit is either a document, known by an MDSReference or a special
 * DocumentName, or a package path, and it can carry an element name, a root element name and
 * namespace, and retrieved attribute values. Each constructor fills only the fields for its kind
 * of hit, and the getters return null for the rest. getDocumentName prefers the reference over the
 * special document. getPackageName uses the stored path for package hits and otherwise derives the
 * package from the document name.
 */
package oracle.mds.internal.query;

import java.util.List;

import oracle.mds.core.DocumentName;
import oracle.mds.core.MDSReference;
import oracle.mds.query.SearchResult;

public class SearchResultImpl extends SearchResult
{
  //MDSReference 
  private MDSReference mMDSReference;
  //Flag denoting whether the Search Result represents a document
  private boolean mDocument;
  //Element name for a query against a document.
  private String mElementName;  
  //retrieved attributes in the query for a document
  private List mRetrievedAttributes;
  // Root Element name and Root Element Namespace
  private String mRootElementName;
  private String mRootElementNS;
  //DocumentName 
  private DocumentName mSpecialDocument;
  //If the Search Result represents a package 
  private String mPackagePath;
  
  public SearchResultImpl(MDSReference mdsRef)
  {
    mMDSReference = mdsRef; 
    mDocument=true;
  }
  
  public SearchResultImpl(DocumentName specialDocument)
  {
    mSpecialDocument = specialDocument;
    mDocument = true;
  }
  
  public SearchResultImpl(MDSReference mdsRef, List rootElementList)
  {
    this(mdsRef);
    
    // The list must hold at least two strings, the root name at index 0 and the namespace at index
    // 1; a shorter list throws IndexOutOfBoundsException.
    mRootElementName = (String)rootElementList.get(0);
    mRootElementNS   = (String)rootElementList.get(1);
  }
  
  public SearchResultImpl(MDSReference mdsRef, String elementName)
  {
    mMDSReference = mdsRef; 
    mDocument=true;
    mElementName = elementName;
    
  }
  
  public SearchResultImpl(String packagePath)
  {
    //For package results 
    mPackagePath = packagePath;
    // This is the only constructor that marks a non-document; since isPackage just tests the path,
    // passing null yields a hit that is neither a document nor a package.
    mDocument=false;
  }
  
  public SearchResultImpl(MDSReference mdsRef, String elementName, List retrivedAttributes)
  {
    mMDSReference = mdsRef; 
    mDocument=true;
    mElementName = elementName;
    mRetrievedAttributes = retrivedAttributes;
  }
 
  /**
   * Returns the value of the first retrieved attribute whose name matches ignoring case, whatever
   * its namespace; returns null when no attributes were retrieved or none matches.
   */
  public String getAttributeValue(String attributeName)
  {
    if (mRetrievedAttributes != null)
    {
      int numAttrs = mRetrievedAttributes.size();
      for (int i =0; i < numAttrs ; i++)
      {
        QueryAttributeValue queryAttributeValue = (QueryAttributeValue)mRetrievedAttributes.get(i);
        if (queryAttributeValue.getQueryAttribute().equalsIgnoreCase(attributeName))
        {
          return queryAttributeValue.getQueryAttributeValue();
        }
      }
    }
    return null; 
  }
  
  /**
   * The name still ignores case, but the namespace must match exactly.
   */
  public String getAttributeValue(String attributeName, String attributeNamespace)
  {
    if (mRetrievedAttributes != null)
    {
      int numAttrs = mRetrievedAttributes.size();
      for (int i =0; i < numAttrs ; i++)
      {
        QueryAttributeValue queryAttributeValue = (QueryAttributeValue)mRetrievedAttributes.get(i);
        if (queryAttributeValue.getQueryAttribute().equalsIgnoreCase(attributeName) &&
            queryAttributeValue.getQueryAttributeNS().equals(attributeNamespace))
        {
          return queryAttributeValue.getQueryAttributeValue();
        }
      }
    }
    return null; 
  }
   
  public DocumentName getDocumentName()
  {
    if (mMDSReference != null)
    {
      return mMDSReference.getMOName();
    }
    else if (mSpecialDocument != null)
    {
      return mSpecialDocument;
    }
    else
    {
      return null;
    }
  }
  
  public String getElementName()
  {
    return mElementName;
  }
  
  public MDSReference getMDSReference()
  {
    return mMDSReference;
  }
  
  public String getPackageName()
  {
    if (this.isPackage())
    {
      return mPackagePath;
    }
    else
    {
      // Non-package hits read the package from the document name resolved by getDocumentName.
      return getDocumentName().getPackageName();
    }
  }
  
  public String getRootElementName()
  {
    return mRootElementName;
  }
  
  public String getRootElementNameNS()
  {
    return mRootElementNS;
  }
  
  public boolean isDocument()
  {
    return mDocument;
  }

  public boolean isPackage()
  {
    if (mPackagePath != null)
    {
      return true;
    }
    else
    {
      return false;
    }
  }
}

package oracle.mds.query;

import oracle.mds.core.DocumentName;
import oracle.mds.core.MDSReference;

/**
 * Retrieves search result properties. 
 */
public abstract class SearchResult 
{
  /**
   * Gets the document name for the search result. If the object is a document 
   * (<code>isDocument()</code> is <code>true</code>), this method is optimized 
   * and does not use a database access. If the object is a package 
   * (<code>isDocument()</code> is <code>false</code>), this method must find
   * the root element so it uses a database access.
   * 
   * @return Document name.
   * @throws MDSRuntimeException 
   */
  public abstract DocumentName    getDocumentName();

  /**
   * Gets the element name for the search result. If the object is a document 
   * (<code>isDocument()</code> is <code>true</code>), this method is 
   * optimized and does not use a database access. If the object is a package 
   * (<code>isDocument()</code> is <code>false</code>), this method must find
   * the root element so it uses a database access.
   * 
   * @return Element local name.
   */
  public abstract String          getElementName();

  /**
   * Gets the <code>MDSReference</code> for the actual element for the search 
   * result. Throws  an <code>MDSRuntimeException</code> exception if:
   * <UL>
   * <LI>CONTEXT_INCOMPLETE: Session Context or application context does not 
   * have the required contexts.</LI>
   * <LI>CONTEXT_DOES_NOT_MATCH_REF: Specified reference does not match the 
   * session context or application context in some way.</LI>
   * <LI>DATABASE_ACCESS_FAILED: General database write error.</LI>
   * </UL>
   * For more information, see {@link oracle.mds.core.ExceptionCodes}.
   * @return An <code>MDSReference</code> for this object,
   * or <code>null</code> if this <code>SearchResult</code> object was not
   * produced from a <code>Query.listElements()</code> or 
   * a <code>Query.listPackageContents()</code>.
   * @throws MDSRuntimeException 
   */
  public abstract MDSReference getMDSReference();

  public abstract String          getPackageName();

  public abstract String          getRootElementName();

  public abstract String          getRootElementNameNS();

  /**
   * Determines if the search result is a document.
   * @return <code>true</code> if the search result is a document, 
   * or <code>false</code> if the search result is (or is from) a package.
   */
  public abstract boolean         isDocument();

  /**
   * Determines if the search result is a package.
   * @return <code>true</code> if the search result is a package.
   */
  public abstract boolean         isPackage();

  /**
   * Gets the value of an attribute of an <code>Element</code> from a 
   * <code>Query.listElements()</code> object if it is an attribute condition. 
   * The void attribute namespace value means the default namespace is used.
   * <code>null</code> is returned if the attribute does not exist or if the 
   * attribute is not of type <code>MDSAttribute.STRING</code>. Throws 
   * <code>MDSRuntimeException</code> if the value of this result is not an 
   * element.
   * 
   * @param pAttributeName Attribute name.
   * @return <code>String</code> value of specified attribute 
   * @throws MDSRuntimeException 
   */
  public abstract String          getAttributeValue(String pAttributeName);

  /**
   * Gets the value of an attribute of an <code>Element</code>from a 
   * <code>Query.listElements()</code> object if it is an attribute condition. 
   * <code>null</code> is returned if the attribute does not exist or if the 
   * attribute is not of type <code>MDSAttribute.STRING</code>. Throws 
   * <code>MDSRuntimeException</code> if the value of this result is not an 
   * element.
   * @param pAttributeName Attribute name.
   * @param pAttributeNS Attribute namespace.
   * @return <code>String</code> value of specified attribute.
   * @throws MDSRuntimeException 
   */
  public abstract String getAttributeValue(String pAttributeName, String pAttributeNS);
}

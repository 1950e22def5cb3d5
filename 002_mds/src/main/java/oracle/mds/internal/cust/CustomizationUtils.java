/*
 * Turns a customization class and a metadata object into the list of customization layers that
 * apply to it. getCLIterator asks the customization class for its values, base reference, name and
 * cache hint. It then builds one layer per value through createCustomizationLayer. Each layer
 * points at a customization document whose path is derived from the base document's package and
 * local name.
 */
package oracle.mds.internal.cust;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.mds.core.DocumentName;
import oracle.mds.core.InvalidReferenceException;
import oracle.mds.core.InvalidReferenceTypeException;
import oracle.mds.core.MDSReference;
import oracle.mds.core.MOName;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.RestrictedSession;
import oracle.mds.cust.CacheHint;
import oracle.mds.cust.CustomizationClass;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.util.NamingUtil;

public final class CustomizationUtils
{
  private CustomizationUtils() {}

  /**
   * Returns null when the customization class yields no values. Otherwise it keeps the order of
   * the values, one layer per value, and returns an iterator over an unmodifiable view, so calling
   * remove on it fails.
   */
  public static final Iterator getCLIterator(RestrictedSession pSession, MetadataObject pMO, CustomizationClass pCust)
  {
    Iterator lIterator = null;
    String[] lValue = pCust.getValue(pSession, pMO);
    if (lValue != null)
    {
      MDSReference lBaseRef = pCust.getBaseRef(pSession, pMO);
      String lCVName = pCust.getName();
      CacheHint lCacheHint = pCust.getCacheHint();
      
      int lValueLength = lValue.length;
      List lCLList = new ArrayList( lValueLength );
      for (int i=0; i<lValueLength; i++)
      {
        CustomizationLayer lCL = createCustomizationLayer( lBaseRef, lCVName, 
                                                           lValue[i], 
                                                           lCacheHint );
        lCLList.add( lCL );
      }
      lIterator = Collections.unmodifiableCollection(lCLList).iterator();
    }
    return lIterator;
  }
  /**
   * Create a customization layer object. 
   * @param pBaseRef the base document for this customization
   * @param pCustName the customization name whose value we are iterating
   * @param pCustValue the customization value whose customization layer is to be created
   * @param pCacheHint the cachehint for this customization
   * @return a customization layer object for this base document, customization name and customization value.
   */
  private static final CustomizationLayer createCustomizationLayer(MDSReference pBaseRef, String pCustName,
                                                                   String pCustValue, CacheHint pCacheHint)
  {
    DocumentName lCustRef = null;
    MOName lMOName = pBaseRef.getMOName();
    try
    {
      // An empty value leaves out the value segment. For example, package "/a/b" with name "site"
      // gives "/a/b/mdssys/cust/site/<local name>", and value "x" instead gives
      // "/a/b/mdssys/cust/site/x/<local name>".
      if (pCustValue.equals(""))
      {
	String lName = lMOName.getPackageName();
	// A one-character package name is replaced by the empty string, so the path starts directly
	// with "/mdssys" and not with that character.
	if (lName.length() == 1)
	  lName = "";
        lCustRef = DocumentName.create(lName + "/" + 
				       "mdssys" + "/" +
				       "cust" + "/" + 
				       pCustName + "/" + 
				       NamingUtil.generateCustDocLocalName(lMOName));
      }
      else
      {
	String lName = lMOName.getPackageName();
	if (lName.length() == 1)
	  lName = "";
	lCustRef = DocumentName.create(lName + "/" + 
				       "mdssys" + "/" +
				       "cust" + "/" + 
				       pCustName + "/" + 
				       pCustValue + "/" + 
				       NamingUtil.generateCustDocLocalName(lMOName)); 
      }
    }
    catch (InvalidReferenceException e)
    {
      // Both checked naming exceptions are wrapped in the unchecked MDSRuntimeException, so
      // getCLIterator declares no checked exceptions.
      throw new MDSRuntimeException(e);
    }
    catch (InvalidReferenceTypeException ire)
    {
      throw new MDSRuntimeException(ire);
    }
    return new CustomizationLayer(lCustRef, pCacheHint);
  }
}

package oracle.mds.internal.persistence.file;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import oracle.mds.core.LocalReference;
import oracle.mds.internal.MDSConstants;
import oracle.mds.query.OrderByAttribute;
import oracle.mds.query.SearchResult;

/**
 * A comparator class used to order SearchResult objects.
 */
public class ResultComparator implements Comparator
{
  /**
   * Creates an instance of ResultComparator
   * @param orderByAttributes the attributes to order by, or null to order by
   *                          name only
   * @param documentSearch true if the document name should be used for package
   *                       search comparisons, otherwise will use the combination
   *                       of document name and element XMLID.
   */  
  public ResultComparator(List orderByAttributes,   
                          boolean documentSearch)
  {
    mOrderByAttributes = orderByAttributes;
    mDocumentSearch = documentSearch;
  }
  
  /**
   * Compares the order of two SearchResult objects.
   * @return a negative integer, zero, or a positive integer as the first
   *         argument is less than, equal to, or greater than the second.
   */
  public int compare(Object object1,
                     Object object2)
  {
    int retVal = 0;
    
    // When order-by attributes are given, names only break ties between equal attribute values;
    // otherwise the names alone decide the order.
    if (mOrderByAttributes != null)
    {
      retVal = compareOrderAtts((SearchResult)object1, (SearchResult)object2);
    }
    else
    {
      retVal = compareRefs((SearchResult)object1, (SearchResult)object2);
    }
    
    return retVal;
  }

  private int compareRefs(SearchResult o1,
                          SearchResult o2)
  {
    String o1CompareString = null;
    String o2CompareString = null;
    
    // Package results compare by package name. Document results compare by absolute document name,
    // and element results also append the element's key after DOCUMENT_SEPARATOR, so elements of
    // one document sort together.
    if (!o1.isPackage())
    {
      o1CompareString = o1.getDocumentName().getAbsoluteName();
      
      if (!mDocumentSearch)
      {
        LocalReference compRef = o1.getMDSReference().getLocalReference();
        
        // With no local reference, the element name plus its sequence number is used instead; this
        // cast requires a FileSearchResultImpl.
        if (compRef == null)
        {
          o1CompareString += MDSConstants.DOCUMENT_SEPARATOR + 
            o1.getElementName() + ((FileSearchResultImpl)o1).getElementSeq();
        }
        else
        {        
          o1CompareString += MDSConstants.DOCUMENT_SEPARATOR + 
            compRef.getLocalReferenceValue();
        }
      }
    }
    else
    {
      o1CompareString = o1.getPackageName();
    }
    
    if (!o2.isPackage())
    {
      o2CompareString = o2.getDocumentName().getAbsoluteName();
    
      if (!mDocumentSearch)
      {    
        LocalReference compRef = o2.getMDSReference().getLocalReference();
        
        if (compRef == null)
        {
          o2CompareString += MDSConstants.DOCUMENT_SEPARATOR + 
            o2.getElementName() + ((FileSearchResultImpl)o2).getElementSeq();
        }
        else
        {        
          o2CompareString += MDSConstants.DOCUMENT_SEPARATOR + 
            compRef.getLocalReferenceValue();
        }
      } 
    }
    else
    {
      o2CompareString = o2.getPackageName();
    }    
    
    // Plain String.compareTo, so the order is case-sensitive and a package name can sort between
    // document names.
    return o1CompareString.compareTo(o2CompareString);
  }
  
  private int compareOrderAtts(SearchResult o1,
                               SearchResult o2)
  {
    int retVal = 0;
    
    // The first attribute whose values differ decides the order. Values that are equal, or null on
    // both sides, fall through to the next attribute.
    for (Iterator i = mOrderByAttributes.iterator(); i.hasNext(); )
    {
      OrderByAttribute oa = (OrderByAttribute)i.next();
      String attName = oa.getOrderByAttribute();
      String attNS = oa.getOrderByAttributeNS();
      boolean ascending = oa.isAscending();
      String val1 = null;
      String val2 = null;
      
      if (attNS != null)
      {
        val1 = o1.getAttributeValue(attName, attNS);
        val2 = o2.getAttributeValue(attName, attNS);
      }
      else
      {
        val1 = o1.getAttributeValue(attName);
        val2 = o2.getAttributeValue(attName);
      }
      
      // A null value sorts after any non-null value when ascending, and before it when descending.
      if (val1 != null && !val1.equals(val2))
      {
        if (val2 != null)
        {
          retVal = ascending ? 
              val1.compareTo(val2) :
              val2.compareTo(val1);
        } 
        else
        {
          retVal = (ascending ? -1 : 1);
        }
        
        break;
      }
      else if (val1 == null && val2 != null)
      {
        retVal = (ascending ? 1 : -1);
        break;
      }
    }
    
    // All attributes tied, so fall back to the name order.
    if (retVal == 0)
    {
      retVal = compareRefs(o1, o2);
    }
    
    return retVal;
  }
  
  
  private boolean mDocumentSearch;
  private List    mOrderByAttributes;
}

/*
 * Narrows a TransferUnitList to the units whose stored document has a root element matching one of
 * the qualified names given at construction. For each unit, filter queries the held MDS instance
 * by the unit's package and local name and reads the root element name and namespace from the
 * first search result. It then compares that pair against each qualified name in the set. Units
 * with no found document or no match are dropped, and the result is a new, mutable list in input
 * order.
 */
package oracle.mds.transfer;

import java.util.Iterator;
import java.util.Set;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.mds.core.DocumentName;
import oracle.mds.core.MDSInstance;
import oracle.mds.query.NameCondition;
import oracle.mds.query.Query;
import oracle.mds.query.SearchResult;

/**
 * <p> The TypeFilter keeps from the input TransferUnitList only the metadata 
 * objects or documents whose root element matches one of the given qualified 
 * names.
 * 
 * <p> Instances of this type are not thread-safe.</p>
 */
public class TypeFilter implements TransferUnitFilter
{
    private MDSInstance mMDS;
    /**
     * Elements are cast to QualifiedName in filter. The reference is stored as given, so later
     * changes to the caller's set change what passes.
     */
    private Set mQualifiedNameSet;
    
	//--------------------------------------------------------------------------
    // Constructor
	//--------------------------------------------------------------------------
    public TypeFilter(MDSInstance mds, Set qualifiedNameSet)
    {
        if ((mds == null) || (qualifiedNameSet == null))
        {
            throw new NullPointerException();
        }
        
        mMDS = mds;
        mQualifiedNameSet = qualifiedNameSet;
    }


    /**
     * Filters a list of TransferUnits, keeping those whose document root 
     * element matches one of the qualified names of this filter.
     * 
     * @param unmodifiableListOfTransferUnits the list of TransferUnits to filter
     * @return the filtered TransferUnitList
     */
    public TransferUnitList filter(
        final TransferUnitList unmodifiableListOfTransferUnits)
    {
        Iterator itus = unmodifiableListOfTransferUnits.iterator();
        TransferUnitList tul = TransferUnitList.create();
        TransferUnit tu;
        
        while (itus.hasNext())
        {
            tu = (TransferUnit) itus.next();
            DocumentName dn = tu.getDocumentName();
            // Each unit gets its own query, built from its document name's package and local name.
            NameCondition nc = new NameCondition(dn.getPackageName(),
                                                 dn.getLocalName());
            
            // Run the query
            Query query = Query.create(mMDS, nc, false);
            Iterator documents = query.listDocuments();
            String rootElementName = null;
            String rootElementNameNS = null;
            
            // Only the first search result is read; any further matches are ignored.
            if (documents.hasNext())
            {
                SearchResult sr = (SearchResult)documents.next();
                rootElementNameNS = sr.getRootElementNameNS();
                // An empty namespace is turned into null, so a qualified name with a null
                // namespace matches both a missing and an empty root namespace.
                if (rootElementNameNS != null && rootElementNameNS.equals(""))
                {
                    rootElementNameNS = null;
                }
                rootElementName = sr.getRootElementName();
                // The query is closed on both branches before the next unit is handled.
                query.close();
                
                Iterator i = mQualifiedNameSet.iterator();
                QualifiedName qn;
                
                while (i.hasNext())
                {
                    qn = (QualifiedName)i.next();
                    String filterNameSpace = qn.getNamespace();
                    String filterName = qn.getName();
                    
                    boolean isNameSpaceMatch = false;
                    
                    if (filterNameSpace != null)
                    {
                        isNameSpaceMatch = filterNameSpace.equals(rootElementNameNS);
                    }
                    else
                    {
                        isNameSpaceMatch = (rootElementNameNS == null);
                    }
                    
                    // Example: a name with a null namespace and the name page keeps a document
                    // whose root is page with namespace "".
                    if (isNameSpaceMatch)
                    {
                        if (filterName.equals(rootElementName))
                        {
                            // The add skips duplicates, and the break stops after the first
                            // matching name.
                            tul.add(tu);
                            break;
                        }
                    }
                }
            }
            else
            {
                query.close();
            }
            
        }
        
        return tul;
    }
}

package oracle.mds.transfer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import oracle.mds.core.DocumentName;
import oracle.mds.core.MDSInstance;
import oracle.mds.exception.MDSException;
import oracle.mds.internal.MDSConstants;
import oracle.mds.internal.transfer.TransferUtil;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.query.NameCondition;
import oracle.mds.query.Query;

/**
 * List of TransferUnit objects.
 * 
 * <p>Instances of this type are not thread-safe.</p>
 */
public final class TransferUnitList implements Cloneable 
{
	//--------------------------------------------------------------------------
    // Members
	//--------------------------------------------------------------------------
    /** List of TransferUnit instances. */
    private List mTransferUnitList;

    /** True if the object is modifiable, false otherwise. */
    private boolean mMutable = true;


	//--------------------------------------------------------------------------
    // Factory
	//--------------------------------------------------------------------------
    
    /**
     * Creates a new TransferUnitList object
     * 
     * @return the created TransferUnitList instance.
     */
    public static TransferUnitList create()
    {
        // The new list is empty and mutable.
        return new TransferUnitList();
    }        
        
    /**
     * Creates a new TransferUnitList object with the given initial capacity to
     * store TransferUnit objects.
     * 
     * @param initialCapacity Initial capacity to store TransferUnits.
     * @return the created TransferUnitList instance.
     */
    public static TransferUnitList create(int initialCapacity)
    {
        // A negative capacity makes the ArrayList constructor throw IllegalArgumentException.
        return new TransferUnitList(initialCapacity);
    }        
        
    /**
     * Creates a new TransferUnitList object with TransferUnits created from the 
     * sources identified by the specified strings. Each string contains a document 
     * name or a namespace path expression.
     * <p>A source without the wildcard character &quot;*&quot; is turned into a 
     * single TransferUnit, for a Metadata Object reference if the name is a 
     * Metadata Object name, otherwise for the document name.
     * A source with wildcards is expanded by a query into TransferUnits for the 
     * matching documents; &quot;**&quot; requests a recursive search.
     * 
     * @param mdsInstance metadata services instance; must not be null.
     * @param transferSources list of strings, each string specifying a single document
     * to be transferred or namespace to be traversed for documents to be 
     * transferred.
     * @param transferOptions Transfer options to be applied to the list of documents
     * to be transferred.
     * @param transferTUDocument true if the Metadata Object level document 
     * should be transferred if TransferUnit is for the Metadata Object level.  
     * @param mutable true if the returned TransferUnitList can be mutated; false otherwise.
     * @return A TransferUnitList of TransferUnit objects.  The list is empty if 
     * no source objects were found.
     */
    public static TransferUnitList create(
        final MDSInstance mdsInstance, 
        final List transferSources, 
        final TransferOptions transferOptions,
        final boolean transferTUDocument, 
        final boolean mutable)
        throws MDSException
    {
        // A null transferSources throws NullPointerException at the iterator() call below.
        if (mdsInstance == null)
        {
            throw new NullPointerException();
        }

        TransferUnitList sourceTransferUnitList = new TransferUnitList();
        // One query serves every wildcard source. Its condition is set for each source and cleared
        // after use.
        Query query = Query.create(mdsInstance, null);

        try
        {
            Iterator it = transferSources.iterator();
            while (it.hasNext())
            {
                // Each element must be a String, otherwise a ClassCastException is thrown.
                String source = (String)it.next();
    
                // If no wildcard character, then individual document 
                // or file name format - use DocumentName 
                if (source.indexOf("*") == -1) 
                {
                    // A source without "*" yields exactly one unit. Metadata Object names are
                    // resolved through getMOReference so that the unit carries the MO reference.
                    DocumentName docName = DocumentName.create(source);
                    if (docName.isMetadataObjectName())
                    {
                        sourceTransferUnitList.add(TransferUnit.create(mdsInstance.getMOReference(source),
                                                                       transferOptions,
                                                                       transferTUDocument));
                    }
                    else
                    {
                        sourceTransferUnitList.add(TransferUnit.create(docName, 
                                                                       transferOptions, 
                                                                       transferTUDocument));
                    }
                }  
                else
                {
                    /**
                     *  Search namespace path.  Split the path into pieces delimited by
                     *  the &quot;/&quot; character.  As long as there is no wildcard present,
                     *  append the piece to the base namespace path and continue. If the
                     *  &quot;**&quot; wildcard is encountered, then base path has been determined,
                     *  and now a recursive query is necessary using the
                     *  remaining tokens as the condition.
                     */
                    StringTokenizer st = new StringTokenizer(source, "/", true);                
                    StringBuffer namespacePath = new StringBuffer(source.length());
                    boolean searchRecursively = false;
                    boolean foundWildcard = false;
                    String searchCondition = null;
                    boolean queryNeedsToBeExecuted = true;
                    while (st.hasMoreTokens())  
                    {
                        String token = st.nextToken();
                        if (token.equals("**"))  
                        {
                            //Wildcard recursive; 
                            searchRecursively = true;
                            foundWildcard = true;
                            continue;
                        }
                        else if (token.indexOf("*") != -1)
                        {
                            if (token.indexOf("**") != -1)
                            {
                                //A recursive wildcard embedded in a longer token is
                                //not supported; skip the query.
                                queryNeedsToBeExecuted = false;
                                // For example, "/a/x**y" sets the flag to skip, so the source is
                                // dropped silently and yields no units and no error.
                                break;
                            }
                            foundWildcard = true;
                        }
    
                        if (foundWildcard == false)
                        {
                            // The namespace has no wildcard in it. Append to base path
                            namespacePath.append(token);
                            continue;
                        }
                        else
                        {
                            // Namespace contains a wildcard.  Now we have gotten to a part where
                            // we have to search through it with queries.
                            if (token.equals("/"))
                            {
                                // Ignore this.
                                continue;
                            }
                            else
                            {
                                if (st.hasMoreTokens())
                                {
                                    // Tokens follow this one, so a single query
                                    // cannot be used.
                                    queryNeedsToBeExecuted = false;
                                }
                                else
                                {
                                    // The last token, containing the wildcard, is our search condition.
                                    searchCondition = token.replace("*".charAt(0), 
                                                                    MDSConstants.LIKE_INDICATOR.charAt(0));
                                }
                                break;
                            }
                        }
                    } // while (st.hasMoreTokens())
                
                    // A skipped source adds nothing. The loop moves on to the next source.
                    if (queryNeedsToBeExecuted == false)
                    {
                        continue;
                    }
                    
                    // Must have queryNeedsToBeExecuted == true.
                    if (searchCondition == null)
                    {
                        // A wildcard with no condition is similar to searching for everything.
                        searchCondition = MDSConstants.LIKE_INDICATOR;
                    }

                    // A trailing separator is cut unless the path is a single character, so a lone
                    // root is kept. The path is empty when the source begins with a wildcard, for
                    // example "*.xml".
                    String tempPath = namespacePath.toString();
                    int pathLength = tempPath.length();
                    if ((pathLength > 1) && 
                        (tempPath.charAt(pathLength - 1) == MDSConstants.PATH_SEPARATOR_CHAR))
                    {
                        tempPath = tempPath.substring(0, pathLength - 1);
                    }
                    NameCondition nameCondition = 
                        new NameCondition(tempPath, searchCondition, searchRecursively);
                    query.setCondition(nameCondition);
                    // Going through addAll means units found by earlier sources are not added
                    // twice.
                    List docs = TransferUtil.findDocuments(query);
                    TransferUnitList wildcardedDocs = 
                        TransferUtil.createTransferUnitList(mdsInstance, 
                                                            docs, 
                                                            transferOptions, 
                                                            transferTUDocument);
                    sourceTransferUnitList.addAll(wildcardedDocs);
                    // Clears the condition so that the next wildcard source does not inherit it.
                    query.setCondition(null);
                }
            } //while(it.hasNext())
        }
        catch (MDSException e)
        {
            // Any MDSException aborts the whole call. No partial list is returned.
            throw e;
        }
        
        // Mutability is applied only at the end, so the adds above always work on a modifiable
        // ArrayList.
        setMutableParam(sourceTransferUnitList, mutable);
        
        return sourceTransferUnitList;
    }        
        
    /**
     * Creates a new TransferUnitList object with TransferUnits created from the 
     * sources identified by the specified strings, using a metadata services 
     * instance created for the given metadata store.
     * 
     * @param mdsStore metadata store; must not be null.
     * @param transferSources list of strings, each string specifying a single document
     * to be transferred or namespace to be traversed for documents to be 
     * transferred.
     * @param transferOptions Transfer options to be applied to the list of documents
     * to be transferred.
     * @param transferTUDocument true if the Metadata Object level document 
     * should be transferred if TransferUnit is for the Metadata Object level.  
     * @param mutable true if the returned TransferUnitList can be mutated; false otherwise.
     * @return A TransferUnitList of TransferUnit objects.  The list is empty if 
     * no source objects were found.
     */
    public static TransferUnitList create(
        final MetadataStore mdsStore, 
        final List transferSources, 
        final TransferOptions transferOptions,
        final boolean transferTUDocument, 
        final boolean mutable)
        throws MDSException
    {
        if (mdsStore == null)
        {
            throw new NullPointerException();
        }

        // Each call builds a new instance from the store.
        MDSInstance mdsInstance = TransferUtil.createMDSInstance(mdsStore, null);

        return create(mdsInstance, transferSources, transferOptions, transferTUDocument, mutable);
    }        

    
    /**
     * Returns a TransferUnitList composed of all elements in designated 
     * lhsTransferUnitList without those in designated rhsTransferUnitList
     * <p> The returned result is not an unmodifiable view.
     * 
     * @return a TransferUnitList
     */
    public static TransferUnitList subtract(final TransferUnitList lhsTransferUnitList, 
        final TransferUnitList rhsTransferUnitList)
    {
        // The result is always a new, mutable list. Null arguments throw NullPointerException.
        // Since add never stores duplicates, a single remove per unit is enough.
        TransferUnitList resultList = new TransferUnitList();
        resultList.addAll(lhsTransferUnitList);
        Iterator it = rhsTransferUnitList.iterator();
        while (it.hasNext())
        {
            TransferUnit tuToRemove = (TransferUnit)it.next();
            resultList.remove(tuToRemove);
        }
        return resultList;
    }

    /**
     * Returns an unmodifiable view of the given TransferUnitList object.
     * If the given list is already immutable, it is returned as is.
     * 
     * @return an unmodifiable view of the given TransferUnitList object.
     * @exception java.lang.NullPointerException if the given parameter is null.
     */
    public static TransferUnitList unmodifiableView(TransferUnitList list)
    {
        if (list == null)
        {
            throw new NullPointerException();
        }

        if (list.isMutable() == false)
        {
            // An immutable list is returned as the same object, not a new view.
            return list;
        }

        TransferUnitList resultList = new TransferUnitList();
        resultList.mMutable = false;
        // The view shares the original list, so later changes to the original show through it.
        // Mutating calls on the view throw UnsupportedOperationException.
        resultList.mTransferUnitList = Collections.unmodifiableList(list.mTransferUnitList);
        return resultList;
    }


    /**
     * Set mutability attribute for the underlying collection
     */
    private static void setMutableParam(TransferUnitList list, boolean mutable)
    {
        if (mutable == false)
        {
            // After wrapping, add still runs its contains check first. Adding a unit already
            // present returns false rather than throwing.
            list.mTransferUnitList = Collections.unmodifiableList(list.mTransferUnitList);
        }
        list.mMutable = mutable;
    }


    /**
     * Adds the specified TransferUnit object into this list. Duplicates are
     * not added.
     * 
     * @param tUnit TransferUnit to add to this list.
     * @return true if Transfer object is added false otherwise
     * @exception NullPointerException if the parameter is null.
     */
    public boolean add(TransferUnit tUnit)
    {
        if (tUnit == null)
        {
            throw new NullPointerException();
        }

        // Duplicates are judged by TransferUnit.equals with a linear scan, so adding n units costs
        // about n squared comparisons.
        if (mTransferUnitList.contains(tUnit))
        {
            return false;
        }
        
        mTransferUnitList.add(tUnit);
        return true;
    }

    
    /**
     * Adds the list of specified TransferUnitList object into this list. 
     * 
     * @param tUnitList TransferUnitList to add to this list.
     * @return true if any Transfer object is added false otherwise
     * @exception NullPointerException if the parameter is null.
     */
    public boolean addAll(TransferUnitList tUnitList)
    {
        boolean result = false;
        // A null argument throws NullPointerException. Adding a list to itself changes nothing,
        // because every unit is already contained.
        Iterator it = tUnitList.iterator();
        while (it.hasNext())
        {
            TransferUnit tUnit = (TransferUnit)it.next();
            if (this.add(tUnit))
            {
                result = true;
            }
        }
        return result;
    }
    
 	//--------------------------------------------------------------------------
    // Overridden methods
	//--------------------------------------------------------------------------
	
    /**
     * Returns a shallow copy of this TransferUnitList.  (The elements themselves are not 
     * copied.)
     *
     * @return a clone of this TransferUnitList
     */
    public Object clone()
    {
    	try
    	{
    		TransferUnitList other = (TransferUnitList)super.clone();
    		// The copy is a plain ArrayList, so the clone shares no list with this one. mMutable
    		// is copied as is, even when it is false.
    		other.mTransferUnitList = new ArrayList(mTransferUnitList);
    		other.mMutable = mMutable;
    		return other;
    	}
    	catch (CloneNotSupportedException e)
    	{
    		// Should not happen for this class
    		// since this class is Cloneable
    		throw new InternalError();
    	}   	
    }

	//--------------------------------------------------------------------------
    // Overridden methods java.lang.Object
	//--------------------------------------------------------------------------
    /**
     * Returns true if this List contains the specified TransferUnit.
     *
     * @param tUnit TransferUnit to compare
     * @return true if this List contains the specified TransferUnit.
     */
    public boolean contains(TransferUnit tUnit)
    {
        return mTransferUnitList.contains(tUnit);
    }

    /**
     * Compares this object to the specified object.  The result is
     * true if and only if the argument is not null and a
     * TransferUnitList object that contains the same elements of
     * this object.  Otherwise, it returns false.
     *
     * @param otherObj the Object to compare this TransferUnitList against.
     * @return true if the TransferUnitList are equal; false otherwise.
     * Both instances are considered equal if they have the same number 
     * and contents of TransferUnits.
     */
    public boolean equals(Object otherObj)
    {
        if (otherObj == this)
        {
            return true;
        }

        if (otherObj == null)
        {
            return false;
        }

        if (getClass() != otherObj.getClass())
        {
            return false;
        }

    	TransferUnitList other = (TransferUnitList)otherObj;
        // Order-sensitive List.equals is used. The mutability flag is not compared, so a list and
        // its unmodifiable view are equal.
        boolean different = ((mTransferUnitList != other.mTransferUnitList) && 
                           ((mTransferUnitList == null) ||
                            !mTransferUnitList.equals(other.mTransferUnitList)));
        if (different)
        {
            return false;
        }

        return true;
    }

    /**
     * Returns the hash code of the underlying list of TransferUnits.
     * 
     * @return the hash code for this TransferUnitList object.
     */
    public int hashCode()
    {
        // Follows the same list as equals, and changes as units are added or removed.
        return mTransferUnitList.hashCode();
    }
            
    /**
     * Returns true if this TransferUnitList does not contain TransferUnits. 
     * 
     * @return true if this TransferUnitList does not contain TransferUnits.
     */
    public boolean isEmpty()
    {
        return mTransferUnitList.isEmpty();
    }
            
    /**
     * Returns true if this TransferUnitList object is mutable. 
     * 
     * @return true if this TransferUnitList object is mutable; false otherwise.
     */
    public boolean isMutable()
    {
        return mMutable;
    }
            
    /**
     * Returns an iterator for this List.
     * 
     * @return an iterator for this List. If the returned TransferUnitList is
     * mutable, a possible modification could make this returned iterator
     * invalid and trigger a ConcurrentModificationException.
     */
    public Iterator iterator()
    {
        return mTransferUnitList.iterator();
    }

    /**
     * Removes the specified TransferUnit object from this list. 
     * 
     * @param tUnit TransferUnit to remove from this list.
     * @return true if Transfer object is removed otherwise false.
     */
    public boolean remove(TransferUnit tUnit)
    {
        // On an immutable list this throws UnsupportedOperationException, whether or not the unit
        // is present.
        return mTransferUnitList.remove(tUnit);
    }
            
    /**
     * Returns the number of TransferUnit entries in this List. 
     * 
     * @return the number of TransferUnit entries in this List.
     */
    public int size()
    {
        return mTransferUnitList.size();
    }
            
	//--------------------------------------------------------------------------
	// Private constructor
	//--------------------------------------------------------------------------

    /**
     * Constructs an object of TransferUnitList.
     */
    private TransferUnitList()
    {
        mTransferUnitList = new ArrayList();
    }

    /**
     * Constructs an object of TransferUnitList.
     * 
     * @param initialCapacity Initial capacity to store TransferUnits.
     */
    private TransferUnitList(int initialCapacity)
    {
        mTransferUnitList = new ArrayList(initialCapacity);
    }

    
}

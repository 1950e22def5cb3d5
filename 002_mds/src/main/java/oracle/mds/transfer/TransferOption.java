package oracle.mds.transfer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.mds.core.DocumentName;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.exception.MDSException;
import oracle.mds.exception.MDSExceptionList;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.transfer.TransferUtil;
import oracle.mds.query.Query;

/**
 * Abstract class for MDS transfer options.
 * <p> Instances of this type are not thread-safe.</p>
 */
public abstract class TransferOption 
{
   /**
    * Returns the iterator for the TransferUnit objects to be processed along 
    * with this TransferOption for the given document name.
    * 
    * @param mdsInstance Metadata Services instance.
    * @param mdsSession MDSSession instance.
    * @param docName document name.
    * @return the iterator for the TransferUnit objects to be processed.
    * @throws MDSExceptionList
    */
    protected abstract Iterator getAssociatedTransferUnits(final MDSInstance mdsInstance, 
       final MDSSession mdsSession, final DocumentName docName) throws MDSExceptionList;

    /**
     * Returns the list of document names of the associated documents satisfying
     * the specified query, in the metadata services instance defined when creating the 
     * query.  The list may be empty if no documents match the query.  
     * 
     * @param query query used to find associated documents.
     * @param docName document name the associated documents belong to.
     * @param type type of the associated documents.
     * @return the list of document names.
     * @throws MDSExceptionList if the documents could not be found.
     */
    protected List getAssociatedDocuments(final Query query, final DocumentName docName, 
        final AssociatedDocumentType type) throws MDSExceptionList
    {
        // Stays null only when findDocuments throws, and that path leaves by exception, so a
        // normal return always carries findDocuments' result.
        List results = null;
        try
        {
            results = TransferUtil.findDocuments(query);
        }
        catch (MDSRuntimeException e)
        {
            // The unchecked lookup failure becomes a checked MDSExceptionList with exactly one
            // MDSException keyed "ASSOCIATED_DOC_ERROR". Its arguments are the associated document
            // type label and the owning document name. The caught exception is not passed into it.
            MDSException mdse = 
                new MDSException("ASSOCIATED_DOC_ERROR",
                                 new Object[] {type.toString(), docName});
            // Capacity 1 because exactly one entry is added.
            ArrayList expList = new ArrayList(1); 
            expList.add(mdse);            
            throw new MDSExceptionList(expList);
        }
                
        return results;
    }
    
    /**
     * Type of associated document
     */
    static final class AssociatedDocumentType
    {
        /**
         * Set once by the private constructor. Its value is the label that toString hands to the
         * error message arguments.
         */
        private String mDocType;
            
        public String toString()
        {
            return mDocType;
        }
        
        /**
         * Customization document
         */
        public final static AssociatedDocumentType CUSTOMIZATION_DOC = 
            new AssociatedDocumentType("customization");

        /**
         * Translation document
         */
        public final static AssociatedDocumentType TRANSLATION_DOC = 
            new AssociatedDocumentType("translation");

        /**
         * Extended metadata document
         */
        public final static AssociatedDocumentType EXTENDED_METADATA_DOC = 
            new AssociatedDocumentType("extended metadata");

        /**
         * Private, so the three constants above are the only instances. Without an equals override
         * they compare by identity.
         */
        private AssociatedDocumentType(String type)
        {
            mDocType = type;
        }
    }
  
}
